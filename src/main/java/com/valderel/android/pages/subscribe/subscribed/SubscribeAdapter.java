/*
 * Shows SubscribeItem rows and lets each row delete its own item through the Presenter. The
 * adapter shares the fragment's list, so a successful delete removes the item there and notifies
 * the removal. While a delete is pending, item.isDelete is true and setItem shows the progress bar
 * instead of the button, so a row rebound meanwhile keeps that state. A failed delete clears the
 * flag and offers a Snackbar retry that reuses the same listener.
 */
package com.valderel.android.pages.subscribe.subscribed;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.bean.SubscribeItem;

import java.util.ArrayList;

public class SubscribeAdapter extends RecyclerView.Adapter<SubscribeAdapter.SubscribeHolder> {

    /**
     * The same list object the fragment fills, so removing an item here also removes it from the
     * fragment's resultList.
     */
    private ArrayList<SubscribeItem> mLists;

    private Presenter mPresenter;

    public SubscribeAdapter(ArrayList<SubscribeItem> lists, Presenter presenter) {
        this.mLists = lists;
        mPresenter = presenter;
    }

    @Override
    public SubscribeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribed_list, parent, false);
        return new SubscribeHolder(view);
    }

    @Override
    public void onBindViewHolder(SubscribeHolder holder, int position) {
        holder.setItem(mLists.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    class SubscribeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView keywordTv;
        private TextView categoryTv;
        private TextView subscribeMethodTv;
        private ImageButton deleteBtn;
        private ProgressBar progressBar;
        private int itemPosition;
        private SubscribeItem item;

        public SubscribeHolder(View itemView) {
            super(itemView);
            categoryTv = (TextView) itemView.findViewById(R.id.category);
            keywordTv = (TextView) itemView.findViewById(R.id.keyword);
            subscribeMethodTv = (TextView) itemView.findViewById(R.id.subscribe_type);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            deleteBtn = (ImageButton) itemView.findViewById(R.id.delete);
        }

        @Override
        public void onClick(View v) {
            // The button is swapped for the spinner at once, and isDelete is set so that a rebind
            // during the request keeps this state.
            progressBar.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.INVISIBLE);
            // Copying the field ties the request to this item, because rebinding the holder
            // replaces this.item.
            final SubscribeItem item = this.item;
            item.isDelete = true;
            // The index passed here is only the tap-time one; on success the row looks its item up
            // again, since earlier rows may have been removed meanwhile.
            mPresenter.delete(item.me_uid, getAdapterPosition(), new Contract.DeleteListener() {
                @Override
                public void sucess() {
                    // Removing from mLists and calling notifyItemRemoved with the same index keeps
                    // the RecyclerView and the list in step.
                    int position = mLists.indexOf(item);
                    mLists.remove(position);
                    notifyItemRemoved(position);
                }

                @Override
                public void fail() {
                    // Clearing the flag first means a later rebind of this item shows the delete
                    // button again.
                    item.isDelete = false;
                    final Contract.DeleteListener listener = this;
                    // Retry deletes the item that failed at its current index, even when this
                    // holder has since been bound to another item.
                    Snackbar.make(deleteBtn, "删除失败", Snackbar.LENGTH_LONG).setAction("重试", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry sets the flag again and calls notifyItemChanged, so whichever
                            // holder shows the item now redraws as pending; the same listener then
                            // handles the outcome as before.
                            int position = mLists.indexOf(item);
                            item.isDelete = true;
                            notifyItemChanged(position);
                            mPresenter.delete(item.me_uid, position, listener);
                        }
                    }).show();
                    deleteBtn.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        }

        public void setItem(SubscribeItem item, int position) {
            this.item = item;
            this.itemPosition = position;
            categoryTv.setText("分类：" + item.me_category);

            // One specific category value is replaced by a fixed label; a null category shows the
            // prefix followed by null.
            if (item.me_category != null && item.me_category.equals("分类")) {
                categoryTv.setText("分类：企业");
            }

            keywordTv.setText("关键词：" + item.me_keywords);
            subscribeMethodTv.setText("订阅方式：" + item.subscribe_type);

            // Both views are set on every bind, since a recycled holder may still show another
            // item's pending state.
            if (item.isDelete) {
                progressBar.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.INVISIBLE);
            } else {
                progressBar.setVisibility(View.INVISIBLE);
                deleteBtn.setVisibility(View.VISIBLE);
            }
            // The holder itself is the listener and onClick reads this.item, so a tap deletes the
            // item bound last.
            deleteBtn.setOnClickListener(this);
        }
    }
}
