/*
 * Final step of the trial application. It reads every field gathered by the two earlier screens
 * from its intent extras, shows them as labelled lines for review, and submits them in one save
 * request. The request runs through addSubscription on an io thread, with results delivered on the
 * main thread, and is tracked in a CompositeDisposable that onDestroy disposes. On a 200 response
 * a confirmation popup appears. Tapping its button records vip_trial_status "2", returns RESULT_OK
 * to ApplyForTowActivity and finishes, which makes the earlier screens finish too.
 */
package com.valderel.android.ui.applyfor_vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.BaseModel;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.util.FalseClickListener;
import com.valderel.android.util.SharePrenceHelper;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.popwindow.PopWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ApplyForThreeActivity extends BaseActivity {


    /**
     * Copies of the intent extras, filled in initInfo and sent unchanged by save. "name" holds the
     * account text and "surname" the typed name.
     */
    private String name;
    private String surname;
    private String lacation;
    private String company;
    private String department;
    private String position;
    private String mobile;
    private String email;
    private String viptype;

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_professional)
    TextView tvProfessional;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Created in initInfo from the shared Retrofit client before any commit tap can reach save.
     */
    private ApiStores apiStores;
    /**
     * Created lazily by addSubscription and disposed in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_applyfor_vip_three);
        ButterKnife.bind(this);

        initInfo();
    }

    private void initInfo() {
        setTitle("试用申请");
        apiStores = ApiClient.retrofit().create(ApiStores.class);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        surname = intent.getStringExtra("surname");
        lacation = intent.getStringExtra("lacation");
        company = intent.getStringExtra("company");
        department = intent.getStringExtra("department");
        position = intent.getStringExtra("position");
        mobile = intent.getStringExtra("mobile");
        email = intent.getStringExtra("email");
        viptype = intent.getStringExtra("viptype");

        // StringBuffer.append of a null extra writes the text "null", so a missing extra shows as,
        // for example, "账户：null".
        tvAccount.setText(new StringBuffer("账户：").append(name));
        tvName.setText(new StringBuffer("姓名：").append(surname));
        tvAddress.setText(new StringBuffer("省市：").append(lacation));
        tvEmail.setText(new StringBuffer("邮箱：").append(email));
        tvProfessional.setText(new StringBuffer("职位：").append(position));
        tvCompany.setText(new StringBuffer("公司：").append(company));
        tvPhone.setText(new StringBuffer("电话：").append(mobile));
        tvDepartment.setText(new StringBuffer("部门：").append(department));

    }

    @OnClick({R.id.tv_commit, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_commit:
                // A commit tap that FalseClickListener reports as a repeat for tv_commit, with
                // 10000 as the interval argument, is refused with a toast, so the request is not
                // sent twice while the first is pending.
                if (FalseClickListener.isFastDoubleClick(R.id.tv_commit, 10000)) {
                    toastShow("请不要重复点击申请！");
                } else {
                    // The loading dialog stays up until save's callback dismisses it in onSuccess
                    // or onFailure.
                    tipLoadDialog.setMsgAndType("正在申请中",5).show();
                    save();
                }
                break;
        }
    }

    private void save() {
        // All nine fields go to the server in this fixed argument order.
        addSubscription(apiStores.save(name, surname, lacation, company, department,
                position, mobile, email, viptype), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                // The server message is toasted and the dialog closed for every response, but only
                // code 200 counts as success. Any other code leaves the user on this screen to
                // retry.
                toastShow(model.getMsg());
                tipLoadDialog.dismiss();
                if (model.getCode() == 200) {
                  popshow();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(String msg) {
                // A failed request shows its message as a long toast and closes the dialog. No
                // result is set, so the earlier screens stay open.
                ToastUtils.showLong(App.app, msg);
                tipLoadDialog.dismiss();
            }
        });
    }


    private void popshow() {
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
       final PopWindow popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setCancel(false)
                .setView(view)
           .setIsShowCircleBackground(true)
                .create();
        // The shared pop_alert_tip layout is reused: the confirm button is hidden and the cancel
        // button becomes the single "好" button.
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_title.setText("提交成功");
        tv_content.setText("我们会在1-3个工作日内审核您的信息并和你联系，请保持电话通噢");
        tv_comfir.setVisibility(View.GONE);
        tv_cancel.setText("好");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result and the vip_trial_status flag are set before finish. That way
                // ApplyForTowActivity receives RESULT_OK, and ApplyForActivity shows its
                // already-applied alert on its next open.
                setResult(RESULT_OK);
                SharePrenceHelper.setInfo("vip_trial_status","2");
                finish();
                popWindow.dismiss();
            }
        });
        popWindow.show();

    }


    /**
     * The request is subscribed on Schedulers.io and observed on the main thread, so callbacks can
     * touch views. The observer is added to the composite before subscribing, so onDestroy can
     * cancel it even while the call is in flight.
     */
    public void addSubscription(Observable observable, DisposableObserver disposableObserver) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposableObserver);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending callbacks from reaching the views of a
        // destroyed activity. The composite is null when no request was ever made.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }



}
