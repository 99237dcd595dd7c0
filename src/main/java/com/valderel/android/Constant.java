/*
 * Shared constants: preference keys, intent extra names, login scope settings, integer message and
 * mode codes, and fixed directory paths on shared external storage.
 */
package com.valderel.android;

import android.os.Environment;

public class Constant {
    public static final String PREF_WIFI_PIC = "pref_wifi";
    public static final String PREF_TEXT_SIZE_KEY = "NEWS_TEXT_SIZE";
    public static final String PREF_BUILT_IN_PDF = "BUILT_IN_PDF";
    public static final String PREF_DB_TEXT_SIZE_KEY = "DB_DETAIL_TEXT_SIZE";
    public static final String PREF_DOWNLOAD_IN_MOBILE = "DOWNLOAD_IN_MOBILE";
    /**
     * Stored values are looked up by this string, not by the constant name, so changing the string
     * would strand values saved under the old key.
     */
    public static final String PREF_DEFAULT_PATH = "DEFALUT_ROOT_PATH";

    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String REDIRECT_URL = "http://www.sina.com";
    /**
     * The scope is one comma-separated string with no spaces, built by joining the three literals.
     */
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog,invitation_write";

    /**
     * Resolved once, when the class initializes, from the shared external storage root. Example: a
     * root of "/storage/emulated/0" gives "/storage/emulated/0/valderel/cache/". This differs from
     * Config, which uses app cache dirs.
     */
    public static final String EXTERNAL_DIR = Environment
            .getExternalStorageDirectory().getPath() + "/valderel/";
    /**
     * EXTERNAL_DIR already ends in a slash, so each subdirectory path is a plain concatenation and
     * also ends in a slash.
     */
    public static final String CACHE_DIR = EXTERNAL_DIR + "cache/";
    public static final String DOWNLOAD_DIR = EXTERNAL_DIR + "download/";
    public static final String OFFLINEDB_DIR = EXTERNAL_DIR + "db/";
    public static final String MODIFY_FLAG = "MODIFY_EMAIL_AND_PHONE";

    public static final String NEWS_TYPE_INTENT_FLAG = "NEWS_TYPE";
    public static final String NEWS_ID_INTENT_FLAG = "NEWS_ID";
    public static final String NEWS_SUMMARY_INTENT_FLAG = "NEWS_SUMMARY";

    /**
     * The codes 1001 through 1007 are all distinct, so any of them can share a switch or a message
     * field without clashing.
     */
    public static final int MSG_EXIT = 1001;
    public static final int TYPE_MODIFY_PHONE = 1002;
    public static final int TYPE_MODIFY_EMAIL = 1003;
    public static final int SHORTCUT_MODE_DELETE = 1004;
    public static final int SHORTCUT_MODE_NORMAL = 1005;

    public static final int NEWS_LIST_INTENT_TYPE_LIST = 1006;
    public static final int NEWS_LIST_INTENT_TYPE_PAGER = 1007;
}
