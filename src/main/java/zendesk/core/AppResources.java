/*
 * Gathers the app's resource identifiers into one holder that cannot be instantiated. Its nested
 * classes mirror the resource kinds of the generated R class: attributes, colours, dimensions,
 * drawables, view ids, integers, layouts, strings, styles, styleables and XML. Every field outside
 * styleable is a direct copy of an R constant, so code in this package can write
 * AppResources.dimen.x while the real value still comes from the app's build. styleable is
 * different: it declares its own attribute arrays and literal index constants, and these must line
 * up with the arrays position by position.
 */
package zendesk.core;

import com.alsaria.zap.R;

public final class AppResources {
  /**
   * Private constructor, repeated in each nested class, so these types serve only as namespaces
   * for static fields.
   */
  private AppResources() {}

  /**
   * Custom attribute ids. Several of them reappear as entries in the styleable arrays below, but
   * those arrays also use fontProviderFallbackQuery, fontProviderSystemFontFamily and lStar, which
   * are read straight from R and not re-exported here.
   */
  public static final class attr {
    public static final int alpha = R.attr.alpha;
    public static final int font = R.attr.font;
    public static final int fontProviderAuthority = R.attr.fontProviderAuthority;
    public static final int fontProviderCerts = R.attr.fontProviderCerts;
    public static final int fontProviderFetchStrategy = R.attr.fontProviderFetchStrategy;
    public static final int fontProviderFetchTimeout = R.attr.fontProviderFetchTimeout;
    public static final int fontProviderPackage = R.attr.fontProviderPackage;
    public static final int fontProviderQuery = R.attr.fontProviderQuery;
    public static final int fontStyle = R.attr.fontStyle;
    public static final int fontVariationSettings = R.attr.fontVariationSettings;
    public static final int fontWeight = R.attr.fontWeight;
    public static final int ttcIndex = R.attr.ttcIndex;
    private attr() {}
  }

  /**
   * Colour resource ids; they become actual colours only when passed to a Resources or Context
   * lookup.
   */
  public static final class color {
    public static final int notification_action_color_filter = R.color.notification_action_color_filter;
    public static final int notification_icon_bg_color = R.color.notification_icon_bg_color;
    public static final int ripple_material_light = R.color.ripple_material_light;
    public static final int secondary_text_default_material_light = R.color.secondary_text_default_material_light;
    private color() {}
  }

