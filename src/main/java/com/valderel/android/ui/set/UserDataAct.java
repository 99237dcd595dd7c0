/*
 * Shows and edits the signed-in user's profile: head image, nickname, address, sex, work area,
 * position, company and department. Fields are filled from App's stored user info at creation.
 * Each edit, whether chosen in a picker or returned from EditAct through onActivityResult, becomes
 * a key/value map sent through UserDataPresenter.onUserSave. The presenter's reply comes back in
 * onUserSave(UserInfoModel), which refreshes the head, name, address and sex and stores the record
 * in App. The address and area pickers share three index-aligned lists built from the bundled
 * city.txt asset, so initJsonData must run before those pickers are given their data.
 */
package com.valderel.android.ui.set;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.squareup.picasso.Picasso;
import com.valderel.android.R;
import com.valderel.android.base.App;
import com.valderel.android.base.mvp.BaseActivity;
import com.valderel.android.modle.CityBean;
import com.valderel.android.pop.PopOutLogin;
import com.valderel.android.ui.login_regist.login.UserInfoModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 个人信息页面
 */

public class UserDataAct extends BaseActivity<UserDataPresenter> implements UserDataDate.View {


    /**
     * Views are bound by ButterKnife in onCreate and are null until ButterKnife.bind runs, so no
     * method may touch them before that call.
     */
    @BindView(R.id.img_head)
    BGAImageView imgHead;
    @BindView(R.id.li_head)
    LinearLayout liHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    /**
     * Tip popup shown when the nickname can no longer be changed; it is built on first need and
     * reused after that.
     */
    private PopWindow pop;

    @Override
    protected UserDataPresenter createPresenter() {
        // The activity serves both as the view that receives results and as the context for the
        // presenter's loading dialog.
        return new UserDataPresenter(this,this);
    }

    private OptionsPickerView pvSexOptions;
    /**
     * Current sex code: 0 for 保密, 1 for 男, 2 for 女. It equals the sex picker's index, so a choice
     * can be sent as-is.
     */
    private int sex_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_data);
        ButterKnife.bind(this);
        // initInfo fills the views first; initChooseSex and initOptions only build pickers, which
        // onViewClicked shows later.
        initInfo();
        initChooseSex();//选择性别
        initOptions();//初始化选择城市
    }


    private void initInfo() {
        setTitle("个人信息");
        showBackLable();

       // Every field below is drawn from this cached record, not from the network.
       UserInfoModel.DataBean.UserinfoBean userinfoBean = App.app.getUserInfo();

        // Only a non-empty URL is loaded, otherwise the layout's own image stays; the placeholder
        // and the error image are the same default header.
        if (userinfoBean.getHead_img() != null&&!userinfoBean.getHead_img().equals("")){
            Picasso.with(this).load(userinfoBean.getHead_img()).placeholder(R.drawable.icon_user_header).error(R.drawable.icon_user_header).into(imgHead);
        }
        tvName.setText(userinfoBean.getUsername());
        // When a province is present, the province, city and area names are joined without
        // separators, e.g. names A, B and C show as "ABC".
        if (userinfoBean.getProvince() !=null){
            StringBuffer city =new StringBuffer(userinfoBean.getProvince().getName()).append(userinfoBean.getCity().getName()).append(userinfoBean.getArea().getName());
            tvAddress.setText(city);
        }
        sex_id = userinfoBean.getSex();
        // Codes other than 0, 1 or 2 leave the sex text as the layout set it.
        if (userinfoBean.getSex() == 0){
            tvSex.setText("保密");
        }else if (userinfoBean.getSex() == 1){
            tvSex.setText("男");
        }else if (userinfoBean.getSex() == 2){
            tvSex.setText("女");
        }

        // Work fields are written only when non-empty, so blank values keep whatever text the
        // layout sets.
        if (userinfoBean.getComarea()  != null &&!userinfoBean.getComarea().equals("")){
            tvArea.setText(userinfoBean.getComarea());
        }
        if (userinfoBean.getPosition() != null &&!userinfoBean.getPosition().equals("")){
            tvPosition.setText(userinfoBean.getPosition());
        }

        if (userinfoBean.getComname() != null &&!userinfoBean.getComname().equals("")){
            tvCompany.setText(userinfoBean.getComname());
        }

        if (userinfoBean.getDepartment() != null &&!userinfoBean.getDepartment().equals("")){
            tvDepartment.setText(userinfoBean.getDepartment());
        }

    }


    /**
     * The labels are added in code order so that picker index equals sex code: picking index 2
     * shows "女" and sends sex="2".
     */
    private void initChooseSex() {
        optionsSexItems.add("保密");
        optionsSexItems.add("男");
        optionsSexItems.add("女");
        // The label is set as soon as a choice is made, before the server replies; the index
        // becomes sex_id and is sent with the access token.
        pvSexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                sex_id = options1;
                if (options1 == 0 ){
                    tvSex.setText("保密");
                }else if (options1 == 1){
                    tvSex.setText("男");
                }else if (options1 == 2){
                    tvSex.setText("女");
                }
                //提交用户性别信息
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("accesstoken", App.app.getUserInfo().getAccesstoken());
                hashMap.put("sex",String.valueOf(sex_id));
                mvpPresenter.onUserSave(hashMap);


            }
        }).build();
        pvSexOptions.setPicker(optionsSexItems);

    }

    private OptionsPickerView pvPositionOptions;//职位选择器
    private List<String> optionsPositionItems;
    /**
     * Runs only after onPosition delivers the server's list; builds a one-column picker from it
     * and shows it at once, so the first tap on the position row opens the picker once the list
     * arrives.
     */
    private void initChoosePosition() {

        pvPositionOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The chosen text itself, not its index, is shown and sent as "position".
                tvPosition.setText(optionsPositionItems.get(options1));
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("position", optionsPositionItems.get(options1));
                mvpPresenter.onUserSave(hashMap);

            }
        }).build();

        pvPositionOptions.setPicker(optionsPositionItems);
        pvPositionOptions.show();


    }

