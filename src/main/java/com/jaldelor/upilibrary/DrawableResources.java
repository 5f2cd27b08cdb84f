/*
 * Holds integer ids for drawable resources, one public static final int per name, for use wherever
 * a drawable id is expected. Most entries are initialized inline, so the Java compiler treats them
 * as compile-time constants and copies their literals into the classes that use them. Sixteen
 * entries are blank finals given values by the static block at the end. Those are looked up in
 * this class at run time, and the first such lookup runs class initialization. The values increase
 * strictly from top to bottom, covering 2131230726 to 2131231736 with no duplicates.
 */
package com.jaldelor.upilibrary;

/**
 * Resource ids of the library's drawables.
 */

public final class DrawableResources {
    /**
     * Smallest id here. Because the field is a constant variable, callers hold their own copy of
     * 2131230726. Editing the value therefore affects them only after they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    /**
     * The radio, switch and scrubber entries around here take consecutive ids, for example
     * 2131230735 and 2131230736. Nothing enforces this spacing, so each should be looked up by
     * name.
     */
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    /**
     * After abc_vector_test at 2131230809, the next id is 2131230821, a gap of twelve. A computed
     * offset from one field is therefore not a way to reach another.
     */
    public static final int authentification_required_icon = 2131230821;
    public static final int avd_hide_password = 2131230822;
    public static final int avd_show_password = 2131230823;
    /**
     * 2131231015 comes 192 above avd_show_password (2131230823), the widest step near the start of
     * the table.
     */
    public static final int bank_idfc = 2131231015;
    public static final int blue_gradient = 2131231189;
    public static final int border = 2131231190;
    public static final int btn_edit = 2131231211;
    public static final int btn_rec_border = 2131231215;
    public static final int card_disable_background = 2131231231;
    public static final int card_gradient = 2131231232;
    public static final int common_full_open_on_phone = 2131231248;
    /**
     * The eighteen common_google_signin_btn_ entries run on consecutive ids from 2131231249 to
     * 2131231266 in declaration order.
     */
    public static final int common_google_signin_btn_icon_dark = 2131231249;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231250;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231251;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231252;
    public static final int common_google_signin_btn_icon_disabled = 2131231253;
    public static final int common_google_signin_btn_icon_light = 2131231254;
    public static final int common_google_signin_btn_icon_light_focused = 2131231255;
    public static final int common_google_signin_btn_icon_light_normal = 2131231256;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231257;
    public static final int common_google_signin_btn_text_dark = 2131231258;
    public static final int common_google_signin_btn_text_dark_focused = 2131231259;
    public static final int common_google_signin_btn_text_dark_normal = 2131231260;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231261;
    public static final int common_google_signin_btn_text_disabled = 2131231262;
    public static final int common_google_signin_btn_text_light = 2131231263;
    public static final int common_google_signin_btn_text_light_focused = 2131231264;
    public static final int common_google_signin_btn_text_light_normal = 2131231265;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231266;
    public static final int component_submit_button = 2131231267;
    public static final int custom_progressbar = 2131231275;
    public static final int design_bottom_navigation_item_background = 2131231285;
    public static final int design_fab_background = 2131231286;
    public static final int design_ic_visibility = 2131231287;
    public static final int design_ic_visibility_off = 2131231288;
    public static final int design_password_eye = 2131231289;
    public static final int design_snackbar_background = 2131231290;
    /**
     * A blank final, assigned 2131231305 in the static block. That value falls between
     * design_snackbar_background (2131231290) and filter_normal (2131231317). The class fails to
     * compile if that assignment is removed or duplicated.
     */
    public static final int error;
    public static final int filter_normal = 2131231317;
    public static final int fragment_transparent_divider = 2131231323;
    public static final int googleg_disabled_color_18 = 2131231326;
    public static final int googleg_standard_color_18 = 2131231327;
    public static final int ic_action_backspace = 2131231337;
    public static final int ic_action_reload = 2131231347;
    public static final int ic_action_submit = 2131231350;
    public static final int ic_action_trash = 2131231351;
    public static final int ic_close_gray_24dp = 2131231365;
    /**
     * ic_done (2131231370) and ic_failed (2131231375) are blank finals surrounding the inline
     * constant ic_error (2131231373). Only ic_error can appear as a switch case label or an
     * annotation value.
     */
    public static final int ic_done;
    public static final int ic_error = 2131231373;
    public static final int ic_failed;
    public static final int ic_help_translucent_24dp = 2131231378;
    public static final int ic_keyboard_arrow_down = 2131231379;
    public static final int ic_lock_translucent_24dp = 2131231382;
    public static final int ic_mtrl_chip_checked_black = 2131231387;
    public static final int ic_mtrl_chip_checked_circle = 2131231388;
    public static final int ic_mtrl_chip_close_circle = 2131231389;
    public static final int ic_plus_white_24dp = 2131231392;
    public static final int ic_reset_blue_24dp = 2131231395;
    /**
     * Assigned 2131231402 in the static block, while ic_sim_unselected_old and
     * ic_sim_unselected_oldest below hold inline constants 2131231403 and 2131231404. A change to
     * this field's value reaches readers without recompiling them. A change to the other two does
     * not.
     */
    public static final int ic_sim_unselected;
    public static final int ic_sim_unselected_old = 2131231403;
    public static final int ic_sim_unselected_oldest = 2131231404;
    /**
     * ic_star (2131231406) and ic_up (2131231415) are blank finals. ic_tick_ok, ic_toggle_start
     * and ic_upi_npci_logo around them are inline constants.
     */
    public static final int ic_star;
    public static final int ic_tick_ok = 2131231412;
    public static final int ic_toggle_start = 2131231413;
    public static final int ic_up;
    public static final int ic_upi_npci_logo = 2131231416;
    public static final int ic_visibility_off = 2131231417;
    public static final int ic_visibility_on = 2131231418;
    public static final int icn_greycircle = 2131231441;
    /**
     * icn_info (2131231446) and icon_pending_tick (2131231505) are declared next to each other but
     * lie 59 ids apart.
     */
    public static final int icn_info;
    public static final int icon_pending_tick;
    public static final int idfc_powered = 2131231507;
    public static final int lending_new_full_btn = 2131231521;
    public static final int mtrl_snackbar_background = 2131231563;
    public static final int mtrl_tabs_default_indicator = 2131231564;
    public static final int navigation_empty_icon = 2131231566;
    public static final int notification_action_background = 2131231568;
    public static final int notification_bg = 2131231569;
    public static final int notification_bg_low = 2131231570;
    public static final int notification_bg_low_normal = 2131231571;
    public static final int notification_bg_low_pressed = 2131231572;
    public static final int notification_bg_normal = 2131231573;
    public static final int notification_bg_normal_pressed = 2131231574;
    public static final int notification_icon_background = 2131231575;
    public static final int notification_template_icon_bg = 2131231576;
    public static final int notification_template_icon_low_bg = 2131231577;
    public static final int notification_tile_bg = 2131231578;
    public static final int notify_panel_notification_icon_bg = 2131231579;
    /**
     * This group mixes both kinds of field. Eight of its nine fields take values from the static
     * block, running 2131231590 to 2131231600. permission_icon, at 2131231595, is an inline
     * constant placed between permission_external_store (2131231594) and permission_location
     * (2131231596).
     */
    public static final int permission_call;
    public static final int permission_camera;
    public static final int permission_contact;
    /**
     * Set to 2131231594, one past the 2131231592 of permission_contact plus one skipped value.
     * Consecutive names here are therefore not always consecutive ids.
     */
    public static final int permission_external_store;
    public static final int permission_icon = 2131231595;
    public static final int permission_location;
    public static final int permission_phone;
    public static final int permission_record;
    /**
     * Set to 2131231600, two above permission_record (2131231598). It is the last of the sixteen
     * blank finals by value.
     */
    public static final int permission_sms;
    public static final int receive_money = 2131231618;
    public static final int scv_dialog = 2131231635;
    public static final int shape_popup = 2131231663;
    public static final int stroked_rectangle_bg = 2131231670;
    public static final int tooltip_frame_dark = 2131231677;
    public static final int tooltip_frame_light = 2131231678;
    public static final int transaction_details_bar_bg = 2131231683;
    public static final int transaction_details_root_bg = 2131231684;
    /**
     * Largest id in the class. All values from 2131230726 to 2131231736 fit comfortably in a
     * positive int, and none coincide with the color ids in ColorResources.
     */
    public static final int white_gradient = 2131231736;

    static {
        // Runs once, on class initialization, which a first read of any of the sixteen blank
        // finals triggers. Reads of inline constants alone never cause it to run.
        error = 2131231305;
        ic_done = 2131231370;
        ic_failed = 2131231375;
        ic_sim_unselected = 2131231402;
        ic_star = 2131231406;
        ic_up = 2131231415;
        icn_info = 2131231446;
        icon_pending_tick = 2131231505;
        permission_call = 2131231590;
        permission_camera = 2131231591;
        permission_contact = 2131231592;
        permission_external_store = 2131231594;
        permission_location = 2131231596;
        permission_phone = 2131231597;
        permission_record = 2131231598;
        // No assignment here depends on another, so the block's order does not matter. Removing
        // any line leaves its field without a definite value, which the compiler rejects.
        permission_sms = 2131231600;
    }
}
