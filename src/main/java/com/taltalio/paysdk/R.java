package com.taltalio.paysdk;

public final class R {
    private R() {}
    
    public static final class attr {
        public static final int indicatorColor = 2130968883;
        public static final int indicatorName = 2130968884;
        public static final int maxHeight = 2130969009;
        public static final int maxWidth = 2130969011;
        public static final int minHeight = 2130969015;
        public static final int minWidth = 2130969016;
        
        private attr() {}
    }
    
    public static final class drawable {
        public static final int ic_launcher_background = 2131230909;
        public static final int onepay_ic_color_dialog_bg = 2131230945;
        public static final int onepay_icon_back = 2131230946;
        public static final int onepay_icon_bank_card = 2131230947;
        public static final int onepay_icon_check = 2131230948;
        public static final int onepay_icon_code = 2131230949;
        public static final int onepay_icon_phone = 2131230950;
        public static final int onepay_icon_success = 2131230951;
        public static final int onepay_sdk_ylz = 2131230952;
        public static final int onepay_shape_bg_white_radius_8 = 2131230953;
        public static final int onepay_shape_btn_enable = 2131230954;
        public static final int onepay_shape_btn_enable_red = 2131230955;
        public static final int onepay_shape_btn_unenable = 2131230956;
        public static final int onepay_shape_btn_unenable_red = 2131230957;
        public static final int onepay_submit_btn_bg = 2131230958;
        public static final int onepay_submit_btn_bg_red = 2131230959;
        public static final int onepay_toast_bg_blue = 2131230960;
        public static final int onepay_toast_bg_red = 2131230961;
        
        private drawable() {}
    }
    
    public static final class color {
        public static final int colorAccent = 2131099713;
        public static final int colorPrimary = 2131099714;
        public static final int colorPrimaryDark = 2131099715;
        public static final int color_387dfb = 2131099716;
        public static final int color_97d94d = 2131099717;
        public static final int color_fca73d = 2131099718;
        public static final int onepay_submit_btn_text_color = 2131099816;
        public static final int onepay_submit_btn_text_color_red = 2131099817;
        public static final int onepay_text_color_enable = 2131099818;
        public static final int onepay_text_color_unable = 2131099819;
        public static final int onepay_theme = 2131099820;
        public static final int onepay_theme_red = 2131099821;
        public static final int onepay_transparent = 2131099822;
        public static final int onepay_white = 2131099823;
        
        private color() {}
    }
    
    public static final class array {
        public static final int indicatorColorArr = 2130903041;
        
        private array() {}
    }
    
    public static final class layout {
        public static final int onepay_activity_cashier = 2131493030;
        public static final int onepay_activity_success = 2131493031;
        public static final int onepay_dialog_wait = 2131493032;
        
        private layout() {}
    }
    
    public static final class style {
        public static final int AVLoadingIndicatorView = 2131755008;
        
        private style() {}
    }
    
    public static final class styleable {
        public static final int AVLoadingIndicatorView_indicatorColor = 0;
        public static final int AVLoadingIndicatorView_indicatorName = 1;
        public static final int AVLoadingIndicatorView_maxHeight = 2;
        public static final int AVLoadingIndicatorView_maxWidth = 3;
        public static final int AVLoadingIndicatorView_minHeight = 4;
        public static final int AVLoadingIndicatorView_minWidth = 5;
        public static final int[] AVLoadingIndicatorView = {
                2130968883, 2130968884, 2130969009, 2130969011, 2130969015,
                2130969016
        };
        
        private styleable() {}
    }
    
    public static final class id {
        public static final int btn_submit = 2131296377;
        public static final int iv_back = 2131296578;
        public static final int ll_channel = 2131296643;
        public static final int tv_amount = 2131296982;
        public static final int tv_count = 2131297018;
        public static final int tv_method = 2131297102;
        public static final int tv_name = 2131297116;
        public static final int tv_time = 2131297217;
        public static final int tv_title = 2131297221;
        
        private id() {}
    }
}
