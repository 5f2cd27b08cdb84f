package org.elnenor.upi.security.pinactivitycomponent;

import com.vellanix.idfc.DrawableIds;

public final class R {

	/**
	 * Drawable resource identifiers, taken from the application's drawable id holder.
	 */
	public static final class drawable {

		public static int abc_ab_share_pack_mtrl_alpha                          = DrawableIds.abc_ab_share_pack_mtrl_alpha;
		public static int abc_action_bar_item_background_material               = DrawableIds.abc_action_bar_item_background_material;
		public static int abc_btn_borderless_material                           = DrawableIds.abc_btn_borderless_material;
		public static int abc_btn_check_material                                = DrawableIds.abc_btn_check_material;
		public static int abc_btn_check_to_on_mtrl_000                          = DrawableIds.abc_btn_check_to_on_mtrl_000;
		public static int abc_btn_check_to_on_mtrl_015                          = DrawableIds.abc_btn_check_to_on_mtrl_015;
		public static int abc_btn_colored_material                              = DrawableIds.abc_btn_colored_material;
		public static int abc_btn_default_mtrl_shape                            = DrawableIds.abc_btn_default_mtrl_shape;
		public static int abc_btn_radio_material                                = DrawableIds.abc_btn_radio_material;
		public static int abc_btn_radio_to_on_mtrl_000                          = DrawableIds.abc_btn_radio_to_on_mtrl_000;
		public static int abc_btn_radio_to_on_mtrl_015                          = DrawableIds.abc_btn_radio_to_on_mtrl_015;
		public static int abc_btn_switch_to_on_mtrl_00001                       = DrawableIds.abc_btn_switch_to_on_mtrl_00001;
		public static int abc_btn_switch_to_on_mtrl_00012                       = DrawableIds.abc_btn_switch_to_on_mtrl_00012;
		public static int abc_cab_background_internal_bg                        = DrawableIds.abc_cab_background_internal_bg;
		public static int abc_cab_background_top_material                       = DrawableIds.abc_cab_background_top_material;
		public static int abc_cab_background_top_mtrl_alpha                     = DrawableIds.abc_cab_background_top_mtrl_alpha;
		public static int abc_control_background_material                       = DrawableIds.abc_control_background_material;
		public static int abc_dialog_material_background                        = DrawableIds.abc_dialog_material_background;
		public static int abc_edit_text_material                                = DrawableIds.abc_edit_text_material;
		public static int abc_ic_ab_back_material                               = DrawableIds.abc_ic_ab_back_material;
		public static int abc_ic_arrow_drop_right_black_24dp                    = DrawableIds.abc_ic_arrow_drop_right_black_24dp;
		public static int abc_ic_clear_material                                 = DrawableIds.abc_ic_clear_material;
		public static int abc_ic_commit_search_api_mtrl_alpha                   = DrawableIds.abc_ic_commit_search_api_mtrl_alpha;
		public static int abc_ic_go_search_api_material                         = DrawableIds.abc_ic_go_search_api_material;
		public static int abc_ic_menu_copy_mtrl_am_alpha                        = DrawableIds.abc_ic_menu_copy_mtrl_am_alpha;
		public static int abc_ic_menu_cut_mtrl_alpha                            = DrawableIds.abc_ic_menu_cut_mtrl_alpha;
		public static int abc_ic_menu_overflow_material                         = DrawableIds.abc_ic_menu_overflow_material;
		public static int abc_ic_menu_paste_mtrl_am_alpha                       = DrawableIds.abc_ic_menu_paste_mtrl_am_alpha;
		public static int abc_ic_menu_selectall_mtrl_alpha                      = DrawableIds.abc_ic_menu_selectall_mtrl_alpha;
		public static int abc_ic_menu_share_mtrl_alpha                          = DrawableIds.abc_ic_menu_share_mtrl_alpha;
		public static int abc_ic_search_api_material                            = DrawableIds.abc_ic_search_api_material;
		public static int abc_ic_star_black_16dp                            = DrawableIds.abc_ic_star_black_16dp;
		public static int abc_ic_star_black_36dp                            = DrawableIds.abc_ic_star_black_36dp;
		public static int abc_ic_star_black_48dp                            = DrawableIds.abc_ic_star_black_48dp;
		public static int abc_ic_star_half_black_16dp                       = DrawableIds.abc_ic_star_half_black_16dp;
		public static int abc_ic_star_half_black_36dp                       = DrawableIds.abc_ic_star_half_black_36dp;
		public static int abc_ic_star_half_black_48dp                       = DrawableIds.abc_ic_star_half_black_48dp;
		public static int abc_ic_voice_search_api_material                      = DrawableIds.abc_ic_voice_search_api_material;
		public static int abc_item_background_holo_dark                         = DrawableIds.abc_item_background_holo_dark;
		public static int abc_item_background_holo_light                        = DrawableIds.abc_item_background_holo_light;
		public static int abc_list_divider_mtrl_alpha                           = DrawableIds.abc_list_divider_mtrl_alpha;
		public static int abc_list_focused_holo                                 = DrawableIds.abc_list_focused_holo;
		public static int abc_list_longpressed_holo                             = DrawableIds.abc_list_longpressed_holo;
		public static int abc_list_pressed_holo_dark                            = DrawableIds.abc_list_pressed_holo_dark;
		public static int abc_list_pressed_holo_light                           = DrawableIds.abc_list_pressed_holo_light;
		public static int abc_list_selector_background_transition_holo_dark     = DrawableIds.abc_list_selector_background_transition_holo_dark;
		public static int abc_list_selector_background_transition_holo_light    = DrawableIds.abc_list_selector_background_transition_holo_light;
		public static int abc_list_selector_disabled_holo_dark                  = DrawableIds.abc_list_selector_disabled_holo_dark;
		public static int abc_list_selector_disabled_holo_light                 = DrawableIds.abc_list_selector_disabled_holo_light;
		public static int abc_list_selector_holo_dark                           = DrawableIds.abc_list_selector_holo_dark;
		public static int abc_list_selector_holo_light                          = DrawableIds.abc_list_selector_holo_light;
		public static int abc_menu_hardkey_panel_mtrl_mult                      = DrawableIds.abc_menu_hardkey_panel_mtrl_mult;
		public static int abc_popup_background_mtrl_mult                        = DrawableIds.abc_popup_background_mtrl_mult;
		public static int abc_ratingbar_indicator_material                      = DrawableIds.abc_ratingbar_indicator_material;
		public static int abc_ratingbar_material                                = DrawableIds.abc_ratingbar_material;
		public static int abc_ratingbar_small_material                          = DrawableIds.abc_ratingbar_small_material;
		public static int abc_scrubber_control_off_mtrl_alpha                   = DrawableIds.abc_scrubber_control_off_mtrl_alpha;
		public static int abc_scrubber_control_to_pressed_mtrl_000              = DrawableIds.abc_scrubber_control_to_pressed_mtrl_000;
		public static int abc_scrubber_control_to_pressed_mtrl_005              = DrawableIds.abc_scrubber_control_to_pressed_mtrl_005;
		public static int abc_scrubber_primary_mtrl_alpha                       = DrawableIds.abc_scrubber_primary_mtrl_alpha;
		public static int abc_scrubber_track_mtrl_alpha                         = DrawableIds.abc_scrubber_track_mtrl_alpha;
		public static int abc_seekbar_thumb_material                            = DrawableIds.abc_seekbar_thumb_material;
		public static int abc_seekbar_tick_mark_material                        = DrawableIds.abc_seekbar_tick_mark_material;
		public static int abc_seekbar_track_material                            = DrawableIds.abc_seekbar_track_material;
		public static int abc_spinner_mtrl_am_alpha                             = DrawableIds.abc_spinner_mtrl_am_alpha;
		public static int abc_spinner_textfield_background_material             = DrawableIds.abc_spinner_textfield_background_material;
		public static int abc_switch_thumb_material                             = DrawableIds.abc_switch_thumb_material;
		public static int abc_switch_track_mtrl_alpha                           = DrawableIds.abc_switch_track_mtrl_alpha;
		public static int abc_tab_indicator_material                            = DrawableIds.abc_tab_indicator_material;
		public static int abc_tab_indicator_mtrl_alpha                          = DrawableIds.abc_tab_indicator_mtrl_alpha;
		public static int abc_text_cursor_material                              = DrawableIds.abc_text_cursor_material;
		public static int abc_text_select_handle_left_mtrl_dark             = DrawableIds.abc_text_select_handle_left_mtrl_dark;
		public static int abc_text_select_handle_left_mtrl_light            = DrawableIds.abc_text_select_handle_left_mtrl_light;
		public static int abc_text_select_handle_middle_mtrl_dark           = DrawableIds.abc_text_select_handle_middle_mtrl_dark;
		public static int abc_text_select_handle_middle_mtrl_light          = DrawableIds.abc_text_select_handle_middle_mtrl_light;
		public static int abc_text_select_handle_right_mtrl_dark            = DrawableIds.abc_text_select_handle_right_mtrl_dark;
		public static int abc_text_select_handle_right_mtrl_light           = DrawableIds.abc_text_select_handle_right_mtrl_light;
		public static int abc_textfield_activated_mtrl_alpha                    = DrawableIds.abc_textfield_activated_mtrl_alpha;
		public static int abc_textfield_default_mtrl_alpha                      = DrawableIds.abc_textfield_default_mtrl_alpha;
		public static int abc_textfield_search_activated_mtrl_alpha             = DrawableIds.abc_textfield_search_activated_mtrl_alpha;
		public static int abc_textfield_search_default_mtrl_alpha               = DrawableIds.abc_textfield_search_default_mtrl_alpha;
		public static int abc_textfield_search_material                         = DrawableIds.abc_textfield_search_material;
		public static int abc_vector_test                                       = DrawableIds.abc_vector_test;

