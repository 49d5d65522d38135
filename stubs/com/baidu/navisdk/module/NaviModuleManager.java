// Stand-in for the Baidu navigation SDK's NaviModuleManager (not served by any registry): the navigation engine's module manager; with no engine here,
// there is no navigation result page to show.
package com.baidu.navisdk.module;

public final class NaviModuleManager {
    private static final NaviModuleManager INSTANCE = new NaviModuleManager();

    public static NaviModuleManager getInstance() {
        return INSTANCE;
    }

    public void setEnterNaviResult(boolean enter) {
    }

    public void handleNaviResult() {
    }

    public void onEndRecord() {
    }
}
