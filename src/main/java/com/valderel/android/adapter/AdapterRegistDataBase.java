/*
 * Shows a two-level expandable list of MultiItemEntity rows, with BaseMultiAdapter picking a row
 * layout from the item types registered in the constructor. Binding dispatches on getItemType.
 * Level-zero rows get a click handler that expands or collapses the row at that position, and
 * level-one rows get a click handler with an empty body.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;

import com.valderel.android.R;
import com.valderel.android.adapter.base.BaseMultiAdapter;
import com.valderel.android.adapter.base.MultiItemEntity;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.Level0Item;
import com.valderel.android.modle.Level1Item;

public class AdapterRegistDataBase extends BaseMultiAdapter<MultiItemEntity> {


    /**
     * These two values are the keys that the constructor maps to layouts; getItemType on each
     * entity must return one of them for the row to be bound.
     */
    public static final int TYPE_LEVEL_ZERO = 0;//一级列表类型
    public static final int TYPE_LEVEL_ONE = 1;//二级列表类型

    public AdapterRegistDataBase(Context context) {
        super(context);
        addItemType(TYPE_LEVEL_ZERO, R.layout.item_database_detail_lvl);
        addItemType(TYPE_LEVEL_ONE, R.layout.item_database_detail_lvl1);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultiItemEntity multiItemEntity = getDataList().get(position);
        // The cast in each case relies on every type-0 entity being a Level0Item and every type-1
        // entity a Level1Item. Any other type falls to default and is left unbound.
        switch (multiItemEntity.getItemType()) {
            case TYPE_LEVEL_ZERO:
                bindLevel0Item(holder, position, (Level0Item) multiItemEntity);
                break;
            case TYPE_LEVEL_ONE:
                bindLevel1Item(holder, position, (Level1Item) multiItemEntity);
                break;
            default:
                break;

        }
    }

    private void bindLevel0Item(SuperViewHolder holder, final int position, final Level0Item item) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own isExpanded flag picks the action. The position is the value
                // captured when the row was bound, so it must still match this row when the click
                // arrives.
                if (item.isExpanded()) {
                    collapse(position, false);
                } else {
                    expand(position, false);
                }
            }
        });
    }

    private void bindLevel1Item(SuperViewHolder holder, final int position, final Level1Item item) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

}
