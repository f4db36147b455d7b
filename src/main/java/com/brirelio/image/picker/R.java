package com.brirelio.image.picker;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f060025;

        public static final int image_picker_permission_tip_view_content_textColor = 0x7f060106;

        public static final int image_picker_permission_tip_view_title_textColor = 0x7f060107;

        public static final int image_picker_transparent = 0x7f060108;

        public static final int purple_200 = 0x7f06032d;

        public static final int purple_500 = 0x7f06032e;

        public static final int purple_700 = 0x7f06032f;

        public static final int teal_200 = 0x7f06034b;

        public static final int teal_700 = 0x7f06034c;

        public static final int white = 0x7f060365;

        private color() {
        }
    }

    public static final class dimen {
        public static final int image_picker_permission_tip_view_content_margin_top = 0x7f07009e;

        public static final int image_picker_permission_tip_view_content_textSize = 0x7f07009f;

        public static final int image_picker_permission_tip_view_margin_end = 0x7f0700a0;

        public static final int image_picker_permission_tip_view_margin_start = 0x7f0700a1;

        public static final int image_picker_permission_tip_view_margin_top = 0x7f0700a2;

        public static final int image_picker_permission_tip_view_padding_bottom = 0x7f0700a3;

        public static final int image_picker_permission_tip_view_padding_end = 0x7f0700a4;

        public static final int image_picker_permission_tip_view_padding_start = 0x7f0700a5;

        public static final int image_picker_permission_tip_view_padding_top = 0x7f0700a6;

        public static final int image_picker_permission_tip_view_title_textSize = 0x7f0700a7;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int btn_back_selector = 0x7f0800a5;

        public static final int btn_foreground_selector = 0x7f0800b0;

        public static final int btn_green_shape = 0x7f0800b1;

        public static final int folder_bg = 0x7f0800db;

        public static final int ic_launcher_background = 0x7f0800e5;

        public static final int ic_launcher_foreground = 0x7f0800e6;

        public static final int permission_describe_item_bg = 0x7f08014a;

        private drawable() {
        }
    }

    public static final class id {
        public static final int albumPermissionBtn = 0x7f090781;

        public static final int btn_back = 0x7f0900bd;

        public static final int btn_confirm = 0x7f0900be;

        public static final int btn_folder = 0x7f0900bf;

        public static final int btn_preview = 0x7f0900c1;

        public static final int cameraPermissionBtn = 0x7f090782;

        public static final int fl_folder = 0x7f0901a3;

        public static final int imagePickerPermissionApplyTipView = 0x7f0901e8;

        public static final int iv_camera = 0x7f090219;

        public static final int iv_gif = 0x7f09021d;

        public static final int iv_image = 0x7f09021e;

        public static final int iv_masking = 0x7f090220;

        public static final int iv_select = 0x7f090228;

        public static final int masking = 0x7f09027d;

        public static final int myImagePickerViewPager = 0x7f0902c3;

        public static final int openAlbumBtn = 0x7f090783;

        public static final int openCameraBtn = 0x7f090784;

        public static final int process_img = 0x7f09034c;

        public static final int rl_bottom_bar = 0x7f090378;

        public static final int rl_top_bar = 0x7f090379;

        public static final int rv_folder = 0x7f09037c;

        public static final int rv_image = 0x7f09037d;

        public static final int tv_confirm = 0x7f0904bf;

        public static final int tv_folder_name = 0x7f0904c3;

        public static final int tv_folder_size = 0x7f0904c4;

        public static final int tv_indicator = 0x7f0904c6;

        public static final int tv_preview = 0x7f0904d1;

        public static final int tv_select = 0x7f0904d9;

        public static final int tv_time = 0x7f0904db;

        public static final int tv_tip = 0x7f0904dc;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_clip_image = 0x7f0c0027;

        public static final int activity_image_picker_permission = 0x7f0c002f;

        public static final int activity_image_select = 0x7f0c0030;

        public static final int activity_main = 0x7f0c0036;

        public static final int activity_preview = 0x7f0c003d;

        public static final int adapter_camera = 0x7f0c004c;

        public static final int adapter_folder = 0x7f0c004d;

        public static final int adapter_images_item = 0x7f0c004e;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_gif = 0x7f0e0017;

        public static final int ic_launcher = 0x7f0e0018;

        public static final int ic_launcher_round = 0x7f0e0019;

        public static final int ic_photo_camera = 0x7f0e001a;

        public static final int icon_back = 0x7f0e001c;

        public static final int icon_image_select = 0x7f0e001e;

        public static final int icon_image_un_select = 0x7f0e001f;

        public static final int text_indicator = 0x7f0e0092;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f110072;

        public static final int image_picker_img_permission_apply_tip_content = 0x7f11020e;

        public static final int image_picker_img_permission_apply_write_tip_content = 0x7f11020f;

        public static final int image_picker_permission_apply_tip_content = 0x7f110210;

        public static final int image_picker_permission_apply_tip_title = 0x7f110211;

        public static final int image_picker_permission_apply_write_tip_content = 0x7f110212;

        public static final int image_picker_permissions_denied_hint_for_album = 0x7f110213;

        public static final int image_picker_permissions_denied_hint_for_camera = 0x7f110214;

        public static final int image_picker_permissions_dialog_btn_cancel = 0x7f110215;

        public static final int image_picker_permissions_dialog_btn_confirm = 0x7f110216;

        public static final int image_picker_permissions_dialog_title = 0x7f110217;

        public static final int selector_all_image = 0x7f1103f4;

        public static final int selector_cancel = 0x7f1103f5;

        public static final int selector_confirm = 0x7f1103f6;

        public static final int selector_hint = 0x7f1103f7;

        public static final int selector_image = 0x7f1103f8;

        public static final int selector_image_num = 0x7f1103f9;

        public static final int selector_permission_request_tip_album = 0x7f1103fa;

        public static final int selector_permission_request_tip_camera = 0x7f1103fb;

        public static final int selector_permissions_hint = 0x7f1103fc;

        public static final int selector_preview = 0x7f1103fd;

        public static final int selector_select = 0x7f1103fe;

        public static final int selector_send = 0x7f1103ff;

        public static final int selector_this_month = 0x7f110400;

        public static final int selector_this_today = 0x7f110401;

        public static final int selector_this_week = 0x7f110402;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_ImagePicker = 0x7f12022c;

        public static final int transparentActivity = 0x7f12046b;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f140000;

        public static final int data_extraction_rules = 0x7f140001;

        public static final int file_paths = 0x7f140002;

        public static final int image_selector_file_paths = 0x7f140003;

        private xml() {
        }
    }
}
