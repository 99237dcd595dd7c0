/*
 * Shows a bottom-docked subscription form for one drug record and sends the user's choices to a
 * remote endpoint. start() puts the DBDetail into the intent under "data_detail"; onCreate reads
 * it back, fills the header texts in initData and wires the switch and confirm button in
 * initViews. The first toggle of the company switch inflates an extra options panel from a
 * ViewStub. subscribe() builds one of two parameter sets depending on the switch and shows a
 * progress dialog until a request callback dismisses it.
 */
package com.valderel.android.pages.DBDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.bean.DBDetail;
import com.valderel.android.utils.RequestManager;
import com.valderel.android.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own checked-change listener, so onCheckedChanged receives the company
 * switch's toggles.
 */
public class SubscribeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Read from the intent in onCreate. It supplies the acceptance number, drug name and
     * manufacturer, both for the header texts and for the request parameters.
     */
    private DBDetail dbDetail;
    private View underTakeView;
    private SwitchCompat companySwitch;
    /**
     * Stays null until the switch is first toggled, so it also marks whether the ViewStub has been
     * inflated. A ViewStub can be inflated only once.
     */
    private View companyView;
    private Button doneBtn;
    /**
     * Assigned only in initCompanyView, so it is null until the company panel has been inflated.
     */
    private AppCompatSpinner mSpinner;

    /**
     * The context is cast to BaseActivity, so callers must pass one. The detail travels as a
     * Serializable extra and is read back with getSerializableExtra.
     */
    public static void start(Context context, DBDetail detail) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra("data_detail", detail);
        ((BaseActivity) context).startActivity(intent, BaseActivity.ACTIVITY_DIRECTION.BOTTOM);
    }

    @Override
    protected String[] getIntentParamsKey() {
        // The key must match the one start() uses; onCreate reads it back through index 0 of this
        // array.
        return new String[]{"data_detail"};
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If hasNullExtra reports true, the screen closes before any layout is set, so the code
        // after this point can rely on dbDetail being present.
        if (hasNullExtra()) {
            finish(null);
        } else {
            setContentView(R.layout.activity_subscribe);

            // Sets the window width to the full screen width, and together with the BOTTOM gravity
            // below the window sits as a sheet along the bottom edge.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ScreenUtils.getScreenWidth(this);
            // A tap on the root layout closes the screen without subscribing.
            findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish(null);
                }
            });
            getWindow().setGravity(Gravity.BOTTOM);
            // Must run before initData and initViews, because both read dbDetail.
            dbDetail = (DBDetail) getIntent().getSerializableExtra(getIntentParamsKey()[0]);
            initData();
            initViews();
        }
    }

    private void initData() {
        TextView acceptNumTv, drugName, company;
        acceptNumTv = ((TextView) findViewById(R.id.accept_num));
        drugName = ((TextView) findViewById(R.id.drug_name));
        company = ((TextView) findViewById(R.id.company));
        acceptNumTv.setText(" 受理号:" + dbDetail.getData().getMe_shoulihao());
        drugName.setText("药品名称:" + dbDetail.getData().getMe_name());
        String companyStr = dbDetail.getData().getMe_qiyemingcheng();
        // Null, empty, a single space and the literal "无" all count as no manufacturer. In that
        // case the switch becomes INVISIBLE, keeping its space, and the manufacturer label becomes
        // GONE, so the manufacturer options cannot be opened.
        if (companyStr == null || companyStr.equals("") || companyStr.equals(" ") || companyStr.equals("无")) {
            findViewById(R.id.company_switch).setVisibility(View.INVISIBLE);
            company.setVisibility(View.GONE);
        } else {
            company.setText("生产厂家:" + companyStr);
        }

    }

    /**
     * Collects the request parameters from the form. send_type comes from the checkbox in both
     * modes. With the switch on, it adds datetype, timelong and the manufacturer; with it off, it
     * adds the acceptance number, the name and subscribe_type "1".
     */
    private void subscribe() {
        Map<String, String> params = new HashMap<>();
        CheckBox checkBox;
        checkBox = ((CheckBox) findViewById(R.id.need_push));
        params.put("send_type", checkBox.isChecked() ? "1" : "0");
        // Panel views such as mSpinner and the radio group are read only in this branch, because
        // they exist only after showCompanyView has inflated the panel.
        if (companySwitch.isChecked()) {
            String datetype;
            String subscribeContidtion = mSpinner.getSelectedItem().toString();
            // The spinner's label text is mapped to a code. For example, the default selection,
            // index 1 "承办日期", gives "1". An unknown label falls back to "0", the same as "全部".
            switch (subscribeContidtion) {
                case "全部":
                    datetype = "0";
                    break;
                case "承办日期":
                    datetype = "1";
                    break;
                case "状态开始日期":
                    datetype = "2";
                    break;
                default:
                    datetype = "0";
                    break;
            }
            params.put("datetype", datetype);
            // Only the monthly button gives "2". Any other checked id gives "1", including -1 when
            // nothing is checked.
            int checkId = ((RadioGroup) findViewById(R.id.subscribe_method)).getCheckedRadioButtonId();
            String timelong = "1";
            if (checkId == R.id.monthly) {
                timelong = "2";
            }
            params.put("timelong", timelong);
            params.put("me_qiyemingchenges", dbDetail.getData().getMe_qiyemingcheng());
        } else {
            params.put("me_shoulihao", dbDetail.getData().getMe_shoulihao());
            params.put("me_name", dbDetail.getData().getMe_name());
            params.put("subscribe_type", "1");
        }
        // The dialog is inherited from BaseActivity; each of the two callbacks dismisses it first.
        dialog.setMessage("正在订阅...");
        dialog.show();
        new RequestManager(this, null).plainRequest("https://db.example/api/index.php/Home/index/zhucerss", params, new RequestManager.StateRequestListener<String>() {
            @Override
            public void onSuccess(String data, String url) {
                dialog.dismiss();
                try {
                    // Expects a "data" object that holds "msg" and an integer "error". An error of
                    // 1 shows the server's message and keeps the form open. Any other value shows
                    // a fixed success text and closes the screen. Malformed JSON or a missing key
                    // ends in the catch block, which shows a failure message.
                    JSONObject object = (new JSONObject(data)).getJSONObject("data");
                    String msg = object.getString("msg");
                    if (object.getInt("error") == 1) {
                        // Snackbars are anchored on companySwitch because that view exists in both
                        // modes.
                        Snackbar.make(companySwitch, msg, Snackbar.LENGTH_LONG).show();
                    } else {
                        msg = "订阅成功";
                        Snackbar.make(companySwitch, msg, Snackbar.LENGTH_LONG).show();
                        finish(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Snackbar.make(companySwitch, "订阅失败", Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String e) {
                dialog.dismiss();
                // The error text is shown exactly as RequestManager passes it.
                Snackbar.make(companySwitch, e, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Looks up the switch and the confirm button. The confirm button always goes through
     * subscribe(), and that method reads the switch state at the moment of the click.
     */
    private void initViews() {
        companySwitch = ((SwitchCompat) findViewById(R.id.company_switch));
        companySwitch.setOnCheckedChangeListener(this);
        doneBtn = ((Button) findViewById(R.id.enter));
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscribe();
            }
        });
    }


    @Override
    public boolean needTintSystemBar() {
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only company_switch is handled; a change from any other button is ignored.
        switch (buttonView.getId()) {
            case R.id.company_switch:
                showCompanyView(isChecked);
                break;
        }
    }

    /**
     * The first call inflates the stub whatever show is, then sets the visibility. For example,
     * toggling on inflates the panel, fills the spinner and makes it VISIBLE. Toggling off then
     * only sets GONE, so the spinner keeps its selection.
     */
    private void showCompanyView(boolean show) {
        if (companyView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.view_stub);
            companyView = viewStub.inflate();
            initCompanyView();
        }
        if (show) {
            companyView.setVisibility(View.VISIBLE);
        }
        if (!show) {
            companyView.setVisibility(View.GONE);
        }
    }

    private void initCompanyView() {
        mSpinner = (AppCompatSpinner) findViewById(R.id.subscribe_type);
        // subscribe() maps these labels by their text, so they must stay identical to its switch
        // cases.
        String[] subscribeType = new String[]{"全部", "承办日期", "状态开始日期"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_spinner, subscribeType);
        mSpinner.setAdapter(adapter);
        // Preselects index 1 without animation, so an untouched form sends datetype "1".
        mSpinner.setSelection(1, false);
    }
}
