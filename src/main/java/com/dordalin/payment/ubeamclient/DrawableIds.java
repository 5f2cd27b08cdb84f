/*
 * Holds 1013 public int constants in one final class, each named for an image that the header
 * comment calls a drawable resource. There are no methods, so nothing runs here; other code just
 * reads DrawableIds.<name>. Every value is a literal, and in declaration order each value is
 * exactly one greater than the one before it, from 2131230726 to 2131231738 with no gaps or
 * repeats. Every field is static, final and set from a constant expression, so the Java compiler
 * copies the number into each class that reads it, and a changed value only reaches those classes
 * when they are recompiled.
 */
package com.dordalin.payment.ubeamclient;

// Drawable resource ids
public final class DrawableIds {
  /**
   * This is the first and smallest value. Counting constants from zero in declaration order,
   * constant k equals 2131230726 + k. For example, abc_btn_switch_to_on_mtrl_00012, twelve places
   * down, is 2131230726 + 12 = 2131230738.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
  /**
   * Each field is a constant variable, so any of them can be a case label in a switch. Because no
   * two share a value, any mix of them can sit in one switch without a duplicate-label compile
   * error.
   */
  public static final int abc_action_bar_item_background_material = 2131230727;
  /**
   * The fields are public, so every package can read them. They are also final, so an assignment
   * such as DrawableIds.abc_btn_borderless_material = 0 fails to compile rather than changing the
   * value at run time.
   */
  public static final int abc_btn_borderless_material = 2131230728;
  public static final int abc_btn_check_material = 2131230729;
  /**
   * Digits at the end of a name have no numeric meaning in this class. The _000 and _015 names
   * here hold 2131230730 and 2131230731, one apart rather than fifteen, because values follow
   * declaration position only.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
  public static final int abc_btn_colored_material = 2131230732;
  public static final int abc_btn_default_mtrl_shape = 2131230733;
  public static final int abc_btn_radio_material = 2131230734;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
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
  /**
   * This ends the run of 84 constants with the abc_ prefix, which hold 2131230726 through
   * 2131230809. Here, a prefix test on the name and a range test on the value pick out exactly the
   * same set.
   */
  public static final int abc_vector_test = 2131230809;
  /**
   * Values run straight across prefix boundaries: account takes 2131230810, one past the last abc_
   * value. No numbers are held in reserve between groups, so a new constant needs a number outside
   * 2131230726 to 2131231738, or it collides with an existing one.
   */
  public static final int account = 2131230810;
  public static final int account_creation_screen1 = 2131230811;
  public static final int account_selected_shadow_card_full = 2131230812;
  public static final int action_plus = 2131230813;
  /**
   * These names differ only by a trailing word or digit, and each has its own value:
   * action_plus_vector is 2131230814 and action_plus_vector2 is 2131230815. Because both are ints,
   * naming the wrong one still compiles and just yields the other id.
   */
  public static final int action_plus_vector = 2131230814;
  public static final int action_plus_vector2 = 2131230815;
  /**
   * Every constant is a bare int, so the compiler cannot tell it from any other int. Passing add
   * (2131230816) where a count, an index or some other kind of id is expected compiles without
   * complaint.
   */
  public static final int add = 2131230816;
  public static final int add_your_account = 2131230817;
  public static final int add_your_card = 2131230818;
  public static final int alert_circle_bg = 2131230819;
  public static final int amex = 2131230820;
  public static final int authentification_required_icon = 2131230821;
  public static final int avd_hide_password = 2131230822;
  public static final int avd_show_password = 2131230823;
  /**
   * Names that share a word do not share or neighbour values. back is 2131230824, icn_back is
   * 2131231422 and md_nav_back is 2131231555, because each value comes only from where its name is
   * declared.
   */
  public static final int back = 2131230824;
  public static final int background_button = 2131230825;
  public static final int background_button_float = 2131230826;
  public static final int background_button_rectangle = 2131230827;
  public static final int background_checkbox = 2131230828;
  public static final int background_progress = 2131230829;
  public static final int background_rounded_corner_gray = 2131230830;
  public static final int background_rounded_corners_with_stroke = 2131230831;
  public static final int background_switch_ball_uncheck = 2131230832;
  public static final int background_transparent = 2131230833;
  public static final int backspace_arrow = 2131230834;
  /**
   * Plain bank, 2131230835, stands apart from the bank_ names below. A prefix test on "bank_"
   * leaves it out, while a test on "bank" alone takes it in and also catches the banner_ names
   * further down.
   */
  public static final int bank = 2131230835;
  /**
   * This starts 135 constants whose names end in six digits, holding 2131230836 through
   * 2131230970. A Java identifier cannot begin with a digit, so each of these names needs a letter
   * prefix. The digits are only characters of the name, so turning a number into its field takes
   * an explicit table or reflection such as DrawableIds.class.getField("bank_" +
   * digits).getInt(null). That reflective call throws NoSuchFieldException for any suffix not
   * declared here.
   */
  public static final int bank_199641 = 2131230836;
  public static final int bank_508500 = 2131230837;
  /**
   * Suffixes skip numbers, as 508500 is followed by 508505, while the values here move up by one
   * (2131230837, then 2131230838). No arithmetic links a suffix to its value, so each lookup has
   * to go through the exact field name.
   */
  public static final int bank_508505 = 2131230838;
  public static final int bank_508508 = 2131230839;
  public static final int bank_508512 = 2131230840;
  public static final int bank_508517 = 2131230841;
  public static final int bank_508528 = 2131230842;
  public static final int bank_508532 = 2131230843;
  public static final int bank_508534 = 2131230844;
  public static final int bank_508541 = 2131230845;
  public static final int bank_508547 = 2131230846;
  public static final int bank_508548 = 2131230847;
  public static final int bank_508568 = 2131230848;
  public static final int bank_508584 = 2131230849;
  public static final int bank_508585 = 2131230850;
  public static final int bank_508635 = 2131230851;
  public static final int bank_508683 = 2131230852;
  public static final int bank_508753 = 2131230853;
  public static final int bank_508794 = 2131230854;
  public static final int bank_508910 = 2131230855;
  public static final int bank_508991 = 2131230856;
  public static final int bank_508992 = 2131230857;
  public static final int bank_508998 = 2131230858;
  public static final int bank_606985 = 2131230859;
  public static final int bank_606987 = 2131230860;
  public static final int bank_606988 = 2131230861;
  public static final int bank_606989 = 2131230862;
  public static final int bank_606990 = 2131230863;
  public static final int bank_606991 = 2131230864;
  public static final int bank_606993 = 2131230865;
  public static final int bank_606995 = 2131230866;
  public static final int bank_607000 = 2131230867;
  public static final int bank_607028 = 2131230868;
  public static final int bank_607051 = 2131230869;
  public static final int bank_607055 = 2131230870;
  public static final int bank_607057 = 2131230871;
  public static final int bank_607058 = 2131230872;
  public static final int bank_607062 = 2131230873;
  public static final int bank_607064 = 2131230874;
  public static final int bank_607065 = 2131230875;
  public static final int bank_607066 = 2131230876;
  public static final int bank_607075 = 2131230877;
  public static final int bank_607079 = 2131230878;
  public static final int bank_607080 = 2131230879;
  public static final int bank_607087 = 2131230880;
  public static final int bank_607090 = 2131230881;
  public static final int bank_607091 = 2131230882;
  public static final int bank_607095 = 2131230883;
  public static final int bank_607099 = 2131230884;
  public static final int bank_607100 = 2131230885;
  public static final int bank_607101 = 2131230886;
  public static final int bank_607103 = 2131230887;
  public static final int bank_607104 = 2131230888;
  public static final int bank_607105 = 2131230889;
  public static final int bank_607110 = 2131230890;
  public static final int bank_607115 = 2131230891;
  public static final int bank_607117 = 2131230892;
  public static final int bank_607121 = 2131230893;
  public static final int bank_607122 = 2131230894;
  public static final int bank_607124 = 2131230895;
  public static final int bank_607130 = 2131230896;
  public static final int bank_607135 = 2131230897;
  public static final int bank_607146 = 2131230898;
  public static final int bank_607152 = 2131230899;
  public static final int bank_607153 = 2131230900;
  public static final int bank_607158 = 2131230901;
  public static final int bank_607165 = 2131230902;
  public static final int bank_607167 = 2131230903;
  public static final int bank_607170 = 2131230904;
  public static final int bank_607184 = 2131230905;
  public static final int bank_607187 = 2131230906;
  public static final int bank_607189 = 2131230907;
  public static final int bank_607192 = 2131230908;
  public static final int bank_607195 = 2131230909;
  public static final int bank_607197 = 2131230910;
  public static final int bank_607198 = 2131230911;
  public static final int bank_607200 = 2131230912;
  public static final int bank_607202 = 2131230913;
  public static final int bank_607206 = 2131230914;
  public static final int bank_607210 = 2131230915;
  public static final int bank_607212 = 2131230916;
  public static final int bank_607214 = 2131230917;
  public static final int bank_607223 = 2131230918;
  public static final int bank_607229 = 2131230919;
  public static final int bank_607230 = 2131230920;
  public static final int bank_607241 = 2131230921;
  public static final int bank_607246 = 2131230922;
  public static final int bank_607249 = 2131230923;
  public static final int bank_607258 = 2131230924;
  public static final int bank_607260 = 2131230925;
  public static final int bank_607270 = 2131230926;
  public static final int bank_607273 = 2131230927;
  public static final int bank_607276 = 2131230928;
  public static final int bank_607280 = 2131230929;
  public static final int bank_607290 = 2131230930;
  public static final int bank_607291 = 2131230931;
  public static final int bank_607308 = 2131230932;
  public static final int bank_607311 = 2131230933;
  public static final int bank_607315 = 2131230934;
  public static final int bank_607320 = 2131230935;
  public static final int bank_607324 = 2131230936;
  public static final int bank_607350 = 2131230937;
  public static final int bank_607354 = 2131230938;
  public static final int bank_607365 = 2131230939;
  public static final int bank_607377 = 2131230940;
  public static final int bank_607387 = 2131230941;
  public static final int bank_607389 = 2131230942;
  public static final int bank_607393 = 2131230943;
  public static final int bank_607394 = 2131230944;
  public static final int bank_607397 = 2131230945;
  public static final int bank_607420 = 2131230946;
  public static final int bank_607440 = 2131230947;
  public static final int bank_607442 = 2131230948;
  public static final int bank_607476 = 2131230949;
  public static final int bank_607485 = 2131230950;
  public static final int bank_607506 = 2131230951;
  public static final int bank_607509 = 2131230952;
  public static final int bank_607544 = 2131230953;
  public static final int bank_607621 = 2131230954;
  public static final int bank_607689 = 2131230955;
  public static final int bank_607702 = 2131230956;
  public static final int bank_607884 = 2131230957;
  public static final int bank_607903 = 2131230958;
  public static final int bank_607962 = 2131230959;
  public static final int bank_608001 = 2131230960;
  public static final int bank_608019 = 2131230961;
  public static final int bank_608032 = 2131230962;
  public static final int bank_608117 = 2131230963;
  public static final int bank_608169 = 2131230964;
  public static final int bank_608195 = 2131230965;
  public static final int bank_608301 = 2131230966;
  public static final int bank_608314 = 2131230967;
  public static final int bank_652150 = 2131230968;
  public static final int bank_990288 = 2131230969;
  /**
   * This is the last of the numeric-suffix names. Its value, 2131230970, is 2131230726 + 244, and
   * the next declaration continues at 2131230971 with no break between the numeric and named
   * groups.
   */
  public static final int bank_999999 = 2131230970;
  /**
   * This starts 137 constants whose bank_ suffix is a word rather than digits, holding 2131230971
   * through 2131231107. Together with the numeric run above, the bank_ prefix covers 272
   * consecutive values.
   */
  public static final int bank_aditya_birla_idea_payments = 2131230971;
  public static final int bank_airtel_payments = 2131230972;
  public static final int bank_allahabad = 2131230973;
  public static final int bank_amex = 2131230974;
  public static final int bank_andhra = 2131230975;
  public static final int bank_apmahesh = 2131230976;
  public static final int bank_apnasahakari = 2131230977;
  public static final int bank_assam = 2131230978;
  public static final int bank_axis = 2131230979;
  public static final int bank_bandhan = 2131230980;
  public static final int bank_bankofbaroda = 2131230981;
  public static final int bank_bankofmaharashtra = 2131230982;
  public static final int bank_baroda_gujarat_graminbank = 2131230983;
  public static final int bank_barodaupgraminbank = 2131230984;
  public static final int bank_bassein_catholic = 2131230985;
  public static final int bank_bhilwaraucb = 2131230986;
  public static final int bank_biharbraminbank = 2131230987;
  public static final int bank_bob = 2131230988;
  public static final int bank_boi = 2131230989;
  public static final int bank_canara = 2131230990;
  public static final int bank_catholicsyrian = 2131230991;
  public static final int bank_central = 2131230992;
  public static final int bank_chaitanya_godavari = 2131230993;
  public static final int bank_chatisgarh_r_g = 2131230994;
  public static final int bank_citi = 2131230995;
  public static final int bank_city_union = 2131230996;
  public static final int bank_corporation = 2131230997;
  public static final int bank_cosmos = 2131230998;
  public static final int bank_dbs = 2131230999;
  public static final int bank_dcb = 2131231000;
  public static final int bank_dena = 2131231001;
  public static final int bank_deutsche = 2131231002;
  public static final int bank_dhanlaxmibankltd = 2131231003;
  public static final int bank_dombivali_nagri_sahakari = 2131231004;
  public static final int bank_equitas = 2131231005;
  public static final int bank_esaf = 2131231006;
  public static final int bank_federal = 2131231007;
  public static final int bank_fino = 2131231008;
  public static final int bank_hasti = 2131231009;
  public static final int bank_hdfc = 2131231010;
  public static final int bank_hsbc = 2131231011;
  public static final int bank_icici = 2131231012;
  public static final int bank_icona = 2131231013;
  public static final int bank_idbi = 2131231014;
  public static final int bank_idfc = 2131231015;
  public static final int bank_indian = 2131231016;
  public static final int bank_indian_overseas = 2131231017;
  public static final int bank_indiapost = 2131231018;
  public static final int bank_indusind = 2131231019;
  public static final int bank_ing_vysya = 2131231020;
  /**
   * Several pairs in this group differ only by an underscore or a letter or two, and each member
   * keeps its own value. The name a caller writes decides which id it gets, and choosing the other
   * member of a pair still compiles.
   */
  public static final int bank_ingvysya = 2131231021;
  public static final int bank_jalgaon = 2131231022;
  public static final int bank_jammuandkashmir = 2131231023;
  public static final int bank_jana = 2131231024;
  public static final int bank_janatasahakari = 2131231025;
  public static final int bank_jio = 2131231026;
  public static final int bank_kaijsb = 2131231027;
  public static final int bank_karnataka = 2131231028;
  public static final int bank_karur_vysya = 2131231029;
  public static final int bank_kashi = 2131231030;
  public static final int bank_kaveri = 2131231031;
  public static final int bank_kerala = 2131231032;
  public static final int bank_kotak_mahindra = 2131231033;
  public static final int bank_lakshmivilas = 2131231034;
  public static final int bank_langpi = 2131231035;
  public static final int bank_lvb = 2131231036;
  public static final int bank_mahanagar = 2131231037;
  public static final int bank_maharashtra = 2131231038;
  public static final int bank_maharastra = 2131231039;
  public static final int bank_malwa = 2131231040;
  public static final int bank_manipur = 2131231041;
  public static final int bank_marathacbl = 2131231042;
  public static final int bank_meghalaya = 2131231043;
  public static final int bank_mehsanaurban = 2131231044;
  public static final int bank_mizoram = 2131231045;
  public static final int bank_muslimcbl = 2131231046;
  public static final int bank_nkgsb = 2131231047;
  public static final int bank_obc = 2131231048;
  public static final int bank_oriental = 2131231049;
  public static final int bank_parsik = 2131231050;
  public static final int bank_paschimbanga = 2131231051;
  public static final int bank_paytm = 2131231052;
  public static final int bank_pmc = 2131231053;
  public static final int bank_pnb = 2131231054;
  public static final int bank_pragathi_krishna = 2131231055;
  public static final int bank_prathama = 2131231056;
  public static final int bank_punjabandmaharashtra = 2131231057;
  public static final int bank_punjabandsind = 2131231058;
  public static final int bank_punjabnationalbank = 2131231059;
  public static final int bank_purvanchal_bank = 2131231060;
  public static final int bank_rajasthan = 2131231061;
  public static final int bank_rajkot = 2131231062;
  public static final int bank_rbl = 2131231063;
  public static final int bank_samruddhi_nagpur = 2131231064;
  public static final int bank_saraswat = 2131231065;
  public static final int bank_sarvaharyana = 2131231066;
  public static final int bank_sarvaup = 2131231067;
  public static final int bank_saurashtra = 2131231068;
  public static final int bank_sbbj = 2131231069;
  public static final int bank_sbi = 2131231070;
  public static final int bank_sbi_hyderabad = 2131231071;
  public static final int bank_sbi_mysore = 2131231072;
  public static final int bank_sbi_tata = 2131231073;
  public static final int bank_sbp = 2131231074;
  public static final int bank_sbt = 2131231075;
  public static final int bank_south_indian = 2131231076;
  public static final int bank_stanchart = 2131231077;
  public static final int bank_standardchartered = 2131231078;
  public static final int bank_statebank = 2131231079;
  public static final int bank_suratpeoplecb = 2131231080;
  public static final int bank_sutex = 2131231081;
  public static final int bank_suvarnayug = 2131231082;
  public static final int bank_svccbl = 2131231083;
  public static final int bank_syndicate = 2131231084;
  public static final int bank_tamilnad = 2131231085;
  public static final int bank_telangana = 2131231086;
  public static final int bank_thanebharatsahakari = 2131231087;
  public static final int bank_tjsbsahakari = 2131231088;
  public static final int bank_tmb = 2131231089;
  public static final int bank_tripura = 2131231090;
  public static final int bank_uco = 2131231091;
  public static final int bank_udaipur_mahilasamridhiucbl = 2131231092;
  public static final int bank_udaipur_mahilaucbl = 2131231093;
  public static final int bank_ujjivan = 2131231094;
  public static final int bank_union_of_india = 2131231095;
  public static final int bank_unionbankofindia = 2131231096;
  public static final int bank_united_of_india = 2131231097;
  /**
   * bank_unknown is 2131231098, which is 2131230726 + 372. It is one of three names ending in
   * unknown, and the other two hold separate values: biller_unknown is 2131231182 and
   * icn_bank_unknown is 2131231426. None of them can be used in place of another.
   */
  public static final int bank_unknown = 2131231098;
  public static final int bank_urban_cobl_dharangaon = 2131231099;
  public static final int bank_uttarakhand = 2131231100;
  public static final int bank_vananchal = 2131231101;
  public static final int bank_varachhacobl = 2131231102;
  public static final int bank_vasaivikassahakari = 2131231103;
  public static final int bank_vijay_cobl = 2131231104;
  public static final int bank_vijaya_bank = 2131231105;
  public static final int bank_yes = 2131231106;
  public static final int bank_yesbank = 2131231107;
  /**
   * This name ends in an underscore and is a prefix of the next name. A prefix match on
   * "banner_1st_time_user_" therefore finds both 2131231108 and 2131231109, while an exact field
   * lookup finds only this one.
   */
  public static final int banner_1st_time_user_ = 2131231108;
  public static final int banner_1st_time_user_login = 2131231109;
  public static final int banner_2nd_time_user_ = 2131231110;
  public static final int banner_lending = 2131231111;
  public static final int banner_top_icon = 2131231112;
  public static final int baseline_directions_car_24 = 2131231113;
  public static final int bb_bottom_bar_top_shadow = 2131231114;
  public static final int bbps_assured_icon = 2131231115;
  /**
   * The six beam_ constants hold consecutive values, so beam_0n equals 2131231115 + n for n from 1
   * to 6; for example, beam_04 is 2131231119. That sum depends on the six literals as written, not
   * on their order in the file.
   */
  public static final int beam_01 = 2131231116;
  public static final int beam_02 = 2131231117;
  public static final int beam_03 = 2131231118;
  public static final int beam_04 = 2131231119;
  public static final int beam_05 = 2131231120;
  public static final int beam_06 = 2131231121;
  public static final int bescom = 2131231122;
  public static final int bg_add_credit = 2131231123;
  public static final int bg_button_selection = 2131231124;
  public static final int bg_card = 2131231125;
  public static final int bg_login = 2131231126;
  public static final int bg_maestro = 2131231127;
  public static final int bg_master_card = 2131231128;
  public static final int bg_upi = 2131231129;
  public static final int bg_visa = 2131231130;
  public static final int bg_wallet_header = 2131231131;
  public static final int bharat_qr_logo = 2131231132;
  public static final int bhim_upi___with_separation = 2131231133;
  public static final int big_banner_lending = 2131231134;
  /**
   * This starts the 53 biller_ constants, which hold 2131231135 through 2131231187. biller_unknown
   * sits inside this range at 2131231182, not at either end, so the run's ends alone do not
   * identify it.
   */
  public static final int biller_act = 2131231135;
  public static final int biller_aegonreligare = 2131231136;
  public static final int biller_aircel = 2131231137;
  public static final int biller_airtel = 2131231138;
  public static final int biller_andhra_bank_emi = 2131231139;
  public static final int biller_asianet = 2131231140;
  public static final int biller_bescom = 2131231141;
  public static final int biller_best = 2131231142;
  public static final int biller_bhartiaxa = 2131231143;
  public static final int biller_bhopal = 2131231144;
  public static final int biller_big_tv = 2131231145;
  public static final int biller_brihan = 2131231146;
  public static final int biller_bses = 2131231147;
  public static final int biller_bses_delhi = 2131231148;
  public static final int biller_bsnl = 2131231149;
  public static final int biller_bwssb = 2131231150;
  public static final int biller_calcutta = 2131231151;
  public static final int biller_chattisgarh = 2131231152;
  public static final int biller_dhbvn = 2131231153;
  public static final int biller_dish_tv = 2131231154;
  public static final int biller_epdcl = 2131231155;
  public static final int biller_gspc_gas_company_ltd = 2131231156;
  public static final int biller_hathaway = 2131231157;
  public static final int biller_idea = 2131231158;
  public static final int biller_india = 2131231159;
  public static final int biller_indor = 2131231160;
  public static final int biller_jamshedpur = 2131231161;
  public static final int biller_jio = 2131231162;
  public static final int biller_loop_mobile = 2131231163;
  public static final int biller_mahavitran = 2131231164;
  public static final int biller_mtnl = 2131231165;
  public static final int biller_mts = 2131231166;
  public static final int biller_ndpl = 2131231167;
  public static final int biller_noida = 2131231168;
  public static final int biller_northdelhi = 2131231169;
  public static final int biller_rajasthan_vidyut = 2131231170;
  public static final int biller_reliance = 2131231171;
  public static final int biller_reliance_energy = 2131231172;
  public static final int biller_sundirect_dth = 2131231173;
  public static final int biller_t24 = 2131231174;
  public static final int biller_tamil_nadu_generation_and_distribution_corporation = 2131231175;
  public static final int biller_tata_indicom = 2131231176;
  public static final int biller_tata_walky = 2131231177;
  public static final int biller_tatadocomo = 2131231178;
  public static final int biller_tatasky = 2131231179;
  public static final int biller_telenor = 2131231180;
  public static final int biller_torrent = 2131231181;
  public static final int biller_unknown = 2131231182;
  public static final int biller_videocon = 2131231183;
  public static final int biller_videocon_dth = 2131231184;
  public static final int biller_virgin = 2131231185;
  public static final int biller_vodafone = 2131231186;
  public static final int biller_yamuna = 2131231187;
  public static final int billview_account_selector = 2131231188;
  public static final int blue_gradient = 2131231189;
  public static final int border = 2131231190;
  public static final int bottom_bar = 2131231191;
  public static final int bottom_line = 2131231192;
  /**
   * This starts 12 constants with the botton_ prefix, holding 2131231193 through 2131231204.
   * gary_botton_rec, at 2131231325, contains the same word but not as a prefix, so a prefix test
   * on "botton_" leaves it out.
   */
  public static final int botton_eclipse = 2131231193;
  public static final int botton_re_send = 2131231194;
  public static final int botton_rec = 2131231195;
  public static final int botton_rec_bank_card = 2131231196;
  public static final int botton_rec_blue = 2131231197;
  public static final int botton_rec_blue_square = 2131231198;
  public static final int botton_rec_drawer = 2131231199;
  public static final int botton_rec_gray = 2131231200;
  public static final int botton_rec_sky = 2131231201;
  public static final int botton_rec_white = 2131231202;
  public static final int botton_semi_rec = 2131231203;
  public static final int botton_semi_rec_blue = 2131231204;
  public static final int box = 2131231205;
  public static final int box_blue = 2131231206;
  public static final int branding_bharatbillpay = 2131231207;
  public static final int bsnl = 2131231208;
  public static final int btn_close = 2131231209;
  public static final int btn_default_green = 2131231210;
  public static final int btn_edit = 2131231211;
  public static final int btn_focused_green = 2131231212;
  public static final int btn_green_selector = 2131231213;
  public static final int btn_pressed_green = 2131231214;
  public static final int btn_rec_border = 2131231215;
  public static final int btn_rec_border_dark_gray = 2131231216;
  public static final int btn_rec_border_green = 2131231217;
  public static final int btn_rec_gray_border = 2131231218;
  public static final int bullet_green = 2131231219;
  public static final int bullet_grey = 2131231220;
  public static final int bullet_red = 2131231221;
  public static final int button_round_accent = 2131231222;
  public static final int calendar_icon = 2131231223;
  public static final int call_me_curve = 2131231224;
  public static final int call_now_icon = 2131231225;
  public static final int call_symbol = 2131231226;
  public static final int card = 2131231227;
  public static final int card_border = 2131231228;
  public static final int card_border_gray = 2131231229;
  public static final int card_button = 2131231230;
  public static final int card_disable_background = 2131231231;
  public static final int card_gradient = 2131231232;
  public static final int card_header = 2131231233;
  public static final int card_with_border = 2131231234;
  public static final int checked = 2131231235;
  /**
   * A name ending in _png is still an int like every other field here. checked_png is 2131231236,
   * one after checked, and nothing in this class records a file format.
   */
  public static final int checked_png = 2131231236;
  public static final int checked_radio_lending = 2131231237;
  public static final int checked_radio_lending_address = 2131231238;
  public static final int circle_dynamic_color = 2131231239;
  public static final int circle_loan_trophy_background = 2131231240;
  public static final int circle_mask = 2131231241;
  public static final int circular_button_shape_normal = 2131231242;
  public static final int circular_button_shape_pressed = 2131231243;
  public static final int circular_textview = 2131231244;
  public static final int clear_text = 2131231245;
  public static final int cod_view_border = 2131231246;
  public static final int collapse_arrow = 2131231247;
  public static final int common_full_open_on_phone = 2131231248;
  /**
   * From here, 18 consecutive constants share one long prefix and differ only in their final words
   * (dark or light, focused, normal, normal_background, disabled). They hold 2131231249 through
   * 2131231266, and the plain common_ name above them falls outside that run.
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
  public static final int contact = 2131231268;
  public static final int contact1 = 2131231269;
  public static final int contact_new = 2131231270;
  public static final int counter_bg = 2131231271;
  public static final int credit_card = 2131231272;
  public static final int custom_checkbox = 2131231273;
  public static final int custom_checkbox_lending = 2131231274;
  public static final int custom_progressbar = 2131231275;
  public static final int custom_radio_button_left = 2131231276;
  public static final int custom_radio_button_right = 2131231277;
  public static final int custom_radio_lending = 2131231278;
  public static final int custom_radio_lending_address = 2131231279;
  public static final int customise_progress_bar = 2131231280;
  public static final int cvv_icon = 2131231281;
  public static final int dash_line = 2131231282;
  public static final int data_card_red = 2131231283;
  public static final int delete_icn = 2131231284;
  /**
   * The six design_ constants hold 2131231285 through 2131231290. design_ic_visibility and
   * design_ic_visibility_off are separate values one apart, not a single id with a state flag.
   */
  public static final int design_bottom_navigation_item_background = 2131231285;
  public static final int design_fab_background = 2131231286;
  public static final int design_ic_visibility = 2131231287;
  public static final int design_ic_visibility_off = 2131231288;
  public static final int design_password_eye = 2131231289;
  public static final int design_snackbar_background = 2131231290;
  public static final int dialog_background = 2131231291;
  public static final int do_not_see = 2131231292;
  public static final int done2lending = 2131231293;
  public static final int down_arrow = 2131231294;
  public static final int download = 2131231295;
  public static final int download_icon = 2131231296;
  public static final int drop_up_arrow = 2131231297;
  public static final int dth_red = 2131231298;
  public static final int edit_loan = 2131231299;
  public static final int edit_pen = 2131231300;
  public static final int edittext_border = 2131231301;
  public static final int electricity_red = 2131231302;
  public static final int emi_radio_background = 2131231303;
  public static final int enter_arrow = 2131231304;
  public static final int error = 2131231305;
  public static final int expand_arrow = 2131231306;
  public static final int f_send_creds_anim_bg_wave = 2131231307;
  public static final int f_send_creds_anim_fg_wave = 2131231308;
  public static final int fab_bg_mini = 2131231309;
  public static final int fab_bg_normal = 2131231310;
  public static final int fab_label_background = 2131231311;
  public static final int fastag = 2131231312;
  /**
   * The three numbered intro constants starting here hold the value of the plain name above plus
   * 1, 2 and 3: 2131231313, 2131231314 and 2131231315. That only holds because the plain name
   * happens to be declared directly before them.
   */
  public static final int fastag_intro1 = 2131231313;
  public static final int fastag_intro2 = 2131231314;
  public static final int fastag_intro3 = 2131231315;
  public static final int file = 2131231316;
  public static final int filter_normal = 2131231317;
  public static final int filter_on = 2131231318;
  public static final int float_button_shadow1 = 2131231319;
  public static final int focus_marker_fill = 2131231320;
  public static final int focus_marker_outline = 2131231321;
  public static final int focused2lending = 2131231322;
  public static final int fragment_transparent_divider = 2131231323;
  public static final int free_money2 = 2131231324;
  public static final int gary_botton_rec = 2131231325;
  public static final int googleg_disabled_color_18 = 2131231326;
  public static final int googleg_standard_color_18 = 2131231327;
  public static final int gradient = 2131231328;
  public static final int gradient_banner_lending = 2131231329;
  public static final int gray_circle = 2131231330;
  public static final int green_circle = 2131231331;
  public static final int green_circle_tranasaction = 2131231332;
  public static final int hdfc_icon = 2131231333;
  public static final int holdurphone = 2131231334;
  /**
   * This starts the 86 constants with the ic_ prefix, holding 2131231335 through 2131231420. A
   * test on "ic_" with the underscore leaves out the icn_ and icon_ groups that follow. A test on
   * "ic" alone takes in all three.
   */
  public static final int ic_account_24 = 2131231335;
  public static final int ic_account_balance_wallet_white_48dp = 2131231336;
  public static final int ic_action_backspace = 2131231337;
  public static final int ic_action_creditcard = 2131231338;
  public static final int ic_action_down = 2131231339;
  public static final int ic_action_heart = 2131231340;
  public static final int ic_action_heart_blue = 2131231341;
  public static final int ic_action_ic_receipt = 2131231342;
  public static final int ic_action_map = 2131231343;
  public static final int ic_action_qr = 2131231344;
  public static final int ic_action_qr_scan = 2131231345;
  public static final int ic_action_qrcode = 2131231346;
  public static final int ic_action_reload = 2131231347;
  public static final int ic_action_search = 2131231348;
  public static final int ic_action_stamp = 2131231349;
  public static final int ic_action_submit = 2131231350;
  public static final int ic_action_trash = 2131231351;
  public static final int ic_action_trash_red = 2131231352;
  public static final int ic_action_up = 2131231353;
  public static final int ic_add_account = 2131231354;
  public static final int ic_arrow_back_white = 2131231355;
  public static final int ic_backspace_arrow_gray = 2131231356;
  public static final int ic_bg_login = 2131231357;
  public static final int ic_billreminder = 2131231358;
  public static final int ic_call = 2131231359;
  public static final int ic_call_black_24dp = 2131231360;
  public static final int ic_cancel_transaction = 2131231361;
  public static final int ic_card_bg = 2131231362;
  public static final int ic_check_black_24dp = 2131231363;
  public static final int ic_clear_black_24dp = 2131231364;
  public static final int ic_close_gray_24dp = 2131231365;
  public static final int ic_communication_contacts = 2131231366;
  public static final int ic_contact_image = 2131231367;
  public static final int ic_credit_24 = 2131231368;
  public static final int ic_credit_line_big = 2131231369;
  public static final int ic_done = 2131231370;
  public static final int ic_done_blue = 2131231371;
  public static final int ic_enter_arrow_gray = 2131231372;
  public static final int ic_error = 2131231373;
  public static final int ic_fab_star = 2131231374;
  public static final int ic_failed = 2131231375;
  public static final int ic_flash_off = 2131231376;
  public static final int ic_flash_on = 2131231377;
  public static final int ic_help_translucent_24dp = 2131231378;
  public static final int ic_keyboard_arrow_down = 2131231379;
  public static final int ic_launcher = 2131231380;
  public static final int ic_list = 2131231381;
  public static final int ic_lock_translucent_24dp = 2131231382;
  public static final int ic_login_shape = 2131231383;
  public static final int ic_marker = 2131231384;
  public static final int ic_message_black_24dp = 2131231385;
  public static final int ic_more_horiz = 2131231386;
  public static final int ic_mtrl_chip_checked_black = 2131231387;
  public static final int ic_mtrl_chip_checked_circle = 2131231388;
  public static final int ic_mtrl_chip_close_circle = 2131231389;
  public static final int ic_next = 2131231390;
  public static final int ic_otp = 2131231391;
  public static final int ic_plus_white_24dp = 2131231392;
  public static final int ic_processing = 2131231393;
  public static final int ic_receipt = 2131231394;
  public static final int ic_reset_blue_24dp = 2131231395;
  public static final int ic_rupee = 2131231396;
  public static final int ic_search_white = 2131231397;
  public static final int ic_sendmoney_a = 2131231398;
  public static final int ic_sendmoney_ia = 2131231399;
  public static final int ic_shadow_01 = 2131231400;
  public static final int ic_share = 2131231401;
  /**
   * Each of these three names is a prefix of the next: ic_sim_unselected, then _old, then _oldest,
   * at 2131231402, 2131231403 and 2131231404. A lookup that matches by prefix rather than by exact
   * name returns more than one of them.
   */
  public static final int ic_sim_unselected = 2131231402;
  public static final int ic_sim_unselected_old = 2131231403;
  public static final int ic_sim_unselected_oldest = 2131231404;
  public static final int ic_sms = 2131231405;
  public static final int ic_star = 2131231406;
  public static final int ic_status_successful = 2131231407;
  /**
   * ic_sync is 2131231408, and ic_sync1 to ic_sync3 follow at 2131231409 to 2131231411. ic_syncN
   * therefore equals ic_sync + N for N from 1 to 3, as long as these four literals stay as
   * written.
   */
  public static final int ic_sync = 2131231408;
  public static final int ic_sync1 = 2131231409;
  public static final int ic_sync2 = 2131231410;
  public static final int ic_sync3 = 2131231411;
  public static final int ic_tick_ok = 2131231412;
  public static final int ic_toggle_start = 2131231413;
  public static final int ic_ultra = 2131231414;
  public static final int ic_up = 2131231415;
  public static final int ic_upi_npci_logo = 2131231416;
  public static final int ic_visibility_off = 2131231417;
  public static final int ic_visibility_on = 2131231418;
  public static final int ic_wallet_24 = 2131231419;
  public static final int ic_wallet_ia = 2131231420;
  /**
   * This starts the 73 icn_ constants, holding 2131231421 through 2131231493. Several icn_ names
   * mirror ic_ or icon_ names in wording but carry values from this separate range.
   */
  public static final int icn_app_drawer = 2131231421;
  public static final int icn_back = 2131231422;
  public static final int icn_bank_account = 2131231423;
  public static final int icn_bank_active = 2131231424;
  public static final int icn_bank_in_active = 2131231425;
  public static final int icn_bank_unknown = 2131231426;
  public static final int icn_cancel = 2131231427;
  public static final int icn_card_active = 2131231428;
  public static final int icn_card_in_active = 2131231429;
  public static final int icn_check = 2131231430;
  public static final int icn_check_balance_new = 2131231431;
  public static final int icn_checkbalance_home = 2131231432;
  public static final int icn_contact = 2131231433;
  public static final int icn_creditline = 2131231434;
  public static final int icn_creditline_new = 2131231435;
  public static final int icn_customercare = 2131231436;
  public static final int icn_data = 2131231437;
  public static final int icn_drawer = 2131231438;
  public static final int icn_failed_png = 2131231439;
  public static final int icn_failurenotification = 2131231440;
  public static final int icn_greycircle = 2131231441;
  public static final int icn_help = 2131231442;
  public static final int icn_help_support = 2131231443;
  public static final int icn_house = 2131231444;
  public static final int icn_idfc_firstbank = 2131231445;
  public static final int icn_info = 2131231446;
  public static final int icn_merchant_payment_new = 2131231447;
  public static final int icn_nd_customercare = 2131231448;
  public static final int icn_nd_explore_merchant = 2131231449;
  public static final int icn_nd_loan = 2131231450;
  public static final int icn_nd_maestro = 2131231451;
  public static final int icn_nd_mail = 2131231452;
  public static final int icn_nd_offer = 2131231453;
  public static final int icn_nd_promo = 2131231454;
  public static final int icn_nd_purchase = 2131231455;
  public static final int icn_nd_recharge = 2131231456;
  public static final int icn_nd_recharge_new = 2131231457;
  public static final int icn_nd_transction = 2131231458;
  public static final int icn_notification = 2131231459;
  public static final int icn_notification_lollipop = 2131231460;
  public static final int icn_notification_wallet = 2131231461;
  public static final int icn_notification_walletplus = 2131231462;
  public static final int icn_offers = 2131231463;
  public static final int icn_payonline = 2131231464;
  public static final int icn_pendingbills_new = 2131231465;
  public static final int icn_promocode = 2131231466;
  public static final int icn_recharge = 2131231467;
  /**
   * The ten icn_refid_ constants are consecutive, so icn_refid_d equals 2131231468 + d for a digit
   * d. For example, d = 7 gives 2131231475, the value of icn_refid_7. The sum depends on the
   * literals, not on declaration order, so it keeps holding as long as these ten values are left
   * as written.
   */
  public static final int icn_refid_0 = 2131231468;
  public static final int icn_refid_1 = 2131231469;
  public static final int icn_refid_2 = 2131231470;
  public static final int icn_refid_3 = 2131231471;
  public static final int icn_refid_4 = 2131231472;
  public static final int icn_refid_5 = 2131231473;
  public static final int icn_refid_6 = 2131231474;
  public static final int icn_refid_7 = 2131231475;
  public static final int icn_refid_8 = 2131231476;
  public static final int icn_refid_9 = 2131231477;
  public static final int icn_request_money = 2131231478;
  public static final int icn_request_money_new = 2131231479;
  public static final int icn_reward = 2131231480;
  public static final int icn_roaming = 2131231481;
  public static final int icn_rupay = 2131231482;
  public static final int icn_scan_pay_home = 2131231483;
  public static final int icn_search_white = 2131231484;
  public static final int icn_settings = 2131231485;
  public static final int icn_settings_new = 2131231486;
  public static final int icn_special = 2131231487;
  public static final int icn_talktime = 2131231488;
  public static final int icn_tap_n_pay = 2131231489;
  public static final int icn_wallet = 2131231490;
  public static final int icn_wallet_active = 2131231491;
  public static final int icn_wallet_in_active = 2131231492;
  public static final int icn_yesbank = 2131231493;
  /**
   * The nine icon_cat_ constants hold 2131231494 through 2131231502. The icon_ names after them
   * share icon_ but not icon_cat_, so a category prefix test stops at 2131231502.
   */
  public static final int icon_cat_beautyfitness = 2131231494;
  public static final int icon_cat_cafe = 2131231495;
  public static final int icon_cat_car = 2131231496;
  public static final int icon_cat_fastfood = 2131231497;
  public static final int icon_cat_fooddrinks = 2131231498;
  public static final int icon_cat_grocery = 2131231499;
  public static final int icon_cat_pastries = 2131231500;
  public static final int icon_cat_saloon = 2131231501;
  public static final int icon_cat_shopping = 2131231502;
  public static final int icon_green_tick = 2131231503;
  public static final int icon_howtodo = 2131231504;
  public static final int icon_pending_tick = 2131231505;
  public static final int icon_yesbank = 2131231506;
  public static final int idfc_powered = 2131231507;
  public static final int image_icon = 2131231508;
  /**
   * The eight image_indicator_ constants hold 2131231509 through 2131231516. Each arrow direction
   * has a plain, a _focus and a _selector name, and each of these is a separate value.
   */
  public static final int image_indicator_arrow_left = 2131231509;
  public static final int image_indicator_arrow_left_focus = 2131231510;
  public static final int image_indicator_arrow_left_selector = 2131231511;
  public static final int image_indicator_arrow_right = 2131231512;
  public static final int image_indicator_arrow_right_focus = 2131231513;
  public static final int image_indicator_arrow_right_selector = 2131231514;
  public static final int image_indicator_dot = 2131231515;
  public static final int image_indicator_dot_focus = 2131231516;
  public static final int image_preview = 2131231517;
  public static final int indian_rupee_gray = 2131231518;
  public static final int landline_red = 2131231519;
  public static final int left_arrow_lending = 2131231520;
  /**
   * This run of 11 lending_ constants holds 2131231521 through 2131231531. Other names containing
   * lending, such as left_arrow_lending and banner_lending, sit outside this run. Grouping by that
   * word therefore means searching the whole class, not a single range.
   */
  public static final int lending_new_full_btn = 2131231521;
  public static final int lending_new_full_btn_gray = 2131231522;
  public static final int lending_new_full_btn_green = 2131231523;
  public static final int lending_question_background_asset = 2131231524;
  public static final int lending_question_background_asset_selected = 2131231525;
  public static final int lending_suggestion_background_gradient = 2131231526;
  public static final int lending_suggestion_button = 2131231527;
  public static final int lending_suggestion_icon = 2131231528;
  public static final int lending_summary_detail = 2131231529;
  public static final int lending_summary_emi_detail = 2131231530;
  public static final int lending_topbar_success = 2131231531;
  public static final int level_list_sendpresence_animation_images = 2131231532;
  public static final int list_focused_ultratheme = 2131231533;
  public static final int list_pressed_ultratheme = 2131231534;
  public static final int loan_bag_trxn_detail = 2131231535;
  public static final int loan_checked = 2131231536;
  public static final int loan_conf_curve = 2131231537;
  public static final int loan_radio_back = 2131231538;
  public static final int loan_success_trophy = 2131231539;
  public static final int loan_unchecked2 = 2131231540;
  public static final int location_address = 2131231541;
  public static final int mastercard = 2131231542;
  public static final int material_camera = 2131231543;
  public static final int material_card_info = 2131231544;
  public static final int material_gallery = 2131231545;
  /**
   * The 13 md_ constants hold 2131231546 through 2131231558. Dark variants follow their light
   * names directly; md_btn_selected is 2131231546 and md_btn_selected_dark is 2131231547.
   */
  public static final int md_btn_selected = 2131231546;
  public static final int md_btn_selected_dark = 2131231547;
  public static final int md_btn_selector = 2131231548;
  public static final int md_btn_selector_dark = 2131231549;
  public static final int md_btn_selector_ripple = 2131231550;
  public static final int md_btn_selector_ripple_dark = 2131231551;
  public static final int md_btn_shape = 2131231552;
  public static final int md_item_selected = 2131231553;
  public static final int md_item_selected_dark = 2131231554;
  public static final int md_nav_back = 2131231555;
  public static final int md_selector = 2131231556;
  public static final int md_selector_dark = 2131231557;
  public static final int md_transparent = 2131231558;
  public static final int merchant = 2131231559;
  public static final int money_bag = 2131231560;
  public static final int money_hand = 2131231561;
  public static final int month_ripplr = 2131231562;
  /**
   * Only these two names start with mtrl_. Many abc_ names and three ic_ names contain mtrl
   * elsewhere in the name, so a substring search and a prefix search return very different sets.
   */
  public static final int mtrl_snackbar_background = 2131231563;
  public static final int mtrl_tabs_default_indicator = 2131231564;
  public static final int nach_logo = 2131231565;
  public static final int navigation_empty_icon = 2131231566;
  public static final int next = 2131231567;
  /**
   * The 11 notification_ constants hold 2131231568 through 2131231578.
   * notify_panel_notification_icon_bg comes next at 2131231579 but starts with notify_, so a
   * prefix test on notification_ leaves it out.
   */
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
  public static final int onlyicons = 2131231580;
  public static final int oops_no_card_added = 2131231581;
  public static final int paint_stroke = 2131231582;
  public static final int pan_raw = 2131231583;
  public static final int pay_at_shop = 2131231584;
  public static final int pay_loading = 2131231585;
  public static final int pdf_dummy = 2131231586;
  public static final int pending2lending = 2131231587;
  public static final int pending_bullet = 2131231588;
  public static final int pending_clock = 2131231589;
  /**
   * The 11 permission_ constants hold 2131231590 through 2131231600. permission_icon sits among
   * them at 2131231595 rather than at either end.
   */
  public static final int permission_call = 2131231590;
  public static final int permission_camera = 2131231591;
  public static final int permission_contact = 2131231592;
  public static final int permission_email = 2131231593;
  public static final int permission_external_store = 2131231594;
  public static final int permission_icon = 2131231595;
  public static final int permission_location = 2131231596;
  public static final int permission_phone = 2131231597;
  public static final int permission_record = 2131231598;
  public static final int permission_security = 2131231599;
  public static final int permission_sms = 2131231600;
  public static final int photo_frame2 = 2131231601;
  public static final int play_arrow = 2131231602;
  public static final int powered_by_yes_bank = 2131231603;
  public static final int pre_post_paid_txt_selector = 2131231604;
  public static final int prepaid_selector = 2131231605;
  public static final int prepaid_selector_left_curve_temp = 2131231606;
  public static final int prepaid_selector_right_curve_temp = 2131231607;
  public static final int primary_green_circle = 2131231608;
  public static final int qr_code = 2131231609;
  public static final int radio_checked_lending = 2131231610;
  public static final int radio_off_left = 2131231611;
  public static final int radio_off_right = 2131231612;
  public static final int radio_on_left = 2131231613;
  public static final int radio_on_right = 2131231614;
  public static final int radio_selected_text_color = 2131231615;
  public static final int radio_unchecked_lending = 2131231616;
  public static final int rec_blue_border = 2131231617;
  public static final int receive_money = 2131231618;
  public static final int recharge_bill_pay = 2131231619;
  public static final int recharge_red = 2131231620;
  public static final int red_circle = 2131231621;
  public static final int red_cross_icon = 2131231622;
  public static final int refer_a_friend_page_icon = 2131231623;
  public static final int rest_image_background = 2131231624;
  public static final int right_arrow = 2131231625;
  public static final int right_arrow2 = 2131231626;
  public static final int right_arrow_primary = 2131231627;
  public static final int rignt_arrow_lending = 2131231628;
  public static final int round_layout_corner = 2131231629;
  public static final int rsz_uc_qr_logo = 2131231630;
  public static final int rupay = 2131231631;
  public static final int rupee_background_stars = 2131231632;
  public static final int rupee_background_stars_new = 2131231633;
  public static final int rupee_sign_loadmoney = 2131231634;
  public static final int scv_dialog = 2131231635;
  public static final int see = 2131231636;
  public static final int select_plan_bg = 2131231637;
  public static final int selected = 2131231638;
  public static final int selector_btn_plan = 2131231639;
  public static final int selfie_hint = 2131231640;
  public static final int send_money = 2131231641;
  public static final int send_money_bank = 2131231642;
  public static final int send_money_dashboard = 2131231643;
  public static final int send_money_default = 2131231644;
  public static final int send_money_quick_link = 2131231645;
  public static final int send_money_radio_txt_selector = 2131231646;
  public static final int settings = 2131231647;
  /**
   * The 13 shadow_ constants hold 2131231648 through 2131231660. Other names containing shadow,
   * such as sidebar_shadow and the view_shadow_ group, sit outside this range.
   */
  public static final int shadow_3 = 2131231648;
  public static final int shadow_card = 2131231649;
  public static final int shadow_card_colouredfull = 2131231650;
  public static final int shadow_card_full = 2131231651;
  public static final int shadow_card_full_less_curve = 2131231652;
  public static final int shadow_card_full_open_bottom = 2131231653;
  public static final int shadow_card_gray = 2131231654;
  public static final int shadow_card_low_curve = 2131231655;
  public static final int shadow_card_no_left_right_space = 2131231656;
  public static final int shadow_card_without_curve = 2131231657;
  public static final int shadow_final = 2131231658;
  public static final int shadow_loan_card = 2131231659;
  public static final int shadow_removed_card_full = 2131231660;
  public static final int shape_btn_blue_border_curved = 2131231661;
  public static final int shape_circle = 2131231662;
  public static final int shape_popup = 2131231663;
  public static final int shape_rectangle = 2131231664;
  public static final int shopping_basket = 2131231665;
  public static final int sidebar_shadow = 2131231666;
  public static final int signature = 2131231667;
  public static final int splashscreen = 2131231668;
  public static final int splashscreen_mii = 2131231669;
  public static final int stroked_rectangle_bg = 2131231670;
  public static final int success_tick = 2131231671;
  public static final int successfully_completed_tick = 2131231672;
  public static final int switch_to_full_screen_button = 2131231673;
  public static final int tap_n_pay = 2131231674;
  public static final int tech_issue_icon = 2131231675;
  public static final int textinputborder = 2131231676;
  public static final int tooltip_frame_dark = 2131231677;
  public static final int tooltip_frame_light = 2131231678;
  public static final int top_curve = 2131231679;
  public static final int top_curve_emi_detail = 2131231680;
  public static final int top_round = 2131231681;
  public static final int transaction = 2131231682;
  public static final int transaction_details_bar_bg = 2131231683;
  public static final int transaction_details_root_bg = 2131231684;
  public static final int triangle = 2131231685;
  public static final int tv_border = 2131231686;
  /**
   * This starts the 22 ugreen_ constants, holding 2131231687 through 2131231708. There are 11
   * radio names, then 6 list names, then 5 spinner names, each block following straight on from
   * the one before.
   */
  public static final int ugreen_btn_radio_holo_light = 2131231687;
  public static final int ugreen_btn_radio_off_disabled_focused_holo_light = 2131231688;
  public static final int ugreen_btn_radio_off_disabled_holo_light = 2131231689;
  public static final int ugreen_btn_radio_off_focused_holo_light = 2131231690;
  public static final int ugreen_btn_radio_off_holo_light = 2131231691;
  public static final int ugreen_btn_radio_off_pressed_holo_light = 2131231692;
  public static final int ugreen_btn_radio_on_disabled_focused_holo_light = 2131231693;
  public static final int ugreen_btn_radio_on_disabled_holo_light = 2131231694;
  public static final int ugreen_btn_radio_on_focused_holo_light = 2131231695;
  public static final int ugreen_btn_radio_on_holo_light = 2131231696;
  public static final int ugreen_btn_radio_on_pressed_holo_light = 2131231697;
  public static final int ugreen_list_focused_holo = 2131231698;
  public static final int ugreen_list_longpressed_holo = 2131231699;
  public static final int ugreen_list_pressed_holo_light = 2131231700;
  public static final int ugreen_list_selector_background_transition_holo_light = 2131231701;
  public static final int ugreen_list_selector_disabled_holo_light = 2131231702;
  public static final int ugreen_list_selector_holo_light = 2131231703;
  public static final int ugreen_spinner_background_holo_light = 2131231704;
  public static final int ugreen_spinner_default_holo_light = 2131231705;
  public static final int ugreen_spinner_disabled_holo_light = 2131231706;
  public static final int ugreen_spinner_focused_holo_light = 2131231707;
  public static final int ugreen_spinner_pressed_holo_light = 2131231708;
  /**
   * Its value, 2131231709, follows directly after the last ugreen_ constant. As everywhere in this
   * class, the number comes from declaration position and not from the name.
   */
  public static final int dordalin = 2131231709;
  public static final int unchecked = 2131231710;
  public static final int unchecked2 = 2131231711;
  public static final int unchecked_radio_lending = 2131231712;
  public static final int unchecked_radio_lending_address = 2131231713;
  public static final int unfocused2lending = 2131231714;
  public static final int unnamed = 2131231715;
  public static final int unselected = 2131231716;
  public static final int upi = 2131231717;
  public static final int upi_arrows = 2131231718;
  /**
   * Triple underscores are legal in Java identifiers, so these two names compile as written. They
   * differ only by large versus xlarge and hold 2131231719 and 2131231720.
   */
  public static final int upi_with_forward_looking_icon___large = 2131231719;
  public static final int upi_with_forward_looking_icon___xlarge = 2131231720;
  public static final int upload = 2131231721;
  public static final int upload_icon = 2131231722;
  public static final int verify_mobile_tick = 2131231723;
  public static final int video_player = 2131231724;
  public static final int video_selfie_icon = 2131231725;
  /**
   * The four view_shadow_ constants hold 2131231726 through 2131231729. They are separate from the
   * shadow_ group above, so neither prefix test finds the other group.
   */
  public static final int view_shadow_bottom = 2131231726;
  public static final int view_shadow_bottom_header = 2131231727;
  public static final int view_shadow_card_header = 2131231728;
  public static final int view_shadow_top = 2131231729;
  public static final int visa = 2131231730;
  public static final int waiting_big = 2131231731;
  public static final int warning = 2131231732;
  public static final int white_border_black_bg = 2131231733;
  public static final int white_circle = 2131231734;
  public static final int white_dilogue_curve = 2131231735;
  public static final int white_gradient = 2131231736;
  public static final int yellow_circle = 2131231737;
  /**
   * This is the last and largest value: 2131231738 = 2131230726 + 1012, which makes 1013 constants
   * in all. The values fill this closed range with no gaps, so for this class, v >=
   * abc_ab_share_pack_mtrl_alpha && v <= yellow_clock_circle holds exactly when v equals one of
   * the constants. Integer.MAX_VALUE is 2147483647, which leaves 16251909 of room above this value
   * before int overflow.
   */
  public static final int yellow_clock_circle = 2131231738;
}
