/*
 * Holds 126 int ids in four name groups, prefixed TextAppearance, Theme_AppCompat, Theme and
 * Widget, with no methods. Each value is a compile-time constant that javac inlines into readers,
 * so callers must be rebuilt after any change. Within a group the values form one unbroken range,
 * but declaration order is not numeric order: each of the four names ending in LeanbackBase holds
 * the highest value of its group. All 126 values differ, so any subset can share one switch.
 */
package app.resources;

public final class StyleIds {
  /**
   * The TextAppearance group has 24 fields spanning 2132148778 to 2132148801. This field takes the
   * lowest value, and the next field jumps to the top of the range.
   */
  public static final int TextAppearance_Leanback = 2132148778;

  /**
   * Declared second but numbered last: 2132148801 is one past TextAppearance_Leanback_Title at
   * 2132148800. The fields below fill 2132148779 to 2132148800 one by one in declaration order.
   */
  public static final int TextAppearance_LeanbackBase = 2132148801;

  public static final int TextAppearance_Leanback_DetailsActionButton = 2132148779;

  public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2132148780;

  public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2132148781;

  public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2132148782;

  public static final int TextAppearance_Leanback_ErrorMessage = 2132148783;

  public static final int TextAppearance_Leanback_Header = 2132148784;

  public static final int TextAppearance_Leanback_Header_Section = 2132148785;

  public static final int TextAppearance_Leanback_ImageCardView = 2132148786;

  public static final int TextAppearance_Leanback_ImageCardView_Content = 2132148787;

  public static final int TextAppearance_Leanback_ImageCardView_Title = 2132148788;

  public static final int TextAppearance_Leanback_PlaybackControlLabel = 2132148789;

  public static final int TextAppearance_Leanback_PlaybackControlsTime = 2132148790;

  public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 2132148791;

  public static final int TextAppearance_Leanback_PlaybackMediaItemName = 2132148792;

  public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 2132148793;

  public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2132148794;

  public static final int TextAppearance_Leanback_Row_Header = 2132148795;

  public static final int TextAppearance_Leanback_Row_Header_Description = 2132148796;

  public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2132148797;

  public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2132148798;

  public static final int TextAppearance_Leanback_SearchTextEdit = 2132148799;

  public static final int TextAppearance_Leanback_Title = 2132148800;

  /**
   * The Theme_AppCompat group has 11 fields in 2132148879 to 2132148889. It begins 78 above the
   * last TextAppearance value, 2132148801, so the groups do not form one continuous sequence.
   */
  public static final int Theme_AppCompat_Leanback = 2132148879;

  /**
   * Like TextAppearance_LeanbackBase, this entry holds its group's top value, 2132148889, one past
   * Theme_AppCompat_Leanback_VerticalGrid at 2132148888.
   */
  public static final int Theme_AppCompat_LeanbackBase = 2132148889;

  public static final int Theme_AppCompat_Leanback_Browse = 2132148880;

  public static final int Theme_AppCompat_Leanback_Details = 2132148881;

  public static final int Theme_AppCompat_Leanback_Details_NoSharedElementTransition = 2132148882;

  public static final int Theme_AppCompat_Leanback_GuidedStep = 2132148883;

  /**
   * Values in this stretch leave declaration order. GuidedStepBase is 2132148886, while the two
   * GuidedStep_Half entries below are 2132148884 and 2132148885, and Onboarding resumes at
   * 2132148887.
   */
  public static final int Theme_AppCompat_Leanback_GuidedStepBase = 2132148886;

  public static final int Theme_AppCompat_Leanback_GuidedStep_Half = 2132148884;

  public static final int Theme_AppCompat_Leanback_GuidedStep_HalfBase = 2132148885;

  public static final int Theme_AppCompat_Leanback_Onboarding = 2132148887;

  public static final int Theme_AppCompat_Leanback_VerticalGrid = 2132148888;

