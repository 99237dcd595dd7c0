/*
 * Shows a two-list database navigator: a list of categories and a list of database entries for the
 * selected category, built from a NavDBModel. The model's JSON is cached in SharePrenceHelper
 * under "data_guide". On start the cached copy is drawn first and the presenter is then asked for
 * fresh data. Fresh data arrives through onNavDB(NavDBModel), which rewrites the cache and
 * rebuilds both lists. onShowNetError falls back to the cache. All building paths fill the shared
 * menus list and then call initRecResult, which creates the category adapter, calls initcomment
 * for the entry adapter, and resets the selection index pos.
 */
package com.valderel.android.fragment.database;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.valderel.android.R;
import com.valderel.android.base.PopDataBase.AdapterComment;
import com.valderel.android.base.PopDataBase.AdapterTile;
import com.valderel.android.base.BaseFragment;
import com.valderel.android.modle.MenuBean;
import com.valderel.android.modle.NavDBModel;
import com.valderel.android.ui.danbiao_databse.DanBiaoDataBaseAct;
import com.valderel.android.ui.health_search.HealthInsuranceDataBaseAct;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.SharePrenceHelper;

import java.util.ArrayList;

/**
 * Implements DBDate.View to receive presenter results and page-state callbacks, and
 * OnStateListener to get retry clicks from the empty and error pages.
 */
