package com.galtaza.dhomejournal;

public final class R {
    private R() {}

    public static final class array {
        public static int reply_entries = 0x7f030000;
        public static int reply_values = 0x7f030001;

        private array() {}
    }

    public static final class color {
        public static int background = 0x7f06001d;
        public static int black = 0x7f060022;
        public static int highlight_row = 0x7f06006a;
        public static int primary = 0x7f0602ff;
        public static int purple_200 = 0x7f060308;
        public static int purple_500 = 0x7f060309;
        public static int purple_700 = 0x7f06030a;
        public static int teal_200 = 0x7f060317;
        public static int teal_700 = 0x7f060318;
        public static int warning = 0x7f06031b;
        public static int white = 0x7f06031c;

        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int fab_margin = 0x7f070092;
        public static int fragment_horizontal_margin = 0x7f070096;
        public static int fragment_vertical_margin = 0x7f070097;
        public static int nav_header_height = 0x7f070311;
        public static int nav_header_vertical_spacing = 0x7f070312;
        public static int text_margin = 0x7f07032e;

        private dimen() {}
    }

    public static final class drawable {
        public static int alarm_svgrepo_com = 0x7f080078;
        public static int aoff = 0x7f080079;
        public static int aon = 0x7f08007a;
        public static int baseline_lock_24 = 0x7f08007d;
        public static int baseline_login_24 = 0x7f08007e;
        public static int baseline_person_24 = 0x7f08007f;
        public static int calendar_svgrepo_com = 0x7f080088;
        public static int dashboard_svgrepo_com = 0x7f08009c;
        public static int ecommerce_shop_transaction_svgrepo_com = 0x7f0800a2;
        public static int home_1_svgrepo_com = 0x7f0800a5;
        public static int ic_launcher = 0x7f0800b1;
        public static int ic_launcher_background = 0x7f0800b2;
        public static int ic_launcher_foreground = 0x7f0800b3;
        public static int ic_menu_camera = 0x7f0800b7;
        public static int ic_menu_gallery = 0x7f0800b8;
        public static int ic_menu_slideshow = 0x7f0800b9;
        public static int iconkotak = 0x7f0800bf;
        public static int logo1 = 0x7f0800c1;
        public static int logo2 = 0x7f0800c2;
        public static int side_nav_bar = 0x7f08010c;

        private drawable() {}
    }