  /**
   * The Theme group mirrors the Theme_AppCompat names one for one: 11 fields in 2132148904 to
   * 2132148914. Each value here is exactly 25 above its Theme_AppCompat counterpart, so
   * Theme_Leanback at 2132148904 pairs with Theme_AppCompat_Leanback at 2132148879.
   */
  public static final int Theme_Leanback = 2132148904;

  /**
   * Again the LeanbackBase entry is numbered last in its group, at 2132148914, which is 2132148889
   * plus 25.
   */
  public static final int Theme_LeanbackBase = 2132148914;

  public static final int Theme_Leanback_Browse = 2132148905;

  public static final int Theme_Leanback_Details = 2132148906;

  public static final int Theme_Leanback_Details_NoSharedElementTransition = 2132148907;

  public static final int Theme_Leanback_GuidedStep = 2132148908;

  /**
   * Shows the same interleaving as the Theme_AppCompat group: GuidedStepBase at 2132148911 sits
   * above GuidedStep_Half at 2132148909 and GuidedStep_HalfBase at 2132148910.
   */
  public static final int Theme_Leanback_GuidedStepBase = 2132148911;

  public static final int Theme_Leanback_GuidedStep_Half = 2132148909;

  public static final int Theme_Leanback_GuidedStep_HalfBase = 2132148910;

  public static final int Theme_Leanback_Onboarding = 2132148912;

  public static final int Theme_Leanback_VerticalGrid = 2132148913;

  /**
   * The Widget group is the largest, with 80 fields in 2132149187 to 2132149266. It starts 273
   * past the last Theme value, 2132148914, and this field takes its lowest value.
   */
  public static final int Widget_Leanback = 2132149187;

  /**
   * Declared second yet numbered last, at 2132149266, one past Widget_Leanback_TitleView. Every
   * field after this one rises by exactly one, from 2132149188 to 2132149265, in declaration
   * order.
   */
  public static final int Widget_LeanbackBase = 2132149266;

  public static final int Widget_Leanback_BaseCardViewStyle = 2132149188;

  public static final int Widget_Leanback_DetailsActionButtonStyle = 2132149189;

  /**
   * Unlike the group-level Base entries, this one sits directly after its sibling: 2132149190
   * against 2132149189 for Widget_Leanback_DetailsActionButtonStyle, as the rest of this stretch
   * follows declaration order.
   */
  public static final int Widget_Leanback_DetailsActionButtonStyleBase = 2132149190;

  public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 2132149191;

  public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 2132149192;

  public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 2132149193;

  public static final int Widget_Leanback_ErrorMessageStyle = 2132149194;

  public static final int Widget_Leanback_GridItems = 2132149195;

  public static final int Widget_Leanback_GridItems_VerticalGridView = 2132149196;

  public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 2132149197;

  public static final int Widget_Leanback_GuidanceContainerStyle = 2132149198;

  public static final int Widget_Leanback_GuidanceDescriptionStyle = 2132149199;

  public static final int Widget_Leanback_GuidanceIconStyle = 2132149200;

  public static final int Widget_Leanback_GuidanceTitleStyle = 2132149201;

  public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 2132149202;

  public static final int Widget_Leanback_GuidedActionItemChevronStyle = 2132149203;

  public static final int Widget_Leanback_GuidedActionItemContainerStyle = 2132149204;

  public static final int Widget_Leanback_GuidedActionItemContentStyle = 2132149205;

  public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 2132149206;

  public static final int Widget_Leanback_GuidedActionItemIconStyle = 2132149207;

  public static final int Widget_Leanback_GuidedActionItemTitleStyle = 2132149208;

  public static final int Widget_Leanback_GuidedActionsContainerStyle = 2132149209;

  public static final int Widget_Leanback_GuidedActionsListStyle = 2132149210;

  public static final int Widget_Leanback_GuidedActionsSelectorStyle = 2132149211;

  public static final int Widget_Leanback_GuidedButtonActionsListStyle = 2132149212;

  public static final int Widget_Leanback_GuidedSubActionsListStyle = 2132149213;

