/*
 * Builds a search form from the ShortCut passed in the fragment arguments and turns what the user
 * enters into a parameter map for a search. onViewCreated binds the fixed views, reads the
 * shortcut, adds one generated edit text per extra hint, then sets which fields and spinners start
 * visible. That order matters because each step uses fields the step before it set. Typing in the
 * autocomplete field asks FilterPresenter for suggestions, which come back through
 * loadAutoComplete. Tab clicks set mode flags such as isMartinInRight and isProvinceHealthCare,
 * and search() reads those flags to choose which fields, spinners and dates go into the map it
 * places in a SearchIntentBean.
 */
package com.valderel.android.pages.DBFilter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderel.android.API;
import com.valderel.android.R;
import com.valderel.android.adapter.AutoCompleteAdapter;
import com.valderel.android.bean.SearchIntentBean;
import com.valderel.android.bean.User;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.pop.VIPAlertDialog;
import com.valderel.android.shortcut.ShortCut;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.MapDatabaseName2Index;
import com.valderel.android.utils.ScreenUtils;
import com.valderel.android.view.CleanableAutoCompleteTextView;
import com.valderel.android.view.CleanableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FilterFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, TextWatcher, FilterContract.View {
    /**
     * Stores the shortcut as a Serializable under the "ShortCut" key, and initData reads it back
     * under the same key.
     */
    public static FilterFragment newInstance(ShortCut shortcut) {
        Bundle args = new Bundle();
        args.putSerializable("ShortCut", shortcut);
        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Created after the views are built. onClick and toggleVip use it for the VIP alert, and
     * onTextChanged uses it for suggestions.
     */
    private FilterPresenter mPresenter;
    private ShortCut shortCut;
    private final String NORMAL_TAG = "normal";
    private final String VIP_TAG = "vip";
    /**
     * Entry 0 is the autocomplete field's hint, and each entry from 1 on gets a generated edit
     * text. search() pairs params[i] with the field for hints[i].
     */
    private String[] hints;
    private String[] vipHints;
    private String[] params;
    private String[] vipParams;
    /**
     * Keys are the tag plus the index, e.g. "normal1" for hints[1] or "vip0" for vipHints[0];
     * search() looks fields up by these keys.
     */
    private Map<String, CleanableEditText> editMap;
    private TextView nationalTv;
    private TextView provinceTv;
    private Spinner spinner01, spinner02, spinner03;
    private EditText leftEt, rightEt;
    private TextView enterTv;
    private LinearLayout editContainerLL;
    private CleanableAutoCompleteTextView autoTextView;
    /**
     * Holds the three fixed spinners in order; dropdown i of dropdownList is shown and read in
     * spinner i.
     */
    private ArrayList<Spinner> spinnerList;
    private ArrayList<ShortCut.DropDown> dropdownList;
    private VIPAlertDialog vipAlertDialog;
    /**
     * Generated fields in creation order: normal hints 1..n-1 first, then all VIP hints. The index
     * ranges in both showEt methods depend on this order.
     */
    private ArrayList<CleanableEditText> editTexts;
    private MenuItem vipFilterMenuItem;
    private String keyword;
    private boolean isPolicyDB;
    /**
     * isMartin and isHealthCare are set from the shortcut name in initEdits, while
     * isProvinceHealthCare and isMartinInRight are set by the tab clicks; search() branches on all
     * of them.
     */
    private boolean isProvinceHealthCare, isMartin, isHealthCare;
    private boolean isMartinInRight;
    private int autocompleteType;
    private AutoCompleteAdapter mAutoCompleteAdapter;


    @Override
    public int setLayout() {
        return R.layout.fragment_filter;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView must run first, because initData sets the autocomplete hint and initEdits moves
        // enterTv, and both use views bound here.
        initView();
        initData();
        initEdits();
        mPresenter = new FilterPresenter(this);
        // Example: with 3 hints and 2 VIP hints, editTexts holds 4 fields, and showEt(3) shows
        // indices 0 and 1, the two normal fields. Spinners start with only the non-VIP dropdowns
        // visible.
        showEt(hints.length);
        showDropdown(false);
    }


    private void initView() {

        nationalTv = (TextView) findViewById(R.id.tv_national_health_care);
        provinceTv = (TextView) findViewById(R.id.tv_province_health_care);
        autoTextView = (CleanableAutoCompleteTextView) findViewById(R.id.et_filter_01);
        spinner01 = (Spinner) findViewById(R.id.sp_filter_01);
        spinner02 = (Spinner) findViewById(R.id.sp_filter_02);
        spinner03 = (Spinner) findViewById(R.id.sp_filter_03);
        enterTv = (TextView) findViewById(R.id.tv_enter_filter);
        leftEt = (EditText) findViewById(R.id.et_time_left);
        rightEt = (EditText) findViewById(R.id.et_time_right);

        nationalTv.setOnClickListener(this);
        provinceTv.setOnClickListener(this);
        leftEt.setOnFocusChangeListener(this);
        rightEt.setOnFocusChangeListener(this);
        enterTv.setOnClickListener(this);
        // Every change in the autocomplete field goes to onTextChanged, which may request
        // suggestions.
        autoTextView.addTextChangedListener(this);
        spinnerList = new ArrayList<>();
        spinnerList.add(spinner01);
        spinnerList.add(spinner02);
        spinnerList.add(spinner03);
    }

    private void initData() {
        // The hint and param arrays all come from this shortcut, and search() indexes them in
        // parallel.
        shortCut = (ShortCut) getArguments().getSerializable("ShortCut");
        hints = shortCut.getHints();
        vipHints = shortCut.getVipHints();
        params = shortCut.getParams();
        vipParams = shortCut.getVipParams();

        autoTextView.setHint(hints[0]);
        // The shortcut name is mapped to an index into API.DB.AUTOCOMPLETE_TYPES.
        autocompleteType = API.DB.AUTOCOMPLETE_TYPES[MapDatabaseName2Index.getInex(shortCut.getName())];
        // ArrayList.clone gives a new list holding the same DropDown objects, so changes to this
        // list leave the shortcut's own list untouched.
        dropdownList = (ArrayList<ShortCut.DropDown>) shortCut.getDropList().clone();
    }

    private void initEdits() {
        editTexts = new ArrayList<>();
        editContainerLL = (LinearLayout) findViewById(R.id.ll_et_container);
        // enterTv is taken out here and added back as the last child at the end, so it stays below
        // every generated field and the date row.
        editContainerLL.removeView(enterTv);
        // Starts at 1 because hints[0] belongs to autoTextView; VIP fields start at 0.
        for (int i = 1; i < hints.length; i++) {
            addEditText(i, hints, NORMAL_TAG);
        }
        for (int i = 0; i < vipHints.length; i++) {
            addEditText(i, vipHints, VIP_TAG);
        }

        // 如果是政策法规 添加隐藏的lineaLayout
        if (shortCut.getName().contains("政策法规")) {
            isPolicyDB = true;
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll_date_pic);
            // Removing and re-adding the date row moves it after the generated fields.
            editContainerLL.removeView(ll);
            editContainerLL.addView(ll);
            ll.setVisibility(View.VISIBLE);
        }
        // 如果是医保目录 展示rl_health_care
        if (shortCut.getName().equals("医保目录")) {
            isHealthCare = true;
            findViewById(R.id.rl_health_care).setVisibility(View.VISIBLE);
            // Selects the national tab at start. That branch of onClick does not use mPresenter,
            // so it works before the presenter exists.
            onClick(nationalTv);
        }
        if (shortCut.getName().equals("马丁代尔")) {
            isMartin = true;
            findViewById(R.id.rl_health_care).setVisibility(View.VISIBLE);
            // The same tab pair is relabelled to switch between the two search modes. No tab click
            // happens here, so isMartinInRight stays false and the first mode is active.
            nationalTv.setText("活性组分");
            provinceTv.setText("制剂检索");
        }
        editContainerLL.addView(enterTv);


    }

    private void addEditText(int i, String[] strs, String tag) {
        if (editMap == null) {
            editMap = new HashMap<>();
        }
        // Dimensions are read in pixels, and the padding converts 4 dp and 10 dp to pixels for the
        // current screen.
        int height = (int) getResources().getDimension(R.dimen.common_edit_height);
        int marginHorizontal = (int) getResources().getDimension(R.dimen.setting_item_left_and_right_margin);
        int marginTop = (int) getResources().getDimension(R.dimen.setting_first_item_top_margin);
        CleanableEditText editText = new CleanableEditText(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.setMargins(marginHorizontal, marginTop, marginHorizontal, 0);
        editText.setLayoutParams(params);
        int paddingLeft = ScreenUtils.dp2px(getActivity(), 4);
        int paddingRight = ScreenUtils.dp2px(getActivity(), 10);
        editText.setPadding(paddingLeft, 0, paddingRight, 0);
        editText.setHint(strs[i]);
        editText.setSingleLine();
        // Each field is appended to the container and recorded twice: in editTexts, for showEt by
        // position, and in editMap, for search() by key.
        editContainerLL.addView(editText);
        editTexts.add(editText);
        editMap.put(tag + i, editText);
    }

    private void search() {
        Map<String, String> header = new HashMap<>();
        // In the two-mode case only the active mode's fields are sent. The left mode sends the
        // autocomplete text plus the normal fields, and the right mode sends only the VIP fields.
        if (isMartin) {
            // 点击检索活性组分
            if (!isMartinInRight) {
                header.put(params[0], autoTextView.getText().toString().trim());
                for (int i = 1; i < hints.length; i++) {
                    header.put(params[i], editMap.get(NORMAL_TAG + i).getText().toString().trim());
                }
            }
            // 点击检索制剂
            if (isMartinInRight) {
                for (int i = 0; i < vipParams.length; i++) {
                    header.put(vipParams[i], editMap.get(VIP_TAG + i).getText().toString().trim());
                }
            }

        } else {

            // 普通的参数
            header.put(params[0], autoTextView.getText().toString().trim());
            // In every other case all fields are sent, hidden ones included, each text trimmed.
            for (int i = 1; i < hints.length; i++) {
                header.put(params[i], editMap.get(NORMAL_TAG + i).getText().toString().trim());
            }
            // vip的参数
            for (int i = 0; i < vipParams.length; i++) {
                header.put(vipParams[i], editMap.get(VIP_TAG + i).getText().toString().trim());
            }
        }

        // 如果是政策法规
        if (isPolicyDB) {
            // The date texts are sent untrimmed under the approval-date keys unless one equals the
            // word null.
            String startDate = leftEt.getText().toString();
            String endDate = rightEt.getText().toString();
            if (startDate != null && !startDate.equals("null")) {
                header.put("approvaldate_start", startDate);
            }
            if (endDate != null && !endDate.equals("null")) {
                header.put("approvaldate_end", endDate);
            }
        }


        // 如果是医保目录的省医保
        if (isProvinceHealthCare) {
            // Spinner positions index parallel value arrays, so each display array set in onClick
            // and its value array have to list entries in the same order.
            header.put("yibaoleibie", getResources().getStringArray(R.array.health_care_type_value)[spinner01.getSelectedItemPosition()]);
            header.put("yibaodiqu", getResources().getStringArray(R.array.health_care_province_value)[spinner02.getSelectedItemPosition()]);
        }
        // 如果是国家医保
        else if (isHealthCare && !isProvinceHealthCare) {
            header.put("yibaoleibie", getResources().getStringArray(R.array.national_health_care_type_value)[spinner01.getSelectedItemPosition()]);
        }
        // 下拉列表 通用配置
        for (int i = 0; i < dropdownList.size(); i++) {
            ShortCut.DropDown drop = dropdownList.get(i);
            Spinner spinner = spinnerList.get(i);
            String value = (String) spinner.getSelectedItem();
            // A value other than -1 is a string-array resource, and its entry at the selected
            // position replaces the shown text; e.g. position 2 sends entry 2 of that array.
            if (drop.getValue() != -1) {
                LogUtil.i("list", drop.getValue() + "===" + spinner.getSelectedItemPosition() + "===" + drop.getParam());
                value = getResources().getStringArray(drop.getValue())[spinner.getSelectedItemPosition()];
            }

            // Position 0 always sends an empty string, whatever its array holds.
            if (spinner.getSelectedItemPosition() == 0) {
                value = "";
            }

            header.put(drop.getParam(), value == null ? "" : value);
        }
        // The map and the shortcut, whose URL onClick may have changed, are packed into a
        // SearchIntentBean.
        SearchIntentBean bean = new SearchIntentBean();
        bean.setShortCut(shortCut);
        bean.setParams(header);


    }


    /**
     * Sets each spinner's adapter from its dropdown's hint array, but only ever makes spinners
     * visible and never hides them. So showDropdown(true) after the initial false call leaves the
     * non-VIP spinners shown and adds the VIP ones. Spinners with no matching dropdown are skipped
     * and keep their layout visibility.
     */
    public void showDropdown(boolean vip) {
        for (int i = 0; i < spinnerList.size(); i++) {
            if (!(i >= 0 && i <= dropdownList.size() - 1)) continue;
            ShortCut.DropDown dropDown = dropdownList.get(i);
            Spinner spinner = spinnerList.get(i);
            spinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.spinner_drop_down, getResources().getStringArray(dropdownList.get(i).getHints())));
            if (!vip && !dropDown.isVip()) {
                spinner.setVisibility(View.VISIBLE);
            } else if (vip && dropDown.isVip()) {
                spinner.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Shows fields with start < i < end - 1. The two-mode right tab passes start = hints.length -
     * 2 and end = vipHints.length + hints.length. With 3 hints and 2 VIP hints that gives 1 < i <
     * 4, so indices 2 and 3 are shown, exactly the VIP fields.
     */
    public void showEt(int start, int end) {
        for (int i = 0; i < editTexts.size(); i++) {
            CleanableEditText e = editTexts.get(i);
            if (start < i && i < end - 1) {
                e.setVisibility(View.VISIBLE);
            } else {
                e.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the first num - 1 fields and hides the rest. showEt(hints.length) shows all normal
     * fields, showEt(vipHints.length + hints.length) shows every field, and showEt(1) shows none.
     */
    public void showEt(int num) {
        for (int i = 0; i < editTexts.size(); i++) {
            CleanableEditText e = editTexts.get(i);
            if (i < num - 1) {
                e.setVisibility(View.VISIBLE);
            } else {
                e.setVisibility(View.GONE);
            }
        }
    }

    public void toggleVip() {
        // A user whose vip field equals 11 gets the alert and no layout change. Other users see
        // every field and the VIP spinners as well.
        if (User.currentUser().vip == 11) {
            mPresenter.openVIPAlert();
            return;
        }
        showEt(vipHints.length + hints.length);
        showDropdown(true);

    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus gained is forwarded as a click on the same view, so one tap on a date field runs
        // its click handling.
        if (hasFocus) {
            v.performClick();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Left tab: restores the first mode in the two-mode case, or switches the health-care
            // form to national with one spinner and no extra fields. It then moves the underline
            // to this tab.
            case R.id.tv_national_health_care:
                // 如果是马丁代尔
                if (isMartin) {
                    isMartinInRight = false;
                    autoTextView.setVisibility(View.VISIBLE);
                    showEt(hints.length);

                }
                // 如果是医保目录
                else if (isHealthCare) {
                    showEt(1);
                    isProvinceHealthCare = false;
                    spinner02.setVisibility(View.GONE);
                    spinner01.setVisibility(View.VISIBLE);
                    spinner01.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_drop_down, getResources().getStringArray(R.array.health_care_type)));
                    // Changes the endpoint on the shortcut that search() packs into the bean.
                    shortCut.setUrl("http://db.pharmadata.example/api/index.php/Home/index/gjyibao_list");
                }
                nationalTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.horizontal_blue_line_4));
                provinceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case R.id.tv_province_health_care:
                // 如果是马丁代尔
                if (isMartin) {
                    // 需要判断用户是否是vip
                    if (User.currentUser().vip == 11) {
                        mPresenter.openVIPAlert();
                        return;
                    }
                    isMartinInRight = true;
                    autoTextView.setVisibility(View.GONE);
                    // Shows only the VIP fields; see showEt(int, int) for the arithmetic.
                    showEt(hints.length - 2, vipHints.length + hints.length);
                    provinceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.horizontal_blue_line_4));
                }
                // 如果是医保目录
                else {
                    // Province mode adds the region spinner, and search() then sends both the type
                    // and region values.
                    isProvinceHealthCare = true;
                    spinner01.setVisibility(View.VISIBLE);
                    spinner02.setVisibility(View.VISIBLE);
                    spinner01.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_drop_down, getResources().getStringArray(R.array.health_care_type)));
                    spinner02.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_drop_down, getResources().getStringArray(R.array.health_care_province)));
                    shortCut.setUrl("http://db.pharmadata.example/api/index.php/Home/index/yibao_list");
                    provinceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.horizontal_blue_line_5));
                }
                nationalTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                break;
            case R.id.tv_enter_filter:
                search();
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Requests suggestions only when the text is longer than the replaced span. Typing a first
        // letter (length 1, before 0) asks; deleting the last letter (length 0, before 1) or
        // clearing "abc" at once (length 0, before 3) does not.
        if (s.length() > before) {
            mPresenter.getAutoComplete(s.toString(), shortCut.getAutocomplete());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void loadAutoComplete(String[] results) {
        // The adapter is created once with the first results and reused; later results only
        // replace its array.
        if (mAutoCompleteAdapter == null) {
            mAutoCompleteAdapter = new AutoCompleteAdapter(getActivity(), results);
            autoTextView.setAdapter(mAutoCompleteAdapter);
        }
        mAutoCompleteAdapter.setArray(results);
    }

    @Override
    public void openVIPDialog() {
    }


    /**
     * Returns null when the fragment has no view, and callers cast without checking, so it is used
     * only from onViewCreated onward.
     */
    private View findViewById(int resId) {
        return getView() == null ? null : getView().findViewById(resId);
    }


}
