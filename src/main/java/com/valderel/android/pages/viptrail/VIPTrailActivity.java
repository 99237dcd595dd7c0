/*
 * Runs a three-page VIP trial form inside a horizontal pager, moved only by the previous and next
 * buttons. Page one collects account, name, email, mobile and QQ; page two collects company,
 * department, position, landline and a province from a spinner; page three shows a summary. Each
 * forward step validates its page and writes the values into the shared params map, which the
 * presenter submits from page three. On creation the presenter checks for a submission within the
 * last day, and its results come back through showToast and showMessage, the latter closing the
 * screen.
 */
package com.valderel.android.pages.viptrail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.bean.User;
import com.valderel.android.utils.AlertUtils;
import com.valderel.android.utils.ScreenUtils;
import com.valderel.android.utils.StringUtil;
import com.valderel.android.view.EditWithInputLayoutView;
import com.valderel.android.view.PagedHorizontalScrollView;

import java.util.HashMap;
import java.util.Map;

public class VIPTrailActivity extends BaseActivity implements
        PagedHorizontalScrollView.PageChangeListener, VIPTrailContract.View {


    /**
     * Page-one inputs.
     */
    private EditWithInputLayoutView accountEt, emailEt, nameEt, phoneEt, qqEt;
    /**
     * Page-two inputs; cableEt is the landline field.
     */
    private EditWithInputLayoutView companyEt, departmentEt, jobEt, cableEt;
    private ScrollView scrollView;
    /**
     * Its current page decides which validation runs and how the buttons are labelled.
     */
    private PagedHorizontalScrollView pageView;
    private AppCompatSpinner spinner;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_trail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initViews();
        // params must exist before any page check writes into it.
        params = new HashMap<>();
        mPresenter = new ViPTrailPresenter(this);
        // May at once show a message that finishes the activity if a submission was recorded
        // within the last 24 hours.
        mPresenter.checkCommitExpire();

        // The progress dialog's message is set once here; onNextPage shows the dialog when
        // submitting from the last page.
        dialog.setMessage("正在提交");
    }

    public void initViews() {
        spinner = (AppCompatSpinner) findViewById(R.id.location);
        String[] citys = getResources().getStringArray(R.array.vip_trial_province);
        // The first two entries of the province array are dropped, e.g. a 5-entry array yields a
        // 3-item spinner of entries 2 to 4.
        String[] newCitys = new String[citys.length - 2];
        for (int i = 0; i < newCitys.length; i++) {
            newCitys[i] = citys[i + 2];
        }
        spinner.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, newCitys));

        accountEt = findEt(R.id.account);
        nameEt = findEt(R.id.category);
        companyEt = findEt(R.id.company);
        departmentEt = findEt(R.id.department);
        jobEt = findEt(R.id.job);
        emailEt = findEt(R.id.email);
        phoneEt = findEt(R.id.phone);
        cableEt = findEt(R.id.cable);
        qqEt = findEt(R.id.qq);
        cableEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Keyboard types match the validators getText applies: email, phone pad for mobile and
        // landline, digits for QQ.
        emailEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        phoneEt.setInputType(InputType.TYPE_CLASS_PHONE);
        cableEt.setInputType(InputType.TYPE_CLASS_PHONE);
        qqEt.setInputType(InputType.TYPE_CLASS_NUMBER);


        scrollView = (ScrollView) findViewById(R.id.scrollView);
        pageView = (PagedHorizontalScrollView) findViewById(R.id.pageView);
        // User scrolling of the pager is disabled, so pages change only through onNextPage and
        // onPreviousPage, which run the checks.
        pageView.setScrollEnable(false);
        pageView.setOnPageChangeListener(this);
        // Runs after all fields are found, since it writes into email, phone and account.
        getUserInfo();

        initPages();
    }

    /**
     * Each page gets at least the screen width so one page fills the screen in the horizontal
     * pager.
     */
    private void initPages() {
        LinearLayout page1 = (LinearLayout) findViewById(R.id.page_1);
        LinearLayout page2 = (LinearLayout) findViewById(R.id.page_2);
        LinearLayout page3 = (LinearLayout) findViewById(R.id.page_3);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        page1.setMinimumWidth(screenWidth);
        page2.setMinimumWidth(screenWidth);
        page3.setMinimumWidth(screenWidth);
    }

    /**
     * Routes the previous and next buttons; other ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previous:// 返回上一页
                onPreviousPage();
                break;
            case R.id.next:// 跳转下一页
                onNextPage();
                break;
        }
    }

    //自动填写用户名 邮箱 手机
    public void getUserInfo() {
        // A field is prefilled only when the stored value is non-empty, so blank profile values
        // leave the input as it is.
        User user = User.currentUser();
        if (!StringUtil.isEmpty(user.email)) {
            emailEt.setText(user.email);
        }
        if (!StringUtil.isEmpty(user.mobile)) {
            phoneEt.setText(user.mobile);
        }
        if (!StringUtil.isEmpty(user.username)) {
            accountEt.setText(user.username);
        }
    }

    private EditWithInputLayoutView findEt(int resID) {
        return (EditWithInputLayoutView) findViewById(resID);
    }

    /**
     * Validates the current page before advancing and returns early on failure, leaving the page
     * and its field errors in place. On page 2 it submits instead of advancing; the scroll to top
     * still runs.
     */
    private void onNextPage() {

        switch (pageView.currentPage()) {
            case 0:
                if (!checkPageOneParams()) {
                    return;
                }
                break;
            case 1:
                if (!checkPageTwoParams()) {
                    return;
                }
                break;
            case 2:
                dialog.show();
                mPresenter.commit(params);
                break;
            default:
                break;
        }
        scrollView.fullScroll(ScrollView.FOCUS_UP);// 翻页的时候, 回到页面顶部
        // Before advancing, the step indicator of the page being left is activated, e.g. leaving
        // page 0 activates rl_step_one.
        if (pageView.currentPage() != 2) {// 最后一页, 一直执行结束
            setViewActive(pageView.currentPage(), true);
            pageView.nextPage();
        }
    }


    /**
     * Form values keyed by the server field names; filled by the page checks, read by showParams
     * and handed to the presenter, which adds its own keys to the same map.
     */
    private Map<String, String> params;

    /**
     * Every getText call runs before the combined check, so all invalid fields show errors at once
     * instead of stopping at the first. Values are stored even when null; the return value alone
     * decides whether the page advances.
     */
    private boolean checkPageOneParams() {
        String account = getText(accountEt);
        String email = getText(emailEt, "email");
        String name = getText(nameEt);
        String phone = getText(phoneEt, "phone");
        String qq = getText(qqEt, "qq");

        params.put("zhanghu", account);
        params.put("name", name);
        params.put("email", email);
        params.put("mobile", phone);
        params.put("qq", qq);

        return !isEmpty(account) && !isEmpty(email) && !isEmpty(name)
                && !isEmpty(phone) && !isEmpty(qq);
    }

    private boolean checkPageTwoParams() {
        String company = getText(companyEt);
        String department = getText(departmentEt);
        String job = getText(jobEt);
        String cable = getText(cableEt, "cable");
        String city = (String) spinner.getSelectedItem();
        // The spinner entry "全部省市" counts as no selection; this return comes after the field
        // checks, so their errors still show, but before any page-two value is stored.
        if (city.equals("全部省市")) {
            showToastMessage("请选择省市");
            return false;
        }
        params.put("company", company);
        params.put("branch", department);
        params.put("position", job);
        params.put("phone", cable);
        params.put("city", city);
        return !isEmpty(company) && !isEmpty(department) && !isEmpty(job)
                && !isEmpty(cable) && !isEmpty(city);
    }

    private boolean isEmpty(String value) {
        return value == null || value.equals("");
    }

    /**
     * Moves focus to the next button, then deactivates the indicator that was activated when this
     * earlier page was left, e.g. from page 2 it clears index 1, rl_step_two.
     */
    private void onPreviousPage() {

        findViewById(R.id.next).requestFocus();
        setViewActive(pageView.currentPage() - 1, false);
        pageView.previousPage();
    }

    /**
     * Step indicator layouts, indexed by page number.
     */
    private int[] guideIds = {R.id.rl_step_one, R.id.rl_step_two,
            R.id.rl_step_three}; // 引导页集合

    /**
     * Sets the activated state on each child of the indicator for the given page.
     */
    private void setViewActive(int position, boolean active) {

        RelativeLayout stepOneLayout = (RelativeLayout) findViewById(guideIds[position]);
        for (int i = 0; i < stepOneLayout.getChildCount(); i++) {
            stepOneLayout.getChildAt(i).setActivated(active);
        }
    }

    private String getText(EditWithInputLayoutView view) {
        return getText(view, null);
    }

    /**
     * Returns the field's text, or null when it is empty or fails the validator chosen by
     * regexType; a failure sets an error on the field, a success clears and disables it. Matching
     * uses contains and is checked in order, so a type containing "phone" is always tested as a
     * mobile number first.
     */
    private String getText(EditWithInputLayoutView view, String regexType) {

        String value = view.getText();

        if (value == null || value.equals("")) {
            view.setError("该项必填");
            return null;
        } else {
            // Error display is enabled before validation so that any setError below is shown.
            view.setErrorEnabled(true);
            // 验证各种类型信息的填写是否有效
            if (regexType != null) {
                if (regexType.contains("phone")) {
                    if (!StringUtil.isCNMobile(value)) {
                        view.setError("请填写真实的手机号");
                        return null;
                    }
                } else if (regexType.contains("cable")) {
                    if (!StringUtil.isCablePhone(value)) {
                        view.setError("请填写真实的座机");
                        return null;
                    }
                } else if (regexType.contains("qq")) {
                    if (!StringUtil.isQQ(value)) {
                        view.setError("请填写真实的QQ");
                        return null;
                    }

                } else if (regexType.contains("email")) {
                    if (!StringUtil.isEmail(value)) {
                        view.setError("请填写真实的邮箱");
                        return null;
                    }
                }
            }
            view.setError(null);
            view.setErrorEnabled(false);
            return value;
        }
    }

    /**
     * Both buttons are reset to their defaults on every page change, then adjusted: page 0 hides
     * previous, page 2 fills the summary and relabels next as the submit button.
     */
    @Override
    public void onPageSelected(int position) {
        View previousView = findViewById(R.id.previous);
        TextView nextView = (TextView) findViewById(R.id.next);
        previousView.setVisibility(View.VISIBLE);
        nextView.setText("下一步");
        switch (position) {
            case 0:
                accountEt.requestFocus();
                previousView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                companyEt.requestFocus();
                break;
            case 2:
                showParams();
                nextView.setText("提交申请");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the read-only summary for the last page from the values stored by both page checks.
     */
    private void showParams() {
        String value = "";
        value += "姓名：" + params.get("name") + "\n";
        value += "康源网账号：" + params.get("zhanghu") + "\n";
        value += "邮箱：" + params.get("email") + "\n";
        value += "手机号：" + params.get("mobile") + "\n";
        value += "QQ号：" + params.get("qq") + "\n";
        value += "公司：" + params.get("company") + "\n";
        value += "部门：" + params.get("branch") + "\n";
        value += "职位：" + params.get("position") + "\n";
        value += "座机：" + params.get("phone") + "\n";
        value += "省市：" + params.get("city");
        TextView textView = (TextView) findViewById(R.id.text);
        textView.setText(value);
    }

    //////////mvp///////////

    private ViPTrailPresenter mPresenter;

    @Override
    public Context getContext() {
        // The presenter uses this context for its request manager.
        return getApplicationContext();
    }

    @Override
    public void showToast(String message) {
        showToastMessage(message);
    }

    /**
     * The alert's button dismisses it and also finishes the activity; cancelable is passed through
     * to AlertUtils, and both presenter calls pass false.
     */
    @Override
    public void showMessage(String message, boolean cancelable) {
        AlertUtils.showAlert(this, message, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }, cancelable);
    }
}
