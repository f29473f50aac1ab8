package com.kc.download;

public final class R {
  private R() {}

  public static final class anim {
    public static int anim_bottom_in = 0x7f02000c;

    public static int anim_bottom_out = 0x7f02000d;

    public static int anim_left_in = 0x7f02000e;

    public static int anim_left_out = 0x7f02000f;

    public static int anim_right_in = 0x7f020010;

    public static int anim_right_out = 0x7f020011;

    public static int anim_top_in = 0x7f020012;

    public static int anim_top_out = 0x7f020013;

    public static int dialog_bottom_in = 0x7f020025;

    public static int dialog_bottom_out = 0x7f020026;

    private anim() {}
  }

  public static final class attr {
    public static int setAnimDuration = 0x7f01037e;

    public static int setDirection = 0x7f01037f;

    public static int setFlags = 0x7f010380;

    public static int setGravity = 0x7f010381;

    public static int setInterval = 0x7f010382;

    public static int setSingleLine = 0x7f010383;

    public static int setTextColor = 0x7f010384;

    public static int setTextSize = 0x7f010385;

    public static int setTypeface = 0x7f010386;

    public static int text = 0x7f01042d;

    private attr() {}
  }

  public static final class color {
    public static int app_color_them = 0x7f05001d;

    public static int app_color_them_btn_down = 0x7f05001e;

    public static int black = 0x7f050023;

    public static int black_1 = 0x7f050024;

    public static int black_10 = 0x7f050025;

    public static int black_2 = 0x7f050026;

    public static int black_3 = 0x7f050027;

    public static int black_4 = 0x7f050028;

    public static int black_5 = 0x7f050029;

    public static int black_53 = 0x7f05002a;

    public static int black_6 = 0x7f05002b;

    public static int black_7 = 0x7f05002c;

    public static int black_8 = 0x7f05002d;

    public static int black_9 = 0x7f05002e;

    public static int black_download_enable = 0x7f05002f;

    public static int black_download_press = 0x7f050030;

    public static int blue_6 = 0x7f050031;

    public static int blue_9 = 0x7f050032;

    public static int bottom_nav_text_color = 0x7f050033;

    public static int c_fff1f3f9 = 0x7f05003c;

    public static int color_black = 0x7f050042;

    public static int color_black_00 = 0x7f050043;

    public static int color_black_66 = 0x7f050044;

    public static int color_blue_4d = 0x7f050045;

    public static int color_gray = 0x7f050046;

    public static int color_gray_66 = 0x7f050047;

    public static int color_gray_96 = 0x7f050048;

    public static int color_gray_99 = 0x7f050049;

    public static int color_line = 0x7f05004a;

    public static int color_line_ = 0x7f05004b;

    public static int color_qy = 0x7f05004c;

    public static int color_red = 0x7f05004d;

    public static int cyan_1 = 0x7f05004e;

    public static int cyan_10 = 0x7f05004f;

    public static int cyan_2 = 0x7f050050;

    public static int cyan_3 = 0x7f050051;

    public static int cyan_4 = 0x7f050052;

    public static int cyan_5 = 0x7f050053;

    public static int cyan_6 = 0x7f050054;

    public static int cyan_7 = 0x7f050055;

    public static int cyan_8 = 0x7f050056;

    public static int cyan_9 = 0x7f050057;

    public static int deepamber = 0x7f050058;

    public static int gray_99 = 0x7f050087;

    public static int gray_f4 = 0x7f050088;

    public static int gray_f9 = 0x7f050089;

    public static int green_1 = 0x7f05008a;

    public static int green_10 = 0x7f05008b;

    public static int green_2 = 0x7f05008c;

    public static int green_3 = 0x7f05008d;

    public static int green_4 = 0x7f05008e;

    public static int green_5 = 0x7f05008f;

    public static int green_6 = 0x7f050090;

    public static int green_7 = 0x7f050091;

    public static int green_8 = 0x7f050092;

    public static int green_9 = 0x7f050093;

    public static int grey_1 = 0x7f050094;

    public static int grey_10 = 0x7f050095;

    public static int grey_2 = 0x7f050096;

    public static int grey_3 = 0x7f050097;

    public static int grey_4 = 0x7f050098;

    public static int grey_5 = 0x7f050099;

    public static int grey_6 = 0x7f05009a;

    public static int grey_7 = 0x7f05009b;

    public static int grey_8 = 0x7f05009c;

    public static int grey_9 = 0x7f05009d;

    public static int home_download_text_color = 0x7f0500a0;

    public static int indigo_1 = 0x7f0500a1;

    public static int indigo_10 = 0x7f0500a2;

    public static int indigo_2 = 0x7f0500a3;

    public static int indigo_3 = 0x7f0500a4;

    public static int indigo_4 = 0x7f0500a5;

    public static int indigo_5 = 0x7f0500a6;

    public static int indigo_6 = 0x7f0500a7;

    public static int indigo_7 = 0x7f0500a8;

    public static int indigo_8 = 0x7f0500a9;

    public static int indigo_9 = 0x7f0500aa;

    public static int logo_background = 0x7f0500ab;

    public static int middle_grey_2 = 0x7f050252;

    public static int middle_grey_6 = 0x7f050253;

    public static int middle_grey_9 = 0x7f050254;

    public static int money_product = 0x7f050255;

    public static int orange_2 = 0x7f05028b;

    public static int orangered_1 = 0x7f05028c;

    public static int orangered_10 = 0x7f05028d;

    public static int orangered_2 = 0x7f05028e;

    public static int orangered_3 = 0x7f05028f;

    public static int orangered_4 = 0x7f050290;

    public static int orangered_5 = 0x7f050291;

    public static int orangered_6 = 0x7f050292;

    public static int orangered_7 = 0x7f050293;

    public static int orangered_8 = 0x7f050294;

    public static int orangered_9 = 0x7f050295;

    public static int pink_1 = 0x7f050296;

    public static int pink_10 = 0x7f050297;

    public static int pink_2 = 0x7f050298;

    public static int pink_3 = 0x7f050299;

    public static int pink_4 = 0x7f05029a;

    public static int pink_5 = 0x7f05029b;

    public static int pink_6 = 0x7f05029c;

    public static int pink_7 = 0x7f05029d;

    public static int pink_8 = 0x7f05029e;

    public static int pink_9 = 0x7f05029f;

    public static int product_bg_color = 0x7f0502a8;

    public static int product_list_money_color = 0x7f0502a9;

    public static int purple_1 = 0x7f0502d5;

    public static int purple_10 = 0x7f0502d6;

    public static int purple_2 = 0x7f0502d7;

    public static int purple_200 = 0x7f0502d8;

    public static int purple_3 = 0x7f0502d9;

