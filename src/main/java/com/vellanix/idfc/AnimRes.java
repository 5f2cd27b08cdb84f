package com.vellanix.idfc;

/** Animation resource ids. */
public final class AnimRes {
  // AppCompat animations
  public static final int abc_fade_in = 2130771968;
  /**
   * The AppCompat ids are consecutive, from 2130771968 to 2130771979.
   */
  public static final int abc_fade_out = 2130771969;
  public static final int abc_grow_fade_in_from_bottom = 2130771970;
  public static final int abc_popup_enter = 2130771971;
  public static final int abc_popup_exit = 2130771972;
  public static final int abc_shrink_fade_out_from_bottom = 2130771973;
  public static final int abc_slide_in_bottom = 2130771974;
  public static final int abc_slide_in_top = 2130771975;
  public static final int abc_slide_out_bottom = 2130771976;
  public static final int abc_slide_out_top = 2130771977;
  public static final int abc_tooltip_enter = 2130771978;
  public static final int abc_tooltip_exit = 2130771979;

  // NPCI animations
  public static final int npci_slide_in_top = 2130771995;
  /**
   * The npci ids restart at 2130771995, which leaves a gap after abc_tooltip_exit.
   */
  public static final int npci_slide_out_top = 2130771996;
}
