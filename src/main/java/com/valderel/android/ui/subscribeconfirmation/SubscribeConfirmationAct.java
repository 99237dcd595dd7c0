/*
 * Collects a subscription for one data table: the user picks one of four search fields, types a
 * keyword, chooses email and/or system-message delivery and a notice option, then submits through
 * the presenter. While the keyword changes, a text watcher sends it under the selected field's key
 * to the presenter. Suggestions come back through onLoadData(SubscribeConfirmationModel) and fill
 * the prompt list, and tapping one fills the keyword box. The field `type` is the index of the
 * selected search field and is shared by the picker, the watcher and the submit step. A submit
 * result with code 200 closes the screen.
 */
package com.valderel.android.ui.subscribeconfirmation;

import com.valderel.android.ui.subscribe_core.subscribeconfirmation.SubscribeConfirmationModel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.valderel.android.R;
import com.valderel.android.adapter.AdapterHotSeachTi;
import com.valderel.android.adapter.AdapterString;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopVipShow;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.ui.applyfor_vip.ApplyForActivity;
import com.valderel.android.ui.danbiao_databse.danbiao_detils.InstrumentDataBaseDetilsModel02;
import com.valderel.android.util.StringUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 单表页订阅确定
 */

public class SubscribeConfirmationAct extends BaseActivity<SubscribeConfirmationPresenter> implements SubscribeConfirmationDate.View {