    public static int purple_4 = 0x7f0502da;

    public static int purple_5 = 0x7f0502db;

    public static int purple_500 = 0x7f0502dc;

    public static int purple_6 = 0x7f0502dd;

    public static int purple_7 = 0x7f0502de;

    public static int purple_700 = 0x7f0502df;

    public static int purple_8 = 0x7f0502e0;

    public static int purple_9 = 0x7f0502e1;

    public static int recharge_tab_false = 0x7f0502e3;

    public static int recharge_tab_true = 0x7f0502e4;

    public static int red_1 = 0x7f0502e5;

    public static int red_10 = 0x7f0502e6;

    public static int red_2 = 0x7f0502e7;

    public static int red_3 = 0x7f0502e8;

    public static int red_4 = 0x7f0502e9;

    public static int red_5 = 0x7f0502ea;

    public static int red_6 = 0x7f0502eb;

    public static int red_7 = 0x7f0502ec;

    public static int red_8 = 0x7f0502ed;

    public static int red_9 = 0x7f0502ee;

    public static int skyblue_1 = 0x7f0502f6;

    public static int skyblue_10 = 0x7f0502f7;

    public static int skyblue_2 = 0x7f0502f8;

    public static int skyblue_3 = 0x7f0502f9;

    public static int skyblue_4 = 0x7f0502fa;

    public static int skyblue_5 = 0x7f0502fb;

    public static int skyblue_6 = 0x7f0502fc;

    public static int skyblue_7 = 0x7f0502fd;

    public static int skyblue_8 = 0x7f0502fe;

    public static int skyblue_9 = 0x7f0502ff;

    public static int teal_200 = 0x7f050306;

    public static int teal_700 = 0x7f050307;

    public static int transparent = 0x7f05030d;

    public static int white = 0x7f05032a;

    public static int white_1 = 0x7f05032b;

    public static int white_10 = 0x7f05032c;

    public static int white_2 = 0x7f05032d;

    public static int white_3 = 0x7f05032e;

    public static int white_4 = 0x7f05032f;

    public static int white_5 = 0x7f050330;

    public static int white_6 = 0x7f050331;

    public static int white_7 = 0x7f050332;

    public static int white_8 = 0x7f050333;

    public static int white_9 = 0x7f050334;

    public static int white_f6 = 0x7f050335;

    public static int yellow_1 = 0x7f050336;

    public static int yellow_10 = 0x7f050337;

    public static int yellow_2 = 0x7f050338;

    public static int yellow_3 = 0x7f050339;

    public static int yellow_4 = 0x7f05033a;

    public static int yellow_5 = 0x7f05033b;

    public static int yellow_6 = 0x7f05033c;

    public static int yellow_7 = 0x7f05033d;

    public static int yellow_8 = 0x7f05033e;

    public static int yellow_9 = 0x7f05033f;

    private color() {}
  }

  public static final class dimen {
    public static int dp_1 = 0x7f060092;

    public static int dp_10 = 0x7f060093;

    public static int dp_100 = 0x7f060094;

    public static int dp_11 = 0x7f060095;

    public static int dp_110 = 0x7f060096;

    public static int dp_12 = 0x7f060097;

    public static int dp_120 = 0x7f060098;

    public static int dp_13 = 0x7f060099;

    public static int dp_130 = 0x7f06009a;

    public static int dp_14 = 0x7f06009b;

    public static int dp_140 = 0x7f06009c;

    public static int dp_15 = 0x7f06009d;

    public static int dp_150 = 0x7f06009e;

    public static int dp_16 = 0x7f06009f;

    public static int dp_160 = 0x7f0600a0;

    public static int dp_17 = 0x7f0600a1;

    public static int dp_170 = 0x7f0600a2;

    public static int dp_18 = 0x7f0600a3;

    public static int dp_180 = 0x7f0600a4;

    public static int dp_19 = 0x7f0600a5;

    public static int dp_190 = 0x7f0600a6;

    public static int dp_1_5 = 0x7f0600a7;

    public static int dp_2 = 0x7f0600a8;

    public static int dp_20 = 0x7f0600a9;

    public static int dp_200 = 0x7f0600aa;

    public static int dp_21 = 0x7f0600ab;

    public static int dp_22 = 0x7f0600ac;

    public static int dp_23 = 0x7f0600ad;

    public static int dp_24 = 0x7f0600ae;

    public static int dp_25 = 0x7f0600af;

    public static int dp_26 = 0x7f0600b0;

    public static int dp_27 = 0x7f0600b1;

    public static int dp_28 = 0x7f0600b2;

    public static int dp_29 = 0x7f0600b3;

    public static int dp_2_5 = 0x7f0600b4;

    public static int dp_3 = 0x7f0600b5;

    public static int dp_30 = 0x7f0600b6;

    public static int dp_31 = 0x7f0600b7;

    public static int dp_32 = 0x7f0600b8;

    public static int dp_33 = 0x7f0600b9;

    public static int dp_34 = 0x7f0600ba;

    public static int dp_35 = 0x7f0600bb;

    public static int dp_36 = 0x7f0600bc;

    public static int dp_37 = 0x7f0600bd;

    public static int dp_38 = 0x7f0600be;

    public static int dp_39 = 0x7f0600bf;

    public static int dp_3_5 = 0x7f0600c0;

    public static int dp_4 = 0x7f0600c1;

    public static int dp_40 = 0x7f0600c2;

    public static int dp_41 = 0x7f0600c3;

    public static int dp_42 = 0x7f0600c4;

    public static int dp_43 = 0x7f0600c5;

    public static int dp_44 = 0x7f0600c6;

    public static int dp_45 = 0x7f0600c7;

    public static int dp_46 = 0x7f0600c8;

    public static int dp_47 = 0x7f0600c9;

    public static int dp_48 = 0x7f0600ca;

    public static int dp_49 = 0x7f0600cb;

    public static int dp_4_5 = 0x7f0600cc;

    public static int dp_5 = 0x7f0600cd;

    public static int dp_50 = 0x7f0600ce;

    public static int dp_51 = 0x7f0600cf;

    public static int dp_52 = 0x7f0600d0;

    public static int dp_53 = 0x7f0600d1;

    public static int dp_54 = 0x7f0600d2;

    public static int dp_55 = 0x7f0600d3;

    public static int dp_56 = 0x7f0600d4;

    public static int dp_57 = 0x7f0600d5;

    public static int dp_58 = 0x7f0600d6;

    public static int dp_59 = 0x7f0600d7;

    public static int dp_6 = 0x7f0600d8;

    public static int dp_60 = 0x7f0600d9;

    public static int dp_62 = 0x7f0600da;

    public static int dp_64 = 0x7f0600db;

    public static int dp_66 = 0x7f0600dc;

