/*
 * Maps names to fixed int identifiers so other code can refer to elements by name rather than by
 * number. Two forms are mixed: fields with a literal initializer are compile-time constants, while
 * the rest are declared blank and receive their numbers in the static block at the end. The form
 * changes how callers see a value. Constants are copied into each class that reads them when that
 * class is compiled. Blank fields are read from this class at run time, and the first such read
 * makes the JVM initialize it. There are no methods and no mutable state, since every field is
 * final.
 */
package com.jaldelor.upilibrary;

/**
 * Ids used inside UPI library.
 */

public final class UpiViewIds {
    /**
     * ALT and the fields down to SYM take a literal initializer, which makes them constant
     * variables in Java's sense. A class that reads ALT has 2131296256 copied into its own
     * bytecode at compile time. Editing the number here therefore changes nothing for that class
     * until it is recompiled as well. Constants of this form may also serve as switch case labels.
     */
    public static final int ALT = 2131296256;
    public static final int CTRL = 2131296272;
    public static final int FUNCTION = 2131296281;
    public static final int META = 2131296285;
    public static final int SHIFT = 2131296295;
    public static final int SYM = 2131296296;
    /**
     * First blank final: it gets no initializer here and is assigned 2131296314 in the static
     * block. Callers load it from this class at run time, so a new value reaches them without
     * recompiling them. Because it is not a constant expression, it cannot be a switch case label
     * the way ALT can.
     */
    public static final int accept_btn;
    /**
     * Blank fields fall under Java's definite-assignment rule: each must be assigned exactly once
     * in the static block below. A missing or repeated assignment is a compile-time error rather
     * than a silent 0.
     */
    public static final int accountMessageTextView;
    public static final int accountNumberLayout;
    /**
     * accountNumberTV (2131296352) and accountNumberTextView (2131296354) are separate values
     * despite the similar names. Passing one where the other is expected picks a different element
     * rather than failing.
     */
    public static final int accountNumberTV;
    /**
     * accountNumberTag keeps a literal, 2131296353, between two blank neighbours, so it is inlined
     * into callers while they are not. Which form a field uses decides whether later edits to it
     * reach classes that are already compiled.
     */
    public static final int accountNumberTag = 2131296353;
    public static final int accountNumberTextView;
    public static final int account_layout = 2131296363;
    public static final int account_number = 2131296367;
    public static final int account_radio_group;
    public static final int account_type = 2131296372;
    public static final int acct_number;
    public static final int action0 = 2131296380;
    public static final int action_bar = 2131296382;
    public static final int action_bar_activity_content = 2131296383;
    public static final int action_bar_container = 2131296384;
    public static final int action_bar_root = 2131296385;
    public static final int action_bar_spinner = 2131296386;
    public static final int action_bar_subtitle = 2131296387;
    public static final int action_bar_title = 2131296388;
    public static final int action_container = 2131296391;
    public static final int action_context_bar = 2131296392;
    public static final int action_divider = 2131296393;
    public static final int action_image = 2131296394;
    public static final int action_menu_divider = 2131296395;
    public static final int action_menu_presenter = 2131296396;
    public static final int action_mode_bar = 2131296397;
    public static final int action_mode_bar_stub = 2131296398;
    public static final int action_mode_close_button = 2131296399;
    public static final int action_text = 2131296403;
    public static final int actions = 2131296405;
    public static final int activity_chooser_view_content = 2131296407;
    public static final int activity_idfcupicl = 2131296408;
    public static final int add = 2131296412;
    public static final int add_account = 2131296414;
    public static final int add_card_layout = 2131296427;
    public static final int adjust_height = 2131296445;
    public static final int adjust_width = 2131296446;
    public static final int alertTitle = 2131296448;
    public static final int all = 2131296450;
    public static final int always = 2131296452;
    /**
     * apply (2131296469) and apply_btn (2131296470) are assigned one apart in the static block and
     * are distinct values. approve_btn (2131296473) and accept_btn (2131296314) are distinct in
     * the same way.
     */
    public static final int apply;
    public static final int apply_btn;
    public static final int approve_btn;
    public static final int associationMessage = 2131296479;
    public static final int async = 2131296480;
    public static final int auto = 2131296481;
    public static final int balanceTextView;
    /**
     * bankNameLayout and bankNameTextView are blank and assigned 2131296509 and 2131296510, while
     * bankTag just below keeps its literal 2131296511. A shared prefix does not mean a shared
     * form.
     */
    public static final int bankNameLayout;
    public static final int bankNameTextView;
    public static final int bankTag = 2131296511;
    public static final int bank_account_group = 2131296512;
    public static final int bank_details_card_view = 2131296518;
    public static final int bank_layout = 2131296530;
    public static final int bank_name;
    public static final int beginning = 2131296551;
    public static final int blocking = 2131296582;
    public static final int bottom = 2131296587;
    public static final int bottomButtonLayout = 2131296588;
    public static final int btn_layout = 2131296619;
    public static final int btn_submit;
    public static final int button;
    public static final int buttonPanel = 2131296648;
    public static final int cancel_action = 2131296684;
    public static final int cardMessage = 2131296696;
    public static final int card_blue = 2131296701;
    public static final int card_view = 2131296714;
    public static final int cardnumerlayout = 2131296715;
    public static final int center = 2131296716;
    public static final int center_horizontal = 2131296718;
    public static final int center_vertical = 2131296719;
    public static final int changeSIM;
    public static final int changeVPA;
    public static final int change_mpin;
    public static final int change_number = 2131296727;
    public static final int checkbox = 2131296737;
    public static final int chooseSIM;
    public static final int chronometer = 2131296745;
    public static final int clip_horizontal = 2131296753;
    public static final int clip_vertical = 2131296754;
    public static final int collapseActionView = 2131296763;
    public static final int collect;
    public static final int collect_money_disclaimer;
    public static final int collect_money_progressBar;
    public static final int comments;
    public static final int congratsMessage;
    public static final int container = 2131296812;
    public static final int container_layout = 2131296815;
    public static final int container_linear_layout = 2131296816;
    /**
     * content is blank and set to 2131296818 in the static block, while contentPanel below is a
     * literal 2131296824, so only contentPanel may appear as a switch case label.
     */
    public static final int content;
    public static final int contentPanel = 2131296824;
    public static final int coordinator = 2131296836;
    public static final int copy_otp_button;
    public static final int createNewVPA;
    public static final int creatingVPAMessage = 2131296844;
    public static final int custom = 2131296857;
    public static final int customPanel = 2131296858;
    public static final int dark = 2131296893;
    public static final int debitCardEditText;
    public static final int decline_btn;
    public static final int decor_content_parent = 2131296904;
    public static final int default_activity_button = 2131296906;
    public static final int default_upi_app_checkBox;
    public static final int default_vpa_checkBox;
    public static final int deregisterTextView;
    public static final int design_bottom_sheet = 2131296921;
    public static final int design_menu_item_action_area = 2131296922;
    public static final int design_menu_item_action_area_stub = 2131296923;
    public static final int design_menu_item_text = 2131296924;
    public static final int design_navigation_view = 2131296925;
    public static final int detail_card = 2131296929;
    public static final int dialogIcon = 2131296933;
    public static final int dialogMessage = 2131296935;
    public static final int dialogTitle = 2131296936;
    public static final int disableHome = 2131296943;
    public static final int div1 = 2131296957;
    public static final int div2 = 2131296958;
    public static final int do_not_go_away;
    public static final int dualSIMTextView;
    public static final int dual_sim_layout;
    public static final int editText1 = 2131296991;
    public static final int editText2 = 2131296992;
    public static final int edit_query = 2131296995;
    public static final int email;
    public static final int empty_view;
    public static final int end = 2131297013;
    public static final int end_date;
    public static final int end_date_layout;
    public static final int end_padder = 2131297016;
    public static final int error_layout = 2131297033;
    public static final int error_message = 2131297034;
    public static final int expand_activities_button = 2131297048;
    public static final int expanded_menu = 2131297051;
    /**
     * The eight f_nav_pp_ fields are all blank and get values from 2131297090 to 2131297098 in the
     * static block, skipping 2131297093. None of them is inlined into callers.
     */
    public static final int f_nav_pp_payee_bank_details;
    public static final int f_nav_pp_payee_name;
    public static final int f_nav_pp_payee_vir_addr;
    public static final int f_nav_pp_tstamp;
    public static final int f_nav_pp_txn_amt;
    public static final int f_nav_pp_txn_id;
    public static final int f_nav_pp_txn_ref_id;
    public static final int f_nav_pp_txn_status;
    public static final int f_transaction_history_bred;
    public static final int fifth = 2131297130;
    public static final int fill = 2131297133;
    public static final int fill_horizontal = 2131297134;
    public static final int fill_vertical = 2131297136;
    public static final int filled = 2131297137;
    public static final int first = 2131297139;
    /**
     * firstName (blank, 2131297140) and firstNameInput (literal, 2131297141) are adjacent values
     * in different forms. lastName and lastNameInput below follow the same split, with 2131297377
     * and 2131297378.
     */
    public static final int firstName;
    public static final int firstNameInput = 2131297141;
    public static final int fixed = 2131297147;
    public static final int forever = 2131297169;
    public static final int form_item_action_bar = 2131297171;
    public static final int form_item_button = 2131297172;
    public static final int form_item_image = 2131297173;
    public static final int form_item_input = 2131297174;
    public static final int form_item_progress = 2131297175;
    public static final int form_item_root = 2131297176;
    public static final int form_item_title = 2131297177;
    public static final int fourth = 2131297179;
    public static final int fourth_inst;
    public static final int fragmentTelKeyboard = 2131297181;
    public static final int fragment_container;
    public static final int fromBottom = 2131297188;
    public static final int ghost_view = 2131297203;
    public static final int glide_custom_view_target_tag = 2131297204;
    public static final int go_back = 2131297206;
    public static final int group_divider = 2131297215;
    public static final int haveAccountLayout;
    public static final int haveRegisteredAccountLayout;
    public static final int header = 2131297224;
    public static final int header_layout = 2131297230;
    public static final int hint_text = 2131297245;
    public static final int home = 2131297246;
    public static final int homeAsUp = 2131297247;
    public static final int icon;
    public static final int icon_group = 2131297264;
    public static final int icon_only = 2131297266;
    public static final int id;
    public static final int idfc_logo = 2131297270;
    public static final int idfc_powered = 2131297271;
    public static final int ifRoom = 2131297272;
    public static final int ifscTextView;
    public static final int image = 2131297280;
    public static final int info = 2131297307;
    public static final int info_for = 2131297308;
    public static final int input_amount;
    public static final int input_layout_amount = 2131297319;
    public static final int input_layout_password = 2131297331;
    public static final int input_layout_remarks = 2131297332;
    public static final int input_layout_trx_count = 2131297333;
    public static final int input_layout_vpa_name = 2131297334;
    public static final int input_layout_vpa_nick_name = 2131297337;
    public static final int input_remarks;
    public static final int input_vpa_name;
    public static final int input_vpa_nick_name;
    public static final int italic = 2131297357;
    public static final int item_touch_helper_previous_elevation = 2131297359;
    public static final int labelPhoneNumber = 2131297371;
    public static final int labeled = 2131297374;
    public static final int largeLabel = 2131297376;
    public static final int lastName;
    public static final int lastNameInput = 2131297378;
    public static final int lay_progress_plain;
    public static final int layout_otp_container = 2131297406;
    public static final int left = 2131297408;
    public static final int light = 2131297425;
    public static final int line1 = 2131297427;
    public static final int line3 = 2131297428;
    public static final int linear1 = 2131297433;
    public static final int listMode = 2131297437;
    public static final int list_item = 2131297441;
    public static final int logo;
    public static final int main_inner_layout = 2131297469;
    public static final int main_layout = 2131297470;
    public static final int masked = 2131297476;
    public static final int media_actions = 2131297487;
    public static final int memorizeTextView;
    public static final int message = 2131297518;
    public static final int middle = 2131297521;
    public static final int mini = 2131297523;
    /**
     * The mobile fields from mobileDetail to mobileVerifiedProgressBar are blank and take the
     * consecutive values 2131297524 through 2131297529 in the static block.
     */
    public static final int mobileDetail;
    public static final int mobileNumber;
    public static final int mobileVerifiedDone;
    public static final int mobileVerifiedFailedView;
    public static final int mobileVerifiedIdleImage;
    public static final int mobileVerifiedProgressBar;
    public static final int mobile_number;
    public static final int mobile_number_with_bank;
    public static final int monthNumberEditText;
    public static final int mtrl_child_content_container = 2131297567;
    public static final int mtrl_internal_children_alpha_tag = 2131297568;
    public static final int multiply = 2131297570;
    public static final int navigation_header_container = 2131297583;
    public static final int never = 2131297586;
    public static final int new_vpa;
    public static final int noAccountLayout;
    /**
     * noAccountsTextView (blank, 2131297604) and no_account_textview (literal, 2131297607) are
     * different values in different forms, even though the names differ only in spelling style.
     */
    public static final int noAccountsTextView;
    public static final int no_account_textview = 2131297607;
    public static final int none = 2131297616;
    public static final int normal = 2131297620;
    public static final int not_right = 2131297622;
    public static final int notification_background = 2131297628;
    public static final int notification_main_column = 2131297629;
    public static final int notification_main_column_container = 2131297630;
    public static final int numberTextView;
    public static final int ok;
    public static final int otpEditText;
    public static final int otpTextView = 2131297665;
    public static final int outline = 2131297668;
    public static final int parallax = 2131297691;
    public static final int parentPanel = 2131297693;
    public static final int parent_matrix = 2131297696;
    public static final int parent_mobile_verification = 2131297697;
    public static final int permission_header;
    public static final int permission_icon;
    public static final int permission_info;
    public static final int permission_list;
    public static final int phoneNumberTextView;
    public static final int pin = 2131297740;
    public static final int pinLengthTextView;
    public static final int popIn = 2131297754;
    public static final int popup_button = 2131297756;
    public static final int popup_text = 2131297757;
    public static final int pptransaction_detail = 2131297760;
    public static final int proceed;
    /**
     * progressBar (blank, 2131297774) is a separate value from progressView (2131297778) and
     * progress_bar (2131297779), which are both literals.
     */
    public static final int progressBar;
    public static final int progressView = 2131297778;
    public static final int progress_bar = 2131297779;
    public static final int progress_circular = 2131297780;
    public static final int progress_horizontal = 2131297784;
    public static final int radio;
    public static final int radio_group;
    public static final int raise_dispute;
    public static final int ref_id;
    public static final int relativeLayout = 2131297878;
    public static final int relativeLayout2 = 2131297879;
    public static final int request_btn;
    public static final int reset_mpin;
    public static final int right = 2131297901;
    public static final int right_icon = 2131297904;
    public static final int right_side = 2131297905;
    public static final int save_image_matrix = 2131297915;
    public static final int save_non_transition_alpha = 2131297916;
    public static final int save_scale_type = 2131297917;
    public static final int screen = 2131297922;
    public static final int scrollIndicatorDown = 2131297924;
    public static final int scrollIndicatorUp = 2131297925;
    public static final int scrollView = 2131297926;
    public static final int scrollable = 2131297931;
    public static final int search_badge = 2131297935;
    public static final int search_bar = 2131297937;
    public static final int search_button = 2131297940;
    public static final int search_close_btn = 2131297941;
    public static final int search_edit_frame = 2131297942;
    public static final int search_go_btn = 2131297943;
    public static final int search_mag_icon = 2131297945;
    public static final int search_plate = 2131297946;
    public static final int search_src_text = 2131297947;
    public static final int search_voice_btn = 2131297948;
    public static final int second = 2131297949;
    public static final int select_dialog_listview = 2131297956;
    public static final int selected = 2131297957;
    public static final int send_sms;
    public static final int setPinButton;
    public static final int setting_text = 2131297982;
    public static final int shape_background = 2131297993;
    public static final int shortcut = 2131297999;
    public static final int showCustom = 2131298000;
    public static final int showHome = 2131298001;
    public static final int showTitle = 2131298002;
    public static final int sim_radio_group;
    public static final int single_sim_layout;
    public static final int skipTextView;
    public static final int smallLabel = 2131298020;
    public static final int smsChargeMessage = 2131298021;
    /**
     * The smsDelivered and smsSent fields are all blank and take 2131298022 through 2131298028 in
     * the static block, while smsChargeMessage above keeps a literal, 2131298021.
     */
    public static final int smsDeliveredDone;
    public static final int smsDeliveredIdleImage;
    public static final int smsDeliveredProgressBar;
    public static final int smsSentDone;
    public static final int smsSentIdleImage;
    public static final int smsSentProgressBar;
    public static final int smsSentTextView;
    public static final int snackbar_action = 2131298030;
    public static final int snackbar_text = 2131298031;
    public static final int spacer = 2131298036;
    public static final int split_action_bar = 2131298042;
    public static final int src_atop = 2131298045;
    public static final int src_in = 2131298046;
    public static final int src_over = 2131298047;
    public static final int standard = 2131298048;
    public static final int start = 2131298049;
    public static final int start_date;
    public static final int start_date_layout;
    public static final int status_bar_latest_event_content = 2131298054;
    public static final int stepThreeTextView;
    public static final int stepTwoTextView;
    public static final int stretch = 2131298078;
    public static final int subText;
    public static final int submenuarrow = 2131298082;
    public static final int submit_area = 2131298083;
    public static final int suggestedVPA;
    public static final int suggestedVPAHandle;
    public static final int switcherLayout1 = 2131298097;
    public static final int switcherLayout2 = 2131298098;
    public static final int tabMode = 2131298099;
    /**
     * The tag_f_nav_pp_ fields mix both forms. tag_f_nav_pp_tag_payee_name and
     * tag_f_nav_pp_tag_payee_vir_addr are blank (2131298115, 2131298116), while their tag_
     * neighbours are literals between 2131298114 and 2131298124. The last two,
     * tag_f_nav_pp_txn_ref_id and tag_f_nav_pp_txn_remarks, are blank again at 2131298125 and
     * 2131298126.
     */
    public static final int tag_f_nav_pp_tag_payee_bank_details = 2131298114;
    public static final int tag_f_nav_pp_tag_payee_name;
    public static final int tag_f_nav_pp_tag_payee_vir_addr;
    public static final int tag_f_nav_pp_tag_tstamp = 2131298118;
    public static final int tag_f_nav_pp_tag_txn_amt = 2131298119;
    public static final int tag_f_nav_pp_tag_txn_id = 2131298120;
    /**
     * tag_f_nav_pp_tag_txn_ref_id (2131298121) and tag_f_nav_pp_txn_ref_id (2131298125) differ
     * only by the inner tag_ segment, yet they carry different values.
     */
    public static final int tag_f_nav_pp_tag_txn_ref_id = 2131298121;
    public static final int tag_f_nav_pp_tag_txn_ref_obsolete_id = 2131298122;
    public static final int tag_f_nav_pp_tag_txn_remarks = 2131298123;
    public static final int tag_f_nav_pp_tag_txn_status = 2131298124;
    public static final int tag_f_nav_pp_txn_ref_id;
    public static final int tag_f_nav_pp_txn_remarks;
    public static final int tag_transition_group = 2131298128;
    public static final int tag_unhandled_key_event_manager = 2131298129;
    public static final int tag_unhandled_key_listeners = 2131298130;
    /**
     * text is blank (2131298149) and precedes text1 to text3, which are the literals 2131298150 to
     * 2131298152, so only the numbered ones can be switch labels.
     */
    public static final int text;
    public static final int text1 = 2131298150;
    public static final int text2 = 2131298151;
    public static final int text3 = 2131298152;
    public static final int textSpacerNoButtons = 2131298154;
    public static final int textSpacerNoTitle = 2131298155;
    public static final int textView = 2131298157;
    public static final int text_block;
    public static final int text_input_password_toggle = 2131298181;
    public static final int textinput_counter = 2131298184;
    public static final int textinput_error = 2131298185;
    public static final int textinput_helper_text = 2131298186;
    public static final int third = 2131298189;
    public static final int third_inst;
    public static final int time = 2131298194;
    public static final int title = 2131298202;
    public static final int titleDividerNoCustom = 2131298203;
    public static final int title_template = 2131298205;
    public static final int toolbar;
    public static final int top = 2131298211;
    /**
     * topMessage (blank, 2131298212) and top_message (literal, 2131298222) are separate values.
     */
    public static final int topMessage;
    public static final int topPanel = 2131298213;
    public static final int top_message = 2131298222;
    public static final int top_user_number = 2131298223;
    public static final int touch_outside = 2131298229;
    public static final int transaction_bar_arrow = 2131298230;
    public static final int transaction_bar_info = 2131298231;
    public static final int transaction_bar_root = 2131298232;
    public static final int transaction_bar_title = 2131298233;
    public static final int transaction_details_expanded_space = 2131298234;
    public static final int transaction_details_item_name = 2131298235;
    public static final int transaction_details_item_value = 2131298236;
    public static final int transaction_details_root = 2131298237;
    public static final int transaction_details_scroller = 2131298238;
    public static final int transaction_filter;
    public static final int transaction_info_root = 2131298241;
    public static final int transition_current_scene = 2131298249;
    public static final int transition_layout_save = 2131298250;
    public static final int transition_position = 2131298251;
    public static final int transition_scene_layoutid_cache = 2131298252;
    public static final int transition_transform = 2131298253;
    public static final int trx_count;
    public static final int trx_count_layout = 2131298260;
    public static final int tv_acc_or_payee = 2131298261;
    public static final int tv_card_number_five = 2131298262;
    public static final int tv_card_number_four = 2131298263;
    public static final int tv_card_number_one = 2131298264;
    public static final int tv_card_number_three = 2131298265;
    public static final int tv_card_number_two = 2131298266;
    public static final int tv_empty_text = 2131298276;
    public static final int txn_list;
    public static final int uniform = 2131298340;
    public static final int unlabeled = 2131298341;
    public static final int up = 2131298342;
    public static final int useLogo = 2131298369;
    public static final int user_amount;
    public static final int user_confirm_pin;
    public static final int user_info;
    public static final int user_new_pin;
    public static final int user_note;
    public static final int user_otp;
    public static final int user_pin;
    public static final int valid_upto_tv;
    public static final int verifySubheader;
    public static final int verify_tv;
    public static final int vg_set_pin_expiry = 2131298410;
    public static final int view_offset_helper = 2131298418;
    public static final int view_switcher = 2131298420;
    public static final int virtualTextView;
    public static final int visible = 2131298426;
    public static final int vpaDoesNotExistsLayout;
    public static final int vpaExistsLayout;
    public static final int vpaSpinner;
    public static final int vpaTag = 2131298431;
    public static final int vpaTextView;
    public static final int vpa_layout = 2131298434;
    public static final int vpa_list;
    public static final int vpa_verify_layout = 2131298439;
    public static final int welcome_layout = 2131298460;
    public static final int what_is_an_upi = 2131298461;
    public static final int what_is_an_upi_description = 2131298462;
    public static final int wide = 2131298463;
    public static final int withText = 2131298464;
    /**
     * At 2131298468, wrap_content is the largest literal here, and yearNumberEditText's 2131298470
     * is the largest value overall. Both stay below Integer.MAX_VALUE, 2147483647, so they fit an
     * int. A literal past that bound would fail to compile.
     */
    public static final int wrap_content = 2131298468;
    /**
     * Last declared field; like the other blank fields, it is assigned by the last statement of
     * the static block.
     */
    public static final int yearNumberEditText;

