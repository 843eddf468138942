/*
 * Holds int constants that name the app's resources, one static nested class per kind: animations,
 * colors, dimensions, drawables, view ids, an integer, layouts, a menu, a raw file and strings and
 * styles, plus an empty Attr. There are no methods and no mutable state. Every field is a static
 * final int set from a literal, so code can only read values such as R2.Layout.history. All values
 * begin with 0x7f, and the next two hex digits are fixed within a group and differ between groups.
 * So one number never appears in two groups, while one name, such as back or title, can.
 */
package com.elmero.formaldehyde;

/**
 * 
 * 应用的资源 ID 常量
 * 
 */
public final class R2 {
    /**
     * Every field here starts with 0x7f04. Read top to bottom, the low four hex digits run from
     * 0x0000 to 0x000b with no gap, so the alphabetical listing and the numeric order agree.
     * Giving a new animation the next free number, 0x7f04000c, keeps the run unbroken. Repeating a
     * number already in the group would make two names yield the same int, and nothing in Java
     * rejects that.
     */
    public static final class Anim {
        /**
         * Lowest value in the group. Each later line adds one, so the sixth entry,
         * shake_umeng_socialize_scrshot_dlg, is 0x7f040005, and the twelfth,
         * umeng_socialize_slide_out_from_bottom, is 0x7f04000b.
         */
        public static final int shake_umeng_socialize_cycle_5 = 0x7f040000;
        public static final int shake_umeng_socialize_dlg_alpha = 0x7f040001;
        public static final int shake_umeng_socialize_dlg_scale = 0x7f040002;
        public static final int shake_umeng_socialize_edit_anim = 0x7f040003;
        public static final int shake_umeng_socialize_imageview_rotate = 0x7f040004;
        public static final int shake_umeng_socialize_scrshot_dlg = 0x7f040005;
        /**
         * The shake_ prefix ends here. Names starting with umeng_ still sort after it because 's'
         * precedes 'u', which is why the numbering continues at 0x7f040006 without a jump.
         */
        public static final int umeng_socialize_fade_in = 0x7f040006;
        public static final int umeng_socialize_fade_out = 0x7f040007;
        public static final int umeng_socialize_shareboard_animation_in = 0x7f040008;
        public static final int umeng_socialize_shareboard_animation_out = 0x7f040009;
        public static final int umeng_socialize_slide_in_from_bottom = 0x7f04000a;
        /**
         * Reading this or any other field here does not load or initialize R2.Anim. Java treats a
         * static final int with a literal initializer as a constant and copies its value into the
         * code that reads it, so a changed number reaches callers only when they are recompiled.
         */
        public static final int umeng_socialize_slide_out_from_bottom = 0x7f04000b;
    }

    /**
     * Declares no fields, so code can name R2.Attr but cannot read any value from it. Adding a
     * constant here means picking a prefix the other groups do not use, since each of 0x7f02
     * through 0x7f0c already belongs to exactly one other group.
     */
    public static final class Attr {
    }

    /**
     * Every field uses the prefix 0x7f07. The names are listed alphabetically, but the numbers are
     * not in that order. The thirteen values cover 0x7f070000 through 0x7f07000c, each used by one
     * field, so the next free color number is 0x7f07000d. Java gives field order no meaning, so
     * lines may be rearranged as long as each number stays beside its name.
     */
    public static final class Color {
        public static final int umeng_socialize_color_group = 0x7f070001;
        /**
         * Smallest value in the group, although it is listed second. umeng_socialize_color_group,
         * listed above it, holds 0x7f070001.
         */
        public static final int umeng_socialize_comments_bg = 0x7f070000;
        public static final int umeng_socialize_divider = 0x7f070004;
        public static final int umeng_socialize_edit_bg = 0x7f07000b;
        public static final int umeng_socialize_grid_divider_line = 0x7f07000c;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f070003;
        public static final int umeng_socialize_list_item_textcolor = 0x7f070002;
        public static final int umeng_socialize_text_friends_list = 0x7f070007;
        public static final int umeng_socialize_text_share_content = 0x7f070008;
        public static final int umeng_socialize_text_time = 0x7f070005;
        public static final int umeng_socialize_text_title = 0x7f070006;
        public static final int umeng_socialize_text_ucenter = 0x7f07000a;
        public static final int umeng_socialize_ucenter_bg = 0x7f070009;
    }