    public static int dp_68 = 0x7f0600dd;

    public static int dp_6_5 = 0x7f0600de;

    public static int dp_7 = 0x7f0600df;

    public static int dp_70 = 0x7f0600e0;

    public static int dp_72 = 0x7f0600e1;

    public static int dp_74 = 0x7f0600e2;

    public static int dp_76 = 0x7f0600e3;

    public static int dp_78 = 0x7f0600e4;

    public static int dp_7_5 = 0x7f0600e5;

    public static int dp_8 = 0x7f0600e6;

    public static int dp_80 = 0x7f0600e7;

    public static int dp_82 = 0x7f0600e8;

    public static int dp_84 = 0x7f0600e9;

    public static int dp_86 = 0x7f0600ea;

    public static int dp_88 = 0x7f0600eb;

    public static int dp_9 = 0x7f0600ec;

    public static int dp_90 = 0x7f0600ed;

    public static int dp_92 = 0x7f0600ee;

    public static int dp_94 = 0x7f0600ef;

    public static int dp_96 = 0x7f0600f0;

    public static int dp_98 = 0x7f0600f1;

    public static int my_default_peek_height = 0x7f0602a4;

    public static int my_default_peek_height5 = 0x7f0602a5;

    public static int sp_10 = 0x7f0602b5;

    public static int sp_11 = 0x7f0602b6;

    public static int sp_12 = 0x7f0602b7;

    public static int sp_13 = 0x7f0602b8;

    public static int sp_14 = 0x7f0602b9;

    public static int sp_15 = 0x7f0602ba;

    public static int sp_16 = 0x7f0602bb;

    public static int sp_17 = 0x7f0602bc;

    public static int sp_18 = 0x7f0602bd;

    public static int sp_19 = 0x7f0602be;

    public static int sp_20 = 0x7f0602bf;

    public static int sp_21 = 0x7f0602c0;

    public static int sp_22 = 0x7f0602c1;

    public static int sp_23 = 0x7f0602c2;

    public static int sp_24 = 0x7f0602c3;

    public static int sp_25 = 0x7f0602c4;

    public static int sp_26 = 0x7f0602c5;

    public static int sp_28 = 0x7f0602c6;

    public static int sp_30 = 0x7f0602c7;

    public static int sp_32 = 0x7f0602c8;

    public static int sp_34 = 0x7f0602c9;

    public static int sp_36 = 0x7f0602ca;

    public static int sp_38 = 0x7f0602cb;

    public static int sp_40 = 0x7f0602cc;

    public static int sp_42 = 0x7f0602cd;

    public static int sp_44 = 0x7f0602ce;

    public static int sp_46 = 0x7f0602cf;

    public static int sp_48 = 0x7f0602d0;

    public static int sp_5 = 0x7f0602d1;

    public static int sp_50 = 0x7f0602d2;

    public static int sp_52 = 0x7f0602d3;

    public static int sp_54 = 0x7f0602d4;

    public static int sp_56 = 0x7f0602d5;

    public static int sp_58 = 0x7f0602d6;

    public static int sp_6 = 0x7f0602d7;

    public static int sp_60 = 0x7f0602d8;

    public static int sp_7 = 0x7f0602d9;

    public static int sp_8 = 0x7f0602da;

    public static int sp_9 = 0x7f0602db;

    private dimen() {}
  }

  public static final class drawable {
    public static int alipay = 0x7f070056;

    public static int arrow_activity = 0x7f070057;

    public static int arrow_blue = 0x7f070058;

    public static int arrow_right = 0x7f070059;

    public static int arrow_splach = 0x7f07005a;

    public static int back = 0x7f07005d;

    public static int back_download = 0x7f07005e;

    public static int banner = 0x7f07005f;

    public static int bg_actionsheet_panel = 0x7f070060;

    public static int bg_btm_dialog = 0x7f070061;

    public static int bg_btn = 0x7f070062;

    public static int bg_btn_white = 0x7f070063;

    public static int bg_edit_name = 0x7f070064;

    public static int bg_popup = 0x7f070065;

    public static int bg_radius12_white = 0x7f070066;

    public static int bg_white_r10 = 0x7f070067;

    public static int bind = 0x7f070068;

    public static int blue_left_bar = 0x7f070069;

    public static int btn_dialog_left = 0x7f07006e;

    public static int cacel_bg_sure = 0x7f070073;

    public static int cancelgoon = 0x7f070074;

    public static int card_top_radius = 0x7f070075;

    public static int change_cover_image = 0x7f070076;

    public static int change_cover_video = 0x7f070077;

    public static int change_cover_voice = 0x7f070078;

    public static int change_cover_voice_true = 0x7f070079;

    public static int changecover = 0x7f07007a;

    public static int check_select = 0x7f07007b;

    public static int check_select_eyes = 0x7f07007c;

    public static int close = 0x7f07007d;

    public static int common_btn_bg_r16 = 0x7f07007e;

    public static int common_btn_bg_r16_gray = 0x7f07007f;

    public static int cookie_analyse = 0x7f070082;

    public static int cookie_analyse_false = 0x7f070083;

    public static int custom_cursor = 0x7f070084;

    public static int delete = 0x7f070085;

    public static int download_2k4k = 0x7f07008b;

    public static int ed_bg = 0x7f07008c;

    public static int ed_login_bg = 0x7f07008d;

    public static int edit_name = 0x7f07008e;

    public static int email = 0x7f07008f;

    public static int extractvoice = 0x7f070090;

    public static int eyes_false = 0x7f070091;

    public static int eyes_true = 0x7f070092;

    public static int facebook = 0x7f070093;

    public static int friends = 0x7f070094;

    public static int functions = 0x7f070095;

    public static int getvoice = 0x7f070096;

    public static int gif_h = 0x7f070097;

    public static int go_arrow_gray = 0x7f070098;

    public static int gopay_bg = 0x7f070099;

    public static int home_btn_shape = 0x7f07009a;

    public static int home_download_img_top_right = 0x7f07009b;

    public static int home_false = 0x7f07009c;

    public static int home_file = 0x7f07009d;

    public static int home_gotrans_btn_bg = 0x7f07009e;

    public static int home_img = 0x7f07009f;

    public static int home_mid_download_bg = 0x7f0700a0;

    public static int home_mid_downloadicon = 0x7f0700a1;

    public static int home_mid_t_bg = 0x7f0700a2;

    public static int home_mid_transcode_bg = 0x7f0700a3;

    public static int home_noice_bg = 0x7f0700a4;

    public static int home_select = 0x7f0700a5;

    public static int home_tools_top_bg = 0x7f0700a6;

    public static int home_top_img = 0x7f0700a7;

    public static int home_top_location_bg = 0x7f0700a8;

