package com.torneza.hziq;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int close = 2130772005;
        public static final int open = 2130772038;
        public static final int tranlate_dialog_in = 2130772043;
        public static final int tranlate_dialog_out = 2130772044;

        private anim() {
        }
    }

    public static final class color {
        public static final int bg = 2131034150;
        public static final int black = 2131034151;
        public static final int colorAccent = 2131034173;
        public static final int colorPrimary = 2131034174;
        public static final int colorPrimaryDark = 2131034175;
        public static final int item_answer_color = 2131034231;
        public static final int main_tab_text = 2131034234;
        public static final int main_tab_text2 = 2131034235;
        public static final int purple = 2131034333;
        public static final int purple_200 = 2131034334;
        public static final int purple_500 = 2131034335;
        public static final int purple_700 = 2131034336;
        public static final int subject_color = 2131034346;
        public static final int teal_200 = 2131034353;
        public static final int teal_700 = 2131034354;
        public static final int text_primary = 2131034358;
        public static final int title_color = 2131034359;
        public static final int white = 2131034371;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg = 2131165272;
        public static final int check_selector = 2131165281;
        public static final int des_bg = 2131165282;
        public static final int et_bg = 2131165288;
        public static final int et_cursor = 2131165289;
        public static final int ic_close = 2131165316;
        public static final int ic_dashboard_black_24dp = 2131165317;
        public static final int ic_home_black_24dp = 2131165318;
        public static final int ic_launcher_background = 2131165320;
        public static final int ic_launcher_foreground = 2131165321;
        public static final int ic_notifications_black_24dp = 2131165326;
        public static final int ic_selected = 2131165327;
        public static final int icon = 2131165328;
        public static final int item_pay_selector = 2131165329;
        public static final int pay_button_selector = 2131165364;
        public static final int privacy_bottom_radius12 = 2131165365;
        public static final int purple_top12 = 2131165366;
        public static final int shape_disc = 2131165367;
        public static final int shape_eq = 2131165368;
        public static final int shape_feier = 2131165369;
        public static final int shape_iq = 2131165370;
        public static final int shape_jiuxing = 2131165371;
        public static final int shape_mbti = 2131165372;
        public static final int white_selector12 = 2131165395;
        public static final int white_selector24 = 2131165396;
        public static final int white_stroke_selector12 = 2131165397;
        public static final int white_transparent_selector = 2131165398;
        public static final int yellow_progressbar = 2131165399;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adLinearLayout = 2131230787;
        public static final int adsRl = 2131230791;
        public static final int btClose = 2131230812;
        public static final int btCommit = 2131230813;
        public static final int btOpen = 2131230814;
        public static final int btVip = 2131230815;
        public static final int bt_ok = 2131230817;
        public static final int btnAgain = 2131230819;
        public static final int btnBegin = 2131230820;
        public static final int btnFinish = 2131230821;
        public static final int btnNext = 2131230822;
        public static final int btnShowResult = 2131230823;
        public static final int cardAliyPay = 2131230828;
        public static final int cardBuyOnceVip = 2131230829;
        public static final int cardBuyVip = 2131230830;
        public static final int cardConfirm = 2131230831;
        public static final int cardEmpty = 2131230832;
        public static final int cardSubject = 2131230833;
        public static final int cardTopImage = 2131230834;
        public static final int cardWechatPay = 2131230835;
        public static final int checkbox = 2131230841;
        public static final int close = 2131230854;
        public static final int container = 2131230858;
        public static final int content = 2131230859;
        public static final int etName = 2131230905;
        public static final int etName2 = 2131230906;
        public static final int etPhone = 2131230907;
        public static final int etRemark = 2131230908;
        public static final int etVerification = 2131230909;
        public static final int fl = 2131230920;
        public static final int fragmentContent = 2131230924;
        public static final int idDISC = 2131230943;
        public static final int idEQ = 2131230944;
        public static final int idFeiEr = 2131230945;
        public static final int idHaFo = 2131230946;
        public static final int idHuoLanDe = 2131230947;
        public static final int idIQ = 2131230948;
        public static final int idJiuXing = 2131230949;
        public static final int idLianRen = 2131230950;
        public static final int idMBTI = 2131230951;
        public static final int idRenJi = 2131230952;
        public static final int idYaLi = 2131230953;
        public static final int idZhiYe = 2131230954;
        public static final int imageView = 2131230959;
        public static final int itemCareView = 2131230964;
        public static final int itemView = 2131230965;
        public static final int ivBack = 2131230967;
        public static final int ivCheck = 2131230968;
        public static final int ivClose = 2131230969;
        public static final int ivDesTop = 2131230970;
        public static final int ivDitu = 2131230971;
        public static final int ivGoLogin = 2131230972;
        public static final int ivIcon = 2131230973;
        public static final int ivImage = 2131230974;
        public static final int ivJiaxiang = 2131230975;
        public static final int ivSubject = 2131230976;
        public static final int ivTabGPS = 2131230977;
        public static final int ivTestType = 2131230978;
        public static final int ll = 2131230994;
        public static final int llAbout = 2131230995;
        public static final int llAgreement = 2131230996;
        public static final int llBottom = 2131230997;
        public static final int llCancel = 2131230998;
        public static final int llCode = 2131230999;
        public static final int llDelete = 2131231000;
        public static final int llLoginButton = 2131231001;
        public static final int llLoginContainer = 2131231002;
        public static final int llOpinion = 2131231003;
        public static final int llOut = 2131231004;
        public static final int llPrivacy = 2131231005;
        public static final int llShare = 2131231006;
        public static final int llTabHistory = 2131231007;
        public static final int llTabHome = 2131231008;
        public static final int llTabMe = 2131231009;
        public static final int llVip = 2131231010;
        public static final int ll_product_wrapper = 2131231012;
        public static final int mobile_navigation = 2131231039;
        public static final int navigation_dashboard = 2131231078;
        public static final int navigation_home = 2131231080;
        public static final int navigation_notifications = 2131231081;
        public static final int progress = 2131231111;
        public static final int recyclerView = 2131231117;
        public static final int rl = 2131231123;
        public static final int rlBottom = 2131231124;
        public static final int rlOk = 2131231125;
        public static final int rlTestContainer = 2131231126;
        public static final int rootView = 2131231128;
        public static final int text = 2131231205;
        public static final int text1 = 2131231206;
        public static final int text2 = 2131231207;
        public static final int text3 = 2131231208;
        public static final int text4 = 2131231209;
        public static final int text5 = 2131231210;
        public static final int text6 = 2131231211;
        public static final int tips = 2131231228;
        public static final int top = 2131231234;
        public static final int tvAgreement = 2131231257;
        public static final int tvAliyPay = 2131231258;
        public static final int tvAnswer = 2131231259;
        public static final int tvAppName = 2131231260;
        public static final int tvAppVersion = 2131231261;
        public static final int tvCancel = 2131231262;
        public static final int tvConfirm = 2131231263;
        public static final int tvContent = 2131231264;
        public static final int tvCurrentIndex = 2131231265;
        public static final int tvData = 2131231266;
        public static final int tvDes = 2131231267;
        public static final int tvDescription = 2131231268;
        public static final int tvDitu = 2131231269;
        public static final int tvExamAd = 2131231270;
        public static final int tvExamFunction = 2131231271;
        public static final int tvExamStandard = 2131231272;
        public static final int tvGetCode = 2131231273;
        public static final int tvGoLogin = 2131231274;
        public static final int tvGoRegister = 2131231275;
        public static final int tvIndex = 2131231276;
        public static final int tvJiaxiang = 2131231277;
        public static final int tvLogin = 2131231278;
        public static final int tvLoginState = 2131231279;
        public static final int tvMessage = 2131231280;
        public static final int tvPrice = 2131231282;
        public static final int tvPriceSign = 2131231283;
        public static final int tvPrivacy = 2131231285;
        public static final int tvQQ = 2131231286;
        public static final int tvScore = 2131231287;
        public static final int tvScoreSum = 2131231288;
        public static final int tvSign = 2131231290;
        public static final int tvSubjectSum = 2131231291;
        public static final int tvSubjectTitle = 2131231292;
        public static final int tvTabGPS = 2131231293;
        public static final int tvTestType = 2131231294;
        public static final int tvTextCount = 2131231295;
        public static final int tvTitle = 2131231296;
        public static final int tvUserAgreement = 2131231297;
        public static final int tvUserName = 2131231298;
        public static final int tvWechatPay = 2131231299;
        public static final int tv_current_price = 2131231306;
        public static final int tv_product_features = 2131231311;
        public static final int webView = 2131231323;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about = 2131427356;
        public static final int activity_buy_vip = 2131427357;
        public static final int activity_content = 2131427358;
        public static final int activity_content_empty = 2131427359;
        public static final int activity_large_image = 2131427360;
        public static final int activity_main = 2131427361;
        public static final int activity_opinion = 2131427362;
        public static final int activity_policy = 2131427363;
        public static final int activity_purple = 2131427364;
        public static final int activity_share = 2131427365;
        public static final int activity_splash = 2131427366;
        public static final int activity_wx_entry = 2131427367;
        public static final int bottom_buy_vip = 2131427374;
        public static final int child_layout = 2131427375;
        public static final int dialog_buy = 2131427393;
        public static final int dialog_login = 2131427394;
        public static final int dialog_logout = 2131427395;
        public static final int dialog_policy = 2131427396;
        public static final int dialog_register = 2131427397;
        public static final int dialog_tips = 2131427398;
        public static final int dialog_warn = 2131427399;
        public static final int fragment_des = 2131427400;
        public static final int fragment_finish_test = 2131427401;
        public static final int fragment_home = 2131427402;
        public static final int fragment_iq_history = 2131427403;
        public static final int fragment_iq_test = 2131427404;
        public static final int fragment_result = 2131427405;
        public static final int fragment_setting = 2131427406;
        public static final int fragment_show_vip = 2131427407;
        public static final int item_buy = 2131427408;
        public static final int item_history = 2131427409;
        public static final int item_image_answer = 2131427410;
        public static final int item_text_answer = 2131427411;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int about_bg = 2131492864;
        public static final int about_icon = 2131492865;
        public static final int bg = 2131492869;
        public static final int bg_top = 2131492870;
        public static final int btn_check = 2131492871;
        public static final int dialog_logout_bg = 2131492872;
        public static final int dialog_tips_bg = 2131492873;
        public static final int dialog_tips_button = 2131492874;
        public static final int dialog_tips_button_s = 2131492875;
        public static final int dialog_warn_bg = 2131492876;
        public static final int dialog_warn_top = 2131492877;
        public static final int empty = 2131492878;
        public static final int empty_icon = 2131492879;
        public static final int et_account = 2131492880;
        public static final int et_password = 2131492881;
        public static final int exit_test = 2131492882;
        public static final int exit_test_s = 2131492883;
        public static final int finish_bg = 2131492884;
        public static final int home_disc = 2131492885;
        public static final int home_eq = 2131492886;
        public static final int home_feier = 2131492887;
        public static final int home_huolande = 2131492888;
        public static final int home_iq = 2131492889;
        public static final int home_jiuxing = 2131492890;
        public static final int home_mbti = 2131492891;
        public static final int home_zhiye = 2131492892;
        public static final int ic_back = 2131492893;
        public static final int ic_back_close = 2131492894;
        public static final int ic_check = 2131492895;
        public static final int ic_close = 2131492896;
        public static final int ic_go_login = 2131492897;
        public static final int ic_launcher = 2131492898;
        public static final int ic_launcher_round = 2131492899;
        public static final int introduce_01 = 2131492900;
        public static final int item_expand_bg = 2131492901;
        public static final int item_expand_down_arrow = 2131492902;
        public static final int item_expand_icon = 2131492903;
        public static final int item_expand_right_arrow = 2131492904;
        public static final int item_right_arrow = 2131492905;
        public static final int login_top = 2131492907;
        public static final int logout_bg = 2131492908;
        public static final int logout_icon = 2131492909;
        public static final int logout_password = 2131492910;
        public static final int main_home = 2131492911;
        public static final int main_home2 = 2131492912;
        public static final int main_magnetic = 2131492913;
        public static final int main_magnetic2 = 2131492914;
        public static final int main_mine = 2131492915;
        public static final int main_mine2 = 2131492916;
        public static final int main_scenic = 2131492917;
        public static final int main_scenic2 = 2131492918;
        public static final int main_vr2 = 2131492919;
        public static final int pay_text_bg = 2131492920;
        public static final int pay_vip_top = 2131492921;
        public static final int privacy_agree_bg = 2131492922;
        public static final int privacy_reject_bg = 2131492923;
        public static final int result_top = 2131492924;
        public static final int right_arrow = 2131492925;
        public static final int setting_about_icon = 2131492926;
        public static final int setting_agreent_icon = 2131492927;
        public static final int setting_head = 2131492928;
        public static final int setting_opinion_icon = 2131492929;
        public static final int setting_privacy_icon = 2131492930;
        public static final int setting_share_icon = 2131492931;
        public static final int setting_vip_normal = 2131492932;
        public static final int setting_vip_top = 2131492933;
        public static final int setting_vip_vip = 2131492934;
        public static final int splash_bg = 2131492935;
        public static final int u484 = 2131492936;
        public static final int vip_dialog_close = 2131492937;
        public static final int vip_icon = 2131492938;
        public static final int vip_item_bg = 2131492939;
        public static final int vip_item_bg_s = 2131492940;
        public static final int vip_list_bg = 2131492941;
        public static final int vip_pay_bg = 2131492942;
        public static final int vip_pay_bg_s = 2131492943;
        public static final int vip_pay_button_bg = 2131492944;
        public static final int vip_pay_type_bg = 2131492945;
        public static final int vip_vipdes = 2131492946;
        public static final int vip_viptop = 2131492947;
        public static final int yellow2 = 2131492948;
        public static final int yellow_btn = 2131492949;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131558400;

        private navigation() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755037;
        public static final int disc = 2131755046;
        public static final int eq = 2131755047;
        public static final int fer = 2131755052;
        public static final int hf = 2131755053;
        public static final int hld = 2131755055;
        public static final int iq = 2131755057;
        public static final int jx = 2131755059;
        public static final int lianren = 2131755060;
        public static final int mbti = 2131755081;
        public static final int renji = 2131755124;
        public static final int title_dashboard = 2131755127;
        public static final int title_home = 2131755128;
        public static final int title_notifications = 2131755129;
        public static final int yali = 2131755179;
        public static final int zy = 2131755180;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820553;
        public static final int BottomDialog_Animation = 2131820775;
        public static final int MyProgressBar = 2131820801;
        public static final int buyDialogTheme = 2131821284;
        public static final int clock_text = 2131821285;
        public static final int dialogTheme = 2131821287;

        private style() {
        }
    }

    public static final class xml {
        public static final int gdt_file_path = 2131951618;
        public static final int network_security_config = 2131951619;

        private xml() {
        }
    }
}
