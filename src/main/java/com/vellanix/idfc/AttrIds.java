/*
 * Holds a fixed table of named int constants and nothing else: there are no methods, no instance
 * state and no call order to respect, because callers only read a field by name. The values rise
 * strictly from the first field to the last, so no two names share a number. The steps between
 * them are uneven: the span from 2130968577 to 2130969442 covers 866 integers, but only 287 of
 * them are named. Every field is a compile-time constant, which affects how a change here reaches
 * code that reads it.
 */
package com.vellanix.idfc;

/**
 * Being final blocks subclassing. With no constructor written, Java supplies a public no-argument
 * one, but an instance would carry no data because every field is static, so reads go through the
 * class name.
 */
public final class AttrIds {
    /**
     * Each initializer is an int literal, so these are constant variables that the compiler copies
     * into every class that reads them. After a number changes here, classes compiled against the
     * old value keep the old number until they are recompiled. Reading such a constant also does
     * not trigger initialization of this class.
     */
    public static final int actionBarDivider = 2130968577;
    /**
     * actionBarDivider at 2130968577 is followed by 2130968580 here, which leaves 2130968578 and
     * 2130968579 without a name. From this field through allowStacking at 2130968617 the run is
     * unbroken: 38 values for 38 fields.
     */
    public static final int actionBarItemBackground = 2130968580;
    public static final int actionBarPopupTheme = 2130968581;
    public static final int actionBarSize = 2130968582;
    public static final int actionBarSplitStyle = 2130968583;
    public static final int actionBarStyle = 2130968584;
    public static final int actionBarTabBarStyle = 2130968585;
    public static final int actionBarTabStyle = 2130968586;
    public static final int actionBarTabTextStyle = 2130968587;
    public static final int actionBarTheme = 2130968588;
    public static final int actionBarWidgetTheme = 2130968589;
    public static final int actionButtonStyle = 2130968590;
    public static final int actionDropDownStyle = 2130968591;
    public static final int actionLayout = 2130968592;
    public static final int actionMenuTextAppearance = 2130968593;
    public static final int actionMenuTextColor = 2130968594;
    public static final int actionModeBackground = 2130968595;
    public static final int actionModeCloseButtonStyle = 2130968596;
    public static final int actionModeCloseDrawable = 2130968597;
    public static final int actionModeCopyDrawable = 2130968598;
    public static final int actionModeCutDrawable = 2130968599;
    public static final int actionModeFindDrawable = 2130968600;
    public static final int actionModePasteDrawable = 2130968601;
    public static final int actionModePopupWindowStyle = 2130968602;
    public static final int actionModeSelectAllDrawable = 2130968603;
    public static final int actionModeShareDrawable = 2130968604;
    public static final int actionModeSplitBackground = 2130968605;
    public static final int actionModeStyle = 2130968606;
    public static final int actionModeWebSearchDrawable = 2130968607;
    public static final int actionOverflowButtonStyle = 2130968608;
    public static final int actionOverflowMenuStyle = 2130968609;
    public static final int actionProviderClass = 2130968610;
    public static final int actionViewClass = 2130968611;
    public static final int activityChooserViewStyle = 2130968612;
    public static final int alertDialogButtonGroupStyle = 2130968613;
    public static final int alertDialogCenterButtons = 2130968614;
    public static final int alertDialogStyle = 2130968615;
    public static final int alertDialogTheme = 2130968616;
    public static final int allowStacking = 2130968617;
    /**
     * allowStacking is 2130968617 and this is 2130968619, so 2130968618 has no name in this class.
     * Any lookup from a number back to a name must allow for such holes instead of assuming every
     * integer in the range is covered.
     */
    public static final int alpha = 2130968619;
    public static final int alphabeticModifiers = 2130968620;
    public static final int arrowHeadLength = 2130968622;
    public static final int arrowShaftLength = 2130968623;
    public static final int autoCompleteTextViewStyle = 2130968626;
    public static final int autoSizeMaxTextSize = 2130968627;
    public static final int autoSizeMinTextSize = 2130968628;
    public static final int autoSizePresetSizes = 2130968629;
    public static final int autoSizeStepGranularity = 2130968630;
    public static final int autoSizeTextType = 2130968631;
    public static final int background = 2130968632;
    public static final int backgroundSplit = 2130968633;
    public static final int backgroundStacked = 2130968634;
    public static final int backgroundTint = 2130968635;
    public static final int backgroundTintMode = 2130968636;
    public static final int barLength = 2130968637;
    /**
     * barLength ends at 2130968637 and this field starts at 2130968655, a step of 18, so seventeen
     * integers between them are unnamed.
     */
    public static final int borderlessButtonStyle = 2130968655;
    public static final int buttonBarButtonStyle = 2130968670;
    public static final int buttonBarNegativeButtonStyle = 2130968671;
    public static final int buttonBarNeutralButtonStyle = 2130968672;
    public static final int buttonBarPositiveButtonStyle = 2130968673;
    public static final int buttonBarStyle = 2130968674;
    public static final int buttonGravity = 2130968675;
    public static final int buttonIconDimen = 2130968676;
    public static final int buttonPanelSideLayout = 2130968677;
    public static final int buttonStyle = 2130968679;
    public static final int buttonStyleSmall = 2130968680;
    public static final int buttonTint = 2130968681;
    public static final int buttonTintMode = 2130968682;
    /**
     * buttonTintMode is 2130968682 and this is 2130968724, a step of 42. A new field placed
     * between them must take a value between its neighbours' numbers, or the list stops ascending.
     */
    public static final int checkboxStyle = 2130968724;
    public static final int checkedTextViewStyle = 2130968729;
    public static final int closeIcon = 2130968762;
    public static final int closeItemLayout = 2130968769;
    public static final int collapseContentDescription = 2130968770;
    public static final int collapseIcon = 2130968771;
    public static final int color = 2130968774;
    public static final int colorAccent = 2130968775;
    public static final int colorBackgroundFloating = 2130968776;
    public static final int colorButtonNormal = 2130968777;
    public static final int colorControlActivated = 2130968778;
    public static final int colorControlHighlight = 2130968779;
    public static final int colorControlNormal = 2130968780;
    public static final int colorError = 2130968781;
    public static final int colorPrimary = 2130968782;
    public static final int colorPrimaryDark = 2130968783;
    public static final int colorSwitchThumbNormal = 2130968786;
    public static final int commitIcon = 2130968787;
    public static final int contentDescription = 2130968791;
    public static final int contentInsetEnd = 2130968792;
    public static final int contentInsetEndWithActions = 2130968793;
    public static final int contentInsetLeft = 2130968794;
    public static final int contentInsetRight = 2130968795;
    public static final int contentInsetStart = 2130968796;
    public static final int contentInsetStartWithNavigation = 2130968797;
    public static final int controlBackground = 2130968804;
    public static final int coordinatorLayoutStyle = 2130968805;
    /**
     * coordinatorLayoutStyle is 2130968805 and this is 2130968865, a step of 60, one of the widest
     * in the table.
     */
    public static final int customNavigationLayout = 2130968865;
    public static final int defaultQueryHint = 2130968866;
    public static final int dialogPreferredPadding = 2130968871;
    public static final int dialogTheme = 2130968872;
    public static final int displayOptions = 2130968873;
    public static final int divider = 2130968874;
    public static final int dividerHorizontal = 2130968875;
    public static final int dividerPadding = 2130968876;
    public static final int dividerVertical = 2130968877;
    /**
     * dividerVertical is 2130968877 and this is 2130968895, a step of 18. From here through
     * elevation the eight fields take 2130968895 to 2130968902 with no holes.
     */
    public static final int drawableSize = 2130968895;
    public static final int drawerArrowStyle = 2130968896;
    public static final int dropDownListViewStyle = 2130968897;
    public static final int dropdownListPreferredItemHeight = 2130968898;
    public static final int editTextBackground = 2130968899;
    public static final int editTextColor = 2130968900;
    public static final int editTextStyle = 2130968901;
    public static final int elevation = 2130968902;
    public static final int expandActivityOverflowButtonDrawable = 2130968909;
    public static final int font = 2130968952;
    public static final int fontFamily = 2130968953;
    public static final int fontProviderAuthority = 2130968955;
    public static final int fontProviderCerts = 2130968956;
    public static final int fontProviderFetchStrategy = 2130968957;
    public static final int fontProviderFetchTimeout = 2130968958;
    public static final int fontProviderPackage = 2130968959;
    public static final int fontProviderQuery = 2130968960;
    public static final int fontStyle = 2130968961;
    public static final int fontWeight = 2130968963;
    /**
     * These four fields take 2130968971 to 2130968974 with no holes, and gapBetweenBars continues
     * at 2130968975. No free number is left in this stretch, so an addition here would mean
     * changing existing values, and by the inlining rule above every reader would then have to be
     * recompiled.
     */
    public static final int formActionOnTop = 2130968971;
    public static final int formInputLength = 2130968972;
    public static final int formTitle = 2130968973;
    public static final int formValidationError = 2130968974;
    public static final int gapBetweenBars = 2130968975;
    public static final int goIcon = 2130968977;
    public static final int height = 2130968984;
    public static final int hideOnContentScroll = 2130968989;
    public static final int homeAsUpIndicator = 2130968995;
    public static final int homeLayout = 2130968996;
    public static final int icon = 2130968998;
    public static final int iconTint = 2130969006;
    public static final int iconTintMode = 2130969007;
    public static final int iconifiedByDefault = 2130969008;
    public static final int imageButtonStyle = 2130969011;
    public static final int indeterminateProgressStyle = 2130969012;
    public static final int initialActivityCount = 2130969013;
    public static final int isLightTheme = 2130969016;
    public static final int itemPadding = 2130969023;
    /**
     * These names use underscores where most fields use camelCase, and Java matches field names
     * exactly, so readers must use this spelling. Their values, 2130969030 to 2130969032, sit
     * between itemPadding at 2130969023 and keylines at 2130969033.
     */
    public static final int key_digit_color = 2130969030;
    public static final int key_digit_height = 2130969031;
    public static final int key_digit_size = 2130969032;
    public static final int keylines = 2130969033;
    public static final int keypad_bg_color = 2130969034;
    public static final int layout = 2130969037;
    public static final int layout_anchor = 2130969039;
    public static final int layout_anchorGravity = 2130969040;
    public static final int layout_behavior = 2130969041;
    /**
     * layout_behavior is 2130969041 and this is 2130969085, a step of 44. The fields just before
     * and after this pair sit close together.
     */
    public static final int layout_dodgeInsetEdges = 2130969085;
    public static final int layout_insetEdge = 2130969094;
    public static final int layout_keyline = 2130969095;
    /**
     * From here through logoDescription the thirteen fields fill 2130969115 to 2130969127 exactly,
     * because 2130969127 minus 2130969115 plus one is 13.
     */
    public static final int listChoiceBackgroundIndicator = 2130969115;
    public static final int listDividerAlertDialog = 2130969116;
    public static final int listItemLayout = 2130969117;
    public static final int listLayout = 2130969118;
    public static final int listMenuViewStyle = 2130969119;
    public static final int listPopupWindowStyle = 2130969120;
    public static final int listPreferredItemHeight = 2130969121;
    public static final int listPreferredItemHeightLarge = 2130969122;
    public static final int listPreferredItemHeightSmall = 2130969123;
    public static final int listPreferredItemPaddingLeft = 2130969124;
    public static final int listPreferredItemPaddingRight = 2130969125;
    public static final int logo = 2130969126;
    public static final int logoDescription = 2130969127;
    public static final int maxButtonHeight = 2130969134;
    /**
     * maxButtonHeight is 2130969134 and this is 2130969165, a step of 31.
     */
    public static final int measureWithLargestChild = 2130969165;
    public static final int multiChoiceItemLayout = 2130969175;
    public static final int navigationContentDescription = 2130969177;
    public static final int navigationIcon = 2130969178;
    public static final int navigationMode = 2130969179;
    public static final int numericModifiers = 2130969182;
    public static final int overlapAnchor = 2130969202;
    public static final int paddingBottomNoButtons = 2130969203;
    public static final int paddingEnd = 2130969204;
    public static final int paddingStart = 2130969205;
    public static final int paddingTopNoTitle = 2130969206;
    public static final int panelBackground = 2130969211;
    public static final int panelMenuListTheme = 2130969212;
    public static final int panelMenuListWidth = 2130969213;
    /**
     * The thirteen fields from here through pinTextBottomPadding take 2130969222 to 2130969234
     * with no holes. popupMenuStyle then resumes at 2130969236, so 2130969235 is unnamed.
     */
    public static final int pinAnimationType = 2130969222;
    public static final int pinBackgroundDrawable = 2130969223;
    public static final int pinBackgroundIsSquare = 2130969224;
    public static final int pinCharacterMask = 2130969225;
    public static final int pinCharacterSize = 2130969226;
    public static final int pinCharacterSpacing = 2130969227;
    public static final int pinFontSize = 2130969228;
    public static final int pinLineColors = 2130969229;
    public static final int pinLineStroke = 2130969230;
    public static final int pinLineStrokeCentered = 2130969231;
    public static final int pinLineStrokeSelected = 2130969232;
    public static final int pinRepeatedHint = 2130969233;
    public static final int pinTextBottomPadding = 2130969234;
    public static final int popupMenuStyle = 2130969236;
    public static final int popupTheme = 2130969237;
    public static final int popupWindowStyle = 2130969238;
    public static final int preserveIconSpacing = 2130969239;
    public static final int progressBarPadding = 2130969243;
    public static final int progressBarStyle = 2130969244;
    public static final int queryBackground = 2130969254;
    public static final int queryHint = 2130969255;
    /**
     * Because the values are distinct, these fields can all serve as case labels in one switch. A
     * new field that reused an existing number would make such a switch fail to compile with a
     * duplicate label.
     */
    public static final int radioButtonStyle = 2130969256;
    public static final int ratingBarStyle = 2130969258;
    public static final int ratingBarStyleIndicator = 2130969259;
    public static final int ratingBarStyleSmall = 2130969260;
    public static final int searchHintIcon = 2130969273;
    public static final int searchIcon = 2130969274;
    public static final int searchViewStyle = 2130969275;
    public static final int seekBarStyle = 2130969276;
    public static final int selectableItemBackground = 2130969277;
    public static final int selectableItemBackgroundBorderless = 2130969278;
    public static final int showAsAction = 2130969281;
    public static final int showDividers = 2130969282;
    public static final int showText = 2130969285;
    public static final int showTitle = 2130969286;
    public static final int singleChoiceItemLayout = 2130969287;
    /**
     * singleChoiceItemLayout is 2130969287 and this is 2130969294, a step of 7.
     * spinnerDropDownItemStyle then resumes at 2130969296, leaving 2130969295 unnamed.
     */
    public static final int spinBars = 2130969294;
    public static final int spinnerDropDownItemStyle = 2130969296;
    public static final int spinnerStyle = 2130969297;
    public static final int splitTrack = 2130969298;
    public static final int srcCompat = 2130969299;
    public static final int state_above_anchor = 2130969303;
    public static final int statusBarBackground = 2130969308;
    public static final int subMenuArrow = 2130969312;
    public static final int submitBackground = 2130969313;
    public static final int subtitle = 2130969314;
    public static final int subtitleTextAppearance = 2130969315;
    public static final int subtitleTextColor = 2130969316;
    public static final int subtitleTextStyle = 2130969317;
    public static final int suggestionRowLayout = 2130969318;
    public static final int switchMinWidth = 2130969322;
    public static final int switchPadding = 2130969323;
    public static final int switchStyle = 2130969324;
    public static final int switchTextAppearance = 2130969325;
    /**
     * switchTextAppearance is 2130969325 and this is 2130969353, a step of 28.
     */
    public static final int textAllCaps = 2130969353;
    public static final int textAppearanceLargePopupMenu = 2130969364;
    public static final int textAppearanceListItem = 2130969365;
    public static final int textAppearanceListItemSecondary = 2130969366;
    public static final int textAppearanceListItemSmall = 2130969367;
    public static final int textAppearancePopupMenuHeader = 2130969369;
    public static final int textAppearanceSearchResultSubtitle = 2130969370;
    public static final int textAppearanceSearchResultTitle = 2130969371;
    public static final int textAppearanceSmallPopupMenu = 2130969372;
    public static final int textColorAlertDialogListItem = 2130969375;
    public static final int textColorSearchUrl = 2130969378;
    /**
     * No synchronization is involved in reading any of these fields: each value is fixed at
     * compile time and cannot be reassigned.
     */
    public static final int theme = 2130969383;
    public static final int thickness = 2130969384;
    public static final int thumbTextPadding = 2130969386;
    public static final int thumbTint = 2130969387;
    public static final int thumbTintMode = 2130969388;
    public static final int tickMark = 2130969389;
    public static final int tickMarkTint = 2130969390;
    public static final int tickMarkTintMode = 2130969391;
    public static final int tint = 2130969392;
    public static final int tintMode = 2130969393;
    /**
     * title is 2130969394 and titleMargin is 2130969396, so 2130969395 has no name here.
     */
    public static final int title = 2130969394;
    public static final int titleMargin = 2130969396;
    public static final int titleMarginBottom = 2130969397;
    public static final int titleMarginEnd = 2130969398;
    public static final int titleMarginStart = 2130969399;
    public static final int titleMarginTop = 2130969400;
    public static final int titleMargins = 2130969401;
    public static final int titleTextAppearance = 2130969403;
    public static final int titleTextColor = 2130969404;
    public static final int titleTextStyle = 2130969405;
    public static final int toolbarNavigationButtonStyle = 2130969407;
    public static final int toolbarStyle = 2130969408;
    public static final int tooltipForegroundColor = 2130969409;
    public static final int tooltipFrameBackground = 2130969410;
    public static final int tooltipText = 2130969411;
    public static final int track = 2130969414;
    public static final int trackTint = 2130969415;
    public static final int trackTintMode = 2130969416;
    public static final int viewInflaterClass = 2130969423;
    public static final int voiceIcon = 2130969425;
    /**
     * windowActionBar through windowActionModeOverlay take 2130969432 to 2130969434. Then
     * 2130969435 is skipped before windowFixedHeightMajor at 2130969436.
     */
    public static final int windowActionBar = 2130969432;
    public static final int windowActionBarOverlay = 2130969433;
    public static final int windowActionModeOverlay = 2130969434;
    public static final int windowFixedHeightMajor = 2130969436;
    public static final int windowFixedHeightMinor = 2130969437;
    public static final int windowFixedWidthMajor = 2130969438;
    public static final int windowFixedWidthMinor = 2130969439;
    public static final int windowMinWidthMajor = 2130969440;
    public static final int windowMinWidthMinor = 2130969441;
    /**
     * windowNoTitle holds the largest value, 2130969442, which is 16514205 below Integer.MAX_VALUE
     * of 2147483647. Every value fits in an int, but adding any two of them overflows to a
     * negative number: for example, 2130969442 plus 2130968577 wraps to -33029277.
     */
    public static final int windowNoTitle = 2130969442;
}