    public static int home_true = 0x7f0700a9;

    public static int home_wen = 0x7f0700aa;

    public static int hot_home = 0x7f0700ab;

    public static int ic_launcher_background = 0x7f0700ae;

    public static int ic_launcher_foreground = 0x7f0700af;

    public static int ic_list_empty = 0x7f0700b0;

    public static int icon_m = 0x7f0700b9;

    public static int icon_noice = 0x7f0700ba;

    public static int indicator_false = 0x7f0700bb;

    public static int indicator_true = 0x7f0700bc;

    public static int iv_right_black = 0x7f0700bd;

    public static int iv_right_white = 0x7f0700be;

    public static int layer_tab_indicator_bg = 0x7f0700bf;

    public static int login_bg_btn_disabled = 0x7f0700c0;

    public static int login_btn_common = 0x7f0700c1;

    public static int login_btn_common_false = 0x7f0700c2;

    public static int login_btn_common_pressed = 0x7f0700c3;

    public static int login_btn_common_red = 0x7f0700c4;

    public static int login_btn_common_true = 0x7f0700c5;

    public static int login_change = 0x7f0700c6;

    public static int login_code = 0x7f0700c7;

    public static int login_password = 0x7f0700c8;

    public static int login_phone = 0x7f0700c9;

    public static int main_bg = 0x7f0700d2;

    public static int md5 = 0x7f0700dd;

    public static int me_top_bg = 0x7f0700ea;

    public static int mine_false = 0x7f0700eb;

    public static int mine_person_bg = 0x7f0700ec;

    public static int mine_share = 0x7f0700ed;

    public static int mine_true = 0x7f0700ee;

    public static int more = 0x7f0700ef;

    public static int more_pt = 0x7f0700f0;

    public static int morept = 0x7f0700f1;

    public static int morept_false = 0x7f0700f2;

    public static int my_activity = 0x7f0700fd;

    public static int my_bottom_bg = 0x7f0700fe;

    public static int my_download = 0x7f0700ff;

    public static int my_number_bg = 0x7f070100;

    public static int my_select = 0x7f070101;

    public static int my_service = 0x7f070102;

    public static int my_setting = 0x7f070103;

    public static int my_share = 0x7f070104;

    public static int net_location = 0x7f070106;

    public static int net_location_false = 0x7f070107;

    public static int no_number = 0x7f070108;

    public static int noice = 0x7f070109;

    public static int openvip = 0x7f070116;

    public static int outlogin = 0x7f070117;

    public static int pay_center_left = 0x7f070118;

    public static int pay_center_right = 0x7f070119;

    public static int pay_check = 0x7f07011a;

    public static int pay_check_select = 0x7f07011b;

    public static int pay_tab_head = 0x7f07011c;

    public static int pay_uncheck = 0x7f07011d;

    public static int paycenter = 0x7f07011e;

    public static int pic_download = 0x7f07011f;

    public static int pinterest = 0x7f070120;

    public static int product_false = 0x7f070121;

    public static int product_list_text_bg_false = 0x7f070122;

    public static int product_list_text_bg_true = 0x7f070123;

    public static int product_true = 0x7f070124;

    public static int progress_circular = 0x7f070125;

    public static int ps_image_placeholder = 0x7f070152;

    public static int qq = 0x7f070164;

    public static int question = 0x7f070165;

    public static int recharge_btm_bg = 0x7f070166;

    public static int recharge_btn_bg = 0x7f070167;

    public static int recharge_center_bg = 0x7f070168;

    public static int recharge_false = 0x7f070169;

    public static int recharge_true = 0x7f07016a;

    public static int red_point_update = 0x7f07016b;

    public static int register = 0x7f07016c;

    public static int senior_cookie = 0x7f07016d;

    public static int senior_netlocation = 0x7f07016e;

    public static int service = 0x7f07016f;

    public static int sharelogo = 0x7f070170;

    public static int splash = 0x7f070171;

    public static int surerecharge = 0x7f070172;

    public static int tools_change_merge_bg = 0x7f070175;

    public static int tools_mid_bg = 0x7f070176;

    public static int tools_mid_in_mid = 0x7f070177;

    public static int tools_shape_btn = 0x7f070178;

    public static int tools_top_img = 0x7f070179;

    public static int tutorial = 0x7f07017c;

    public static int tutorial_arrow = 0x7f07017d;

    public static int update_img = 0x7f070193;

    public static int videocompress = 0x7f070195;

    public static int videofastforward = 0x7f070196;

    public static int videogif = 0x7f070197;

    public static int videoimage = 0x7f070198;

    public static int videoinvert = 0x7f070199;

    public static int videomerge = 0x7f07019a;

    public static int videoscale = 0x7f07019b;

    public static int videoseparate = 0x7f07019c;

    public static int videotranscoding = 0x7f07019d;

    public static int vip_btn_bg = 0x7f07019e;

    public static int vip_img = 0x7f07019f;

    public static int vip_img_analyze = 0x7f0701a0;

    public static int vip_no_btn_bg = 0x7f0701a1;

    public static int vip_no_img = 0x7f0701a2;

    public static int wechat = 0x7f0701a3;

    public static int wechat_sharte = 0x7f0701a4;

    public static int wxpay = 0x7f0701a5;

    public static int youtube_list_bg = 0x7f0701a6;

    private drawable() {}
  }

  public static final class id {
    public static int background_image = 0x7f080074;

    public static int banner = 0x7f080075;

    public static int bold = 0x7f08007f;

    public static int bottomNavigationView = 0x7f080081;

    public static int bottom_to_top = 0x7f080084;

    public static int btnImage = 0x7f08008a;

    public static int btnSubmit = 0x7f08008c;

    public static int btnVideo = 0x7f08008d;

    public static int btn_bind = 0x7f08008e;

    public static int btn_cancel = 0x7f08008f;

    public static int btn_change = 0x7f080090;

    public static int btn_chinese = 0x7f080091;

    public static int btn_details = 0x7f080093;

    public static int btn_english = 0x7f080094;

    public static int btn_get = 0x7f080095;

    public static int btn_login = 0x7f080096;

    public static int btn_outLogin = 0x7f080097;

    public static int btn_pay = 0x7f080098;

    public static int btn_sure = 0x7f080099;

    public static int cb_agreen = 0x7f08009f;

    public static int cb_change_password_eyes = 0x7f0800a0;

    public static int cb_change_password_eyes_again = 0x7f0800a1;

    public static int cb_forget_password_eyes = 0x7f0800a2;

    public static int cb_login_password_eyes = 0x7f0800a3;

    public static int center = 0x7f0800a5;

    public static int cl = 0x7f0800b4;

    public static int clAgain = 0x7f0800b5;

    public static int clAudio = 0x7f0800b6;

