/*
 * Builds a search form from the ShortCut passed in the intent and starts a DataListActivity with
 * the collected query values. onCreate reads the ShortCut's hint and param arrays, and initEdits
 * then adds one text field per extra hint into a container, keyed in editMap. Name checks on the
 * ShortCut switch on extra modes (policy date range, two-tab health-care lookup, and the isMartin
 * tabs), and each mode changes which fields search() reads. Typed text drives autocomplete through
 * FilterPresenter, which calls back loadAutoComplete or openVIPDialog. The VIP menu item and tab
 * reveal extra fields unless the current user's vip value is 11.
 */
package com.valderel.android.pages.DBFilter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.valderel.android.API;
import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.adapter.AutoCompleteAdapter;
import com.valderel.android.bean.SearchIntentBean;
import com.valderel.android.bean.User;
import com.valderel.android.pages.datalist.DataListActivity;
import com.valderel.android.pop.VIPAlertDialog;
import com.valderel.android.shortcut.ShortCut;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.MapDatabaseName2Index;
import com.valderel.android.utils.ScreenUtils;
import com.valderel.android.view.CleanableAutoCompleteTextView;
import com.valderel.android.view.CleanableEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The search form screen; it acts as its own click, text, focus and FilterContract.View listener
 * so all UI events end up in the methods below.
 */
public class FilterActivity extends BaseActivity implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener, FilterContract.View {

    private TextView nationalTv;
    private TextView provinceTv;
    private Spinner spinner01;
    private Spinner spinner02;
    private Spinner spinner03;

    private EditText leftEt;
    private EditText rightEt;

    private CleanableAutoCompleteTextView autoTextView;
    private String keyword;

    private TextView enterTv;

    /**
     * Holds the generated fields in creation order: normal ones first, then VIP ones; both showEt
     * overloads rely on this order.
     */
    private ArrayList<CleanableEditText> editTexts;

    /**
     * hints[0] and params[0] belong to autoTextView, so normal generated fields start at index 1;
     * params and vipParams are read at the same indices as hints and vipHints.
     */
    private String[] hints;
    private String[] vipHints;
    private String[] params;
    private String[] vipParams;

    private ShortCut shortCut;

    private AutoCompleteAdapter mAutoCompleteAdapter;
    private int autocompleteType;

    /**
     * Mode flags set once in initEdits (isHealthCare, isMartin, isPolicyDB) or by the tab clicks
     * (isProvinceHealthCare, isMartinInRight); search() branches on them.
     */
    private boolean isProvinceHealthCare;
    private boolean isHealthCare;
    private boolean isMartin;
    private boolean isPolicyDB;
    private boolean isMartinInRight;

    private VIPAlertDialog vipAlertDialog;

    private MenuItem vipFilterMenuItem;
    /**
     * The i-th dropdown is always paired with the i-th of the three spinners in spinnerList.
     */
    private ArrayList<ShortCut.DropDown> dropdownList;
    private ArrayList<Spinner> spinnerList;

    private FilterPresenter mPresenter;

    private final String NORMAL_TAG = "normal";

    private final String VIP_TAG = "vip";

    /**
     * Maps tag plus index, e.g. "normal1" or "vip0", to its generated field so search() can read
     * it by param index.
     */
    private Map<String, CleanableEditText> editMap;
    private LinearLayout editContainerLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The ShortCut extra must be present: the title, hints, params and dropdowns are all read
        // from it without a null check.
        shortCut = (ShortCut) getIntent().getSerializableExtra("ShortCut");

