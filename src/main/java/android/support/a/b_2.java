/*
 * Holds named int constants grouped into nested classes, plus two int arrays in k that index font
 * attributes. No logic runs here; other code only reads the values. Fields set inside static
 * blocks are not compile-time constants, so readers load them from the class at run time after it
 * initializes. Fields with inline literals are constants that javac copies into each reader. In k,
 * FontFamily_fontProviderQuery = 5 selects the sixth entry of FontFamily, 2130968916, which equals
 * a_2.fontProviderQuery.
 */
package android.support.a;

public final class b_2 {

    /**
     * Each underscore field is a position into FontFamily or FontFamilyFont. For example,
     * FontFamilyFont_fontWeight = 2 selects 2130968918, the same value as a_2.fontWeight.
     */
    public static final class k {
        public static final int FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontWeight;
        public static final int FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery;
        /**
         * Entry order must stay in step with the FontFamily_ index fields; reordering the array
         * without renumbering them makes lookups return a different attribute.
         */
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;

        static {
            // Every blank final field in k must be assigned exactly once in this block; leaving
            // one out or assigning one twice is a compile error.
            FontFamilyFont_font = 0;
            FontFamilyFont_fontStyle = 1;
            FontFamilyFont_fontWeight = 2;
            FontFamily_fontProviderAuthority = 0;
            FontFamily_fontProviderCerts = 1;
            FontFamily_fontProviderFetchStrategy = 2;
            FontFamily_fontProviderFetchTimeout = 3;
            FontFamily_fontProviderPackage = 4;
            FontFamily_fontProviderQuery = 5;
            // Six entries for FontFamily_ indexes 0 through 5, in the same order as the
            // fontProvider fields of a_2, from 2130968911 to 2130968916.
            FontFamily = new int[]{
                2130968911,
                2130968912,
                2130968913,
                2130968914,
                2130968915,
                2130968916
            };
            // Three entries for indexes 0 to 2; they equal a_2.font, a_2.fontStyle and
            // a_2.fontWeight in that order.
            FontFamilyFont = new int[]{
                2130968909,
                2130968917,
                2130968918
            };
        }
    }

    /**
     * Every j field has an inline literal, so each is a compile-time constant copied into code
     * that reads it; changing a value means recompiling those readers.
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

    /**
     * The only field of i is assigned in the static block, so readers fetch it at run time instead
     * of holding a copied constant.
     */
    public static final class i {
       public static final int status_bar_notification_info_overflow;

       static {
           status_bar_notification_info_overflow = 2131624394;
       }
    }

    /**
     * h mixes both forms: the first three fields are set in the static block and the last three
     * are inline. Values rise in declaration order from 2131427661 to 2131427678.
     */
    public static final class h {
       public static final int notification_action;
       public static final int notification_action_tombstone;
       public static final int notification_template_custom_big;
       public static final int notification_template_icon_group = 2131427673;
       public static final int notification_template_part_chronometer = 2131427677;
       public static final int notification_template_part_time = 2131427678;

       static {
           notification_action = 2131427661;
           notification_action_tombstone = 2131427662;
           notification_template_custom_big = 2131427672;
       }
    }

    /**
     * Like i, the single field of g is assigned at class initialization rather than inline.
     */
    public static final class g {
       public static final int status_bar_notification_info_maxnum;

       static {
           status_bar_notification_info_maxnum = 2131361804;
       }
    }

    /**
     * Values rise in declaration order. Nineteen fields are set in the static block, and six are
     * inline: async, blocking, forever, icon_group, italic and normal.
     */
    public static final class f {
        public static final int action_container;
        public static final int action_divider;
        public static final int action_image;
        public static final int action_text;
        public static final int actions;
        public static final int async = 2131296354;
        public static final int blocking = 2131296385;
        public static final int chronometer;
        public static final int forever = 2131296745;
        public static final int icon;
        public static final int icon_group = 2131296792;
        public static final int info;
        public static final int italic = 2131296854;
        public static final int line1;
        public static final int line3;
        public static final int normal = 2131297065;
        public static final int notification_background;
        public static final int notification_main_column;
        public static final int notification_main_column_container;
        public static final int right_icon;
        public static final int right_side;
        public static final int text;
        public static final int text2;
        public static final int time;
        public static final int title;