    public static int clCenter = 0x7f0800b7;

    public static int clDownload = 0x7f0800b8;

    public static int clName = 0x7f0800b9;

    public static int clQy = 0x7f0800ba;

    public static int clVideo = 0x7f0800bb;

    public static int cl_CodeLogin = 0x7f0800bc;

    public static int cl_GetVoice = 0x7f0800bd;

    public static int cl_Gif = 0x7f0800be;

    public static int cl_agreen = 0x7f0800bf;

    public static int cl_btm = 0x7f0800c0;

    public static int cl_clear = 0x7f0800c1;

    public static int cl_common = 0x7f0800c2;

    public static int cl_download = 0x7f0800c3;

    public static int cl_et = 0x7f0800c4;

    public static int cl_forget_password = 0x7f0800c5;

    public static int cl_forget_password_eyes = 0x7f0800c6;

    public static int cl_language = 0x7f0800c7;

    public static int cl_login = 0x7f0800c8;

    public static int cl_login_password_eyes = 0x7f0800c9;

    public static int cl_mid = 0x7f0800ca;

    public static int cl_update = 0x7f0800cb;

    public static int cl_user = 0x7f0800cc;

    public static int content_layout = 0x7f0800da;

    public static int content_tv = 0x7f0800db;

    public static int currentLanguage = 0x7f0800e3;

    public static int cvBtm = 0x7f0800e8;

    public static int cv_logo = 0x7f0800e9;

    public static int dialogChangeName = 0x7f0800f7;

    public static int dialogChoose = 0x7f0800f8;

    public static int dialogChoosePlatform = 0x7f0800f9;

    public static int dialogCover = 0x7f0800fa;

    public static int dialogMeg = 0x7f0800fb;

    public static int dialogPrivacy = 0x7f0800fc;

    public static int dialogRecharge = 0x7f0800fd;

    public static int dialogWebView = 0x7f0800fe;

    public static int dialog_bind = 0x7f0800ff;

    public static int dialog_login = 0x7f080101;

    public static int dialogshare = 0x7f080102;

    public static int dialogsupport = 0x7f080103;

    public static int downloadPage = 0x7f08010b;

    public static int ed_CodeLogin_Code = 0x7f080119;

    public static int ed_Codelogin_user = 0x7f08011a;

    public static int ed_bind_code = 0x7f08011b;

    public static int ed_bind_phone = 0x7f08011c;

    public static int ed_code = 0x7f08011d;

    public static int ed_forget_password_Code = 0x7f08011e;

    public static int ed_forget_password_new = 0x7f08011f;

    public static int ed_forget_password_user = 0x7f080120;

    public static int ed_link = 0x7f080121;

    public static int ed_login_password = 0x7f080122;

    public static int ed_login_user = 0x7f080123;

    public static int ed_name = 0x7f080124;

    public static int ed_password = 0x7f080125;

    public static int ed_password_again = 0x7f080126;

    public static int ed_phone = 0x7f080127;

    public static int end = 0x7f08012a;

    public static int exampleFragment = 0x7f08012e;

    public static int fl_container = 0x7f08013a;

    public static int hot = 0x7f080153;

    public static int icon = 0x7f080154;

    public static int icon_gif = 0x7f080155;

    public static int icon_voice = 0x7f080157;

    public static int imageCover = 0x7f08015c;

    public static int italic = 0x7f08016b;

    public static int italic_bold = 0x7f08016c;

    public static int ivIcon = 0x7f08016f;

    public static int ivNumberBg = 0x7f080171;

    public static int iv_CheckPay = 0x7f080174;

    public static int iv_arrow = 0x7f080175;

    public static int iv_back = 0x7f080176;

    public static int iv_center_bg = 0x7f080177;

    public static int iv_close = 0x7f080178;

    public static int iv_collect = 0x7f080179;

    public static int iv_cov = 0x7f08017a;

    public static int iv_delete = 0x7f08017b;

    public static int iv_finish = 0x7f08017c;

    public static int iv_goPay = 0x7f08017d;

    public static int iv_icon = 0x7f08017e;

    public static int iv_img = 0x7f08017f;

    public static int iv_logo = 0x7f080180;

    public static int iv_my_list_icon = 0x7f080181;

    public static int iv_qy_icon = 0x7f080186;

    public static int iv_tools_bg = 0x7f080187;

    public static int iv_top = 0x7f080188;

    public static int iv_vip = 0x7f080189;

    public static int iv_vip_bg = 0x7f08018a;

    public static int iv_voice = 0x7f08018b;

    public static int iv_wx = 0x7f08018c;

    public static int left = 0x7f080194;

    public static int left_to_right = 0x7f080196;

    public static int line4 = 0x7f08019a;

    public static int list = 0x7f08019c;

    public static int main = 0x7f0801a9;

    public static int menu_home = 0x7f0801d8;

    public static int menu_mine = 0x7f0801da;

    public static int mll = 0x7f0801de;

    public static int mllBtm = 0x7f0801df;

    public static int mllEmail = 0x7f0801e0;

    public static int mllFriends = 0x7f0801e1;

    public static int mllMoney = 0x7f0801e2;

    public static int mllReturn = 0x7f0801e3;

    public static int mllWechat = 0x7f0801e4;

    public static int mll_center_top = 0x7f0801e5;

    public static int mll_mid = 0x7f0801e6;

    public static int mllcode = 0x7f0801e7;

    public static int mllphone = 0x7f0801e8;

    public static int normal = 0x7f080216;

    public static int progress = 0x7f080231;

    public static int progressBar = 0x7f080232;

    public static int right = 0x7f08024c;

    public static int right_to_left = 0x7f080250;

    public static int root_container = 0x7f080254;

    public static int rvCommonList = 0x7f080259;

    public static int rvQy = 0x7f08025a;

    public static int rv_allList = 0x7f08025b;

    public static int rv_audioList = 0x7f08025c;

    public static int rv_list = 0x7f08025d;

    public static int rv_my_btm = 0x7f08025e;

    public static int rv_productList = 0x7f08025f;

    public static int rv_resList = 0x7f080260;

    public static int selectAuto = 0x7f080276;

    public static int spin_kit = 0x7f08028c;

    public static int sr_home = 0x7f080294;

    public static int sr_refresh = 0x7f080295;

    public static int start = 0x7f0802a0;

    public static int strike = 0x7f0802ab;

    public static int tab = 0x7f0802b0;

    public static int textBannerView = 0x7f0802c5;

    public static int top_to_bottom = 0x7f0802e4;

    public static int traName = 0x7f0802e6;

    public static int traName_gif = 0x7f0802e7;

    public static int traName_voice = 0x7f0802e8;

    public static int tvCopy = 0x7f0802f3;

