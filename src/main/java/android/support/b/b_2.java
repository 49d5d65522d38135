/*
 * Repeats the constant tables of android.support.a.b_2 with the same names and values, but every
 * int field here has an inline literal. Each is therefore a compile-time constant that javac
 * copies into reading code and that can serve as a switch case label. Only the two int arrays in k
 * are built when k initializes. The values are duplicated rather than shared, so a change in one
 * table does not reach the other.
 */
package android.support.b;

public final class b_2 {

    /**
     * Index fields into the two arrays below. For example, FontFamily_fontProviderFetchTimeout = 3
     * picks FontFamily[3], 2130968914, which equals a_2.fontProviderFetchTimeout.
     */
    public static final class k {
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        /**
         * FontFamily_ indexes restart at 0 because they address a different array from the
         * FontFamilyFont_ ones; an index from one set used on the other array reads the wrong
         * slot.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        /**
         * Order must match the FontFamily_ indexes 0 to 5; adding an entry needs a new index field
         * with the next number.
         */
        public static final int[] FontFamily = {
            2130968911,
            2130968912,
            2130968913,
            2130968914,
            2130968915,
            2130968916
        };
        /**
         * Positions 0, 1 and 2 line up with FontFamilyFont_font, FontFamilyFont_fontStyle and
         * FontFamilyFont_fontWeight.
         */
        public static final int[] FontFamilyFont = {
            2130968909,
            2130968917,
            2130968918
        };
    }

    /**
     * Values are not consecutive (2131689782, 2131689783, 2131689785, 2131689788, 2131689790, then
     * 2131689914 and 2131689915), so each field must be read by name, not computed from a
     * neighbor.
     */
    public static final class j {
       public static final int TextAppearance_Compat_Notification = 2131689782;
       public static final int TextAppearance_Compat_Notification_Info = 2131689783;
       public static final int TextAppearance_Compat_Notification_Line2 = 2131689785;
       public static final int TextAppearance_Compat_Notification_Time = 2131689788;
       public static final int TextAppearance_Compat_Notification_Title = 2131689790;
       public static final int Widget_Compat_NotificationActionContainer = 2131689914;
       public static final int Widget_Compat_NotificationActionText = 2131689915;
    }

    public static final class i {
       public static final int status_bar_notification_info_overflow = 2131624394;
    }

    /**
     * Values rise in declaration order from 2131427661 to 2131427678, with gaps after the second
     * and fourth fields.
     */
    public static final class h {
       public static final int notification_action = 2131427661;
       public static final int notification_action_tombstone = 2131427662;
       public static final int notification_template_custom_big = 2131427672;
       public static final int notification_template_icon_group = 2131427673;
       public static final int notification_template_part_chronometer = 2131427677;
       public static final int notification_template_part_time = 2131427678;
    }

    public static final class g {
       public static final int status_bar_notification_info_maxnum = 2131361804;
    }

    /**
     * Twenty-five values rising in declaration order; since all are constants, reading any of them
     * does not initialize f.
     */
    public static final class f {
        public static final int action_container = 2131296322;
        public static final int action_divider = 2131296324;
        public static final int action_image = 2131296326;
        public static final int action_text = 2131296333;
        public static final int actions = 2131296334;
        public static final int async = 2131296354;
        public static final int blocking = 2131296385;
        public static final int chronometer = 2131296484;
        public static final int forever = 2131296745;
        public static final int icon = 2131296789;
        public static final int icon_group = 2131296792;
        public static final int info = 2131296850;
        public static final int italic = 2131296854;
        public static final int line1 = 2131296940;
        public static final int line3 = 2131296942;
        public static final int normal = 2131297065;
        public static final int notification_background = 2131297067;
        public static final int notification_main_column = 2131297068;
        public static final int notification_main_column_container = 2131297069;
        public static final int right_icon = 2131297204;
        public static final int right_side = 2131297207;
        public static final int text = 2131297565;
        public static final int text2 = 2131297566;
        public static final int time = 2131297576;
        public static final int title = 2131297581;
    }

    /**
     * Twelve values, each one above the previous, from 2131231406 to 2131231417.
     */
    public static final class e {
       public static final int notification_action_background = 2131231406;
       public static final int notification_bg = 2131231407;
       public static final int notification_bg_low = 2131231408;
       public static final int notification_bg_low_normal = 2131231409;
       public static final int notification_bg_low_pressed = 2131231410;
       public static final int notification_bg_normal = 2131231411;
       public static final int notification_bg_normal_pressed = 2131231412;
       public static final int notification_icon_background = 2131231413;
       public static final int notification_template_icon_bg = 2131231414;
       public static final int notification_template_icon_low_bg = 2131231415;
       public static final int notification_tile_bg = 2131231416;
       public static final int notify_panel_notification_icon_bg = 2131231417;
    }

    /**
     * The compat_ values run from 2131165368 to 2131165372, and the notification_ values from
     * 2131165577 to 2131165591, each group one apart.
     */
    public static final class d {

        public static final int compat_button_inset_horizontal_material = 2131165368;
        public static final int compat_button_inset_vertical_material = 2131165369;
        public static final int compat_button_padding_horizontal_material = 2131165370;
        public static final int compat_button_padding_vertical_material = 2131165371;
        public static final int compat_control_corner_material = 2131165372;
        public static final int notification_action_icon_size = 2131165577;
        public static final int notification_action_text_size = 2131165578;
        public static final int notification_big_circle_margin = 2131165579;
        public static final int notification_content_margin_start = 2131165580;
        public static final int notification_large_icon_height = 2131165581;
        public static final int notification_large_icon_width = 2131165582;
        public static final int notification_main_column_padding_top = 2131165583;
        public static final int notification_media_narrow_margin = 2131165584;
        public static final int notification_right_icon_size = 2131165585;
        public static final int notification_right_side_padding_top = 2131165586;
        public static final int notification_small_icon_background_padding = 2131165587;
        public static final int notification_small_icon_size_as_large = 2131165588;
        public static final int notification_subtext_size = 2131165589;
        public static final int notification_top_pad = 2131165590;
        public static final int notification_top_pad_large_text = 2131165591;
    }

    /**
     * All four fields are inline here, including notification_action_color_filter, which the other
     * table sets at initialization.
     */
    public static final class c {

        public static final int notification_action_color_filter = 2131100028;
        public static final int notification_icon_bg_color = 2131100029;
        public static final int ripple_material_light = 2131100085;
        public static final int secondary_text_default_material_light = 2131100094;
    }

    public static final class b_3 {

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    /**
     * The entries of the arrays in k repeat these values, so a change here must be mirrored in
     * FontFamily or FontFamilyFont.
     */
    public static final class a_2 {

        public static final int font = 2130968909;
        public static final int fontProviderAuthority = 2130968911;
        public static final int fontProviderCerts = 2130968912;
        public static final int fontProviderFetchStrategy = 2130968913;
        public static final int fontProviderFetchTimeout = 2130968914;
        public static final int fontProviderPackage = 2130968915;
        public static final int fontProviderQuery = 2130968916;
        public static final int fontStyle = 2130968917;
        public static final int fontWeight = 2130968918;
    }
}
