package com.umeng.socialize.core;

public final class R
{
    private R()
    {
    }

    public static final class drawable
    {
        public static final int umeng_socialize_back_icon = 2131231876;
        public static final int umeng_socialize_btn_bg = 2131231877;
        public static final int umeng_socialize_copy = 2131231878;
        public static final int umeng_socialize_copyurl = 2131231879;
        public static final int umeng_socialize_delete = 2131231880;
        public static final int umeng_socialize_edit_bg = 2131231881;
        public static final int umeng_socialize_menu_default = 2131231883;
        public static final int umeng_socialize_more = 2131231884;
        public static final int umeng_socialize_share_music = 2131231887;
        public static final int umeng_socialize_share_video = 2131231888;
        public static final int umeng_socialize_share_web = 2131231889;

        private drawable()
        {
        }
    }

    public static final class id
    {
        public static final int progress_bar_parent = 2131297116;
        public static final int root = 2131297262;
        public static final int socialize_image_view = 2131297352;
        public static final int socialize_text_view = 2131297353;
        public static final int umeng_back = 2131298119;
        public static final int umeng_del = 2131298120;
        public static final int umeng_image_edge = 2131298121;
        public static final int umeng_share_btn = 2131298122;
        public static final int umeng_share_icon = 2131298123;
        public static final int umeng_socialize_follow = 2131298124;
        public static final int umeng_socialize_follow_check = 2131298125;
        public static final int umeng_socialize_share_bottom_area = 2131298126;
        public static final int umeng_socialize_share_edittext = 2131298127;
        public static final int umeng_socialize_share_titlebar = 2131298128;
        public static final int umeng_socialize_share_word_num = 2131298129;
        public static final int umeng_socialize_titlebar = 2131298130;
        public static final int umeng_title = 2131298131;
        public static final int umeng_web_title = 2131298132;
        public static final int webView = 2131298230;

        private id()
        {
        }
    }

    public static final class layout
    {
        public static final int socialize_share_menu_item = 2131493375;
        public static final int umeng_socialize_oauth_dialog = 2131493486;
        public static final int umeng_socialize_share = 2131493487;

        private layout()
        {
        }
    }

    public static final class string
    {
        public static final int umeng_socialize_sharetodouban = 2131755519;
        public static final int umeng_socialize_sharetolinkin = 2131755520;
        public static final int umeng_socialize_sharetorenren = 2131755521;
        public static final int umeng_socialize_sharetosina = 2131755522;
        public static final int umeng_socialize_sharetotencent = 2131755523;
        public static final int umeng_socialize_sharetotwitter = 2131755524;

        private string()
        {
        }
    }

    public static final class style
    {
        public static final int Theme_UMDefault = 2131820972;
        public static final int umeng_socialize_popup_dialog = 2131821177;

        private style()
        {
        }
    }

}
