/*
 * Builds small HTML fragments for labelled text, links and chemical-style formulas, each returning
 * an empty string when its content counts as null under isNull. Section titles in wrapString and
 * wrapFormulation are colored and set in 【】 brackets, with content indented by non-breaking spaces
 * and ending in a line break.
 */
package com.valderel.android.utils;

public class DataUtils {


    private static String bluecolor = "#4489ca";
    private static String grayColor = "#AAAAAA";
    private static String blackColor = "black";

    /**
     * True for null, empty or whitespace-only text, a single full-width space, and any text
     * containing the lowercase word null, so a value like nullable also counts as empty.
     */
    public static boolean isNull(String str) {
        return str == null
                || str.equals("")
                || str.equals("　") //此为中文全角空格 U+3000
                || str.equals("null")
                || str.equals("NULL")
                || str.contains("null")
                || str.trim().isEmpty();
    }

    public static String wrapUrl(String stitle, String title, String url) {
        String result = "";
        if (isNull(url)) {
            return result;
        }
        // A null or blank title falls back to 点击查看, and the link is then wrapped as content under
        // stitle.
        String replyUrl = "<a href=" + url + ">" +
                (title == null || isNull(title) ? "点击查看" : title)
                + "</a>";
        result = wrapString(stitle, replyUrl);
        return result;
    }

    public static String wrapTitle(String stitle, String content) {
        String result = "";
        if (isNull(content)) return result;
        result = stitle + ":"
                + "<font color=" + grayColor + ">"
                + content + "</font><br/>";
        return result;
    }

    public static String wrapString(String stitle, String content, String color) {
        String result = "";
        if (content == null || isNull(content) || content == null) return result;
        if (!isNull(stitle)) {
            // For example stitle A and content x give the blue 【A】 header, a line break, two
            // non-breaking spaces, x and a closing br tag.
            result = "<font color=" + color + ">【" + stitle + "】</font><br/>&nbsp;&nbsp;" + content + "<br/>";
        } else {
            result = "&nbsp;&nbsp;" + content + "<br/>";
        }
        return result;
    }

    public static String wrapString(String stitle, String content) {
        return wrapString(stitle, content, bluecolor);
    }

    public static String wrapTitle(String stitle, String content, String color) {
        String result = "";
        if (isNull(content)) return result;
        result = stitle + ":"
                + "<font color=" + color + ">"
                + content + "</font><br/>";
        return result;
    }

    public static String wrapFormulation(String name, String formulation) {
        String result = "";
        if (isNull(formulation)) return result;

        char[] chars = formulation.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];
            // Every digit becomes a subscript, so H2O turns into H<sub>2</sub>O; multi-digit
            // counts are split per digit, as 12 becomes two sub tags.
            if (Character.isDigit(aChar)) {
                sb.append("<sub>" + aChar + "</sub>");
            } else {
                sb.append(aChar);
            }
        }
        result = "<font color=" + bluecolor + ">【" + name + "】</font>" + "<br/>" + "&nbsp;" + sb.toString() + "<br/>";
        return result;
    }

}
