/*
 * Exposes Android string resource identifiers as named int constants, each copied from the
 * matching field of the generated R.string class. Callers read them as StringResources.name
 * instead of going to R.string directly. Every field holds an identifier, not text. Turning one
 * into the displayed string takes a lookup through a Context or Resources, such as getString(id),
 * which picks the value for the current locale and configuration.
 */
package com.jaldelor.upilibrary;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java gives it an
 * implicit public no-argument constructor and instances can be created. Every member is static,
 * though, so an instance carries no state of its own and reading a field through it gives the same
 * value as reading it through the class name.
 */
public final class StringResources
{
    /**
     * Whether these fields are compile-time constants depends on whether the R.string fields they
     * copy are constant variables. If they are, javac inlines each value into every caller, so
     * callers compiled against an older R keep the old numbers until rebuilt. If they are not, the
     * values are read once when this class is initialized, and the fields cannot appear as case
     * labels in a switch statement.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    /**
     * The int held here never changes while the process runs, but the text it resolves to can.
     * Calling getString with the same id after a locale or other configuration change may return
     * different text. Code that caches the resolved string rather than the id will keep showing
     * the old text until it looks it up again.
     */
    public static final int abc_font_family_body_1_material = R.string.abc_font_family_body_1_material;
    public static final int abc_font_family_body_2_material = R.string.abc_font_family_body_2_material;
    public static final int abc_font_family_button_material = R.string.abc_font_family_button_material;
    public static final int abc_font_family_caption_material = R.string.abc_font_family_caption_material;
    public static final int abc_font_family_display_1_material = R.string.abc_font_family_display_1_material;
    public static final int abc_font_family_display_2_material = R.string.abc_font_family_display_2_material;
    public static final int abc_font_family_display_3_material = R.string.abc_font_family_display_3_material;
    public static final int abc_font_family_display_4_material = R.string.abc_font_family_display_4_material;
    public static final int abc_font_family_headline_material = R.string.abc_font_family_headline_material;
    public static final int abc_font_family_menu_material = R.string.abc_font_family_menu_material;
    public static final int abc_font_family_subhead_material = R.string.abc_font_family_subhead_material;
    public static final int abc_font_family_title_material = R.string.abc_font_family_title_material;
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    /**
     * All fields are plain int with no type annotation, so the compiler accepts them anywhere an
     * int is expected. That includes methods that want a layout, drawable or color id. Such a
     * mistake is only caught at run time, where the lookup typically throws
     * Resources.NotFoundException because the id names a string, not the requested resource type.
     */
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    /**
     * Each initializer names a field of R.string directly. Renaming or deleting the underlying
     * string resource makes this class fail to compile, and exposing a new string here means
     * adding both the resource and a matching line.
     */
    public static final int action_hide = R.string.action_hide;
    public static final int action_resend = R.string.action_resend;
    public static final int action_show = R.string.action_show;
    public static final int activity_title_account_vpa_link = R.string.activity_title_account_vpa_link;
    public static final int activity_title_manage_vpa = R.string.activity_title_manage_vpa;
    public static final int activity_title_pending_approvals = R.string.activity_title_pending_approvals;
    public static final int activity_title_request_money = R.string.activity_title_request_money;
    public static final int activity_title_transaction_history = R.string.activity_title_transaction_history;
    public static final int activity_title_transaction_history_detail = R.string.activity_title_transaction_history_detail;
    public static final int add_card_or_account = R.string.add_card_or_account;
    public static final int add_sign_card_or_account = R.string.add_sign_card_or_account;
    /**
     * Treating one of these ids as text yields its number, not the resource text. For example, ""
     * + app_name or String.valueOf(app_name) produces decimal digits. By contrast,
     * TextView.setText(int) and Context.getString(int) look the id up and return the resource's
     * text.
     */
    public static final int app_name = R.string.app_name;
    public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;
    public static final int back_button_exit_message = R.string.back_button_exit_message;
    public static final int bank_upi_set_pin_message = R.string.bank_upi_set_pin_message;
    public static final int body_what_is_an_upi_id = R.string.body_what_is_an_upi_id;
    public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;
    public static final int btn_txt_apply = R.string.btn_txt_apply;
    public static final int btn_txt_raise_dispute = R.string.btn_txt_raise_dispute;
    public static final int cancel = R.string.cancel;
    public static final int change_sim_message = R.string.change_sim_message;
    public static final int character_counter_content_description = R.string.character_counter_content_description;
    public static final int character_counter_pattern = R.string.character_counter_pattern;
    public static final int charges_apply = R.string.charges_apply;
    public static final int check_balance = R.string.check_balance;
    public static final int choose_another_bank = R.string.choose_another_bank;
    public static final int choose_sim = R.string.choose_sim;
    public static final int choose_sim_message = R.string.choose_sim_message;
    /**
     * When the values are not inlined, the JVM runs this class's static initializer at most once,
     * on first active use such as reading one of these fields. It holds the class initialization
     * lock while doing so. Threads that race to read a field for the first time therefore all
     * observe the fully assigned values.
     */
    public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
    public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
    public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
    public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
    public static final int common_google_play_services_install_text = R.string.common_google_play_services_install_text;
    public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
    public static final int common_google_play_services_notification_channel_name = R.string.common_google_play_services_notification_channel_name;
    public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
    public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
    public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
    public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
    public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
    public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
    public static final int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
    public static final int common_open_on_phone = R.string.common_open_on_phone;
    public static final int common_signin_button_text = R.string.common_signin_button_text;
    public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
    /**
     * For a resource whose text contains format specifiers, Context.getString(id, args...) fills
     * them using String.format rules, while getString(id) alone returns the specifiers unexpanded.
     * Nothing in this class records which resources take arguments, so that has to be checked
     * against the resource text itself.
     */
    public static final int componentMessage = R.string.componentMessage;
    public static final int could_not_fetch_bank_accounts = R.string.could_not_fetch_bank_accounts;
    public static final int create_vpa = R.string.create_vpa;
    public static final int date_and_time = R.string.date_and_time;
    public static final int debit_card_handy = R.string.debit_card_handy;
    public static final int deliver_sms = R.string.deliver_sms;
    public static final int deliver_sms_fail = R.string.deliver_sms_fail;
    public static final int deregister_confirmation = R.string.deregister_confirmation;
    public static final int detecting_otp = R.string.detecting_otp;
    public static final int dialog_body_dual_sim_sms_delivery_fail_error = R.string.dialog_body_dual_sim_sms_delivery_fail_error;
    public static final int dialog_body_list_key_fetch_error = R.string.dialog_body_list_key_fetch_error;
    public static final int dialog_body_single_sim_send_sms_fail_error = R.string.dialog_body_single_sim_send_sms_fail_error;
    public static final int dialog_body_single_sim_sms_delivery_fail_error = R.string.dialog_body_single_sim_sms_delivery_fail_error;
    public static final int dialog_btn_ok = R.string.dialog_btn_ok;
    public static final int dialog_negative_btn_dual_sim_change_sim = R.string.dialog_negative_btn_dual_sim_change_sim;
    public static final int dialog_negative_btn_dual_sim_select_sim = R.string.dialog_negative_btn_dual_sim_select_sim;
    public static final int dialog_negative_btn_single_sim_go_back = R.string.dialog_negative_btn_single_sim_go_back;
    public static final int dialog_neutral_btn_add_account = R.string.dialog_neutral_btn_add_account;
    public static final int dialog_neutral_btn_add_card = R.string.dialog_neutral_btn_add_card;
    public static final int dialog_neutral_btn_send_sms_manually = R.string.dialog_neutral_btn_send_sms_manually;
    public static final int dialog_positive_btn_dual_sim_change_bank = R.string.dialog_positive_btn_dual_sim_change_bank;
    public static final int dialog_positive_btn_dual_sim_retry = R.string.dialog_positive_btn_dual_sim_retry;
    public static final int dialog_positive_btn_single_sim_retry = R.string.dialog_positive_btn_single_sim_retry;
    public static final int dialog_title_failure = R.string.dialog_title_failure;
    public static final int dialog_title_no_account_found = R.string.dialog_title_no_account_found;
    public static final int dialog_title_sorry = R.string.dialog_title_sorry;
    public static final int dismiss = R.string.dismiss;
    public static final int donot_go_away_from_screen = R.string.donot_go_away_from_screen;
    public static final int dual_sim_dialog = R.string.dual_sim_dialog;
    public static final int enter_first_name = R.string.enter_first_name;
    public static final int error_msg = R.string.error_msg;
    public static final int error_msg_invalid_soap_request = R.string.error_msg_invalid_soap_request;
    /**
     * Static initializers run in the textual order of the fields. No initializer here reads
     * another field of this class; each reads only R.string. Reordering, inserting or removing
     * lines therefore changes no value held by the remaining fields.
     */
    public static final int f_nav_it_tag_ref_tid = R.string.f_nav_it_tag_ref_tid;
    public static final int f_nav_it_tag_status = R.string.f_nav_it_tag_status;
    public static final int f_nav_it_tag_tid = R.string.f_nav_it_tag_tid;
    public static final int fab_transformation_scrim_behavior = R.string.fab_transformation_scrim_behavior;
    public static final int fab_transformation_sheet_behavior = R.string.fab_transformation_sheet_behavior;
    public static final int first_name_required = R.string.first_name_required;
    public static final int go_back = R.string.go_back;
    public static final int header_what_is_an_upi_id = R.string.header_what_is_an_upi_id;
    public static final int hello_blank_fragment = R.string.hello_blank_fragment;
    public static final int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;
    public static final int hint_card_holder = R.string.hint_card_holder;
    public static final int hint_card_number = R.string.hint_card_number;
    public static final int hint_cvv_code = R.string.hint_cvv_code;
    public static final int hint_expired_date = R.string.hint_expired_date;
    public static final int info = R.string.info;
    public static final int info_pins_dont_match = R.string.info_pins_dont_match;
    public static final int invalid_otp = R.string.invalid_otp;
    public static final int label_Pending = R.string.label_Pending;
    public static final int label_card_holder = R.string.label_card_holder;
    public static final int label_card_number = R.string.label_card_number;
    public static final int label_cvv_code = R.string.label_cvv_code;
    public static final int label_expired_date = R.string.label_expired_date;
    public static final int label_failed = R.string.label_failed;
    public static final int label_no_pending_approvals_available = R.string.label_no_pending_approvals_available;
    public static final int label_secure_submission = R.string.label_secure_submission;
    public static final int label_success = R.string.label_success;
    public static final int last_name_optional = R.string.last_name_optional;
    public static final int last_six_digits = R.string.last_six_digits;
    public static final int make_payment = R.string.make_payment;
    public static final int mob_verified = R.string.mob_verified;
    public static final int mobile_associated_bank = R.string.mobile_associated_bank;
    public static final int mobile_number_association = R.string.mobile_number_association;
    public static final int mobile_number_association_with_bank = R.string.mobile_number_association_with_bank;
    public static final int mobile_verification = R.string.mobile_verification;
    public static final int mobile_verified = R.string.mobile_verified;
    public static final int mobile_verify_fail = R.string.mobile_verify_fail;
    /**
     * The ids come from whatever resource table the build generated, including entries contributed
     * by libraries merged into the app. A field here resolves only if that table still contains
     * the named entry when the app is packaged.
     */
    public static final int mtrl_chip_close_icon_content_description = R.string.mtrl_chip_close_icon_content_description;
    public static final int no = R.string.no;
    public static final int no_accounts_text = R.string.no_accounts_text;
    public static final int no_internet_dialog = R.string.no_internet_dialog;
    public static final int not_right = R.string.not_right;
    public static final int not_the_right_mobile_number = R.string.not_the_right_mobile_number;
    public static final int npci_atm_title = R.string.npci_atm_title;
    public static final int npci_confirm_mpin_title = R.string.npci_confirm_mpin_title;
    public static final int npci_forgot_upi_pin = R.string.npci_forgot_upi_pin;
    public static final int npci_mpin_title = R.string.npci_mpin_title;
    public static final int npci_new_mpin_title = R.string.npci_new_mpin_title;
    public static final int npci_otp_title = R.string.npci_otp_title;
    public static final int npci_set_mpin_title = R.string.npci_set_mpin_title;
    public static final int or_create_a_new_vpa = R.string.or_create_a_new_vpa;
    public static final int password_toggle_content_description = R.string.password_toggle_content_description;
    /**
     * Only string resource ids are mirrored. These fields hold ids for string entries, so
     * resolving them goes through getString or getText like every other field in the class,
     * whatever the text happens to contain.
     */
    public static final int path_password_eye = R.string.path_password_eye;
    public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;
    public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;
    public static final int path_password_strike_through = R.string.path_password_strike_through;
    public static final int permission_message_email = R.string.permission_message_email;
    public static final int pin_set = R.string.pin_set;
    public static final int proceed = R.string.proceed;
    public static final int profile_head = R.string.profile_head;
    public static final int profile_top = R.string.profile_top;
    public static final int ref_id = R.string.ref_id;
    public static final int register = R.string.register;
    public static final int register_account = R.string.register_account;
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int select_another_sim = R.string.select_another_sim;
    public static final int select_email_id = R.string.select_email_id;
    public static final int send_sms = R.string.send_sms;
    public static final int sending_sms = R.string.sending_sms;
    public static final int sent_sms = R.string.sent_sms;
    public static final int set_pin = R.string.set_pin;
    public static final int set_upi_pin = R.string.set_upi_pin;
    public static final int sim_card_error = R.string.sim_card_error;
    public static final int skip_this_step = R.string.skip_this_step;
    public static final int sms_delivered = R.string.sms_delivered;
    public static final int sms_send_fail = R.string.sms_send_fail;
    public static final int sms_sent = R.string.sms_sent;
    public static final int snack_bar_not_the_right_mobile_number_text = R.string.snack_bar_not_the_right_mobile_number_text;
    public static final int snack_bar_select_sim = R.string.snack_bar_select_sim;
    /**
     * Comparing two of these fields with == compares resource ids, not text. Two differently named
     * strings can hold identical text yet have different ids, so equality of ids says nothing
     * about equality of the resolved strings, and vice versa.
     */
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    public static final int tap_here_to_send_sms_manually = R.string.tap_here_to_send_sms_manually;
    public static final int title_action_reset = R.string.title_action_reset;
    public static final int turn_off_airplane = R.string.turn_off_airplane;
    public static final int upi_account_settings = R.string.upi_account_settings;
    public static final int upi_permission_message_email = R.string.upi_permission_message_email;
    public static final int upi_permission_message_location = R.string.upi_permission_message_location;
    public static final int upi_permission_message_send_sms = R.string.upi_permission_message_send_sms;
    public static final int upi_permission_message_sms = R.string.upi_permission_message_sms;
    public static final int upi_permission_title_contacts = R.string.upi_permission_title_contacts;
    public static final int upi_permission_title_location = R.string.upi_permission_title_location;
    public static final int upi_permission_title_sms = R.string.upi_permission_title_sms;
    public static final int upi_pin = R.string.upi_pin;
    public static final int valid_upto = R.string.valid_upto;
    public static final int verify_mobile_message = R.string.verify_mobile_message;
    public static final int vpa_valid_message = R.string.vpa_valid_message;
    public static final int wait_mobile_verify = R.string.wait_mobile_verify;
    public static final int we_create_vpa = R.string.we_create_vpa;
    /**
     * Resource ids can be reassigned whenever resources are added or removed and the app is
     * rebuilt. A value taken from this class should therefore not be written to storage,
     * preferences or a network message and read back by a later build; persisting the resolved
     * text or a stable key of one's own avoids a stored id pointing at a different string.
     */
    public static final int yes = R.string.yes;
}
