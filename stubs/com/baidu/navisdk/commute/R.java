// Stand-in for the R class of the Baidu navigation SDK's package com.baidu.navisdk.commute (not served by any registry). The
// SDK's resources are not in this app and none of its screens is shown, so these are only the names the
// SDK-derived sources use, each a distinct id that names no resource of the app.
package com.baidu.navisdk.commute;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int nsdk_ipo_turn_via_1 = 0x7f910000;
    }

    public static final class id {
        public static final int commute_guide_exit_layout = 0x7f910001;
        public static final int commute_guide_selected_collection = 0x7f910002;
        public static final int commute_route_selected_collection = 0x7f910003;
        public static final int commute_route_tab_item = 0x7f910004;
        public static final int commute_route_tab_item_approach = 0x7f910005;
        public static final int commute_route_tab_item_explain = 0x7f910006;
        public static final int commute_route_tab_item_label = 0x7f910007;
        public static final int commute_route_tab_item_time = 0x7f910008;
        public static final int commute_tab_view = 0x7f910009;
        public static final int tab_scroll_container = 0x7f91000a;
        public static final int tab_selected_collection = 0x7f91000b;
    }

    public static final class layout {
        public static final int nsdk_layout_commute_route_tab_item = 0x7f91000c;
        public static final int nsdk_layout_commute_tab_scroll = 0x7f91000d;
    }
}