    public static final class id {
        public static int action_domoticzFavoriteFragment_to_nav_automation = 0x7f09003e;
        public static int action_editTransactionFragment_to_nav_transaction_info = 0x7f09003f;
        public static int action_logout = 0x7f090041;
        public static int action_nav_add_preset_to_nav_home = 0x7f090047;
        public static int action_nav_automation_to_domoticzFavoriteFragment = 0x7f090048;
        public static int action_nav_home_to_addPresetFragment = 0x7f090049;
        public static int action_nav_home_to_nav_new_transaction = 0x7f09004a;
        public static int action_nav_new_transaction_to_nav_home = 0x7f09004b;
        public static int action_nav_transaction_info_to_editTransactionFragment = 0x7f09004c;
        public static int action_nav_transaction_list_to_transactionInfoFragment = 0x7f09004d;
        public static int action_settings = 0x7f09004e;
        public static int action_transactionInfoFragment_to_nav_reports = 0x7f090050;
        public static int activity_settings = 0x7f090053;
        public static int appBarLayout = 0x7f090061;
        public static int app_bar_main = 0x7f090062;
        public static int btDelete = 0x7f090075;
        public static int btDeleteTransaction = 0x7f090076;
        public static int btEditTransaction = 0x7f090077;
        public static int btNext = 0x7f090078;
        public static int btSettings = 0x7f090079;
        public static int btTransaksi = 0x7f09007a;
        public static int btnDelete = 0x7f09007b;
        public static int btnLogin = 0x7f09007c;
        public static int btnRegister = 0x7f09007d;
        public static int button = 0x7f09007e;
        public static int buttonAddPreset = 0x7f09007f;
        public static int buttonHapus = 0x7f090080;
        public static int buttonPostTransaction = 0x7f090082;
        public static int buttonPostTransaction2 = 0x7f090083;
        public static int buttonUpdateTransaction = 0x7f090084;
        public static int checkBoxBulanan = 0x7f090092;
        public static int clBackground = 0x7f090097;
        public static int constraintLayout = 0x7f0900a1;
        public static int coordinatorLayout = 0x7f0900a8;
        public static int drawer_layout = 0x7f0900cd;
        public static int editTextDate = 0x7f0900d4;
        public static int editTextDate2 = 0x7f0900d5;
        public static int editTextJumlah = 0x7f0900d6;
        public static int editTextJumlah2 = 0x7f0900d7;
        public static int editTextKeterangan = 0x7f0900d8;
        public static int editTextKeterangan2 = 0x7f0900d9;
        public static int editTextText2 = 0x7f0900da;
        public static int editTextTextPassword2 = 0x7f0900db;
        public static int etPassword = 0x7f0900e6;
        public static int etRepeatPassword = 0x7f0900e7;
        public static int etServerAplikasi = 0x7f0900e8;
        public static int etServerAutomation = 0x7f0900e9;
        public static int etUser = 0x7f0900ea;
        public static int etUsername = 0x7f0900eb;
        public static int frameLayout = 0x7f0900fe;
        public static int frameLayout2 = 0x7f0900ff;
        public static int imageButtonDate = 0x7f090119;
        public static int imageButtonDate2 = 0x7f09011a;
        public static int imageButtonTime = 0x7f09011b;
        public static int imageButtonTime2 = 0x7f09011c;
        public static int imageView = 0x7f09011d;
        public static int imageView2 = 0x7f09011e;
        public static int imageView3 = 0x7f09011f;
        public static int imgPreset = 0x7f090120;
        public static int imgStatus = 0x7f090121;
        public static int linearLayout = 0x7f090136;
        public static int linearLayout2 = 0x7f090137;
        public static int linearLayout3 = 0x7f090138;
        public static int mobile_navigation = 0x7f09015b;
        public static int nav_add_preset = 0x7f09017b;
        public static int nav_automation = 0x7f09017c;
        public static int nav_automation_favorite = 0x7f09017d;
        public static int nav_edit_transaction = 0x7f09017f;
        public static int nav_home = 0x7f090180;
        public static int nav_host_fragment_content_main = 0x7f090182;
        public static int nav_new_transaction = 0x7f090183;
        public static int nav_transaction = 0x7f09017e;
        public static int nav_transaction_info = 0x7f090184;
        public static int nav_transaction_list = 0x7f090185;
        public static int nav_username = 0x7f090186;
        public static int nav_view = 0x7f090187;
        public static int reAccounts = 0x7f0901c5;
        public static int reNodes = 0x7f0901c6;
        public static int rePresets = 0x7f0901c7;
        public static int reTransactions = 0x7f0901c8;
        public static int registration = 0x7f0901cb;
        public static int rvPreset = 0x7f0901d5;
        public static int settings = 0x7f0901ef;
        public static int spinnerBulan = 0x7f090204;
        public static int spinnerCredit = 0x7f090205;
        public static int spinnerDebit = 0x7f090206;
        public static int spinnerTahun = 0x7f090207;
        public static int textAccountName = 0x7f09022f;
        public static int textDescription = 0x7f090230;
        public static int textView = 0x7f090236;
        public static int textView10 = 0x7f090237;
        public static int textView11 = 0x7f090238;
        public static int textView12 = 0x7f090239;
        public static int textView13 = 0x7f09023a;
        public static int textView14 = 0x7f09023b;
        public static int textView15 = 0x7f09023c;
        public static int textView16 = 0x7f09023d;
        public static int textView17 = 0x7f09023e;
        public static int textView18 = 0x7f09023f;
        public static int textView19 = 0x7f090240;
        public static int textView2 = 0x7f090241;
        public static int textView20 = 0x7f090242;
        public static int textView21 = 0x7f090243;
        public static int textView22 = 0x7f090244;
        public static int textView23 = 0x7f090245;
        public static int textView24 = 0x7f090246;
        public static int textView25 = 0x7f090247;
        public static int textView26 = 0x7f090248;
        public static int textView27 = 0x7f090249;
        public static int textView28 = 0x7f09024a;
        public static int textView3 = 0x7f09024b;
        public static int textView4 = 0x7f09024c;
        public static int textView5 = 0x7f09024d;
        public static int textView6 = 0x7f09024e;
        public static int textView7 = 0x7f09024f;
        public static int textView8 = 0x7f090250;
        public static int textView9 = 0x7f090251;
        public static int toolbar = 0x7f090260;
        public static int tvAmount = 0x7f09026f;
        public static int tvCredit2 = 0x7f090270;
        public static int tvDebit2 = 0x7f090271;
        public static int tvDescription = 0x7f090272;
        public static int tvLogin = 0x7f090273;
        public static int tvPresetName = 0x7f090274;
        public static int tvRegister = 0x7f090275;
        public static int tvTransactionDate = 0x7f090276;
        public static int tvTransactionId = 0x7f090277;
        public static int tvUser = 0x7f090278;
        public static int txAmount = 0x7f090279;
        public static int txAnggaran = 0x7f09027a;
        public static int txAnggaran2 = 0x7f09027b;
        public static int txBalance = 0x7f09027c;
        public static int txDate = 0x7f09027d;
        public static int txDescription = 0x7f09027e;
        public static int txIdx = 0x7f09027f;
        public static int txJudul = 0x7f090280;
        public static int txKelompok = 0x7f090281;
        public static int txName = 0x7f090282;
        public static int txPresetName = 0x7f090283;
        public static int txSaldo = 0x7f090284;
        public static int txSisa = 0x7f090285;
        public static int txSisaKas = 0x7f090286;
        public static int txTanggalSingkat = 0x7f090287;
        public static int txType = 0x7f090288;
        public static int txVersion = 0x7f090289;
        public static int tx_kasir = 0x7f09028a;

        private id() {}
    }

