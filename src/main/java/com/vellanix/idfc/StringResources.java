package com.vellanix.idfc;

/**
 * Wrapper for string resources.
 */
public final class StringResources {
    public static final int abc_action_bar_home_description = 2131755057;
    public static final int abc_action_bar_up_description = 2131755058;
    public static final int abc_action_menu_overflow_description = 2131755059;
    public static final int abc_action_mode_done = 2131755060;
    public static final int abc_activity_chooser_view_see_all = 2131755061;
    public static final int abc_activitychooserview_choose_application = 2131755062;
    public static final int abc_capital_off = 2131755063;
    public static final int abc_capital_on = 2131755064;
    public static final int abc_font_family_body_1_material = 2131755065;
    public static final int abc_font_family_body_2_material = 2131755066;
    public static final int abc_font_family_button_material = 2131755067;
    public static final int abc_font_family_caption_material = 2131755068;
    public static final int abc_font_family_display_1_material = 2131755069;
    public static final int abc_font_family_display_2_material = 2131755070;
    public static final int abc_font_family_display_3_material = 2131755071;
    public static final int abc_font_family_display_4_material = 2131755072;
    public static final int abc_font_family_headline_material = 2131755073;
    public static final int abc_font_family_menu_material = 2131755074;
    public static final int abc_font_family_subhead_material = 2131755075;
    public static final int abc_font_family_title_material = 2131755076;
    public static final int abc_search_hint = 2131755087;
    public static final int abc_searchview_description_clear = 2131755088;
    public static final int abc_searchview_description_query = 2131755089;
    public static final int abc_searchview_description_search = 2131755090;
    public static final int abc_searchview_description_submit = 2131755091;
    public static final int abc_searchview_description_voice = 2131755092;
    public static final int abc_shareactionprovider_share_with = 2131755093;
    public static final int abc_shareactionprovider_share_with_application = 2131755094;
    public static final int abc_toolbar_collapse_description = 2131755095;
    public static final int action_hide = 2131755106;
    public static final int action_resend = 2131755107;
    public static final int action_show = 2131755110;
    public static final int app_name = 2131755129;
    public static final int back_button_exit_message = 2131755132;
    public static final int componentMessage = 2131755235;
    public static final int detecting_otp = 2131755280;
    public static final int dismiss = 2131755333;
    public static final int error_msg = 2131755366;
    public static final int go_back = 2131755482;
    public static final int info = 2131755513;
    public static final int info_pins_dont_match = 2131755514;
    public static final int invalid_otp = 2131755528;
    public static final int not_right = 2131755652;
    public static final int npci_atm_title = 2131755655;
    public static final int npci_confirm_mpin_title = 2131755656;
    public static final int npci_forgot_upi_pin = 2131755657;
    public static final int npci_mpin_title = 2131755658;
    public static final int npci_new_mpin_title = 2131755659;
    public static final int npci_otp_title = 2131755660;
    public static final int npci_set_mpin_title = 2131755661;
    public static final int ref_id = 2131755750;
    public static final int search_menu_title = 2131755773;
    public static final int status_bar_notification_info_overflow = 2131755824;
}
