/*
 * Shows related info entries in a ListView that uses the shared item_db_list row, with a name line
 * and a source line, and passes taps to the host DataDetailActivity's openRelateInfo. While
 * neither the fragment's view nor listView exists, setDatas calls itself again through a Handler
 * every 200 ms, and once either exists it binds through initDatas. onDestroy removes pending retry
 * messages, so no retry runs after the fragment is destroyed.
 */
package com.valderel.android.pages.DBDetail.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valderel.android.R;
import com.valderel.android.adapter.CommonAdapter;
import com.valderel.android.adapter.ViewHolder;
import com.valderel.android.bean.DBDetail;
import com.valderel.android.bean.DBListBean;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pages.DBDetail.DataDetailActivity;

import java.util.ArrayList;

public class RelateInfoFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private ListView listView;
    /**
     * A new Handler replaces this one on each retry round; onDestroy clears the messages of the
     * most recent one.
     */
    private Handler retryHandler;

    @Override
    public int setLayout() {
        return R.layout.fragment_data_detail_relate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public void setDatas(final ArrayList<DBDetail.RelatedInfoEntity> relateInfo, final DBListBean bean) {
        //防止刚进来时候，该碎片被创建，但view还未inflate，防止点击listener出错
        if (getView() == null && listView == null) {
            // The no-argument Handler is tied to the calling thread's Looper. Each round posts
            // message 0 with a 200 ms delay, and handleMessage calls setDatas again with the same
            // captured arguments, which either schedules another round or binds the data.
            retryHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    setDatas(relateInfo, bean);
                }
            };
            retryHandler.sendEmptyMessageDelayed(0, 200);
        } else {
            initDatas(relateInfo, bean);
        }
    }

    private void initDatas(ArrayList<DBDetail.RelatedInfoEntity> relateInfo, DBListBean bean) {
        // Creates a new adapter on each call, and this fragment handles the item clicks.
        listView.setAdapter(new RelateInfoAdapter(getActivity(), relateInfo, R.layout.item_db_list, bean));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry is taken from the parent's adapter. The host must be a DataDetailActivity,
        // because the tap is passed to its openRelateInfo.
        DBDetail.RelatedInfoEntity relatedInfoEntity = (DBDetail.RelatedInfoEntity) parent.getAdapter().getItem(position);
        ((DataDetailActivity) getActivity()).openRelateInfo(relatedInfoEntity);
    }

    class RelateInfoAdapter extends CommonAdapter<DBDetail.RelatedInfoEntity> {
        private DBListBean bean;

        public RelateInfoAdapter(Context context, ArrayList<DBDetail.RelatedInfoEntity> list, int layoutId, DBListBean b) {
            super(context, list, layoutId);
            // The bean is kept only as the fallback source for missing names.
            bean = b;
        }

        @Override
        public void setView(ViewHolder viewHolder, int position, DBDetail.RelatedInfoEntity item) {
            String name = item.getName();
            String source = item.getName_ext();
            // A null name falls back to the bean's display name, and a null source becomes an
            // empty string.
            if (name == null) {
                name = bean.getDisplayName();
            }
            if (source == null) {
                source = "";
            }
            viewHolder.setTextView(R.id.tv_name_item_db_list, name)
                    .setTextView(R.id.tv_source_item_db_list, source);
        }
    }
}