// 选择地区
    private OptionsPickerView pvAddressOptions;
    private OptionsPickerView pvAeraOptions;
    private String areaes_id;
    private String citie_id;
    private String province_id;
    /**
     * Three index-aligned levels built by initJsonData: optionsProvincesItem[i] names province i,
     * optionsCitiesItem[i][j] a city in it, and optionsAreaesItem[i][j][k] a district of that
     * city. Missing levels hold "" so that every index the picker can return exists.
     */
    ArrayList<ArrayList<ArrayList<String>>> optionsAreaesItem = new ArrayList<>();//地区
    ArrayList<ArrayList<String>> optionsCitiesItem = new ArrayList<>();//城市
    ArrayList<String> optionsProvincesItem = new ArrayList<>();//省
    ArrayList<String> optionsSexItems = new ArrayList<>();//性别
    /**
     * Parsed city.txt; its provinces are in the same order as the lists above, so a picker index
     * leads straight to the matching area ids.
     */
    private CityBean jsonBean;

    private void initOptions() {
        // Must run before the pickers are built so that both receive filled lists.
        initJsonData();
        // 条件选择选择器
        pvAddressOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // The display text joins the three names; for a province without cities the padded
                // "" entries add nothing.
                String tx = optionsProvincesItem.get(options1)
                        + optionsCitiesItem.get(options1).get(options2)
                        + optionsAreaesItem.get(options1).get(options2).get(options3);
                tvAddress.setText(tx);

                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("accesstoken", App.app.getUserInfo().getAccesstoken());

                // Ids are read from jsonBean, not from the lists. The lists carry "" padding where
                // jsonBean has no children, so each level is checked for null or empty before
                // indexing; a missing level is sent as "" instead of being read out of range.
                if (jsonBean.getData().get(options1).getArea_id() == null){
                    province_id = "";
                }else {
                    province_id = jsonBean.getData().get(options1).getArea_id();
                }
                if (jsonBean.getData().get(options1).get_child() ==null || jsonBean.getData().get(options1).get_child().isEmpty()){
                    citie_id = "";
                    areaes_id = "";
                }else {
                    citie_id = jsonBean.getData().get(options1).get_child().get(options2).getArea_id();
                    if (jsonBean.getData().get(options1).get_child().get(options2).get_child() == null || jsonBean.getData().get(options1).get_child().get(options2).get_child().isEmpty()){
                        areaes_id = "";
                    }else {
                        areaes_id =  jsonBean.getData().get(options1).get_child().get(options2).get_child().get(options3).getArea_id();
                    }
                }


                // E.g. a city without districts sends its province and city ids with area="".
                hashMap.put("province",province_id);
                hashMap.put("city", citie_id);
                hashMap.put("area",areaes_id);
                //提交用户城市信息
                mvpPresenter.onUserSave(hashMap);
            }
        }).setLineSpacingMultiplier(2.8f)
                .setContentTextSize(13)
                .setSubCalSize(13)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setTitleSize(15)//标题文字大小
                .setSubmitColor(getResources().getColor(R.color.c_33))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.c_99))//取消按钮文字颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setLabels(" ", " ", " ")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

        // Uses the same lists and styling as the address picker, but saves the joined name text as
        // "comarea" instead of ids.
        pvAeraOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String tx = optionsProvincesItem.get(options1)
                        + optionsCitiesItem.get(options1).get(options2)
                        + optionsAreaesItem.get(options1).get(options2).get(options3);
                tvArea.setText(tx);

                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("accesstoken", App.app.getUserInfo().getAccesstoken());
                //提交用户地区信息
                hashMap.put("comarea",tx);
                mvpPresenter.onUserSave(hashMap);

            }
        }).setLineSpacingMultiplier(2.8f)
                .setContentTextSize(13)
                .setSubCalSize(13)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("地区选择")//标题
                .setTitleSize(15)//标题文字大小
                .setSubmitColor(getResources().getColor(R.color.c_33))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.c_99))//取消按钮文字颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setLabels(" ", " ", " ")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

        pvAeraOptions.setPicker(optionsProvincesItem, optionsCitiesItem, optionsAreaesItem);//三级选择器
        pvAddressOptions.setPicker(optionsProvincesItem, optionsCitiesItem, optionsAreaesItem);//三级选择器

    }




    /**
     * Reads city.txt from assets line by line, joins the lines without separators, parses the text
     * into CityBean, then flattens it into the three picker lists. On an IOException or a parse
     * exception the stack trace is printed and the lists stay empty.
     */
    private void initJsonData() {//解析数据

        try {
            //获取assets目录下的json文件数据
            String line="";
            StringBuilder sb = new StringBuilder();
            try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(getResources().getAssets().open("city.txt")))) {
                while((line=bufReader.readLine())!=null){
                    sb.append(line);
                }
            }
            //JSON 解析
            jsonBean = JsonUtils.jsonToObject(sb.toString(),CityBean.class);

            /**
             * 添加省份数据
             */
            for (CityBean.DataBean datum : jsonBean.getData()) {
                // Province names go in first, in the same order the loop below walks, so index i
                // stays aligned across all three lists.
                optionsProvincesItem.add(datum.getArea_name());
            }
            for (int i = 0 ; i < jsonBean.getData().size() ; i++){

                ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
                // A province with a null child list gets a single "" city holding a single ""
                // district, so the picker still has a second and third column to show.
                if (jsonBean.getData().get(i).get_child() !=null){
                    for (int j = 0; j < jsonBean.getData().get(i).get_child().size(); j++) {//遍历该省份的所有城市
                        String cityName = jsonBean.getData().get(i).get_child().get(j).getArea_name();


                        ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                        // A city without districts gets the list [""]; a city with districts X and
                        // Y gets ["X","Y"].
                        if (jsonBean.getData().get(i).get_child().get(j).get_child() ==null || jsonBean.getData().get(i).get_child().get(j).get_child().size() == 0){
                            city_AreaList.add("");
                            province_AreaList.add(city_AreaList);
                            cityList.add(cityName);//添加城市
                        }else {
                            for (CityBean.DataBean.ChildBeanX.ChildBean datum : jsonBean.getData().get(i).get_child().get(j).get_child()) {
                                city_AreaList.add(datum.getArea_name());
                            }
                            if (city_AreaList.size()!=0){//添加该省所有地区数据
                                province_AreaList.add(city_AreaList);
                            }
                            cityList.add(cityName);//添加城市
                        }
                    }
                }else {
                    ArrayList<String> city_AreaList = new ArrayList<>();
                    city_AreaList.add("");
                    province_AreaList.add(city_AreaList);
                    cityList.add("");
                }

                // A province whose child list exists but is empty still gets one "" city holding one "" district.
                if (cityList.size() == 0){
                    cityList.add("");
                    ArrayList<String> city_AreaList = new ArrayList<>();
                    city_AreaList.add("");
                    province_AreaList.add(city_AreaList);
                }
                //添加城市数据
                optionsCitiesItem.add(cityList);
                //添加地区数据
                optionsAreaesItem.add(province_AreaList);
            }


        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonUtils.JsonException e) {
            e.printStackTrace();
        }
    }


    /**
     * One handler serves every editable row; the view id picks the action.
     */
    @OnClick({R.id.li_head, R.id.tv_name, R.id.tv_sex, R.id.tv_address, R.id.tv_company, R.id.tv_department, R.id.tv_position, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:

                // The rename screen opens with request 17 only while the record reports
                // has_rename_chance as 1; otherwise the tip says the nickname can be changed only
                // once.
                if (App.app.getUserInfo() !=null && App.app.getUserInfo().getHas_rename_chance() == 1){
                    startActivityForResult(new Intent(getApplicationContext(), EditAct.class),17);
                }else {
                    if (pop == null){
                        pop = PopOutLogin.initTip(this,"提示","用户昵称只能修改一次");
                    }
                    pop.show();
                }
                break;
            case R.id.tv_address:

                pvAddressOptions.show();
                break;
            case R.id.tv_sex:
                pvSexOptions.show();
                break;
            case R.id.tv_area:
                pvAeraOptions.show();
                break;
            case R.id.tv_position:
                // Positions come from the server: the first tap fetches them and onPosition builds
                // and shows the picker, and later taps reuse that picker.
                if (pvPositionOptions == null){
                    mvpPresenter.onPosition();
                }else {
                    pvPositionOptions.show();
                }

                break;
            case R.id.tv_company:
                // Company and department both open EditAct with a "type" extra, which
                // onActivityResult later uses as the save key; the current value goes in "edit"
                // only when it is non-empty.
                Intent intent = new Intent(this, EditAct.class);
                intent.putExtra("title",getResources().getString(R.string.company_name));
                intent.putExtra("type","comname");
                if (App.app.getUserInfo().getComname() != null && !App.app.getUserInfo().getComname().equals("")){
                    intent.putExtra("edit",App.app.getUserInfo().getComname());
                }
                startActivityForResult(intent,18);
                break;
            case R.id.tv_department:
                Intent department = new Intent(this, EditAct.class);
                department.putExtra("title","部门");
                department.putExtra("type","department");
                if (App.app.getUserInfo().getDepartment() != null && !App.app.getUserInfo().getDepartment().equals("")){
                    department.putExtra("edit",App.app.getUserInfo().getDepartment());
                }
                startActivityForResult(department,19);
                break;
            default:
        }
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowNetError() {

    }

    @Override
    public void onShowNull() {

    }


    @Override
    public void onShowMessage(String msg) {
        // Every message from the presenter also sets RESULT_OK, so the screen that opened this one
        // gets an OK result when it closes.
        toastShow(msg);
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void onPosition(List<String> list) {
        // Kept so the picker's selection callback can read entries by index.
        optionsPositionItems = list;
        initChoosePosition();
    }

    @Override
    public void onUserSave(com.valderel.android.ui.login_regist.login.UserInfoModel obj) {
        // The reply refreshes only the head, name, address and sex; the work fields were already
        // set locally when they were chosen.
        if (obj.getData().getUserinfo().getHead_img() != null &&!obj.getData().getUserinfo().getHead_img().isEmpty()){
            Picasso.with(this).load(obj.getData().getUserinfo().getHead_img()).placeholder(R.drawable.icon_user_header).error(R.drawable.icon_user_header).into(imgHead);
        }

        tvName.setText(obj.getData().getUserinfo().getUsername());
        if (obj.getData().getUserinfo().getProvince() !=null){
            StringBuffer city = new StringBuffer(obj.getData().getUserinfo().getProvince().getName())
                    .append(obj.getData().getUserinfo().getCity().getName())
                    .append(obj.getData().getUserinfo().getArea().getName());
            tvAddress.setText(city);
        }
        sex_id = obj.getData().getUserinfo().getSex();
        if (obj.getData().getUserinfo().getSex() == 0){
            tvSex.setText("保密");
        }else if (obj.getData().getUserinfo().getSex() == 1){
            tvSex.setText("男");
        }else if (obj.getData().getUserinfo().getSex() == 2){
            tvSex.setText("女");
        }
        // Replacing App's record makes later reads, such as the rename check and onResume, see the
        // saved values.
        App.app.setUserInfo(obj);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HashMap<String,String> hashMap = new HashMap<>();
        // Request 17 is the rename, and its "name" extra is sent as "username". Any other result
        // with data is a field edit keyed by its "type" extra: type "department" with name "Sales"
        // sends department="Sales" and sets tvDepartment.
        if (data != null &&requestCode == 17){//用户名修改回调
            String s = data.getStringExtra("name");
            hashMap.put("accesstoken",App.app.getUserInfo().getAccesstoken());
            hashMap.put("username",s);
            mvpPresenter.onUserSave(hashMap);
        }else if (data !=null){//公司，部门，职位，地区
            String type = data.getStringExtra("type");
            String s = data.getStringExtra("name");
            hashMap.put("accesstoken",App.app.getUserInfo().getAccesstoken());
            hashMap.put(type,s);
            mvpPresenter.onUserSave(hashMap);
            if (type.equals("comname")){
                tvCompany.setText(s);
            }else if (type.equals("department")){
                tvDepartment.setText(s);
            }else if (type.equals("position")){
                tvPosition.setText(s);
            }else {
                tvArea.setText(s);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the head image on every resume, so an image stored in App's user info while this
        // screen was hidden is shown.
        if (App.app.getUserInfo() !=null&& App.app.getUserInfo().getHead_img() !=null&&!App.app.getUserInfo().getHead_img().isEmpty()){
            Picasso.with(this).load(App.app.getUserInfo().getHead_img()).placeholder(R.drawable.icon_user_header).error(R.drawable.icon_user_header).into(imgHead);
        }

    }
}