    @BindView(R.id.tv_dbname)
    TextView tvDbname;
    @BindView(R.id.viewstub_test)
    ViewStub viewstubTest;
    @BindView(R.id.tv_classification)
    TextView tv_classification;
    @BindView(R.id.ed_send_type)
    EditText edSendType;
    @BindView(R.id.cb_emial)
    CheckBox cbEmial;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.cb_sysmessage)
    CheckBox cbSysmessage;

    @BindView(R.id.rec_prompt_list)
    LRecyclerView rcylist_prompt;

    private String shoulihao = "";
    private String name = "";
    private String qiyemingcheng = "";
    private String ylbm = "";
    private String send_email = "";
    /**
     * Labels in index order; index 0 to 3 must match the cases that `type` selects in addwhere and
     * in the text watcher.
     */
    private String[] classificationNames = {"受理号", "药品名称", "企业名称", "中文活性成分"};

    /**
     * Delivery code sent as send_type; if neither checkbox is ticked, addwhere assigns nothing, so
     * the last value is kept ("2" on first submit).
     */
    private String send_type = "2";
    /**
     * Index of the selected search field, starting at the first label; set by the options picker
     * or the popup list.
     */
    private int type = 0;
    /**
     * "1" when rb1 is checked at submit time, otherwise "2".
     */
    private String send_notice = "1";

    /**
     * Search fields shown in the picker: keys and preset values from the "data" extra, or four
     * entries with empty values built in init.
     */
    private List<InstrumentDataBaseDetilsModel02> list = new ArrayList<>();
    private PopWindow pop;
    private String subscribe_type;
    /**
     * Last suggestion the user tapped; the watcher compares the keyword against it so that filling
     * in a suggestion does not request suggestions again.
     */
    private String hint;

    @Override
    protected SubscribeConfirmationPresenter createPresenter() {
        return new SubscribeConfirmationPresenter(this, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_subscribe_confirmation);
        // Binding must happen after setContentView and before initRecPrompt and init, which use
        // the bound views.
        ButterKnife.bind(this);

        setTitle("添加订阅");
        showBackLable();
        initRecPrompt();
        init();

    }

    @BindView(R.id.email_edit)
    EditText emailEdit;
    @BindView(R.id.cb_subscribe_type)
    CheckBox cbSubscribeType;

    private void init() {
        tvDbname.setText(getIntent().getStringExtra("name"));
        // A missing "data" extra gives null and falls through to the default list below.
        list = (List<InstrumentDataBaseDetilsModel02>) getIntent().getSerializableExtra("data");
        if (list != null && list.size() > 0) {
            tv_classification.setText(list.get(0).getKey());
            // The preset value is set before the watcher is attached, so it does not trigger a
            // suggestion request.
            edSendType.setText(list.get(0).getVaule());
            edSendType.addTextChangedListener(textWatcher);
        } else {
            // Default entries follow the same order as classificationNames, so the picker index
            // maps to the right case of `type`.
            list = new ArrayList<>();
            InstrumentDataBaseDetilsModel02 model = new InstrumentDataBaseDetilsModel02();
            model.setKey("受理号");
            model.setVaule("");
            list.add(model);
            model = new InstrumentDataBaseDetilsModel02();
            model.setKey("药品名称");
            model.setVaule("");
            list.add(model);
            model = new InstrumentDataBaseDetilsModel02();
            model.setKey("企业名称");
            model.setVaule("");
            list.add(model);
            model = new InstrumentDataBaseDetilsModel02();
            model.setKey("中文活性成分");
            model.setVaule("");
            list.add(model);
            edSendType.addTextChangedListener(textWatcher);

        }
        // The form is kept only when "addwhere" is present and not "0"; otherwise the form
        // container is hidden and the stub with the contact and apply links is shown instead.
        if (getIntent().getStringExtra("addwhere") != null && !getIntent().getStringExtra("addwhere").equals("0")) {
        } else {
            findViewById(R.id.shadow_layout).setVisibility(View.GONE);
            try {
                // ViewStub.inflate throws if the stub has already been replaced; the catch then
                // only makes the stub visible.
                View view = viewstubTest.inflate();
                TextView tv_nopression_state02 = view.findViewById(R.id.tv_nopression_state02);
                TextView tv_nopression_state03 = view.findViewById(R.id.tv_nopression_state03);
                tv_nopression_state02.setText("立即联系客服");
                tv_nopression_state02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopVipShow.showcall(SubscribeConfirmationAct.this);
                    }
                });
                tv_nopression_state03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), ApplyForActivity.class);
                        startActivity(intent);
                    }
                });
                viewstubTest.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                viewstubTest.setVisibility(View.VISIBLE);
            }
        }
        // The profile email is prefilled only if the checkbox starts checked and the stored email
        // is non-null and non-empty.
        if(cbEmial.isChecked() && App.app.getUserInfo().getEmail()!=null && !App.app.getUserInfo().getEmail().equals(""))
        {
            emailEdit.setText(App.app.getUserInfo().getEmail());
        }
        cbEmial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking fills in the profile email when one exists; unchecking always clears
                // the box.
                if(b)
                {
                    if(App.app.getUserInfo().getEmail()!=null && !App.app.getUserInfo().getEmail().equals(""))
                    {emailEdit.setText(App.app.getUserInfo().getEmail());}
                }else
                {
                    emailEdit.setText("");
                }
            }
        });

    }

    /**
     * Builds the request map and submits it; an empty keyword only shows a toast. Example: type 1,
     * both boxes checked, rb1 checked gives name, send_email, dbname, send_type "1",
     * subscribe_type "1" and send_notice "1".
     */
    private void addwhere() {
        if (edSendType.getText().toString().equals("")) {
            toastShow("请输入关键词");
        } else {
            // All four keyword fields are cleared first so only the one for the current type holds
            // a value.
            shoulihao = "";
            name = "";
            qiyemingcheng = "";
            ylbm = "";
            HashMap<String, String> map = new HashMap<>();
            // A `type` outside 0 to 3 matches no case, and the map then has no keyword key.
            switch (type) {
                case 0:
                    shoulihao = edSendType.getText().toString();
                    map.put("shoulihao", shoulihao);
                    break;
                case 1:
                    name = edSendType.getText().toString();
                    map.put("name", name);
                    break;
                case 2:
                    qiyemingcheng = edSendType.getText().toString();
                    map.put("qiyemingcheng", qiyemingcheng);

                    break;
                case 3:
                    ylbm = edSendType.getText().toString();
                    map.put("zwylbm", ylbm);

                    break;
            }
            // Both boxes give "1", system message only gives "2", and email only gives "3";
            // send_email is added only when email is ticked.
            if (cbEmial.isChecked() && cbSysmessage.isChecked()) { // 都选中
                send_type = "1";
                send_email = emailEdit.getText().toString();
                map.put("send_email", send_email);
            } else if (!cbEmial.isChecked() && cbSysmessage.isChecked()) {  //邮件 不选中 系统消息 选中
                send_type = "2";
            } else if (cbEmial.isChecked() && !cbSysmessage.isChecked()) { // 邮件选中 系统消息 没选中
                send_type = "3";
                send_email = emailEdit.getText().toString();
                map.put("send_email", send_email);
            }

            if (rb1.isChecked()) {
                send_notice = "1";
            } else {
                send_notice = "2";
            }
            // The table name sent comes from the "db_name" extra, not from "name", which is only
            // displayed.
            map.put("dbname", getIntent().getStringExtra("db_name"));
            map.put("send_type", send_type);
            map.put("subscribe_type", "1");
            map.put("send_notice", send_notice);

            // The server result returns through onLoadData(BaseModel).
            mvpPresenter.addwhere(map);
        }
    }




    /**
     * Shows the four labels in a dropdown under the classification label; a tap sets `type`, the
     * label and the hint, then dismisses the popup through the `pop` field.
     */
    private void showTypePop() {
        View customView = View.inflate(this, R.layout.layout_list, null);
        LRecyclerView rcylist = customView.findViewById(R.id.rcylist);
        AdapterString adapter = new AdapterString(rcylist.getContext());
        rcylist.setLayoutManager(new LinearLayoutManager(rcylist.getContext()));
        adapter.setDataList(Arrays.asList(classificationNames));
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rcylist.setAdapter(mLRecyclerViewAdapter);
        rcylist.setPullRefreshEnabled(false);
        rcylist.setLoadMoreEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                type = position;
                tv_classification.setText(classificationNames[position]);

                edSendType.setHint(new StringBuffer().append("请输入").append(classificationNames[position]).toString());

                if (pop != null)
                    pop.dismiss();
            }
        });
        pop = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(customView)
                .setIsShowCircleBackground(false)
                .show(tv_classification);
    }

    /**
     * Builds a picker from the keys of the given list; on selection it sets the label and `type`
     * to the chosen index and loads that entry's stored value into the keyword box.
     */
    public OptionsPickerView initOptionsPickerView(final TextView tv_drop, final List<InstrumentDataBaseDetilsModel02> dropMenuBean) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (InstrumentDataBaseDetilsModel02 bean : dropMenuBean) {
            arrayList.add(bean.getKey());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_drop.setText(arrayList.get(options1));
                type = options1;
                // The watcher is detached while the text is replaced, so loading a stored value
                // does not send a suggestion request; it is reattached in both branches.
                edSendType.removeTextChangedListener(textWatcher);
                if (!dropMenuBean.get(options1).getVaule().equals("")) {
                    edSendType.setText(dropMenuBean.get(options1).getVaule());
                    edSendType.addTextChangedListener(textWatcher);
                } else {
                    // With an empty stored value only the hint changes, and any text already typed
                    // stays in the box.
                    edSendType.setHint("请输入" + arrayList.get(options1));
                    edSendType.addTextChangedListener(textWatcher);
                }


            }
        }).setLineSpacingMultiplier(2.3f).setContentTextSize(14).setSubCalSize(15)
                .setSubmitColor(getResources().getColor(R.color.c_33))
                .setCancelColor(getResources().getColor(R.color.c_99))
                .build();
        pvOptions.setPicker(arrayList);
        return pvOptions;
    }


    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNull() {

    }

    @Override
    public void onShowNetError() {

    }


    @Override
    public void onLoadData(BaseModel info) {
        // The server message is shown on every result, but the screen closes only on code 200.
        toastShow(info.getMsg());
        if (info.getCode() == 200) {
            finish();
        }
    }

    @OnClick({R.id.tv_classification, R.id.tv_commit, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_classification:
                // A new picker is built on each tap from the current list; this local `pop` hides
                // the field of the same name.
                OptionsPickerView pop = initOptionsPickerView(tv_classification, list);
                pop.show(tv_classification);
                break;
            case R.id.tv_commit:
                // The email is checked first for emptiness and then for format, and only when the
                // email box is ticked; an unticked box skips both checks.
                if(cbEmial.isChecked() && emailEdit.getText().toString().trim().equals("")){
                    ToastUtils.showShort(this,"请输入邮箱");
                }else
                if(cbEmial.isChecked() && !StringUtils.isEmail02(emailEdit.getText().toString().trim())){
                    ToastUtils.showShort(this,"邮箱格式不正确");
                }
                else
                {

                    addwhere();
                }

                break;
            // Reset does not clear the form; it closes the screen.
            case R.id.tv_reset:
                finish();
                break;
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A non-empty keyword builds the same single-key map as addwhere for the current
            // `type`; an empty one hides the suggestion list.
            if (s.length() > 0) {
                HashMap<String, String> map = new HashMap<>();
                switch (type) {
                    case 0:
                        shoulihao = edSendType.getText().toString();
                        map.put("shoulihao", shoulihao);
                        break;
                    case 1:
                        name = edSendType.getText().toString();
                        map.put("name", name);
                        break;
                    case 2:
                        qiyemingcheng = edSendType.getText().toString();
                        map.put("qiyemingcheng", qiyemingcheng);

                        break;
                    case 3:
                        ylbm = edSendType.getText().toString();
                        map.put("zwylbm", ylbm);

                        break;
                }

                // Tapping a suggestion calls setText, which fires this watcher; matching `hint`
                // hides the list instead of requesting suggestions for the text just chosen.
                if (hint != null && hint.equals(edSendType.getText().toString())) {
                    rcylist_prompt.setVisibility(View.GONE);
                } else {
                    mvpPresenter.OnZhuCeInput(map);
                }

            } else {
                rcylist_prompt.setVisibility(View.GONE);
            }


        }
    };
    private AdapterHotSeachTi adapter;

    /**
     * Sets up the suggestion list with dividers, no pull-to-refresh and no load-more; its rows are
     * filled by onLoadData(SubscribeConfirmationModel).
     */
    private void initRecPrompt() {
        DividerDecoration divider = new DividerDecoration.Builder(getApplicationContext())
                .setHeight(R.dimen.height_0_5)
                .setColorResource(R.color.c_ef)
                .build();
        rcylist_prompt.addItemDecoration(divider);
        adapter = new AdapterHotSeachTi(getApplicationContext());
        LRecyclerViewAdapter mLRecyclerViewAdapter02 = new LRecyclerViewAdapter(adapter);
        rcylist_prompt.setLayoutManager(new LinearLayoutManager(this));
        mLRecyclerViewAdapter02.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // `hint` is set before setText so the watcher recognises the chosen text.
                hint = adapter.getDataList().get(position).trim();
                edSendType.setText(adapter.getDataList().get(position).trim());
                // Moves the cursor to the end of the inserted suggestion.
                edSendType.setSelection(edSendType.length());
                rcylist_prompt.setVisibility(View.GONE);
            }
        });
        rcylist_prompt.setAdapter(mLRecyclerViewAdapter02);
        rcylist_prompt.setPullRefreshEnabled(false);
        rcylist_prompt.setLoadMoreEnabled(false);
    }

    @Override
    public void onLoadData(SubscribeConfirmationModel info) {
        // The list is shown only for code 200 with at least one entry; other responses leave its
        // visibility unchanged.
        if (info.getCode() == 200) {
            if (info.getData() != null && info.getData().size() > 0) {
                rcylist_prompt.setVisibility(View.VISIBLE);
                adapter.setDataList(info.getData());
                adapter.notifyDataSetChanged();

            }
        }
    }

}
