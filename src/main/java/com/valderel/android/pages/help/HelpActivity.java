/*
 * Shows a two-level help browser: with no "help" extra it lists help categories from a fixed
 * endpoint, and with one it lists the articles at that Help's own URL. Each level fetches its list
 * as a JSON array, parses it into Help objects and hands them to a single-text-row adapter. A tap
 * at the top level opens another HelpActivity for the chosen category, and a tap inside a category
 * opens HelpDetailActivity for that article. Refresh repeats the same request.
 */
package com.valderel.android.pages.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.adapter.CommonAdapter;
import com.valderel.android.adapter.ViewHolder;
import com.valderel.android.bean.Help;
import com.valderel.android.pages.helpdetail.HelpDetailActivity;
import com.valderel.android.utils.CacheUtils;
import com.valderel.android.utils.GsonUtil;
import com.valderel.android.utils.RequestManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class HelpActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * The Help this screen was opened with, or null at the top level; it picks the title, the URL
     * and whether a tap goes one level deeper or to the detail page.
     */
    private Help help = null;
    private ListView helpListView;
    /**
     * Rows currently shown. Each parsed response replaces it and goes to the adapter too, so
     * positions in onItemClick index the same list the adapter draws.
     */
    private ArrayList<Help> helpList;
    private HelpListAdapter adapter;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        super.initLoadingViews();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        helpListView = (ListView) findViewById(R.id.lv_help);
        helpList = new ArrayList<>();
        Intent intent = getIntent();
        help = intent.hasExtra("help") ? (Help) intent.getSerializableExtra("help") : null;
        getSupportActionBar().setTitle(help == null?getString(R.string.help): help.cat_name);
        // The top level uses a fixed category-list endpoint; a nested screen loads whatever URL
        // its Help carries.
        url = help == null? "http://db.helpdesk.example/api/index.php/Home/Help/DbHelpCatList" : help.url;
        adapter = new HelpListAdapter(this, helpList, R.layout.item_help);
        helpListView.setAdapter(adapter);
        helpListView.setOnItemClickListener(this);
        getHelpList();
    }

    public void getHelpList() {
        RequestManager manager = new RequestManager(this, CacheUtils.TimeOutModel.MODEL_SHORT);
        manager.plainRequest(url, new HashMap(), new RequestManager.StateRequestListener<String>() {
            @Override
            public void onSuccess(String t, String nextPageUrl) {
                // A body containing the text "type" is passed over entirely, leaving the list and
                // the loading state as they were.
                if (!t.contains("type")){
                    Type type = new TypeToken<ArrayList<Help>>() {}.getType();
                    try {
                        helpList = (ArrayList<Help>) new GsonUtil().toJavaBean(t, type);
                        // An empty array shows a tip instead of hiding the loading view.
                        if (helpList.size() > 0 ){
                            adapter.setList(helpList);
                            hideLoading();
                        } else {
                            showTips("还没有数据哦", false);
                        }
                    }catch (Exception e){
                        showTips(e.toString());
                    }
                }
            }

            @Override
            public void onError(String error) {
                showTips(error);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Help h = helpList.get(position);
        Intent intent = null;
        // A tap from the top level opens another HelpActivity for that category; a tap from within
        // a category opens the article detail page.
        if (help != null) {
            intent = new Intent(this, HelpDetailActivity.class);
        } else {
            intent = new Intent(this, HelpActivity.class);
        }
        intent.putExtra("help", h);
        startActivity(intent);
    }

    class HelpListAdapter extends CommonAdapter<Help> {

        public HelpListAdapter(Context context, ArrayList<Help> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void setView(ViewHolder viewHolder, int position, Help item) {
            // Categories carry cat_name and articles only art_title, so a null cat_name falls back
            // to the title.
            viewHolder.setTextView(R.id.tv_name_help
                    , item.cat_name == null?item.art_title:item.cat_name);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Repeats the request against the URL fixed in onCreate.
        getHelpList();
    }
}
