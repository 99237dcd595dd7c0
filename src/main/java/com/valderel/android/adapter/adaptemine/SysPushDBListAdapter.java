/*
 * Binds DataModel rows into the item_sys_push_list row layout: each row shows an icon, a name, a
 * content line and an update time. The icon loads from the dbicon URL through Picasso when that
 * URL is non-empty. Otherwise it falls back to the bundled default drawable. DataModel carries
 * more fields than the row uses; only dbicon, dbname, content and update_time are read while
 * binding.
 */
package com.valderel.android.adapter.adaptemine;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;

public class SysPushDBListAdapter extends BaseQuickAdapter<SysPushDBListAdapter.DataModel,BaseViewHolder>{

    /**
     * Passes a null data list, so the adapter starts empty and rows are supplied to it later.
     */
    public SysPushDBListAdapter() {
        super(R.layout.item_sys_push_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysPushDBListAdapter.DataModel item) {
        // The adapter calls this once per visible row, and may call it again for a recycled view.
        // Every view is therefore set on each call, so a recycled row never keeps the previous
        // row's icon or text.
        ImageView iconView =   helper.getView(R.id.icon);
        // A null or empty URL skips Picasso and sets the default drawable directly. A non-empty
        // URL shows that same drawable while loading and if loading fails. RGB_565 stores 2 bytes
        // per pixel instead of the 4 of ARGB_8888, which halves the bitmap memory.
        if(item.getDbicon()!=null&&!item.getDbicon().equals("")){
            Picasso.with(mContext)
                    .load(item.getDbicon())
                    .config(Bitmap.Config.RGB_565)
                    .error(R.drawable.home_db_defualt)
                    .placeholder(R.drawable.home_db_defualt)
                    .into(iconView);
        }else {
            iconView.setImageResource(R.drawable.home_db_defualt);
        }
        TextView dbNameView =  helper.getView(R.id.dbname);
        TextView contentView =   helper.getView(R.id.content);
        TextView update_time = helper.getView(R.id.update_time);
        // Text is shown exactly as stored; update_time is already a String, so no date formatting
        // happens here.
        dbNameView.setText(item.getDbname());
        contentView.setText(item.getContent());
        update_time.setText(item.getUpdate_time());
    }


    /**
     * Looks up a drawable id by name in the app's own package; getIdentifier returns 0 when no
     * drawable has that name.
     */
    private int getImageResourceId(String imageName){
        ApplicationInfo applicationInfo=mContext.getApplicationInfo();
        return mContext.getResources().getIdentifier(imageName,"drawable",applicationInfo.packageName);
    }

    /**
     * Plain holder with a getter and setter per field; type and commonId are ints and every other
     * field is a String.
     */
    public static class DataModel{
         private  String dbicon;
         private  String sort;
         private  String  label;
         private  int type;
         private  String href;
         private  String dbname;
         private  String content;
         private  String update_time;
         private  int commonId;
         private  String side_href;

        public String getDbicon() {
            return dbicon;
        }

        public void setDbicon(String dbicon) {
            this.dbicon = dbicon;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getDbname() {
            return dbname;
        }

        public void setDbname(String dbname) {
            this.dbname = dbname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getCommonId() {
            return commonId;
        }

        public void setCommonId(int commonId) {
            this.commonId = commonId;
        }

        public String getSide_href() {
            return side_href;
        }

        public void setSide_href(String side_href) {
            this.side_href = side_href;
        }
    }
}
