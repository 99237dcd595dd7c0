/*
 * Shows search results for one database shortcut. It reads a SearchIntentBean from its arguments,
 * builds a request parameter map, asks a DataListPresenter for data, and hosts a child
 * DataListFragment that displays the rows gathered so far. The params map is shared state:
 * getRequestHeader writes the page and sort order into it, and the secondary filter dialog merges
 * its choices into it before a reload. Paging runs through the page field: refresh and search
 * reset it to 1, onNextPage increments it, and loadDatas clears the list only on page 1. Tapping a
 * row opens either a document viewer or a detail screen.
 */
package com.valderel.android.pages.DBFilter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valderel.android.R;
import com.valderel.android.activity.DocumentPreviewActivity;
import com.valderel.android.activity.ImageExploreActivity;
import com.valderel.android.activity.WebviewActivity;
import com.valderel.android.bean.DBListBean;
import com.valderel.android.bean.DataBase;
import com.valderel.android.bean.SearchIntentBean;
import com.valderel.android.datasource.exceptions.ErrorMessage;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pages.DBDetail.DataDetailActivity;
import com.valderel.android.pages.datalist.DataListContract;
import com.valderel.android.pages.datalist.DataListFragment;
import com.valderel.android.pages.datalist.DataListPresenter;
import com.valderel.android.pages.datalist.secondfilter.SecondFilterFragment;
import com.valderel.android.shortcut.ShortCut;
import com.valderel.android.utils.MapDatabaseName2Index;
import com.valderel.android.utils.MiMeType;
import com.valderel.android.utils.StringUtil;
import com.valderel.android.view.AvoidDuplicateDrawableRadioButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FilterResultFragment extends BaseFragment implements DataListContract.View, CompoundButton.OnCheckedChangeListener, View.OnClickListener, DataListFragment.CallBack{

    public final static int REQ_CODE = 100;

    private DataListPresenter mPresenter;
    private ShortCut shortCut;
    /**
     * Request parameters sent with every data call. getRequestHeader creates the map when the
     * intent gave none, and paging, sorting and the filter callback all write into the same map
     * with put.
     */
    private Map<String, String> params;

    /**
     * Page number, starting at 1, written into the "pagestr" parameter. loadDatas treats page 1 as
     * the start of a new result set.
     */
    private int page = 1;
    /**
     * Rows from all loaded pages. The positions passed to openDetail index into this list.
     */
    private ArrayList<DBListBean> dbList;
    private DataBase mDataBaseType;
    //当前dataBase在数组中的位置
    private int index = 0;

    private String searchKeyWord = "";
    /**
     * Sort clause of the form "<column> asc" or "<column> desc", set by onCheckedChanged. While it
     * is null, no "order" parameter is added.
     */
    private String reoderCondition = null; //排序
    private DataListFragment dataListFragment;
    private String baseUrl;
    /**
     * Module names from the latest loadDatas. getModule picks index 0 or 1 from this array.
     */
    private String[] module;
    private SecondFilterFragment filterFragment;
    /**
     * Merges each filter choice into params and then reloads from page 1. A selected key
     * overwrites the existing value, and keys that were not selected keep their values.
     */
    private SecondFilterFragment.Callback callback = new SecondFilterFragment.Callback() {
        @Override
        public void onSelected(HashMap<String, String> param) {
            for (String key : param.keySet()){
                // Called only to create params, seeded with the keyword, before the put below.
                if(params == null){
                    getRequestHeader();
                }
                params.put(key, param.get(key));
            }
            refresh();
        }
    };

    /**
     * Stores the search bean as a serializable argument. initDatas reads it back, so the fragment
     * must be created through this factory.
     */
    public static FilterResultFragment newInstance(SearchIntentBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent", bean);
        FilterResultFragment fragment = new FilterResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_filter_result;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The order matters: initView needs mDataBaseType and params from initDatas, and
        // getResultList needs the presenter and shortcut that initDatas creates.
        initDatas();
        initView();
        getResultList();
    }

    private void getResultList(){
        // getRequestHeader creates params when it is missing, so this check passes and the request
        // carries the current page and order.
        if(getRequestHeader() != null) {
            mPresenter.getDatas(shortCut.getUrl(), getRequestHeader(), shortCut.getDownloadPath());
        }
    }

    /**
     * Replaces the shortcut and params, restarts from page 1 and keeps the sort order.
     */
    public void search(SearchIntentBean searchIntentBean){
        page = 1;
        shortCut = searchIntentBean.getShortCut();
        // The new map replaces the old one, so filter choices merged by the callback are dropped.
        // A null map is rebuilt from searchKeyWord on the next request.
        params = searchIntentBean.getParams();
        searchKeyWord = searchIntentBean.getExtra();
        getResultList();
        showLoading();
    }

    /**
     * Builds the request map in place. The keyword goes under "name" only when the map is first
     * created, "pagestr" is overwritten with the current page on every call, and "order" is
     * written only when a sort is chosen. For example, keyword "x", page 2 and price ascending
     * give name=x, pagestr=2, order=me_feiyong asc.
     */
    private Map<String, String> getRequestHeader(){
        if(params == null){
            params = new HashMap<>();
            params.put("name",searchKeyWord);
        }
        params.put("pagestr","" + page);
        if(reoderCondition != null){
            params.put("order", reoderCondition);
        }
        return params;
    }

    @Override
    public void showMessage(String meesage, boolean isToast)
    {

    }

    @Override
    public int currentPage()
    {
        // loadDatas uses this value to decide whether to clear the list before appending.
        return page;
    }

    @Override
    public void showNoResultFound()
    {

    }

    @Override
    public void onError(ErrorMessage message)
    {

    }



    public void initDatas(){
        // The arguments must come from newInstance; otherwise the bean, and with it shortCut, is
        // missing.
        SearchIntentBean searchIntentBean = (SearchIntentBean) getArguments().getSerializable("intent");
        shortCut = searchIntentBean.getShortCut();
        params = searchIntentBean.getParams();
        searchKeyWord = searchIntentBean.getExtra();
        dbList = new ArrayList<>();
        mPresenter = new DataListPresenter(this);
        // index and mDataBaseType are derived from the shortcut name only here. A later search
        // with another shortcut does not update them.
        index = MapDatabaseName2Index.getInex(shortCut.getName());
        mDataBaseType = MapDatabaseName2Index.getDataBase(shortCut.getName());
    }

    private void initView(){
        if(needShowFilterBar()){
            initFilterBar();
        }
    }

    /**
     * Only two database types get a filter bar. Each inflates its own layout and wires two sort
     * buttons plus the filter and graphic buttons.
     */
    private void initFilterBar(){
        switch (mDataBaseType){
            case DRUG_REGISTER:
                initRegisterFilter();
                break;
            case DRUG_BID:
                initBidFilter();
                break;
            default:
                break;
        }
    }

    private void initRegisterFilter(){
        addFilterView2container(R.layout.item_register_filter);
        setRadioButtonCheckListener(R.id.undertake_date);
        setRadioButtonCheckListener(R.id.state_start_date);
        setFilterAndGraphicClickListener();
    }

    private void initBidFilter(){
        addFilterView2container(R.layout.item_bid_filter);
        setRadioButtonCheckListener(R.id.price);
        setRadioButtonCheckListener(R.id.publish_date);
        setFilterAndGraphicClickListener();
    }

    /**
     * Both buttons route to onClick, which acts only on the filter id.
     */
    private void setFilterAndGraphicClickListener(){
        findViewById(R.id.filter).setOnClickListener(this);
        findViewById(R.id.graphic).setOnClickListener(this);
    }

    private void addFilterView2container(int resId){
        FrameLayout layout = (FrameLayout) findViewById(R.id.filter_container);
        // The layout is inflated with a null parent before being added. The container is made
        // visible only here.
        layout.addView(LayoutInflater.from(getContext()).inflate(resId,null));
        layout.setVisibility(View.VISIBLE);
    }

    private void setRadioButtonCheckListener(int resId){
        // The cast requires each of these ids to be an AvoidDuplicateDrawableRadioButton. The
        // fragment itself handles their check changes.
        AvoidDuplicateDrawableRadioButton textView = (AvoidDuplicateDrawableRadioButton) findViewById(resId);
        textView.setOnCheckedChangeListener(this);
    }

    /**
     * The bar appears only when there is some search input (a non-empty param value or a keyword)
     * and the database is DRUG_REGISTER or DRUG_BID.
     */
    private boolean needShowFilterBar(){
        return (!isParamsEmpty() || !isKeywordEmpty()) &&
                (mDataBaseType == DataBase.DRUG_REGISTER || mDataBaseType == DataBase.DRUG_BID);
    }

    /**
     * Returns true when params is null or every value is null or empty. A single non-empty value
     * makes it false.
     */
    private boolean isParamsEmpty(){
        if(params != null) {
            for (String s : params.keySet()) {
                if (params.get(s) != null && !StringUtil.isEmpty(params.get(s))) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    private boolean isKeywordEmpty(){
        return searchKeyWord == null || StringUtil.isEmpty(searchKeyWord);
    }

    public void openDetail(int position){
       // Positions past the end of dbList are ignored.
       if(position < dbList.size()){
           DBListBean listBean = dbList.get(position);
           // A me_down that is not null, not empty and not a single space means the row has an
           // attached document, which opens directly. Otherwise a detail screen is built for the
           // row.
           if(listBean.me_down != null
            && !listBean.me_down.isEmpty()
            &&!listBean.me_down.equals(" ")) {
                openDocument(listBean);
            }else {
                // The detail URL uses the module chosen by getModule, which reads the array stored
                // by loadDatas. The shortcut name and download path are copied onto the bean,
                // which is passed along with mDataBaseType.
                listBean.setMoudle(getModule(listBean.getPagename()));
                listBean.setUrl("http://db.example/api/index.php/Home/index/" + listBean.getMoudle() + "/id/");
                listBean.setDbName(shortCut.getName());
                listBean.setDbPath(shortCut.getDownloadPath());
                DataDetailActivity.start(getContext(), listBean, mDataBaseType);
            }
        }
    }

    //根据pagename选择module下标
    private String getModule(String pagename){
        // Only the names jinkou, jinkoubaojian, jinkouhuazhuang and jinkoujixie select index 1.
        // Every other name, including one containing "pijian", an unknown name or null, uses index
        // 0. For example, "jinkoubaojian" gives module[1] and "baojian" gives module[0].
        int moduleIndex = 0;
        if(pagename == null){
            return module[moduleIndex];
        }else {
            if(pagename.contains("pijian")){
                moduleIndex = 0;
            }else if(pagename.equals("jinkou")){
                moduleIndex = 1;
            }else if(pagename.equals("baojian")){
                moduleIndex = 0;
            }else if(pagename.equals("jinkoubaojian")){
                moduleIndex = 1;
            }else if(pagename.equals("huazhuang")){
                moduleIndex = 0;
            }else if(pagename.equals("jinkouhuazhuang")){
                moduleIndex = 1;
            }else if(pagename.equals("jixie")){
                moduleIndex = 0;
            }else if(pagename.equals("jinkoujixie")){
                moduleIndex = 1;
            }
            return module[moduleIndex];
        }
    }

    private void openDocument(DBListBean bean){
        String url = bean.me_down;
        String fullUrl = url;
        if(!fullUrl.startsWith("http://") && !fullUrl.startsWith("https://")){
            fullUrl = baseUrl + "/" + fullUrl;
        }
        String mimeType = MiMeType.getType(url);
        switch (mimeType){
            case "jpg":
            case "png":
                ImageExploreActivity.start(getContext(), url, baseUrl);
                break;
            case "html":
                WebviewActivity.start(getContext(), fullUrl);
                break;
            default:
                // The preview title is me_name followed by a fixed suffix.
                DocumentPreviewActivity.start(getContext(),fullUrl,mimeType,bean.me_name+"说明书");
                break;
        }
    }

    private View findViewById(int resId){
        // Returns null before the view is created or after it is destroyed, so the callers that
        // cast the result and call methods on it need a live view.
        return getView() == null ? null : getView().findViewById(resId);
    }

    @Override
    public void onItemClicked(int position)
    {
        openDetail(position);
    }

    @Override
    public void onNextPage()
    {
        // Advances the page before requesting, so loadDatas appends the new rows instead of
        // clearing the list.
        page++;
        getResultList();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Makes the tapped button the only activated child among its CheckBox siblings. It then
        // maps the button id to a column and the check state to a direction: checked gives asc,
        // unchecked gives desc. For example, checking price sets "me_feiyong asc" and reloads from
        // page 1.
        AvoidDuplicateDrawableRadioButton button = (AvoidDuplicateDrawableRadioButton) buttonView;
        button.setRightDrawable(R.drawable.order_up_and_down_selector);
        LinearLayout parent = (LinearLayout) buttonView.getParent();
        for (int i = 0;i < parent.getChildCount();i++){
            if(parent.getChildAt(i) instanceof CheckBox){
                parent.getChildAt(i).setActivated(false);
            }
        }
        buttonView.setActivated(true);
        buttonView.setChecked(isChecked);
        String orderName = null;
        switch (buttonView.getId()){
            case R.id.price:
                orderName = "me_feiyong";
                break;
            case R.id.publish_date:
                orderName = "me_approvaldate";
                break;
            case R.id.undertake_date:
                orderName = "me_chenbanriqi";
                break;
            case R.id.state_start_date:
                orderName = "me_zhuangtaikaishishijian";
                break;
        }
        String order = "desc";
        if(isChecked){
            order = "asc";
        }
        // An unmapped id keeps the current sort and does not reload.
        if(orderName != null) {
            reoderCondition = orderName + " " + order;
            refresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.filter:
                // The dialog is created once, with the request map as it is at that moment, and is
                // reused on later taps.
                if(filterFragment == null) {
                    filterFragment = SecondFilterFragment.newInstance(mDataBaseType, getRequestHeader(), callback);
                }
                filterFragment.show(getFragmentManager(), "");
                break;
        }
    }

    @Override
    public void refresh()
    {
        // Resets to the first page so the next loadDatas replaces the list instead of appending to
        // it.
        page = 1;
        showLoading();
       getResultList();
    }

    @Override
    public void loadDatas(ArrayList<DBListBean> datas, String[] module, String baseUrl)
    {
        // baseUrl and module from each response are kept for openDocument and getModule.
        this.baseUrl = baseUrl;
        hideLoading();
        this.module = module;
        // Page 1 replaces the gathered rows, and later pages append to them.
        if(currentPage() == 1){
            if(dbList ==null){
                dbList = new ArrayList<>();
            }
            dbList.clear();
        }
        dbList.addAll(datas);
        if(dataListFragment == null) {
            // The child list is created on the first response and reloaded on later ones. The last
            // argument is true only when this batch has exactly 20 rows.
            dataListFragment = DataListFragment.newInstance(dbList, mDataBaseType, datas.size() == 20);
            dataListFragment.setCallback(this);
            getChildFragmentManager().beginTransaction().add(R.id.container, dataListFragment).commit();
        }else {
            dataListFragment.loadDatas(dbList,mDataBaseType,datas.size() == 20);
        }
    }
}
