/*
 * Maps color names to fixed int identifiers: 98 public static final constants and nothing else,
 * with no methods or shared state. Every value has the upper half 0x7f06. The low 16 bits rise
 * strictly down the file, in the same order as the names sort as strings, so a name's place in the
 * list and its number agree. Each field is a compile-time constant, so javac copies its value into
 * any class that reads it. A changed value here reaches those callers only after they are
 * recompiled.
 */
package com.vellanix.idfc;

/**
 * Final, and it holds only static constants, so the class acts as a namespace for the ids rather
 * than an object anything keeps state in.
 */
public final class ColorIds {

    /**
     * The low 16 bits are 3 here, since 0x7f060003 & 0xFFFF is 3. The full value in decimal is
     * 2131099651, positive because the top bit of 0x7f is clear.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;
    /**
     * Every name that exists with both a _dark and a _light suffix sits on two consecutive values
     * with dark first, here 0x...03 and 0x...04. A new pair keeps that layout only if both numbers
     * are assigned together.
     */
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060005;
    public static final int abc_btn_colored_text_material = 0x7f060006;
    public static final int abc_color_highlight_material = 0x7f060007;
    public static final int abc_hint_foreground_material_dark = 0x7f060008;
    public static final int abc_hint_foreground_material_light = 0x7f060009;
    public static final int abc_input_method_navigation_guard = 0x7f06000a;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000b;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000c;
    public static final int abc_primary_text_material_dark = 0x7f06000d;
    public static final int abc_primary_text_material_light = 0x7f06000e;
    public static final int abc_search_url_text = 0x7f06000f;
    public static final int abc_search_url_text_normal = 0x7f060010;
    public static final int abc_search_url_text_pressed = 0x7f060011;
    public static final int abc_search_url_text_selected = 0x7f060012;
    public static final int abc_secondary_text_material_dark = 0x7f060013;
    public static final int abc_secondary_text_material_light = 0x7f060014;
    public static final int abc_tint_btn_checkable = 0x7f060015;
    public static final int abc_tint_default = 0x7f060016;
    public static final int abc_tint_edittext = 0x7f060017;
    public static final int abc_tint_seek_thumb = 0x7f060018;
    public static final int abc_tint_spinner = 0x7f060019;
    public static final int abc_tint_switch_track = 0x7f06001a;
    /**
     * The accent pair follows the same pattern at 0x1b and 0x1c. The numbering then jumps to 0x20
     * on the next line.
     */
    public static final int accent_material_dark = 0x7f06001b;
    public static final int accent_material_light = 0x7f06001c;
    /**
     * Values 0x7f06001d through 0x7f06001f belong to no name here, so the numbering has holes. It
     * cannot be treated as a dense index counted from zero.
     */
    public static final int background_floating_material_dark = 0x7f060020;
    public static final int background_floating_material_light = 0x7f060021;
    public static final int background_material_dark = 0x7f060023;
    public static final int background_material_light = 0x7f060024;
    public static final int bright_foreground_disabled_material_dark = 0x7f06002e;
    public static final int bright_foreground_disabled_material_light = 0x7f06002f;
    public static final int bright_foreground_inverse_material_dark = 0x7f060030;
    public static final int bright_foreground_inverse_material_light = 0x7f060031;
    public static final int bright_foreground_material_dark = 0x7f060032;
    public static final int bright_foreground_material_light = 0x7f060033;
    public static final int button_material_dark = 0x7f060036;
    public static final int button_material_light = 0x7f060037;
    /**
     * Names mix camelCase with snake_case, yet the order still holds. Lowercase 'c' sorts after
     * 'b', so colorAccent follows button_material_light, and 0x3c follows 0x37.
     */
    public static final int colorAccent = 0x7f06003c;
    public static final int colorPrimary = 0x7f060047;
    public static final int colorPrimaryDark = 0x7f06004a;
    public static final int dim_foreground_disabled_material_dark = 0x7f06007c;
    public static final int dim_foreground_disabled_material_light = 0x7f06007d;
    public static final int dim_foreground_material_dark = 0x7f06007e;
    public static final int dim_foreground_material_light = 0x7f06007f;
    public static final int error_color_material = 0x7f060084;
    public static final int foreground_material_dark = 0x7f06008c;
    public static final int foreground_material_light = 0x7f06008d;
    public static final int form_item_input_colors_black = 0x7f06008e;
    public static final int form_item_input_colors_transparent = 0x7f06008f;
    public static final int highlighted_text_material_dark = 0x7f060092;
    public static final int highlighted_text_material_light = 0x7f060093;
    public static final int material_blue_grey_800 = 0x7f0600c8;
    public static final int material_blue_grey_900 = 0x7f0600c9;
    public static final int material_blue_grey_950 = 0x7f0600ca;
    public static final int material_deep_teal_200 = 0x7f0600ff;
    public static final int material_deep_teal_500 = 0x7f060100;
    public static final int material_grey_100 = 0x7f06010f;
    public static final int material_grey_300 = 0x7f060111;
    /**
     * Sorting is by characters, not by numeric value. So material_grey_50 (0x113) falls between
     * the 300 and 600 entries rather than before 100.
     */
    public static final int material_grey_50 = 0x7f060113;
    public static final int material_grey_600 = 0x7f060115;
    public static final int material_grey_800 = 0x7f060117;
    public static final int material_grey_850 = 0x7f060118;
    public static final int material_grey_900 = 0x7f060119;
    public static final int notification_action_color_filter = 0x7f0601c8;
    public static final int notification_icon_bg_color = 0x7f0601c9;
    /**
     * The key digit pair has no _light suffix, and text_disabled_light and text_tertiary_dark
     * below have no partner. So the dark-then-light consecutive layout covers only names that
     * carry both suffixes.
     */
    public static final int npci_key_digit_color = 0x7f0601cb;
    public static final int npci_key_digit_color_dark = 0x7f0601cc;
    public static final int npci_keypad_bg_color = 0x7f0601cd;
    public static final int npci_shadow_color = 0x7f0601ce;
    public static final int npci_text_disabled_light = 0x7f0601cf;
    public static final int npci_text_primary_dark = 0x7f0601d0;
    public static final int npci_text_primary_light = 0x7f0601d1;
    public static final int npci_text_secondary_dark = 0x7f0601d2;
    public static final int npci_text_secondary_light = 0x7f0601d3;
    public static final int npci_text_tertiary_dark = 0x7f0601d4;
    public static final int primary_dark_material_dark = 0x7f0601e0;
    public static final int primary_dark_material_light = 0x7f0601e1;
    public static final int primary_material_dark = 0x7f0601e2;
    public static final int primary_material_light = 0x7f0601e3;
    public static final int primary_text_default_material_dark = 0x7f0601e4;
    public static final int primary_text_default_material_light = 0x7f0601e5;
    public static final int primary_text_disabled_material_dark = 0x7f0601e6;
    public static final int primary_text_disabled_material_light = 0x7f0601e7;
    public static final int ripple_material_dark = 0x7f0601ee;
    public static final int ripple_material_light = 0x7f0601ef;
    public static final int secondary_text_default_material_dark = 0x7f0601f1;
    public static final int secondary_text_default_material_light = 0x7f0601f2;
    public static final int secondary_text_disabled_material_dark = 0x7f0601f3;
    public static final int secondary_text_disabled_material_light = 0x7f0601f4;
    public static final int switch_thumb_disabled_material_dark = 0x7f0601fb;
    public static final int switch_thumb_disabled_material_light = 0x7f0601fc;
    public static final int switch_thumb_material_dark = 0x7f0601fd;
    public static final int switch_thumb_material_light = 0x7f0601fe;
    public static final int switch_thumb_normal_material_dark = 0x7f0601ff;
    /**
     * This pair straddles 0x1ff and 0x200. The values are plain 32-bit ints, so the carry into the
     * next byte changes nothing about ordering or equality.
     */
    public static final int switch_thumb_normal_material_light = 0x7f060200;
    public static final int tooltip_background_dark = 0x7f06020a;
    /**
     * The largest value in this class, 0x7f06020b, still has bits 16 to 23 equal to 0x06. So every
     * color id lies below the 0x7f07 range that DimenIds uses.
     */
    public static final int tooltip_background_light = 0x7f06020b;
}
