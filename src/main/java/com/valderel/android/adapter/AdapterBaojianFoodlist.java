/*
 * Binds food-database result items into rows of the item_baojianfood layout. Each row shows the
 * item's name, then one of three label/value layouts chosen by which fields the item carries, and
 * finally a domestic or imported marker driven by the country code. The second label/value pair is
 * hidden in one branch and made visible again in the others, so a recycled row is reset whichever
 * state it arrives in.
 */
package com.valderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.ui.baojianshipin_database.baojianshipin_list.BaoJianShiPinDataBaseModel;

public class AdapterBaojianFoodlist extends ListBaseAdapter<BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean> {

    public AdapterBaojianFoodlist(Context context) {
        super(context);
    }

    private java.util.List<com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel.DataBean.NorulesBean.ListBean> listBeanList;

    public void setListBeanList(java.util.List<com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel.DataBean.NorulesBean.ListBean> listBeanList) {
        this.listBeanList = listBeanList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_baojianfood;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        TextView baojian_title = holder.getView(R.id.baojian_title);
        TextView baojian_type = holder.getView(R.id.baojian_type);
        TextView baojian_type2 = holder.getView(R.id.baojian_vaule2);
        TextView baojian_name = holder.getView(R.id.baojian_name);
        TextView baojian_name02 = holder.getView(R.id.baojian_name02);
        TextView baojian_vaule = holder.getView(R.id.baojian_vaule);

        BaoJianShiPinDataBaseModel.DataBean.ListBean.ResBean item = getDataList().get(position);

        // Branch order matters: a non-empty registration number wins even when a category is also
        // present. getZczbh and getChanpinleibie must not return null, since equals is called on
        // their results.
        if (!item.getZczbh().equals("")) {
            baojian_title.setText(item.getName());
            baojian_name.setText("注册证编号:");
            baojian_name02.setText(item.getZczbh());
            // The registration layout has only one label/value pair, so the second pair is hidden.
            baojian_vaule.setVisibility(View.GONE);
            baojian_type2.setVisibility(View.GONE);

        } else if (!item.getChanpinleibie().equals("")) {
            baojian_title.setText(item.getName());
            baojian_name.setText("类别：");
            baojian_name02.setText(item.getChanpinleibie());
            baojian_vaule.setVisibility(View.VISIBLE);
            baojian_type2.setVisibility(View.VISIBLE);
            baojian_vaule.setText("状态：");
            baojian_type2.setText(item.getPijianzhuangtai());
        } else {
            baojian_title.setText(item.getName());
            baojian_name.setText("主要原料:");
            baojian_name02.setText(item.getYuanliao());
            baojian_vaule.setVisibility(View.VISIBLE);
            baojian_type2.setVisibility(View.VISIBLE);
            baojian_vaule.setText("保健功能：");
            baojian_type2.setText(item.getBaojiangongneng());

        }
        // Only country code 1 counts as domestic; any other value, for example 0 or 2, shows
        // imported.
        if (item.getCountry() == 1) {
            baojian_type.setText("国产");
        } else {
            baojian_type.setText("进口");
        }


    }
}