  public static final int Widget_Leanback_Header = 2132149214;

  public static final int Widget_Leanback_Header_Section = 2132149215;

  public static final int Widget_Leanback_Headers = 2132149216;

  public static final int Widget_Leanback_Headers_VerticalGridView = 2132149217;

  public static final int Widget_Leanback_ImageCardView = 2132149218;

  public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2132149219;

  public static final int Widget_Leanback_ImageCardView_ContentStyle = 2132149220;

  public static final int Widget_Leanback_ImageCardView_ImageStyle = 2132149221;

  public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2132149222;

  public static final int Widget_Leanback_ImageCardView_TitleStyle = 2132149223;

  /**
   * Declared after the ImageCardView_ sub-entries and numbered after them too: 2132149224 follows
   * ImageCardView_TitleStyle at 2132149223, so names and values keep the same order here.
   */
  public static final int Widget_Leanback_ImageCardViewStyle = 2132149224;

  public static final int Widget_Leanback_OnboardingDescriptionStyle = 2132149225;

  public static final int Widget_Leanback_OnboardingHeaderStyle = 2132149226;

  public static final int Widget_Leanback_OnboardingLogoStyle = 2132149227;

  public static final int Widget_Leanback_OnboardingMainIconStyle = 2132149228;

  public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 2132149229;

  public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 2132149230;

  public static final int Widget_Leanback_OnboardingStartButtonStyle = 2132149231;

  /**
   * Follows its sibling by one, at 2132149232 against 2132149231, so the StyleBase pairing has the
   * same layout as the DetailsActionButton pair above.
   */
  public static final int Widget_Leanback_OnboardingStartButtonStyleBase = 2132149232;

  public static final int Widget_Leanback_OnboardingTitleStyle = 2132149233;

  public static final int Widget_Leanback_PickerStyle = 2132149234;

  /**
   * The three PickerStyle_ sub-entries take 2132149235 to 2132149237, directly after
   * Widget_Leanback_PickerStyle at 2132149234.
   */
  public static final int Widget_Leanback_PickerStyle_DatePickerStyle = 2132149235;

  public static final int Widget_Leanback_PickerStyle_PinPickerStyle = 2132149236;

  public static final int Widget_Leanback_PickerStyle_TimePickerStyle = 2132149237;

  public static final int Widget_Leanback_PlaybackControlLabelStyle = 2132149238;

  public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2132149239;

  public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2132149240;

  public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2132149241;

  public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 2132149242;

  public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 2132149243;

  public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 2132149244;

  public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 2132149245;

  public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2132149246;

  public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 2132149247;

  public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2132149248;

  public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 2132149249;

  public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2132149250;

  public static final int Widget_Leanback_PlaybackRow = 2132149251;

  public static final int Widget_Leanback_Row = 2132149252;

  public static final int Widget_Leanback_Row_Header = 2132149253;

  public static final int Widget_Leanback_Row_Header_Description = 2132149254;

  public static final int Widget_Leanback_Row_HeaderDock = 2132149255;

  public static final int Widget_Leanback_Row_HorizontalGridView = 2132149256;

  public static final int Widget_Leanback_Row_HoverCardDescription = 2132149257;

  public static final int Widget_Leanback_Row_HoverCardTitle = 2132149258;

  public static final int Widget_Leanback_Rows = 2132149259;

  public static final int Widget_Leanback_Rows_VerticalGridView = 2132149260;

  public static final int Widget_Leanback_SearchOrbViewStyle = 2132149261;

  public static final int Widget_Leanback_Title = 2132149262;

  public static final int Widget_Leanback_Title_Icon = 2132149263;

  public static final int Widget_Leanback_Title_Text = 2132149264;

  /**
   * Last of the in-order run at 2132149265. Only Widget_LeanbackBase, at 2132149266, lies above it
   * in this group, so the next value unused by any field here is 2132149267.
   */
  public static final int Widget_Leanback_TitleView = 2132149265;
}
