/*
 * Binds one review item to its row: me_name, me_qiyemingcheng and me_banlizhuangtai go into the
 * category, keyword and subscribe_type text views.
 */
package com.valderel.android.pages.subscribe.registerreview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.bean.RegisterReview;

class ReviewViewHolder extends RecyclerView.ViewHolder {

    private TextView keywordTv;
    private TextView categoryTv;
    private TextView subscribeMethodTv;

    public ReviewViewHolder(View itemView) {
        super(itemView);
        categoryTv = (TextView) itemView.findViewById(R.id.category);
        keywordTv = (TextView) itemView.findViewById(R.id.keyword);
        subscribeMethodTv = (TextView) itemView.findViewById(R.id.subscribe_type);
        ImageButton deleteBtn = (ImageButton) itemView.findViewById(R.id.delete);
        // SubscribeAdapter uses this row layout for rows with a working delete button; nothing is
        // deleted here, so the button is hidden with INVISIBLE, which keeps its space.
        deleteBtn.setVisibility(View.INVISIBLE);
    }

    public void setItem(RegisterReview.ReviewBean reviewBean) {
        categoryTv.setText(reviewBean.me_name);
        keywordTv.setText(reviewBean.me_qiyemingcheng);
        subscribeMethodTv.setText(reviewBean.me_banlizhuangtai);
    }
}
