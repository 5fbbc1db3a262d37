package org.cocos2dx.lib;

public final class R {

  private R() {}

  public static final class attr {
    public static final int font = 2130837673;
    public static final int fontProviderAuthority = 2130837675;
    public static final int fontProviderCerts = 2130837676;
    public static final int fontProviderFetchStrategy = 2130837677;
    public static final int fontProviderFetchTimeout = 2130837678;
    public static final int fontProviderPackage = 2130837679;
    public static final int fontProviderQuery = 2130837680;
    public static final int fontStyle = 2130837681;
    public static final int fontWeight = 2130837682;

    private attr() {}
  }


  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2130903040;

    private bool() {}
  }


  public static final class color {
    public static final int notification_action_color_filter = 2130968667;
    public static final int notification_icon_bg_color = 2130968668;
    public static final int notification_material_background_media_default_color = 2130968669;
    public static final int primary_text_default_material_dark = 2130968674;
    public static final int ripple_material_light = 2130968679;
    public static final int secondary_text_default_material_dark = 2130968680;
    public static final int secondary_text_default_material_light = 2130968681;

    private color() {}
  }


  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131034205;
    public static final int compat_button_inset_vertical_material = 2131034206;
    public static final int compat_button_padding_horizontal_material = 2131034207;
    public static final int compat_button_padding_vertical_material = 2131034208;
    public static final int compat_control_corner_material = 2131034209;
    public static final int notification_action_icon_size = 2131034219;
    public static final int notification_action_text_size = 2131034220;
    public static final int notification_big_circle_margin = 2131034221;
    public static final int notification_content_margin_start = 2131034222;
    public static final int notification_large_icon_height = 2131034223;
    public static final int notification_large_icon_width = 2131034224;
    public static final int notification_main_column_padding_top = 2131034225;
    public static final int notification_media_narrow_margin = 2131034226;
    public static final int notification_right_icon_size = 2131034227;
    public static final int notification_right_side_padding_top = 2131034228;
    public static final int notification_small_icon_background_padding = 2131034229;
    public static final int notification_small_icon_size_as_large = 2131034230;
    public static final int notification_subtext_size = 2131034231;
    public static final int notification_top_pad = 2131034232;
    public static final int notification_top_pad_large_text = 2131034233;

    private dimen() {}
  }


  public static final class drawable {
    public static final int notification_action_background = 2131099779;
    public static final int notification_bg = 2131099780;
    public static final int notification_bg_low = 2131099781;
    public static final int notification_bg_low_normal = 2131099782;
    public static final int notification_bg_low_pressed = 2131099783;
    public static final int notification_bg_normal = 2131099784;
    public static final int notification_bg_normal_pressed = 2131099785;
    public static final int notification_icon_background = 2131099786;
    public static final int notification_template_icon_bg = 2131099787;
    public static final int notification_template_icon_low_bg = 2131099788;
    public static final int notification_tile_bg = 2131099789;
    public static final int notify_panel_notification_icon_bg = 2131099790;

    private drawable() {}
  }


  public static final class id {
    public static final int action0 = 2131165193;
    public static final int action_container = 2131165201;
    public static final int action_divider = 2131165203;
    public static final int action_image = 2131165204;
    public static final int action_text = 2131165210;
    public static final int actions = 2131165211;
    public static final int async = 2131165218;
    public static final int blocking = 2131165222;
    public static final int cancel_action = 2131165227;
    public static final int chronometer = 2131165233;
    public static final int end_padder = 2131165260;
    public static final int forever = 2131165264;
    public static final int icon = 2131165267;
    public static final int icon_group = 2131165268;
    public static final int info = 2131165272;
    public static final int italic = 2131165274;
    public static final int line1 = 2131165278;
    public static final int line3 = 2131165279;
    public static final int media_actions = 2131165282;
    public static final int normal = 2131165289;
    public static final int notification_background = 2131165290;
    public static final int notification_main_column = 2131165291;
    public static final int notification_main_column_container = 2131165292;
    public static final int right_icon = 2131165306;
    public static final int right_side = 2131165307;
    public static final int status_bar_latest_event_content = 2131165334;
    public static final int tag_transition_group = 2131165338;
    public static final int text = 2131165339;
    public static final int text2 = 2131165340;
    public static final int time = 2131165343;
    public static final int title = 2131165344;

    private id() {}
  }


  public static final class integer {
    public static final int cancel_button_image_alpha = 2131230722;
    public static final int status_bar_notification_info_maxnum = 2131230725;

    private integer() {}
  }


  public static final class layout {
    public static final int notification_action = 2131296289;
    public static final int notification_action_tombstone = 2131296290;
    public static final int notification_media_action = 2131296291;
    public static final int notification_media_cancel_action = 2131296292;
    public static final int notification_template_big_media = 2131296293;
    public static final int notification_template_big_media_custom = 2131296294;
    public static final int notification_template_big_media_narrow = 2131296295;
    public static final int notification_template_big_media_narrow_custom = 2131296296;
    public static final int notification_template_custom_big = 2131296297;
    public static final int notification_template_icon_group = 2131296298;
    public static final int notification_template_lines_media = 2131296299;
    public static final int notification_template_media = 2131296300;
    public static final int notification_template_media_custom = 2131296301;
    public static final int notification_template_part_chronometer = 2131296302;
    public static final int notification_template_part_time = 2131296303;

    private layout() {}
  }


  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131427435;

    private string() {}
  }


  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131493107;
    public static final int TextAppearance_Compat_Notification_Info = 2131493108;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131493109;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131493110;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131493111;
    public static final int TextAppearance_Compat_Notification_Media = 2131493112;
    public static final int TextAppearance_Compat_Notification_Time = 2131493113;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131493114;
    public static final int TextAppearance_Compat_Notification_Title = 2131493115;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131493116;
    public static final int Widget_Compat_NotificationActionContainer = 2131493221;
    public static final int Widget_Compat_NotificationActionText = 2131493222;

    private style() {}
  }


  public static final class styleable {
    public static final int[] FontFamily = {
      2130837675, 2130837676, 2130837677, 2130837678, 2130837679, 2130837680
    };
    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 2130837673, 2130837681, 2130837682
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;

    private styleable() {}
  }
}
