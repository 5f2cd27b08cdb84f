package com.vellanix.idfc;

/**
 * Holds ID resources as compile-time int constants; every value uses type byte 0x09. Callers pass
 * them to findViewById or compare them with View.getId(). A value that differs from the resource
 * table makes findViewById return null or a view with a different name. Because javac inlines
 * constant values, callers keep the old value until they are recompiled.
 */
public final class ViewIds {
    /**
     * Upper-case names like this one are used exactly as written. Each constant name must match
     * its resource entry name character for character, including case. In this class the entry
     * index rises with the names in character-code order, which puts upper-case names ahead of
     * lower-case ones: ALT is at 0x0000 and action_bar is at 0x007e.
     */
    public static final int ALT = 0x7f090000;
    public static final int CTRL = 0x7f090010;
    public static final int FUNCTION = 0x7f090019;
    public static final int META = 0x7f09001d;
    public static final int SHIFT = 0x7f090027;
    public static final int SYM = 0x7f090028;
    /**
     * Worked example: 0x7f09007e is package 0x7f, type 0x09, entry 0x007e. The gap from SYM at
     * 0x0028 up to here means many entries in the table have no constant in this class. Their
     * indices stay taken and must not be handed to a new name.
     */
    public static final int action_bar = 0x7f09007e;
    public static final int action_bar_activity_content = 0x7f09007f;
    public static final int action_bar_container = 0x7f090080;
    public static final int action_bar_root = 0x7f090081;
    public static final int action_bar_spinner = 0x7f090082;
    public static final int action_bar_subtitle = 0x7f090083;
    public static final int action_bar_title = 0x7f090084;
    public static final int action_container = 0x7f090087;
    public static final int action_context_bar = 0x7f090088;
    public static final int action_divider = 0x7f090089;
    public static final int action_image = 0x7f09008a;
    public static final int action_menu_divider = 0x7f09008b;
    public static final int action_menu_presenter = 0x7f09008c;
    public static final int action_mode_bar = 0x7f09008d;
    public static final int action_mode_bar_stub = 0x7f09008e;
    public static final int action_mode_close_button = 0x7f09008f;
    public static final int action_text = 0x7f090093;
    public static final int actions = 0x7f090095;
    public static final int activity_chooser_view_content = 0x7f090097;
    public static final int activity_idfcupicl = 0x7f090098;
    public static final int add = 0x7f09009c;
    public static final int alertTitle = 0x7f0900c0;
    public static final int all = 0x7f0900c2;
    public static final int always = 0x7f0900c4;
    public static final int async = 0x7f0900e0;
    public static final int beginning = 0x7f090127;
    public static final int blocking = 0x7f090146;
    public static final int bottom = 0x7f09014b;
    public static final int button = 0x7f090180;
    public static final int buttonPanel = 0x7f090188;
    public static final int center = 0x7f0901cc;
    public static final int center_horizontal = 0x7f0901ce;
    public static final int center_vertical = 0x7f0901cf;
    public static final int checkbox = 0x7f0901e1;
    public static final int chronometer = 0x7f0901e9;
    public static final int clip_horizontal = 0x7f0901f1;
    public static final int clip_vertical = 0x7f0901f2;
    public static final int collapseActionView = 0x7f0901fb;
    public static final int contentPanel = 0x7f090238;
    public static final int custom = 0x7f090259;
    public static final int customPanel = 0x7f09025a;
    public static final int decor_content_parent = 0x7f090288;
    public static final int default_activity_button = 0x7f09028a;
    public static final int disableHome = 0x7f0902af;
    /**
     * editText1 (0x02df) sorts ahead of edit_query (0x02e3) because 'T' has a lower character code
     * than '_'. This fits the code-order pattern, so a name placed by plain alphabetical order
     * could land at the wrong index.
     */
    public static final int editText1 = 0x7f0902df;
    public static final int editText2 = 0x7f0902e0;
    public static final int edit_query = 0x7f0902e3;
    public static final int end = 0x7f0902f5;
    public static final int error_layout = 0x7f090309;
    public static final int error_message = 0x7f09030a;
    public static final int expand_activities_button = 0x7f090318;
    public static final int expanded_menu = 0x7f09031b;
    public static final int fill = 0x7f09036d;
    public static final int fill_horizontal = 0x7f09036e;
    public static final int fill_vertical = 0x7f090370;
    public static final int forever = 0x7f090391;
    public static final int form_item_action_bar = 0x7f090393;
    public static final int form_item_button = 0x7f090394;
    public static final int form_item_image = 0x7f090395;
    public static final int form_item_input = 0x7f090396;
    public static final int form_item_progress = 0x7f090397;
    public static final int form_item_root = 0x7f090398;
    public static final int form_item_title = 0x7f090399;
    public static final int fragmentTelKeyboard = 0x7f09039d;
    public static final int fromBottom = 0x7f0903a4;
    public static final int go_back = 0x7f0903b6;
    public static final int home = 0x7f0903de;
    public static final int homeAsUp = 0x7f0903df;
    public static final int icon = 0x7f0903ee;
    public static final int icon_group = 0x7f0903f0;
    public static final int ifRoom = 0x7f0903f8;
    public static final int image = 0x7f090400;
    public static final int info = 0x7f09041b;
    public static final int italic = 0x7f09044d;
    public static final int left = 0x7f090480;
    /**
     * line1 (0x0493) and line3 (0x0494) have adjacent indices, so the table holds no entry between
     * them. A line2 constant would need its own value taken from the table, not one guessed from
     * these neighbours.
     */
    public static final int line1 = 0x7f090493;
    public static final int line3 = 0x7f090494;
    public static final int linear1 = 0x7f090499;
    public static final int listMode = 0x7f09049d;
    public static final int list_item = 0x7f0904a1;
    public static final int main_inner_layout = 0x7f0904bd;
    public static final int main_layout = 0x7f0904be;
    public static final int message = 0x7f0904ee;
    public static final int middle = 0x7f0904f1;
    public static final int multiply = 0x7f090522;
    public static final int never = 0x7f090532;
    public static final int none = 0x7f090550;
    public static final int normal = 0x7f090554;
    public static final int not_right = 0x7f090556;
    public static final int notification_background = 0x7f09055c;
    public static final int notification_main_column = 0x7f09055d;
    public static final int notification_main_column_container = 0x7f09055e;
    public static final int parentPanel = 0x7f09059d;
    public static final int popIn = 0x7f0905da;
    public static final int popup_button = 0x7f0905dc;
    public static final int popup_text = 0x7f0905dd;
    public static final int progress_circular = 0x7f0905f4;
    public static final int progress_horizontal = 0x7f0905f8;
    public static final int radio = 0x7f090606;
    public static final int right = 0x7f09066d;
    public static final int right_icon = 0x7f090670;
    public static final int right_side = 0x7f090671;
    public static final int screen = 0x7f090682;
    public static final int scrollIndicatorDown = 0x7f090684;
    public static final int scrollIndicatorUp = 0x7f090685;
    public static final int scrollView = 0x7f090686;
    public static final int search_badge = 0x7f09068f;
    public static final int search_bar = 0x7f090691;
    public static final int search_button = 0x7f090694;
    public static final int search_close_btn = 0x7f090695;
    public static final int search_edit_frame = 0x7f090696;
    public static final int search_go_btn = 0x7f090697;
    public static final int search_mag_icon = 0x7f090699;
    public static final int search_plate = 0x7f09069a;
    public static final int search_src_text = 0x7f09069b;
    public static final int search_voice_btn = 0x7f09069c;
    public static final int select_dialog_listview = 0x7f0906a4;
    public static final int shortcut = 0x7f0906cf;
    public static final int showCustom = 0x7f0906d0;
    public static final int showHome = 0x7f0906d1;
    public static final int showTitle = 0x7f0906d2;
    public static final int spacer = 0x7f0906f4;
    public static final int split_action_bar = 0x7f0906fa;
    public static final int src_atop = 0x7f0906fd;
    public static final int src_in = 0x7f0906fe;
    public static final int src_over = 0x7f0906ff;
    public static final int start = 0x7f090701;
    public static final int submenuarrow = 0x7f090722;
    public static final int submit_area = 0x7f090723;
    public static final int switcherLayout1 = 0x7f090731;
    public static final int switcherLayout2 = 0x7f090732;
    public static final int tabMode = 0x7f090733;
    public static final int tag_transition_group = 0x7f090750;
    public static final int text = 0x7f090765;
    public static final int text2 = 0x7f090767;
    public static final int textSpacerNoButtons = 0x7f09076a;
    public static final int textSpacerNoTitle = 0x7f09076b;
    public static final int time = 0x7f090792;
    public static final int title = 0x7f09079a;
    public static final int titleDividerNoCustom = 0x7f09079b;
    public static final int title_template = 0x7f09079d;
    public static final int top = 0x7f0907a3;
    public static final int topPanel = 0x7f0907a5;
    public static final int transaction_bar_arrow = 0x7f0907b6;
    public static final int transaction_bar_info = 0x7f0907b7;
    public static final int transaction_bar_root = 0x7f0907b8;
    public static final int transaction_bar_title = 0x7f0907b9;
    public static final int transaction_details_expanded_space = 0x7f0907ba;
    public static final int transaction_details_item_name = 0x7f0907bb;
    public static final int transaction_details_item_value = 0x7f0907bc;
    public static final int transaction_details_root = 0x7f0907bd;
    public static final int transaction_details_scroller = 0x7f0907be;
    public static final int transaction_info_root = 0x7f0907c1;
    public static final int tv_acc_or_payee = 0x7f0907d5;
    public static final int uniform = 0x7f090824;
    public static final int up = 0x7f090826;
    public static final int useLogo = 0x7f090841;
    public static final int view_switcher = 0x7f090874;
    public static final int withText = 0x7f0908a0;
    public static final int wrap_content = 0x7f0908a4;
}
