/*
 * Holds a flat table of integer identifiers inside the nested IdRes class, one public static final
 * int per name, so other code refers to a name instead of a number. No two fields share a value.
 * The values rise strictly in declaration order, and that order also follows the names in ASCII
 * order, with uppercase before lowercase. Every field except dialog_auto_dismiss is a constant
 * expression that javac copies into the code that reads it. dialog_auto_dismiss gets its value in
 * a static initializer instead, so it is read from the field at run time.
 */
package com.mirotra.resources;

/**
 * Final, so no subclass can extend or shadow the table. The nested IdRes class is its only member.
 */
public final class ResourceIds {
    /**
     * A static nested class, so the constants are reached as ResourceIds.IdRes followed by the
     * name, with no ResourceIds instance needed.
     */
    public static final class IdRes {

        /**
         * Each initialised field is a compile-time constant, so a class that reads it stores the
         * literal number. Editing a value here reaches those readers only after they are
         * recompiled.
         */
        public static final int action0 = 0x7f080007;

        public static final int action_bar = 0x7f080008;

        public static final int action_bar_activity_content = 0x7f080009;

        public static final int action_bar_container = 0x7f08000a;

        public static final int action_bar_root = 0x7f08000b;

        public static final int action_bar_spinner = 0x7f08000c;

        public static final int action_bar_subtitle = 0x7f08000d;

        public static final int action_bar_title = 0x7f08000e;

        public static final int action_container = 0x7f08000f;

        public static final int action_context_bar = 0x7f080010;

        public static final int action_divider = 0x7f080011;

        public static final int action_image = 0x7f080012;

        public static final int action_menu_divider = 0x7f080013;

        public static final int action_menu_presenter = 0x7f080014;

        public static final int action_mode_bar = 0x7f080015;

        public static final int action_mode_bar_stub = 0x7f080016;

        public static final int action_mode_close_button = 0x7f080017;

        public static final int action_text = 0x7f080018;

        public static final int actions = 0x7f080019;

        public static final int activity_chooser_view_content = 0x7f08001a;

        public static final int add = 0x7f08001b;

        /**
         * The values skip from 0x7f08001b to 0x7f08001e here, so neighbouring names do not differ
         * by one. Never derive one id by adding to or subtracting from another.
         */
        public static final int alertTitle = 0x7f08001e;

        public static final int always = 0x7f080020;

        public static final int async = 0x7f080021;

        public static final int auto = 0x7f080022;

        public static final int barrier = 0x7f080023;

        public static final int beginning = 0x7f080024;

        public static final int blocking = 0x7f080025;

        public static final int bottom = 0x7f080026;

        public static final int browser_actions_header_text = 0x7f080027;

        public static final int browser_actions_menu_item_icon = 0x7f080028;

        public static final int browser_actions_menu_item_text = 0x7f080029;

        public static final int browser_actions_menu_items = 0x7f08002a;

        public static final int browser_actions_menu_view = 0x7f08002b;

        /**
         * The values jump again, from 0x7f08002b to 0x7f080030, which is why a field must be
         * looked up by name rather than by position.
         */
        public static final int buttonPanel = 0x7f080030;

        public static final int cancel_action = 0x7f080031;

        public static final int center = 0x7f080033;

        public static final int chains = 0x7f080036;

        public static final int checkbox = 0x7f080037;

        public static final int chronometer = 0x7f080038;

        public static final int collapseActionView = 0x7f08003d;

        public static final int container = 0x7f08003e;

        public static final int contentPanel = 0x7f08003f;

        public static final int coordinator = 0x7f080043;

        public static final int custom = 0x7f080044;

        public static final int customPanel = 0x7f080045;

        public static final int dataBinding = 0x7f080047;

        public static final int decor_content_parent = 0x7f080048;

        public static final int default_activity_button = 0x7f080049;

        public static final int design_bottom_sheet = 0x7f08004c;

