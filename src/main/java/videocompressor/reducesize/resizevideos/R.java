package videocompressor.reducesize.resizevideos;

public final class R {
    private R() {}

    public static final class anim {
        public static final int anim_left_to_right = 0x7f01000c;
        public static final int anim_right_to_left = 0x7f01000d;

        private anim() {}
    }

    public static final class color {
        public static final int bg_color = 0x7f050021;
        public static final int bg_video = 0x7f050022;
        public static final int black = 0x7f050023;
        public static final int purple_200 = 0x7f05027d;
        public static final int purple_500 = 0x7f05027e;
        public static final int purple_700 = 0x7f05027f;
        public static final int teal_200 = 0x7f05028c;
        public static final int teal_700 = 0x7f05028d;
        public static final int white = 0x7f050290;

        private color() {}
    }

    public static final class drawable {
        public static final int baseline_close_24 = 0x7f07007a;
        public static final int baseline_keyboard_backspace_24 = 0x7f07007b;
        public static final int baseline_play_circle_24 = 0x7f07007c;
        public static final int checkbox = 0x7f070085;
        public static final int choose_btn = 0x7f070086;
        public static final int custom_progressbar = 0x7f07009a;
        public static final int delete_icon = 0x7f07009b;
        public static final int gradient = 0x7f0700a3;
        public static final int gradient_card = 0x7f0700a4;
        public static final int ic_launcher_background = 0x7f0700a9;
        public static final int ic_launcher_foreground = 0x7f0700aa;
        public static final int logo = 0x7f0700b3;
        public static final int max = 0x7f0700c9;
        public static final int min = 0x7f0700ca;
        public static final int play_icon = 0x7f0700fd;
        public static final int privacy_policy_icon = 0x7f0700fe;
        public static final int rate_us_icon = 0x7f0700ff;
        public static final int ripple_effect = 0x7f070100;
        public static final int round_close_24 = 0x7f070101;
        public static final int setting_icon = 0x7f070102;
        public static final int share_icon = 0x7f070103;
        public static final int share_vid_icon = 0x7f070104;
        public static final int splash_logo = 0x7f070105;
        public static final int video_illustration = 0x7f070109;

        private drawable() {}
    }

    public static final class font {
        public static final int poppins_light = 0x7f080000;
        public static final int poppins_medium = 0x7f080001;
        public static final int poppins_regular = 0x7f080002;
        public static final int poppins_semibold = 0x7f080003;

        private font() {}
    }

    public static final class id {
        public static final int BottomSheet = 0x7f090003;
        public static final int afterSize = 0x7f09004a;
        public static final int afterVideo = 0x7f09004b;
        public static final int avatar = 0x7f09005c;
        public static final int beforeSize = 0x7f09005f;
        public static final int beforeVideo = 0x7f090060;
        public static final int cancel = 0x7f09006e;
        public static final int cancel_compress = 0x7f090070;
        public static final int checkbox = 0x7f09007a;
        public static final int choose_video = 0x7f09007c;
        public static final int close_customView = 0x7f090084;
        public static final int compressNow = 0x7f090088;
        public static final int compressedRecyclerView = 0x7f090089;
        public static final int currentResolution = 0x7f090095;
        public static final int customSlider = 0x7f090099;
        public static final int custom_BottomSheet = 0x7f09009a;
        public static final int custom_compressNow = 0x7f09009b;
        public static final int custom_max = 0x7f09009c;
        public static final int custom_mb = 0x7f09009d;
        public static final int custom_min = 0x7f09009e;
        public static final int delVid = 0x7f0900a8;
        public static final int fileName = 0x7f0900d0;
        public static final int fileSize = 0x7f0900d1;
        public static final int file_convertor = 0x7f0900d2;
        public static final int imageView = 0x7f090102;
        public static final int nameET = 0x7f090154;
        public static final int navigationLay = 0x7f090155;
        public static final int nestedView = 0x7f09015d;
        public static final int noCard = 0x7f090161;
        public static final int no_file_text = 0x7f090164;
        public static final int parentLay = 0x7f090176;
        public static final int playVid = 0x7f090180;
        public static final int privacyLay = 0x7f090184;
        public static final int progressBar = 0x7f090185;
        public static final int progressBarTxt = 0x7f090186;
        public static final int progressView = 0x7f090187;
        public static final int qualityRecyclerView = 0x7f09018a;
        public static final int qualityTxt = 0x7f09018b;
        public static final int rateLay = 0x7f09018e;
        public static final int res_item_bg = 0x7f090192;
        public static final int resolutionTxt = 0x7f090193;
        public static final int result_back = 0x7f090194;
        public static final int saveToFile = 0x7f09019e;
        public static final int setting = 0x7f0901c4;
        public static final int shareLay = 0x7f0901c5;
        public static final int shareVid = 0x7f0901c6;
        public static final int videoView = 0x7f090226;
        public static final int video_item = 0x7f090227;
        public static final int yesCard = 0x7f09023a;

        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 0x7f0c001c;
        public static final int activity_quality = 0x7f0c001d;
        public static final int activity_result = 0x7f0c001e;
        public static final int activity_splash_screen = 0x7f0c001f;
        public static final int custom_sheet = 0x7f0c0021;
        public static final int file_error = 0x7f0c0032;
        public static final int navigation = 0x7f0c0066;
        public static final int quality_sheet = 0x7f0c006d;
        public static final int rename_dialog = 0x7f0c006e;
        public static final int resolution_item = 0x7f0c006f;
        public static final int saved_item = 0x7f0c0070;
        public static final int video_action = 0x7f0c0076;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_round = 0x7f0e0001;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f10001c;
        public static final int choosevideos = 0x7f100027;
        public static final int compress_video = 0x7f10003b;
        public static final int dis = 0x7f10003c;
        public static final int file_size = 0x7f100042;
        public static final int filename = 0x7f100043;
        public static final int illustration = 0x7f100046;
        public static final int quality = 0x7f1000ac;
        public static final int resolution = 0x7f1000ad;
        public static final int result = 0x7f1000ae;
        public static final int setting = 0x7f1000b3;
        public static final int video_compressor = 0x7f1000b7;

        private string() {}
    }

    public static final class style {
        public static final int Theme_VideoCompressor = 0x7f110263;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130001;
        public static final int filepaths = 0x7f130002;

        private xml() {}
    }
}