    public static int tvName = 0x7f0802f4;

    public static int tvPayName = 0x7f0802f5;

    public static int tvProblem = 0x7f0802f6;

    public static int tvQy = 0x7f0802f7;

    public static int tvTitle = 0x7f0802f8;

    public static int tvUse = 0x7f0802f9;

    public static int tvVip = 0x7f0802fa;

    public static int tvZyT = 0x7f0802fb;

    public static int tv_Msg = 0x7f0802fc;

    public static int tv_Title = 0x7f0802fd;

    public static int tv_about_us = 0x7f0802fe;

    public static int tv_agreen = 0x7f0802ff;

    public static int tv_cancel = 0x7f080301;

    public static int tv_cancel_user = 0x7f080302;

    public static int tv_change_bind = 0x7f080303;

    public static int tv_change_password = 0x7f080304;

    public static int tv_code = 0x7f080305;

    public static int tv_codeLogin = 0x7f080306;

    public static int tv_content = 0x7f080307;

    public static int tv_date = 0x7f08030b;

    public static int tv_desc = 0x7f08030c;

    public static int tv_details = 0x7f08030d;

    public static int tv_downNum = 0x7f08030e;

    public static int tv_downNumber = 0x7f08030f;

    public static int tv_empty = 0x7f080311;

    public static int tv_forgetPassword = 0x7f080313;

    public static int tv_go = 0x7f080314;

    public static int tv_goOpen = 0x7f080315;

    public static int tv_language_switch = 0x7f080316;

    public static int tv_left = 0x7f080317;

    public static int tv_link = 0x7f080318;

    public static int tv_loadingMsg = 0x7f080319;

    public static int tv_m = 0x7f08031a;

    public static int tv_money = 0x7f08031c;

    public static int tv_name = 0x7f08031d;

    public static int tv_number = 0x7f08031e;

    public static int tv_phone = 0x7f08031f;

    public static int tv_price = 0x7f080320;

    public static int tv_privacy_agreement = 0x7f080321;

    public static int tv_progress = 0x7f080322;

    public static int tv_qy_name = 0x7f080323;

    public static int tv_res = 0x7f080324;

    public static int tv_right = 0x7f080325;

    public static int tv_sendCodeLogin = 0x7f080327;

    public static int tv_sendCode_bind = 0x7f080328;

    public static int tv_sendCode_forget_password = 0x7f080329;

    public static int tv_state = 0x7f08032a;

    public static int tv_sure = 0x7f08032b;

    public static int tv_time = 0x7f08032c;

    public static int tv_title = 0x7f08032d;

    public static int tv_tools_name = 0x7f08032e;

    public static int tv_version = 0x7f080330;

    public static int tv_welcome = 0x7f080331;

    public static int underline = 0x7f080337;

    public static int valueForMoney = 0x7f080341;

    public static int videoCover = 0x7f080344;

    public static int view = 0x7f080346;

    public static int viewRP = 0x7f080348;

    public static int view_btm = 0x7f080349;

    public static int view_common = 0x7f08034a;

    public static int view_mid = 0x7f08034c;

    public static int view_mid2 = 0x7f08034d;

    public static int viweline = 0x7f080357;

    public static int wb = 0x7f080358;

    private id() {}
  }

  public static final class layout {
    public static int activity_cancel = 0x7f0b001c;

    public static int activity_center = 0x7f0b001d;

    public static int activity_change_bind = 0x7f0b001e;

    public static int activity_change_password = 0x7f0b001f;

    public static int activity_down_analyze = 0x7f0b0020;

    public static int activity_main = 0x7f0b0021;

    public static int activity_phone_bind = 0x7f0b0022;

    public static int activity_recharge = 0x7f0b0023;

    public static int activity_setting = 0x7f0b0024;

    public static int activity_splach = 0x7f0b0025;

    public static int activity_user_center = 0x7f0b0026;

    public static int activity_web = 0x7f0b0027;

    public static int dialog_change_cover = 0x7f0b003b;

    public static int dialog_change_name = 0x7f0b003c;

    public static int dialog_choose_platform = 0x7f0b003d;

    public static int dialog_choose_proxy_item = 0x7f0b003e;

    public static int dialog_choose_res = 0x7f0b003f;

    public static int dialog_choose_res_item = 0x7f0b0040;

    public static int dialog_content = 0x7f0b0041;

    public static int dialog_content_desc = 0x7f0b0042;

    public static int dialog_content_sc = 0x7f0b0043;

    public static int dialog_language = 0x7f0b0044;

    public static int dialog_loading = 0x7f0b0045;

    public static int dialog_login_layout = 0x7f0b0046;

    public static int dialog_merge_vv = 0x7f0b0047;

    public static int dialog_phone_bind = 0x7f0b0048;

    public static int dialog_privacy = 0x7f0b0049;

    public static int dialog_recharge = 0x7f0b004a;

    public static int dialog_share = 0x7f0b004b;

    public static int dialog_support = 0x7f0b004c;

    public static int dialog_sure = 0x7f0b004d;

    public static int dialog_web_view = 0x7f0b004e;

    public static int fragment_down_load_fg = 0x7f0b004f;

    public static int fragment_download = 0x7f0b0050;

    public static int fragment_download_btm = 0x7f0b0051;

    public static int fragment_my = 0x7f0b0052;

    public static int layout_empty = 0x7f0b0053;

    public static int my_list_item_layout = 0x7f0b008f;

    public static int pay_method_list_item = 0x7f0b0096;

    public static int pay_result = 0x7f0b0097;

    public static int pay_result2 = 0x7f0b0098;

    public static int popup_desc = 0x7f0b0099;

    public static int product_rv_list_item = 0x7f0b009a;

    public static int qy_rv_list_item = 0x7f0b00b1;

    public static int refresh_list_include = 0x7f0b00b2;

    public static int rv_constomer_list_item = 0x7f0b00b3;

    public static int rv_download_analyze_list_item = 0x7f0b00b4;

    public static int rv_list_activity_item = 0x7f0b00b5;

    public static int rv_list_wallpaper_layout = 0x7f0b00b6;

    public static int save_list_dow_layout = 0x7f0b00b7;

    public static int tabbar_inclue_view = 0x7f0b00bf;

    public static int tools_list_item = 0x7f0b00cf;

    public static int view_loading_button = 0x7f0b00da;

    private layout() {}
  }

  public static final class menu {
    public static int menu_bottom_nav = 0x7f0c0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int logo = 0x7f0d0000;

    public static int logo_foreground = 0x7f0d0001;

    public static int logo_round = 0x7f0d0002;

    private mipmap() {}
  }

  public static final class string {
    public static int ActivityCenter = 0x7f100000;

    public static int Anexceptionoccurred = 0x7f100001;

