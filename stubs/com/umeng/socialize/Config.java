// Stand-in for the Umeng share SDK's Config (not served by any registry): whether the SDK shows its progress
// dialog (the stand-in shows none).
package com.umeng.socialize;

public final class Config {
    public static boolean dialogSwitch = true;

    private Config() {
    }
}
