/*
 * Holds one document row as a bare TextView. The row shows either an empty-list message, or a
 * title with a file-type icon on its left, and its activated state reflects whether it is
 * selected.
 */
package com.valderel.android.pages.documentlist;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valderel.android.R;

class DViewHolder extends RecyclerView.ViewHolder {

    private TextView textView;
    private int viewType;

    /**
     * viewType is the adapter's type code; 1002 marks the empty placeholder row.
     */
    public DViewHolder(TextView v, int viewType) {
        super(v);
        textView = v;
        this.viewType = viewType;
    }

    public void setViewActivce(boolean b) {
        textView.setActivated(b);
    }

    public void setItem(String ext, String title, String emptyMessage) {
        if (emptyMessage != null) {
            textView.setText(emptyMessage);
        } else {
            textView.setText(title);
            if (viewType != 1002) { //is data
                int res = R.drawable.icon_pdf_file;
                // The checks are substring matches taken in order, so "docx" matches "doc", and an
                // extension that matches nothing keeps the PDF icon.
                if (ext.contains("pdf")) {
                    res = R.drawable.icon_pdf_file;
                } else if (ext.contains("doc")) {
                    res = R.drawable.icon_word_file;
                } else if (ext.contains("xls")) {
                    res = R.drawable.icon_excel_file;
                } else if (ext.contains("ppt")) {
                    res = R.drawable.icon_ppt_file;
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
            }
        }
    }

}
