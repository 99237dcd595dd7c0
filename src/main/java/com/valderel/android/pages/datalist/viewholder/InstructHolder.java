/*
 * Binds a document-style row: title and summary come from the tuple returned by bean.getResult,
 * and an icon shows the file type that MiMeType.getType reports for me_down. The three views are
 * looked up once in the constructor and reused on every bind. The icon is hidden when me_down is
 * blank or when its type has no matching icon.
 */
package com.valderel.android.pages.datalist.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.DataBase;
import com.valderel.android.utils.MiMeType;
import com.valderel.android.utils.TupleTwo;

public class InstructHolder extends BasicHolder {

    TextView titleTv;
    TextView summaryTv;
    ImageView typeView;

    Integer[] icons = new Integer[]{
            R.drawable.ic_list_pdf,
            R.drawable.ic_list_word,
            R.drawable.ic_list_jpg,
            R.drawable.ic_list_excel,
            R.drawable.ic_list_html,
            R.drawable.ic_list_ppt};

    public InstructHolder(View itemView) {
        super(itemView);
        titleTv = (TextView) itemView.findViewById(R.id.title);
        summaryTv = (TextView) itemView.findViewById(R.id.summary);
        typeView = (ImageView) itemView.findViewById(R.id.type);
    }

    @Override
    public void setValues(DBListBean bean, DataBase databaseType) {
        TupleTwo<String, String> result = bean.getResult(databaseType);
        titleTv.setText(result.getTupleOne());
        summaryTv.setText(result.getTupleTwo());

        // This is the same blank test as BasicHolder.isNull: null, empty or a single space hides
        // the icon.
        if (bean.me_down == null || bean.me_down.isEmpty() || bean.me_down.equals(" ")) {
            typeView.setVisibility(View.INVISIBLE);
            return;
        } else {
            // Visibility is reset here because a recycled holder may have been hidden by an
            // earlier bind.
            typeView.setVisibility(View.VISIBLE);
            String type = MiMeType.getType(bean.me_down);

            int res = -1;
            // Extensions map to icons in groups, e.g. "doc" and "docx" both give the Word icon;
            // any other type leaves res at -1.
            switch (type) {
                case "pdf":
                    res = R.drawable.ic_list_pdf;
                    break;
                case "doc":
                case "docx":
                    res = R.drawable.ic_list_word;
                    break;
                case "jpg":
                case "jpeg":
                case "png":
                    res = R.drawable.ic_list_jpg;
                    break;
                case "html":
                case "htm":
                    res = R.drawable.ic_list_html;
                    break;
                case "xls":
                case "xlsx":
                    res = R.drawable.ic_list_excel;
                    break;
                case "ppt":
                case "pptx":
                    res = R.drawable.ic_list_ppt;
                    break;
            }
            // -1 means no icon matched, so the view is hidden rather than left showing the image
            // from the last bind.
            if (res == -1) {
                typeView.setVisibility(View.INVISIBLE);
            } else {
                typeView.setImageResource(res);
            }
        }
    }
}
