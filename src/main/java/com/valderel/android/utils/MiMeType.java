/*
 * Derives a short file-type tag from the ending of a URL and returns an empty string when the
 * ending is not one of the listed document, image or web types.
 */
package com.valderel.android.utils;

public class MiMeType {

    public static String getType(String mUrl) {
        // Lowercasing first makes every check case-insensitive, so a URL ending in .PDF yields
        // pdf.
        String url = mUrl.toLowerCase();
        // The no-match result is an empty string, not null.
        String extType = "";
        if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
            extType = "pdf";
        } else if (url.endsWith(".doc") || url.endsWith(".DOC")) {
            extType = "doc";
        } else if (url.endsWith(".docx") || url.endsWith(".DOCX")) {
            extType = "docx";
        } else if (url.endsWith(".xls") || url.endsWith(".XLS")) {
            extType = "xls";
        } else if (url.endsWith(".xlsx") || url.endsWith(".XLSX")) {
            extType = "xlsx";
        } else if (url.endsWith(".ppt") || url.endsWith(".PPT")) {
            extType = "ppt";
        } else if (url.endsWith(".pptx") || url.endsWith(".PPTX")) {
            extType = "pptx";
        } else if (url.endsWith(".jpg") || url.endsWith(".jpeg")) {
            extType = "jpg";
        } else if (url.endsWith(".html") || url.endsWith(".htm")) {
            extType = "html";
        } else if (url.endsWith(".png")) {
            extType = "png";
        }
        return extType;
    }


}
