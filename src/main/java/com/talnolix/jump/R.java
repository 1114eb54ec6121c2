package com.talnolix.jump;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static int auth_follow_cb_chd=0x7f020000;
        public static int auth_follow_cb_unc=0x7f020001;
        public static int auth_title_back=0x7f020002;
        public static int btn_back_nor=0x7f020003;
        public static int btn_cancel_back=0x7f020004;
        public static int edittext_back=0x7f020005;
        public static int gray_point=0x7f020006;
        public static int ic_launcher=0x7f020007;
        public static int img_cancel=0x7f020008;
        public static int logo_douban=0x7f020009;
        public static int logo_dropbox=0x7f02000a;
        public static int logo_email=0x7f02000b;
        public static int logo_evernote=0x7f02000c;
        public static int logo_facebook=0x7f02000d;
        public static int logo_flickr=0x7f02000e;
        public static int logo_foursquare=0x7f02000f;
        public static int logo_googleplus=0x7f020010;
        public static int logo_instagram=0x7f020011;
        public static int logo_kaixin=0x7f020012;
        public static int logo_linkedin=0x7f020013;
        public static int logo_neteasemicroblog=0x7f020014;
        public static int logo_pinterest=0x7f020015;
        public static int logo_qq=0x7f020016;
        public static int logo_qzone=0x7f020017;
        public static int logo_renren=0x7f020018;
        public static int logo_shortmessage=0x7f020019;
        public static int logo_sinaweibo=0x7f02001a;
        public static int logo_sohumicroblog=0x7f02001b;
        public static int logo_sohusuishenkan=0x7f02001c;
        public static int logo_tencentweibo=0x7f02001d;
        public static int logo_tumblr=0x7f02001e;
        public static int logo_twitter=0x7f02001f;
        public static int logo_vkontakte=0x7f020020;
        public static int logo_wechat=0x7f020021;
        public static int logo_wechatmoments=0x7f020022;
        public static int logo_youdao=0x7f020023;
        public static int pin=0x7f020024;
        public static int share_tb_back=0x7f020025;
        public static int share_vp_back=0x7f020026;
        public static int ssdk_auth_title_back=0x7f020027;
        public static int ssdk_back_arr=0x7f020028;
        public static int ssdk_logo=0x7f020029;
        public static int ssdk_title_div=0x7f02002a;
        public static int title_back=0x7f02002b;
        public static int title_shadow=0x7f02002c;
        public static int white_point=0x7f02002d;
    }
    public static final class id {
        public static int menu_settings=0x7f070000;
    }
    public static final class layout {
        public static int activity_main=0x7f030000;
    }
    public static final class menu {
        public static int activity_main=0x7f060000;
    }
    public static final class string {
        public static int app_name=0x7f04002e;
        public static int cancel=0x7f040000;
        public static int douban=0x7f040021;
        public static int dropbox=0x7f04002b;
        public static int email=0x7f04001c;
        public static int evernote=0x7f040023;
        public static int facebook=0x7f040018;
        public static int finish=0x7f040001;
        public static int flickr=0x7f040029;
        public static int foursquare=0x7f040026;
        public static int google_plus_client_inavailable=0x7f04000f;
        public static int googleplus=0x7f040025;
        public static int hello_world=0x7f04002f;
        public static int instagram=0x7f04002d;
        public static int instagram_client_inavailable=0x7f040012;
        public static int kaixin=0x7f04001b;
        public static int linkedin=0x7f040024;
        public static int list_friends=0x7f040009;
        public static int menu_settings=0x7f040030;
        public static int multi_share=0x7f040005;
        public static int neteasemicroblog=0x7f040020;
        public static int pinterest=0x7f040028;
        public static int pinterest_client_inavailable=0x7f040011;
        public static int qq=0x7f040027;
        public static int qq_client_inavailable=0x7f040010;
        public static int qzone=0x7f040015;
        public static int renren=0x7f04001a;
        public static int select_one_plat_at_least=0x7f040008;
        public static int share=0x7f040004;
        public static int share_canceled=0x7f040007;
        public static int share_completed=0x7f040006;
        public static int share_failed=0x7f04000a;
        public static int share_to=0x7f040003;
        public static int sharing=0x7f040002;
        public static int shortmessage=0x7f04001d;
        public static int sinaweibo=0x7f040013;
        public static int sohumicroblog=0x7f04001e;
        public static int sohusuishenkan=0x7f04001f;
        public static int tencentweibo=0x7f040014;
        public static int tumblr=0x7f04002a;
        public static int twitter=0x7f040019;
        public static int vkontakte=0x7f04002c;
        public static int website=0x7f04000c;
        public static int wechat=0x7f040016;
        public static int wechat_client_inavailable=0x7f04000e;
        public static int wechatmoments=0x7f040017;
        public static int weibo_oauth_regiseter=0x7f04000b;
        public static int weibo_upload_content=0x7f04000d;
        public static int youdao=0x7f040022;
    }
    public static final class style {
        public static int AppBaseTheme=0x7f050000;
        public static int AppTheme=0x7f050001;
    }
}