		public static int component_submit_button                               = DrawableIds.component_submit_button;
		public static int fragment_transparent_divider                          = DrawableIds.fragment_transparent_divider;
		public static int ic_action_backspace                                   = DrawableIds.ic_action_backspace;
		public static int ic_action_reload                                      = DrawableIds.ic_action_reload;
		public static int ic_action_submit                                      = DrawableIds.ic_action_submit;
		public static int ic_error                                              = DrawableIds.ic_error;
		public static int ic_keyboard_arrow_down                                = DrawableIds.ic_keyboard_arrow_down;
		public static int ic_tick_ok                                            = DrawableIds.ic_tick_ok;
		public static int ic_upi_npci_logo                                      = DrawableIds.ic_upi_npci_logo;
		public static int ic_visibility_off                                     = DrawableIds.ic_visibility_off;
		public static int ic_visibility_on                                      = DrawableIds.ic_visibility_on;

		public static int notification_action_background                        = DrawableIds.notification_action_background;
		public static int notification_bg                                       = DrawableIds.notification_bg;
		public static int notification_bg_low                                   = DrawableIds.notification_bg_low;
		public static int notification_bg_low_normal                            = DrawableIds.notification_bg_low_normal;
		public static int notification_bg_low_pressed                           = DrawableIds.notification_bg_low_pressed;
		public static int notification_bg_normal                                = DrawableIds.notification_bg_normal;
		public static int notification_bg_normal_pressed                        = DrawableIds.notification_bg_normal_pressed;
		public static int notification_icon_background                          = DrawableIds.notification_icon_background;
		public static int notification_template_icon_bg                         = DrawableIds.notification_template_icon_bg;
		public static int notification_template_icon_low_bg                     = DrawableIds.notification_template_icon_low_bg;
		public static int notification_tile_bg                                  = DrawableIds.notification_tile_bg;
		public static int notify_panel_notification_icon_bg                     = DrawableIds.notify_panel_notification_icon_bg;
		public static int stroked_rectangle_bg                                  = DrawableIds.stroked_rectangle_bg;
		public static int tooltip_frame_dark                                    = DrawableIds.tooltip_frame_dark;
		public static int tooltip_frame_light                                   = DrawableIds.tooltip_frame_light;
		public static int transaction_details_bar_bg                            = DrawableIds.transaction_details_bar_bg;
		public static int transaction_details_root_bg                           = DrawableIds.transaction_details_root_bg;
	}
}
