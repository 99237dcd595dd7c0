/*
 * Binds InstructionPathModel entries to BaseQuickAdapter rows, each showing a URL-decoded file
 * name and a delete icon. A status value set from outside decides whether the delete icon is
 * visible, and taps on it go through the adapter's child-click mechanism.
 */
package com.valderel.android.ui.collect_instruction.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valderel.android.R;
import com.valderel.android.modle.InstructionPathModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class ChooseFileAdpter extends BaseQuickAdapter<InstructionPathModel, BaseViewHolder> {
    /**
     * The default -1 and the value 2 keep the delete icon visible; any other value hides it on
     * rows bound after the change.
     */
    private int status = -1;

    public ChooseFileAdpter(int layoutResId) {
        super(layoutResId);
    }

    public ChooseFileAdpter(int layoutResId, List<InstructionPathModel> data) {
        super(layoutResId, data);
    }

    public ChooseFileAdpter(List<InstructionPathModel> data) {
        super(data);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, InstructionPathModel item) {
        TextView viewById = helper.getView(R.id.title);
        ImageView delete = helper.getView(R.id.delete);
        try {
            // File names are held percent-encoded, so "a%20b.pdf" shows as "a b.pdf"; if decoding
            // throws, setText is skipped and the recycled view keeps its old title.
            viewById.setText(URLDecoder.decode(item.getFileName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Sends delete taps to an OnItemChildClickListener set on the adapter.
        helper.addOnClickListener(R.id.delete);
        if (status != -1 && status != 2) {
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
        }

    }
}
