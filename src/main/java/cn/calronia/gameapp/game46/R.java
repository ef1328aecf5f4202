package cn.calronia.gameapp.game46;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int common=0x7f050000;
        public static final int mmsms=0x7f050001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int sogou_game_sdk_list_item_loadmore_height=0x7f060002;
        public static final int sogou_game_sdk_list_item_margin=0x7f060003;
    }
    public static final class drawable {
        public static final int back_button=0x7f020000;
        public static final int back_view=0x7f020001;
        public static final int common_drawable=0x7f020002;
        public static final int default_splash=0x7f020003;
        public static final int demo_splash_logo=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int ul_splashdefault_bg=0x7f020006;
        public static final int ul_splashdefault_bg1=0x7f020007;
        public static final int webview_back=0x7f020008;
    }
    public static final class id {
        public static final int logo=0x7f080000;
        public static final int ul_splash_layout_land=0x7f080001;
        public static final int ul_splash_layout_port=0x7f080002;
    }
    public static final class layout {
        public static final int logo=0x7f030000;
        public static final int ul_splash_layout_land=0x7f030001;
        public static final int ul_splash_layout_port=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
    }
    public static final class xml {
        public static final int file_path=0x7f040000;
        public static final int xiaomi_file_paths=0x7f040001;
    }
}
