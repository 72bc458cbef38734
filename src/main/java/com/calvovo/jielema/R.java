package com.calvovo.jielema;

public final class R {
    public static final class anim {
        public static final int fade_in=0x7f050000;
        public static final int fade_out=0x7f050001;
        public static final int ppd_dialog_in_from_bottom=0x7f050002;
        public static final int ppd_dialog_out_to_bottom=0x7f050003;
        public static final int ppd_leftout=0x7f050004;
        public static final int ppd_rightin=0x7f050005;
        public static final int ppd_scaleoutin=0x7f050006;
        public static final int ppd_slide_in_bottom=0x7f050007;
        public static final int ppd_slide_in_from_bottom=0x7f050008;
        public static final int ppd_slide_in_from_top=0x7f050009;
        public static final int ppd_slide_out_bottom=0x7f05000a;
        public static final int ppd_slide_out_to_bottom=0x7f05000b;
        public static final int ppd_slide_out_to_top=0x7f05000c;
        public static final int reverse_anim=0x7f05000d;
        public static final int rotating=0x7f05000e;
        public static final int yingtog_dialog_enter=0x7f05000f;
        public static final int yingtog_dialog_out=0x7f050010;
    }
    public static final class array {
        public static final int base_spinner_boolean=0x7f0b0000;
        public static final int base_spinner_boolean2=0x7f0b0001;
        public static final int base_spinner_boolean3=0x7f0b0002;
        public static final int car=0x7f0b0003;
        public static final int car_no=0x7f0b0004;
        public static final int car_time=0x7f0b0005;
        public static final int car_use=0x7f0b0006;
        public static final int company_type=0x7f0b0007;
        public static final int days=0x7f0b0008;
        public static final int house=0x7f0b0009;
        public static final int house_age=0x7f0b000a;
        public static final int house_place=0x7f0b000b;
        public static final int house_zheng=0x7f0b000c;
        public static final int job_type=0x7f0b000d;
        public static final int job_type2=0x7f0b000e;
        public static final int job_type3=0x7f0b000f;
        public static final int job_type4=0x7f0b0010;
        public static final int job_type5=0x7f0b0011;
        public static final int job_type6=0x7f0b0012;
        public static final int limit_time=0x7f0b0013;
        public static final int loan_use=0x7f0b0014;
        public static final int married_status=0x7f0b0015;
        public static final int options=0x7f0b0016;
        public static final int phone_time=0x7f0b0017;
        public static final int ppd_degree_all_array=0x7f0b0018;
        public static final int ppd_degree_array=0x7f0b0019;
        public static final int ppd_loan_schedule_status_bind_bank_card=0x7f0b001a;
        public static final int ppd_loan_schedule_status_evaluate=0x7f0b001b;
        public static final int ppd_loan_schedule_status_last_audit=0x7f0b001c;
        public static final int ppd_loan_schedule_status_loan=0x7f0b001d;
        public static final int ppd_loan_schedule_status_pre_audit=0x7f0b001e;
        public static final int ppd_marital_status_array=0x7f0b001f;
        public static final int ppd_mobile_service_tel=0x7f0b0020;
        public static final int ppd_months=0x7f0b0021;
        public static final int school_time=0x7f0b0022;
        public static final int shangye_baoxian=0x7f0b0023;
        public static final int shouxian_jiaola=0x7f0b0024;
        public static final int shouxian_type=0x7f0b0025;
        public static final int souru_type=0x7f0b0026;
        public static final int wenhua_status=0x7f0b0027;
        public static final int work_time=0x7f0b0028;
        public static final int xingyong=0x7f0b0029;
        public static final int yinye_nianxian=0x7f0b002a;
        public static final int yinye_place=0x7f0b002b;
        public static final int yinye_time=0x7f0b002c;
    }
    public static final class attr {
        public static final int abstractWheelViewStyle=0x7f010000;
        public static final int canLoop=0x7f010016;
        public static final int count=0x7f01000b;
        public static final int freezesAnimation=0x7f010013;
        public static final int gifSource=0x7f010011;
        public static final int isAllVisible=0x7f010003;
        public static final int isCyclic=0x7f01000a;
        public static final int isOpaque=0x7f010012;
        public static final int itemOffsetPercent=0x7f010004;
        public static final int itemsDimmedAlpha=0x7f010009;
        public static final int itemsPadding=0x7f010005;
        public static final int point_normal_color=0x7f01000f;
        public static final int point_radius=0x7f010010;
        public static final int point_seleted_color=0x7f01000e;
        public static final int point_size=0x7f01000d;
        public static final int ppd_gravity=0x7f01001e;
        public static final int rightPadding=0x7f010001;
        public static final int selectionDivider=0x7f010008;
        public static final int selectionDividerActiveAlpha=0x7f010007;
        public static final int selectionDividerDimmedAlpha=0x7f010006;
        public static final int selectionDividerHeight=0x7f010015;
        public static final int selectionDividerWidth=0x7f010014;
        public static final int sidebuffer=0x7f01001d;
        public static final int space=0x7f01000c;
        public static final int visibleItems=0x7f010002;
        public static final int vll_lineBottom=0x7f01001a;
        public static final int vll_lineColor=0x7f01001c;
        public static final int vll_lineLeft=0x7f010017;
        public static final int vll_lineRight=0x7f010019;
        public static final int vll_lineTop=0x7f010018;
        public static final int vll_lineWidth=0x7f01001b;
    }
    public static final class color {
        public static final int blue_color=0x7f080018;
        public static final int bg_activity_dialog=0x7f080000;
        public static final int common_item_divider=0x7f080001;
        public static final int common_item_press=0x7f080002;
        public static final int common_transparent=0x7f080004;
        public static final int common_item_press2=0x7f080003;
        public static final int dialog=0x7f080005;
        public static final int danbao_text_color=0x7f08005d;
        public static final int get_message_color=0x7f080006;
        public static final int gray_holo_dark=0x7f080007;
        public static final int gray_holo_light=0x7f080008;
        public static final int green_color=0x7f080019;
        public static final int hint_text_color=0x7f08001a;
        public static final int input_text_hint_color=0x7f080009;
        public static final int light_gray=0x7f08000a;
        public static final int filter_text_color=0x7f08005e;
        public static final int loan_message_text_color=0x7f08005f;
        public static final int login_bg_down=0x7f08000b;
        public static final int login_bg_up=0x7f08000c;
        public static final int login_title_color=0x7f08000d;
        public static final int mineloan_text_color=0x7f080060;
        public static final int mymessage_text_color=0x7f080061;
        public static final int one_text_color=0x7f08000e;
        public static final int people_name_color=0x7f08000f;
        public static final int red_color=0x7f080010;
        public static final int screen_route_selected=0x7f080011;
        public static final int speed_text_color=0x7f080063;
        public static final int tab_text_color=0x7f080064;
        public static final int tb_munion_item_force=0x7f080012;
        public static final int three_text_color=0x7f080013;
        public static final int title_color=0x7f080014;
        public static final int transparent=0x7f080015;
        public static final int two_text_color=0x7f080016;
        public static final int yellow_color=0x7f080017;
        public static final int zise_color=0x7f08005c;
        public static final int ppd_account_list_item=0x7f08001b;
        public static final int ppd_account_money=0x7f08001c;
        public static final int ppd_account_money_desc=0x7f08001d;
        public static final int ppd_account_username=0x7f08001e;
        public static final int ppd_authorize_text_color=0x7f08001f;
        public static final int ppd_banner_background=0x7f080020;
        public static final int ppd_bgColor_overlay=0x7f080021;
        public static final int ppd_bg_color=0x7f080022;
        public static final int ppd_bg_dialog_btn_color=0x7f080023;
        public static final int ppd_black=0x7f080024;
        public static final int ppd_black_bg=0x7f080025;
        public static final int ppd_color_666666=0x7f080026;
        public static final int ppd_color_activity_bg_default=0x7f080027;
        public static final int ppd_color_divider_default=0x7f080028;
        public static final int ppd_color_personal_info_tab_line_disable=0x7f080029;
        public static final int ppd_color_personal_info_tab_line_enable=0x7f08002a;
        public static final int ppd_color_personal_info_tab_text_disable=0x7f08002b;
        public static final int ppd_color_personal_info_tab_text_enable=0x7f08002c;
        public static final int ppd_color_text_default=0x7f08002d;
        public static final int ppd_color_text_gray=0x7f08002e;
        public static final int ppd_color_text_hint_default=0x7f08002f;
        public static final int ppd_dialog_btn_txt_color=0x7f080030;
        public static final int ppd_font_color=0x7f080031;
        public static final int ppd_font_color_7e=0x7f080032;
        public static final int ppd_font_color_b6=0x7f080033;
        public static final int ppd_hint_color=0x7f080034;
        public static final int ppd_line_color=0x7f080035;
        public static final int ppd_lucky_money_primary=0x7f080036;
        public static final int ppd_lucky_money_rule_detail=0x7f080037;
        public static final int ppd_main_bar_bg_color=0x7f080038;
        public static final int ppd_main_btn=0x7f080039;
        public static final int ppd_main_credit_line=0x7f08003a;
        public static final int ppd_main_icon_color=0x7f08003b;
        public static final int ppd_more_info_version=0x7f08003c;
        public static final int ppd_other_title_color=0x7f08003d;
        public static final int ppd_pickerview_bg_topbar=0x7f08003e;
        public static final int ppd_pickerview_timebtn_nor=0x7f08003f;
        public static final int ppd_pickerview_timebtn_pre=0x7f080040;
        public static final int ppd_pickerview_topbar_title=0x7f080041;
        public static final int ppd_raised_desc=0x7f080042;
        public static final int ppd_raised_manually=0x7f080043;
        public static final int ppd_raised_money_desc=0x7f080044;
        public static final int ppd_real_name_color=0x7f080045;
        public static final int ppd_repayment_hint=0x7f080046;
        public static final int ppd_schedule_step_title=0x7f080062;
        public static final int ppd_sign_anima_amount=0x7f080047;
        public static final int ppd_sucess_bg=0x7f080048;
        public static final int ppd_text_blue=0x7f080049;
        public static final int ppd_text_orange=0x7f08004a;
        public static final int ppd_title_bg_color=0x7f08004b;
        public static final int ppd_transparent=0x7f08004c;
        public static final int ppd_v2_font_color=0x7f08004d;
        public static final int ppd_v3_amount_color=0x7f08004e;
        public static final int ppd_v3_amount_color_2=0x7f08004f;
        public static final int ppd_v3_bg_color=0x7f080050;
        public static final int ppd_v3_bottom_amount_color_2=0x7f080051;
        public static final int ppd_v3_font_color=0x7f080052;
        public static final int ppd_v3_line_color=0x7f080053;
        public static final int ppd_v3_orange=0x7f080054;
        public static final int ppd_v3_sign_bg_color=0x7f080055;
        public static final int ppd_v3_sign_num_color=0x7f080056;
        public static final int ppd_v3_titlebar_background=0x7f080057;
        public static final int ppd_version_font_color=0x7f080058;
        public static final int ppd_view_border_color=0x7f080059;
        public static final int ppd_white=0x7f08005a;
        public static final int ppd_white_bg=0x7f08005b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
        public static final int common_large=0x7f090002;
        public static final int common_larger=0x7f090003;
        public static final int common_little=0x7f090004;
        public static final int common_medium=0x7f090005;
        public static final int common_small=0x7f090006;
        public static final int common_super=0x7f090007;
        public static final int common_super_big=0x7f090008;
        public static final int notice_dialog_btn_border_radius=0x7f090009;
        public static final int ppd_account_logout=0x7f09000a;
        public static final int ppd_account_money=0x7f09000b;
        public static final int ppd_account_money_desc=0x7f09000c;
        public static final int ppd_account_username=0x7f09000d;
        public static final int ppd_activity_horizontal_margin=0x7f09000e;
        public static final int ppd_activity_vertical_margin=0x7f09000f;
        public static final int ppd_button_height=0x7f090010;
        public static final int ppd_feature_block_margin=0x7f090011;
        public static final int ppd_feature_list_item_content=0x7f090012;
        public static final int ppd_feature_list_item_content_hint=0x7f090013;
        public static final int ppd_feature_list_item_default_height=0x7f090014;
        public static final int ppd_feature_list_item_padding=0x7f090015;
        public static final int ppd_font_size_10=0x7f090016;
        public static final int ppd_font_size_10_sp=0x7f090017;
        public static final int ppd_font_size_12=0x7f090018;
        public static final int ppd_font_size_12_sp=0x7f090019;
        public static final int ppd_font_size_13_sp=0x7f09001a;
        public static final int ppd_font_size_14=0x7f09001b;
        public static final int ppd_font_size_14_sp=0x7f09001c;
        public static final int ppd_font_size_15_sp=0x7f09001d;
        public static final int ppd_font_size_16=0x7f09001e;
        public static final int ppd_font_size_16_sp=0x7f09001f;
        public static final int ppd_font_size_18=0x7f090020;
        public static final int ppd_font_size_18_sp=0x7f090021;
        public static final int ppd_font_size_20=0x7f090022;
        public static final int ppd_font_size_20_sp=0x7f090023;
        public static final int ppd_font_size_22=0x7f090024;
        public static final int ppd_font_size_22_sp=0x7f090025;
        public static final int ppd_font_size_24=0x7f090026;
        public static final int ppd_font_size_24_sp=0x7f090027;
        public static final int ppd_font_size_25_sp=0x7f090028;
        public static final int ppd_font_size_26=0x7f090029;
        public static final int ppd_font_size_26_sp=0x7f09002a;
        public static final int ppd_font_size_30=0x7f09002b;
        public static final int ppd_font_size_30_sp=0x7f09002c;
        public static final int ppd_font_size_32=0x7f09002d;
        public static final int ppd_font_size_32_sp=0x7f09002e;
        public static final int ppd_font_size_36=0x7f09002f;
        public static final int ppd_font_size_36_sp=0x7f090030;
        public static final int ppd_font_size_40=0x7f090031;
        public static final int ppd_font_size_40_sp=0x7f090032;
        public static final int ppd_font_size_42=0x7f090033;
        public static final int ppd_font_size_42_sp=0x7f090034;
        public static final int ppd_font_size_50_sp=0x7f090035;
        public static final int ppd_font_size_54_sp=0x7f090036;
        public static final int ppd_font_size_56=0x7f090037;
        public static final int ppd_font_size_56_sp=0x7f090038;
        public static final int ppd_font_size_60_sp=0x7f090039;
        public static final int ppd_font_size_64=0x7f09003a;
        public static final int ppd_font_size_64_sp=0x7f09003b;
        public static final int ppd_font_size_72=0x7f09003c;
        public static final int ppd_font_size_72_sp=0x7f09003d;
        public static final int ppd_header_footer_left_right_padding=0x7f09003e;
        public static final int ppd_header_footer_top_bottom_padding=0x7f09003f;
        public static final int ppd_indicator_corner_radius=0x7f090040;
        public static final int ppd_indicator_internal_padding=0x7f090041;
        public static final int ppd_indicator_right_padding=0x7f090042;
        public static final int ppd_main_bar_item=0x7f090043;
        public static final int ppd_main_btn=0x7f090044;
        public static final int ppd_main_credit_line=0x7f090045;
        public static final int ppd_main_credit_line_desc=0x7f090046;
        public static final int ppd_main_sign_in=0x7f090047;
        public static final int ppd_more_info_version=0x7f090048;
        public static final int ppd_pickerview_topbar_btn_textsize=0x7f090049;
        public static final int ppd_pickerview_topbar_height=0x7f09004a;
        public static final int ppd_pickerview_topbar_paddingleft=0x7f09004b;
        public static final int ppd_pickerview_topbar_paddingright=0x7f09004c;
        public static final int ppd_pickerview_topbar_title_textsize=0x7f09004d;
        public static final int ppd_radius_size=0x7f09004e;
        public static final int ppd_raised_desc=0x7f09004f;
        public static final int ppd_raised_evaluate=0x7f090050;
        public static final int ppd_raised_manually=0x7f090051;
        public static final int ppd_raised_money=0x7f090052;
        public static final int ppd_raised_money_desc=0x7f090053;
        public static final int ppd_register_indicator_size=0x7f090054;
        public static final int ppd_repayment_hint=0x7f090055;
        public static final int ppd_repayment_info=0x7f090056;
        public static final int ppd_v3_titlebar_title=0x7f090057;
    }
    public static final class drawable {
        public static final int about_icon_tel=0x7f020000;
        public static final int about_icon_weixin=0x7f020001;
        public static final int aboutus_icon_logo=0x7f020002;
        public static final int activity_icon_address=0x7f020003;
        public static final int apply_btn_up=0x7f020004;
        public static final int apply_button_selector=0x7f020005;
        public static final int back=0x7f020006;
        public static final int back_click=0x7f020007;
        public static final int bg_base_gray_public=0x7f020008;
        public static final int bg_base_public=0x7f020009;
        public static final int bg_base_white_public=0x7f02000a;
        public static final int bg_blue_all_blank=0x7f02000b;
        public static final int bg_blue_blank=0x7f02000c;
        public static final int bg_blue_blank2=0x7f02000d;
        public static final int bg_blue_blank_match=0x7f02000e;
        public static final int bg_blue_deep_blank=0x7f02000f;
        public static final int bg_gray_blank=0x7f020010;
        public static final int bg_gray_blank2=0x7f020011;
        public static final int bg_gray_blank4=0x7f020012;
        public static final int bg_item_mine_bg=0x7f020013;
        public static final int bg_line_blue=0x7f020014;
        public static final int bg_line_none=0x7f020015;
        public static final int bg_loan_month=0x7f020016;
        public static final int bg_red_blank=0x7f020017;
        public static final int bg_search_blank=0x7f020018;
        public static final int bg_yuan_white=0x7f020019;
        public static final int btn_allproduct_selector=0x7f02001a;
        public static final int btn_back_selector=0x7f02001b;
        public static final int btn_close_selector=0x7f02001c;
        public static final int btn_confirm_selector=0x7f02001d;
        public static final int btn_false=0x7f02001e;
        public static final int btn_filter_selector=0x7f02001f;
        public static final int btn_loan_success_selector=0x7f020020;
        public static final int btn_message_selector=0x7f020021;
        public static final int btn_mine_selector=0x7f020022;
        public static final int btn_product_back_selector=0x7f020023;
        public static final int btn_qingsu_selector=0x7f020024;
        public static final int btn_qulik_selector=0x7f020025;
        public static final int btn_radio_nor=0x7f020026;
        public static final int btn_radio_sel=0x7f020027;
        public static final int btn_shenhe_selector=0x7f020028;
        public static final int btn_suggust_selector=0x7f020029;
        public static final int btn_switch=0x7f02002a;
        public static final int btn_tanchuang_small_blue_nor=0x7f02002b;
        public static final int btn_tanchuang_small_blue_pre=0x7f02002c;
        public static final int btn_top_home=0x7f02002d;
        public static final int btn_ture=0x7f02002e;
        public static final int btn_weishenhe_selector=0x7f02002f;
        public static final int btn_x_close_nor=0x7f020030;
        public static final int btn_x_close_pre=0x7f020031;
        public static final int creditcard_icon_shangwu=0x7f020032;
        public static final int creditcard_icon_wanggou=0x7f020033;
        public static final int creditcard_icon_zhuti_geqx=0x7f020034;
        public static final int creditcard_icon_zhuti_xsbk=0x7f020035;
        public static final int default_img=0x7f020036;
        public static final int dialog_confirm_button_selector=0x7f020037;
        public static final int dktj_btn_btn01=0x7f020038;
        public static final int dktj_btn_btn02=0x7f020039;
        public static final int dktj_btn_btn03=0x7f02003a;
        public static final int dktj_btn_btn04=0x7f02003b;
        public static final int dktj_btn_btn05=0x7f02003c;
        public static final int dktj_btn_btn06=0x7f02003d;
        public static final int dkxts_btn_close_nor=0x7f02003e;
        public static final int dkxts_btn_close_pre=0x7f02003f;
        public static final int dkxts_btn_wmbl_nor=0x7f020040;
        public static final int dkxts_btn_wmbl_pre=0x7f020041;
        public static final int dkzdy_icon__qian=0x7f020042;
        public static final int dkzdy_icon_city=0x7f020043;
        public static final int dkzdy_icon_name=0x7f020044;
        public static final int dkzdy_icon_sfz=0x7f020045;
        public static final int dkzdy_icon_tel=0x7f020046;
        public static final int dkzdy_icon_time=0x7f020047;
        public static final int dkzdy_icon_xyk=0x7f020048;
        public static final int dkzdy_icon_yzm=0x7f020049;
        public static final int dkzdy_icon_zysf=0x7f02004a;
        public static final int edittext_cursor=0x7f02004b;
        public static final int feedback_btn_gry_nor=0x7f02004c;
        public static final int feedback_btn_red_sel=0x7f02004d;
        public static final int food_rating_bar_full=0x7f02004e;
        public static final int guide_bun_nor=0x7f02004f;
        public static final int guide_bun_pre=0x7f020050;
        public static final int head_left_button_selector=0x7f020051;
        public static final int home_btn_card_nor=0x7f020052;
        public static final int home_btn_daer_nor=0x7f020053;
        public static final int home_btn_jindu_nor=0x7f020054;
        public static final int home_btn_speed_nor=0x7f020055;
        public static final int home_button_selector=0x7f020056;
        public static final int home_icon_carroom=0x7f020057;
        public static final int home_icon_class_bg1=0x7f020058;
        public static final int home_icon_class_bg2=0x7f020059;
        public static final int home_icon_class_bg3=0x7f02005a;
        public static final int home_icon_class_bg4=0x7f02005b;
        public static final int home_icon_class_cpzs=0x7f02005c;
        public static final int home_icon_class_dkgl=0x7f02005d;
        public static final int home_icon_class_dkss=0x7f02005e;
        public static final int home_icon_class_dktj=0x7f02005f;
        public static final int home_icon_class_fdjsq=0x7f020060;
        public static final int home_icon_class_gzjsq=0x7f020061;
        public static final int home_icon_class_jsdk=0x7f020062;
        public static final int home_icon_class_wndds=0x7f020063;
        public static final int home_icon_class_xejsd=0x7f020064;
        public static final int home_icon_class_xykdk=0x7f020065;
        public static final int home_icon_class_xyksq=0x7f020066;
        public static final int home_icon_class_zxbg=0x7f020067;
        public static final int home_icon_company=0x7f020068;
        public static final int home_icon_consumption=0x7f020069;
        public static final int home_icon_cup=0x7f02006a;
        public static final int home_icon_dkgl_title=0x7f02006b;
        public static final int home_icon_hotcard=0x7f02006c;
        public static final int home_icon_huanyipi=0x7f02006d;
        public static final int home_icon_redline=0x7f02006e;
        public static final int home_icon_small=0x7f02006f;
        public static final int home_icon_top_name=0x7f020070;
        public static final int home_pic_banner01=0x7f020071;
        public static final int ic_delete=0x7f020072;
        public static final int ic_launcher=0x7f020073;
        public static final int icon_biaoqian_hot=0x7f020074;
        public static final int icon_biaoqian_recommend=0x7f020075;
        public static final int icon_downarrow=0x7f020076;
        public static final int icon_downarrow_sx_gray=0x7f020077;
        public static final int icon_empty2=0x7f020078;
        public static final int icon_empty_info=0x7f020079;
        public static final int icon_list_dhxyk=0x7f02007a;
        public static final int icon_list_dxsdk=0x7f02007b;
        public static final int icon_list_kswed=0x7f02007c;
        public static final int icon_list_rmjsd=0x7f02007d;
        public static final int icon_list_xykdk=0x7f02007e;
        public static final int icon_list_xyksq=0x7f02007f;
        public static final int icon_load_failed=0x7f020080;
        public static final int icon_redstart_nor=0x7f020081;
        public static final int icon_redstart_sel=0x7f020082;
        public static final int icon_rightarrow=0x7f020083;
        public static final int icon_rightarrow_gray=0x7f020084;
        public static final int icon_rightarrow_white=0x7f020085;
        public static final int icon_top_downarrow=0x7f020086;
        public static final int info_friend_icon_search=0x7f020087;
        public static final int jindu1=0x7f020088;
        public static final int jindu2=0x7f020089;
        public static final int jindu3=0x7f02008a;
        public static final int list_selector_bg=0x7f02008b;
        public static final int list_selector_bg2=0x7f02008c;
        public static final int list_selector_default=0x7f02008d;
        public static final int list_selector_pressed=0x7f02008e;
        public static final int list_selector_pressed2=0x7f02008f;
        public static final int load_failed=0x7f020090;
        public static final int load_succeed=0x7f020091;
        public static final int loading=0x7f020092;
        public static final int loading01=0x7f020093;
        public static final int loading02=0x7f020094;
        public static final int loading03=0x7f020095;
        public static final int loading_bg_bottom=0x7f020096;
        public static final int loading_frame=0x7f020097;
        public static final int loading_logo=0x7f020098;
        public static final int loading_medium_icon=0x7f020099;
        public static final int loan_icon_success=0x7f02009a;
        public static final int loansearch_icon_cglzg=0x7f02009b;
        public static final int loansearch_icon_dklld=0x7f02009c;
        public static final int loansearch_icon_fksdk=0x7f02009d;
        public static final int loansearch_icon_gth_nor=0x7f02009e;
        public static final int loansearch_icon_gth_sel=0x7f02009f;
        public static final int loansearch_icon_jiner=0x7f0200a0;
        public static final int loansearch_icon_mrpx=0x7f0200a1;
        public static final int loansearch_icon_pxtcbg=0x7f0200a2;
        public static final int loansearch_icon_qixian=0x7f0200a3;
        public static final int loansearch_icon_sbz_nor=0x7f0200a4;
        public static final int loansearch_icon_sbz_sel=0x7f0200a5;
        public static final int loansearch_icon_xs_nor=0x7f0200a6;
        public static final int loansearch_icon_xs_sel=0x7f0200a7;
        public static final int login_first_icon_getihu_gray=0x7f0200a8;
        public static final int login_first_icon_getihu_white=0x7f0200a9;
        public static final int login_first_icon_jia=0x7f0200aa;
        public static final int login_first_icon_tel=0x7f0200ab;
        public static final int login_first_icon_wuka_gray=0x7f0200ac;
        public static final int login_first_icon_wuka_white=0x7f0200ad;
        public static final int login_first_icon_youka_gray=0x7f0200ae;
        public static final int login_first_icon_youka_white=0x7f0200af;
        public static final int login_first_icon_yzm=0x7f0200b0;
        public static final int login_first_xiaoyuan_blue=0x7f0200b1;
        public static final int login_icon_password=0x7f0200b2;
        public static final int login_icon_user=0x7f0200b3;
        public static final int login_logo=0x7f0200b4;
        public static final int mine_btn_down=0x7f0200b5;
        public static final int mine_btn_up=0x7f0200b6;
        public static final int mine_button_selector=0x7f0200b7;
        public static final int mine_qulik_down=0x7f0200b8;
        public static final int mine_qulik_up=0x7f0200b9;
        public static final int my_icon_application=0x7f0200ba;
        public static final int my_icon_jilv=0x7f0200bb;
        public static final int my_icon_myinfo=0x7f0200bc;
        public static final int my_icon_notice=0x7f0200bd;
        public static final int my_icon_set=0x7f0200be;
        public static final int my_pic_defaultheadportrait=0x7f0200bf;
        public static final int my_radiobutton_selector=0x7f0200c0;
        public static final int my_topbg=0x7f0200c1;
        public static final int myapplication_btn_mid_nor=0x7f0200c2;
        public static final int myapplication_btn_mid_pre=0x7f0200c3;
        public static final int myloan_btn_phone_nor=0x7f0200c4;
        public static final int myloan_btn_weixin_nor=0x7f0200c5;
        public static final int myloan_detail_icon_prompt=0x7f0200c6;
        public static final int myloan_icon_deadline=0x7f0200c7;
        public static final int myloan_icon_lilv=0x7f0200c8;
        public static final int myloan_icon_money=0x7f0200c9;
        public static final int myloan_icon_phone=0x7f0200ca;
        public static final int myloan_icon_status=0x7f0200cb;
        public static final int nav_btn_saixuan_nor=0x7f0200cc;
        public static final int pic_people_cry=0x7f0200cd;
        public static final int ppd_account_banner_bg=0x7f0200ce;
        public static final int ppd_acount_repayment=0x7f0200cf;
        public static final int ppd_acount_status=0x7f0200d0;
        public static final int ppd_acount_withdraw=0x7f0200d1;
        public static final int ppd_appreciation_down=0x7f0200d2;
        public static final int ppd_appreciation_font_selector=0x7f0200d3;
        public static final int ppd_appreciation_selector=0x7f0200d4;
        public static final int ppd_appreciation_up=0x7f0200d5;
        public static final int ppd_arraw_right=0x7f0200d6;
        public static final int ppd_back=0x7f0200d7;
        public static final int ppd_back_arrow=0x7f0200d8;
        public static final int ppd_bg_button_default_disable=0x7f0200d9;
        public static final int ppd_bg_button_default_normal=0x7f0200da;
        public static final int ppd_bg_button_default_pressed=0x7f0200db;
        public static final int ppd_bg_dialog=0x7f0200dc;
        public static final int ppd_black_back_arrow=0x7f0200dd;
        public static final int ppd_black_or_grey_font_selector=0x7f0200de;
        public static final int ppd_blue_font_selector=0x7f0200df;
        public static final int ppd_button_text_colour=0x7f0200e0;
        public static final int ppd_camera_flash=0x7f0200e1;
        public static final int ppd_camera_shutter=0x7f0200e2;
        public static final int ppd_camera_switch=0x7f0200e3;
        public static final int ppd_city_arrow_btn=0x7f0200e4;
        public static final int ppd_clean=0x7f0200e5;
        public static final int ppd_correct=0x7f0200e6;
        public static final int ppd_credit_active=0x7f0200e7;
        public static final int ppd_default_image_holder=0x7f0200e8;
        public static final int ppd_default_ptr_flip=0x7f0200e9;
        public static final int ppd_default_ptr_rotate=0x7f0200ea;
        public static final int ppd_dialog_qq_frame_bg=0x7f0200eb;
        public static final int ppd_dialog_qq_input_bg=0x7f0200ec;
        public static final int ppd_error=0x7f0200ed;
        public static final int ppd_exit_btn=0x7f0200ee;
        public static final int ppd_font_selector=0x7f0200ef;
        public static final int ppd_front=0x7f0200f0;
        public static final int ppd_gray_frame=0x7f0200f1;
        public static final int ppd_hand_card=0x7f0200f2;
        public static final int ppd_ic_alert=0x7f0200f3;
        public static final int ppd_ic_identity_card_back=0x7f0200f4;
        public static final int ppd_ic_identity_card_front=0x7f0200f5;
        public static final int ppd_ic_identity_card_hand=0x7f0200f6;
        public static final int ppd_ic_location=0x7f0200f7;
        public static final int ppd_ic_personal_info_identity_enable=0x7f0200f8;
        public static final int ppd_ic_personal_info_loan_disable=0x7f0200f9;
        public static final int ppd_ic_personal_info_other_disable=0x7f0200fa;
        public static final int ppd_ic_personal_info_other_enable=0x7f0200fb;
        public static final int ppd_ic_personal_info_portrait_disable=0x7f0200fc;
        public static final int ppd_ic_personal_info_portrait_enable=0x7f0200fd;
        public static final int ppd_ic_schedule_audit=0x7f0200fe;
        public static final int ppd_ic_schedule_bind_bank_card=0x7f0200ff;
        public static final int ppd_ic_schedule_evaluate=0x7f020100;
        public static final int ppd_ic_schedule_fail=0x7f020101;
        public static final int ppd_ic_schedule_info=0x7f020102;
        public static final int ppd_ic_schedule_loan_fail=0x7f020103;
        public static final int ppd_ic_schedule_loan_passed=0x7f020104;
        public static final int ppd_ic_schedule_loan_pending=0x7f020105;
        public static final int ppd_ic_schedule_loan_success=0x7f020106;
        public static final int ppd_ic_schedule_pending=0x7f020107;
        public static final int ppd_ic_schedule_progress=0x7f020108;
        public static final int ppd_ic_school_roll_active=0x7f020109;
        public static final int ppd_ic_share_copy_url=0x7f02010a;
        public static final int ppd_ic_third_part_auth_0=0x7f02010b;
        public static final int ppd_ic_third_part_auth_101=0x7f02010c;
        public static final int ppd_ic_third_part_auth_102=0x7f02010d;
        public static final int ppd_ic_third_part_auth_103=0x7f02010e;
        public static final int ppd_ic_third_part_auth_104=0x7f02010f;
        public static final int ppd_ic_third_part_auth_105=0x7f020110;
        public static final int ppd_ic_third_part_auth_106=0x7f020111;
        public static final int ppd_ic_third_part_auth_107=0x7f020112;
        public static final int ppd_ic_third_part_auth_108=0x7f020113;
        public static final int ppd_ic_third_part_auth_3=0x7f020114;
        public static final int ppd_ic_third_part_auth_4=0x7f020115;
        public static final int ppd_ic_third_part_auth_7=0x7f020116;
        public static final int ppd_ic_tips=0x7f020117;
        public static final int ppd_idcard_add=0x7f020118;
        public static final int ppd_idcard_back=0x7f020119;
        public static final int ppd_indicator_arrow=0x7f02011a;
        public static final int ppd_indicator_bg_bottom=0x7f02011b;
        public static final int ppd_indicator_bg_top=0x7f02011c;
        public static final int ppd_is_check=0x7f02011d;
        public static final int ppd_jingdong_active=0x7f02011e;
        public static final int ppd_load_fail=0x7f02011f;
        public static final int ppd_loading=0x7f020120;
        public static final int ppd_main_bar_bg=0x7f020121;
        public static final int ppd_main_bar_home=0x7f020122;
        public static final int ppd_main_bar_user=0x7f020123;
        public static final int ppd_main_bg_1=0x7f020124;
        public static final int ppd_main_bg_2=0x7f020125;
        public static final int ppd_main_font_color=0x7f020126;
        public static final int ppd_main_home_down=0x7f020127;
        public static final int ppd_main_home_up=0x7f020128;
        public static final int ppd_main_no_login_bg=0x7f020129;
        public static final int ppd_main_repayment_down=0x7f02012a;
        public static final int ppd_main_repayment_up=0x7f02012b;
        public static final int ppd_main_to_repayment=0x7f02012c;
        public static final int ppd_main_top_bg=0x7f02012d;
        public static final int ppd_main_with_banner=0x7f02012e;
        public static final int ppd_mark=0x7f02012f;
        public static final int ppd_marriage1=0x7f020130;
        public static final int ppd_marriage1_down=0x7f020131;
        public static final int ppd_marriage1_up=0x7f020132;
        public static final int ppd_marriage2=0x7f020133;
        public static final int ppd_marriage2_down=0x7f020134;
        public static final int ppd_marriage2_up=0x7f020135;
        public static final int ppd_marriage3=0x7f020136;
        public static final int ppd_marriage3_down=0x7f020137;
        public static final int ppd_marriage3_up=0x7f020138;
        public static final int ppd_mix_down=0x7f020139;
        public static final int ppd_mix_up=0x7f02013a;
        public static final int ppd_mobile_active=0x7f02013b;
        public static final int ppd_mobile_service_list_divider=0x7f02013c;
        public static final int ppd_my_acount=0x7f02013d;
        public static final int ppd_news_user_code=0x7f02013e;
        public static final int ppd_news_user_name=0x7f02013f;
        public static final int ppd_news_user_pwd=0x7f020140;
        public static final int ppd_no_repayment=0x7f020141;
        public static final int ppd_positive_down=0x7f020142;
        public static final int ppd_positive_up=0x7f020143;
        public static final int ppd_ppdai_title=0x7f020144;
        public static final int ppd_primary_btn_selector=0x7f020145;
        public static final int ppd_pro_refresh=0x7f020146;
        public static final int ppd_progress_orange=0x7f020147;
        public static final int ppd_qq_active=0x7f020148;
        public static final int ppd_question=0x7f020149;
        public static final int ppd_raised_amount_block_bg=0x7f02014a;
        public static final int ppd_raised_amount_container_bg=0x7f02014b;
        public static final int ppd_raised_auth_list_bg=0x7f02014c;
        public static final int ppd_raised_auth_list_divider=0x7f02014d;
        public static final int ppd_raised_auth_list_footer_bg=0x7f02014e;
        public static final int ppd_raised_btn_bg=0x7f02014f;
        public static final int ppd_raised_close=0x7f020150;
        public static final int ppd_raised_round_bg=0x7f020151;
        public static final int ppd_rear_down=0x7f020152;
        public static final int ppd_rear_up=0x7f020153;
        public static final int ppd_repayment_btn_bg_red=0x7f020154;
        public static final int ppd_repayment_icon=0x7f020155;
        public static final int ppd_schedule_last_audit_status_selector=0x7f020156;
        public static final int ppd_schedule_loan_status_selector=0x7f020157;
        public static final int ppd_schedule_pre_audit_status_selector=0x7f020158;
        public static final int ppd_schedule_progress_bg=0x7f020159;
        public static final int ppd_schedule_progress_status_selector=0x7f02015a;
        public static final int ppd_schedule_step_bg=0x7f02015b;
        public static final int ppd_selector_camera_flash=0x7f02015c;
        public static final int ppd_selector_camera_switch=0x7f02015d;
        public static final int ppd_selector_list_mobile_service=0x7f02015e;
        public static final int ppd_selector_personal_info_tab_ic_other=0x7f02015f;
        public static final int ppd_selector_personal_info_tab_ic_portrait=0x7f020160;
        public static final int ppd_selector_personal_info_tab_line=0x7f020161;
        public static final int ppd_selector_personal_info_tab_text=0x7f020162;
        public static final int ppd_selector_pickerview_btn=0x7f020163;
        public static final int ppd_sina_active=0x7f020164;
        public static final int ppd_sina_logo=0x7f020165;
        public static final int ppd_spinner_01=0x7f020166;
        public static final int ppd_spinner_arrow=0x7f020167;
        public static final int ppd_spinner_no_arrow=0x7f020168;
        public static final int ppd_submit_btn_selector=0x7f020169;
        public static final int ppd_taobao_active=0x7f02016a;
        public static final int ppd_text_selector=0x7f02016b;
        public static final int ppd_user=0x7f02016c;
        public static final int ppd_user_culture=0x7f02016d;
        public static final int ppd_user_email=0x7f02016e;
        public static final int ppd_user_idcard=0x7f02016f;
        public static final int ppd_v3_arrow_bottom=0x7f020170;
        public static final int ppd_v3_arrow_right=0x7f020171;
        public static final int ppd_v3_orange_font_selector=0x7f020172;
        public static final int ppd_v3_spinner_arrow=0x7f020173;
        public static final int ppd_white_btn_bg=0x7f020174;
        public static final int ppd_white_btn_bg_01=0x7f020175;
        public static final int ppd_withdrawals_angle=0x7f020176;
        public static final int ppd_withhold_bottom_bg=0x7f020177;
        public static final int ppd_withhold_btn_bg=0x7f020178;
        public static final int ppd_withhold_cancel=0x7f020179;
        public static final int ppd_withhold_confirm=0x7f02017a;
        public static final int ppd_zfb_active=0x7f02017b;
        public static final int prodct_logo01=0x7f02017c;
        public static final int productdetail_btn_leftarrow_nor=0x7f02017d;
        public static final int productdetail_btn_leftarrow_pre=0x7f02017e;
        public static final int productdetail_btn_sqlc_close=0x7f02017f;
        public static final int productdetail_icon_sqlc_arrow=0x7f020180;
        public static final int productdetail_icon_topline_long=0x7f020181;
        public static final int productdetail_icon_topline_long2=0x7f020182;
        public static final int productdetail_icon_topline_medium=0x7f020183;
        public static final int productdetail_icon_topline_medium2=0x7f020184;
        public static final int productdetail_icon_topline_short=0x7f020185;
        public static final int productdetail_icon_wenhao=0x7f020186;
        public static final int productdetail_topbg=0x7f020187;
        public static final int selection_divider=0x7f020199;
        public static final int progress_drawable=0x7f020188;
        public static final int pull_icon_big=0x7f020189;
        public static final int pullup_icon_big=0x7f02018a;
        public static final int red_round_white_border=0x7f02018b;
        public static final int red_round_white_border2=0x7f02018c;
        public static final int refresh_failed=0x7f02018d;
        public static final int refresh_succeed=0x7f02018e;
        public static final int refreshing=0x7f02018f;
        public static final int register_btn_yzm_dis=0x7f020190;
        public static final int register_btn_yzm_nor=0x7f020191;
        public static final int right_icon_selector=0x7f020192;
        public static final int scenic_home_select=0x7f020193;
        public static final int scenic_home_unselect=0x7f020194;
        public static final int scenic_pic_select=0x7f020195;
        public static final int scenic_pic_unselect=0x7f020196;
        public static final int scenic_site_select=0x7f020197;
        public static final int scenic_site_unselect=0x7f020198;
        public static final int selector_get_message_button=0x7f02019a;
        public static final int selector_get_message_text=0x7f02019b;
        public static final int speed_btn_all_selector=0x7f02019c;
        public static final int speed_btn_left_nor=0x7f02019d;
        public static final int speed_btn_left_selected=0x7f02019e;
        public static final int speed_btn_mid_nor=0x7f02019f;
        public static final int speed_btn_mid_selected=0x7f0201a0;
        public static final int speed_btn_right_nor=0x7f0201a1;
        public static final int speed_btn_right_selected=0x7f0201a2;
        public static final int speed_btn_scoole_selector=0x7f0201a3;
        public static final int speed_btn_shangban_selector=0x7f0201a4;
        public static final int speed_btn_student_nor=0x7f0201a5;
        public static final int speed_btn_student_sel=0x7f0201a6;
        public static final int speed_btn_worker_nor=0x7f0201a7;
        public static final int speed_btn_worker_sel=0x7f0201a8;
        public static final int start_selected=0x7f0201a9;
        public static final int start_travel_selector=0x7f0201aa;
        public static final int start_unselect=0x7f0201ab;
        public static final int tab_footer_bg=0x7f0201ac;
        public static final int tab_icon_screen_home=0x7f0201ad;
        public static final int tab_icon_screen_pic=0x7f0201ae;
        public static final int tab_icon_screen_site=0x7f0201af;
        public static final int tb_munion_icon=0x7f0201b0;
        public static final int tb_munion_item_selector=0x7f0201b1;
        public static final int textview_close_selector=0x7f0201b2;
        public static final int textview_getihu_selector=0x7f0201b3;
        public static final int textview_has_creditcard_selector=0x7f0201b4;
        public static final int textview_loan_danbao_selector=0x7f0201b5;
        public static final int textview_loan_gth_selector=0x7f0201b6;
        public static final int textview_loan_sbz_selector=0x7f0201b7;
        public static final int textview_loan_xs_selector=0x7f0201b8;
        public static final int textview_mine_loan_selector=0x7f0201b9;
        public static final int textview_mineloan_selector=0x7f0201ba;
        public static final int textview_mineloan_text_selector=0x7f0201bb;
        public static final int textview_month_selector=0x7f0201bc;
        public static final int textview_no_creditcard_selector=0x7f0201bd;
        public static final int textview_schoole_selector=0x7f0201be;
        public static final int textview_work_selector=0x7f0201bf;
        public static final int top_btn_my_nor=0x7f0201c0;
        public static final int top_btn_notice_nor=0x7f0201c1;
        public static final int transparent=0x7f0201c2;
        public static final int umeng_common_gradient_green=0x7f0201c3;
        public static final int umeng_common_gradient_orange=0x7f0201c4;
        public static final int umeng_common_gradient_red=0x7f0201c5;
        public static final int umeng_socialize_qq_on=0x7f0201c6;
        public static final int umeng_socialize_qzone_on=0x7f0201c7;
        public static final int umeng_socialize_shareboard_item_background=0x7f0201c8;
        public static final int umeng_socialize_wechat=0x7f0201c9;
        public static final int umeng_socialize_wxcircle=0x7f0201ca;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0201cb;
        public static final int umeng_update_btn_check_off_holo_light=0x7f0201cc;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0201cd;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0201ce;
        public static final int umeng_update_btn_check_on_holo_light=0x7f0201cf;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0201d0;
        public static final int umeng_update_button_cancel_bg_focused=0x7f0201d1;
        public static final int umeng_update_button_cancel_bg_normal=0x7f0201d2;
        public static final int umeng_update_button_cancel_bg_selector=0x7f0201d3;
        public static final int umeng_update_button_cancel_bg_tap=0x7f0201d4;
        public static final int umeng_update_button_check_selector=0x7f0201d5;
        public static final int umeng_update_button_close_bg_selector=0x7f0201d6;
        public static final int umeng_update_button_ok_bg_focused=0x7f0201d7;
        public static final int umeng_update_button_ok_bg_normal=0x7f0201d8;
        public static final int umeng_update_button_ok_bg_selector=0x7f0201d9;
        public static final int umeng_update_button_ok_bg_tap=0x7f0201da;
        public static final int umeng_update_close_bg_normal=0x7f0201db;
        public static final int umeng_update_close_bg_tap=0x7f0201dc;
        public static final int umeng_update_dialog_bg=0x7f0201dd;
        public static final int umeng_update_title_bg=0x7f0201de;
        public static final int umeng_update_wifi_disable=0x7f0201df;
        public static final int wdsq_btn_fail_nor=0x7f0201e0;
        public static final int wdsq_btn_fail_pre=0x7f0201e1;
        public static final int wdsq_btn_fasong_nor=0x7f0201e2;
        public static final int wdsq_btn_fasong_pre=0x7f0201e3;
        public static final int wdsq_btn_success_nor=0x7f0201e4;
        public static final int wdsq_btn_success_pre=0x7f0201e5;
        public static final int wdsq_icon_circularbluebg=0x7f0201e6;
        public static final int wdsq_icon_rightarrow_blue=0x7f0201e7;
        public static final int wdsq_icon_rightarrow_gray=0x7f0201e8;
        public static final int wheel_dialog_bg=0x7f0201e9;
        public static final int whell_dialog_cancel_button_selector=0x7f0201ea;
        public static final int whell_dialog_confirm_button_selector=0x7f0201eb;
        public static final int xiaoxi_icon_tongzhi=0x7f0201ec;
        public static final int xiaoxi_icon_tuijian=0x7f0201ed;
        public static final int light_gray=0x7f0201ee;
        public static final int light_gray2=0x7f0201ef;
        public static final int title_color=0x7f0201f0;
        public static final int blue_color=0x7f0201f1;
        public static final int gray_color=0x7f0201f2;
    }
    public static final class id {
        public static final int MyLetterListView01=0x7f0c0020;
        public static final int account_amount=0x7f0c0276;
        public static final int account_maxamount=0x7f0c0275;
        public static final int account_mobile=0x7f0c0273;
        public static final int account_name=0x7f0c0272;
        public static final int account_progress_btn=0x7f0c0278;
        public static final int account_repayment_btn=0x7f0c0277;
        public static final int activity_share_gridview=0x7f0c00dc;
        public static final int ad_image=0x7f0c028f;
        public static final int alpha=0x7f0c015f;
        public static final int amount_layout=0x7f0c027e;
        public static final int amount_text=0x7f0c0282;
        public static final int anim_linear1=0x7f0c00dd;
        public static final int anim_linear2=0x7f0c00e0;
        public static final int anim_linear3=0x7f0c00e1;
        public static final int appcenter_viewpager=0x7f0c0098;
        public static final int appreciation_group=0x7f0c0264;
        public static final int appreciation_layout=0x7f0c0263;
        public static final int appreciation_msg=0x7f0c026e;
        public static final int arrival_amount=0x7f0c0270;
        public static final int avatar_container=0x7f0c0271;
        public static final int back_btn=0x7f0c01d2;
        public static final int back_button=0x7f0c00f6;
        public static final int banner=0x7f0c025e;
        public static final int base_linear=0x7f0c0008;
        public static final int base_titleBar=0x7f0c0005;
        public static final int blank_area=0x7f0c00db;
        public static final int bottom_linear=0x7f0c003c;
        public static final int btnCancel=0x7f0c01fb;
        public static final int btnSubmit=0x7f0c01fd;
        public static final int btn_complete=0x7f0c01dc;
        public static final int btn_personal_info_other_complete=0x7f0c01ee;
        public static final int btn_personal_info_portrait_next=0x7f0c01f5;
        public static final int btn_personal_info_real_name_next=0x7f0c01fa;
        public static final int btn_school_roll_auth=0x7f0c01c0;
        public static final int caixian_linear1=0x7f0c00c0;
        public static final int caixian_linear2=0x7f0c00c2;
        public static final int cancel_btn=0x7f0c01d4;
        public static final int car_linear1=0x7f0c000f;
        public static final int car_linear2=0x7f0c0012;
        public static final int car_linear3=0x7f0c0015;
        public static final int car_linear4=0x7f0c0017;
        public static final int cbLoopViewPager=0x7f0c01fe;
        public static final int center=0x7f0c0002;
        public static final int change_product=0x7f0c014f;
        public static final int choose_list=0x7f0c0101;
        public static final int close=0x7f0c011a;
        public static final int company_chuangye=0x7f0c013d;
        public static final int company_diya=0x7f0c013c;
        public static final int company_linear=0x7f0c001c;
        public static final int company_loan_listView=0x7f0c001d;
        public static final int company_money=0x7f0c013e;
        public static final int company_month=0x7f0c013f;
        public static final int company_shangban=0x7f0c0140;
        public static final int company_wuguding=0x7f0c0141;
        public static final int company_xinyong=0x7f0c013b;
        public static final int compay_item_divider=0x7f0c015b;
        public static final int compay_item_image=0x7f0c0155;
        public static final int compay_item_label=0x7f0c0178;
        public static final int compay_item_lilv=0x7f0c015a;
        public static final int compay_item_money=0x7f0c015d;
        public static final int compay_item_money2=0x7f0c015e;
        public static final int compay_item_name=0x7f0c0156;
        public static final int compay_item_people=0x7f0c0158;
        public static final int compay_item_rateType=0x7f0c0159;
        public static final int compay_item_rating=0x7f0c015c;
        public static final int compay_item_time=0x7f0c017b;
        public static final int compay_item_title=0x7f0c0154;
        public static final int confirm_btn=0x7f0c01d5;
        public static final int contact_name=0x7f0c01d6;
        public static final int contact_number=0x7f0c01d7;
        public static final int content_container=0x7f0c0209;
        public static final int content_tv=0x7f0c0285;
        public static final int country_name=0x7f0c02a2;
        public static final int country_search=0x7f0c001e;
        public static final int creditCard_linear=0x7f0c000b;
        public static final int credit_card=0x7f0c0224;
        public static final int credit_code=0x7f0c0225;
        public static final int credit_code_img=0x7f0c0226;
        public static final int credit_frame=0x7f0c0031;
        public static final int credit_help=0x7f0c003b;
        public static final int credit_huankuan2=0x7f0c0039;
        public static final int credit_image=0x7f0c016b;
        public static final int credit_introduce1=0x7f0c0028;
        public static final int credit_item_detail=0x7f0c016a;
        public static final int credit_item_image=0x7f0c0167;
        public static final int credit_item_label=0x7f0c0169;
        public static final int credit_item_name=0x7f0c0168;
        public static final int credit_jiaji=0x7f0c002f;
        public static final int credit_jingdu=0x7f0c002b;
        public static final int credit_label1=0x7f0c016c;
        public static final int credit_label2=0x7f0c016d;
        public static final int credit_label3=0x7f0c016e;
        public static final int credit_name=0x7f0c0026;
        public static final int credit_notice2=0x7f0c0037;
        public static final int credit_people=0x7f0c016f;
        public static final int credit_phone=0x7f0c002d;
        public static final int credit_pwd=0x7f0c0223;
        public static final int credit_qingsu=0x7f0c0033;
        public static final int credit_qingsutext=0x7f0c0032;
        public static final int credit_shenqin=0x7f0c0035;
        public static final int credit_time=0x7f0c0027;
        public static final int credit_title1=0x7f0c0029;
        public static final int creditcard_banner=0x7f0c0142;
        public static final int creditcard_grid=0x7f0c0143;
        public static final int creditloan_detail_chui=0x7f0c0049;
        public static final int creditloan_detail_image=0x7f0c003f;
        public static final int creditloan_detail_money=0x7f0c0047;
        public static final int creditloan_detail_totalmoney=0x7f0c0048;
        public static final int creditloan_image=0x7f0c0025;
        public static final int cultures_spinner=0x7f0c01c4;
        public static final int current_list_money=0x7f0c024b;
        public static final int day=0x7f0c0218;
        public static final int day_wheel=0x7f0c0105;
        public static final int detail=0x7f0c0174;
        public static final int detail_close=0x7f0c0120;
        public static final int detail_image=0x7f0c0186;
        public static final int detail_image2=0x7f0c0188;
        public static final int detail_introduce1=0x7f0c0064;
        public static final int detail_introduce2=0x7f0c0066;
        public static final int detail_introduce3=0x7f0c0068;
        public static final int detail_linear=0x7f0c0185;
        public static final int detail_name=0x7f0c0187;
        public static final int detail_name1=0x7f0c0063;
        public static final int detail_name2=0x7f0c0065;
        public static final int detail_name3=0x7f0c0067;
        public static final int detail_text=0x7f0c0122;
        public static final int detail_title=0x7f0c0121;
        public static final int dialog_cancel_btn=0x7f0c00ff;
        public static final int dialog_confirm=0x7f0c011e;
        public static final int dialog_confirm_btn=0x7f0c0104;
        public static final int dialog_confirm_weixin=0x7f0c0100;
        public static final int dialog_continue_btn=0x7f0c0114;
        public static final int dialog_loan_confirm=0x7f0c0128;
        public static final int dialog_loan_confirm_btn=0x7f0c0113;
        public static final int dialog_notice=0x7f0c0116;
        public static final int dialog_title=0x7f0c0103;
        public static final int direct_jump_contacts=0x7f0c01ca;
        public static final int direct_name=0x7f0c01c8;
        public static final int direct_number=0x7f0c01c9;
        public static final int direct_spinner=0x7f0c01c7;
        public static final int download_credit_app=0x7f0c0227;
        public static final int elv_area_choise_group=0x7f0c01a2;
        public static final int elv_school_choice_group=0x7f0c01b9;
        public static final int employmentStatus_spinner=0x7f0c01c6;
        public static final int et_area_choise_key_words=0x7f0c01a0;
        public static final int et_personal_info_other_email=0x7f0c01de;
        public static final int et_personal_info_real_name_text_identity=0x7f0c01f8;
        public static final int et_personal_info_real_name_text_name=0x7f0c01f6;
        public static final int et_school_choice_key_words=0x7f0c01b7;
        public static final int exit=0x7f0c0129;
        public static final int exit_btn=0x7f0c0274;
        public static final int fee_money_text=0x7f0c0288;
        public static final int filter_chenggonglv=0x7f0c019d;
        public static final int filter_lilv=0x7f0c019e;
        public static final int filter_moren=0x7f0c019c;
        public static final int filter_sudu=0x7f0c019f;
        public static final int fl_fragment_container=0x7f0c01b4;
        public static final int fl_inner=0x7f0c021d;
        public static final int flash_btn=0x7f0c0252;
        public static final int fragment_content=0x7f0c025a;
        public static final int function_btn_board=0x7f0c0251;
        public static final int gif=0x7f0c0149;
        public static final int gitfDialog=0x7f0c0117;
        public static final int go_apply=0x7f0c009f;
        public static final int guide_viewPager=0x7f0c004c;
        public static final int head_view=0x7f0c028a;
        public static final int help_linear=0x7f0c003a;
        public static final int hide_appreciation=0x7f0c026d;
        public static final int home_auto_viewpager=0x7f0c0146;
        public static final int home_creditcrard=0x7f0c0021;
        public static final int home_creditcrard_image=0x7f0c0144;
        public static final int home_creditcrard_title=0x7f0c0145;
        public static final int home_footerlistView=0x7f0c0153;
        public static final int home_head_guide=0x7f0c0148;
        public static final int home_head_indicator=0x7f0c0147;
        public static final int home_head_speed=0x7f0c0170;
        public static final int home_introduce=0x7f0c017a;
        public static final int home_listView=0x7f0c004e;
        public static final int home_rateType=0x7f0c0179;
        public static final int home_text_gonglue=0x7f0c014b;
        public static final int home_text_switch=0x7f0c014c;
        public static final int horizontalListView=0x7f0c00e4;
        public static final int hot_image=0x7f0c014e;
        public static final int hot_linear=0x7f0c014d;
        public static final int hot_text=0x7f0c00fd;
        public static final int hot_text2=0x7f0c00fe;
        public static final int hour=0x7f0c0219;
        public static final int huankuannotice_linear=0x7f0c0036;
        public static final int huankuanup_linear=0x7f0c0038;
        public static final int id_menu=0x7f0c004d;
        public static final int idcard_mix_text=0x7f0c0241;
        public static final int idcard_positive_text=0x7f0c023b;
        public static final int idcard_rear_text=0x7f0c023e;
        public static final int image=0x7f0c0172;
        public static final int image1=0x7f0c0118;
        public static final int image2=0x7f0c0119;
        public static final int image_linear=0x7f0c0171;
        public static final int img_load_faile=0x7f0c0190;
        public static final int input_amount=0x7f0c025f;
        public static final int iss_amount=0x7f0c01aa;
        public static final int iss_submit=0x7f0c01ae;
        public static final int iss_title=0x7f0c01a6;
        public static final int item_auth_hint=0x7f0c0206;
        public static final int item_auth_icon=0x7f0c0204;
        public static final int item_auth_status=0x7f0c0207;
        public static final int item_auth_title=0x7f0c0205;
        public static final int item_credit_image=0x7f0c0162;
        public static final int item_credit_introduce=0x7f0c0157;
        public static final int item_credit_limitTime=0x7f0c0044;
        public static final int item_credit_limitTime2=0x7f0c0045;
        public static final int item_credit_money=0x7f0c0042;
        public static final int item_credit_money2=0x7f0c0043;
        public static final int item_credit_name=0x7f0c0040;
        public static final int item_credit_status=0x7f0c0046;
        public static final int item_credit_time=0x7f0c0041;
        public static final int item_date=0x7f0c0200;
        public static final int item_detaillinear=0x7f0c0161;
        public static final int item_dialog_image=0x7f0c0189;
        public static final int item_dialog_text=0x7f0c018a;
        public static final int item_home_image=0x7f0c0175;
        public static final int item_home_introduce=0x7f0c0177;
        public static final int item_home_name=0x7f0c0176;
        public static final int item_my_news_detail=0x7f0c0182;
        public static final int item_my_news_pic=0x7f0c0183;
        public static final int item_my_news_time=0x7f0c0181;
        public static final int item_my_news_time2=0x7f0c0184;
        public static final int item_my_news_title=0x7f0c0180;
        public static final int item_next_indicator=0x7f0c0201;
        public static final int item_no=0x7f0c0165;
        public static final int item_phone=0x7f0c0164;
        public static final int item_phonelinear=0x7f0c0163;
        public static final int item_progress=0x7f0c0202;
        public static final int item_progress_title=0x7f0c0203;
        public static final int iv_area_choice_key_words_clean=0x7f0c01a1;
        public static final int iv_personal_info_other_clear_email=0x7f0c01df;
        public static final int iv_personal_info_real_name_clear_identity=0x7f0c01f9;
        public static final int iv_personal_info_real_name_clear_name=0x7f0c01f7;
        public static final int iv_school_choice_key_words_clean=0x7f0c01b8;
        public static final int jd_account_text=0x7f0c0228;
        public static final int jd_pwd_text=0x7f0c0229;
        public static final int jiaji_linear=0x7f0c002e;
        public static final int jingdu_linear=0x7f0c002a;
        public static final int layout_load_empty=0x7f0c018d;
        public static final int layout_load_faile=0x7f0c018f;
        public static final int layout_loading=0x7f0c0191;
        public static final int left=0x7f0c0003;
        public static final int left_text=0x7f0c00f7;
        public static final int linear=0x7f0c00c5;
        public static final int linear1=0x7f0c0022;
        public static final int linear1_text=0x7f0c0010;
        public static final int linear2=0x7f0c0023;
        public static final int linear2_text=0x7f0c0013;
        public static final int linear3=0x7f0c0024;
        public static final int listView=0x7f0c0007;
        public static final int list_view=0x7f0c001f;
        public static final int little_detail_linear=0x7f0c0059;
        public static final int little_geti=0x7f0c0152;
        public static final int little_loan_jump=0x7f0c006b;
        public static final int little_scoole=0x7f0c0151;
        public static final int little_shangban=0x7f0c0150;
        public static final int ll_personal_info_other_city_choose=0x7f0c01e7;
        public static final int ll_personal_info_other_complete_more_info_inside=0x7f0c01ed;
        public static final int ll_personal_info_other_complete_more_info_mobile_auth=0x7f0c01ea;
        public static final int ll_personal_info_other_complete_more_info_outside=0x7f0c01ec;
        public static final int ll_personal_info_other_degree_choose=0x7f0c01e0;
        public static final int ll_personal_info_other_marital_status_choose=0x7f0c01e2;
        public static final int ll_personal_info_other_province_and_city=0x7f0c01e4;
        public static final int ll_personal_info_other_province_choose=0x7f0c01e5;
        public static final int ll_personal_info_portrait_upload_identity_card_back=0x7f0c01f1;
        public static final int ll_personal_info_portrait_upload_identity_card_front=0x7f0c01ef;
        public static final int ll_personal_info_portrait_upload_identity_card_hand=0x7f0c01f3;
        public static final int loPageTurningPoint=0x7f0c01ff;
        public static final int loading_icon=0x7f0c0194;
        public static final int loading_layout=0x7f0c018b;
        public static final int loading_tips=0x7f0c018c;
        public static final int loadmore_view=0x7f0c0192;
        public static final int loadstate_iv=0x7f0c0196;
        public static final int loadstate_tv=0x7f0c0195;
        public static final int loan_age=0x7f0c0050;
        public static final int loan_buyBaoxian=0x7f0c00bb;
        public static final int loan_car=0x7f0c000e;
        public static final int loan_carMoney=0x7f0c0014;
        public static final int loan_carNo=0x7f0c0011;
        public static final int loan_carTime=0x7f0c0018;
        public static final int loan_carUser=0x7f0c0016;
        public static final int loan_city=0x7f0c0135;
        public static final int loan_code=0x7f0c006e;
        public static final int loan_companyType=0x7f0c007a;
        public static final int loan_confirm=0x7f0c0130;
        public static final int loan_creditCardNo=0x7f0c000c;
        public static final int loan_creditcard=0x7f0c0136;
        public static final int loan_danwei=0x7f0c0091;
        public static final int loan_education=0x7f0c00b0;
        public static final int loan_fangcanzheng=0x7f0c0054;
        public static final int loan_fee=0x7f0c01ac;
        public static final int loan_getMessage=0x7f0c006f;
        public static final int loan_getihu=0x7f0c012c;
        public static final int loan_hasCar=0x7f0c0088;
        public static final int loan_hasCredit=0x7f0c00eb;
        public static final int loan_hasHouse=0x7f0c0087;
        public static final int loan_hasLoanRecord=0x7f0c0019;
        public static final int loan_hasXinyogka=0x7f0c000a;
        public static final int loan_house=0x7f0c00c4;
        public static final int loan_house_type=0x7f0c000d;
        public static final int loan_id=0x7f0c0071;
        public static final int loan_idcard=0x7f0c0134;
        public static final int loan_issue=0x7f0c00c1;
        public static final int loan_issue_money=0x7f0c00c3;
        public static final int loan_jiaolagongjijing=0x7f0c0085;
        public static final int loan_jingyingTime=0x7f0c007e;
        public static final int loan_jiola_shebao=0x7f0c0084;
        public static final int loan_limitTime=0x7f0c0074;
        public static final int loan_liushuiTime=0x7f0c0082;
        public static final int loan_loginLinear=0x7f0c00e6;
        public static final int loan_maried=0x7f0c0089;
        public static final int loan_money=0x7f0c0052;
        public static final int loan_moneys=0x7f0c012d;
        public static final int loan_name=0x7f0c0070;
        public static final int loan_next=0x7f0c001b;
        public static final int loan_noCredit=0x7f0c00ec;
        public static final int loan_num2=0x7f0c00e7;
        public static final int loan_num3=0x7f0c00ea;
        public static final int loan_num4=0x7f0c00ed;
        public static final int loan_phone=0x7f0c006c;
        public static final int loan_phoneTime=0x7f0c0137;
        public static final int loan_place=0x7f0c0056;
        public static final int loan_rate=0x7f0c01ab;
        public static final int loan_realname=0x7f0c0133;
        public static final int loan_school=0x7f0c00ae;
        public static final int loan_schoolTime=0x7f0c00b2;
        public static final int loan_scrollview=0x7f0c0132;
        public static final int loan_search=0x7f0c0166;
        public static final int loan_shangbanzu=0x7f0c012a;
        public static final int loan_shouxian_type=0x7f0c00bd;
        public static final int loan_souruxingshi=0x7f0c0076;
        public static final int loan_student=0x7f0c00e9;
        public static final int loan_time=0x7f0c012e;
        public static final int loan_times=0x7f0c012f;
        public static final int loan_toubaoTime=0x7f0c00bf;
        public static final int loan_userType=0x7f0c0073;
        public static final int loan_wenhua=0x7f0c008a;
        public static final int loan_work=0x7f0c00e8;
        public static final int loan_workCity=0x7f0c0086;
        public static final int loan_workTime=0x7f0c007c;
        public static final int loan_xingyong=0x7f0c001a;
        public static final int loan_xuesheng=0x7f0c012b;
        public static final int loan_yuesouru=0x7f0c0078;
        public static final int loan_zhiye=0x7f0c0072;
        public static final int loan_zhizhaoTime=0x7f0c0080;
        public static final int login=0x7f0c0097;
        public static final int login_getMessage=0x7f0c0096;
        public static final int login_loginlayout=0x7f0c0093;
        public static final int login_name=0x7f0c0094;
        public static final int login_pass=0x7f0c0095;
        public static final int lv_area_choise_match=0x7f0c01a5;
        public static final int lv_school_choice_match=0x7f0c01bc;
        public static final int mWebView=0x7f0c01d1;
        public static final int main_bar_group=0x7f0c025b;
        public static final int main_home=0x7f0c025c;
        public static final int main_layout=0x7f0c027c;
        public static final int main_raised=0x7f0c0280;
        public static final int main_rg=0x7f0c0099;
        public static final int main_user=0x7f0c025d;
        public static final int main_user_amount=0x7f0c027d;
        public static final int main_webview=0x7f0c0222;
        public static final int main_withdrawals=0x7f0c0281;
        public static final int mark_image=0x7f0c0255;
        public static final int marriage_radio_1=0x7f0c022a;
        public static final int marriage_radio_2=0x7f0c022b;
        public static final int marriage_radio_3=0x7f0c022c;
        public static final int marriages_spinner=0x7f0c01c5;
        public static final int max_amount=0x7f0c027f;
        public static final int message=0x7f0c01d8;
        public static final int message_linear=0x7f0c006d;
        public static final int min=0x7f0c021a;
        public static final int mine_activity=0x7f0c00b7;
        public static final int mine_big=0x7f0c00a0;
        public static final int mine_card=0x7f0c00a1;
        public static final int mine_info_head_img=0x7f0c0138;
        public static final int mine_info_name=0x7f0c0139;
        public static final int mine_info_phone=0x7f0c013a;
        public static final int mine_list=0x7f0c009d;
        public static final int mine_message=0x7f0c00b8;
        public static final int mine_message_city=0x7f0c00a9;
        public static final int mine_message_gongjijing=0x7f0c00b3;
        public static final int mine_message_id=0x7f0c00a8;
        public static final int mine_message_married=0x7f0c00aa;
        public static final int mine_message_name=0x7f0c00a6;
        public static final int mine_message_next=0x7f0c00b6;
        public static final int mine_message_phone=0x7f0c00a7;
        public static final int mine_message_save=0x7f0c00b5;
        public static final int mine_message_shebao=0x7f0c00b4;
        public static final int mine_message_shenfen=0x7f0c00ac;
        public static final int mine_message_wenhua=0x7f0c00ab;
        public static final int mix_img=0x7f0c0240;
        public static final int mobile_pwd_text=0x7f0c022e;
        public static final int mobile_text=0x7f0c022d;
        public static final int money_notice=0x7f0c011d;
        public static final int month=0x7f0c0217;
        public static final int month_arrival=0x7f0c026a;
        public static final int month_factorage=0x7f0c0267;
        public static final int month_fee=0x7f0c0269;
        public static final int month_repayment=0x7f0c0268;
        public static final int month_repayment_amount=0x7f0c026f;
        public static final int month_spinner=0x7f0c0260;
        public static final int myProgressBar=0x7f0c006a;
        public static final int my_base_listview=0x7f0c0009;
        public static final int my_news_listView=0x7f0c00b9;
        public static final int name=0x7f0c0160;
        public static final int nav_repayment_btn=0x7f0c024f;
        public static final int negative_btn=0x7f0c01d9;
        public static final int news_empty=0x7f0c009e;
        public static final int news_empty_text=0x7f0c00ba;
        public static final int next_btn=0x7f0c01cf;
        public static final int next_date=0x7f0c024e;
        public static final int no_bt=0x7f0c0287;
        public static final int no_repayment_layout=0x7f0c0250;
        public static final int noti_linear=0x7f0c0198;
        public static final int notice=0x7f0c004a;
        public static final int notice_text=0x7f0c011f;
        public static final int notice_time=0x7f0c0127;
        public static final int notification_large_icon=0x7f0c0197;
        public static final int notification_text=0x7f0c019b;
        public static final int notification_time=0x7f0c019a;
        public static final int notification_title=0x7f0c0199;
        public static final int one_notice=0x7f0c0108;
        public static final int optional_info_container=0x7f0c01e9;
        public static final int options1=0x7f0c0212;
        public static final int options2=0x7f0c0213;
        public static final int options3=0x7f0c0214;
        public static final int optionspicker=0x7f0c0211;
        public static final int order_confrim_delete=0x7f0c0115;
        public static final int other_jump_contacts=0x7f0c01ce;
        public static final int other_name=0x7f0c01cc;
        public static final int other_number=0x7f0c01cd;
        public static final int other_spinner=0x7f0c01cb;
        public static final int outmost_container=0x7f0c0208;
        public static final int parent_layout=0x7f0c0092;
        public static final int pay_confirm=0x7f0c00da;
        public static final int pay_day=0x7f0c00d7;
        public static final int pay_jigou=0x7f0c00d3;
        public static final int pay_money=0x7f0c00d4;
        public static final int pay_month=0x7f0c00d5;
        public static final int pay_monthMoney=0x7f0c00d6;
        public static final int pay_notice=0x7f0c00d8;
        public static final int pay_noticeday=0x7f0c00d9;
        public static final int paymonth_amount=0x7f0c01ad;
        public static final int pb_web_view_loading_progress=0x7f0c01d0;
        public static final int person_message=0x7f0c00a3;
        public static final int person_viewpager=0x7f0c00a2;
        public static final int phone_linear=0x7f0c002c;
        public static final int positive_btn=0x7f0c01da;
        public static final int posttive_img=0x7f0c023a;
        public static final int ppd_item_icon=0x7f0c0000;
        public static final int ppd_item_title=0x7f0c0001;
        public static final int preview=0x7f0c0254;
        public static final int preview_image=0x7f0c0256;
        public static final int pro_refrsh=0x7f0c0284;
        public static final int pro_reload=0x7f0c0210;
        public static final int product_all=0x7f0c0126;
        public static final int product_cloose=0x7f0c0123;
        public static final int product_danwei=0x7f0c00ce;
        public static final int product_detail_back=0x7f0c00d2;
        public static final int product_detail_cailiao=0x7f0c0061;
        public static final int product_detail_daikuan_month=0x7f0c00cf;
        public static final int product_detail_day=0x7f0c00c7;
        public static final int product_detail_detail=0x7f0c0062;
        public static final int product_detail_fanwei=0x7f0c005d;
        public static final int product_detail_image=0x7f0c005a;
        public static final int product_detail_lixi=0x7f0c00c8;
        public static final int product_detail_money=0x7f0c00cd;
        public static final int product_detail_month=0x7f0c00c6;
        public static final int product_detail_month2=0x7f0c00de;
        public static final int product_detail_monthMoney=0x7f0c00cc;
        public static final int product_detail_name=0x7f0c005b;
        public static final int product_detail_payType=0x7f0c005f;
        public static final int product_detail_peopleNum=0x7f0c005c;
        public static final int product_detail_qixian=0x7f0c00d0;
        public static final int product_detail_qixianfanwei=0x7f0c005e;
        public static final int product_detail_shenqing=0x7f0c0069;
        public static final int product_detail_shouxufeilv=0x7f0c00d1;
        public static final int product_detail_tiaojian=0x7f0c0060;
        public static final int product_detail_totalMoney=0x7f0c00ca;
        public static final int product_divider=0x7f0c0125;
        public static final int product_gridview=0x7f0c0124;
        public static final int product_introduce=0x7f0c00e5;
        public static final int product_lixi=0x7f0c00c9;
        public static final int product_money2=0x7f0c00cb;
        public static final int product_notice=0x7f0c00e3;
        public static final int product_yuehuankuan=0x7f0c00df;
        public static final int progressBar=0x7f0c021b;
        public static final int progress_loading_bar=0x7f0c011b;
        public static final int publish_metting_show=0x7f0c0006;
        public static final int pull_icon=0x7f0c028b;
        public static final int pull_to_refresh_image=0x7f0c021e;
        public static final int pull_to_refresh_progress=0x7f0c021f;
        public static final int pull_to_refresh_sub_text=0x7f0c0221;
        public static final int pull_to_refresh_text=0x7f0c0220;
        public static final int pullup_icon=0x7f0c0193;
        public static final int qingsu_linear=0x7f0c0030;
        public static final int qiye_linear1=0x7f0c007d;
        public static final int qiye_linear2=0x7f0c007f;
        public static final int qiye_linear3=0x7f0c0081;
        public static final int qiye_linear4=0x7f0c0083;
        public static final int qq_input=0x7f0c01db;
        public static final int radio_appreciation=0x7f0c0265;
        public static final int radio_no_appreciation=0x7f0c0266;
        public static final int raised_current_amount=0x7f0c01dd;
        public static final int rb_map=0x7f0c009a;
        public static final int rb_pic=0x7f0c009c;
        public static final int rb_site=0x7f0c009b;
        public static final int real_IDCard=0x7f0c0231;
        public static final int real_email=0x7f0c0232;
        public static final int real_name=0x7f0c0230;
        public static final int rear_img=0x7f0c023d;
        public static final int recapture_btn=0x7f0c0257;
        public static final int refreshing_icon=0x7f0c028c;
        public static final int repayment_amount=0x7f0c027b;
        public static final int repayment_date=0x7f0c027a;
        public static final int repayment_date_text=0x7f0c0279;
        public static final int repayment_layout=0x7f0c0248;
        public static final int repayment_money=0x7f0c0249;
        public static final int right=0x7f0c0004;
        public static final int right_button=0x7f0c00f9;
        public static final int right_button2=0x7f0c00fc;
        public static final int right_red_button=0x7f0c00fa;
        public static final int right_text=0x7f0c00fb;
        public static final int sb_area_choise_index=0x7f0c01a3;
        public static final int sb_school_choice_index=0x7f0c01ba;
        public static final int schedule_list=0x7f0c01af;
        public static final int school_linear1=0x7f0c00ad;
        public static final int school_linear2=0x7f0c00af;
        public static final int school_linear3=0x7f0c00b1;
        public static final int seek_bar=0x7f0c01a9;
        public static final int seek_text=0x7f0c01a8;
        public static final int select_city_btn_next=0x7f0c0236;
        public static final int select_city_location=0x7f0c0233;
        public static final int select_city_sp_city=0x7f0c0235;
        public static final int select_city_sp_provice=0x7f0c0234;
        public static final int select_image_btn=0x7f0c0259;
        public static final int send=0x7f0c00f5;
        public static final int send_code_btn=0x7f0c0289;
        public static final int shangban_linear1=0x7f0c0075;
        public static final int shangban_linear2=0x7f0c0077;
        public static final int shangban_linear3=0x7f0c007b;
        public static final int shangban_linear4=0x7f0c0079;
        public static final int shangpu_linear1=0x7f0c004f;
        public static final int shangpu_linear2=0x7f0c0051;
        public static final int shangpu_linear3=0x7f0c0053;
        public static final int shangpu_linear4=0x7f0c0055;
        public static final int shenqin_linear=0x7f0c0034;
        public static final int shutter_btn=0x7f0c0258;
        public static final int souxian_linear1=0x7f0c00bc;
        public static final int souxian_linear2=0x7f0c00be;
        public static final int speed_rate=0x7f0c00e2;
        public static final int startServer=0x7f0c004b;
        public static final int state_iv=0x7f0c028e;
        public static final int state_tv=0x7f0c028d;
        public static final int submit_btn=0x7f0c01b6;
        public static final int succes_amount=0x7f0c0242;
        public static final int succes_arrival=0x7f0c0243;
        public static final int succes_bank_name=0x7f0c0244;
        public static final int succes_bank_number=0x7f0c0245;
        public static final int succes_months=0x7f0c0246;
        public static final int succes_repayment=0x7f0c0247;
        public static final int suggest_image1=0x7f0c008b;
        public static final int suggest_image2=0x7f0c008c;
        public static final int suggest_image3=0x7f0c008d;
        public static final int suggest_image4=0x7f0c008e;
        public static final int suggest_image5=0x7f0c0090;
        public static final int suggest_image6=0x7f0c008f;
        public static final int suggest_tv1=0x7f0c00ee;
        public static final int suggest_tv2=0x7f0c00ef;
        public static final int suggest_tv3=0x7f0c00f0;
        public static final int suggest_tv4=0x7f0c00f1;
        public static final int suggest_tv5=0x7f0c00f2;
        public static final int suggest_tv6=0x7f0c00f3;
        public static final int suggestion=0x7f0c00f4;
        public static final int suggestion_editText=0x7f0c0112;
        public static final int suggestion_linear1=0x7f0c0106;
        public static final int suggestion_linear2=0x7f0c0109;
        public static final int suggestion_linear3=0x7f0c010b;
        public static final int suggestion_linear4=0x7f0c010d;
        public static final int suggestion_linear5=0x7f0c0110;
        public static final int suggestion_radio1=0x7f0c0107;
        public static final int suggestion_radio2=0x7f0c010a;
        public static final int suggestion_radio3=0x7f0c010c;
        public static final int suggestion_radio4=0x7f0c010e;
        public static final int suggestion_radio5=0x7f0c0111;
        public static final int sure_bt=0x7f0c0286;
        public static final int switch_btn=0x7f0c0253;
        public static final int switch_linear=0x7f0c014a;
        public static final int tb_account_text=0x7f0c0237;
        public static final int tb_pwd_text=0x7f0c0238;
        public static final int textView=0x7f0c021c;
        public static final int timeLinear=0x7f0c0131;
        public static final int time_count=0x7f0c024a;
        public static final int timepicker=0x7f0c0215;
        public static final int tips_forgot_pwd=0x7f0c022f;
        public static final int title=0x7f0c0173;
        public static final int title_text=0x7f0c00f8;
        public static final int title_textview=0x7f0c01d3;
        public static final int titlebar=0x7f0c0057;
        public static final int to_frist_withdrawals=0x7f0c026b;
        public static final int tvTitle=0x7f0c01fc;
        public static final int tv_area_choise_index=0x7f0c01a4;
        public static final int tv_custom_dialog_negative=0x7f0c020c;
        public static final int tv_custom_dialog_positive=0x7f0c020d;
        public static final int tv_custom_dialog_summary=0x7f0c020b;
        public static final int tv_custom_dialog_title=0x7f0c020a;
        public static final int tv_expandable_list_view_item_child=0x7f0c020e;
        public static final int tv_expandable_list_view_item_group=0x7f0c020f;
        public static final int tv_loading_tips=0x7f0c011c;
        public static final int tv_loading_wrong=0x7f0c018e;
        public static final int tv_personal_info_mobile_auth_status=0x7f0c01eb;
        public static final int tv_personal_info_other_city=0x7f0c01e8;
        public static final int tv_personal_info_other_degree=0x7f0c01e1;
        public static final int tv_personal_info_other_marital_status=0x7f0c01e3;
        public static final int tv_personal_info_other_province=0x7f0c01e6;
        public static final int tv_personal_info_portrait_upload_identity_card_back_status=0x7f0c01f2;
        public static final int tv_personal_info_portrait_upload_identity_card_front_status=0x7f0c01f0;
        public static final int tv_personal_info_portrait_upload_identity_card_hand_status=0x7f0c01f4;
        public static final int tv_personal_info_tab_line_other=0x7f0c01b2;
        public static final int tv_personal_info_tab_line_portrait=0x7f0c01b0;
        public static final int tv_personal_info_tab_text_other=0x7f0c01b3;
        public static final int tv_personal_info_tab_text_portrait=0x7f0c01b1;
        public static final int tv_school_choice_index=0x7f0c01bb;
        public static final int tv_school_roll_area=0x7f0c01be;
        public static final int tv_school_roll_degree=0x7f0c01bd;
        public static final int tv_school_roll_school=0x7f0c01bf;
        public static final int two_notice=0x7f0c010f;
        public static final int umeng_common_icon_view=0x7f0c0290;
        public static final int umeng_common_notification=0x7f0c0294;
        public static final int umeng_common_notification_controller=0x7f0c0291;
        public static final int umeng_common_progress_bar=0x7f0c0297;
        public static final int umeng_common_progress_text=0x7f0c0296;
        public static final int umeng_common_rich_notification_cancel=0x7f0c0293;
        public static final int umeng_common_rich_notification_continue=0x7f0c0292;
        public static final int umeng_common_title=0x7f0c0295;
        public static final int umeng_socialize_shareboard_image=0x7f0c0298;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f0c0299;
        public static final int umeng_update_content=0x7f0c029d;
        public static final int umeng_update_frame=0x7f0c029a;
        public static final int umeng_update_id_cancel=0x7f0c02a0;
        public static final int umeng_update_id_check=0x7f0c029e;
        public static final int umeng_update_id_close=0x7f0c029c;
        public static final int umeng_update_id_ignore=0x7f0c02a1;
        public static final int umeng_update_id_ok=0x7f0c029f;
        public static final int umeng_update_wifi_indicator=0x7f0c029b;
        public static final int upload_idcard_mix=0x7f0c023f;
        public static final int upload_idcard_positive=0x7f0c0239;
        public static final int upload_idcard_rear=0x7f0c023c;
        public static final int user_card=0x7f0c01c2;
        public static final int user_name=0x7f0c01c1;
        public static final int user_qq=0x7f0c01c3;
        public static final int uses_spinner=0x7f0c01a7;
        public static final int wait_repayment_count=0x7f0c024d;
        public static final int webView=0x7f0c0058;
        public static final int web_view=0x7f0c01b5;
        public static final int weeldialog_linear=0x7f0c0102;
        public static final int wei_tongguo=0x7f0c003d;
        public static final int withdraw_date=0x7f0c024c;
        public static final int withdrawals_amount_text=0x7f0c0262;
        public static final int withdrawals_btn=0x7f0c0261;
        public static final int withdrawals_quick_amount=0x7f0c026c;
        public static final int withhold_code=0x7f0c0283;
        public static final int work_message=0x7f0c00a4;
        public static final int year=0x7f0c0216;
        public static final int yi_tongguo=0x7f0c003e;
        public static final int yt_mine_item_image=0x7f0c017c;
        public static final int yt_mine_item_name=0x7f0c017d;
        public static final int yt_mine_item_name_add=0x7f0c017f;
        public static final int yt_mine_item_notice=0x7f0c017e;
        public static final int zican_message=0x7f0c00a5;
    }
    public static final class integer {
        public static final int ppd_animation_default_duration=0x7f0d0000;
    }
    public static final class layout {
        public static final int activity_about_us=0x7f040000;
        public static final int activity_bank_card_swiplist=0x7f040001;
        public static final int activity_base_listview=0x7f040002;
        public static final int activity_car_loan=0x7f040003;
        public static final int activity_company_loan=0x7f040004;
        public static final int activity_country_choose=0x7f040005;
        public static final int activity_creditcard_home=0x7f040006;
        public static final int activity_creditcard_list=0x7f040007;
        public static final int activity_creditcard_loanloan=0x7f040008;
        public static final int activity_creditloan_detail=0x7f040009;
        public static final int activity_creditloan_detail2=0x7f04000a;
        public static final int activity_creditloan_detail_app=0x7f04000b;
        public static final int activity_guide_item=0x7f04000c;
        public static final int activity_guide_main=0x7f04000d;
        public static final int activity_home=0x7f04000e;
        public static final int activity_house_loan=0x7f04000f;
        public static final int activity_hybrid_web_client=0x7f040010;
        public static final int activity_little_loan=0x7f040011;
        public static final int activity_little_loan_detail=0x7f040012;
        public static final int activity_little_loan_jump=0x7f040013;
        public static final int activity_loading=0x7f040014;
        public static final int activity_loan_step1=0x7f040015;
        public static final int activity_loan_step2=0x7f040016;
        public static final int activity_loan_step3=0x7f040017;
        public static final int activity_loan_step4=0x7f040018;
        public static final int activity_loan_suggest=0x7f040019;
        public static final int activity_loan_suggest_new=0x7f04001a;
        public static final int activity_loan_template5=0x7f04001b;
        public static final int activity_loan_template6=0x7f04001c;
        public static final int activity_login=0x7f04001d;
        public static final int activity_main=0x7f04001e;
        public static final int activity_mine=0x7f04001f;
        public static final int activity_mine_creditcard=0x7f040020;
        public static final int activity_mine_creditloan=0x7f040021;
        public static final int activity_mine_creditloan2=0x7f040022;
        public static final int activity_mine_loan2=0x7f040023;
        public static final int activity_mine_messge=0x7f040024;
        public static final int activity_mine_messge_person=0x7f040025;
        public static final int activity_mine_messge_work=0x7f040026;
        public static final int activity_mine_messge_zhican=0x7f040027;
        public static final int activity_mine_notice_new=0x7f040028;
        public static final int activity_my_browse=0x7f040029;
        public static final int activity_my_news=0x7f04002a;
        public static final int activity_policy_loan=0x7f04002b;
        public static final int activity_product_detail=0x7f04002c;
        public static final int activity_set_repayment=0x7f04002d;
        public static final int activity_share=0x7f04002e;
        public static final int activity_speed_loan_detail=0x7f04002f;
        public static final int activity_speed_message=0x7f040030;
        public static final int activity_suggestion=0x7f040031;
        public static final int all_ui_base_titlebar=0x7f040032;
        public static final int dialog_add_weixin=0x7f040033;
        public static final int dialog_choose=0x7f040034;
        public static final int dialog_city_picker=0x7f040035;
        public static final int dialog_exit_loan=0x7f040036;
        public static final int dialog_exit_qulik=0x7f040037;
        public static final int dialog_exit_qulik2=0x7f040038;
        public static final int dialog_gift_bag=0x7f040039;
        public static final int dialog_hot_phone=0x7f04003a;
        public static final int dialog_hot_phone_setting=0x7f04003b;
        public static final int dialog_loading=0x7f04003c;
        public static final int dialog_location_fail=0x7f04003d;
        public static final int dialog_money_notice=0x7f04003e;
        public static final int dialog_photo_notice=0x7f04003f;
        public static final int dialog_product_detail=0x7f040040;
        public static final int dialog_product_notice=0x7f040041;
        public static final int dialog_real_product_notice=0x7f040042;
        public static final int dialog_reciever_loan=0x7f040043;
        public static final int dialog_team_work=0x7f040044;
        public static final int footerview_setting=0x7f040045;
        public static final int fragment_loan=0x7f040046;
        public static final int fragment_loan_home=0x7f040047;
        public static final int fragment_mine=0x7f040048;
        public static final int fragment_mine_creditcard=0x7f040049;
        public static final int fragment_mine_messge_person=0x7f04004a;
        public static final int header_mine=0x7f04004b;
        public static final int headerview_company_loan=0x7f04004c;
        public static final int headerview_cost_loan=0x7f04004d;
        public static final int headerview_creditcard=0x7f04004e;
        public static final int headerview_creditlist=0x7f04004f;
        public static final int headerview_home_list=0x7f040050;
        public static final int headerview_loan_loan=0x7f040051;
        public static final int headerview_search_loan=0x7f040052;
        public static final int hearderview_littleloan=0x7f040053;
        public static final int home_footerview=0x7f040054;
        public static final int item_browse=0x7f040055;
        public static final int item_company_loan=0x7f040056;
        public static final int item_country_choose=0x7f040057;
        public static final int item_credit_list=0x7f040058;
        public static final int item_credit_list_speed=0x7f040059;
        public static final int item_creditcard_header_item=0x7f04005a;
        public static final int item_home_creditcard=0x7f04005b;
        public static final int item_home_grid=0x7f04005c;
        public static final int item_home_list=0x7f04005d;
        public static final int item_home_little_loan=0x7f04005e;
        public static final int item_home_little_loan_new=0x7f04005f;
        public static final int item_little_loan=0x7f040060;
        public static final int item_little_loan_new=0x7f040061;
        public static final int item_mine_creditcard=0x7f040062;
        public static final int item_mine_divider=0x7f040063;
        public static final int item_mine_item=0x7f040064;
        public static final int item_mine_item2=0x7f040065;
        public static final int item_my_news=0x7f040066;
        public static final int item_my_news2=0x7f040067;
        public static final int item_product_detail=0x7f040068;
        public static final int item_product_dialog=0x7f040069;
        public static final int layout_footer_loading=0x7f04006a;
        public static final int layout_load_empty=0x7f04006b;
        public static final int layout_load_faile=0x7f04006c;
        public static final int layout_loading=0x7f04006d;
        public static final int layout_menu=0x7f04006e;
        public static final int load_more=0x7f04006f;
        public static final int notification_view=0x7f040070;
        public static final int popwindow_filter=0x7f040071;
        public static final int ppd_activity_area_choice=0x7f040072;
        public static final int ppd_activity_complete_more_info2=0x7f040073;
        public static final int ppd_activity_contact=0x7f040074;
        public static final int ppd_activity_issuing=0x7f040075;
        public static final int ppd_activity_loan_schedule=0x7f040076;
        public static final int ppd_activity_personal_info=0x7f040077;
        public static final int ppd_activity_protocol=0x7f040078;
        public static final int ppd_activity_raised2=0x7f040079;
        public static final int ppd_activity_school_choice=0x7f04007a;
        public static final int ppd_activity_school_roll_authenticate=0x7f04007b;
        public static final int ppd_activity_userinfo=0x7f04007c;
        public static final int ppd_activity_web2=0x7f04007d;
        public static final int ppd_activity_welcome=0x7f04007e;
        public static final int ppd_authorize_titlebar=0x7f04007f;
        public static final int ppd_contact_dialog=0x7f040080;
        public static final int ppd_contact_item=0x7f040081;
        public static final int ppd_dialog_confirm=0x7f040082;
        public static final int ppd_dialog_qq_number_input=0x7f040083;
        public static final int ppd_footer_list_complete_more_info=0x7f040084;
        public static final int ppd_footer_list_raised_info=0x7f040085;
        public static final int ppd_fragment_personal_info_other=0x7f040086;
        public static final int ppd_fragment_personal_info_portrait=0x7f040087;
        public static final int ppd_fragment_personal_info_real_name=0x7f040088;
        public static final int ppd_header_list_complete_more_info=0x7f040089;
        public static final int ppd_header_list_raised_current_amount=0x7f04008a;
        public static final int ppd_include_pickerview_topbar=0x7f04008b;
        public static final int ppd_include_viewpager=0x7f04008c;
        public static final int ppd_item_list_loan_schedule_step_date=0x7f04008d;
        public static final int ppd_item_list_loan_schedule_step_normal=0x7f04008e;
        public static final int ppd_item_list_loan_schedule_step_progress=0x7f04008f;
        public static final int ppd_item_list_mobile_service_tel=0x7f040090;
        public static final int ppd_item_list_third_part_auth=0x7f040091;
        public static final int ppd_layout_basepickerview=0x7f040092;
        public static final int ppd_layout_custom_dialog=0x7f040093;
        public static final int ppd_layout_expandable_list_view_item_child_single_text=0x7f040094;
        public static final int ppd_layout_expandable_list_view_item_group_single_text=0x7f040095;
        public static final int ppd_list_empty_layout=0x7f040096;
        public static final int ppd_pickerview_options=0x7f040097;
        public static final int ppd_pickerview_time=0x7f040098;
        public static final int ppd_progress_dialog=0x7f040099;
        public static final int ppd_pull_to_refresh_header_horizontal=0x7f04009a;
        public static final int ppd_pull_to_refresh_header_vertical=0x7f04009b;
        public static final int ppd_spinner_item=0x7f04009c;
        public static final int ppd_titlebar=0x7f04009d;
        public static final int ppd_v2_acitivity_web=0x7f04009e;
        public static final int ppd_v2_activity_credit=0x7f04009f;
        public static final int ppd_v2_activity_jingdong=0x7f0400a0;
        public static final int ppd_v2_activity_marriage=0x7f0400a1;
        public static final int ppd_v2_activity_mobile=0x7f0400a2;
        public static final int ppd_v2_activity_real_name_authentication=0x7f0400a3;
        public static final int ppd_v2_activity_select_city=0x7f0400a4;
        public static final int ppd_v2_activity_taobao=0x7f0400a5;
        public static final int ppd_v2_activity_upload_idcard=0x7f0400a6;
        public static final int ppd_v2_activity_withdrawals_succes=0x7f0400a7;
        public static final int ppd_v2_fragment_repayment=0x7f0400a8;
        public static final int ppd_v3_acitivity_web=0x7f0400a9;
        public static final int ppd_v3_activity_image_capture=0x7f0400aa;
        public static final int ppd_v3_activity_main=0x7f0400ab;
        public static final int ppd_v3_activity_news_main=0x7f0400ac;
        public static final int ppd_v3_activity_newswithdrawals=0x7f0400ad;
        public static final int ppd_v3_activity_repayment=0x7f0400ae;
        public static final int ppd_v3_activity_withdrawals=0x7f0400af;
        public static final int ppd_v3_fragment_account=0x7f0400b0;
        public static final int ppd_v3_fragment_main_2=0x7f0400b1;
        public static final int ppd_v3_main_titlebar=0x7f0400b2;
        public static final int ppd_v3_push_dialog=0x7f0400b3;
        public static final int ppd_v3_security_dialog=0x7f0400b4;
        public static final int ppd_v3_spinner_item=0x7f0400b5;
        public static final int ppd_v3_titlebar=0x7f0400b6;
        public static final int ppd_v3_titlebar_refresh=0x7f0400b7;
        public static final int ppd_v3_white_titlebar=0x7f0400b8;
        public static final int ppd_view_call_dialog=0x7f0400b9;
        public static final int ppd_withhold_dialog=0x7f0400ba;
        public static final int refresh_head=0x7f0400bb;
        public static final int simple_spinner_item=0x7f0400bc;
        public static final int tb_munion_aditem=0x7f0400bd;
        public static final int textview_overlay=0x7f0400be;
        public static final int umeng_common_download_notification=0x7f0400bf;
        public static final int umeng_socialize_shareboard_item=0x7f0400c0;
        public static final int umeng_update_dialog=0x7f0400c1;
        public static final int wheel_flow_item=0x7f0400c2;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class raw {
        public static final int ppd_city=0x7f060000;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f0a0000;
        public static final int UMBreak_Network=0x7f0a0001;
        public static final int UMDialog_InstallAPK=0x7f0a0002;
        public static final int UMGprsCondition=0x7f0a0003;
        public static final int UMIgnore=0x7f0a0004;
        public static final int UMNewVersion=0x7f0a0005;
        public static final int UMNotNow=0x7f0a0006;
        public static final int UMTargetSize=0x7f0a0007;
        public static final int UMToast_IsUpdating=0x7f0a0008;
        public static final int UMUpdateCheck=0x7f0a0009;
        public static final int UMUpdateContent=0x7f0a000a;
        public static final int UMUpdateNow=0x7f0a000b;
        public static final int UMUpdateSize=0x7f0a000c;
        public static final int UMUpdateTitle=0x7f0a000d;
        public static final int head=0x7f0a000e;
        public static final int load=0x7f0a002a;
        public static final int load_fail=0x7f0a000f;
        public static final int load_more=0x7f0a002b;
        public static final int load_succeed=0x7f0a0010;
        public static final int loading=0x7f0a0011;
        public static final int ppd_ac_withdraw_spinner_adapter_title=0x7f0a002c;
        public static final int ppd_action_settings=0x7f0a002d;
        public static final int ppd_app_name=0x7f0a002e;
        public static final int ppd_authorize_amount_text=0x7f0a002f;
        public static final int ppd_authorized_text=0x7f0a0030;
        public static final int ppd_btn_complete_more_info=0x7f0a0031;
        public static final int ppd_complete_more_info_activity=0x7f0a0032;
        public static final int ppd_default_month=0x7f0a0033;
        public static final int ppd_dialog_btn_negative=0x7f0a0034;
        public static final int ppd_dialog_btn_negative_open_camera_failure=0x7f0a0035;
        public static final int ppd_dialog_btn_positive=0x7f0a0036;
        public static final int ppd_dialog_btn_positive_lucky_money_rule_detail=0x7f0a0037;
        public static final int ppd_dialog_btn_positive_lucky_money_surprise=0x7f0a0038;
        public static final int ppd_dialog_btn_positive_open_camera_failure=0x7f0a0039;
        public static final int ppd_dialog_content_open_camera_failure=0x7f0a003a;
        public static final int ppd_dialog_msg_lucky_money_rule_detail=0x7f0a003b;
        public static final int ppd_dialog_schedule_btn_negative=0x7f0a003c;
        public static final int ppd_dialog_schedule_btn_positive=0x7f0a003d;
        public static final int ppd_dialog_schedule_title=0x7f0a003e;
        public static final int ppd_dialog_title_lucky_money_rule_detail=0x7f0a003f;
        public static final int ppd_dialog_title_open_camera_failure=0x7f0a0040;
        public static final int ppd_dialog_title_qq=0x7f0a0041;
        public static final int ppd_errcode_cancel=0x7f0a0042;
        public static final int ppd_errcode_deny=0x7f0a0043;
        public static final int ppd_errcode_success=0x7f0a0044;
        public static final int ppd_errcode_unknown=0x7f0a0045;
        public static final int ppd_loan_schedule_activity=0x7f0a0046;
        public static final int ppd_loan_schedule_status_progress_done=0x7f0a0047;
        public static final int ppd_loan_schedule_status_progress_error=0x7f0a0048;
        public static final int ppd_loan_schedule_status_progress_pending=0x7f0a0049;
        public static final int ppd_loan_schedule_status_supplement_info=0x7f0a004a;
        public static final int ppd_login_title=0x7f0a004b;
        public static final int ppd_network_error=0x7f0a004c;
        public static final int ppd_network_parse_failed=0x7f0a004d;
        public static final int ppd_notify_ticket_amount=0x7f0a004e;
        public static final int ppd_notify_title=0x7f0a004f;
        public static final int ppd_pickerview_cancel=0x7f0a0050;
        public static final int ppd_pickerview_day=0x7f0a0051;
        public static final int ppd_pickerview_hours=0x7f0a0052;
        public static final int ppd_pickerview_minutes=0x7f0a0053;
        public static final int ppd_pickerview_month=0x7f0a0054;
        public static final int ppd_pickerview_seconds=0x7f0a0055;
        public static final int ppd_pickerview_submit=0x7f0a0056;
        public static final int ppd_pickerview_year=0x7f0a0057;
        public static final int ppd_polling_notify_content=0x7f0a0058;
        public static final int ppd_pull_to_refresh_from_bottom_pull_label=0x7f0a0059;
        public static final int ppd_pull_to_refresh_from_bottom_refreshing_label=0x7f0a005a;
        public static final int ppd_pull_to_refresh_from_bottom_release_label=0x7f0a005b;
        public static final int ppd_pull_to_refresh_pull_label=0x7f0a005c;
        public static final int ppd_pull_to_refresh_refreshing_label=0x7f0a005d;
        public static final int ppd_pull_to_refresh_release_label=0x7f0a005e;
        public static final int ppd_raised_amount_activity=0x7f0a005f;
        public static final int ppd_raised_auth_hint=0x7f0a0060;
        public static final int ppd_raised_auth_list_info=0x7f0a0061;
        public static final int ppd_raised_auth_status_complete=0x7f0a0062;
        public static final int ppd_raised_auth_status_empty=0x7f0a0063;
        public static final int ppd_raised_auth_status_no_complete=0x7f0a0064;
        public static final int ppd_raised_btn_evaluation=0x7f0a0065;
        public static final int ppd_raised_btn_manual=0x7f0a0066;
        public static final int ppd_raised_current_amount_text=0x7f0a0067;
        public static final int ppd_raised_dialog_message=0x7f0a0068;
        public static final int ppd_register_title=0x7f0a0069;
        public static final int ppd_school_roll_spinner_adapter_title=0x7f0a006a;
        public static final int ppd_string_complete_more_info_tips=0x7f0a006b;
        public static final int ppd_string_dialog_qq_number_empty=0x7f0a006c;
        public static final int ppd_string_dialog_qq_number_invalidate=0x7f0a006d;
        public static final int ppd_string_dialog_qq_number_save_success=0x7f0a006e;
        public static final int ppd_string_personal_info_other_hint_email=0x7f0a006f;
        public static final int ppd_string_personal_info_other_marital_status_spinner_title=0x7f0a0070;
        public static final int ppd_string_personal_info_other_text_choose=0x7f0a0071;
        public static final int ppd_string_personal_info_other_text_complete=0x7f0a0072;
        public static final int ppd_string_personal_info_other_text_complete_more_info=0x7f0a0073;
        public static final int ppd_string_personal_info_other_text_degree=0x7f0a0074;
        public static final int ppd_string_personal_info_other_text_email=0x7f0a0075;
        public static final int ppd_string_personal_info_other_text_marital_status=0x7f0a0076;
        public static final int ppd_string_personal_info_other_text_mobile_auth=0x7f0a0077;
        public static final int ppd_string_personal_info_other_text_optional=0x7f0a0078;
        public static final int ppd_string_personal_info_other_text_optional_indicator=0x7f0a0079;
        public static final int ppd_string_personal_info_portrait_text_already_upload=0x7f0a007a;
        public static final int ppd_string_personal_info_portrait_text_identity_card_back=0x7f0a007b;
        public static final int ppd_string_personal_info_portrait_text_identity_card_front=0x7f0a007c;
        public static final int ppd_string_personal_info_portrait_text_identity_card_hand=0x7f0a007d;
        public static final int ppd_string_personal_info_portrait_text_please_upload=0x7f0a007e;
        public static final int ppd_string_personal_info_portrait_text_warning=0x7f0a007f;
        public static final int ppd_string_personal_info_real_name_text_identity=0x7f0a0080;
        public static final int ppd_string_personal_info_real_name_text_name=0x7f0a0081;
        public static final int ppd_string_personal_info_tab_text_other=0x7f0a0082;
        public static final int ppd_string_personal_info_tab_text_portrait=0x7f0a0083;
        public static final int ppd_string_personal_info_tab_text_real_loan=0x7f0a0084;
        public static final int ppd_string_personal_info_tab_text_real_name=0x7f0a0085;
        public static final int ppd_string_personal_info_text_next_step=0x7f0a0086;
        public static final int ppd_tips_forget_mobile_service_pwd=0x7f0a0087;
        public static final int pull_to_refresh=0x7f0a0012;
        public static final int pullup_to_load=0x7f0a0013;
        public static final int recomm_prefecture_video_erro=0x7f0a0088;
        public static final int release_to_load=0x7f0a0017;
        public static final int refresh_fail=0x7f0a0014;
        public static final int refresh_succeed=0x7f0a0015;
        public static final int refreshing=0x7f0a0016;
        public static final int release_to_refresh=0x7f0a0018;
        public static final int tb_munion_tip_download_prefix=0x7f0a0019;
        public static final int umeng_common_action_cancel=0x7f0a001a;
        public static final int umeng_common_action_info_exist=0x7f0a001c;
        public static final int umeng_common_download_failed=0x7f0a001e;
        public static final int umeng_common_icon=0x7f0a0021;
        public static final int umeng_common_info_interrupt=0x7f0a0022;
        public static final int umeng_common_pause_notification_prefix=0x7f0a0025;
        public static final int umeng_common_network_break_alert=0x7f0a0023;
        public static final int umeng_common_silent_download_finish=0x7f0a0026;
        public static final int umeng_common_action_continue=0x7f0a001b;
        public static final int umeng_common_action_pause=0x7f0a001d;
        public static final int umeng_common_download_finish=0x7f0a001f;
        public static final int umeng_common_download_notification_prefix=0x7f0a0020;
        public static final int umeng_common_patch_finish=0x7f0a0024;
        public static final int umeng_common_start_download_notification=0x7f0a0027;
        public static final int umeng_common_start_patch_notification=0x7f0a0028;
        public static final int app_name=0x7f0a0029;
    }
    public static final class style {
        public static final int ppd_AppBaseTheme=0x7f070000;
        public static final int AnimationPreview=0x7f070013;
        public static final int KYTheme_Widget_RadioButton_Tab=0x7f070014;
        public static final int MyDialogStyle=0x7f070001;
        public static final int MyRatingBar=0x7f070002;
        public static final int MyTransparentActivity=0x7f070003;
        public static final int Widget_ListView=0x7f070004;
        public static final int Widget_ListView_menu=0x7f070015;
        public static final int Wight_MyRadio=0x7f070005;
        public static final int activity_dialog=0x7f070006;
        public static final int backButtonStyle=0x7f070007;
        public static final int confirmButtonStyle=0x7f070008;
        public static final int dialog_anim_style=0x7f070009;
        public static final int dividerViewStyle=0x7f07000a;
        public static final int dividerViewStyle_vertical=0x7f07000b;
        public static final int edit_text=0x7f07000c;
        public static final int getMessageButtonStyle=0x7f07000d;
        public static final int layoutStyle=0x7f07000e;
        public static final int loadDialog=0x7f07000f;
        public static final int ppd_AppTheme=0x7f070016;
        public static final int ppd_Widget=0x7f070017;
        public static final int ppd_Widget_Button=0x7f070018;
        public static final int ppd_Widget_Dialog=0x7f070019;
        public static final int ppd_Widget_Dialog_Button=0x7f07001a;
        public static final int ppd_Widget_Dialog_Button_Negative=0x7f07001b;
        public static final int ppd_Widget_Dialog_Button_Positive=0x7f07001c;
        public static final int ppd_Widget_Dialog_Divider=0x7f07001d;
        public static final int ppd_Widget_Dialog_Frame=0x7f07001e;
        public static final int ppd_Widget_Dialog_Message=0x7f07001f;
        public static final int ppd_Widget_Dialog_Title=0x7f070020;
        public static final int ppd_Widget_List=0x7f070021;
        public static final int ppd_Widget_List_MobileService=0x7f070022;
        public static final int ppd_Widget_List_ThirdPartAuth=0x7f070023;
        public static final int ppd_Widget_LuckyMoneyDetail=0x7f070024;
        public static final int ppd_Widget_LuckyMoneyDetail_Column=0x7f070025;
        public static final int ppd_Widget_LuckyMoneyDetail_Content=0x7f070026;
        public static final int ppd_Widget_LuckyMoneyDetail_Subtitle=0x7f070027;
        public static final int ppd_Widget_PullToRefresh=0x7f070028;
        public static final int ppd_Widget_PullToRefresh_HeaderTextAppearance=0x7f070029;
        public static final int ppd_Widget_Schedule=0x7f07002a;
        public static final int ppd_Widget_Schedule_Item=0x7f07002b;
        public static final int ppd_Widget_Schedule_Item_Icon=0x7f07002c;
        public static final int ppd_Widget_Schedule_Item_Title=0x7f07002d;
        public static final int ppd_Widget_Schedule_Item_TitleContainer=0x7f07002e;
        public static final int ppd_dialog_anim_bottom=0x7f07002f;
        public static final int ppd_loading_dialog=0x7f070030;
        public static final int ppd_ppdai_dialog=0x7f070031;
        public static final int ppd_ppdai_dialog_mobileServiceSelector=0x7f070032;
        public static final int style_match_match=0x7f070010;
        public static final int style_match_wrap=0x7f070011;
        public static final int style_wrap_wrap=0x7f070012;
    }
    public static final class styleable {
        /** Attributes that can be used with a AbstractWheelView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #AbstractWheelView_isAllVisible com.calvovo.jielema:isAllVisible}</code></td><td></td></tr>
         <tr><td><code>{@link #AbstractWheelView_isCyclic com.calvovo.jielema:isCyclic}</code></td><td></td></tr>
         <tr><td><code>{@link #AbstractWheelView_itemOffsetPercent com.calvovo.jielema:itemOffsetPercent}</code></td><td></td></tr>
         <tr><td><code>{@link #AbstractWheelView_itemsDimmedAlpha com.calvovo.jielema:itemsDimmedAlpha}</code></td><td></td></tr>
         <tr><td><code>{@link #AbstractWheelView_itemsPadding com.calvovo.jielema:itemsPadding}</code></td><td></td></tr>
         <tr><td><code>{@link #AbstractWheelView_selectionDivider com.calvovo.jielema:selectionDivider}</code></td><td></td></tr>
         <tr><td><code>{@link #AbstractWheelView_selectionDividerActiveAlpha com.calvovo.jielema:selectionDividerActiveAlpha}</code></td><td></td></tr>
         <tr><td><code>{@link #AbstractWheelView_selectionDividerDimmedAlpha com.calvovo.jielema:selectionDividerDimmedAlpha}</code></td><td></td></tr>
         <tr><td><code>{@link #AbstractWheelView_visibleItems com.calvovo.jielema:visibleItems}</code></td><td></td></tr>
         </table>
         @see #AbstractWheelView_isAllVisible
         @see #AbstractWheelView_isCyclic
         @see #AbstractWheelView_itemOffsetPercent
         @see #AbstractWheelView_itemsDimmedAlpha
         @see #AbstractWheelView_itemsPadding
         @see #AbstractWheelView_selectionDivider
         @see #AbstractWheelView_selectionDividerActiveAlpha
         @see #AbstractWheelView_selectionDividerDimmedAlpha
         @see #AbstractWheelView_visibleItems
         */
        public static final int[] AbstractWheelView={
                0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
                0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
                0x7f01000a
        };
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#isAllVisible}
         attribute's value can be found in the {@link #AbstractWheelView} array.
         @attr name com.calvovo.jielema:isAllVisible
         */
        public static final int AbstractWheelView_isAllVisible=1;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#isCyclic}
         attribute's value can be found in the {@link #AbstractWheelView} array.
         @attr name com.calvovo.jielema:isCyclic
         */
        public static final int AbstractWheelView_isCyclic=8;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#itemOffsetPercent}
         attribute's value can be found in the {@link #AbstractWheelView} array.
         @attr name com.calvovo.jielema:itemOffsetPercent
         */
        public static final int AbstractWheelView_itemOffsetPercent=2;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#itemsDimmedAlpha}
         attribute's value can be found in the {@link #AbstractWheelView} array.
         @attr name com.calvovo.jielema:itemsDimmedAlpha
         */
        public static final int AbstractWheelView_itemsDimmedAlpha=7;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#itemsPadding}
         attribute's value can be found in the {@link #AbstractWheelView} array.
         @attr name com.calvovo.jielema:itemsPadding
         */
        public static final int AbstractWheelView_itemsPadding=3;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#selectionDivider}
         attribute's value can be found in the {@link #AbstractWheelView} array.
         @attr name com.calvovo.jielema:selectionDivider
         */
        public static final int AbstractWheelView_selectionDivider=6;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#selectionDividerActiveAlpha}
         attribute's value can be found in the {@link #AbstractWheelView} array.
         @attr name com.calvovo.jielema:selectionDividerActiveAlpha
         */
        public static final int AbstractWheelView_selectionDividerActiveAlpha=5;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#selectionDividerDimmedAlpha}
         attribute's value can be found in the {@link #AbstractWheelView} array.
         @attr name com.calvovo.jielema:selectionDividerDimmedAlpha
         */
        public static final int AbstractWheelView_selectionDividerDimmedAlpha=4;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#visibleItems}
         attribute's value can be found in the {@link #AbstractWheelView} array.
         @attr name com.calvovo.jielema:visibleItems
         */
        public static final int AbstractWheelView_visibleItems=0;
        /** Attributes that can be used with a FlowIndicator.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #FlowIndicator_count com.calvovo.jielema:count}</code></td><td></td></tr>
         <tr><td><code>{@link #FlowIndicator_space com.calvovo.jielema:space}</code></td><td></td></tr>
         <tr><td><code>{@link #FlowIndicator_point_size com.calvovo.jielema:point_size}</code></td><td></td></tr>
         <tr><td><code>{@link #FlowIndicator_point_seleted_color com.calvovo.jielema:point_seleted_color}</code></td><td></td></tr>
         <tr><td><code>{@link #FlowIndicator_point_normal_color com.calvovo.jielema:point_normal_color}</code></td><td></td></tr>
         <tr><td><code>{@link #FlowIndicator_point_radius com.calvovo.jielema:point_radius}</code></td><td></td></tr>
         </table>
         @see #FlowIndicator_count
         @see #FlowIndicator_space
         @see #FlowIndicator_point_size
         @see #FlowIndicator_point_seleted_color
         @see #FlowIndicator_point_normal_color
         @see #FlowIndicator_point_radius
         */
        public static final int[] FlowIndicator={
                0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
                0x7f01000f, 0x7f010010
        };
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#count}
         attribute's value can be found in the {@link #FlowIndicator} array.
         @attr name com.calvovo.jielema:count
         */
        public static final int FlowIndicator_count=0;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#space}
         attribute's value can be found in the {@link #FlowIndicator} array.
         @attr name com.calvovo.jielema:space
         */
        public static final int FlowIndicator_space=1;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#point_normal_color}
         attribute's value can be found in the {@link #FlowIndicator} array.
         @attr name com.calvovo.jielema:point_normal_color
         */
        public static final int FlowIndicator_point_normal_color=4;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#point_radius}
         attribute's value can be found in the {@link #FlowIndicator} array.
         @attr name com.calvovo.jielema:point_radius
         */
        public static final int FlowIndicator_point_radius=5;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#point_seleted_color}
         attribute's value can be found in the {@link #FlowIndicator} array.
         @attr name com.calvovo.jielema:point_seleted_color
         */
        public static final int FlowIndicator_point_seleted_color=3;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#point_size}
         attribute's value can be found in the {@link #FlowIndicator} array.
         @attr name com.calvovo.jielema:point_size
         */
        public static final int FlowIndicator_point_size=2;
        /** Attributes that can be used with a GifTextureView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #GifTextureView_gifSource com.calvovo.jielema:gifSource}</code></td><td></td></tr>
         <tr><td><code>{@link #GifTextureView_isOpaque com.calvovo.jielema:isOpaque}</code></td><td></td></tr>
         </table>
         @see #GifTextureView_gifSource
         @see #GifTextureView_isOpaque
         */
        public static final int[] GifTextureView={
                0x7f010011, 0x7f010012
        };
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#gifSource}
         attribute's value can be found in the {@link #GifTextureView} array.
         @attr name com.calvovo.jielema:gifSource
         */
        public static final int GifTextureView_gifSource=0;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#isOpaque}
         attribute's value can be found in the {@link #GifTextureView} array.
         @attr name com.calvovo.jielema:isOpaque
         */
        public static final int GifTextureView_isOpaque=1;
        /** Attributes that can be used with a GifView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #GifView_freezesAnimation com.calvovo.jielema:freezesAnimation}</code></td><td></td></tr>
         </table>
         @see #GifView_freezesAnimation
         */
        public static final int[] GifView={
                0x7f010013
        };
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#freezesAnimation}
         attribute's value can be found in the {@link #GifView} array.
         @attr name com.calvovo.jielema:freezesAnimation
         */
        public static final int GifView_freezesAnimation=0;
        /** Attributes that can be used with a SlidingMenu.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #SlidingMenu_rightPadding com.calvovo.jielema:rightPadding}</code></td><td></td></tr>
         </table>
         @see #SlidingMenu_rightPadding
         */
        public static final int[] SlidingMenu={
                0x7f010001
        };
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#rightPadding}
         attribute's value can be found in the {@link #SlidingMenu} array.
         @attr name com.calvovo.jielema:rightPadding
         */
        public static final int SlidingMenu_rightPadding=0;
        /** Attributes that can be used with a WheelHorizontalView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #WheelHorizontalView_selectionDividerWidth com.calvovo.jielema:selectionDividerWidth}</code></td><td></td></tr>
         </table>
         @see #WheelHorizontalView_selectionDividerWidth
         */
        public static final int[] WheelHorizontalView={
                0x7f010014
        };
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#selectionDividerWidth}
         attribute's value can be found in the {@link #WheelHorizontalView} array.
         @attr name com.calvovo.jielema:selectionDividerWidth
         */
        public static final int WheelHorizontalView_selectionDividerWidth=0;
        /** Attributes that can be used with a WheelVerticalView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #WheelVerticalView_selectionDividerHeight com.calvovo.jielema:selectionDividerHeight}</code></td><td></td></tr>
         </table>
         @see #WheelVerticalView_selectionDividerHeight
         */
        public static final int[] WheelVerticalView={
                0x7f010015
        };
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#selectionDividerHeight}
         attribute's value can be found in the {@link #WheelVerticalView} array.
         @attr name com.calvovo.jielema:selectionDividerHeight
         */
        public static final int WheelVerticalView_selectionDividerHeight=0;
        /** Attributes that can be used with a ppd_ConvenientBanner.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #ppd_ConvenientBanner_canLoop com.calvovo.jielema:canLoop}</code></td><td></td></tr>
         </table>
         @see #ppd_ConvenientBanner_canLoop
         */
        public static final int[] ppd_ConvenientBanner={
                0x7f010016
        };
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#canLoop}
         attribute's value can be found in the {@link #ppd_ConvenientBanner} array.
         @attr name com.calvovo.jielema:canLoop
         */
        public static final int ppd_ConvenientBanner_canLoop=0;
        /** Attributes that can be used with a ppd_VerticalLineList.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #ppd_VerticalLineList_vll_lineBottom com.calvovo.jielema:vll_lineBottom}</code></td><td></td></tr>
         <tr><td><code>{@link #ppd_VerticalLineList_vll_lineColor com.calvovo.jielema:vll_lineColor}</code></td><td></td></tr>
         <tr><td><code>{@link #ppd_VerticalLineList_vll_lineLeft com.calvovo.jielema:vll_lineLeft}</code></td><td></td></tr>
         <tr><td><code>{@link #ppd_VerticalLineList_vll_lineRight com.calvovo.jielema:vll_lineRight}</code></td><td></td></tr>
         <tr><td><code>{@link #ppd_VerticalLineList_vll_lineTop com.calvovo.jielema:vll_lineTop}</code></td><td></td></tr>
         <tr><td><code>{@link #ppd_VerticalLineList_vll_lineWidth com.calvovo.jielema:vll_lineWidth}</code></td><td></td></tr>
         </table>
         @see #ppd_VerticalLineList_vll_lineBottom
         @see #ppd_VerticalLineList_vll_lineColor
         @see #ppd_VerticalLineList_vll_lineLeft
         @see #ppd_VerticalLineList_vll_lineRight
         @see #ppd_VerticalLineList_vll_lineTop
         @see #ppd_VerticalLineList_vll_lineWidth
         */
        public static final int[] ppd_VerticalLineList={
                0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
                0x7f01001b, 0x7f01001c
        };
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#vll_lineBottom}
         attribute's value can be found in the {@link #ppd_VerticalLineList} array.
         @attr name com.calvovo.jielema:vll_lineBottom
         */
        public static final int ppd_VerticalLineList_vll_lineBottom=3;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#vll_lineColor}
         attribute's value can be found in the {@link #ppd_VerticalLineList} array.
         @attr name com.calvovo.jielema:vll_lineColor
         */
        public static final int ppd_VerticalLineList_vll_lineColor=5;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#vll_lineLeft}
         attribute's value can be found in the {@link #ppd_VerticalLineList} array.
         @attr name com.calvovo.jielema:vll_lineLeft
         */
        public static final int ppd_VerticalLineList_vll_lineLeft=0;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#vll_lineRight}
         attribute's value can be found in the {@link #ppd_VerticalLineList} array.
         @attr name com.calvovo.jielema:vll_lineRight
         */
        public static final int ppd_VerticalLineList_vll_lineRight=2;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#vll_lineTop}
         attribute's value can be found in the {@link #ppd_VerticalLineList} array.
         @attr name com.calvovo.jielema:vll_lineTop
         */
        public static final int ppd_VerticalLineList_vll_lineTop=1;
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#vll_lineWidth}
         attribute's value can be found in the {@link #ppd_VerticalLineList} array.
         @attr name com.calvovo.jielema:vll_lineWidth
         */
        public static final int ppd_VerticalLineList_vll_lineWidth=4;
        /** Attributes that can be used with a ppd_ViewFlow.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #ppd_ViewFlow_sidebuffer com.calvovo.jielema:sidebuffer}</code></td><td></td></tr>
         </table>
         @see #ppd_ViewFlow_sidebuffer
         */
        public static final int[] ppd_ViewFlow={
                0x7f01001d
        };
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#sidebuffer}
         attribute's value can be found in the {@link #ppd_ViewFlow} array.
         @attr name com.calvovo.jielema:sidebuffer
         */
        public static final int ppd_ViewFlow_sidebuffer=0;
        /** Attributes that can be used with a ppd_wheelview.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #ppd_wheelview_ppd_gravity com.calvovo.jielema:ppd_gravity}</code></td><td></td></tr>
         </table>
         @see #ppd_wheelview_ppd_gravity
         */
        public static final int[] ppd_wheelview={
                0x7f01001e
        };
        /**
         <p>This symbol is the offset where the {@link com.calvovo.jielema.R.attr#ppd_gravity}
         attribute's value can be found in the {@link #ppd_wheelview} array.
         @attr name com.calvovo.jielema:ppd_gravity
         */
        public static final int ppd_wheelview_ppd_gravity=0;
    }
}