  /**
   * Each value is a dimension resource id, not a pixel size, and must be resolved through
   * Resources, for example getDimensionPixelSize, before it is used for layout.
   */
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = R.dimen.compat_button_inset_horizontal_material;
    public static final int compat_button_inset_vertical_material = R.dimen.compat_button_inset_vertical_material;
    public static final int compat_button_padding_horizontal_material = R.dimen.compat_button_padding_horizontal_material;
    public static final int compat_button_padding_vertical_material = R.dimen.compat_button_padding_vertical_material;
    public static final int compat_control_corner_material = R.dimen.compat_control_corner_material;
    public static final int compat_notification_large_icon_max_height = R.dimen.compat_notification_large_icon_max_height;
    public static final int compat_notification_large_icon_max_width = R.dimen.compat_notification_large_icon_max_width;
    public static final int notification_action_icon_size = R.dimen.notification_action_icon_size;
    public static final int notification_action_text_size = R.dimen.notification_action_text_size;
    public static final int notification_big_circle_margin = R.dimen.notification_big_circle_margin;
    public static final int notification_content_margin_start = R.dimen.notification_content_margin_start;
    public static final int notification_large_icon_height = R.dimen.notification_large_icon_height;
    public static final int notification_large_icon_width = R.dimen.notification_large_icon_width;
    public static final int notification_main_column_padding_top = R.dimen.notification_main_column_padding_top;
    public static final int notification_media_narrow_margin = R.dimen.notification_media_narrow_margin;
    public static final int notification_right_icon_size = R.dimen.notification_right_icon_size;
    public static final int notification_right_side_padding_top = R.dimen.notification_right_side_padding_top;
    public static final int notification_small_icon_background_padding = R.dimen.notification_small_icon_background_padding;
    public static final int notification_small_icon_size_as_large = R.dimen.notification_small_icon_size_as_large;
    public static final int notification_subtext_size = R.dimen.notification_subtext_size;
    public static final int notification_top_pad = R.dimen.notification_top_pad;
    public static final int notification_top_pad_large_text = R.dimen.notification_top_pad_large_text;
    private dimen() {}
  }

  /**
   * Drawable resource ids; the normal, low and pressed backgrounds are separate resources, each
   * with its own id.
   */
  public static final class drawable {
    public static final int notification_action_background = R.drawable.notification_action_background;
    public static final int notification_bg = R.drawable.notification_bg;
    public static final int notification_bg_low = R.drawable.notification_bg_low;
    public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
    public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
    public static final int notification_bg_normal = R.drawable.notification_bg_normal;
    public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
    public static final int notification_icon_background = R.drawable.notification_icon_background;
    public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
    public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
    public static final int notification_tile_bg = R.drawable.notification_tile_bg;
    public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
    private drawable() {}
  }

  /**
   * View ids, grouped under the name Id here although R uses id; findViewById and similar lookups
   * take these values.
   */
  public static final class Id {
    public static final int action_container = R.id.action_container;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    public static final int async = R.id.async;
    public static final int blocking = R.id.blocking;
    public static final int chronometer = R.id.chronometer;
    public static final int forever = R.id.forever;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int info = R.id.info;
    public static final int italic = R.id.italic;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int normal = R.id.normal;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    private Id() {}
  }

  /**
   * Integer resource id; the number itself is read through Resources.getInteger.
   */
  public static final class integer {
    public static final int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
    private integer() {}
  }

  /**
   * Layout resource ids, passed to a LayoutInflater to build views.
   */
  public static final class layout {
    public static final int notification_action = R.layout.notification_action;
    public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
    public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
    public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
    public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
    public static final int notification_template_part_time = R.layout.notification_template_part_time;
    private layout() {}
  }

  /**
   * String resource id; the text is read through Resources.getString or Context.getString.
   */
  public static final class string {
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    private string() {}
  }

  /**
   * Style resource ids for the compat notification text appearances and action widgets.
   */
  public static final class style {
    public static final int TextAppearance_Compat_Notification = R.style.TextAppearance_Compat_Notification;
    public static final int TextAppearance_Compat_Notification_Info = R.style.TextAppearance_Compat_Notification_Info;
    public static final int TextAppearance_Compat_Notification_Line2 = R.style.TextAppearance_Compat_Notification_Line2;
    public static final int TextAppearance_Compat_Notification_Time = R.style.TextAppearance_Compat_Notification_Time;
    public static final int TextAppearance_Compat_Notification_Title = R.style.TextAppearance_Compat_Notification_Title;
    public static final int Widget_Compat_NotificationActionContainer = R.style.Widget_Compat_NotificationActionContainer;
    public static final int Widget_Compat_NotificationActionText = R.style.Widget_Compat_NotificationActionText;
    private style() {}
  }

  /**
   * Passing one of these int[] arrays to obtainStyledAttributes yields a TypedArray whose position
   * i holds the attribute at entry i of the array, and the Name_attr constants give those
   * positions. These indices are literals rather than references to R, so they stay correct only
   * while each array keeps its order and length.
   */
  public static final class styleable {
    /**
     * ColorStateListItem indices: the android_-prefixed names take positions 0 to 2, the three
     * numeric entries of the array, and alpha and lStar take 3 and 4, matching R.attr.alpha and
     * R.attr.lStar in that order.
     */
    public static final int ColorStateListItem_alpha = 3;
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_android_color = 0;
    public static final int ColorStateListItem_android_lStar = 2;
    public static final int ColorStateListItem_lStar = 4;
    /**
     * FontFamilyFont indices: android_-prefixed names take 0 to 4 for the five numeric entries,
     * not in declaration order (fontWeight is 1, fontStyle 2). font through ttcIndex take 5 to 9,
     * following the R.attr entries; for example, FontFamilyFont_fontWeight is 8 because
     * R.attr.fontWeight is the ninth element.
     */
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
    /**
     * FontFamily indices run 0 to 7 in the same order as the FontFamily array, all of them R.attr
     * entries.
     */
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFallbackQuery = 2;
    public static final int FontFamily_fontProviderFetchStrategy = 3;
    public static final int FontFamily_fontProviderFetchTimeout = 4;
    public static final int FontFamily_fontProviderPackage = 5;
    public static final int FontFamily_fontProviderQuery = 6;
    public static final int FontFamily_fontProviderSystemFontFamily = 7;
    /**
     * GradientColorItem has two positions: color at 0 and offset at 1.
     */
    public static final int GradientColorItem_android_color = 0;
    public static final int GradientColorItem_android_offset = 1;
    /**
     * GradientColor indices cover all twelve numeric entries of its array, 0 to 11, with names
     * declared alphabetically rather than by position, so startColor is 0 and endY is 11.
     */
    public static final int GradientColor_android_centerColor = 7;
    public static final int GradientColor_android_centerX = 3;
    public static final int GradientColor_android_centerY = 4;
    public static final int GradientColor_android_endColor = 1;
    public static final int GradientColor_android_endX = 10;
    public static final int GradientColor_android_endY = 11;
    public static final int GradientColor_android_gradientRadius = 5;
    public static final int GradientColor_android_startColor = 0;
    public static final int GradientColor_android_startX = 8;
    public static final int GradientColor_android_startY = 9;
    public static final int GradientColor_android_tileMode = 6;
    public static final int GradientColor_android_type = 2;
    /**
     * Three literals followed by two app attributes. Its first literal equals the first entry of
     * GradientColorItem, and both classes index that position as android_color.
     */
    public static final int[] ColorStateListItem = new int[] {
      16843173,
      16843551,
      16844359,
      R.attr.alpha,
      R.attr.lStar
    };
    /**
     * All eight entries come from R.attr, so this array follows the app's build and holds no
     * literals.
     */
    public static final int[] FontFamily = new int[] {
      R.attr.fontProviderAuthority,
      R.attr.fontProviderCerts,
      R.attr.fontProviderFallbackQuery,
      R.attr.fontProviderFetchStrategy,
      R.attr.fontProviderFetchTimeout,
      R.attr.fontProviderPackage,
      R.attr.fontProviderQuery,
      R.attr.fontProviderSystemFontFamily
    };
    /**
     * Five literals, then five R.attr values; inserting an entry anywhere would shift every later
     * FontFamilyFont_ index.
     */
    public static final int[] FontFamilyFont = new int[] {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      R.attr.font,
      R.attr.fontStyle,
      R.attr.fontVariationSettings,
      R.attr.fontWeight,
      R.attr.ttcIndex
    };
    /**
     * Twelve literal entries and no R references; it is read only through the
     * GradientColor_android_ constants.
     */
    public static final int[] GradientColor = new int[] {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
    };
    /**
     * Two literal entries, read with GradientColorItem_android_color and
     * GradientColorItem_android_offset.
     */
    public static final int[] GradientColorItem = new int[] {
      16843173,
      16844052
    };
    private styleable() {}
  }

  /**
   * XML resource id; Resources.getXml opens it as a parser over that file.
   */
  public static final class xml {
    public static final int zendesk_user_attachments = R.xml.zendesk_user_attachments;
    private xml() {}
  }
}
