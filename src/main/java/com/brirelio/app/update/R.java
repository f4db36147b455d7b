package com.brirelio.app.update;

public final class R {
    private R() {}

    public static final class anim {
        public static final int dialog_enter=0x7f01001c;
        public static final int dialog_out=0x7f01001d;
        private anim() {}
    }

    public static final class color {
        public static final int black=0x7f060025;
        public static final int purple_200=0x7f06032d;
        public static final int purple_500=0x7f06032e;
        public static final int purple_700=0x7f06032f;
        public static final int teal_200=0x7f06034b;
        public static final int teal_700=0x7f06034c;
        public static final int text_blue=0x7f06034d;
        public static final int text_content=0x7f06034e;
        public static final int text_title=0x7f06034f;
        public static final int white=0x7f060365;
        private color() {}
    }

    public static final class drawable {
        public static final int bg_update_btn=0x7f08009b;
        public static final int bg_update_dialog=0x7f08009c;
        public static final int ic_launcher_background=0x7f0800e5;
        public static final int ic_launcher_foreground=0x7f0800e6;
        public static final int ic_update_logo=0x7f0800f0;
        private drawable() {}
    }

    public static final class id {
        public static final int btn_update_cancel=0x7f0900c2;
        public static final int btn_update_sure=0x7f0900c3;
        public static final int iv_update_logo=0x7f09022a;
        public static final int scrollView2=0x7f09039a;
        public static final int tv_update_content=0x7f0904de;
        public static final int tv_update_title=0x7f0904df;
        public static final int view_line=0x7f090501;
        private id() {}
    }

    public static final class layout {
        public static final int activity_main=0x7f0c0036;
        public static final int view_update_dialog_plentiful=0x7f0c0138;
        public static final int view_update_dialog_simple=0x7f0c0139;
        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher=0x7f0e0018;
        public static final int ic_launcher_round=0x7f0e0019;
        private mipmap() {}
    }

    public static final class string {
        public static final int app_name=0x7f110072;
        public static final int cancel=0x7f1100ab;
        public static final int check_wifi_notice=0x7f1100bf;
        public static final int download_fail=0x7f1100fb;
        public static final int downloading=0x7f1100fd;
        public static final int install=0x7f11021a;
        public static final int no_storage_permission=0x7f11036e;
        public static final int notice=0x7f110370;
        public static final int sure=0x7f110446;
        public static final int toast_download_apk=0x7f110484;
        public static final int update_cancel=0x7f1104c2;
        public static final int update_content=0x7f1104c3;
        public static final int update_now=0x7f1104c4;
        public static final int update_title=0x7f1104c6;
        private string() {}
    }

    public static final class style {
        public static final int AlertDialog=0x7f120001;
        public static final int CustomDialog=0x7f120122;
        public static final int DialogActivityTheme=0x7f120124;
        public static final int Theme_AppUpdateUtils=0x7f120222;
        private style() {}
    }

    public static final class xml {
        public static final int backup_rules=0x7f140000;
        public static final int data_extraction_rules=0x7f140001;
        public static final int network_security_config=0x7f140004;
        public static final int update_file_paths=0x7f140005;
        private xml() {}
    }
}
