/*
 * Shows review items in a RecyclerView, one inflated item_subscribed_list row each, with
 * ReviewViewHolder doing the binding. It keeps the caller's list reference, so the fragment's
 * clear and addAll show up here once it notifies the adapter.
 */
package com.valderel.android.pages.subscribe.registerreview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderel.android.R;
import com.valderel.android.bean.RegisterReview;

import java.util.ArrayList;

public class RegisterReviewAdapter extends RecyclerView.Adapter<ReviewViewHolder> {

    private ArrayList<RegisterReview.ReviewBean> mLists;

    public RegisterReviewAdapter(ArrayList<RegisterReview.ReviewBean> list) {
        mLists = list;
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subscribed_list, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        // position indexes the shared list directly, so the list must not change without a notify.
        holder.setItem(mLists.get(position));
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }
}