public class DataBaseFragment extends BaseFragment<DataPresenter> implements DBDate.View, BaseFragment.OnStateListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * One MenuBean per entry in model.getData(), in the same order, so a menu index is also a
     * category index into the model. Allocated in initInfo, which runs before any code that fills
     * it.
     */
    private ArrayList<MenuBean> menus;
    /**
     * Last model drawn, from the cache or the presenter. onShowNull checks it for null to choose
     * between the content page and the error page.
     */
    NavDBModel model;
    @BindView(R.id.recy_title)
    LRecyclerView recResultList;
    AdapterTile adapterTile;
    AdapterComment adapterComment;

    @BindView(R.id.recy_comment)
    LRecyclerView recyComment;

    /**
     * Index of the category currently marked checked. initRecResult resets it to 0, and the
     * category click handler reads and updates it.
     */
    int pos = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets ImmersionBar treat the toolbar as the title bar of the activity's immersive status
        // bar.
        ImmersionBar.setTitleBar(getActivity(), toolbar);
        // Runs after onCreateView, so menus already exists and the list views are already bound
        // when the cache is drawn.
        init();

    }

    @Override
    protected DataPresenter createPresenter() {
        return new DataPresenter(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused when the fragment's view is created again, so the
        // layout is inflated only on the first call.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_data_base, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        // A reused view can still be attached to the container it was given last time, and a view
        // can have only one parent, so it is detached before being returned.
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call, including when the view is reused, so the annotated fields
        // always point at the views being returned.
        ButterKnife.bind(this, view);
        initInfo();
        return view;

    }

    private void initInfo() {

        setTitle("数据库导航");
        menus = new ArrayList<>();
        init_view(ll);
        // Registers this fragment so onClickEmpty and onClickErr are called from the empty and
        // error pages.
        setOnStateListener(this);

    }


    /**
     * Draws the cached navigation first, when a usable cache exists, and then asks the presenter
     * for data. The flag passed to onNavDB is true when there is no cache or the cache has no
     * data, and false when the cache has been drawn. A parse failure is only printed, and no
     * request is made in that case.
     */
    private void init() {
        try {
            if (SharePrenceHelper.getStringData("data_guide") != null) {
                //如果有保存的话，先显示出来，再去请求接口
                model = JsonUtils.jsonToObject(SharePrenceHelper.getStringData("data_guide"), NavDBModel.class);
                menus.clear();
                if (model == null || model.getData() == null) {
                    mvpPresenter.onNavDB(true);

                } else {
                    // Each category label maps to a pair of drawables: the pressed icon first,
                    // then the normal one. Labels not listed fall to the default pair, which is
                    // the same pair used for the first case. Two of the labels share the icon_ch
                    // pair.
                    int lenght = model.getData().size();
                    for (int count = 0; count < lenght; count++) {
                        switch (model.getData().get(count).getLabel()) {
                            case "常用数据库":
                                menus.add(new MenuBean(R.drawable.icon_db_press, R.drawable.icon_db, model.getData().get(count).getLabel()));
                                break;
                            case "药品研发":
                                menus.add(new MenuBean(R.drawable.icon_db_drug_press, R.drawable.icon_db_drug, model.getData().get(count).getLabel()));
                                break;
                            case "生产检验":
                                menus.add(new MenuBean(R.drawable.icon_create_press, R.drawable.icon_create, model.getData().get(count).getLabel()));
                                break;
                            case "合理用药":
                                menus.add(new MenuBean(R.drawable.icon_hint_press, R.drawable.icon_hint, model.getData().get(count).getLabel()));
                                break;
                            case "保健品":
                                menus.add(new MenuBean(R.drawable.icon_health_press, R.drawable.icon_health, model.getData().get(count).getLabel()));
                                break;
                            case "市场信息":
                                menus.add(new MenuBean(R.drawable.icon_db_message_press, R.drawable.icon_db_message, model.getData().get(count).getLabel()));
                                break;
                            case "CHEMPHARM":
                                menus.add(new MenuBean(R.drawable.icon_ch_press, R.drawable.icon_ch, model.getData().get(count).getLabel()));
                                break;
                            case "中药材":
                                menus.add(new MenuBean(R.drawable.icon_packaging_press, R.drawable.icon_packaging, model.getData().get(count).getLabel()));
                                break;
                            case "医疗器械":
                                menus.add(new MenuBean(R.drawable.icon_mechanical_engineering_press, R.drawable.icon_mechanical_engineering, model.getData().get(count).getLabel()));
                                break;
                            case "食品":
                                menus.add(new MenuBean(R.drawable.icon_food_press, R.drawable.icon_food, model.getData().get(count).getLabel()));
                                break;

                            case "化妆品":
                                menus.add(new MenuBean(R.drawable.icon_cosmetics_press, R.drawable.icon_cosmetics, model.getData().get(count).getLabel()));
                                break;
                            case "医药化学":
                                menus.add(new MenuBean(R.drawable.icon_ch_press, R.drawable.icon_ch, model.getData().get(count).getLabel()));
                                break;
                            default:
                                menus.add(new MenuBean(R.drawable.icon_db_press, R.drawable.icon_db, model.getData().get(count).getLabel()));
                                break;
                        }
                    }
                    // The first category starts checked. The model must hold at least one category
                    // here, because index 0 is read.
                    menus.get(0).setIscheck(true);
                    initRecResult();
                    mvpPresenter.onNavDB(false);
                }

            } else {
                mvpPresenter.onNavDB(true);
            }
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback with fresh data. The new model is serialized and compared with the cached
     * string. The cache is rewritten only when the two differ. The menus are then rebuilt the same
     * way as in init, and both lists are recreated.
     */
    @Override
    public void onNavDB(NavDBModel model) {

        try {
            // The cache string is compared with the serialized new model so that the cache is
            // written only when the content changed.
            if (!SharePrenceHelper.getStringData("data_guide").equals(JsonUtils.objectToJson(model))) {
                SharePrenceHelper.setInfo("data_guide", JsonUtils.objectToJson(model));
            }
            menus.clear();
            this.model = model;
            int lenght = model.getData().size();
            for (int count = 0; count < lenght; count++) {
                switch (model.getData().get(count).getLabel()) {
                    case "常用数据库":
                        menus.add(new MenuBean(R.drawable.icon_db_press, R.drawable.icon_db, model.getData().get(count).getLabel()));
                        break;
                    case "药品研发":
                        menus.add(new MenuBean(R.drawable.icon_db_drug_press, R.drawable.icon_db_drug, model.getData().get(count).getLabel()));
                        break;
                    case "生产检验":
                        menus.add(new MenuBean(R.drawable.icon_create_press, R.drawable.icon_create, model.getData().get(count).getLabel()));
                        break;
                    case "合理用药":
                        menus.add(new MenuBean(R.drawable.icon_hint_press, R.drawable.icon_hint, model.getData().get(count).getLabel()));
                        break;
                    case "保健品":
                        menus.add(new MenuBean(R.drawable.icon_health_press, R.drawable.icon_health, model.getData().get(count).getLabel()));
                        break;
                    case "市场信息":
                        menus.add(new MenuBean(R.drawable.icon_db_message_press, R.drawable.icon_db_message, model.getData().get(count).getLabel()));
                        break;
                    case "CHEMPHARM":
                        menus.add(new MenuBean(R.drawable.icon_ch_press, R.drawable.icon_ch, model.getData().get(count).getLabel()));
                        break;
                    case "中药材":
                        menus.add(new MenuBean(R.drawable.icon_packaging_press, R.drawable.icon_packaging, model.getData().get(count).getLabel()));
                        break;
                    case "医疗器械":
                        menus.add(new MenuBean(R.drawable.icon_mechanical_engineering_press, R.drawable.icon_mechanical_engineering, model.getData().get(count).getLabel()));
                        break;
                    case "食品":
                        menus.add(new MenuBean(R.drawable.icon_food_press, R.drawable.icon_food, model.getData().get(count).getLabel()));
                        break;

                    case "化妆品":
                        menus.add(new MenuBean(R.drawable.icon_cosmetics_press, R.drawable.icon_cosmetics, model.getData().get(count).getLabel()));
                        break;
                    case "医药化学":
                        menus.add(new MenuBean(R.drawable.icon_ch_press, R.drawable.icon_ch, model.getData().get(count).getLabel()));
                        break;
                    default:
                        menus.add(new MenuBean(R.drawable.icon_db_press, R.drawable.icon_db, model.getData().get(count).getLabel()));
                        break;
                }
            }
            menus.get(0).setIscheck(true);
            initRecResult();
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new category adapter every time it runs. Because of this, each rebuild replaces
     * the old adapter and its click listener instead of updating them. It then calls initcomment,
     * so the entry adapter is also recreated, and pos goes back to 0.
     */
    private void initRecResult() {
        recResultList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterTile = new AdapterTile(getActivity());
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterTile);
        recResultList.setAdapter(mLRecyclerViewAdapter);
        recResultList.setPullRefreshEnabled(false);
        recResultList.setLoadMoreEnabled(true);
        // Clicks on the already-checked category are ignored. Any other click moves the check mark
        // and loads the first group of the clicked category into the entry list. For example, with
        // pos at 0, a click on position 2 checks menus[2], unchecks menus[0], shows
        // model.getData().get(2)'s first group, and sets pos to 2. A second click on 2 does
        // nothing.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position != pos) {
                    menus.get(position).setIscheck(true);
                    menus.get(pos).setIscheck(false);
                    //刷新recycleview
                    adapterTile.notifyDataSetChanged();
                    // adapterComment is created in initcomment, which runs at the end of this
                    // method before any click can arrive. The index lookup relies on menus and
                    // model.getData() being parallel lists.
                    adapterComment.setDataList(model.getData().get(position).getGroupList().get(0).getGroup());
                    pos = position;
                }
            }
        });

        // Resets pos to match the first category, which was just marked checked.
        pos = 0;
        if (menus.size() > 0) {
            menus.get(0).setIscheck(true);
            adapterTile.setDataList(menus);
        }
        initcomment();
    }


    /**
     * Builds the entry list. Clicking an entry opens one of two activities, chosen by the entry's
     * href. Both activities receive the entry's href and title in the intent extras.
     */
    private void initcomment() {
        recyComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterComment = new AdapterComment(getActivity());
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterComment);
        recyComment.setAdapter(mLRecyclerViewAdapter);
        recyComment.setPullRefreshEnabled(false);
        recyComment.setLoadMoreEnabled(true);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Four href values open HealthInsuranceDataBaseAct. Every other href opens
                // DanBiaoDataBaseAct, which also receives the entry's type.
                switch (adapterComment.getDataList().get(position).getHref()) {
                    case "yibao":
                    case "martindalesearch":
                    case "epyp":
                    case "ywfzk":
                        Intent intent = new Intent(getActivity(), HealthInsuranceDataBaseAct.class);
                        intent.putExtra("href", adapterComment.getDataList().get(position).getHref());
                        intent.putExtra("title", adapterComment.getDataList().get(position).getTitle());
                        startActivity(intent);
                        break;

                    default:
                        Intent intent2 = new Intent(getActivity(), DanBiaoDataBaseAct.class);
                        intent2.putExtra("href", adapterComment.getDataList().get(position).getHref());
                        intent2.putExtra("title", adapterComment.getDataList().get(position).getTitle());
                        intent2.putExtra("type", adapterComment.getDataList().get(position).getType());
                        startActivity(intent2);
                        break;

                }
            }
       });
        // The entry list starts with the first group of the first category. Only the group itself
        // is null-checked. The first category and its group list are read without a check.
        if (model.getData().get(0).getGroupList().get(0).getGroup() != null){
            adapterComment.setDataList(model.getData().get(0).getGroupList().get(0).getGroup());
        }

    }

    /**
     * Loading finished, so the content page is shown.
     */
    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    /**
     * On an empty result the existing lists stay visible when a model was already drawn. Without a
     * model, the error page is shown instead.
     */
    @Override
    public void onShowNull() {
        if (model != null) {
            pageStateManager.showContent();
        } else {
            pageStateManager.showError();
        }
    }

    /**
     * Network failure falls back to the cached JSON and rebuilds the lists from it. Whether the
     * cache is missing, fails to parse, or is drawn, the content page is shown at the end. When
     * the cache parses but holds no data, the content page is shown and the method returns early.
     */
    @Override
    public void onShowNetError() {
        try {
            String data_guide = SharePrenceHelper.getStringData("data_guide");
            if (data_guide != null) {
                //如果有保存的话，先显示出来
                model = JsonUtils.jsonToObject(data_guide, NavDBModel.class);
                // A parsed model that is null or has no data is not drawn, but it still replaces
                // the field, so a later onShowNull sees it as null.
                if (model == null || model.getData() == null) {
                    pageStateManager.showContent();
                    return;
                }
                menus.clear();
                int lenght = model.getData().size();
                for (int count = 0; count < lenght; count++) {
                    switch (model.getData().get(count).getLabel()) {
                        case "常用数据库":
                            menus.add(new MenuBean(R.drawable.icon_db_press, R.drawable.icon_db, model.getData().get(count).getLabel()));
                            break;
                        case "药品研发":
                            menus.add(new MenuBean(R.drawable.icon_db_drug_press, R.drawable.icon_db_drug, model.getData().get(count).getLabel()));
                            break;
                        case "生产检验":
                            menus.add(new MenuBean(R.drawable.icon_create_press, R.drawable.icon_create, model.getData().get(count).getLabel()));
                            break;
                        case "合理用药":
                            menus.add(new MenuBean(R.drawable.icon_hint_press, R.drawable.icon_hint, model.getData().get(count).getLabel()));
                            break;
                        case "保健品":
                            menus.add(new MenuBean(R.drawable.icon_health_press, R.drawable.icon_health, model.getData().get(count).getLabel()));
                            break;
                        case "市场信息":
                            menus.add(new MenuBean(R.drawable.icon_db_message_press, R.drawable.icon_db_message, model.getData().get(count).getLabel()));
                            break;
                        case "CHEMPHARM":
                            menus.add(new MenuBean(R.drawable.icon_ch_press, R.drawable.icon_ch, model.getData().get(count).getLabel()));
                            break;
                        case "中药材":
                            menus.add(new MenuBean(R.drawable.icon_packaging_press, R.drawable.icon_packaging, model.getData().get(count).getLabel()));
                            break;
                        case "医疗器械":
                            menus.add(new MenuBean(R.drawable.icon_mechanical_engineering_press, R.drawable.icon_mechanical_engineering, model.getData().get(count).getLabel()));
                            break;
                        case "食品":
                            menus.add(new MenuBean(R.drawable.icon_food_press, R.drawable.icon_food, model.getData().get(count).getLabel()));
                            break;

                        case "化妆品":
                            menus.add(new MenuBean(R.drawable.icon_cosmetics_press, R.drawable.icon_cosmetics, model.getData().get(count).getLabel()));
                            break;
                        case "医药化学":
                            menus.add(new MenuBean(R.drawable.icon_ch_press, R.drawable.icon_ch, model.getData().get(count).getLabel()));
                            break;

                        default:
                            menus.add(new MenuBean(R.drawable.icon_db_press, R.drawable.icon_db, model.getData().get(count).getLabel()));
                            break;
                    }
                }
                // The same precondition as in init applies: the cached model must list at least
                // one category.
                menus.get(0).setIscheck(true);
                initRecResult();
            }
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
        // Also reached after a JSON parse failure, so the content page is shown even when nothing
        // could be rebuilt from the cache.
        pageStateManager.showContent();

    }


    /**
     * The search control opens DataBaseSearchAct, and this fragment's state is left unchanged.
     */
    @OnClick(R.id.search)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), DataBaseSearchAct.class);
        startActivity(intent);

    }


    /**
     * Retry from the empty page requests the data again, passing false, the same flag used after a
     * cache was drawn.
     */
    @Override
    public void onClickEmpty() {
        mvpPresenter.onNavDB(false);
    }

    /**
     * Retry from the error page makes the same request as retry from the empty page.
     */
    @Override
    public void onClickErr() {
        mvpPresenter.onNavDB(false);

    }
}
