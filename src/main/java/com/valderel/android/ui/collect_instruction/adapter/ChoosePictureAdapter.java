/*
 * Drives a grid of chosen pictures with an extra "add" cell at index mList.size(), shown while
 * fewer than nine pictures are held and status is -1 or 2. Each picture cell loads through Glide
 * from a compressed local path, the plain local path or a remote URL. Its delete icon removes the
 * entry in place and reports the new count to OnAddPicClickListener. The list is kept by reference
 * through setSelectList and update, so deletions here also change the caller's list. Cell height
 * comes from the GridLayoutManager's width and span count.
 */
package com.valderel.android.ui.collect_instruction.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valderel.android.R;
import com.valderel.android.modle.InstructionPathModel;
import com.valderel.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoosePictureAdapter extends RecyclerView.Adapter<ChoosePictureAdapter.ViewHolder> {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * Once the list holds this many entries, getItemCount no longer adds the trailing add cell.
     */
    private static final int mSelectMax = 9;//最多能选9张

    /*初始化*/
    private List<InstructionPathModel> mList = new ArrayList<>();

    private GridLayoutManager gridLayoutManager;
    protected ChoosePictureAdapter.OnItemClickListener mItemClickListener;
    protected OnAddPicClickListener mOnAddPicClickListener;
    private Context context;
    /**
     * The default -1 and the value 2 allow editing (delete icons and add cell); any other value
     * makes the grid read-only.
     */
    private int status = -1;

    public ChoosePictureAdapter(Context context, GridLayoutManager gridLayoutManager) {

        this.gridLayoutManager = gridLayoutManager;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        //根据`position` 即可得到当前的View应该是展示 图片 ? 还是添加图片
        if (isShowAddItem(position)) {
            return TYPE_ADD;
        }
        return TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instruction_choose_picture, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChoosePictureAdapter.ViewHolder holder, final int position) {

        // Height is the grid width minus twice DensityUtil.dip2px(context, 15), divided by the
        // span count; e.g. width 1080, dip2px returning 45 and 3 spans give (1080 - 90) / 3 = 330.
        holder.itemView.getLayoutParams().height = (gridLayoutManager.getWidth() - DensityUtil.dip2px(context, 15) * 2) / gridLayoutManager.getSpanCount();

        // A recycled holder may have shown a picture before, so the add cell hides delete and
        // resets the image to the add drawable.
        if (getItemViewType(position) == TYPE_ADD) {
            //如果是添加的图片,则隐藏右上角的删除开关,设置添加图片
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            holder.img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.instruction_add));

        } else {
            // Uses the same editable statuses as getItemCount, so delete icons and the add cell
            // appear together.
            if (status == -1 || status == 2) {
                holder.delete.setVisibility(View.VISIBLE);
            } else {
                holder.delete.setVisibility(View.GONE);
            }

            //设置右上角的开关状态和点击事件等
            holder.delete.setOnClickListener(v -> {
                // The position is read when the tap happens, not captured at bind time, because
                // earlier removals shift rows; NO_POSITION means the row is no longer bound, and
                // the tap is then ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mList.remove(adapterPosition);
                    notifyItemRemoved(adapterPosition);
                    //刷新删除位置之后的条目
                    notifyItemRangeChanged(adapterPosition, mList.size());
                    if (mOnAddPicClickListener != null) {
                        // Passes how many pictures remain after the removal.
                        mOnAddPicClickListener.onDeletePicClick(mList.size());
                    }
                }
            });

            // Only reached for positions below mList.size(), because position == size is the add
            // cell.
            InstructionPathModel model = mList.get(position);
            //加载图片
            String path = "";
            // A picked local file comes before a stored remote URL; for a local file the
            // compressed copy is used if compression ran.
            if (model.getLocalMedia() != null) {
                if (model.getLocalMedia().isCompressed()) {
                    path = model.getLocalMedia().getCompressPath();
                } else {
                    path = model.getLocalMedia().getPath();
                }
            } else if (model.getData() != null && model.getData().getUrl() != null) {
                path = model.getData().getUrl();
            }

            // centerCrop fills the cell, and DiskCacheStrategy.ALL caches both the source and the
            // transformed image.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icon_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext())
                    .load(path)
                    .apply(options)
                    .into(holder.img);

            //条目的点击事件
            if (mItemClickListener != null) {
                // Reads the current adapter position at tap time, for the same reason as the
                // delete handler.
                holder.itemView.setOnClickListener(view -> {

                    int adapterPosition = holder.getAdapterPosition();

                    mItemClickListener.onItemClick(adapterPosition, view);
                });

            }
        }

    }

    @Override
    public int getItemCount() {
        //如果已经达到最大张数,那么就不显示添加图片了
        if (mList.size() >= mSelectMax || status != -1 && status != 2) {
            return mList.size();
        }
        return mList.size() + 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSelectList(List<InstructionPathModel> list) {
        // Swaps the list without notifying, so either call it before the adapter is shown or use
        // update, which also calls notifyDataSetChanged.
        this.mList = list;
    }

    public List<InstructionPathModel> getSelectList() {

        // Returns the live list, which reflects any deletions made through the grid.
        return mList;
    }

    public void update(List<InstructionPathModel> mList) {

        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * 返回`position`上展示的Item是否是添加的图片
     */

    private boolean isShowAddItem(int position) {
        // The add cell is the slot just past the last picture; getItemCount provides that slot
        // only while adding is allowed.
        int size = mList.size();
        return position == size;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView delete;

        public ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            delete = (ImageView) view.findViewById(R.id.delete);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position, View v);

    }

    public interface OnAddPicClickListener {

        void onAddPicClick();

        /**
         * length is the picture count left after the deletion.
         */
        void onDeletePicClick(int length);
    }

    public void setOnItemClickListener(ChoosePictureAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnAddPicClickListener(OnAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

}
