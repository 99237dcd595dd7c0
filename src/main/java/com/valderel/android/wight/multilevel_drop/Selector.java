/*
 * Builds and drives a multi-level drop-down picker: one tab per level above a list that shows the
 * options of the current level, with a sliding indicator under the active tab. The constructor
 * reads the root options and level count, inflates the views and adapter, and may replay a saved
 * selection through setdata. Item clicks, tab clicks, setdata and callbackInternal share
 * selectedIndex (one chosen position per level), tabIndex (the current level, counted from 1) and
 * itemdata (the list on screen). Each of them rebuilds a level by starting at the root and
 * descending through each chosen item's JSON "children" array, and callbackInternal reports the
 * chosen path to the registered listener.
 */
package com.valderel.android.wight.multilevel_drop;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.modle.SearchDataBaseModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class Selector implements AdapterView.OnItemClickListener {

    private final Context context;
    private LRecyclerView listView;
    private TextView tv_clear,tv_sure,tv_select_name;
    private View view, indicator;
    /**
     * Current level counted from 1, so tabs[tabIndex - 1] and selectedIndex[tabIndex - 1] belong
     * to the level on screen.
     */
    private int tabIndex = 1;
    /**
     * Chosen list position for each level; its length also sets how many tabs initViews creates.
     */
    private int[] selectedIndex;
    private TextView[] tabs;
    private SelectedListener listener;
    private SelectAdapter adapters;
    private LinearLayout ll_tabLayout;
    /**
     * Scratch parent reused while descending from the root; the tab handler, setdata and
     * callbackInternal reset it to null before each walk.
     */
    private SearchDataBaseModel.DataBean.NormalBean.ValueBean valueBean;
    /**
     * Root-level options, the start of every walk down the tree.
     */
    List<SearchDataBaseModel.DataBean.NormalBean.ValueBean> allDatas = new ArrayList<>();
    /**
     * Options of the level currently shown; the item click handler reads positions against this
     * list before replacing it.
     */
    List<SearchDataBaseModel.DataBean.NormalBean.ValueBean> itemdata = new ArrayList<>();
    /**
     * Deepest level allowed, parsed from levelmax; a pick at this depth reports the selection
     * instead of descending.
     */
    private int selectDeep;
    private CheckBox cb_classif;
    /**
     * Mirrors the checkbox as 1 or 0 and is passed to the listener with each selection.
     */
    private int is_check = 0;
    private final String name;


    /**
     * levelmax must be a numeric string, since Integer.parseInt throws NumberFormatException
     * otherwise.
     */
    public Selector(Context context, SearchDataBaseModel.DataBean.NormalBean normalBean) {
        this.context = context;
        // A non-empty saved index array means a previous selection is restored; the saved level is
        // 0-based, hence the +1.
        if (normalBean.getSelectedIndex()!=null && normalBean.getSelectedIndex().length>0){
            selectedIndex = normalBean.getSelectedIndex();
            tabIndex = normalBean.getSelectIndex()+1;
        }else {
            // Fresh state: one slot per level, all zero, with the root options shown at once; in
            // the restore branch itemdata is left empty so initAdapters replays the path.
            selectedIndex = new int[Integer.parseInt(normalBean.getLevelmax())];
            itemdata.addAll(normalBean.getValue());
        }
        selectDeep = Integer.parseInt(normalBean.getLevelmax());
        allDatas.addAll(normalBean.getValue());
        name = normalBean.getLabel();
        // The classification checkbox is offered only when the bean's name contains "atc"; iScheck
        // == 1 sets its initial state.
        initViews((normalBean.getName().contains("atc")),normalBean.getIscheck() ==1 );
        initAdapters();
    }

    /**
     * The root is inflated without a parent, so the caller must add it to a container.
     */
    public View getView()
    {
        return view;
    }

    /**
     * Must run after initViews, because the click handler and setdata use tabs, listView and
     * indicator.
     */
    private void initAdapters()
    {
         adapters = new SelectAdapter(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapters);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                // The position is stored before the list is replaced, so later walks can find this
                // item again in its parent's children.
                selectedIndex[tabIndex - 1] = position;
                SearchDataBaseModel.DataBean.NormalBean.ValueBean value = itemdata.get(position);
                tabs[tabIndex - 1].setText(value.getLabel());
                adapters.setSelectedIndex(position);
                // At the deepest level there is nothing below, so the pick is reported
                // immediately.
                if (tabIndex == selectDeep) {
                    callbackInternal();
                } else {
                    // The item descends only if its children are non-null and do not print as an
                    // empty string; otherwise the pick counts as final.
                    if (itemdata.get(position).getChildren() != null && !itemdata.get(position).getChildren().toString().equals("")) {
                        try {
                            // 获取集合数组
                            SearchDataBaseModel.DataBean.NormalBean.ValueBean valueBean = itemdata.get(selectedIndex[tabIndex - 1]);
                            // The list is cleared before parsing, so a JSON failure leaves only
                            // the children parsed before the error, possibly none.
                            itemdata.clear();
                            String str = JsonUtils.objectToJson(valueBean);
                            JSONObject jsonObject = new JSONObject(str);
                            JSONArray jsonArray = jsonObject.getJSONArray("children");
                            int len = jsonArray.length();
                            for (int j = 0; j < len; j++) {
                                itemdata.add(JsonUtils.jsonToObject(jsonArray.getString(j), SearchDataBaseModel.DataBean.NormalBean.ValueBean.class));
                            }
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                            // The new level starts with no highlighted row, and the next tab shows
                            // the placeholder until a child is picked.
                            adapters.setDataList(itemdata);
                            adapters.setSelectedIndex(-1);
                            adapters.notifyDataSetChanged();
                            tabs[tabIndex].setText("请选择");

                            // tabIndex still holds the old level here, so the tab just filled and
                            // the next one (index tabIndex) become visible and the indicator moves
                            // to the next one.
                            updateTabsVisibility(tabIndex);
                            updateIndicator(tabIndex);

                        // Advances the level, capped at selectDeep; e.g. selectDeep 3 and tabIndex
                        // 2 gives 3, and it never goes past 3.
                        tabIndex = (tabIndex + 1) >= selectDeep ? selectDeep : (tabIndex + 1);


                    } else {
                        callbackInternal();
                    }

                }

            }
        });
        listView.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh and load-more are turned off because the list only shows a fixed level
        // of options.
        listView.setPullRefreshEnabled(false);
        listView.setLoadMoreEnabled(false);
        // An empty itemdata with root data present means a saved selection is being restored.
        if (itemdata.size()==0 && !allDatas.isEmpty()){
            setdata();
        }else {
            adapters.setDataList(itemdata);
            adapters.notifyDataSetChanged();
            // With tabIndex 1 this shows only the first tab and puts the indicator under it.
            updateTabsVisibility(tabIndex - 1);
            updateIndicator(tabIndex - 1);
        }
    }

    private void initViews(boolean classif,boolean checked) {
        view = LayoutInflater.from(context).inflate(R.layout.address_selector, null);
        listView = (LRecyclerView) view.findViewById(R.id.listView);
        indicator = view.findViewById(R.id.indicator);
        tv_select_name = (TextView) view.findViewById(R.id.tv_select_name);
        cb_classif = (CheckBox) view.findViewById(R.id.cb_classif);
        ll_tabLayout = (LinearLayout) view.findViewById(R.id.layout_tab);
        tv_clear = (TextView) view.findViewById(R.id.tv_clear);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_select_name.setText(name);
        // The listener is attached before setChecked, so a true initial state fires it and sets
        // is_check to 1; false fires nothing and is_check keeps 0.
        if(classif) {
            cb_classif.setVisibility(View.VISIBLE);
            cb_classif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        is_check = 1;
                    } else {
                        is_check = 0;
                    }
                }
            });
            cb_classif.setChecked(checked);
        }else {
            cb_classif.setVisibility(View.GONE);
        }

        // Clear only asks the listener to close; it does not reset selectedIndex or the tabs.
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onClose();
                }
            }
        });
        // Confirm reports whatever levels are chosen so far, even if the deepest level was not
        // reached.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbackInternal();
            }
        });
        tabs = new TextView[selectedIndex.length];
        // 初始化Tab
        for (int i = 0; i < selectedIndex.length; i++) {
            // Inflated with the tab row as parent for layout params but not attached, then added
            // explicitly.
            final TextView tab = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_text_view, ll_tabLayout, false);
            ll_tabLayout.addView(tab);
            tab.setText("请选择");
            final int finalI = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Jumping back to a tab replays the path from the root; e.g. for the second
                    // tab (finalI 1), pass 0 takes root[selectedIndex[0]] as parent and pass 1
                    // loads that parent's children into itemdata.
                    valueBean = null;
                    // Setting the level here makes the next item click write into this tab's slot
                    // and descend from it.
                    tabIndex = finalI + 1;
                    for (int i = 0; i < tabIndex; i++) {
                        try {
                            List<SearchDataBaseModel.DataBean.NormalBean.ValueBean> newList = new ArrayList<>();
                            if (valueBean!=null){
                                String str = JsonUtils.objectToJson(valueBean);
                                JSONObject jsonObject = new JSONObject(str);
                                LogUtil.e("str----->"+str);

                                JSONArray jsonArray = jsonObject.getJSONArray("children");
                                final int len = jsonArray.length();
                                for (int j = 0; j < len; j++) {
                                    LogUtil.e("jsonArray----->"+jsonArray.getString(j));
                                    newList.add(JsonUtils.jsonToObject(jsonArray.getString(j), SearchDataBaseModel.DataBean.NormalBean.ValueBean.class));
                                }
                            }else {
                                newList.addAll(allDatas);
                            }

                            if (i == finalI) {
                                itemdata.clear();
                                itemdata.addAll(newList);
                            } else {
                                valueBean = newList.get(selectedIndex[i]);
                            }
                        } catch (JsonUtils.JsonException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Only a stored position of -1 skips the highlight; a fresh array holds zeros,
                    // so the first row is highlighted.
                    if (selectedIndex[finalI] != -1) {
                        adapters.setSelectedIndex(selectedIndex[finalI]);
                    }
                    adapters.setDataList(itemdata);
                    adapters.notifyDataSetChanged();
                    updateTabsVisibility(tabIndex - 1);
                    updateIndicator(tabIndex - 1);
                }
            });

            tabs[i] = tab;
        }

    }

    /**
     * Replays the saved path from the root through selectedIndex up to tabIndex, filling each
     * tab's label and loading the last level into the adapter; adapters must already exist.
     */
    public void setdata(){
        this.valueBean = null;

                for (int i = 0; i < tabIndex; i++) {
                    try {
                        List<SearchDataBaseModel.DataBean.NormalBean.ValueBean> newList = new ArrayList<>();
                        if (valueBean!=null){
                            String str = JsonUtils.objectToJson(valueBean);
                            JSONObject jsonObject = new JSONObject(str);
                            LogUtil.e("str----->"+str);

                            JSONArray jsonArray = jsonObject.getJSONArray("children");
                            final int len = jsonArray.length();
                            for (int j = 0; j < len; j++) {
                                LogUtil.e("jsonArray----->"+jsonArray.getString(j));
                                newList.add(JsonUtils.jsonToObject(jsonArray.getString(j), SearchDataBaseModel.DataBean.NormalBean.ValueBean.class));
                            }
                        }else {
                            newList.addAll(allDatas);
                        }

                        // On the last pass the list is shown with its saved row highlighted;
                        // earlier passes only pick the parent for the next level.
                        if (i == tabIndex-1) {
                            itemdata.clear();
                            itemdata.addAll(newList);
                            adapters.setDataList(itemdata);
                            adapters.setSelectedIndex(selectedIndex[i]);
                            updateTabsVisibility(tabIndex - 1);
                            updateIndicator(tabIndex - 1);
                        } else {
                            valueBean = newList.get(selectedIndex[i]);
                        }
                        // Every replayed level, including the last, takes its label from the saved
                        // position, so each slot up to tabIndex must hold a valid position in its
                        // list.
                        tabs[i].setText(newList.get(selectedIndex[i]).getLabel());
                    } catch (JsonUtils.JsonException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * Posting makes the indicator read the tab positions later on the UI thread, not in the middle
     * of the current click or setup.
     */
    private void updateIndicator(final int tabIndex) {
        view.post(new Runnable() {
            @Override
            public void run() {
                buildIndicatorAnimatorTowards(tabs[tabIndex]).start();

            }
        });
    }

    private AnimatorSet buildIndicatorAnimatorTowards(TextView nextText) {
        final float indicatorStart = indicator.getX();
        // Centers a 70-wide indicator under the tab: a tab at x 200 with width 120 gives 200 + 60
        // - 35 = 225, so the indicator spans 225 to 295 around the tab's center at 260.
        final float indicatorEnd = nextText.getX() + ((nextText.getWidth()/2-35));

        ObjectAnimator positionAnimator = ObjectAnimator.ofFloat(indicator, "X", indicatorStart, indicatorEnd);

        // Same for the indicator width
        final ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
        // The animated width value is not read: each frame writes a fixed width of 70, which the
        // end position above depends on.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(layoutParams.width, nextText.getMeasuredWidth());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.width = 70;
                indicator.setLayoutParams(layoutParams);
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new FastOutSlowInInterpolator(
        ));
        set.playTogether(positionAnimator, widthAnimator);
        return set;
    }

    /**
     * Shows tabs 0 through activeIndex and hides the deeper ones; the active tab is disabled, and
     * a disabled view does not dispatch clicks, so tapping it does not rebuild its list.
     */
    private void updateTabsVisibility(int activeIndex) {
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = tabs[i];

            tab.setEnabled(activeIndex != i);

            if (i <= activeIndex)
                tab.setVisibility(View.VISIBLE);
            else
                tab.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the chosen items by walking from the root through selectedIndex for every level up
     * to tabIndex, then reports them; nothing happens without a listener.
     */
    private void callbackInternal() {
        if (listener != null) {

        this.valueBean = null;
        ArrayList<SearchDataBaseModel.DataBean.NormalBean.ValueBean> normalBeans = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < tabIndex; i++) {
            try {
                List<SearchDataBaseModel.DataBean.NormalBean.ValueBean> newList = new ArrayList<>();
                // A parent with null children sends the walk back to the root options for the next
                // level.
                if (valueBean!=null&&valueBean.getChildren()!=null){
                    String str = JsonUtils.objectToJson(valueBean);
                    JSONObject jsonObject = new JSONObject(str);

                    JSONArray jsonArray = jsonObject.getJSONArray("children");
                    final int len = jsonArray.length();
                    for (int j = 0; j < len; j++) {
                        LogUtil.e("jsonArray----->"+jsonArray.getString(j));
                        newList.add(JsonUtils.jsonToObject(jsonArray.getString(j), SearchDataBaseModel.DataBean.NormalBean.ValueBean.class));
                    }
                }else {
                    newList.addAll(allDatas);
                }
                 // Tabs still showing the placeholder are skipped
                 if (tabs[i].getText().equals("请选择")){
                     continue;
                 }
                 // A skipped level does not change valueBean, so the next level is read from the
                 // last chosen parent; e.g. tabs "A", "B" and the placeholder give items [A, B]
                 // and index 1.
                 normalBeans.add(newList.get(selectedIndex[i]));
                valueBean = newList.get(selectedIndex[i]);
                index = i;
            } catch (JsonUtils.JsonException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
            // index is the deepest level with a pick; when no level was picked the listener gets
            // an empty list, a null index array and -1.
            if (index != -1) {
                listener.onAddressSelected(normalBeans, selectedIndex, index, is_check);
            } else {
                listener.onAddressSelected(normalBeans, null, index, is_check);
            }
        }
    }

    /**
     * Both the item-click path and the confirm button report through this listener, and clear
     * calls its onClose.
     */
    public void setSelectedListener(SelectedListener listener) {
        this.listener = listener;
    }
}