        static {
            // Each of the nineteen blank finals above gets its one required assignment here; an
            // inline field cannot be assigned again in this block.
            action_container = 2131296322;
            action_divider = 2131296324;
            action_image = 2131296326;
            action_text = 2131296333;
            actions = 2131296334;
            chronometer = 2131296484;
            icon = 2131296789;
            info = 2131296850;
            line1 = 2131296940;
            line3 = 2131296942;
            notification_background = 2131297067;
            notification_main_column = 2131297068;
            notification_main_column_container = 2131297069;
            right_icon = 2131297204;
            right_side = 2131297207;
            text = 2131297565;
            text2 = 2131297566;
            time = 2131297576;
            title = 2131297581;
        }
    }

    /**
     * Five fields are set at initialization and the other seven are inline. Values run from
     * 2131231406 to 2131231417, each one above the field declared before it.
     */
    public static final class e {
       public static final int notification_action_background = 2131231406;
       public static final int notification_bg;
       public static final int notification_bg_low;
       public static final int notification_bg_low_normal = 2131231409;
       public static final int notification_bg_low_pressed = 2131231410;
       public static final int notification_bg_normal = 2131231411;
       public static final int notification_bg_normal_pressed = 2131231412;
       public static final int notification_icon_background;
       public static final int notification_template_icon_bg;
       public static final int notification_template_icon_low_bg;
       public static final int notification_tile_bg = 2131231416;
       public static final int notify_panel_notification_icon_bg = 2131231417;

       static {
           notification_bg = 2131231407;
           notification_bg_low = 2131231408;
           notification_icon_background = 2131231413;
           notification_template_icon_bg = 2131231414;
           notification_template_icon_low_bg = 2131231415;
       }
    }

    /**
     * Values jump from 2131165372 to 2131165577 between the compat_ and notification_ groups.
     * Within the notification_ group they run one apart, through 2131165591.
     */
    public static final class d {

        public static final int compat_button_inset_horizontal_material = 2131165368;
        public static final int compat_button_inset_vertical_material = 2131165369;
        public static final int compat_button_padding_horizontal_material = 2131165370;
        public static final int compat_button_padding_vertical_material = 2131165371;
        public static final int compat_control_corner_material = 2131165372;
        public static final int notification_action_icon_size = 2131165577;
        public static final int notification_action_text_size = 2131165578;
        public static final int notification_big_circle_margin;
        public static final int notification_content_margin_start = 2131165580;
        public static final int notification_large_icon_height = 2131165581;
        public static final int notification_large_icon_width;
        public static final int notification_main_column_padding_top = 2131165583;
        public static final int notification_media_narrow_margin = 2131165584;
        public static final int notification_right_icon_size;
        public static final int notification_right_side_padding_top = 2131165586;
        public static final int notification_small_icon_background_padding;
        public static final int notification_small_icon_size_as_large;
        public static final int notification_subtext_size;
        public static final int notification_top_pad;
        public static final int notification_top_pad_large_text;

        static {
            notification_big_circle_margin = 2131165579;
            notification_large_icon_width = 2131165582;
            notification_right_icon_size = 2131165585;
            notification_small_icon_background_padding = 2131165587;
            notification_small_icon_size_as_large = 2131165588;
            notification_subtext_size = 2131165589;
            notification_top_pad = 2131165590;
            notification_top_pad_large_text = 2131165591;
        }
    }

    /**
     * Only notification_action_color_filter is set at initialization; the other three fields are
     * inline constants.
     */
    public static final class c {

        public static final int notification_action_color_filter;
        public static final int notification_icon_bg_color = 2131100029;
        public static final int ripple_material_light = 2131100085;
        public static final int secondary_text_default_material_light = 2131100094;

        static {
            notification_action_color_filter = 2131100028;
        }
    }

    /**
     * A single inline constant, so reading it copies the value and does not initialize b_3.
     */
    public static final class b_3 {

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    /**
     * These inline values reappear as the entries of k.FontFamily and k.FontFamilyFont, so
     * changing one here without changing the matching array entry leaves the two out of step.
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
