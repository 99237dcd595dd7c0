package com.umeng.message.push;

public final class R
{
    private R()
    {
    }

    public static final class color
    {
        public static final int upush_notification_content_color = 2131100117;
        public static final int upush_notification_title_color = 2131100118;

        private color()
        {
        }
    }

    public static final class id
    {

        public static final int upush_notification_app_name = 2131298141;
        public static final int upush_notification_banner = 2131298142;
        public static final int upush_notification_content = 2131298143;
        public static final int upush_notification_content_layout = 2131298144;
        public static final int upush_notification_date = 2131298145;
        public static final int upush_notification_large_iv = 2131298146;
        public static final int upush_notification_shade_iv = 2131298147;
        public static final int upush_notification_small_icon = 2131298148;
        public static final int upush_notification_title = 2131298149;
        public static final int upush_notification_top_layout = 2131298150;

        private id()
        {
        }
    }

    public static final class layout
    {

        public static final int upush_notification_banner_layout = 2131493489;
        public static final int upush_notification_shade_layout = 2131493490;

        private layout()
        {
        }
    }

    public static final class string
    {

        public static final int app_name = 2131755044;

        private string()
        {
        }
    }

}