        public static final int design_menu_item_action_area = 0x7f08004d;

        public static final int design_menu_item_action_area_stub = 0x7f08004e;

        public static final int design_menu_item_text = 0x7f08004f;

        public static final int design_navigation_view = 0x7f080050;

        /**
         * A blank final with no initializer, so it is not a constant expression and cannot label a
         * switch case. The static block must assign it exactly once, or the class does not
         * compile.
         */
        public static final int dialog_auto_dismiss;

        /**
         * A new field needs a value no other field uses. Two names sharing one number could not be
         * told apart by a lookup on that number.
         */
        public static final int dimensions = 0x7f080052;

        public static final int direct = 0x7f080053;

        public static final int disableHome = 0x7f080054;

        public static final int edit_query = 0x7f080056;

        public static final int end = 0x7f080057;

        public static final int end_padder = 0x7f080058;

        public static final int expand_activities_button = 0x7f08005c;

        public static final int expanded_menu = 0x7f08005d;

        public static final int fill = 0x7f08005e;

        public static final int fixed = 0x7f080061;

        public static final int forever = 0x7f080062;

        public static final int ghost_view = 0x7f080063;

        public static final int gone = 0x7f080064;

        public static final int home = 0x7f080065;

        public static final int homeAsUp = 0x7f080066;

        public static final int icon = 0x7f080067;

        public static final int icon_group = 0x7f080068;

        public static final int ifRoom = 0x7f08006a;

        public static final int image = 0x7f08006b;

        public static final int info = 0x7f08006d;

        public static final int invisible = 0x7f08006e;

        public static final int italic = 0x7f08006f;

        public static final int item_touch_helper_previous_elevation = 0x7f080070;

        public static final int largeLabel = 0x7f080071;

        public static final int left = 0x7f080072;

        public static final int line1 = 0x7f080074;

        public static final int line3 = 0x7f080075;

        public static final int listMode = 0x7f080076;

        public static final int list_item = 0x7f080077;

        public static final int masked = 0x7f080078;

        public static final int media_actions = 0x7f080079;

        public static final int message = 0x7f08007a;

        public static final int middle = 0x7f08007b;

        public static final int mini = 0x7f08007c;

        public static final int multiply = 0x7f08007d;

        public static final int navigation_header_container = 0x7f08007e;

        public static final int never = 0x7f08007f;

        public static final int none = 0x7f080080;

        public static final int normal = 0x7f080081;

        public static final int notification_background = 0x7f080082;

        public static final int notification_main_column = 0x7f080083;

        public static final int notification_main_column_container = 0x7f080084;

        public static final int onAttachStateChangeListener = 0x7f080085;

        public static final int onDateChanged = 0x7f080086;

        public static final int packed = 0x7f080088;

        public static final int parallax = 0x7f080089;

        public static final int parent = 0x7f08008a;

        public static final int parentPanel = 0x7f08008b;

        public static final int parent_matrix = 0x7f08008c;

        public static final int percent = 0x7f08008d;

        public static final int pin = 0x7f08008e;

        public static final int progress_circular = 0x7f08008f;

        public static final int progress_horizontal = 0x7f080090;

        public static final int radio = 0x7f080091;

        public static final int right = 0x7f080092;

        public static final int right_icon = 0x7f080093;

        public static final int right_side = 0x7f080094;

        /**
         * Another gap, from 0x7f080094 to 0x7f08009b, so the table is not a dense index from the
         * first value.
         */
        public static final int save_image_matrix = 0x7f08009b;

        public static final int save_non_transition_alpha = 0x7f08009c;

        public static final int save_scale_type = 0x7f08009d;

        public static final int screen = 0x7f08009e;

        public static final int scrollIndicatorDown = 0x7f0800a0;

        public static final int scrollIndicatorUp = 0x7f0800a1;

        public static final int scrollView = 0x7f0800a2;

        public static final int scrollable = 0x7f0800a3;

        public static final int search_badge = 0x7f0800a4;