    public static int AudioVideoMerging = 0x7f100002;

    public static int Audioandvideomerging = 0x7f100003;

    public static int Audiovideoseparation = 0x7f100004;

    public static int CanyouSureCancel = 0x7f100005;

    public static int ChangeComplete = 0x7f100006;

    public static int ChangeFailed = 0x7f100007;

    public static int Change_bound_phone = 0x7f100008;

    public static int Changevideocover = 0x7f100009;

    public static int Changingprogress = 0x7f10000a;

    public static int Checkforupdates = 0x7f10000b;

    public static int Completed = 0x7f10000c;

    public static int CompressionCompleted = 0x7f10000d;

    public static int CompressionFail = 0x7f10000e;

    public static int ContactCustomerService = 0x7f10000f;

    public static int ConversionFail = 0x7f100010;

    public static int ConversionSuccessful = 0x7f100011;

    public static int Covernotselected = 0x7f100012;

    public static int Downloading = 0x7f100013;

    public static int Downloading_ = 0x7f100014;

    public static int ExtractAudio = 0x7f100015;

    public static int ExtractResources = 0x7f100016;

    public static int Extract_records = 0x7f100017;

    public static int ExtractionFail = 0x7f100018;

    public static int ExtractionSuccessful = 0x7f100019;

    public static int Extractvideoimages = 0x7f10001a;

    public static int FastConversion = 0x7f10001b;

    public static int GoExtract = 0x7f10001c;

    public static int Gorenewmembership = 0x7f10001d;

    public static int GuidelinesforPersonal = 0x7f10001e;

    public static int InvertedFail = 0x7f10001f;

    public static int InvertedSuccessfully = 0x7f100020;

    public static int MemberCenter = 0x7f100021;

    public static int MergeCompleted = 0x7f100022;

    public static int MergeFailed = 0x7f100023;

    public static int MergeInProgress = 0x7f100024;

    public static int Moreplatforms = 0x7f100025;

    public static int OpenMembership = 0x7f100026;

    public static int Pleasedownloaded = 0x7f100027;

    public static int Pressagaintoexit = 0x7f100028;

    public static int Privacy_Agreement = 0x7f100029;

    public static int ProcessingCompleted = 0x7f10002a;

    public static int ProcessingFail = 0x7f10002b;

    public static int ProcessingSuccessful = 0x7f10002c;

    public static int QuickExtraction = 0x7f10002d;

    public static int Quickextractionnotification = 0x7f10002e;

    public static int RechargeSuccessful = 0x7f10002f;

    public static int Saving = 0x7f100030;

    public static int ScalingCompleted = 0x7f100031;

    public static int ScalingFail = 0x7f100032;

    public static int SeparationCompleted = 0x7f100033;

    public static int SeparationFailed = 0x7f100034;

    public static int Setting = 0x7f100035;

    public static int Successfully_changed_binding = 0x7f100036;

    public static int TransmissionCompleted = 0x7f100037;

    public static int TransmissionFail = 0x7f100038;

    public static int UnknownResolution = 0x7f100039;

    public static int UnlimitedTimes = 0x7f10003a;

    public static int UnlimitedTimesU = 0x7f10003b;

    public static int UserCenter = 0x7f10003c;

    public static int User_Agreement = 0x7f10003d;

    public static int VideoImage = 0x7f10003e;

    public static int VideoScale = 0x7f10003f;

    public static int Videospeed = 0x7f100040;

    public static int WHImage = 0x7f100041;

    public static int Youarenotmember = 0x7f100042;

    public static int about_us = 0x7f10005e;

    public static int acodec = 0x7f10005f;

    public static int again_new_password = 0x7f100060;

    public static int agree_protocol_all = 0x7f10007c;

    public static int agreelogin = 0x7f10007d;

    public static int agreen = 0x7f10007e;

    public static int allow = 0x7f100082;

    public static int app_name = 0x7f100084;

    public static int app_store = 0x7f100085;

    public static int attention_download = 0x7f100087;

    public static int audio_ = 0x7f100088;

    public static int audio_no_choose = 0x7f100089;

    public static int becomedue = 0x7f10008b;

    public static int bind = 0x7f10008c;

    public static int bind_phone = 0x7f10008d;

    public static int bind_phone_login = 0x7f10008e;

    public static int bind_success = 0x7f10008f;

    public static int boardEmpty = 0x7f100090;

    public static int cancel = 0x7f100097;

    public static int cancel_acc = 0x7f100098;

    public static int cancel_dialog_1 = 0x7f100099;

    public static int cancel_q = 0x7f10009a;

    public static int cancel_success = 0x7f10009b;

    public static int cancel_user = 0x7f10009c;

    public static int changeCover = 0x7f10009d;

    public static int changeName = 0x7f10009e;

    public static int change_password = 0x7f10009f;

    public static int change_success = 0x7f1000a0;

    public static int chooseAudio = 0x7f1000a5;

    public static int chooseResolution = 0x7f1000a6;

    public static int clear_cache = 0x7f1000a7;

    public static int clear_success = 0x7f1000a8;

    public static int code = 0x7f1000aa;

    public static int code_cannot_empty = 0x7f1000ab;

    public static int code_login = 0x7f1000ac;

    public static int codelogin = 0x7f1000ad;

    public static int commonq_ = 0x7f1000ae;

    public static int converting = 0x7f1000af;

    public static int copy = 0x7f1000b0;

    public static int copy_success = 0x7f1000b1;

    public static int copy_txt = 0x7f1000b2;

    public static int cureent_new = 0x7f1000b3;

    public static int cureent_version_new = 0x7f1000b4;

    public static int current_version = 0x7f1000b5;

    public static int delete_txt = 0x7f1000b6;

    public static int details = 0x7f1000b7;

    public static int disagreen = 0x7f1000b8;

    public static int download_1_vpn_n2 = 0x7f1000b9;

    public static int downloadfail = 0x7f1000ba;

    public static int downloadunknow = 0x7f1000bb;

    public static int email = 0x7f1000bc;

    public static int empty = 0x7f1000bd;

    public static int enter_new_phone = 0x7f1000be;

    public static int enter_verification_code = 0x7f1000bf;

    public static int error_code = 0x7f1000c0;

    public static int ext = 0x7f1000c3;

    public static int extract = 0x7f1000c4;

    public static int extracting = 0x7f1000c5;

    public static int failedprompt = 0x7f1000c8;

    public static int filesize = 0x7f1000c9;

    public static int forevernopermission = 0x7f1000ca;

    public static int forget_password = 0x7f1000cb;

    public static int forget_password_ = 0x7f1000cc;

    public static int formatnote = 0x7f1000cd;

    public static int fps = 0x7f1000ce;

