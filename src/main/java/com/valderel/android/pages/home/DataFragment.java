/*
 * Lists saved shortcuts from the local ShortCutDao, filtered by a type chosen with four radio
 * buttons. Each button change queries the database again and replaces the adapter's list. Tapping
 * a row opens FilterActivity with that ShortCut as the "ShortCut" extra, and the offline button
 * opens DownloadActivity. All views and the DAO are set up in onViewCreated, so the handlers
 * assume the view has been created.
 */
package com.valderel.android.pages.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.activity.DownloadActivity;
import com.valderel.android.adapter.DataFragmentDbListAdapter;
import com.valderel.android.db.ShortCutDao;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pages.DBFilter.FilterActivity;
import com.valderel.android.shortcut.ShortCut;

public class DataFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    private RadioGroup radioGroup;
    private TextView offlineTv;
    private ShortCutDao shortCutDao;
    private DataFragmentDbListAdapter adapter;
    private ListView listView;

    @Override
    public int setLayout() {
        return R.layout.fragment_data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shortCutDao = new ShortCutDao(getActivity());
        radioGroup = (RadioGroup) view.findViewById(R.id.rg_data_fragment);
        listView = (ListView) view.findViewById(R.id.lv_data_fragment);
        radioGroup.setOnCheckedChangeListener(this);
        // The adapter starts with type "1" rows. It must exist before the check below, because
        // onCheckedChanged calls adapter.setList.
        adapter = new DataFragmentDbListAdapter(getActivity(), shortCutDao.find("where type = ?", new String[]{"1"}), R.layout.item_left_menu);
        listView.setAdapter(adapter);
        // Selecting the first button can fire onCheckedChanged, which reloads the same type "1"
        // rows.
        radioGroup.check(R.id.rb_01_data_fragment);
        listView.setOnItemClickListener(this);
        offlineTv = (TextView) view.findViewById(R.id.btn_offLine);
        offlineTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_offLine:
                startActivity(new Intent(getActivity(), DownloadActivity.class));
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String type;
        // The four buttons map to the type strings "1" to "4" stored in shortcut rows. Any other
        // id falls back to "1".
        switch (checkedId) {
            case R.id.rb_01_data_fragment:
                type = "1";
                break;
            case R.id.rb_02_data_fragment:
                type = "2";
                break;
            case R.id.rb_03_data_fragment:
                type = "3";
                break;
            case R.id.rb_04_data_fragment:
                type = "4";
                break;
            default:
                type = "1";
        }
        // The query runs on every switch, so the list reflects the database as it is at that
        // moment.
        adapter.setList(shortCutDao.find("where type = ?", new String[]{type}));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read from the adapter rather than a field, so it matches whichever list the
        // last switch loaded.
        ShortCut shortCut = (ShortCut) parent.getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), FilterActivity.class);
        intent.putExtra("ShortCut", shortCut);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
