/*
 * Adapter for the document list, backed by a list of Document objects and a SparseBooleanArray of
 * selected positions. Rows whose Document has an emptyMessage get the placeholder view type and
 * all others get the data type; both are plain TextViews bound through DViewHolder. Selection is
 * keyed by position: toggle changes it, getSelectedItems reads it and clearState wipes it.
 */
package com.valderel.android.pages.documentlist;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.bean.Document;
import com.valderel.android.utils.ScreenUtils;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<DViewHolder> {
    private ArrayList<Document> documents;
    /**
     * Only selected positions are stored, each mapped to true; a missing key reads as false.
     */
    private SparseBooleanArray selectItems;

    private static final int TYPE_DATA = 1001;
    private static final int TYPE_EMPTY = 1002;


    public RecyclerAdapter(ArrayList<Document> list) {
        documents = list;
        selectItems = new SparseBooleanArray();
    }

    public Document getItem(int position){
        return documents.get(position);
    }

    @Override
    public DViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView;
        // create a new view
        textView = new TextView(parent.getContext());
        if (viewType == TYPE_DATA) {
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setClickable(true);
            // Horizontal padding goes through ScreenUtils.dp2px with 16, while the vertical 18 is
            // passed straight to setPadding as pixels.
            textView.setPadding(ScreenUtils.dp2px(parent.getContext(), 16), 18, ScreenUtils.dp2px(parent.getContext(), 16), 18);
            textView.setSingleLine();
            textView.setCompoundDrawablePadding(10);
            textView.setBackgroundResource(R.drawable.checkable_item);
        } else if (viewType == TYPE_EMPTY) {
            // The placeholder fills the parent and centers its message.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER);
        }

        return new DViewHolder(textView, viewType);
    }

    @Override
    public void onBindViewHolder(DViewHolder holder, int position) {
        Document d = documents.get(position);
        holder.setItem(d.getExt(),d.getTitle(), d.getEmptyMessage());
        holder.setViewActivce(selectItems.get(position, false));
    }

    @Override
    public int getItemViewType(int position) {
        Document d = documents.get(position);
        // Any non-null emptyMessage, even a blank one, selects the placeholder type.
        return d.getEmptyMessage() != null ? TYPE_EMPTY : TYPE_DATA;
    }

    public void addList(ArrayList<Document> list) {
        // The given list replaces the current one by reference and every row is redrawn; selected
        // positions are kept as they are.
        documents = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public void toggle(int position) {
        if (selectItems.get(position, false)) {
            selectItems.delete(position);
        } else {
            selectItems.put(position, true);
        }
        // Only this row is rebound, so its activated state updates without redrawing the rest of
        // the list.
        notifyItemChanged(position);
    }

    public void clearState() {
        selectItems.clear();
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        documents.remove(position);
        notifyItemRemoved(position);
    }

    public ArrayList<Integer> getSelectedItems() {
        ArrayList<Integer> list = new ArrayList<>();
        // SparseBooleanArray keeps its keys sorted, so positions come back in ascending order,
        // which onDelete relies on.
        for (int i = 0; i < selectItems.size(); i++) {
            list.add(selectItems.keyAt(i));
        }
        return list;
    }

}