    public static final class layout {
        public static int account_item = 0x7f0c001c;
        public static int activity_login = 0x7f0c001d;
        public static int activity_main = 0x7f0c001e;
        public static int activity_registration = 0x7f0c001f;
        public static int activity_settings = 0x7f0c0020;
        public static int activity_splash_screen = 0x7f0c0021;
        public static int app_bar_main = 0x7f0c0022;
        public static int automation_favorite_item = 0x7f0c0023;
        public static int automation_item = 0x7f0c0024;
        public static int content_main = 0x7f0c0025;
        public static int fragment_add_preset = 0x7f0c0037;
        public static int fragment_domoticz = 0x7f0c0038;
        public static int fragment_domoticz_favorite = 0x7f0c0039;
        public static int fragment_edit_transaction = 0x7f0c003a;
        public static int fragment_home = 0x7f0c003b;
        public static int fragment_new_transaction = 0x7f0c003c;
        public static int fragment_preset = 0x7f0c003d;
        public static int fragment_preset_transaction = 0x7f0c003e;
        public static int fragment_registration = 0x7f0c003f;
        public static int fragment_transaction = 0x7f0c0040;
        public static int fragment_transaction_info = 0x7f0c0041;
        public static int fragment_transaction_list = 0x7f0c0042;
        public static int item_preset = 0x7f0c0046;
        public static int nav_header_main = 0x7f0c007a;
        public static int preset_item = 0x7f0c009a;
        public static int register = 0x7f0c009b;
        public static int settings = 0x7f0c009f;
        public static int settings_activity = 0x7f0c00a0;
        public static int transaction_item = 0x7f0c00a2;

        private layout() {}
    }

    public static final class menu {
        public static int activity_main_drawer = 0x7f0e0000;
        public static int main = 0x7f0e0001;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_round = 0x7f0f0001;

        private mipmap() {}
    }

    public static final class navigation {
        public static int mobile_navigation = 0x7f100000;

        private navigation() {}
    }

    public static final class string {
        public static int action_logout = 0x7f13001b;
        public static int action_settings = 0x7f13001c;
        public static int action_sign_in = 0x7f13001d;
        public static int action_sign_in_short = 0x7f13001e;
        public static int add_preset = 0x7f13001f;
        public static int app_name = 0x7f130021;
        public static int attachment_summary_off = 0x7f130023;
        public static int attachment_summary_on = 0x7f130024;
        public static int attachment_title = 0x7f130025;
        public static int automation_password = 0x7f130026;
        public static int automation_url = 0x7f130027;
        public static int automation_user = 0x7f130028;
        public static int button_transaksi = 0x7f13002f;
        public static int dhome_cashier = 0x7f13004f;
        public static int dhome_user = 0x7f130050;
        public static int first_fragment_label = 0x7f130057;
        public static int fragment_edit_transaction = 0x7f130058;
        public static int hapus = 0x7f130059;
        public static int invalid_password = 0x7f13005c;
        public static int invalid_username = 0x7f13005d;
        public static int login_failed = 0x7f13005f;
        public static int menu_automation = 0x7f130086;
        public static int menu_gallery = 0x7f130087;
        public static int menu_home = 0x7f130088;
        public static int menu_login = 0x7f130089;
        public static int menu_report = 0x7f13008a;
        public static int menu_slideshow = 0x7f13008b;
        public static int messages_header = 0x7f13008c;
        public static int nav_header_desc = 0x7f1300cd;
        public static int nav_header_subtitle = 0x7f1300ce;
        public static int nav_header_title = 0x7f1300cf;
        public static int navigation_drawer_close = 0x7f1300d0;
        public static int navigation_drawer_open = 0x7f1300d1;
        public static int next = 0x7f1300d2;
        public static int previous = 0x7f1300da;
        public static int prompt_email = 0x7f1300db;
        public static int prompt_password = 0x7f1300dc;
        public static int reply_title = 0x7f1300dd;
        public static int second_fragment_label = 0x7f1300e2;
        public static int server_smart_home = 0x7f1300e3;
        public static int server_url = 0x7f1300e4;
        public static int signature_title = 0x7f1300e7;
        public static int simpan = 0x7f1300e8;
        public static int smart_home = 0x7f1300e9;
        public static int sync_header = 0x7f1300ec;
        public static int sync_title = 0x7f1300ed;
        public static int text_lanjut = 0x7f1300ee;
        public static int title_activity_settings2 = 0x7f1300ef;
        public static int ubah = 0x7f1300f0;
        public static int user_email = 0x7f1300f1;
        public static int user_information = 0x7f1300f2;
        public static int user_password = 0x7f1300f3;
        public static int welcome = 0x7f1300f6;
        public static int welcome_string = 0x7f1300f7;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_DHomeJournal = 0x7f140059;
        public static int Theme_DHomeJournal = 0x7f140247;
        public static int Theme_DHomeJournal_AppBarOverlay = 0x7f140248;
        public static int Theme_DHomeJournal_NoActionBar = 0x7f140249;
        public static int Theme_DHomeJournal_PopupOverlay = 0x7f14024a;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f160000;
        public static int data_extraction_rules = 0x7f160001;
        public static int root_preferences = 0x7f160002;

        private xml() {}
    }
}
