/*
 * Second step of the trial application. It collects company, department and position, plus a
 * region chosen from a three-level province, city and area picker built from the city.txt asset.
 * initJsonData must run before the picker is built, because setPicker takes the three lists it
 * fills. A valid submit starts ApplyForThreeActivity with request code 17, sending the new fields
 * plus every extra received from ApplyForActivity. A RESULT_OK coming back is passed up to
 * ApplyForActivity, and this screen finishes.
 */
package com.valderel.android.ui.applyfor_vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valderel.android.R;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.BasePresenter;
import com.valderel.android.modle.CityBean;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ApplyForTowActivity extends BaseActivity {
    @BindView(R.id.edit_company_name)
    EditText editCompanyName;
    @BindView(R.id.edit_department)
    EditText editDepartment;
    @BindView(R.id.edit_professional)
    EditText editProfessional;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Built once in initOptions and reused for every tap on the address field.
     */
    private OptionsPickerView pvAddressOptions;
    private CityBean jsonBean;
    /**
     * Three parallel lists indexed by picker position: provinces[i], cities[i][j] and
     * areas[i][j][k]. Their shapes must match, or the selection callback's get calls go out of
     * range.
     */
    ArrayList<ArrayList<ArrayList<String>>> optionsAreaesItem = new ArrayList<>();
    ArrayList<ArrayList<String>> optionsCitiesItem = new ArrayList<>();
    ArrayList<String> optionsProvincesItem = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_applyfor_vip_tow);

        ButterKnife.bind(this);
        initInfo();
        // Must follow ButterKnife.bind, because the picker's selection callback writes to
        // tvAddress.
        initOptions();
    }

    private void initInfo() {
        setTitle("试用申请");
    }

    @OnClick({R.id.tv_commit, R.id.tv_back, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                LogUtils.hideSoftInput(this);
                pvAddressOptions.show();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Checks run in order: company, department, position, region. tvAddress is written
                // only by the picker's selection callback, and the first failure only shows a
                // toast.
                if (editCompanyName.getText().toString().isEmpty())
                    toastShow("公司名不能为空");
                else if (editDepartment.getText().toString().isEmpty()) {
                    toastShow("部门不能为空");
                } else if (editProfessional.getText().toString().isEmpty()) {
                    toastShow("职位不能为空");
                } else if (tvAddress.getText().toString().isEmpty()) {
                    toastShow("地区不能为空");
                } else {

                    Intent intent = new Intent(getApplicationContext(), ApplyForThreeActivity.class);

                    intent.putExtra("company", editCompanyName.getText().toString());
                    intent.putExtra("department", editDepartment.getText().toString());
                    intent.putExtra("position", editProfessional.getText().toString());
                    // The key is spelled "lacation" because ApplyForThreeActivity reads that exact
                    // key.
                    intent.putExtra("lacation", tvAddress.getText().toString());
                    // Copies the first screen's extras (name, surname, mobile, email, viptype)
                    // onto the new intent. Their keys differ from the four above, so nothing is
                    // overwritten.
                    intent.putExtras(getIntent().getExtras());
                    startActivityForResult(intent, 17);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, is handed back to ApplyForActivity and this
        // screen closes, unwinding the chain after a successful submit.
        if (Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void initOptions() {
        //选项选择器
        initJsonData();
        pvAddressOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = optionsProvincesItem.get(options1)
                        + optionsCitiesItem.get(options1).get(option2)
                        + optionsAreaesItem.get(options1).get(option2).get(options3);
                // The three names are joined with no separator. For example, indexes (0, 1, 2)
                // give provinces[0] + cities[0][1] + areas[0][1][2]. A "" padding entry adds
                // nothing, so a province without cities yields just its own name.
                tvAddress.setText(tx);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
            }
        })//切换后回调
                .setLineSpacingMultiplier(2.3f)
                .setContentTextSize(14)
                .setSubCalSize(15)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setTitleSize(16)
                .setSubmitColor(getResources().getColor(R.color.c_33))
                .setCancelColor(getResources().getColor(R.color.c_99))
                .setTitleColor(Color.BLACK)
                .setLabels(" ", " ", " ")
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        // The lists come from initJsonData above; if reading or parsing failed they stay empty or
        // partly filled.
        pvAddressOptions.setPicker(optionsProvincesItem, optionsCitiesItem, optionsAreaesItem);//三级选择器
    }

    /**
     * Reads city.txt line by line, joining the lines without newlines, then parses the text into
     * CityBean and fills the three picker lists. IO and JSON errors are only printed, leaving the
     * lists as far as they got.
     */
    private void initJsonData() {//解析数据
        /**
         * 关键逻辑在于循环体
         *
         * */
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(getResources().getAssets().open("city.txt")))) {
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;

            jsonBean = JsonUtils.jsonToObject(Result, CityBean.class);//Json工具类

            // Provinces are added in a first pass. The loop below adds exactly one city list and
            // one area list per province, which keeps all three top-level lists the same length.
            for (CityBean.DataBean bean : jsonBean.getData()) {
                optionsProvincesItem.add(bean.getArea_name());
            }

            for (int i = 0; i < jsonBean.getData().size(); i++) {//遍历省份
                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                // A province with no children gets the city list [""] and the area list [[""]], so
                // picker index 0 still resolves at every level.
                if (jsonBean.getData().get(i).get_child() != null && jsonBean.getData().get(i).get_child().size() > 0) {
                    for (int c = 0; c < jsonBean.getData().get(i).get_child().size(); c++) {//遍历该省份的所有城市
                        String CityName = jsonBean.getData().get(i).get_child().get(c).getArea_name();
                        CityList.add(CityName);//添加城市
                        ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                        //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                        if (jsonBean.getData().get(i).get_child().get(c).get_child() == null || jsonBean.getData().get(i)
                                .get_child().get(c).get_child().size() == 0) {
                            City_AreaList.add("");
                        } else {
                            for (CityBean.DataBean.ChildBeanX.ChildBean beans : jsonBean.getData().get(i).get_child().get(c).get_child()
                                    ) {

                                City_AreaList.add(beans.getArea_name());//添加该城市所有地区数据
                            }
                        }
                        // Adding one area list per city keeps areas[i].size() equal to
                        // cities[i].size().
                        Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                    }
                } else {
                    ArrayList<String> City_AreaList = new ArrayList<>();
                    City_AreaList.add("");
                    Province_AreaList.add(City_AreaList);
                }
                // CityList is never null at this point; this pads it to [""] only in the
                // no-children case, matching the single padded area list added above.
                if (CityList == null || CityList.size() == 0) {
                    CityList.add("");
                }
                optionsCitiesItem.add(CityList);
                optionsAreaesItem.add(Province_AreaList);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }


}
