package com.vellanix.idfc;

/**
 * Holds drawable resource IDs as compile-time int constants; the class has no state and no
 * behaviour. Each value must equal the ID that the packaged resource table gives the drawable of
 * the same name. A mismatch makes a lookup such as getDrawable return a different image or throw
 * Resources.NotFoundException.
 */
public final class DrawableIds {
    /**
     * IDs use the 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit entry index. Here
     * 0x7f080006 splits into package 0x7f, type 0x08 and entry 0x0006. Every constant in this
     * class shares the 0x7f08 prefix, so a value with another prefix would name a resource of a
     * different type.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    /**
     * These are constant expressions, so javac copies each value into every class that reads it,
     * and they can serve as switch case labels. Changing a value here does not reach callers that
     * are already compiled until those callers are rebuilt.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
    public static final int abc_cab_background_internal_bg = 0x7f080013;
    public static final int abc_cab_background_top_material = 0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
    public static final int abc_control_background_material = 0x7f080016;
    public static final int abc_dialog_material_background = 0x7f080017;
    public static final int abc_edit_text_material = 0x7f080018;
    public static final int abc_ic_ab_back_material = 0x7f080019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
    public static final int abc_ic_clear_material = 0x7f08001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
    public static final int abc_ic_go_search_api_material = 0x7f08001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_search_api_material = 0x7f080024;
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    public static final int abc_item_background_holo_light = 0x7f08002d;
    /**
     * The entry index jumps from 0x002d to 0x002f, so this list does not name every drawable in
     * the table. A skipped index belongs to an entry not listed here and must not be reused for a
     * new constant.
     */
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
    public static final int abc_list_focused_holo = 0x7f080030;
    public static final int abc_list_longpressed_holo = 0x7f080031;
    public static final int abc_list_pressed_holo_dark = 0x7f080032;
    public static final int abc_list_pressed_holo_light = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
    public static final int abc_list_selector_holo_dark = 0x7f080038;
    public static final int abc_list_selector_holo_light = 0x7f080039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
    public static final int abc_ratingbar_indicator_material = 0x7f08003c;
    public static final int abc_ratingbar_material = 0x7f08003d;
    public static final int abc_ratingbar_small_material = 0x7f08003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
    public static final int abc_seekbar_thumb_material = 0x7f080044;
    public static final int abc_seekbar_tick_mark_material = 0x7f080045;
    public static final int abc_seekbar_track_material = 0x7f080046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
    public static final int abc_spinner_textfield_background_material = 0x7f080048;
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    public static final int abc_text_cursor_material = 0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_material = 0x7f080058;
    public static final int abc_vector_test = 0x7f080059;
    /**
     * From here the indices jump by hundreds, for example from 0x0059 to 0x0223, again because
     * only part of the table is listed. No value is derived from its position in this file, so
     * inserting or removing a line leaves every other constant unchanged.
     */
    public static final int component_submit_button = 0x7f080223;
    public static final int fragment_transparent_divider = 0x7f08025b;
    public static final int ic_action_backspace = 0x7f080269;
    public static final int ic_action_reload = 0x7f080273;
    public static final int ic_action_submit = 0x7f080276;
    public static final int ic_error = 0x7f08028d;
    public static final int ic_keyboard_arrow_down = 0x7f080293;
    public static final int ic_tick_ok = 0x7f0802b4;
    public static final int ic_upi_npci_logo = 0x7f0802b8;
    public static final int ic_visibility_off = 0x7f0802b9;
    public static final int ic_visibility_on = 0x7f0802ba;
    public static final int notification_action_background = 0x7f080350;
    public static final int notification_bg = 0x7f080351;
    public static final int notification_bg_low = 0x7f080352;
    public static final int notification_bg_low_normal = 0x7f080353;
    public static final int notification_bg_low_pressed = 0x7f080354;
    public static final int notification_bg_normal = 0x7f080355;
    public static final int notification_bg_normal_pressed = 0x7f080356;
    public static final int notification_icon_background = 0x7f080357;
    public static final int notification_template_icon_bg = 0x7f080358;
    public static final int notification_template_icon_low_bg = 0x7f080359;
    public static final int notification_tile_bg = 0x7f08035a;
    public static final int notify_panel_notification_icon_bg = 0x7f08035b;
    public static final int stroked_rectangle_bg = 0x7f0803b6;
    public static final int tooltip_frame_dark = 0x7f0803bd;
    public static final int tooltip_frame_light = 0x7f0803be;
    public static final int transaction_details_bar_bg = 0x7f0803c3;
    public static final int transaction_details_root_bg = 0x7f0803c4;
}
