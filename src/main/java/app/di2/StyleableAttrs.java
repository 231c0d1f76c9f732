/*
 * Groups attribute identifiers into constant arrays, one per styleable set, mixing R.attr
 * references with literal ints. When an array is passed to Context.obtainStyledAttributes, the
 * returned TypedArray is indexed by position in that array. Each entry's place therefore fixes the
 * index a reader must use.
 */
package app.di2;

import com.alsaria.zap.R;

// Styleable attribute id arrays.
public final class StyleableAttrs {
  /**
   * R.attr.icon sits at index 3 here and in ATTRS_6 but at index 2 in ATTRS_3, so an index is only
   * meaningful for the array it was taken from.
   */
  public static final int[] ATTRS_1 = {R.attr.action_text, 2130968616, R.attr.error_text, R.attr.icon, 2130969391, 2130969394, 2130970114,
      2130970116, R.attr.text};
  /**
   * Single-entry arrays such as this one, ATTRS_8 and ATTRS_18 have only index 0.
   */
  public static final int[] ATTRS_2 = {R.attr.focusedHintTextColor};
  public static final int[] ATTRS_3 = {2130968689, R.attr.description, R.attr.icon, R.attr.label, 2130970000, 2130970123};
  public static final int[] ATTRS_4 = {2130968719};
  public static final int[] ATTRS_5 = {R.attr.bullet, R.attr.textColor, 2130970335, 2130970351};
  public static final int[] ATTRS_6 = {2130968772, 2130968790, R.attr.enabled, R.attr.icon, 2130969377, 2130969378, R.attr.iconEndTint,
      R.attr.size, R.attr.text, R.attr.textColor};
  /**
   * Positions run pointsLabelStyle 0, midText 1, rightText 2, leftText 3, showPoints 4; inserting
   * an entry shifts every later index a reader relies on.
   */
  public static final int[] RedemptionSeekBar = {R.attr.pointsLabelStyle, R.attr.midText, R.attr.rightText, R.attr.leftText, R.attr.showPoints};
  public static final int[] ATTRS_8 = {R.attr.state};
  public static final int[] attrSet09 = {16843088, R.attr.isDarkMode, R.attr.label, R.attr.unfocusedHint};
  public static final int[] ATTRS_10 = {2130968646, 2130969089};
  public static final int[] ATTRS_11 = {R.attr.dotHeight, R.attr.dotSpacing, 2130970073, 2130970074, 2130970464, 2130970465};
  public static final int[] ATTRS_12 = {2130968672, 2130968673};
  public static final int[] ATTRS_13 = {R.attr.fullscreen_enter_icon, R.attr.fullscreen_exit_icon, 2130969442};
  public static final int[] attrSet14 = {R.attr.gradientStart, R.attr.gradientEnd};
  public static final int[] ATTRS_15 = {2130968613, R.attr.description, R.attr.icon, 2130969627, 2130970098, 2130970108, 2130970112,
      2130970390, R.attr.title};
  public static final int[] attrSet16 = {R.attr.content, R.attr.itemIcon, R.attr.title};
  /**
   * Thirteen entries, from action_text at 0 to title at 12. The order is not alphabetical, so take
   * indices from this list, not from name order.
   */
  public static final int[] InfoCardView = {R.attr.action_text, R.attr.useActionIcon, R.attr.infoCardBackgroundColor, R.attr.iconCornerRadius, R.attr.iconElevation, R.attr.infoCardIcon, R.attr.infoCardIconGravity,
      R.attr.infoCardIconPadding, R.attr.cardIconSize, R.attr.iconHorizontalBias, R.attr.useMinSize, R.attr.description, R.attr.title};
  public static final int[] ATTRS_18 = {R.attr.text};
  public static final int[] ATTRS_19 = {R.attr.action_text, R.attr.description, 2130969399, 2130969715, R.attr.more_icon, R.attr.space_bottom, R.attr.title,
      2130970475};
  public static final int[] ATTRS_20 = {R.attr.action_text, R.attr.description, 2130969361, 2130969399, 2130969715, R.attr.more_icon, 2130969968};
  public static final int[] ATTRS_21 = {R.attr.enabled, R.attr.icon, 2130969393, 2130969620, R.attr.text};
  public static final int[] ATTRS_22 = {2130968720, 2130970110};
  public static final int[] ATTRS_23 = {2130968613, 2130969816, R.attr.text};
  public static final int[] ATTRS_24 = {2130968798, 2130968806, 2130968808, R.attr.checkable, R.attr.checkmark, R.attr.checkmark_tint, R.attr.mask,
      R.attr.mini, 2130969815, 2130970001, 2130970097};
  /**
   * Eight entries, indices 0 through 7.
   */
  public static final int[] ATTRS_25 = {2130969954, 2130969955, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960,
      2130969961};
  public static final int[] ATTRS_26 = {2130969501, 2130969708, 2130969737, 2130969742, 2130970107};
  public static final int[] ATTRS_27 = {2130970480, 2130970481, 2130970482};
  public static final int[] ATTRS_28 = {2130968653, 2130968654, 2130968655, 2130968656, 2130969093};
  public static final int[] ATTRS_29 = {R.attr.description, R.attr.more_icon, 2130970117, 2130970118, R.attr.space_bottom, R.attr.title};
  public static final int[] ATTRS_30 = {2130968687, R.attr.background, 2130969349, 2130969350, 2130969389, 2130969808, 2130969809,
      2130969810, 2130970354, 2130970355, R.attr.title, 2130970409};
  public static final int[] ATTRS_31 = {2130969591};
  /**
   * cornerRadius is 0, shimmerColor 1, shimmerDuration 2.
   */
  public static final int[] ATTRS_32 = {R.attr.cornerRadius, R.attr.shimmerColor, R.attr.shimmerDuration};
  /**
   * Seven entries, with action_text at 0, icon at 3 and title at 6.
   */
  public static final int[] ShortcutCardView = {R.attr.action_text, R.attr.cardIconSize, R.attr.description, R.attr.icon, R.attr.imageCornerRadius, R.attr.more_icon, R.attr.title};
  /**
   * Seven entries, from isActive at 0 to text at 6; hintText is 5.
   */
  public static final int[] SingleChoiceView = {R.attr.isActive, R.attr.icon, R.attr.singleChoicePrimaryTextColor, R.attr.secondaryText, R.attr.singleChoiceHintTextColor, R.attr.hintText, R.attr.text};
  /**
   * Twenty entries: text sits at 15 and text_style at 19, the last valid index.
   */
  public static final int[] ATTRS_35 = {R.attr.animate_completion, R.attr.animation_duration, R.attr.area_margin, R.attr.border_radius, R.attr.bump_vibration, R.attr.complete_icon, R.attr.icon_margin,
      R.attr.inner_color, R.attr.outer_color, R.attr.rotate_icon, R.attr.slider_height, R.attr.slider_icon, R.attr.slider_icon_color, R.attr.slider_locked, R.attr.slider_reversed, R.attr.text,
      R.attr.text_appearance, R.attr.text_color, R.attr.text_size, R.attr.text_style};
  public static final int[] ATTRS_36 = {R.attr.slideToActViewStyle};
  public static final int[] ATTRS_37 = {2130970006, 2130970007, 2130970008, 2130970212};
  /**
   * amount reads at index 0, custom at 1, denom at 2.
   */
  public static final int[] TopupAmountView = {R.attr.amount, R.attr.custom, R.attr.denom};

  /**
   * Private so that no instance can be created outside this class; the arrays are reached
   * statically.
   */
  private StyleableAttrs() {}
}