        public static final int search_bar = 0x7f0800a5;

        public static final int search_button = 0x7f0800a6;

        public static final int search_close_btn = 0x7f0800a7;

        public static final int search_edit_frame = 0x7f0800a8;

        public static final int search_go_btn = 0x7f0800a9;

        public static final int search_mag_icon = 0x7f0800aa;

        public static final int search_plate = 0x7f0800ab;

        public static final int search_src_text = 0x7f0800ac;

        public static final int search_voice_btn = 0x7f0800ad;

        public static final int select_dialog_listview = 0x7f0800ae;

        public static final int shortcut = 0x7f0800af;

        public static final int showCustom = 0x7f0800b0;

        public static final int showHome = 0x7f0800b1;

        public static final int showTitle = 0x7f0800b2;

        public static final int smallLabel = 0x7f0800b3;

        public static final int snackbar_action = 0x7f0800b4;

        public static final int snackbar_text = 0x7f0800b5;

        public static final int spacer = 0x7f0800b7;

        public static final int split_action_bar = 0x7f0800b8;

        public static final int spread = 0x7f0800b9;

        public static final int spread_inside = 0x7f0800ba;

        public static final int src_atop = 0x7f0800bb;

        public static final int src_in = 0x7f0800bc;

        public static final int src_over = 0x7f0800bd;

        public static final int standard = 0x7f0800be;

        public static final int start = 0x7f0800bf;

        public static final int status_bar_latest_event_content = 0x7f0800c0;

        public static final int submenuarrow = 0x7f0800c1;

        public static final int submit_area = 0x7f0800c2;

        public static final int tabMode = 0x7f0800c3;

        public static final int tag_transition_group = 0x7f0800c4;

        public static final int text = 0x7f0800c5;

        public static final int text2 = 0x7f0800c6;

        public static final int textSpacerNoButtons = 0x7f0800c7;

        public static final int textSpacerNoTitle = 0x7f0800c8;

        public static final int textWatcher = 0x7f0800c9;

        public static final int text_input_password_toggle = 0x7f0800ca;

        public static final int textinput_counter = 0x7f0800cb;

        public static final int textinput_error = 0x7f0800cc;

        public static final int time = 0x7f0800cd;

        /**
         * Like its neighbours, a constant whose number is inlined wherever it is read, so changing
         * it requires rebuilding all users.
         */
        public static final int tip_binding_disposable = 0x7f0800ce;

        public static final int title = 0x7f0800cf;

        public static final int titleDividerNoCustom = 0x7f0800d0;

        public static final int title_template = 0x7f0800d2;

        public static final int top = 0x7f0800d3;

        public static final int topPanel = 0x7f0800d4;

        public static final int touch_outside = 0x7f0800d5;

        public static final int transition_current_scene = 0x7f0800d6;

        public static final int transition_layout_save = 0x7f0800d7;

        public static final int transition_position = 0x7f0800d8;

        public static final int transition_scene_layoutid_cache = 0x7f0800d9;

        public static final int transition_transform = 0x7f0800da;

        public static final int uniform = 0x7f0800db;

        public static final int up = 0x7f0800dc;

        public static final int useLogo = 0x7f0800dd;

        public static final int view_offset_helper = 0x7f0800de;

        public static final int visible = 0x7f0800df;

        public static final int withText = 0x7f0800e1;

        public static final int wrap = 0x7f0800e2;

        /**
         * The last and largest value in the table. A new entry that keeps the rising order belongs
         * at the position its name sorts to, not simply at the end.
         */
        public static final int wrap_content = 0x7f0800e3;

        static {
            // Runs once when IdRes is initialised. Reading a constant field does not trigger that,
            // but the first read of dialog_auto_dismiss does. Its value, 0x7f080051, falls between
            // design_navigation_view and dimensions, so the values keep rising in declaration
            // order.
            dialog_auto_dismiss = 0x7f080051;
        }
    }
}