        toolbar.setTitle(shortCut.getName());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterActivity.this.finish();
            }
        });

        findviews();

        nationalTv.setOnClickListener(this);
        provinceTv.setOnClickListener(this);
        leftEt.setOnFocusChangeListener(this);
        rightEt.setOnFocusChangeListener(this);
        enterTv.setOnClickListener(this);

        editTexts = new ArrayList<>();

        // A missing keyword extra leaves keyword null, and then the field stays empty.
        try {
            keyword = getIntent().getStringExtra("keyword");
        } catch (Exception e) {

        }
        if (keyword != null)
            autoTextView.setText(keyword);
        hints = shortCut.getHints();
        vipHints = shortCut.getVipHints();
        params = shortCut.getParams();
        vipParams = shortCut.getVipParams();
        // Subscribed after the keyword is set, so a prefilled keyword does not trigger an
        // autocomplete request.
        autoTextView.setHint(hints[0]);
        autoTextView.addTextChangedListener(this);

        initEdits();

        // Shows only the normal fields at first; VIP fields stay hidden until toggleVip or the
        // Martin tab.
        showEt(hints.length);

        // A shallow copy of the list, so the ShortCut's own list object is not shared with this
        // screen.
        dropdownList = (ArrayList<ShortCut.DropDown>) shortCut.getDropList().clone();
        showDropdown(false);

        autocompleteType = API.DB.AUTOCOMPLETE_TYPES[MapDatabaseName2Index.getInex(shortCut.getName())];

        mPresenter = new FilterPresenter(this);

        User.updateVIPState(this);

    }

    private void findviews() {
        nationalTv = (TextView) findViewById(R.id.tv_national_health_care);
        provinceTv = (TextView) findViewById(R.id.tv_province_health_care);
        autoTextView = (CleanableAutoCompleteTextView) findViewById(R.id.et_filter_01);
        spinner01 = (Spinner) findViewById(R.id.sp_filter_01);
        spinner02 = (Spinner) findViewById(R.id.sp_filter_02);
        spinner03 = (Spinner) findViewById(R.id.sp_filter_03);

        enterTv = (TextView) findViewById(R.id.tv_enter_filter);

        leftEt = (EditText) findViewById(R.id.et_time_left);
        rightEt = (EditText) findViewById(R.id.et_time_right);


        spinnerList = new ArrayList<>();
        spinnerList.add(spinner01);
        spinnerList.add(spinner02);
        spinnerList.add(spinner03);

    }

    /**
     * The enter button is taken out first and added back last, so it always sits below the
     * generated fields and the optional date row.
     */
    private void initEdits() {
        editTexts = new ArrayList<>();

        editContainerLL = (LinearLayout) findViewById(R.id.ll_et_container);
        editContainerLL.removeView(enterTv);


        for (int i = 1; i < hints.length; i++)
            addEditText(i, hints, NORMAL_TAG);

        for (int i = 0; i < vipHints.length; i++)
            addEditText(i, vipHints, VIP_TAG);

        // Moving the date row to the end of the container places it after the generated fields and
        // before the button.
        if(shortCut.getName().contains("政策法规")) {
            isPolicyDB = true;
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll_date_pic);
            editContainerLL.removeView(ll);
            editContainerLL.addView(ll);
            ll.setVisibility(View.VISIBLE);
        }
        if(shortCut.getName().equals("医保目录")) {
            isHealthCare = true;
            findViewById(R.id.rl_health_care).setVisibility(View.VISIBLE);
            // Selects the left tab up front so the spinner and URL for that tab are in place
            // before any search.
            onClick(nationalTv);
        }

        if(shortCut.getName().equals("马丁代尔")) {
            isMartin = true;
            findViewById(R.id.rl_health_care).setVisibility(View.VISIBLE);
            nationalTv.setText("活性组分");
            provinceTv.setText("制剂检索");

        }
        editContainerLL.addView(enterTv);
    }

    private void addEditText(int i, String[] strs, String tag) {
        if (editMap == null) editMap = new HashMap<>();
        
        // Each field gets full width (-1 is MATCH_PARENT), the common edit height and the same
        // side and top margins.
        int h = ((int) getResources().getDimension(R.dimen.common_edit_height));
        int m = ((int) getResources().getDimension(R.dimen.setting_item_left_and_right_margin));
        int top = ((int) getResources().getDimension(R.dimen.setting_first_item_top_margin));

        CleanableEditText editText = new CleanableEditText(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, h);

        params.setMargins(m, top, m, 0);

        editText.setLayoutParams(params);

        int p0 = ScreenUtils.dp2px(this, 4);
        int p1 = ScreenUtils.dp2px(this, 10);

        editText.setPadding(p0, 0, 0, p1);
        editText.setHint(strs[i]);
        editText.setSingleLine(true);

        editContainerLL.addView(editText);
        editTexts.add(editText);

        editMap.put(tag + i, editText);
    }

    /**
     * Handles the two tab labels and the enter button; the tabs behave differently per mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_national_health_care:
                autoTextView.setHint("药品名称");

                // For isMartin, the left tab restores the keyword field and the normal fields;
                // hints.length 4 shows the three normal fields.
                if (isMartin) {
                    isMartinInRight = false;
                    autoTextView.setVisibility(View.VISIBLE);
                    showEt(hints.length);
                } else if (isHealthCare) {
                    // showEt(1) hides every generated field, leaving only the keyword field and
                    // spinner01.
                    showEt(1);
                    isProvinceHealthCare = false;
                    spinner02.setVisibility(View.GONE);

                    spinner01.setVisibility(View.VISIBLE);

                    spinner01.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_drop_down, getResources().getStringArray(R.array.health_care_type)));
                    shortCut.setUrl("http://db.app.example/api/index.php/Home/index/gjyibao_list");
                }

                nationalTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.horizontal_blue_line_4));
                provinceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                break;
            case R.id.tv_province_health_care:
                autoTextView.setHint("药品名称(不带剂型、酸根、碱基等)");
                if (isMartin) {
                    // A vip value of 11 opens the VIP alert and leaves the tab unchanged, skipping
                    // the underline swap below.
                    if (User.currentUser().vip == 11) {
                        mPresenter.openVIPAlert();
                        break;
                    } else {
                        isMartinInRight = true;
                        autoTextView.setVisibility(View.GONE);
                        // Shows only the VIP fields: with hints.length 4 and vipHints.length 2,
                        // start is 2 and end is 6, so indices 3 and 4 (the two VIP fields) are
                        // visible.
                        showEt(hints.length - 2, vipHints.length + hints.length);
                        provinceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.horizontal_blue_line_4));
                    }
                } else {
                    isProvinceHealthCare = true;
                    spinner01.setVisibility(View.VISIBLE);

                    spinner02.setVisibility(View.VISIBLE);
                    spinner01.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_drop_down, getResources().getStringArray(R.array.health_care_type)));
                    spinner02.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_drop_down, getResources().getStringArray(R.array.health_care_province)));
                    shortCut.setUrl("http://db.app.example/api/index.php/Home/index/yibao_list");

                    provinceTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.horizontal_blue_line_5));
                }

                nationalTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                break;

            case R.id.tv_enter_filter:
                search();
                break;

        }
    }

    /**
     * Collects every query value into a map keyed by the ShortCut's param names, then opens the
     * result list with that map and the ShortCut.
     */
    private void search() {
        Map<String, String> header = new HashMap<>();
        // On the right Martin tab only the VIP params are sent; on the left tab only the keyword
        // and normal params are sent.
        if (isMartin) {
            if (!isMartinInRight) {
                header.put(params[0], autoTextView.getText().toString().trim());
                for (int i = 1; i < hints.length; i++)
                    header.put(params[i], editMap.get(NORMAL_TAG + i).getText().toString().trim());
            }
            if (isMartinInRight)
                for (int i = 0; i < vipParams.length; i++)
                    header.put(vipParams[i], editMap.get(VIP_TAG + i).getText().toString().trim());
        } else {
            // Outside isMartin every param is sent, including VIP ones whose fields may be hidden
            // and empty.
            header.put(params[0], autoTextView.getText().toString().trim());
            for (int i = 1; i < hints.length; i++)
                header.put(params[i], editMap.get(NORMAL_TAG + i).getText().toString().trim());
            for (int i = 0; i < vipParams.length; i++) {
                header.put(vipParams[i], editMap.get(VIP_TAG + i).getText().toString().trim());
            }
        }
        if (isPolicyDB) {
            String startDate = leftEt.getText().toString();
            String endDate = rightEt.getText().toString();
            // getText().toString() gives an empty string rather than null, so an unpicked date is
            // sent as an empty value.
            if (startDate != null && !startDate.equals("null"))
                header.put("approvaldate_start", startDate);
            if (endDate != null && !endDate.equals("null"))
                header.put("approvaldate_end", endDate);
        }

        if (isProvinceHealthCare) {
            int healthCareType = spinner01.getSelectedItemPosition();
            // Position 0 of each spinner means no selection and adds no key; in the national
            // branch the position indexes a separate value array instead.
            if (healthCareType > 0)
                header.put("yibaoleibie", getResources().getStringArray(R.array.health_care_type)[healthCareType]);
            int healthProvinceIndex = spinner02.getSelectedItemPosition();
            if (healthProvinceIndex > 0)
                header.put("yibaodiqu", getResources().getStringArray(R.array.health_care_province)[healthProvinceIndex]);
        } else if (isHealthCare && !isProvinceHealthCare)
            header.put("yibaoleibie", getResources().getStringArray(R.array.national_health_care_type_value)[spinner01.getSelectedItemPosition()]);


        for (int i = 0; i < dropdownList.size(); i++) {
            ShortCut.DropDown drop = dropdownList.get(i);
            Spinner spinner = spinnerList.get(i);

            // The displayed item text is sent unless the dropdown supplies a value array
            // (getValue() != -1), whose entry at the same position is sent instead; position 0
            // always becomes an empty string.
            String value = (String) spinner.getSelectedItem();
            if (drop.getValue() != -1) {
                LogUtil.i("list", drop.getValue() + "===" + spinner.getSelectedItemPosition() + "===" + drop.getParam());
                value = getResources().getStringArray(drop.getValue())[spinner.getSelectedItemPosition()];
            }

            if (spinner.getSelectedItemPosition() == 0)
                value = "";

            header.put(drop.getParam(), value == null ? "" : value);

        }


        SearchIntentBean bean = new SearchIntentBean();
        bean.setShortCut(shortCut);
        bean.setParams(header);

        DataListActivity.open(this, bean);
    }


    /**
     * Gives each paired spinner its dropdown's hint array, then shows it only when its VIP flag
     * matches the vip argument; it never hides a spinner, so a call with true keeps the non-VIP
     * spinners shown.
     */
    public void showDropdown(boolean vip) {
        for (int i = 0; i < spinnerList.size(); i++) {
            if (i >= 0 && i <= dropdownList.size() - 1) {
                ShortCut.DropDown dropDown = dropdownList.get(i);
                Spinner spinner = spinnerList.get(i);
                spinner.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_drop_down, getResources().getStringArray(dropdownList.get(i).getHints())));
                if (!vip && !dropDown.isVip())
                    spinner.setVisibility(View.VISIBLE);
                else if (vip && dropDown.isVip())
                    spinner.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Shows the first num - 1 generated fields, since num counts the keyword field too; showEt(1)
     * hides all of them and hints.length shows just the normal ones.
     */
    public void showEt(int num) {
        for (int i = 0; i < editTexts.size(); i++) {
            CleanableEditText e = editTexts.get(i);

            if (i < num - 1)
                e.setVisibility(View.VISIBLE);
            else
                e.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only fields whose index is strictly between start and end - 1; every other field is
     * hidden.
     */
    public void showEt(int start, int end) {
        for (int i = 0; i < editTexts.size(); i++) {
            CleanableEditText e = editTexts.get(i);

            if (start < i && i < end - 1)
                e.setVisibility(View.VISIBLE);
            else
                e.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only requests suggestions when the new text is longer than the replaced span, so
        // clearing the field (length 0 against before 3) sends nothing.
        if (s.length() > before) {
            mPresenter.getAutoComplete(s.toString(), shortCut.getAutocomplete());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Opens a picker set to today and writes the chosen date into the clicked field as
     * year-month-day, with no zero padding.
     */
    public void openDatePicker(final View v) {

        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                ((EditText) v).setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, year, monthOfYear, dayOfMonth);


        dialog.show();


    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Turns a focus gain into a click, so a first tap on a date field that only moves
            // focus still fires its click handler.
            v.performClick();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shortCut != null)
            MobclickAgent.onPageStart(shortCut.getName());
        else
            MobclickAgent.onPageStart("综合搜索");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter_menu, menu);
        vipFilterMenuItem = menu.findItem(R.id.menu_vip_filter);

        // The VIP menu item is hidden for isMartin or when there are no VIP hints, except for the
        // policy database, where it always stays visible.
        if (isMartin || vipHints.length == 0)
            if(!isPolicyDB)
                vipFilterMenuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_vip_filter:
                toggleVip();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Either asks the presenter for the VIP alert or reveals all normal and VIP fields plus the
     * VIP spinners; there is no path back to the hidden state.
     */
    public void toggleVip() {
        if (User.currentUser().vip == 11)
            mPresenter.openVIPAlert();

        else {
            showEt(vipHints.length + hints.length);
            showDropdown(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
        // Dismissed here so the dialog window is not left attached to the activity after it
        // pauses.
        if (vipAlertDialog != null && vipAlertDialog.isShowing())
            vipAlertDialog.dismiss();
        if (shortCut != null)
            MobclickAgent.onPageEnd(shortCut.getName());
        else
            MobclickAgent.onPageEnd("综合搜索");

    }

    @Override
    public void loadAutoComplete(String[] results) {
        // The adapter is created once with the first results; later calls only swap its array.
        if (mAutoCompleteAdapter == null) {
            mAutoCompleteAdapter = new AutoCompleteAdapter(getApplicationContext(), results);
            autoTextView.setAdapter(mAutoCompleteAdapter);
        }
        mAutoCompleteAdapter.setArray(results);
    }

    @Override
    public void openVIPDialog() {
        if (vipAlertDialog == null)
            vipAlertDialog = new VIPAlertDialog(this);
        vipAlertDialog.show();

    }

    @Override
    public Context getContext() {
        // Returns the application context rather than the activity.
        return getApplicationContext();
    }

}
