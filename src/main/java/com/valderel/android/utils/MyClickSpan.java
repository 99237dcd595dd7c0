/*
 * A link span that sends a tap to a screen chosen from the form of its URL. A valderel link
 * containing @ opens a data list keyed by the text after @, and the user-policy tag opens the
 * policy page. An http link opens a document preview, an image viewer or a web view depending on
 * its file ending, and any other URL shows a toast. The link text, when given, becomes the title
 * of the preview.
 */
package com.valderel.android.utils;

import android.content.Context;
import android.content.Intent;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

import com.valderel.android.activity.DocumentPreviewActivity;
import com.valderel.android.activity.ImageExploreActivity;
import com.valderel.android.activity.WebviewActivity;
import com.valderel.android.bean.SearchIntentBean;
import com.valderel.android.bean.User;
import com.valderel.android.pages.datalist.DataListActivity;
import com.valderel.android.pages.userpolicy.UserPolicyActivity;
import com.valderel.android.pop.VIPAlertDialog;
import com.valderel.android.shortcut.ShortCut;

import java.util.HashMap;

public class MyClickSpan extends URLSpan {
    public final static String TAG_USER_POLICY = "user_policy";

    private String mUrl;
    private Context mContext;
    private String linkText;

    public MyClickSpan(String url, Context context, String linkText) {
        super(url);
        this.mUrl = url;
        this.mContext = context;
        this.linkText = linkText;
    }

    @Override
    public void onClick(View widget) {
        if (mUrl.startsWith("valderel") && mUrl.contains("@")) {
            String inn = mUrl.split("@", -1)[1];
            openDBList(inn, widget);
        } else if (mUrl.equals(TAG_USER_POLICY)) {
            UserPolicyActivity.start(mContext);
        } else {
            // Also matches https, because only the http prefix is tested.
            if (mUrl.startsWith("http")) {
                String ext = getDocumentExt(mUrl);

                if (ext != null) {

                    // Keeps only the text before the first <br/> as the title. The field itself is
                    // reassigned, so later clicks reuse the trimmed text.
                    if (linkText != null && linkText.contains("<br/>")) {
                        int br = linkText.indexOf("<br/>");
                        linkText = linkText.substring(0, br);
                    }

                    // A null link text falls back to a fixed default title.
                    DocumentPreviewActivity.start(mContext, mUrl, ext, linkText == null ? "超说明书用药参考文献" : linkText);
                } else if (getImageExt(mUrl) != null) {
                    ImageExploreActivity.start(mContext, mUrl);
                } else
                    WebviewActivity.start(mContext, mUrl);
            } else {
                Toast.makeText(mContext, "该链接已损坏", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Tests the ending of mUrl and returns null for any non-office ending, which moves the click
     * on to the image or web branch.
     */
    private String getDocumentExt(String ext) {
        String e = null;

        if (mUrl.endsWith(".pdf") || mUrl.endsWith(".PDF")) {
            e = "pdf";
        } else if (mUrl.endsWith(".doc") || mUrl.endsWith(".DOC")) {
            e = "doc";
        } else if (mUrl.endsWith(".docx") || mUrl.endsWith(".DOCX")) {
            e = "docx";
        } else if (mUrl.endsWith(".xls") || mUrl.endsWith(".XLS")) {
            e = "xls";
        } else if (mUrl.endsWith(".xlsx") || mUrl.endsWith(".XLSX")) {
            e = "xlsx";
        } else if (mUrl.endsWith(".ppt") || mUrl.endsWith(".PPT")) {
            e = "ppt";
        } else if (mUrl.endsWith(".pptx") || mUrl.endsWith(".PPTX")) {
            e = "pptx";
        }

        return e;
    }

    /**
     * The tag is jpg for png, jpg and jpeg alike; the caller only checks whether it is null.
     */
    private String getImageExt(String ext) {
        String e = null;

        if (mUrl.endsWith(".png") || mUrl.endsWith(".jpg") || mUrl.endsWith(".jpeg")) {
            e = "jpg";
        }
        return e;
    }

    /**
     * Users without VIP get the VIP dialog instead of the list. VIP users get DataListActivity
     * started with a fixed shortcut, and the inn string is sent as the zfm parameter.
     */
    private void openDBList(String inn, View widget) {
        if (!User.currentUser().isVip()) {
            // The dialog uses the clicked view's context, while the list is started from the
            // span's stored context.
            VIPAlertDialog vipAlertDialog = new VIPAlertDialog(widget.getContext());
            vipAlertDialog.show();
        } else {
            Intent i = new Intent(mContext, DataListActivity.class);
            ShortCut shortCut = new ShortCut();
            shortCut.setName("马丁代尔");
            shortCut.setUrl("http://db.drugdata.example/api/index.php/Home/index/martindale_list");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("zfm", inn);
            SearchIntentBean intent = new SearchIntentBean();
            intent.setShortCut(shortCut);
            intent.setParams(params);
            i.putExtra("intent", intent);
            mContext.startActivity(i);
        }
    }
}