    public static int get_ = 0x7f1000cf;

    public static int get_code = 0x7f1000d0;

    public static int getpermissionfail = 0x7f1000d1;

    public static int goPay = 0x7f1000d2;

    public static int go_open_vip = 0x7f1000d3;

    public static int go_pay = 0x7f1000d4;

    public static int hanldering = 0x7f1000d5;

    public static int hello_blank_fragment = 0x7f1000d6;

    public static int highdefinitiondisplay = 0x7f1000d8;

    public static int home = 0x7f1000d9;

    public static int link_download = 0x7f1000dd;

    public static int linknoempty = 0x7f1000de;

    public static int loading = 0x7f1000df;

    public static int loading_w = 0x7f1000e0;

    public static int login = 0x7f1000e1;

    public static int login_and_agree = 0x7f1000e2;

    public static int loginout = 0x7f1000e3;

    public static int md5 = 0x7f100111;

    public static int member_agreement_notice = 0x7f100112;

    public static int member_agreement_text = 0x7f100113;

    public static int moreTools = 0x7f100114;

    public static int multiplePlatforms = 0x7f100139;

    public static int my = 0x7f10013a;

    public static int name = 0x7f10013b;

    public static int needmerge = 0x7f10013c;

    public static int needpermission = 0x7f10013d;

    public static int new_phone_cannot_empty = 0x7f10013e;

    public static int no = 0x7f10013f;

    public static int notmember = 0x7f100140;

    public static int notypeinfo = 0x7f100141;

    public static int number = 0x7f100142;

    public static int number_and_pws_no_empty = 0x7f100143;

    public static int open_vip_agree = 0x7f100144;

    public static int password_cannot_empty = 0x7f100145;

    public static int password_login = 0x7f100146;

    public static int password_login_ = 0x7f100147;

    public static int paste = 0x7f100149;

    public static int permanent_Member = 0x7f10014e;

    public static int permissionDesc = 0x7f10014f;

    public static int permissiondescription = 0x7f100150;

    public static int phone_code_cannot_empty = 0x7f100151;

    public static int phone_number = 0x7f100152;

    public static int phone_number_cannot_empty = 0x7f100153;

    public static int please_choose_la = 0x7f100154;

    public static int please_copy_link = 0x7f100155;

    public static int please_input_code = 0x7f100156;

    public static int please_input_new_password = 0x7f100157;

    public static int please_input_number = 0x7f100158;

    public static int please_install_weChat_first = 0x7f100159;

    public static int pleasewait = 0x7f10015a;

    public static int precautions = 0x7f10015b;

    public static int precautions_btm = 0x7f10015c;

    public static int privacy_policy = 0x7f10015d;

    public static int privacy_text = 0x7f10015e;

    public static int prompt = 0x7f10015f;

    public static int questions = 0x7f1001ac;

    public static int repeatChoose = 0x7f1001ad;

    public static int repeat_send = 0x7f1001ae;

    public static int resetpws = 0x7f1001af;

    public static int resoulation = 0x7f1001b0;

    public static int retry = 0x7f1001b1;

    public static int savedir = 0x7f1001b2;

    public static int savephoto = 0x7f1001b3;

    public static int savesuccess = 0x7f1001b4;

    public static int service_description = 0x7f1001b6;

    public static int set_password = 0x7f1001b7;

    public static int set_success = 0x7f1001b8;

    public static int setting = 0x7f1001b9;

    public static int share = 0x7f1001ba;

    public static int sure = 0x7f1001cd;

    public static int sureloginout = 0x7f1001ce;

    public static int switch_language = 0x7f1001cf;

    public static int togif = 0x7f1001d0;

    public static int typeAudio = 0x7f1001d1;

    public static int typeVideo = 0x7f1001d2;

    public static int typeimage = 0x7f1001d3;

    public static int unknown = 0x7f1001de;

    public static int update = 0x7f1001df;

    public static int usej = 0x7f1001e0;

    public static int usej_ = 0x7f1001e1;

    public static int user_agreement = 0x7f1001e2;

    public static int user_agreement_notice = 0x7f1001e3;

    public static int user_agreement_text = 0x7f1001e4;

    public static int vcodec = 0x7f1001e5;

    public static int version_new = 0x7f1001e6;

    public static int versionupdate = 0x7f1001e7;

    public static int video_no_choose = 0x7f1001e8;

    public static int videocompress = 0x7f1001e9;

    public static int videoinvert = 0x7f1001ea;

    public static int view_txt = 0x7f1001eb;

    public static int vip_pay = 0x7f1001ec;

    public static int vip_qy = 0x7f1001ed;

    public static int wechat = 0x7f1001ee;

    public static int wechat_friend = 0x7f1001ef;

    public static int wechat_moments = 0x7f1001f0;

    public static int yes = 0x7f1001f1;

    public static int younotlogin = 0x7f1001f2;

    private string() {}
  }

  public static final class style {
    public static int BottomDialogAnimation = 0x7f11011a;

    public static int BottomDialogStyle = 0x7f11011b;

    public static int CustomEditText = 0x7f11011f;

    public static int MyStartAppTheme = 0x7f110146;

    public static int MyTabText = 0x7f110147;

    public static int NavPage = 0x7f110148;

    public static int Theme_Pic_android = 0x7f110296;

    public static int bottom_tab_title_active = 0x7f110458;

    public static int bottom_tab_title_inactive = 0x7f110459;

    private style() {}
  }

  public static final class styleable {
    public static int LoadingButtonView_text = 0x00000000;

    public static int TextBannerViewStyle_setAnimDuration = 0x00000000;

    public static int TextBannerViewStyle_setDirection = 0x00000001;

    public static int TextBannerViewStyle_setFlags = 0x00000002;

    public static int TextBannerViewStyle_setGravity = 0x00000003;

    public static int TextBannerViewStyle_setInterval = 0x00000004;

    public static int TextBannerViewStyle_setSingleLine = 0x00000005;

    public static int TextBannerViewStyle_setTextColor = 0x00000006;

    public static int TextBannerViewStyle_setTextSize = 0x00000007;

    public static int TextBannerViewStyle_setTypeface = 0x00000008;

    public static int[] LoadingButtonView = { 0x7f01042d };

    public static int[] TextBannerViewStyle = {
      0x7f01037e, 0x7f01037f, 0x7f010380, 0x7f010381, 0x7f010382, 0x7f010383, 0x7f010384, 0x7f010385, 0x7f010386
    };

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f130000;

    public static int data_extraction_rules = 0x7f130001;

    public static int file_provider_paths = 0x7f130002;

    public static int fragment_my_scene = 0x7f130003;

    public static int motion_scene = 0x7f130004;

    public static int network_security_config = 0x7f130005;

    private xml() {}
  }
}
