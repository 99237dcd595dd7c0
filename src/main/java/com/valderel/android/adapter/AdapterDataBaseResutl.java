/*
 * Binds a two-level list of database results: level-0 rows are headers with a title, count, icon
 * and expand marker, and level-1 rows are entries with a count. A header click passes the header's
 * getPos() value to the OnChangePostion callback, and the caller handles expansion. An entry click
 * opens a list screen chosen by the entry's href, passing along the search words and type kept in
 * SharePrenceHelper.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.adapter.base.BaseMultiAdapter;
import com.valderel.android.adapter.base.MultiItemEntity;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.modle.Level0Item;
import com.valderel.android.modle.Level1Item;
import com.valderel.android.ui.baojianshipin_database.BaoJianShiPingDBListAct;
import com.valderel.android.ui.danbiao_databse.common_db_list.InstrumentListAct;
import com.valderel.android.ui.intelligent_analysis_db.IntelligentAnaylysisDBListAct;
import com.valderel.android.ui.regist_database.regist_database_list.RegistDataBaseListAct;
import com.valderel.android.util.SharePrenceHelper;

import java.util.HashMap;

public class AdapterDataBaseResutl extends BaseMultiAdapter<MultiItemEntity> {
    /**
     * Values returned by getItemType; the constructor maps each one to its row layout.
     */
    public static final int TYPE_LEVEL_ZERO = 0;
    public static final int TYPE_LEVEL_ONE = 1;

    /**
     * Must be set before any header is clicked; the click handler calls it without a null check.
     */
    private OnChangePostion onChangePostion;

    public void setOnChangePostion(OnChangePostion onChangePostion) {
        this.onChangePostion = onChangePostion;
    }

    public AdapterDataBaseResutl(Context context) {
        super(context);
        addItemType(TYPE_LEVEL_ZERO, R.layout.item_database_lvl);
        addItemType(TYPE_LEVEL_ONE, R.layout.item_database_lvl1);
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final MultiItemEntity multiItemEntity = getDataList().get(position);
        // Items of any other type are left unbound.
        switch (multiItemEntity.getItemType()) {
            case TYPE_LEVEL_ZERO:
                final Level0Item lv0 = (Level0Item) multiItemEntity;
                bindLevel0Item(holder, position, lv0);
                break;
            case TYPE_LEVEL_ONE:
                final Level1Item lv1 = (Level1Item) multiItemEntity;
                bindLevel1Item(holder, position, lv1);
                break;
        }
    }

    private void bindLevel0Item(SuperViewHolder holder, int position, Level0Item lv0) {
        RelativeLayout liner = holder.getView(R.id.database_liner);
        TextView tv_name = holder.getView(R.id.tv_database_name);
        TextView tv_number = holder.getView(R.id.tv_number);
        ImageView type_img = holder.getView(R.id.type_img);
        ImageView tv_database_number = holder.getView(R.id.tv_database_number_img);
        tv_name.setText(lv0.getTitle());
        tv_number.setText(String.valueOf(lv0.getNum()));
        // Minus icon for an expanded header, plus icon otherwise.
        if (lv0.isExpanded()) {
            tv_database_number.setImageResource(R.drawable.icon_minus);
        } else {
            tv_database_number.setImageResource(R.drawable.icon_add_litter);
        }
        // Without an icon url the ImageView shows the default image.
        if (lv0.getSelected_icon() != null && !lv0.getSelected_icon().equals("")) {
            Picasso.with(mContext)
                    .load(lv0.getSelected_icon())
                    .config(Bitmap.Config.RGB_565)
                    .error(R.drawable.home_db_defualt)
                    .into(type_img);
        } else {
            // Cancelling first stops an earlier load into this recycled view from replacing the
            // default image later.
            Picasso.with(mContext).cancelRequest(type_img);
            type_img.setImageResource(R.drawable.home_db_defualt);
        }

        liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChangePostion.onChangePostion(lv0.getPos());
            }
        });


    }


    public interface OnChangePostion {
        void onChangePostion(int postion);
    }

    private void bindLevel1Item(SuperViewHolder holder, int position, Level1Item lv1) {
        LinearLayout liner = holder.getView(R.id.hotserach_liner);
        TextView tv_name = holder.getView(R.id.tv_database_name);
        RadioButton tools_type = holder.getView(R.id.radio_database_number);
        // The radio button only shows the count; taps are handled by the row.
        tools_type.setClickable(false);
        tv_name.setText(lv1.getTitle());
        tools_type.setText(String.valueOf(lv1.getCount()));
        liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SharePrenceHelper values under "name" and "type" are sent as searchwords and
                // comprehensive in a HashMap extra named data.
                String name = SharePrenceHelper.getStringData("name");
                String type = SharePrenceHelper.getStringData("type");
                HashMap map = new HashMap();
                map.put("searchwords", name);
                map.put("comprehensive", type);
                // A null href would throw NullPointerException here, since Java's switch on a
                // String calls hashCode.
                switch (lv1.getHref()) {
                    case "report":
                    case "qxzhuce":
                        Intent k = new Intent(mContext, BaoJianShiPingDBListAct.class);
                        k.putExtra("data", map);
                        k.putExtra("href", lv1.getHref());
                        k.putExtra("title", lv1.getTitle());
                        k.putExtra("commonId", lv1.getCommonId());
                        // This screen gets a fixed type of "2" instead of the entry's own type.
                        k.putExtra("type", "2");
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run when mContext is not an
                        // Activity context.
                        k.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(k);
                        break;
                    case "dailiangcaigounew":
                    case "pqf":
                    case "yaopinzhongbiao":
                        Intent i3 = new Intent(mContext, IntelligentAnaylysisDBListAct.class);
                        i3.putExtra("data", map);
                        i3.putExtra("href", lv1.getHref());
                        i3.putExtra("type", String.valueOf(lv1.getType()));
                        i3.putExtra("title", lv1.getTitle());
                        i3.putExtra("commonId", lv1.getCommonId());
                        i3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(i3);
                        break;
                    case "zhuce":
                        // Unlike the other branches, this one passes no type extra.
                        Intent i2 = new Intent(mContext, RegistDataBaseListAct.class);
                        i2.putExtra("data", map);
                        i2.putExtra("href", lv1.getHref());
                        i2.putExtra("title", lv1.getTitle());
                        i2.putExtra("commonId", lv1.getCommonId());
                        i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(i2);
                        break;
                    // Any href not listed above opens InstrumentListAct.
                    default:
                        Intent i = new Intent(mContext, InstrumentListAct.class);
                        i.putExtra("data", map);
                        i.putExtra("href", lv1.getHref());
                        i.putExtra("href", lv1.getHref());
                        i.putExtra("type", String.valueOf(lv1.getType()));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("commonId", lv1.getCommonId());
                        i.putExtra("title", lv1.getTitle());
                        mContext.startActivity(i);

                        break;
                }

            }
        });
    }
}
