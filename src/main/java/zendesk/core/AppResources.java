package zendesk.core;

/**
 * Static table of integer resource IDs grouped by resource type, one nested class per type.
 * Private constructors on the outer and nested classes prevent instantiation. The values must
 * match the resources packaged with the app. Read them through these names and never depend on the
 * literal numbers.
 */
public final class AppResources {
  private AppResources() {}

  /**
   * Attribute IDs. Several of them reappear as entries in the styleable arrays below. Changing one
   * here without changing the matching array entry breaks attribute lookup.
   */
  public static final class attr {
    public static final int alpha = 2130968640;
    public static final int font = 2130969275;
    public static final int fontProviderAuthority = 2130969277;
    public static final int fontProviderCerts = 2130969278;
    public static final int fontProviderFetchStrategy = 2130969280;
    public static final int fontProviderFetchTimeout = 2130969281;
    public static final int fontProviderPackage = 2130969282;
    public static final int fontProviderQuery = 2130969283;
    public static final int fontStyle = 2130969285;
    public static final int fontVariationSettings = 2130969286;
    public static final int fontWeight = 2130969287;
    public static final int ttcIndex = 2130970448;
    private attr() {}
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131100813;
    public static final int notification_icon_bg_color = 2131100814;
    public static final int ripple_material_light = 2131100925;
    public static final int secondary_text_default_material_light = 2131100929;
    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165370;
    public static final int compat_button_inset_vertical_material = 2131165371;
    public static final int compat_button_padding_horizontal_material = 2131165372;
    public static final int compat_button_padding_vertical_material = 2131165373;
    public static final int compat_control_corner_material = 2131165374;
    public static final int compat_notification_large_icon_max_height = 2131165375;
    public static final int compat_notification_large_icon_max_width = 2131165376;
    public static final int notification_action_icon_size = 2131166288;
    public static final int notification_action_text_size = 2131166289;
    public static final int notification_big_circle_margin = 2131166290;
    public static final int notification_content_margin_start = 2131166291;
    public static final int notification_large_icon_height = 2131166293;
    public static final int notification_large_icon_width = 2131166294;
    public static final int notification_main_column_padding_top = 2131166295;
    public static final int notification_media_narrow_margin = 2131166296;
    public static final int notification_right_icon_size = 2131166297;
    public static final int notification_right_side_padding_top = 2131166298;
    public static final int notification_small_icon_background_padding = 2131166299;
    public static final int notification_small_icon_size_as_large = 2131166300;
    public static final int notification_subtext_size = 2131166301;
    public static final int notification_top_pad = 2131166302;
    public static final int notification_top_pad_large_text = 2131166303;
    private dimen() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 2131232156;
    public static final int notification_bg = 2131232157;
    public static final int notification_bg_low = 2131232158;
    public static final int notification_bg_low_normal = 2131232159;
    public static final int notification_bg_low_pressed = 2131232160;
    public static final int notification_bg_normal = 2131232161;
    public static final int notification_bg_normal_pressed = 2131232162;
    public static final int notification_icon_background = 2131232163;
    public static final int notification_template_icon_bg = 2131232165;
    public static final int notification_template_icon_low_bg = 2131232166;
    public static final int notification_tile_bg = 2131232167;
    public static final int notify_panel_notification_icon_bg = 2131232168;
    private drawable() {}
  }

  public static final class Id {
    public static final int action_container = 2131361881;
    public static final int action_divider = 2131361887;
    public static final int action_image = 2131361953;
    public static final int action_text = 2131366158;
    public static final int actions = 2131362114;
    public static final int async = 2131362184;
    public static final int blocking = 2131362260;
    public static final int chronometer = 2131362640;
    public static final int forever = 2131363141;
    public static final int icon = 2131363367;
    public static final int icon_group = 2131363291;
    public static final int info = 2131363608;
    public static final int italic = 2131363653;
    public static final int line1 = 2131364275;
    public static final int line3 = 2131364276;
    public static final int normal = 2131364502;
    public static final int notification_background = 2131364505;
    public static final int notification_main_column = 2131364528;
    public static final int notification_main_column_container = 2131364529;
    public static final int right_icon = 2131362488;
    public static final int right_side = 2131365011;
    public static final int tag_transition_group = 2131365233;
    public static final int tag_unhandled_key_event_manager = 2131365234;
    public static final int tag_unhandled_key_listeners = 2131365235;
    public static final int text = 2131365494;
    public static final int text2 = 2131365450;
    public static final int time = 2131366326;
    public static final int title = 2131366328;
    private Id() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131427415;
    private integer() {}
  }

