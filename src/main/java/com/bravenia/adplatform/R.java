package com.bravenia.adplatform;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int fullscreenBackgroundColor = 0x7f040207;

    public static final int fullscreenTextColor = 0x7f040208;
  }

  public static final class color {
    private color() {
    }

    public static final int ad_colorTransparent = 0x7f06001e;

    public static final int black = 0x7f060025;

    public static final int black_overlay = 0x7f060026;

    public static final int light_blue_600 = 0x7f060109;

    public static final int light_blue_900 = 0x7f06010a;

    public static final int light_blue_A200 = 0x7f06010b;

    public static final int light_blue_A400 = 0x7f06010c;

    public static final int purple_200 = 0x7f06032d;

    public static final int purple_500 = 0x7f06032e;

    public static final int purple_700 = 0x7f06032f;

    public static final int teal_200 = 0x7f06034b;

    public static final int teal_700 = 0x7f06034c;

    public static final int white = 0x7f060365;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int ad_dot_circle_selected = 0x7f080078;

    public static final int ad_dot_circle_unselected = 0x7f080079;

    public static final int ad_gray_corner_8 = 0x7f08007a;

    public static final int ad_insert_screen_dialog_bg = 0x7f08007b;

    public static final int ad_splash_item_bg = 0x7f08007c;

    public static final int ad_splash_item_container_bg = 0x7f08007d;

    public static final int ad_time_counter_bg = 0x7f08007e;

    public static final int ad_white_corner_8 = 0x7f08007f;

    public static final int ic_launcher_background = 0x7f0800e5;

    public static final int ic_launcher_foreground = 0x7f0800e6;
  }

  public static final class id {
    private id() {
    }

    public static final int adCloseBtn = 0x7f090054;

    public static final int adDialogCloseBtn = 0x7f090055;

    public static final int adDotView = 0x7f090056;

    public static final int adTimeCounterTextView = 0x7f090057;

    public static final int adViewPager = 0x7f090058;

    public static final int bannerAdContainerView = 0x7f090094;

    public static final int bannerAdContentParentView = 0x7f090095;

    public static final int bannerAdView = 0x7f090096;

    public static final int btn_native_creative = 0x7f0900c0;

    public static final int dot1View = 0x7f09015b;

    public static final int dot2View = 0x7f09015c;

    public static final int dot3View = 0x7f09015d;

    public static final int dot4View = 0x7f09015e;

    public static final int dot5View = 0x7f09015f;

    public static final int img_native_dislike = 0x7f0901f3;

    public static final int insertScreenBtn = 0x7f0901fe;

    public static final int iv_native_ad_logo = 0x7f090221;

    public static final int iv_native_icon = 0x7f090222;

    public static final int iv_native_image = 0x7f090223;

    public static final int jumpBtnView = 0x7f09022c;

    public static final int jumpCounterBtnView = 0x7f09022d;

    public static final int loadBannerBtn = 0x7f09025a;

    public static final int lv_dislike_custom = 0x7f09026f;

    public static final int returnBtn = 0x7f09036a;

    public static final int selfBannerAdContentImageView = 0x7f0903bd;

    public static final int selfInsertScreenAdView = 0x7f0903bf;

    public static final int selfSplashAdImageView = 0x7f0903c0;

    public static final int setTokenBtn = 0x7f0903c9;

    public static final int splashAdBtn = 0x7f0903f0;

    public static final int splashAdContainerView = 0x7f0903f1;

    public static final int splashAdView = 0x7f0903f2;

    public static final int tv_native_ad_desc = 0x7f0904cc;

    public static final int tv_native_ad_title = 0x7f0904cd;

    public static final int tv_personalize_prompt = 0x7f0904d0;

    public static final int tv_source_desc_layout = 0x7f0904da;

    public static final int userAdInterfaceBtn = 0x7f0904ea;

    public static final int webView = 0x7f09050d;
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_ad_web_view = 0x7f0c001d;

    public static final int activity_main_ad = 0x7f0c0037;

    public static final int activity_splash_ad = 0x7f0c0045;

    public static final int banner_ad_view = 0x7f0c005f;

    public static final int banner_native_ad_a_content_view = 0x7f0c0060;

    public static final int banner_native_ad_content_view = 0x7f0c0061;

    public static final int dlg_dislike_custom = 0x7f0c0091;

    public static final int dot_view = 0x7f0c0092;

    public static final int self_banner_ad_content_view = 0x7f0c0119;

    public static final int self_banner_ad_view = 0x7f0c011a;

    public static final int self_insert_screen_ad_content_view = 0x7f0c011b;

    public static final int self_insert_screen_ad_dialog = 0x7f0c011c;

    public static final int self_insert_screen_ad_view = 0x7f0c011d;

    public static final int self_splash_ad_view = 0x7f0c011e;

    public static final int splash_ad_view = 0x7f0c0121;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static final int ad_close = 0x7f0e0000;

    public static final int ad_dialog_close = 0x7f0e0001;

    public static final int ad_next_step = 0x7f0e0002;

    public static final int dislike_icon = 0x7f0e000e;

    public static final int ic_launcher = 0x7f0e0018;

    public static final int ic_launcher_round = 0x7f0e0019;
  }

  public static final class string {
    private string() {
    }

    public static final int app_name = 0x7f110072;

    public static final int dummy_button = 0x7f1100ff;

    public static final int dummy_content = 0x7f110100;

    public static final int title_activity_splash_ad = 0x7f11044c;
  }

  public static final class style {
    private style() {
    }

    public static final int Theme_AdPlatform = 0x7f12020b;

    public static final int Theme_AdPlatform_Fullscreen = 0x7f12020c;

    public static final int ThemeOverlay_AdPlatform_FullscreenContainer = 0x7f120278;

    public static final int ad_cyDialog = 0x7f12045e;

    public static final int label_dialog = 0x7f120462;

    public static final int Widget_Theme_AdPlatform_ActionBar_Fullscreen = 0x7f12045c;

    public static final int Widget_Theme_AdPlatform_ButtonBar_Fullscreen = 0x7f12045d;
  }

  public static final class xml {
    private xml() {
    }

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int file_paths = 0x7f140002;

    public static final int network_security_config = 0x7f140004;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] FullscreenAttrs = {
      0x7f040207, 0x7f040208
    };

    public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;

    public static final int FullscreenAttrs_fullscreenTextColor = 1;
  }
}
