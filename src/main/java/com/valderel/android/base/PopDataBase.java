/*
 * Builds and shows a full-width pop-up that browses database entries parsed from the NavDBModel
 * JSON stored under the "data_guide" preference. The left list holds one menu tile per entry, with
 * icons picked by label. Tapping a tile marks it selected and fills the right list with that
 * entry's first group. Tapping a right-list item opens MainAct and then a detail activity picked
 * by the item's href, while the search bar opens MainAct followed by DataBaseSearchAct. The pop-up
 * is kept in a field that the cancel button and the return value share.
 */
package com.valderel.android.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterDataNavComment;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.fragment.database.DataBaseSearchAct;
import com.valderel.android.modle.MenuBean;
import com.valderel.android.modle.NavDBModel;
import com.valderel.android.ui.danbiao_databse.DanBiaoDataBaseAct;
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;

/**
 * 仿搜索弹窗
 */

public class PopDataBase {
    /**
     * Set only when parsing yields a model. The cancel button reads it at tap time, after this
     * method has assigned it.
     */
    private PopWindow mPopDataBase;

    /**
     * Index of the selected tile. It starts at 0 to match the tile checked initially and is
     * updated on each tap, so the previous tile can be unchecked.
     */
    private int pos = 0;
    /**
     * Replaced by the parsed model in mPopDataBase. The search click sends whatever this holds at
     * click time and skips the search activity when it is null.
     */
    private NavDBModel model = new NavDBModel();
    /**
     * Returns the shown pop-up. If parsing throws JsonException or yields null, nothing is shown
     * and the field's previous value is returned, which is null on a new instance.
     */
    public PopWindow mPopDataBase(final Activity context) {
        final View conview = View.inflate(context, R.layout.layout_database_list, null);
         conview.findViewById(R.id.tv_home_search).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // MainAct is started with mTag true before the search activity, which also gets
                 // the model, to_main true and FLAG_ACTIVITY_NEW_TASK.
                 Intent intent = new Intent(context.getApplicationContext(), MainAct.class);
                 intent.putExtra("mTag", true);
                 context.startActivity(intent);
                 Intent intent2 = new Intent(context.getApplicationContext(), DataBaseSearchAct.class);
                 if (model!=null){
                     intent2.putExtra("data",model);
                     intent2.putExtra("to_main",true);
                     intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     context.startActivity(intent2);
                 }
             }
         });

        conview.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase.dismiss();
            }
        });
        final LRecyclerView recResultList = (LRecyclerView) conview.findViewById(R.id.recy_title);
        final LRecyclerView recyComment = (LRecyclerView) conview.findViewById(R.id.recy_comment);


        try {

            final ArrayList<MenuBean> menus = new ArrayList<MenuBean>();
           // A JsonException here is caught at the end of the method, and no pop-up is built.
           model = JsonUtils.jsonToObject(SharePrenceHelper.getStringData("data_guide"),NavDBModel.class);
           if(model!=null){
               int lenght = model.getData().size();
               for(int count = 0;count<lenght;count++){
                    String label = model.getData().get(count).getLabel();
                   // Each label maps to a pair of pressed and normal icons, and unknown labels
                   // fall back to the same pair as the last named case. A null label would throw
                   // at the switch.
                   switch (label) {
                       case "常用数据库":
                           menus.add(new MenuBean(R.drawable.icon_db_press,R.drawable.icon_db, model.getData().get(count).getLabel()));
                           break;
                       case "药品研发":
                           menus.add(new MenuBean(R.drawable.icon_db_drug_press,R.drawable.icon_db_drug, model.getData().get(count).getLabel()));
                           break;
                       case "市场信息":
                           menus.add(new MenuBean(R.drawable.icon_db_message_press,R.drawable.icon_db_message, model.getData().get(count).getLabel()));
                           break;
                       case "生产检验":
                           menus.add(new MenuBean(R.drawable.icon_create_press,R.drawable.icon_create, model.getData().get(count).getLabel()));
                           break;
                       case "合理用药":
                           menus.add(new MenuBean(R.drawable.icon_hint_press,R.drawable.icon_hint, model.getData().get(count).getLabel()));
                           break;
                       case "保健品":
                           menus.add(new MenuBean(R.drawable.icon_health_press,R.drawable.icon_health, model.getData().get(count).getLabel()));
                           break;
                       case "CHEMPHARM":
                           menus.add(new MenuBean(R.drawable.icon_ch_press,R.drawable.icon_ch, model.getData().get(count).getLabel()));
                           break;
                       case "食品":
                           menus.add(new MenuBean(R.drawable.icon_food_press,R.drawable.icon_food, model.getData().get(count).getLabel()));
                           break;
                       case "中药材":
                           menus.add(new MenuBean(R.drawable.icon_packaging_press,R.drawable.icon_packaging, model.getData().get(count).getLabel()));
                           break;
                       case "医疗器械":
                           menus.add(new MenuBean(R.drawable.icon_mechanical_engineering_press,R.drawable.icon_mechanical_engineering, model.getData().get(count).getLabel()));
                           break;
                       case "化妆品":
                           menus.add(new MenuBean(R.drawable.icon_cosmetics_press,R.drawable.icon_cosmetics, model.getData().get(count).getLabel()));
                           break;
                       default:
                           menus.add(new MenuBean(R.drawable.icon_cosmetics_press,R.drawable.icon_cosmetics, model.getData().get(count).getLabel()));
                           break;

                   }


               }
               // Tiles are added one per entry in order, so tile positions match model.getData()
               // indices. An empty data list makes get(0) throw IndexOutOfBoundsException, which
               // is not caught here.
               menus.get(0).setIscheck(true);
               //菜单
               recResultList.setLayoutManager(new LinearLayoutManager(context));
               final AdapterTile adapterTile = new AdapterTile(context);
               final LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterTile);
               recResultList.setAdapter(mLRecyclerViewAdapter);
               // Both lists are fixed, so pull-to-refresh and load-more are turned off on each of
               // them.
               recResultList.setPullRefreshEnabled(false);
               recResultList.setLoadMoreEnabled(false);
               adapterTile.setDataList(menus);
               adapterTile.notifyDataSetChanged();


               //数据
               final AdapterComment adapterComment = new AdapterComment(context);
               mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                   @Override
                   public void onItemClick(View view, int position) {
                       // Example: with pos at 0, tapping tile 3 unchecks tile 0, checks tile 3,
                       // loads group 0 of entry 3 into the right list and sets pos to 3.
                       menus.get(pos).setIscheck(false);
                       menus.get(position).setIscheck(true);
                       adapterComment.setDataList(model.getData().get(position).getGroupList().get(0).getGroup());
                       pos = position;
                       adapterTile.setDataList(menus);
                       // Click callbacks already run on the UI thread, so runOnUiThread executes
                       // the refresh immediately.
                       context.runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               adapterTile.notifyDataSetChanged();
                               adapterComment.notifyDataSetChanged();
                           }
                       });
                   }
               });

               recyComment.setLayoutManager(new LinearLayoutManager(context));
               final LRecyclerViewAdapter  mLRecyclerViewAdapter2 = new LRecyclerViewAdapter(adapterComment);
               recyComment.setAdapter(mLRecyclerViewAdapter2);
               recyComment.setPullRefreshEnabled(false);
               recyComment.setLoadMoreEnabled(false);
               mLRecyclerViewAdapter2.setOnItemClickListener(new OnItemClickListener() {
                   @Override
                   public void onItemClick(View view, int position) {

                       // Four hrefs go to HealthInsuranceDataBaseAct with href and title, and
                       // every other href goes to DanBiaoDataBaseAct, which also receives type.
                       // Both paths first start MainAct with mTag true and pass to_main true. A
                       // null href would throw here.
                       switch (adapterComment.getDataList().get(position).getHref()){
                           case "yibao":
                           case "ywfzk":
                           case "epyp":
                           case "martindale":
                               Intent intent = new Intent(context.getApplicationContext(), MainAct.class);
                               intent.putExtra("mTag", true);
                               context.startActivity(intent);
                               Intent intent3 = new Intent(context.getApplicationContext(), HealthInsuranceDataBaseAct.class);
                               intent3.putExtra("href", adapterComment.getDataList().get(position).getHref());
                               intent3.putExtra("title", adapterComment.getDataList().get(position).getTitle());
                               intent3.putExtra("to_main",true);
                               intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                               context.startActivity(intent3);
                               break;
                           default:
                               Intent intent2 = new Intent(context.getApplicationContext(), MainAct.class);
                               intent2.putExtra("mTag", true);
                               context.startActivity(intent2);
                               Intent intent4 = new Intent(context.getApplicationContext(), DanBiaoDataBaseAct.class);
                               intent4.putExtra("href", adapterComment.getDataList().get(position).getHref());
                               intent4.putExtra("title", adapterComment.getDataList().get(position).getTitle());
                               intent4.putExtra("type", adapterComment.getDataList().get(position).getType());
                               intent4.putExtra("to_main",true);
                               intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                               context.startActivity(intent4);
                               break;
                       }
                   }
               });

               // The right list starts out with the first group of the first entry, matching the
               // tile checked initially, and stays empty when that group is null.
               if(model.getData().get(0).getGroupList().get(0).getGroup()!=null){
                   adapterComment.setDataList(model.getData().get(0).getGroupList().get(0).getGroup());
                   adapterComment.notifyDataSetChanged();
               }
               // Built only after both lists are wired, then shown in the PopUp style, matching
               // the screen width and with no margin.
               mPopDataBase = new PopWindow(context);
               mPopDataBase.setStyle(PopWindow.PopWindowStyle.PopUp);
               mPopDataBase.addContentView(conview);
               mPopDataBase.mIsMargin(false);
               mPopDataBase.isMatch();
               mPopDataBase.show();
           }
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
       return mPopDataBase;

    }

    /** The menu tiles of MenuBean (its local icons): adapter.AdapterTile now lists NavDBModel entries. */
    public static class AdapterTile extends ListBaseAdapter<MenuBean> {
        /**
         * The tile list that mPopDataBase fills with one MenuBean per entry.
         */
        public AdapterTile(Activity context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapte_database_title;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // A checked tile gets a white background, its selected icon and maintain_color text;
            // an unchecked one gets c_ef, its normal icon and c_99 text.
            MenuBean item = getDataList().get(position);
            holder.getView(R.id.liner_title).setBackgroundColor(mContext.getResources().getColor(item.isIscheck() ? R.color.white : R.color.c_ef));
            ((android.widget.ImageView) holder.getView(R.id.icon_db_press)).setImageResource(item.isIscheck() ? item.getMSelectIcon() : item.getMNormalIcon());
            android.widget.TextView text = holder.getView(R.id.icon_db_text);
            text.setTextColor(mContext.getResources().getColor(item.isIscheck() ? R.color.maintain_color : R.color.c_99));
            text.setText(item.getTitle());
        }
    }

    /** The groups of an entry (adapter.AdapterComment now lists comments). */
    public static class AdapterComment extends AdapterDataNavComment {
        /**
         * Adds nothing to AdapterDataNavComment; the pop-up's right list uses it to show an
         * entry's group items.
         */
        public AdapterComment(Activity context) {
            super(context);
        }
    }
}
