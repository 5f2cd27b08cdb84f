/*
 * Holds integer ids for color resources, one public static final int per name, for other code to
 * pass wherever a color id is expected. Most fields carry their value in the declaration, which
 * makes them compile-time constants that the Java compiler copies into every class that reads
 * them. Six fields are blank finals filled in by the trailing static block, so code reads them
 * from this class at run time, and the first such read triggers class initialization. The class
 * has no methods and no mutable state. Across both kinds, the values rise strictly in declaration
 * order, so no two names share an id.
 */
package com.jaldelor.upilibrary;

/**
 * Resource ids of the library's colors.
 */
public final class ColorResources {
    /**
     * First and smallest id in the table. Because the field is a constant variable, a class that
     * reads it keeps the literal 2131099651 in its own bytecode. A change to the value here
     * therefore reaches that class only after it is recompiled as well.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099651;
    public static final int abc_background_cache_hint_selector_material_light = 2131099652;
    public static final int abc_btn_colored_borderless_text_material = 2131099653;
    public static final int abc_btn_colored_text_material = 2131099654;
    public static final int abc_color_highlight_material = 2131099655;
    /**
     * The dark and light variants here sit on adjacent ids, 2131099656 and 2131099657. The same
     * holds for many other _dark/_light pairs in the table, but code should still use each name
     * rather than adding one to the other.
     */
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_input_method_navigation_guard = 2131099658;
    public static final int abc_primary_text_disable_only_material_dark = 2131099659;
    public static final int abc_primary_text_disable_only_material_light = 2131099660;
    public static final int abc_primary_text_material_dark = 2131099661;
    public static final int abc_primary_text_material_light = 2131099662;
    public static final int abc_search_url_text = 2131099663;
    public static final int abc_search_url_text_normal = 2131099664;
    public static final int abc_search_url_text_pressed = 2131099665;
    public static final int abc_search_url_text_selected = 2131099666;
    public static final int abc_secondary_text_material_dark = 2131099667;
    public static final int abc_secondary_text_material_light = 2131099668;
    public static final int abc_tint_btn_checkable = 2131099669;
    public static final int abc_tint_default = 2131099670;
    public static final int abc_tint_edittext = 2131099671;
    public static final int abc_tint_seek_thumb = 2131099672;
    public static final int abc_tint_spinner = 2131099673;
    public static final int abc_tint_switch_track = 2131099674;
    public static final int accent_material_dark = 2131099675;
    public static final int accent_material_light = 2131099676;
    /**
     * Adjacency is not a rule of the table. accent_material_light is 2131099676, and the next id
     * is 2131099680, a step of four. Deriving one id from another by an offset would therefore
     * land on a value that no field here names.
     */
    public static final int background_floating_material_dark = 2131099680;
    public static final int background_floating_material_light = 2131099681;
    public static final int background_material_dark = 2131099683;
    public static final int background_material_light = 2131099684;
    /**
     * Each entry with an inline value, like this one, can serve as a case label in a switch or as
     * an annotation element value. The blank finals set in the static block cannot.
     */
    public static final int black_translucent = 2131099686;
    public static final int black_translucent_90 = 2131099687;
    public static final int blue = 2131099688;
    public static final int blue_transparent = 2131099691;
    public static final int bright_foreground_disabled_material_dark = 2131099694;
    public static final int bright_foreground_disabled_material_light = 2131099695;
    public static final int bright_foreground_inverse_material_dark = 2131099696;
    public static final int bright_foreground_inverse_material_light = 2131099697;
    public static final int bright_foreground_material_dark = 2131099698;
    public static final int bright_foreground_material_light = 2131099699;
    public static final int button_material_dark = 2131099702;
    public static final int button_material_light = 2131099703;
    public static final int cardview_dark_background = 2131099704;
    public static final int cardview_light_background = 2131099705;
    public static final int cardview_shadow_end_color = 2131099706;
    public static final int cardview_shadow_start_color = 2131099707;
    /**
     * A blank final, so the static block must assign it exactly once; dropping that assignment, or
     * adding a second one, is a compile error. Its value, 2131099708, falls between
     * cardview_shadow_start_color (2131099707) and colorFillHint (2131099717), so ascending order
     * holds even though the value is set further down.
     */
    public static final int colorAccent;
    public static final int colorFillHint = 2131099717;
    public static final int colorHintText = 2131099718;
    /**
     * colorPrimary and colorPrimaryDark get 2131099719 and 2131099722 from the static block. Since
     * they are not constant variables, they cannot be switch case labels, unlike their neighbours
     * colorHintText and colorSecondaryText.
     */
    public static final int colorPrimary;
    public static final int colorPrimaryDark;
    public static final int colorSecondaryText = 2131099723;
    public static final int colorText = 2131099724;
    /**
     * colorTitleText, set to 2131099725 below, is fetched from this class on each access. A reader
     * therefore picks up a changed value without being recompiled. Readers of the inline colorText
     * just above do not.
     */
    public static final int colorTitleText;
    public static final int common_google_signin_btn_text_dark = 2131099733;
    public static final int common_google_signin_btn_text_dark_default = 2131099734;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099735;
    public static final int common_google_signin_btn_text_dark_focused = 2131099736;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099737;
    public static final int common_google_signin_btn_text_light = 2131099738;
    public static final int common_google_signin_btn_text_light_default = 2131099739;
    public static final int common_google_signin_btn_text_light_disabled = 2131099740;
    public static final int common_google_signin_btn_text_light_focused = 2131099741;
    public static final int common_google_signin_btn_text_light_pressed = 2131099742;
    public static final int common_google_signin_btn_tint = 2131099743;
    public static final int dark_blue = 2131099745;
    public static final int dark_gray = 2131099746;
    public static final int design_bottom_navigation_shadow_color = 2131099759;
    public static final int design_default_color_primary = 2131099760;
    public static final int design_default_color_primary_dark = 2131099761;
    public static final int design_error = 2131099762;
    public static final int design_fab_shadow_end_color = 2131099763;
    public static final int design_fab_shadow_mid_color = 2131099764;
    public static final int design_fab_shadow_start_color = 2131099765;
    public static final int design_fab_stroke_end_inner_color = 2131099766;
    public static final int design_fab_stroke_end_outer_color = 2131099767;
    public static final int design_fab_stroke_top_inner_color = 2131099768;
    public static final int design_fab_stroke_top_outer_color = 2131099769;
    public static final int design_snackbar_background_color = 2131099770;
    public static final int design_tint_password_toggle = 2131099771;
    public static final int dim_foreground_disabled_material_dark = 2131099772;
    public static final int dim_foreground_disabled_material_light = 2131099773;
    public static final int dim_foreground_material_dark = 2131099774;
    public static final int dim_foreground_material_light = 2131099775;
    /**
     * errorText (2131099779) and upiErrorText (2131100177) are distinct fields with distinct ids.
     * Only errorText is assigned in the static block, so reading it, unlike reading upiErrorText,
     * initializes this class.
     */
    public static final int errorText;
    public static final int error_color_material = 2131099780;
    public static final int error_color_material_dark = 2131099781;
    public static final int error_color_material_light = 2131099782;
    public static final int foreground_material_dark = 2131099788;
    public static final int foreground_material_light = 2131099789;
    public static final int form_item_input_colors_black = 2131099790;
    public static final int form_item_input_colors_transparent = 2131099791;
    public static final int green_transparent = 2131099792;
    public static final int highlighted_text_material_dark = 2131099794;
    public static final int highlighted_text_material_light = 2131099795;
    public static final int lending_accent_type = 2131099798;
    public static final int light_blue = 2131099801;
    public static final int light_gray = 2131099802;
    /**
     * Ids jump here from light_gray at 2131099802 to 2131099848, a step of 46. The table is sparse
     * rather than contiguous.
     */
    public static final int material_blue_grey_800 = 2131099848;
    public static final int material_blue_grey_900 = 2131099849;
    public static final int material_blue_grey_950 = 2131099850;
    public static final int material_deep_teal_200 = 2131099903;
    public static final int material_deep_teal_500 = 2131099904;
    public static final int material_grey_100 = 2131099919;
    public static final int material_grey_300 = 2131099921;
    public static final int material_grey_50 = 2131099923;
    public static final int material_grey_600 = 2131099925;
    public static final int material_grey_800 = 2131099927;
    public static final int material_grey_850 = 2131099928;
    public static final int material_grey_900 = 2131099929;
    /**
     * 2131100078 follows material_grey_900 at 2131099929, a jump of 149. It starts a run of
     * consecutive ids that continues through npci_text_tertiary_dark at 2131100116.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100078;
    public static final int mtrl_bottom_nav_item_tint = 2131100079;
    public static final int mtrl_btn_bg_color_disabled = 2131100080;
    public static final int mtrl_btn_bg_color_selector = 2131100081;
    public static final int mtrl_btn_ripple_color = 2131100082;
    public static final int mtrl_btn_stroke_color_selector = 2131100083;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100084;
    public static final int mtrl_btn_text_color_disabled = 2131100085;
    public static final int mtrl_btn_text_color_selector = 2131100086;
    public static final int mtrl_btn_transparent_bg_color = 2131100087;
    public static final int mtrl_chip_background_color = 2131100088;
    public static final int mtrl_chip_close_icon_tint = 2131100089;
    public static final int mtrl_chip_ripple_color = 2131100090;
    public static final int mtrl_chip_text_color = 2131100091;
    public static final int mtrl_fab_ripple_color = 2131100092;
    public static final int mtrl_scrim_color = 2131100093;
    public static final int mtrl_tabs_colored_ripple_color = 2131100094;
    public static final int mtrl_tabs_icon_color_selector = 2131100095;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100096;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100097;
    public static final int mtrl_tabs_ripple_color = 2131100098;
    public static final int mtrl_text_btn_text_color_selector = 2131100099;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100100;
    public static final int mtrl_textinput_disabled_color = 2131100101;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100102;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100103;
    public static final int notification_action_color_filter = 2131100104;
    public static final int notification_icon_bg_color = 2131100105;
    public static final int notification_material_background_media_default_color = 2131100106;
    /**
     * The npci_ entries occupy consecutive ids from 2131100107 to 2131100116, one per declaration.
     * Code should still refer to each by name, not by its position in this run.
     */
    public static final int npci_key_digit_color = 2131100107;
    public static final int npci_key_digit_color_dark = 2131100108;
    public static final int npci_keypad_bg_color = 2131100109;
    public static final int npci_shadow_color = 2131100110;
    public static final int npci_text_disabled_light = 2131100111;
    public static final int npci_text_primary_dark = 2131100112;
    public static final int npci_text_primary_light = 2131100113;
    public static final int npci_text_secondary_dark = 2131100114;
    public static final int npci_text_secondary_light = 2131100115;
    public static final int npci_text_tertiary_dark = 2131100116;
    public static final int pink_transparent = 2131100127;
    public static final int primary_dark_material_dark = 2131100128;
    public static final int primary_dark_material_light = 2131100129;
    public static final int primary_material_dark = 2131100130;
    public static final int primary_material_light = 2131100131;
    public static final int primary_text_default_material_dark = 2131100132;
    public static final int primary_text_default_material_light = 2131100133;
    public static final int primary_text_disabled_material_dark = 2131100134;
    public static final int primary_text_disabled_material_light = 2131100135;
    public static final int progressBackgroundColorDark = 2131100136;
    public static final int progressBackgroundColorLight = 2131100137;
    public static final int purple_transparent = 2131100138;
    /**
     * The last blank final in the class. Its value, 2131100140, sits between purple_transparent
     * (2131100138) and red_transparent (2131100141), keeping the ascending order.
     */
    public static final int red;
    public static final int red_transparent = 2131100141;
    public static final int ripple_material_dark = 2131100142;
    public static final int ripple_material_light = 2131100143;
    public static final int secondary_text_default_material_dark = 2131100145;
    public static final int secondary_text_default_material_light = 2131100146;
    public static final int secondary_text_disabled_material_dark = 2131100147;
    public static final int secondary_text_disabled_material_light = 2131100148;
    public static final int switch_thumb_disabled_material_dark = 2131100155;
    public static final int switch_thumb_disabled_material_light = 2131100156;
    public static final int switch_thumb_material_dark = 2131100157;
    public static final int switch_thumb_material_light = 2131100158;
    public static final int switch_thumb_normal_material_dark = 2131100159;
    public static final int switch_thumb_normal_material_light = 2131100160;
    /**
     * An inline constant at 2131100162, two above progressBackgroundColorLight and
     * purple_transparent's neighbourhood. As with every inline entry, its value is baked into
     * readers at their compile time.
     */
    public static final int textColorMedium = 2131100162;
    public static final int tooltip_background_dark = 2131100170;
    public static final int tooltip_background_light = 2131100171;
    public static final int translucent_white = 2131100172;
    public static final int trueWhite = 2131100176;
    public static final int upiErrorText = 2131100177;
    public static final int white = 2131100186;
    public static final int window_background = 2131100188;
    public static final int window_background_black = 2131100189;
    /**
     * Largest id in the table. Every value here, including the six set in the static block, lies
     * from 2131099651 to 2131100190. That range is well below Integer.MAX_VALUE (2147483647) and
     * does not overlap the ids in DrawableResources.
     */
    public static final int window_background_dark = 2131100190;

    static {
        // Runs once, when the class is first initialized, for example on the first read of
        // colorAccent or red. Reading only inline constants such as white never runs it, because
        // those reads resolve to literals in the reader's own code.
        colorAccent = 2131099708;
        colorPrimary = 2131099719;
        colorPrimaryDark = 2131099722;
        colorTitleText = 2131099725;
        errorText = 2131099779;
        // The six assignments read no other field, so their order among themselves does not
        // matter. Each one must stay, because each blank final above needs a definite value by the
        // end of this block.
        red = 2131100140;
    }
}