    /**
     * Fields use the prefix 0x7f09. Seventeen names are listed, and their values are the seventeen
     * numbers 0x7f090000 through 0x7f090010, in an order unrelated to the listing, so the next
     * free dimension number is 0x7f090011. Only the prefix separates these from entries with the
     * same low digits in other groups: alphabet_size is 0x7f090000, while the first animation is
     * 0x7f040000.
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin = 0x7f090003;
        public static final int activity_vertical_margin = 0x7f090004;
        /**
         * Holds the group's lowest value, although three names are listed before it.
         */
        public static final int alphabet_size = 0x7f090000;
        public static final int faq_message_right_space = 0x7f090005;
        public static final int faq_message_top_space = 0x7f090006;
        /**
         * Highest value in the group. The two save_spinner_ fields just below it take the two
         * numbers under it: width is 0x7f09000e and height is 0x7f09000f.
         */
        public static final int history_spinner_height = 0x7f090010;
        public static final int save_spinner_height = 0x7f09000f;
        public static final int save_spinner_width = 0x7f09000e;
        /**
         * The three test_ size fields take 0x7f09000b, 0x7f09000c and 0x7f09000d in listing order.
         * They come directly after the four margin fields below, which end at 0x7f09000a.
         */
        public static final int test_annotations_textsize = 0x7f09000b;
        public static final int test_labels_text_size = 0x7f09000c;
        public static final int test_line_size = 0x7f09000d;
        /**
         * The four test_series_render_*_margin fields hold the consecutive numbers 0x7f090007 to
         * 0x7f09000a in the order top, left, bottom, right, but they are listed as bottom, left,
         * right, top. Each name still maps to its own number, so reading by name is unaffected.
         */
        public static final int test_series_render_bottom_margin = 0x7f090009;
        public static final int test_series_render_left_margin = 0x7f090008;
        public static final int test_series_render_right_margin = 0x7f09000a;
        public static final int test_series_render_top_margin = 0x7f090007;
        /**
         * The two umeng_socialize_pad_window_ fields take 0x7f090001 and 0x7f090002, height before
         * width, right after alphabet_size.
         */
        public static final int umeng_socialize_pad_window_height = 0x7f090001;
        public static final int umeng_socialize_pad_window_width = 0x7f090002;
    }

    /**
     * Fields use the prefix 0x7f02 and, unlike most groups, the numbers rise by one per line in
     * listing order from 0x7f020000 to 0x7f0200d8. A name's position therefore gives its value:
     * ic_launcher is the 39th line and holds 0x7f020026, which is 38. Inserting a name in its
     * alphabetical place while keeping this property would renumber every later line. Appending at
     * the next free number, 0x7f0200d9, leaves existing values alone, which matters because
     * callers compiled earlier keep the old inlined numbers.
     */
    public static final class Drawable {
        /**
         * First of several triples named X, X_highlight and X_selector. Begin, camera, end,
         * history, more, pause, save and scan follow the same pattern. Each triple gets three
         * consecutive numbers, here 0x7f020000 to 0x7f020002, unless other names sort inside it.
         * The test_button entries do this, sitting between test and test_highlight.
         */
        public static final int add = 0x7f020000;
        public static final int add_highlight = 0x7f020001;
        public static final int add_selector = 0x7f020002;
        /**
         * The back entries break the triple pattern: back, back_btn_bg, back_pressed and
         * back_selector take 0x7f020003 to 0x7f020006. The name back is also declared in Id
         * (0x7f0c000c) and String (0x7f080064), which Java allows because each group is its own
         * class.
         */
        public static final int back = 0x7f020003;
        public static final int back_btn_bg = 0x7f020004;
        public static final int back_pressed = 0x7f020005;
        public static final int back_selector = 0x7f020006;
        public static final int battery = 0x7f020007;
        public static final int battery_bg = 0x7f020008;
        public static final int begin = 0x7f020009;
        public static final int begin_highlight = 0x7f02000a;
        public static final int begin_selector = 0x7f02000b;
        public static final int blue_product = 0x7f02000c;
        public static final int button = 0x7f02000d;
        public static final int button_pressed = 0x7f02000e;
        public static final int button_selector = 0x7f02000f;
        public static final int camera = 0x7f020010;
        public static final int camera_highlight = 0x7f020011;
        public static final int camera_selector = 0x7f020012;
        public static final int checkbox = 0x7f020013;
        public static final int checkbox_highlight = 0x7f020014;
        public static final int company_website = 0x7f020015;
        public static final int end = 0x7f020016;
        public static final int end_highlight = 0x7f020017;
        public static final int end_selector = 0x7f020018;
        public static final int faq = 0x7f020019;
        public static final int faq_answer_message_selector = 0x7f02001a;
        public static final int faq_corners_bg = 0x7f02001b;
        public static final int faq_message_left_bg = 0x7f02001c;
        public static final int faq_message_left_bg_press = 0x7f02001d;
        public static final int faq_message_right_bg = 0x7f02001e;
        public static final int faq_message_right_bg_disabled = 0x7f02001f;
        public static final int faq_message_right_bg_normal = 0x7f020020;
        public static final int faq_message_right_bg_press = 0x7f020021;
        public static final int faq_question_message_selector = 0x7f020022;
        public static final int history = 0x7f020023;
        public static final int history_highlight = 0x7f020024;
        public static final int history_selector = 0x7f020025;
        public static final int ic_launcher = 0x7f020026;
        /**
         * The ic_preference_ entries come in normal and pressed pairs for first, last, plain and
         * single, taking 0x7f020027 through 0x7f02002e. In each pair, normal precedes pressed
         * because 'n' sorts before 'p'.
         */
        public static final int ic_preference_first_normal = 0x7f020027;
        public static final int ic_preference_first_pressed = 0x7f020028;
        public static final int ic_preference_last_normal = 0x7f020029;
        public static final int ic_preference_last_pressed = 0x7f02002a;
        public static final int ic_preference_normal = 0x7f02002b;
        public static final int ic_preference_pressed = 0x7f02002c;
        public static final int ic_preference_single_normal = 0x7f02002d;
        public static final int ic_preference_single_pressed = 0x7f02002e;
        public static final int information = 0x7f02002f;
        public static final int introduce = 0x7f020030;
        public static final int knowledge = 0x7f020031;
        public static final int launch_splash_image = 0x7f020032;
        public static final int link = 0x7f020033;
        public static final int more = 0x7f020034;
        public static final int more_highlight = 0x7f020035;
        public static final int more_selector = 0x7f020036;
        public static final int pause = 0x7f020037;
        public static final int pause_highlight = 0x7f020038;
        public static final int pause_selector = 0x7f020039;
        public static final int phone = 0x7f02003a;
        public static final int phone_call = 0x7f02003b;
        public static final int preference_item = 0x7f02003c;
        public static final int right = 0x7f02003d;
        public static final int save = 0x7f02003e;
        public static final int save_highlight = 0x7f02003f;
        public static final int save_selector = 0x7f020040;
        public static final int scan = 0x7f020041;
        public static final int scan_highlight = 0x7f020042;
        public static final int scan_selector = 0x7f020043;
        /**
         * The shake_umeng_socialize_ block runs from 0x7f020044 through 0x7f02004b. It sits
         * between scan_selector and shang_bg because "shak" sorts before "shan".
         */
        public static final int shake_umeng_socialize_close = 0x7f020044;
        public static final int shake_umeng_socialize_close_button_style = 0x7f020045;
        public static final int shake_umeng_socialize_close_pressed = 0x7f020046;
        public static final int shake_umeng_socialize_edittext_corner = 0x7f020047;
        public static final int shake_umeng_socialize_imgview_border = 0x7f020048;
        public static final int shake_umeng_socialize_preview_edit_corners_style = 0x7f020049;
        public static final int shake_umeng_socialize_shake_layout_corner = 0x7f02004a;
        public static final int shake_umeng_socialize_share_btn_style = 0x7f02004b;
        public static final int shang_bg = 0x7f02004c;
        public static final int share = 0x7f02004d;
        public static final int share_highlight = 0x7f02004e;
        public static final int spinner_text_box = 0x7f02004f;
        public static final int spinner_text_box_highlight = 0x7f020050;
        /**
         * start_test_disable_selector (0x7f020051) sorts before start_test_selector (0x7f020052)
         * because 'd' precedes 's', which gives the two selectors adjacent numbers.
         */
        public static final int start_test_disable_selector = 0x7f020051;
        public static final int start_test_selector = 0x7f020052;
        public static final int tahu = 0x7f020053;
        public static final int test = 0x7f020054;
        public static final int test_button = 0x7f020055;
        public static final int test_button_no = 0x7f020056;
        public static final int test_button_pressed = 0x7f020057;
        public static final int test_highlight = 0x7f020058;
        public static final int test_selector = 0x7f020059;
        public static final int text_box = 0x7f02005a;
        public static final int text_box_highlight = 0x7f02005b;
        /**
         * The umeng_socialize_ block begins here at 0x7f02005c and ends at
         * umeng_socialize_yixin_gray, 0x7f0200d1, so it spans 0xd1 - 0x5c + 1 = 118 consecutive
         * numbers. Upgrade then continues at 0x7f0200d2.
         */
        public static final int umeng_socialize_action_back = 0x7f02005c;
        public static final int umeng_socialize_action_back_normal = 0x7f02005d;
        public static final int umeng_socialize_action_back_selected = 0x7f02005e;
        public static final int umeng_socialize_action_like = 0x7f02005f;
        public static final int umeng_socialize_action_personal_icon = 0x7f020060;
        public static final int umeng_socialize_action_personal_normal = 0x7f020061;
        public static final int umeng_socialize_action_personal_selected = 0x7f020062;
        public static final int umeng_socialize_action_share_icon = 0x7f020063;
        public static final int umeng_socialize_action_share_normal = 0x7f020064;
        public static final int umeng_socialize_action_share_selected = 0x7f020065;
        public static final int umeng_socialize_action_unlike = 0x7f020066;
        public static final int umeng_socialize_actionbar_bg = 0x7f020067;
        public static final int umeng_socialize_at_button = 0x7f020068;
        public static final int umeng_socialize_at_normal = 0x7f020069;
        public static final int umeng_socialize_at_selected = 0x7f02006a;
        public static final int umeng_socialize_bind_bg = 0x7f02006b;
        public static final int umeng_socialize_button_blue = 0x7f02006c;
        public static final int umeng_socialize_button_grey = 0x7f02006d;
        public static final int umeng_socialize_button_grey_blue = 0x7f02006e;
        public static final int umeng_socialize_button_login = 0x7f02006f;
        public static final int umeng_socialize_button_login_normal = 0x7f020070;
        public static final int umeng_socialize_button_login_pressed = 0x7f020071;
        public static final int umeng_socialize_button_red = 0x7f020072;
        public static final int umeng_socialize_button_red_blue = 0x7f020073;
        public static final int umeng_socialize_button_white = 0x7f020074;
        public static final int umeng_socialize_button_white_blue = 0x7f020075;
        public static final int umeng_socialize_checked = 0x7f020076;
        public static final int umeng_socialize_comment_bg = 0x7f020077;
        public static final int umeng_socialize_comment_icon = 0x7f020078;
        public static final int umeng_socialize_comment_item_bg_shape = 0x7f020079;
        public static final int umeng_socialize_comment_normal = 0x7f02007a;
        public static final int umeng_socialize_comment_selected = 0x7f02007b;
        /**
         * This name sorts after every umeng_socialize_comment_ entry because its fifth letter is
         * 'n' where theirs is 'e'. That is why it holds 0x7f02007c, right after comment_selected
         * at 0x7f02007b, and code must spell it exactly as written.
         */
        public static final int umeng_socialize_commnet_header_bg = 0x7f02007c;
        public static final int umeng_socialize_default_avatar = 0x7f02007d;
        public static final int umeng_socialize_divider_line = 0x7f02007e;
        /**
         * Each paired entry lists _off before _on because 'f' sorts before 'n', so _off holds the
         * lower of the two numbers: douban_off is 0x7f02007f and douban_on is 0x7f020080. The same
         * holds for follow, gmail, instagram, location, qq, qzone, renren, sina, sms and tx
         * further down.
         */
        public static final int umeng_socialize_douban_off = 0x7f02007f;
        public static final int umeng_socialize_douban_on = 0x7f020080;
        public static final int umeng_socialize_facebook = 0x7f020081;
        public static final int umeng_socialize_facebook_close = 0x7f020082;
        public static final int umeng_socialize_facebook_off = 0x7f020083;
        public static final int umeng_socialize_fetch_image = 0x7f020084;
        public static final int umeng_socialize_fetch_location_disabled = 0x7f020085;
        public static final int umeng_socialize_follow_check = 0x7f020086;
        public static final int umeng_socialize_follow_off = 0x7f020087;
        public static final int umeng_socialize_follow_on = 0x7f020088;
        public static final int umeng_socialize_gmail_off = 0x7f020089;
        public static final int umeng_socialize_gmail_on = 0x7f02008a;
        public static final int umeng_socialize_google = 0x7f02008b;
        public static final int umeng_socialize_instagram_off = 0x7f02008c;
        public static final int umeng_socialize_instagram_on = 0x7f02008d;
        public static final int umeng_socialize_laiwang = 0x7f02008e;
        public static final int umeng_socialize_laiwang_dynamic = 0x7f02008f;
        public static final int umeng_socialize_laiwang_dynamic_gray = 0x7f020090;
        public static final int umeng_socialize_laiwang_gray = 0x7f020091;
        public static final int umeng_socialize_light_bar_bg = 0x7f020092;
        public static final int umeng_socialize_light_bar_bg_pad = 0x7f020093;
        public static final int umeng_socialize_location_grey = 0x7f020094;
        public static final int umeng_socialize_location_ic = 0x7f020095;
        public static final int umeng_socialize_location_mark = 0x7f020096;
        public static final int umeng_socialize_location_off = 0x7f020097;
        public static final int umeng_socialize_location_on = 0x7f020098;
        public static final int umeng_socialize_nav_bar_bg = 0x7f020099;
        public static final int umeng_socialize_nav_bar_bg_pad = 0x7f02009a;
        public static final int umeng_socialize_oauth_check = 0x7f02009b;
        public static final int umeng_socialize_oauth_check_off = 0x7f02009c;
        public static final int umeng_socialize_oauth_check_on = 0x7f02009d;
        public static final int umeng_socialize_pulltorefresh_arrow = 0x7f02009e;
        public static final int umeng_socialize_pv = 0x7f02009f;
        public static final int umeng_socialize_qq_off = 0x7f0200a0;
        public static final int umeng_socialize_qq_on = 0x7f0200a1;
        public static final int umeng_socialize_qzone_off = 0x7f0200a2;
        public static final int umeng_socialize_qzone_on = 0x7f0200a3;
        public static final int umeng_socialize_refersh = 0x7f0200a4;
        public static final int umeng_socialize_renren_off = 0x7f0200a5;
        public static final int umeng_socialize_renren_on = 0x7f0200a6;
        public static final int umeng_socialize_search_icon = 0x7f0200a7;
        public static final int umeng_socialize_shape_solid_black = 0x7f0200a8;
        public static final int umeng_socialize_shape_solid_grey = 0x7f0200a9;
        public static final int umeng_socialize_share_music = 0x7f0200aa;
        public static final int umeng_socialize_share_pic = 0x7f0200ab;
        public static final int umeng_socialize_share_to_button = 0x7f0200ac;
        public static final int umeng_socialize_share_transparent_corner = 0x7f0200ad;
        public static final int umeng_socialize_share_video = 0x7f0200ae;
        public static final int umeng_socialize_shareboard_item_background = 0x7f0200af;
        public static final int umeng_socialize_sidebar_normal = 0x7f0200b0;
        public static final int umeng_socialize_sidebar_selected = 0x7f0200b1;
        public static final int umeng_socialize_sidebar_selector = 0x7f0200b2;
        public static final int umeng_socialize_sina_off = 0x7f0200b3;
        public static final int umeng_socialize_sina_on = 0x7f0200b4;
        public static final int umeng_socialize_sms_off = 0x7f0200b5;
        public static final int umeng_socialize_sms_on = 0x7f0200b6;
        public static final int umeng_socialize_switchimage_choose = 0x7f0200b7;
        public static final int umeng_socialize_switchimage_unchoose = 0x7f0200b8;
        public static final int umeng_socialize_title_back_bt = 0x7f0200b9;
        public static final int umeng_socialize_title_back_bt_normal = 0x7f0200ba;
        public static final int umeng_socialize_title_back_bt_selected = 0x7f0200bb;
        public static final int umeng_socialize_title_right_bt = 0x7f0200bc;
        public static final int umeng_socialize_title_right_bt_normal = 0x7f0200bd;
        public static final int umeng_socialize_title_right_bt_selected = 0x7f0200be;
        public static final int umeng_socialize_title_tab_button_left = 0x7f0200bf;
        public static final int umeng_socialize_title_tab_button_right = 0x7f0200c0;
        public static final int umeng_socialize_title_tab_left_normal = 0x7f0200c1;
        public static final int umeng_socialize_title_tab_left_pressed = 0x7f0200c2;
        public static final int umeng_socialize_title_tab_right_normal = 0x7f0200c3;
        public static final int umeng_socialize_title_tab_right_pressed = 0x7f0200c4;
        public static final int umeng_socialize_twitter = 0x7f0200c5;
        public static final int umeng_socialize_tx_off = 0x7f0200c6;
        public static final int umeng_socialize_tx_on = 0x7f0200c7;
        /**
         * Colored and _gray entries are adjacent only when no other name sorts between them.
         * wechat and wechat_gray are 0x7f0200c8 and 0x7f0200c9, but yixin (0x7f0200ce) and
         * yixin_gray (0x7f0200d1) are split by the two yixin_circle entries.
         */
        public static final int umeng_socialize_wechat = 0x7f0200c8;
        public static final int umeng_socialize_wechat_gray = 0x7f0200c9;
        public static final int umeng_socialize_window_shadow_pad = 0x7f0200ca;
        public static final int umeng_socialize_wxcircle = 0x7f0200cb;
        public static final int umeng_socialize_wxcircle_gray = 0x7f0200cc;
        public static final int umeng_socialize_x_button = 0x7f0200cd;
        public static final int umeng_socialize_yixin = 0x7f0200ce;
        public static final int umeng_socialize_yixin_circle = 0x7f0200cf;
        public static final int umeng_socialize_yixin_circle_gray = 0x7f0200d0;
        public static final int umeng_socialize_yixin_gray = 0x7f0200d1;
        /**
         * First entry after the umeng_socialize_ block. It and the six names after it take
         * 0x7f0200d2 through 0x7f0200d8.
         */
        public static final int upgrade = 0x7f0200d2;
        public static final int warn = 0x7f0200d3;
        public static final int warn_2 = 0x7f0200d4;
        public static final int white_product = 0x7f0200d5;
        public static final int write = 0x7f0200d6;
        public static final int xia_bg = 0x7f0200d7;
        /**
         * Highest drawable number. A new drawable placed after it at 0x7f0200d9 keeps the
         * one-per-line numbering.
         */
        public static final int zhu_bg = 0x7f0200d8;
    }

    /**
     * Fields use the prefix 0x7f0c. Names are sorted by character code, so capitals come before
     * lowercase letters: brLine follows back_button but precedes the browse_item_ entries. The
     * numbers do not follow the listing; the lowest is title at 0x7f0c0000 and the highest is
     * action_settings at 0x7f0c00df. Because every field is a compile-time constant, these ids can
     * serve as case labels in a switch statement, which a non-constant int could not.
     */
    public static final class Id {
        /**
         * Holds the highest id, 0x7f0c00df, so the next free id number is 0x7f0c00e0. String also
         * declares action_settings, with the unrelated value 0x7f080058. Which of the two a caller
         * gets depends only on the group it names.
         */
        public static final int action_settings = 0x7f0c00df;
        public static final int apk_upgrade = 0x7f0c0028;
        /**
         * back here is 0x7f0c000c, while Drawable.back is 0x7f020003 and String.back is
         * 0x7f080064. Naming the wrong group in a reference still compiles, since all three are
         * plain ints, but yields a number from that other group.
         */
        public static final int back = 0x7f0c000c;
        public static final int back_button = 0x7f0c00dc;
        public static final int brLine = 0x7f0c000e;
        /**
         * The seven browse_item_ ids take 0x7f0c0002 through 0x7f0c0008 in the order img, address
         * layout and text, date layout and text, then value layout and text. The listing puts img
         * between date_text and value_layout.
         */
        public static final int browse_item_address_layout = 0x7f0c0003;
        public static final int browse_item_address_text = 0x7f0c0004;
        public static final int browse_item_date_layout = 0x7f0c0005;
        public static final int browse_item_date_text = 0x7f0c0006;
        public static final int browse_item_img = 0x7f0c0002;
        public static final int browse_item_value_layout = 0x7f0c0007;
        public static final int browse_item_value_text = 0x7f0c0008;
        public static final int cancelBtn = 0x7f0c0049;
        public static final int capture = 0x7f0c0056;
        public static final int com_facebook_login_activity_progress_bar = 0x7f0c009a;
        public static final int commit = 0x7f0c0016;
        public static final int connect_info = 0x7f0c001d;
        public static final int contentBtnLayout = 0x7f0c0048;
        public static final int contentEdit = 0x7f0c0050;
        public static final int contentLayout = 0x7f0c0047;
        public static final int disconnect_group = 0x7f0c001e;
        public static final int disconnect_text_view = 0x7f0c001f;
        public static final int faq = 0x7f0c0025;
        public static final int faq_answer = 0x7f0c0012;
        public static final int faq_container = 0x7f0c000f;
        public static final int faq_diagnose_online = 0x7f0c000d;
        public static final int faq_question = 0x7f0c0011;
        public static final int faq_question_text = 0x7f0c0013;
        public static final int feedcontact = 0x7f0c0015;
        public static final int feedcontent = 0x7f0c0014;
        public static final int first_title = 0x7f0c0017;
        public static final int half_textview = 0x7f0c0046;
        public static final int header = 0x7f0c0099;
        public static final int historycontent_layout = 0x7f0c002c;
        public static final int horizontal_line = 0x7f0c0020;
        public static final int hotline_back = 0x7f0c002d;
        public static final int hotline_call = 0x7f0c0030;
        public static final int hotline_call_img = 0x7f0c002e;
        public static final int hotline_phone_num = 0x7f0c002f;
        public static final int img = 0x7f0c0029;
        public static final int info_layout = 0x7f0c0018;
        public static final int listView = 0x7f0c0079;
        public static final int main_radio = 0x7f0c0031;
        public static final int photograph = 0x7f0c0036;
        public static final int photolist = 0x7f0c0001;
        public static final int place = 0x7f0c0041;
        /**
         * platform_btn1 through platform_btn5 hold the consecutive numbers 0x7f0c004a to
         * 0x7f0c004e, so btnN equals 0x7f0c0049 plus N. cancelBtn takes 0x7f0c0049 just below
         * them, and sendBtn takes 0x7f0c004f just above.
         */
        public static final int platform_btn1 = 0x7f0c004a;
        public static final int platform_btn2 = 0x7f0c004b;
        public static final int platform_btn3 = 0x7f0c004c;
        public static final int platform_btn4 = 0x7f0c004d;
        public static final int platform_btn5 = 0x7f0c004e;
        public static final int power_progress = 0x7f0c001b;
        public static final int power_text_view = 0x7f0c001c;
        public static final int powser_group = 0x7f0c001a;
        public static final int preback = 0x7f0c003a;
        public static final int preview = 0x7f0c0038;
        public static final int progress_bar_parent = 0x7f0c00a5;
        /**
         * The four pull_to_refresh_ ids run progress 0x7f0c00bd, image 0x7f0c00be, text 0x7f0c00bf
         * and updated_at 0x7f0c00c0. This differs from the alphabetical listing, where image comes
         * first.
         */
        public static final int pull_to_refresh_image = 0x7f0c00be;
        public static final int pull_to_refresh_progress = 0x7f0c00bd;
        public static final int pull_to_refresh_text = 0x7f0c00bf;
        public static final int pull_to_refresh_updated_at = 0x7f0c00c0;
        public static final int qrback = 0x7f0c003b;
        public static final int rephotograph = 0x7f0c0037;
        public static final int result_spinner_item_text = 0x7f0c003c;
        public static final int save = 0x7f0c0055;
        public static final int save_formaldehyde_value_textview = 0x7f0c003f;
        public static final int save_test_time_textview = 0x7f0c0040;
        public static final int saveback = 0x7f0c003e;
        public static final int savebutton = 0x7f0c0042;
        public static final int savephoto = 0x7f0c0039;
        /**
         * The three scene_dialog_ ids are listed as edit text, ok button and title, but are
         * numbered the other way round: title 0x7f0c0009, ok button 0x7f0c000a, edit text
         * 0x7f0c000b.
         */
        public static final int scene_dialog_edit_text = 0x7f0c000b;
        public static final int scene_dialog_ok_button = 0x7f0c000a;
        public static final int scene_dialog_title = 0x7f0c0009;
        public static final int screen_snapshot_imageview = 0x7f0c0043;
        public static final int scrshot_previewImg = 0x7f0c0044;
        public static final int search_text = 0x7f0c0078;
        public static final int section = 0x7f0c0076;
        public static final int sendBtn = 0x7f0c004f;
        public static final int slideBar = 0x7f0c007a;
        public static final int spaceList = 0x7f0c002b;
        public static final int spinner_item_indicate_img = 0x7f0c003d;
        public static final int start = 0x7f0c0053;
        public static final int start_test_button = 0x7f0c0021;
        public static final int stop = 0x7f0c0054;
        /**
         * The four tab_ button ids are numbered test 0x7f0c0032, history 0x7f0c0033, more
         * 0x7f0c0034 and scan 0x7f0c0035, directly after main_radio at 0x7f0c0031.
         */
        public static final int tab_history_button = 0x7f0c0033;
        public static final int tab_more_button = 0x7f0c0034;
        public static final int tab_scan_button = 0x7f0c0035;
        public static final int tab_test_button = 0x7f0c0032;
        public static final int testView = 0x7f0c0052;
        public static final int testback = 0x7f0c0051;
        public static final int tit = 0x7f0c002a;
        /**
         * Lowest id, 0x7f0c0000. The name title is also declared in String (0x7f08005a) and Style
         * (0x7f06001a), each with a value from its own prefix.
         */
        public static final int title = 0x7f0c0000;
        public static final int title_layout = 0x7f0c00db;
        public static final int title_text_view = 0x7f0c00dd;
        /**
         * toKnowledge (0x7f0c0024) is listed before tofeedback (0x7f0c0022) because 'K' has a
         * lower character code than 'f', even though its number is two higher.
         */
        public static final int toKnowledge = 0x7f0c0024;
        public static final int tofeedback = 0x7f0c0022;
        public static final int tohotline = 0x7f0c0023;
        public static final int toolbar_layout = 0x7f0c0045;
        public static final int totaobao = 0x7f0c0027;
        public static final int towebsite = 0x7f0c0026;
        /**
         * The umeng_socialize_ ids are numbered between 0x7f0c0057 and 0x7f0c00da. Their numbers
         * interleave with other ids, such as header at 0x7f0c0099 and webView at 0x7f0c00a4, so
         * none of the ranges in this group belongs to a single name prefix.
         */
        public static final int umeng_socialize_action_comment_im = 0x7f0c0067;
        public static final int umeng_socialize_action_comment_tv = 0x7f0c0068;
        public static final int umeng_socialize_action_like_tv = 0x7f0c006c;
        public static final int umeng_socialize_action_pv_im = 0x7f0c0074;
        public static final int umeng_socialize_action_pv_tv = 0x7f0c0075;
        public static final int umeng_socialize_action_share_im = 0x7f0c006f;
        public static final int umeng_socialize_action_share_tv = 0x7f0c0070;
        public static final int umeng_socialize_action_user_center_im = 0x7f0c0072;
        public static final int umeng_socialize_action_user_center_tv = 0x7f0c0073;
        public static final int umeng_socialize_alert_body = 0x7f0c007d;
        public static final int umeng_socialize_alert_button = 0x7f0c007f;
        public static final int umeng_socialize_alert_footer = 0x7f0c007e;
        public static final int umeng_socialize_avatar_imv = 0x7f0c005c;
        public static final int umeng_socialize_bind_cancel = 0x7f0c0086;
        public static final int umeng_socialize_bind_douban = 0x7f0c0084;
        public static final int umeng_socialize_bind_no_tip = 0x7f0c0085;
        public static final int umeng_socialize_bind_qzone = 0x7f0c0080;
        public static final int umeng_socialize_bind_renren = 0x7f0c0083;
        public static final int umeng_socialize_bind_sina = 0x7f0c0082;
        public static final int umeng_socialize_bind_tel = 0x7f0c0081;
        public static final int umeng_socialize_comment_avatar = 0x7f0c0089;
        public static final int umeng_socialize_comment_bt = 0x7f0c0066;
        public static final int umeng_socialize_comment_item = 0x7f0c0087;
        public static final int umeng_socialize_comment_item_content = 0x7f0c008b;
        public static final int umeng_socialize_comment_item_has_location = 0x7f0c008d;
        public static final int umeng_socialize_comment_item_name = 0x7f0c008a;
        public static final int umeng_socialize_comment_item_profile_gp = 0x7f0c0088;
        public static final int umeng_socialize_comment_item_time = 0x7f0c008c;
        public static final int umeng_socialize_comment_list = 0x7f0c0097;
        public static final int umeng_socialize_comment_list_progress = 0x7f0c0098;
        public static final int umeng_socialize_comment_more_root = 0x7f0c0091;
        public static final int umeng_socialize_comment_write = 0x7f0c0096;
        public static final int umeng_socialize_content = 0x7f0c0092;
        public static final int umeng_socialize_divider = 0x7f0c00da;
        public static final int umeng_socialize_first_area = 0x7f0c009d;
        public static final int umeng_socialize_first_area_title = 0x7f0c009c;
        public static final int umeng_socialize_follow = 0x7f0c00a2;
        public static final int umeng_socialize_follow_check = 0x7f0c00a3;
        public static final int umeng_socialize_follow_layout = 0x7f0c00b4;
        public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0c00a0;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0c005e;
        public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0c0060;
        public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0c005f;
        public static final int umeng_socialize_funcation_area = 0x7f0c0065;
        public static final int umeng_socialize_ic = 0x7f0c00ce;
        public static final int umeng_socialize_icon = 0x7f0c00d7;
        public static final int umeng_socialize_info = 0x7f0c0090;
        public static final int umeng_socialize_like_bt = 0x7f0c0069;
        public static final int umeng_socialize_like_bt_progress = 0x7f0c006d;
        public static final int umeng_socialize_like_bt_show = 0x7f0c006a;
        public static final int umeng_socialize_like_icon = 0x7f0c006b;
        public static final int umeng_socialize_line_edit = 0x7f0c0095;
        public static final int umeng_socialize_line_serach = 0x7f0c0077;
        public static final int umeng_socialize_list_fds = 0x7f0c0059;
        public static final int umeng_socialize_list_fds_root = 0x7f0c005b;
        public static final int umeng_socialize_list_progress = 0x7f0c005a;
        public static final int umeng_socialize_list_recently_fds_root = 0x7f0c0058;
        public static final int umeng_socialize_load_error = 0x7f0c00cc;
        public static final int umeng_socialize_location_ic = 0x7f0c00aa;
        public static final int umeng_socialize_location_progressbar = 0x7f0c00ab;
        public static final int umeng_socialize_loginAddr = 0x7f0c00d3;
        public static final int umeng_socialize_loginButton = 0x7f0c00d2;
        public static final int umeng_socialize_loginNm = 0x7f0c00d0;
        public static final int umeng_socialize_login_switch = 0x7f0c00d1;
        public static final int umeng_socialize_map = 0x7f0c008e;
        public static final int umeng_socialize_map_invisable = 0x7f0c008f;
        public static final int umeng_socialize_msg = 0x7f0c00d8;
        public static final int umeng_socialize_pb = 0x7f0c0094;
        public static final int umeng_socialize_platforms_lv = 0x7f0c0063;
        public static final int umeng_socialize_platforms_lv_second = 0x7f0c0064;
        public static final int umeng_socialize_post_comment_bottom_area = 0x7f0c00a7;
        public static final int umeng_socialize_post_comment_edittext = 0x7f0c00ad;
        public static final int umeng_socialize_post_comment_fetch_img = 0x7f0c00ae;
        public static final int umeng_socialize_post_comment_location = 0x7f0c00a8;
        public static final int umeng_socialize_post_comment_previewImg = 0x7f0c00a9;
        public static final int umeng_socialize_post_comment_titlebar = 0x7f0c00a6;
        public static final int umeng_socialize_post_cws_ic = 0x7f0c00af;
        public static final int umeng_socialize_post_cws_selected = 0x7f0c00b0;
        public static final int umeng_socialize_post_fetch_image = 0x7f0c00bc;
        public static final int umeng_socialize_post_ws_area = 0x7f0c00ac;
        public static final int umeng_socialize_progress = 0x7f0c007b;
        public static final int umeng_socialize_second_area = 0x7f0c009f;
        public static final int umeng_socialize_second_area_title = 0x7f0c009e;
        public static final int umeng_socialize_share_area = 0x7f0c00d4;
        public static final int umeng_socialize_share_at = 0x7f0c00b6;
        public static final int umeng_socialize_share_bottom_area = 0x7f0c00b3;
        public static final int umeng_socialize_share_bt = 0x7f0c006e;
        public static final int umeng_socialize_share_config_area = 0x7f0c00d6;
        public static final int umeng_socialize_share_edittext = 0x7f0c00ba;
        public static final int umeng_socialize_share_info = 0x7f0c0062;
        public static final int umeng_socialize_share_location = 0x7f0c00b5;
        public static final int umeng_socialize_share_previewImg = 0x7f0c00b7;
        public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0c00b9;
        public static final int umeng_socialize_share_previewImg_remove = 0x7f0c00b8;
        public static final int umeng_socialize_share_root = 0x7f0c00b1;
        public static final int umeng_socialize_share_titlebar = 0x7f0c00b2;
        public static final int umeng_socialize_share_tv = 0x7f0c00d5;
        public static final int umeng_socialize_share_word_num = 0x7f0c00bb;
        public static final int umeng_socialize_shareboard_image = 0x7f0c00c1;
        public static final int umeng_socialize_shareboard_pltform_name = 0x7f0c00c2;
        public static final int umeng_socialize_spinner_img = 0x7f0c00c3;
        public static final int umeng_socialize_spinner_txt = 0x7f0c00c4;
        /**
         * Lowest-numbered umeng_socialize_ id, at 0x7f0c0057. The list_ entries listed earlier
         * follow it: recently_fds_root 0x7f0c0058, fds 0x7f0c0059, progress 0x7f0c005a and
         * fds_root 0x7f0c005b.
         */
        public static final int umeng_socialize_switcher = 0x7f0c0057;
        public static final int umeng_socialize_text = 0x7f0c0093;
        public static final int umeng_socialize_text_view = 0x7f0c005d;
        public static final int umeng_socialize_tipinfo = 0x7f0c007c;
        public static final int umeng_socialize_title = 0x7f0c0061;
        public static final int umeng_socialize_title_bar_leftBt = 0x7f0c00c5;
        public static final int umeng_socialize_title_bar_middleTv = 0x7f0c00c6;
        public static final int umeng_socialize_title_bar_middle_tab = 0x7f0c00c7;
        public static final int umeng_socialize_title_bar_rightBt = 0x7f0c00ca;
        public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0c00cb;
        public static final int umeng_socialize_title_middle_left = 0x7f0c00c8;
        public static final int umeng_socialize_title_middle_right = 0x7f0c00c9;
        public static final int umeng_socialize_title_tv = 0x7f0c00cf;
        public static final int umeng_socialize_titlebar = 0x7f0c00a1;
        public static final int umeng_socialize_toggle = 0x7f0c00d9;
        public static final int umeng_socialize_ucenter_info = 0x7f0c00cd;
        public static final int umeng_socialize_user_center_bt = 0x7f0c0071;
        public static final int umeng_xp_ScrollView = 0x7f0c009b;
        public static final int vertical_line = 0x7f0c0019;
        /**
         * webView (0x7f0c00a4) and webview on the next line (0x7f0c00de) differ only in the case
         * of one letter. Java treats them as separate fields, so a reference must match the case
         * exactly to get the intended number.
         */
        public static final int webView = 0x7f0c00a4;
        public static final int webview = 0x7f0c00de;
        public static final int yiya_message = 0x7f0c0010;
    }

    /**
     * Holds a single constant with the prefix 0x7f0a. Inside R2, and in any file with a
     * single-type import of R2.Integer, the simple name Integer means this class rather than
     * java.lang.Integer. Such code must write java.lang.Integer in full to reach the wrapper type.
     */
    public static final class Integer {
        public static final int option = 0x7f0a0000;
    }

    /**
     * Fields use the prefix 0x7f03, and the numbers rise by one per line in listing order, from
     * browse at 0x7f030000 to web_view_activity at 0x7f03003a. That makes fifty-nine fields, and
     * the next free layout number is 0x7f03003b.
     */
    public static final class Layout {
        public static final int browse = 0x7f030000;
        public static final int browse_item = 0x7f030001;
        public static final int content_spinner_word = 0x7f030002;
        public static final int create_scene_dialog = 0x7f030003;
        public static final int faq_activity = 0x7f030004;
        public static final int faq_answer_message = 0x7f030005;
        public static final int faq_message = 0x7f030006;
        public static final int faq_question_message = 0x7f030007;
        public static final int feedback = 0x7f030008;
        public static final int first_activity = 0x7f030009;
        public static final int function = 0x7f03000a;
        public static final int gridview = 0x7f03000b;
        public static final int history = 0x7f03000c;
        public static final int hotline = 0x7f03000d;
        public static final int launch_splash_view = 0x7f03000e;
        public static final int main_tab = 0x7f03000f;
        public static final int photograph = 0x7f030010;
        public static final int presentation = 0x7f030011;
        public static final int qrcode = 0x7f030012;
        public static final int result_spinner_item = 0x7f030013;
        public static final int savecontent = 0x7f030014;
        public static final int shake_umeng_socialize_scrshot_snapshot = 0x7f030015;
        public static final int shake_umeng_socialize_share_dlg = 0x7f030016;
        public static final int test_activity = 0x7f030017;
        /**
         * The four umeng_bak_ layouts (0x7f030018 to 0x7f03001b) sort before the umeng_socialize_
         * layouts because 'b' precedes 's'. The umeng_socialize_ layouts therefore start at
         * 0x7f03001c.
         */
        public static final int umeng_bak_at_list = 0x7f030018;
        public static final int umeng_bak_at_list_item = 0x7f030019;
        public static final int umeng_bak_platform_item_simple = 0x7f03001a;
        public static final int umeng_bak_platform_selector_dialog = 0x7f03001b;
        public static final int umeng_socialize_actionbar = 0x7f03001c;
        public static final int umeng_socialize_at_item = 0x7f03001d;
        public static final int umeng_socialize_at_overlay = 0x7f03001e;
        public static final int umeng_socialize_at_view = 0x7f03001f;
        public static final int umeng_socialize_base_alert_dialog = 0x7f030020;
        public static final int umeng_socialize_base_alert_dialog_button = 0x7f030021;
        public static final int umeng_socialize_bind_select_dialog = 0x7f030022;
        public static final int umeng_socialize_comment_content = 0x7f030023;
        public static final int umeng_socialize_comment_detail = 0x7f030024;
        public static final int umeng_socialize_comment_detail_nomap = 0x7f030025;
        public static final int umeng_socialize_comment_item = 0x7f030026;
        public static final int umeng_socialize_comment_more = 0x7f030027;
        public static final int umeng_socialize_comment_view = 0x7f030028;
        public static final int umeng_socialize_composer_header = 0x7f030029;
        public static final int umeng_socialize_facebook_login_activity_layout = 0x7f03002a;
        public static final int umeng_socialize_failed_load_page = 0x7f03002b;
        public static final int umeng_socialize_full_alert_dialog = 0x7f03002c;
        public static final int umeng_socialize_full_alert_dialog_item = 0x7f03002d;
        public static final int umeng_socialize_full_curtain = 0x7f03002e;
        public static final int umeng_socialize_oauth_dialog = 0x7f03002f;
        public static final int umeng_socialize_post_comment = 0x7f030030;
        public static final int umeng_socialize_post_comment_platform = 0x7f030031;
        public static final int umeng_socialize_post_share = 0x7f030032;
        public static final int umeng_socialize_pull_to_refresh_header = 0x7f030033;
        public static final int umeng_socialize_shareboard_item = 0x7f030034;
        public static final int umeng_socialize_simple_spinner_item = 0x7f030035;
        public static final int umeng_socialize_titile_bar = 0x7f030036;
        public static final int umeng_socialize_titile_bar_comment = 0x7f030037;
        public static final int umeng_socialize_ucenter = 0x7f030038;
        public static final int umeng_socialize_ucenter_platform_item = 0x7f030039;
        public static final int web_view_activity = 0x7f03003a;
    }

    /**
     * Holds a single constant, main, with the prefix 0x7f0b. Callers reach it as R2.Menu2.main,
     * because R2 declares no class named Menu.
     */
    public static final class Menu2 {
        public static final int main = 0x7f0b0000;
    }

    /**
     * Holds a single constant with the prefix 0x7f05, read as R2.Raw.shake_sound.
     */
    public static final class Raw {
        public static final int shake_sound = 0x7f050000;
    }

    /**
     * Fields use the prefix 0x7f08. The 143 names hold numbers from 0x7f080000 to 0x7f08008e and
     * are listed by character code. Inside R2, String means this class, not java.lang.String.
     * Every field here is an int, so nothing clashes now, but any text-typed member added to R2
     * would have to be declared as java.lang.String.
     */
    public static final class String {
        /**
         * QRCode and Tmall head the list because capitals sort before lowercase. Their numbers,
         * 0x7f080075 and 0x7f080076, are consecutive.
         */
        public static final int QRCode = 0x7f080075;
        public static final int Tmall = 0x7f080076;
        public static final int action_settings = 0x7f080058;
        public static final int apkUpgrade = 0x7f08007a;
        public static final int app_name = 0x7f080057;
        public static final int back = 0x7f080064;
        public static final int browse = 0x7f080061;
        public static final int call = 0x7f080081;
        public static final int cancel = 0x7f080069;
        public static final int choiceplace = 0x7f080085;
        /**
         * The com_facebook_ strings other than com_facebook_loading take every number from
         * 0x7f080000 through 0x7f080017, one each, in an order unrelated to the listing.
         * com_facebook_loading, at 0x7f080056, lies outside that run.
         */
        public static final int com_facebook_choose_friends = 0x7f08000f;
        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f080000;
        public static final int com_facebook_internet_permission_error_message = 0x7f080012;
        public static final int com_facebook_internet_permission_error_title = 0x7f080011;
        public static final int com_facebook_loading = 0x7f080056;
        public static final int com_facebook_loginview_cancel_action = 0x7f080006;
        public static final int com_facebook_loginview_log_in_button = 0x7f080002;
        public static final int com_facebook_loginview_log_out_action = 0x7f080005;
        public static final int com_facebook_loginview_log_out_button = 0x7f080001;
        public static final int com_facebook_loginview_logged_in_as = 0x7f080003;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f080004;
        public static final int com_facebook_logo_content_description = 0x7f080007;
        public static final int com_facebook_nearby = 0x7f080010;
        public static final int com_facebook_picker_done_button_text = 0x7f08000e;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f08000c;
        public static final int com_facebook_placepicker_subtitle_format = 0x7f08000b;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f08000d;
        public static final int com_facebook_requesterror_password_changed = 0x7f080015;
        public static final int com_facebook_requesterror_permissions = 0x7f080017;
        public static final int com_facebook_requesterror_reconnect = 0x7f080016;
        public static final int com_facebook_requesterror_relogin = 0x7f080014;
        public static final int com_facebook_requesterror_web_login = 0x7f080013;
        public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f080008;
        public static final int com_facebook_usersettingsfragment_logged_in = 0x7f080009;
        public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f08000a;
        public static final int commit = 0x7f08008a;
        public static final int connectionBreak = 0x7f08006e;
        public static final int connectionNormal = 0x7f08006d;
        public static final int diagnose = 0x7f080079;
        /**
         * The four errcode_ strings are numbered success 0x7f08008b, cancel 0x7f08008c, deny
         * 0x7f08008d and unknown 0x7f08008e. The last is the highest string number, so the next
         * free one is 0x7f08008f.
         */
        public static final int errcode_cancel = 0x7f08008c;
        public static final int errcode_deny = 0x7f08008d;
        public static final int errcode_success = 0x7f08008b;
        public static final int errcode_unknown = 0x7f08008e;
        public static final int extendedFunction = 0x7f08007e;
        public static final int faq = 0x7f080070;
        public static final int feedback = 0x7f080071;
        public static final int feedcontact = 0x7f080083;
        public static final int feedmsg = 0x7f080082;
        public static final int find = 0x7f080063;
        public static final int finish = 0x7f080066;
        public static final int getpower = 0x7f08005b;
        public static final int hello_world = 0x7f080059;
        public static final int history = 0x7f08005f;
        public static final int hotline = 0x7f080072;
        public static final int introduce = 0x7f080084;
        public static final int knowledge = 0x7f080073;
        public static final int phoneNumber = 0x7f080080;
        public static final int photo = 0x7f08006c;
        public static final int phototitle = 0x7f08007f;
        public static final int place = 0x7f080060;
        public static final int powerLow = 0x7f08006f;
        public static final int presentation = 0x7f080077;
        public static final int preview = 0x7f08007c;
        /**
         * The pull_to_refresh_ labels are numbered pull 0x7f08001b, release 0x7f08001c, refreshing
         * 0x7f08001d and tap 0x7f08001e. Release precedes refreshing in number, although the
         * listing has them the other way round.
         */
        public static final int pull_to_refresh_pull_label = 0x7f08001b;
        public static final int pull_to_refresh_refreshing_label = 0x7f08001d;
        public static final int pull_to_refresh_release_label = 0x7f08001c;
        public static final int pull_to_refresh_tap_label = 0x7f08001e;
        public static final int remind = 0x7f08005c;
        public static final int rephotograph = 0x7f08007b;
        public static final int result = 0x7f080088;
        public static final int save = 0x7f08006b;
        public static final int savecontent = 0x7f080087;
        public static final int savephoto = 0x7f08007d;
        public static final int share = 0x7f080062;
        public static final int start = 0x7f080067;
        public static final int stop = 0x7f080068;
        public static final int submit = 0x7f080078;
        public static final int sure = 0x7f08006a;
        public static final int test = 0x7f08005e;
        public static final int teststart = 0x7f08005d;
        public static final int testtime = 0x7f080089;
        public static final int testview = 0x7f080065;
        public static final int title = 0x7f08005a;
        public static final int umeng_example_home_btn_plus = 0x7f08004f;
        public static final int umeng_socialize_back = 0x7f080022;
        public static final int umeng_socialize_cancel_btn_str = 0x7f080052;
        public static final int umeng_socialize_comment = 0x7f080020;
        public static final int umeng_socialize_comment_detail = 0x7f080021;
        public static final int umeng_socialize_content_hint = 0x7f080051;
        public static final int umeng_socialize_friends = 0x7f080024;
        public static final int umeng_socialize_img_des = 0x7f080054;
        public static final int umeng_socialize_laiwang_default_content = 0x7f08001a;
        public static final int umeng_socialize_login = 0x7f08002f;
        public static final int umeng_socialize_login_qq = 0x7f08002e;
        /**
         * The three umeng_socialize_msg_ strings are numbered sec 0x7f080028, min 0x7f080029 and
         * hor 0x7f08002a, the reverse of their listing.
         */
        public static final int umeng_socialize_msg_hor = 0x7f08002a;
        public static final int umeng_socialize_msg_min = 0x7f080029;
        public static final int umeng_socialize_msg_sec = 0x7f080028;
        public static final int umeng_socialize_near_At = 0x7f080023;
        public static final int umeng_socialize_network_break_alert = 0x7f08001f;
        public static final int umeng_socialize_send = 0x7f080025;
        public static final int umeng_socialize_send_btn_str = 0x7f080053;
        public static final int umeng_socialize_share = 0x7f080055;
        public static final int umeng_socialize_share_content = 0x7f08002d;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f08004e;
        public static final int umeng_socialize_text_authorize = 0x7f080031;
        public static final int umeng_socialize_text_choose_account = 0x7f080030;
        public static final int umeng_socialize_text_comment_hint = 0x7f080035;
        public static final int umeng_socialize_text_douban_key = 0x7f08004b;
        public static final int umeng_socialize_text_friend_list = 0x7f080036;
        public static final int umeng_socialize_text_laiwang_dynamic_key = 0x7f080019;
        /**
         * The laiwang strings take the three numbers right after the com_facebook_ run:
         * umeng_socialize_text_laiwang_key 0x7f080018, umeng_socialize_text_laiwang_dynamic_key
         * 0x7f080019, and umeng_socialize_laiwang_default_content 0x7f08001a.
         */
        public static final int umeng_socialize_text_laiwang_key = 0x7f080018;
        public static final int umeng_socialize_text_loading_message = 0x7f080045;
        public static final int umeng_socialize_text_login_fail = 0x7f080034;
        public static final int umeng_socialize_text_qq_key = 0x7f080048;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f080049;
        public static final int umeng_socialize_text_renren_key = 0x7f08004a;
        public static final int umeng_socialize_text_sina_key = 0x7f080047;
        public static final int umeng_socialize_text_tencent_key = 0x7f080046;
        public static final int umeng_socialize_text_tencent_no_connection = 0x7f080038;
        public static final int umeng_socialize_text_tencent_no_install = 0x7f08003b;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f080039;
        public static final int umeng_socialize_text_tencent_version_no_match = 0x7f08003a;
        public static final int umeng_socialize_text_ucenter = 0x7f080033;
        public static final int umeng_socialize_text_unauthorize = 0x7f080032;
        public static final int umeng_socialize_text_visitor = 0x7f080037;
        public static final int umeng_socialize_text_waitting = 0x7f08003c;
        public static final int umeng_socialize_text_waitting_message = 0x7f080044;
        public static final int umeng_socialize_text_waitting_qq = 0x7f080041;
        public static final int umeng_socialize_text_waitting_qzone = 0x7f080042;
        public static final int umeng_socialize_text_waitting_redirect = 0x7f080043;
        public static final int umeng_socialize_text_waitting_share = 0x7f080050;
        public static final int umeng_socialize_text_waitting_weixin = 0x7f08003d;
        public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f08003e;
        public static final int umeng_socialize_text_waitting_yixin = 0x7f08003f;
        public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f080040;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f08004d;
        public static final int umeng_socialize_text_weixin_key = 0x7f08004c;
        public static final int umeng_socialize_tip_blacklist = 0x7f080026;
        public static final int umeng_socialize_tip_loginfailed = 0x7f080027;
        public static final int umeng_socialize_ucenter_login_title_guide = 0x7f08002b;
        public static final int umeng_socialize_ucenter_login_title_platform = 0x7f08002c;
        public static final int uncontent = 0x7f080086;
        public static final int website = 0x7f080074;
    }

    /**
     * Fields use the prefix 0x7f06. The thirty names use each number from 0x7f060000 through
     * 0x7f06001d exactly once, in an order unrelated to the listing, so the next free style number
     * is 0x7f06001e. The name title also appears in Id and String with values from their own
     * prefixes.
     */
    public static final class Style {
        /**
         * AppBaseTheme, AppTheme and ContentOverlay are listed first because capitals sort before
         * lowercase. They hold 0x7f060013 to 0x7f060015, followed in number by main_tab_bottom at
         * 0x7f060016 and back_btn at 0x7f060017.
         */
        public static final int AppBaseTheme = 0x7f060013;
        public static final int AppTheme = 0x7f060014;
        public static final int ContentOverlay = 0x7f060015;
        /** Full screen */
        public static final int Dialog_Fullscreen = 0x7f060004;
        /** Full screen (No Title) */
        public static final int Notitle_Fullscreen = 0x7f060005;
        /**
         * Theme_UMDefault is 0x7f06000f and Theme_UMDialog is 0x7f06000e, so the dialog theme has
         * the lower number although it is listed second. Both sit inside the run of
         * umeng_socialize_ styles, which use 0x7f060006 to 0x7f06000d and 0x7f060010 to
         * 0x7f060012.
         */
        public static final int Theme_UMDefault = 0x7f06000f;
        public static final int Theme_UMDialog = 0x7f06000e;
        public static final int back_btn = 0x7f060017;
        /**
         * The two faq_ message styles end in a capital BG and hold 0x7f06001c for answer and
         * 0x7f06001d for question, the two highest style numbers.
         */
        public static final int faq_answer_message_BG = 0x7f06001c;
        public static final int faq_question_message_BG = 0x7f06001d;
        public static final int lan_DialogWindowAnim = 0x7f060001;
        public static final int main_tab_bottom = 0x7f060016;
        public static final int notitleDialog = 0x7f060003;
        /**
         * Lowest style value, 0x7f060000. It is followed in number by lan_DialogWindowAnim
         * 0x7f060001, snapshotDialogWindowAnim 0x7f060002 and notitleDialog 0x7f060003, with the
         * two fullscreen styles at 0x7f060004 and 0x7f060005.
         */
        public static final int scrshot_dlg_style = 0x7f060000;
        public static final int snapshotDialogWindowAnim = 0x7f060002;
        /**
         * textsize_main 0x7f060018, textsize_second 0x7f060019, title 0x7f06001a and titilsize
         * 0x7f06001b form a stretch where listing order and numeric order agree, one apart each.
         */
        public static final int textsize_main = 0x7f060018;
        public static final int textsize_second = 0x7f060019;
        public static final int title = 0x7f06001a;
        public static final int titilsize = 0x7f06001b;
        /**
         * The umeng_socialize_ styles are numbered action_bar_itemlayout 0x7f060006, then item_im
         * and item_tv, popup_dialog_anim and popup_dialog, dialog_animations, dialog_anim_fade and
         * shareboard_animation up to 0x7f06000d. After that come divider 0x7f060010, list_item
         * 0x7f060011 and edit_padding 0x7f060012.
         */
        public static final int umeng_socialize_action_bar_item_im = 0x7f060007;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f060008;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f060006;
        public static final int umeng_socialize_dialog_anim_fade = 0x7f06000c;
        public static final int umeng_socialize_dialog_animations = 0x7f06000b;
        public static final int umeng_socialize_divider = 0x7f060010;
        public static final int umeng_socialize_edit_padding = 0x7f060012;
        public static final int umeng_socialize_list_item = 0x7f060011;
        public static final int umeng_socialize_popup_dialog = 0x7f06000a;
        public static final int umeng_socialize_popup_dialog_anim = 0x7f060009;
        public static final int umeng_socialize_shareboard_animation = 0x7f06000d;
    }
}
