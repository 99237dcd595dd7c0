package com.valderel.android.util;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers: url query building, form checks and the code-to-text mapping of the database
 * configs.
 */
public class StringUtils {

    /**
     * "k1=v1&k2=v2" in the map's order, values as given (callers encode them where needed).
     */
    public static String buildMap(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(e.getKey()).append("=").append(e.getValue() == null ? "" : e.getValue());
        }
        return sb.toString();
    }

    /**
     * Request parameters as text; null values become "".
     */
    public static Map<String, String> transform(Map<String, ?> map) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, ?> e : map.entrySet()) {
            out.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        return out;
    }

    /**
     * Url-decodes text the app sent url-encoded (comments); text that is not valid stays as is and
     * null gives "".
     */
    public static String decode(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Maps a code through a config like "1:是,2:否" (pairs split by , or ; and by : or =); "" when
     * the code is not listed.
     */
    public static String strSplit(String dataContent, String value) {
        if (dataContent == null || value == null) {
            return "";
        }
        for (String pair : dataContent.split("[,;，；]")) {
            String[] kv = pair.split("[:：=]", 2);
            if (kv.length == 2 && kv[0].trim().equals(value.trim())) {
                return kv[1].trim();
            }
        }
        return "";
    }

    /**
     * Letters and digits only, with at least one letter and one digit.
     */
    public static boolean isLetterOrDigit(String str) {
        return str != null && str.matches("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\d]+$");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$");
    }

    /**
     * Also accepts "+" and "." in the local part, e.g. "a.b+c@x.com.cn".
     */
    public static boolean isEmail02(String email) {
        return email != null && email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    }

    /**
     * First mobile number (11 digits starting 13-19) in the text, or "".
     */
    public static String getPhoneNum(String text) {
        return find("(?<!\\d)1[3-9]\\d{9}(?!\\d)", text);
    }

    /**
     * First fixed-line or service number in the text ("010-12345678", "0755 1234567",
     * "400-123-4567"), or "".
     */
    public static String getPhoneNum2(String text) {
        return find("(?<!\\d)(0\\d{2,3}[- ]?\\d{7,8}|[48]00[- ]?\\d{3}[- ]?\\d{4})(?!\\d)", text);
    }

    /**
     * The ','-separated list without every entry equal to entry, the rest kept as they were:
     * ",a,b,ab" without "b" gives ",a,ab". It is how a cancelled favourite leaves "hrefs".
     */
    public static String removeEntry(String list, String entry) {
        StringBuilder kept = new StringBuilder();
        boolean first = true;
        for (String s : list.split(",", -1)) {
            if (!s.equals(entry)) {
                if (!first) {
                    kept.append(",");
                }
                kept.append(s);
                first = false;
            }
        }
        return kept.toString();
    }

    /**
     * Whether the ','-separated list holds an entry equal to entry: ",a,ab" holds "ab" but not
     * "b". It is how a screen tells whether "hrefs" marks it as a favourite.
     */
    public static boolean hasEntry(String list, String entry) {
        return ("," + list + ",").indexOf("," + entry + ",") >= 0;
    }

    private static String find(String regex, String text) {
        if (text == null) {
            return "";
        }
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group() : "";
    }
}