    // Assigned at class initialization so these ids are not inlined as compile-time constants.
    static {
        // The block runs once, when the JVM initializes this class, for instance on the first read
        // of a blank field from another class. Reading a literal constant does not trigger it. No
        // statement reads another field, so their order does not matter, and it follows the order
        // of the declarations above.
        accept_btn = 2131296314;
        // Until this block finishes, the blank fields hold their default 0. The JVM makes other
        // threads wait for class initialization to complete, so they see the assigned numbers.
        accountMessageTextView = 2131296349;
        accountNumberLayout = 2131296350;
        accountNumberTV = 2131296352;
        accountNumberTextView = 2131296354;
        account_radio_group = 2131296370;
        acct_number = 2131296379;
        apply = 2131296469;
        apply_btn = 2131296470;
        approve_btn = 2131296473;
        balanceTextView = 2131296496;
        bankNameLayout = 2131296509;
        bankNameTextView = 2131296510;
        bank_name = 2131296531;
        btn_submit = 2131296635;
        button = 2131296640;
        changeSIM = 2131296721;
        changeVPA = 2131296722;
        change_mpin = 2131296726;
        chooseSIM = 2131296740;
        collect = 2131296764;
        collect_money_disclaimer = 2131296765;
        collect_money_progressBar = 2131296766;
        comments = 2131296784;
        congratsMessage = 2131296804;
        content = 2131296818;
        copy_otp_button = 2131296838;
        createNewVPA = 2131296840;
        debitCardEditText = 2131296898;
        decline_btn = 2131296903;
        default_upi_app_checkBox = 2131296907;
        default_vpa_checkBox = 2131296908;
        deregisterTextView = 2131296913;
        do_not_go_away = 2131296969;
        dualSIMTextView = 2131296988;
        dual_sim_layout = 2131296989;
        email = 2131297001;
        empty_view = 2131297012;
        end_date = 2131297014;
        end_date_layout = 2131297015;
        // Nothing in Java rejects two fields with the same value. A number reused here would
        // compile, and callers comparing ids could no longer tell the two names apart.
        f_nav_pp_payee_bank_details = 2131297090;
        f_nav_pp_payee_name = 2131297091;
        f_nav_pp_payee_vir_addr = 2131297092;
        f_nav_pp_tstamp = 2131297094;
        f_nav_pp_txn_amt = 2131297095;
        f_nav_pp_txn_id = 2131297096;
        f_nav_pp_txn_ref_id = 2131297097;
        f_nav_pp_txn_status = 2131297098;
        f_transaction_history_bred = 2131297117;
        firstName = 2131297140;
        fourth_inst = 2131297180;
        fragment_container = 2131297182;
        haveAccountLayout = 2131297222;
        haveRegisteredAccountLayout = 2131297223;
        icon = 2131297262;
        id = 2131297269;
        ifscTextView = 2131297274;
        input_amount = 2131297311;
        input_remarks = 2131297344;
        input_vpa_name = 2131297346;
        input_vpa_nick_name = 2131297348;
        lastName = 2131297377;
        lay_progress_plain = 2131297395;
        logo = 2131297463;
        memorizeTextView = 2131297490;
        mobileDetail = 2131297524;
        mobileNumber = 2131297525;
        mobileVerifiedDone = 2131297526;
        mobileVerifiedFailedView = 2131297527;
        mobileVerifiedIdleImage = 2131297528;
        mobileVerifiedProgressBar = 2131297529;
        mobile_number = 2131297532;
        mobile_number_with_bank = 2131297536;
        monthNumberEditText = 2131297558;
        new_vpa = 2131297593;
        noAccountLayout = 2131297603;
        noAccountsTextView = 2131297604;
        numberTextView = 2131297634;
        ok = 2131297647;
        otpEditText = 2131297663;
        permission_header = 2131297733;
        permission_icon = 2131297734;
        permission_info = 2131297735;
        permission_list = 2131297736;
        phoneNumberTextView = 2131297737;
        pinLengthTextView = 2131297741;
        proceed = 2131297767;
        progressBar = 2131297774;
        radio = 2131297798;
        radio_group = 2131297806;
        raise_dispute = 2131297818;
        ref_id = 2131297864;
        request_btn = 2131297894;
        reset_mpin = 2131297896;
        send_sms = 2131297971;
        setPinButton = 2131297978;
        sim_radio_group = 2131298008;
        single_sim_layout = 2131298010;
        skipTextView = 2131298013;
        smsDeliveredDone = 2131298022;
        smsDeliveredIdleImage = 2131298023;
        smsDeliveredProgressBar = 2131298024;
        smsSentDone = 2131298025;
        smsSentIdleImage = 2131298026;
        smsSentProgressBar = 2131298027;
        smsSentTextView = 2131298028;
        start_date = 2131298050;
        start_date_layout = 2131298051;
        stepThreeTextView = 2131298071;
        stepTwoTextView = 2131298076;
        subText = 2131298079;
        suggestedVPA = 2131298086;
        suggestedVPAHandle = 2131298087;
        // Only these four tag_f_nav_pp_ fields are blank. The other tag_f_nav_pp_ constants keep
        // literals in their declarations and so do not appear in this block.
        tag_f_nav_pp_tag_payee_name = 2131298115;
        tag_f_nav_pp_tag_payee_vir_addr = 2131298116;
        tag_f_nav_pp_txn_ref_id = 2131298125;
        tag_f_nav_pp_txn_remarks = 2131298126;
        text = 2131298149;
        text_block = 2131298169;
        third_inst = 2131298190;
        toolbar = 2131298206;
        topMessage = 2131298212;
        transaction_filter = 2131298239;
        trx_count = 2131298259;
        txn_list = 2131298301;
        // The seven user_ fields are assigned with rising numbers, from 2131298373 for user_amount
        // to 2131298382 for user_pin.
        user_amount = 2131298373;
        user_confirm_pin = 2131298374;
        user_info = 2131298375;
        user_new_pin = 2131298379;
        user_note = 2131298380;
        user_otp = 2131298381;
        user_pin = 2131298382;
        valid_upto_tv = 2131298385;
        verifySubheader = 2131298398;
        verify_tv = 2131298403;
        virtualTextView = 2131298425;
        vpaDoesNotExistsLayout = 2131298428;
        vpaExistsLayout = 2131298429;
        vpaSpinner = 2131298430;
        vpaTextView = 2131298432;
        vpa_list = 2131298435;
        // Final assignment. Any blank field added to the declarations needs a matching line in
        // this block, or compilation fails because the field is never initialized.
        yearNumberEditText = 2131298470;
    }
}
