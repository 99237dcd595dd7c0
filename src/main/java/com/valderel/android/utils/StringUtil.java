/*
 * Static helpers for format checks (email, mobile, landline and QQ numbers), for reshaping strings
 * (turning backslash-u escapes into characters, building a query string) and for rewriting a
 * TextView's link spans. The TextView path runs through setTextViewSpanns. It finds the URLSpans,
 * looks up each link's text in an HTML source through getLinkText, swaps in a MyClickSpan, and
 * keeps the subscript and colour spans. The validators are pure and share no state. Only
 * mapIntToChineseNumber reads app resources.
 */
package com.valderel.android.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.SubscriptSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.valderel.android.base.App;
import com.valderel.android.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * only check general email
     */
    public static boolean isEmail(String email) {
        if (isEmpty(email)) {
            return false;
        } else {
            return email.matches("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$");
        }
    }

    public static boolean isEmpty(String in) {
        // Besides null and "", the literal text "null" or "NULL" counts as empty, even with
        // surrounding spaces. A string of only spaces does not count, since it is never trimmed
        // before the "" check.
        return in == null || "".equals(in) || in.trim().equals("null") || in.trim().equals("NULL");
    }

    public static boolean isAbove6(String pass) {
        // Counts characters, not code points. A null password throws NullPointerException.
        return pass.length() >= 6;
    }

    public static boolean isCNMobile(String mobile) {
        // matches() needs the whole input to fit: 11 digits, starting with 1 and then 3 to 9. So
        // "13800000000" passes, while "12800000000" and any 12-digit number fail.
        String regex = "^(1[3-9])\\d{9}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    public static boolean isQQ(String mobile) {
        // At least two digits with no leading zero: "10001" passes, while "0123" and "5" fail.
        String regex = "^([1-9])\\d+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    public static boolean isCablePhone(String mobile) {
        // Digits only, at least one. Separators such as "-" or spaces make it fail.
        String regex = "^\\d+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }


    /**
     * 转化十六进制编码为字符串
     */
    public static String convert2Chinese(String utfString) {
        StringBuilder sb = new StringBuilder();
        int i = -1;
        int pos = 0;

        while ((i = utfString.indexOf("\\u", pos)) != -1) {
            sb.append(utfString.substring(pos, i));
            // i + 5 < length means the characters at i + 2 through i + 5 exist. Digits that are
            // not hex make parseInt throw NumberFormatException.
            if (i + 5 < utfString.length()) {
                pos = i + 6;
                sb.append((char) Integer.parseInt(utfString.substring(i + 2, i + 6), 16));
            } else {
                // truncated escape at the end: stop instead of looping forever
                pos = i;
                break;
            }
        }
        sb.append(utfString.substring(pos));

        return sb.toString();
    }


    public static String getLast4PhoneNumber(String contact) {
        // Drops the first seven characters, so an 11-digit number such as "13812345678" yields
        // "5678". Shorter input throws, and longer input returns more than four characters.
        return contact.substring(7);
    }

    public static String getEmailDomain(String email) {
        int index = email.indexOf("@");
        return email.substring(index);
    }

    public static String removeDot(String str) {
        // Every ".", "/" and ":" becomes "-", so "1.2/3:4" becomes "1-2-3-4".
        return str.replace(".", "-").replace("/", "-")
                .replace(":", "-");
    }

    public static String mapIntToChineseNumber(int i) {
        String[] array = App.getInstance().getResources().getStringArray(R.array.chinese_number);
        // i indexes the chinese_number string array directly, so a value outside its bounds throws
        // ArrayIndexOutOfBoundsException.
        return array[i];
    }

    public static String covertUrlParams(String url, HashMap params) {
        // Keys come in HashMap iteration order, which is not insertion order. Keys and values are
        // joined by their toString as they stand. So {a=1, b=2} can give "url?a=1&b=2" or
        // "url?b=2&a=1", and an empty map gives "url?".
        Object[] keys = params.keySet().toArray();
        String str = url + "?";
        for (int i = 0; i < keys.length; i++) {
            // The last pair leaves off the trailing "&".
            if (i == keys.length - 1) {
                str = str + keys[i] + "=" + params.get(keys[i]);
            } else {
                str = str + keys[i] + "=" + params.get(keys[i]) + "&";
            }
        }
        return str;
    }

    public static void setTextViewSpanns(TextView tv) {
        // With an empty source, no anchor matches in getLinkText, so each link title is null.
        setTextViewSpanns(tv, "");
    }


    public static void setTextViewSpanns(TextView tv, String origin) {
        // A null dataname leaves the title as getLinkText found it.
        setTextViewSpanns(tv, origin, null);
    }

    public static void setTextViewSpanns(TextView tv, String origin, String dataname) {
        CharSequence s = tv.getText();
        // Only Spannable text with at least one URLSpan is rewritten. Any other text leaves the
        // view untouched.
        if (s instanceof Spannable) {
            int end = s.length();
            Spannable sp = (Spannable) tv.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            if (urls.length == 0) {
                return;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(s);
            // Subscript and colour spans are collected before clearSpans, because clearing removes
            // every span. Any other span kinds are dropped.
            SubscriptSpan[] sub_spans = builder.getSpans(0, end, SubscriptSpan.class);
            ForegroundColorSpan[] color_spans = builder.getSpans(0, end, ForegroundColorSpan.class);
            builder.clearSpans();
            for (URLSpan uri : urls) {
                String url = uri.getURL();
                String fileTitle = getLinkText(origin, url);
                if (dataname != null) {
                    fileTitle = dataname + fileTitle;
                }
                // Each link keeps its url and range but gets a MyClickSpan that carries the title,
                // with dataname in front when one was given.
                MyClickSpan urlSpan = new MyClickSpan(url, tv.getContext(), fileTitle);
                // Positions come from sp, the original text, because the builder's own spans were
                // cleared.
                builder.setSpan(urlSpan, sp.getSpanStart(uri),
                        sp.getSpanEnd(uri), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            for (SubscriptSpan ss : sub_spans) {
                builder.setSpan(ss, sp.getSpanStart(ss),
                        sp.getSpanEnd(ss), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            for (ForegroundColorSpan fcs : color_spans) {
                builder.setSpan(fcs, sp.getSpanStart(fcs), sp.getSpanEnd(fcs), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tv.setText(builder);
            // LinkMovementMethod lets taps reach the click spans. Without it, the spans would draw
            // but not respond.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 根据链接中的连接地址获取文字
     *
     * @param src 超链接源文本
     * @param url 待获取的链接地址
     * @return 返回链接地址对应的文字
     */
    private static String getLinkText(String src, String url) {
        // Pattern.quote makes the url match literally, and the lazy groups take the first anchor
        // that contains it. Group 1 is that anchor's inner text. Since . does not match line
        // breaks by default, an anchor split across lines is not found, and null comes back.
        String reg = "<a.*?" + Pattern.quote(url) + ".*?" + ">(.*?)" + "</a>";
        Pattern p = Pattern.compile(reg);
        Matcher mathcer = p.matcher(src);
        if (mathcer.find()) {
            return mathcer.group(1);
        }
        return null;
    }


    private static String removeUrl(String src, String url) {
        String reg = "<a href=" + url + ">";
        String res;
        String match = findAnchorTag(src, reg);
        if (match != null) {
            res = src.replaceAll(match, "");
        } else {
            reg = "<a href=[\"|']" + url + "[\"|']\\w+>";
            match = findAnchorTag(src, reg);
            if (match != null) {
                res = src.replaceAll(match, "");
            } else {
                res = "";
            }
        }
        return res;
    }


    private static String findAnchorTag(String src, String reg) {
        Pattern p = Pattern.compile(reg);
        Matcher mathcer = p.matcher(src);
        if (mathcer.find()) {
            String match = mathcer.group();
            if (match.contains("<img")) {
                match = match.replaceAll("<img.*/>", "");
            }
            match = match.replaceAll("</a>", "");
            return match;
        }
        return null;
    }


}
