// Stand-in for the R class of the Baidu navigation SDK's package com.baidu.navisdk (not served by any registry). The
// SDK's resources are not in this app and none of its screens is shown, so these are only the names the
// SDK-derived sources use, each a distinct id that names no resource of the app.
package com.baidu.navisdk;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int nsdk_truck_edit_temp_height_describe_text = 0x7f900000;
        public static final int nsdk_truck_edit_temp_height_describe_text_red = 0x7f900001;
    }

    public static final class drawable {
        public static final int bnav_card_recycleview_itemdecoration = 0x7f900002;
        public static final int nsdk_drawable_route_result_white_round_corner_bg = 0x7f900003;
        public static final int nsdk_map_route_end = 0x7f900004;
        public static final int nsdk_map_route_start = 0x7f900005;
        public static final int nsdk_map_route_walk = 0x7f900006;
        public static final int nsdk_route_result_center_background = 0x7f900007;
        public static final int nsdk_route_result_down_background = 0x7f900008;
        public static final int nsdk_voice_recommend_default_pic = 0x7f900009;
    }

    public static final class id {
        public static final int bottom_divider = 0x7f90000a;
        public static final int btn_cancel = 0x7f90000b;
        public static final int btn_confirm = 0x7f90000c;
        public static final int card_recyclerView = 0x7f90000d;
        public static final int connect_line_down = 0x7f90000e;
        public static final int connect_line_up = 0x7f90000f;
        public static final int height_switch_layout = 0x7f900010;
        public static final int icon = 0x7f900011;
        public static final int route_result_content_view = 0x7f900012;
        public static final int to_taxi = 0x7f900013;
        public static final int toolbox_iv = 0x7f900014;
        public static final int toolbox_label = 0x7f900015;
        public static final int toolbox_tv = 0x7f900016;
        public static final int tv = 0x7f900017;
        public static final int tv_action = 0x7f900018;
        public static final int tv_describe = 0x7f900019;
        public static final int tv_height_value = 0x7f90001a;
        public static final int tv_road_info = 0x7f90001b;
        public static final int tv_title = 0x7f90001c;
        public static final int voice_download_btn_bg = 0x7f90001d;
        public static final int voice_download_btn_edging = 0x7f90001e;
        public static final int voice_download_btn_icon = 0x7f90001f;
        public static final int voice_download_btn_progress = 0x7f900020;
        public static final int voice_download_btn_shader = 0x7f900021;
        public static final int voice_download_btn_text = 0x7f900022;
    }

    public static final class layout {
        public static final int bnav_layout_truck_temp_height_edit_panel = 0x7f900023;
        public static final int nsdk_layout_route_result_cards_layout = 0x7f900024;
        public static final int nsdk_layout_route_result_detail_item = 0x7f900025;
        public static final int nsdk_layout_route_result_detail_item_foot = 0x7f900026;
        public static final int nsdk_layout_route_result_detail_item_head = 0x7f900027;
        public static final int nsdk_layout_route_result_pack_up_toolbox_item = 0x7f900028;
        public static final int nsdk_voice_download_button = 0x7f900029;
        public static final int nsdk_voice_recommend_view = 0x7f90002a;
        public static final int truck_layout_center_view_height_panel = 0x7f90002b;
    }

    public static final class string {
        public static final int nsdk_route_result_detail_end_point = 0x7f90002c;
        public static final int nsdk_route_result_detail_start_point = 0x7f90002d;
        public static final int truck_edit_temp_height_describe = 0x7f90002e;
        public static final int truck_edit_temp_height_describe_exceed_height = 0x7f90002f;
    }
}