  public static final class layout {
    public static final int notification_action = 2131559436;
    public static final int notification_action_tombstone = 2131559437;
    public static final int notification_template_custom_big = 2131559444;
    public static final int notification_template_icon_group = 2131559445;
    public static final int notification_template_part_chronometer = 2131559449;
    public static final int notification_template_part_time = 2131559450;
    private layout() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2132021201;
    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2132083565;
    public static final int TextAppearance_Compat_Notification_Info = 2132083566;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132083568;
    public static final int TextAppearance_Compat_Notification_Time = 2132083571;
    public static final int TextAppearance_Compat_Notification_Title = 2132083573;
    public static final int Widget_Compat_NotificationActionContainer = 2132084012;
    public static final int Widget_Compat_NotificationActionText = 2132084013;
    private style() {}
  }

  /**
   * The int constants here are positions into the int[] arrays of the same prefix, not resource
   * IDs. For example, ColorStateListItem_alpha is 3, and ColorStateListItem[3] is 2130968640,
   * which equals attr.alpha. Likewise, FontFamilyFont_font is 5, and FontFamilyFont[5] is
   * 2130969275, which is attr.font.
   */
  public static final class styleable {
    public static final int ColorStateListItem_alpha = 3;
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_android_color = 0;
    public static final int ColorStateListItem_android_lStar = 2;
    public static final int ColorStateListItem_lStar = 4;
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
     * FontFamily_fontProviderAuthority is 0, and FontFamily[0] is 2130969277, which is
     * attr.fontProviderAuthority. Every index in this group must stay below the FontFamily array
     * length of 8.
     */
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFallbackQuery = 2;
    public static final int FontFamily_fontProviderFetchStrategy = 3;
    public static final int FontFamily_fontProviderFetchTimeout = 4;
    public static final int FontFamily_fontProviderPackage = 5;
    public static final int FontFamily_fontProviderQuery = 6;
    public static final int FontFamily_fontProviderSystemFontFamily = 7;
    public static final int GradientColorItem_android_color = 0;
    public static final int GradientColorItem_android_offset = 1;
    /**
     * GradientColor indices run from 0 to 11, covering all twelve entries of the GradientColor
     * array. Each index names the attribute at that position.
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
     * Entries are in ascending numeric order, and the index constants above depend on those
     * positions. Inserting, removing or reordering an entry shifts every later index, so all the
     * matching constants must be updated together.
     */
    public static final int[] ColorStateListItem = new int[] {
      16843173,
      16843551,
      16844359,
      2130968640,
      2130969496
    };
    /**
     * Also ascending. It holds eight entries for indices 0 to 7, and several of them equal IDs
     * declared in attr.
     */
    public static final int[] FontFamily = new int[] {
      2130969277,
      2130969278,
      2130969279,
      2130969280,
      2130969281,
      2130969282,
      2130969283,
      2130969284
    };
    /**
     * Ascending. Indices 5 to 9 point at values equal to attr.font, fontStyle,
     * fontVariationSettings, fontWeight and ttcIndex, in that order.
     */
    public static final int[] FontFamilyFont = new int[] {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969275,
      2130969285,
      2130969286,
      2130969287,
      2130970448
    };
    /**
     * Twelve ascending entries, matched one-to-one by the GradientColor_ index constants.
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
     * Two entries. GradientColorItem_android_color is index 0 and GradientColorItem_android_offset
     * is index 1.
     */
    public static final int[] GradientColorItem = new int[] {
      16843173,
      16844052
    };
    private styleable() {}
  }

  public static final class xml {
    public static final int zendesk_user_attachments = 2132279314;
    private xml() {}
  }
}
