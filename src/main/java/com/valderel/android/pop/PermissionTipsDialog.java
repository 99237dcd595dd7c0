/*
 * Dialog that shows a permission-usage title and description, taken either from a preset enum
 * entry or from caller strings. The text is captured in the constructor and written into the
 * layout in onCreate, which also pins the window to the top of the screen at a fixed 280dp width.
 * Outside taps and the back key both cancel it.
 */
package com.valderel.android.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.util.DensityUtil;

public class PermissionTipsDialog extends Dialog {

    private String title = "";
    private String des = "";
    private Context mContext;

    /**
     * Preset title and description pairs; CAMERA, SCAN and UPLOAD_INSTRUCTION share one title and
     * differ only in the description.
     */
    public enum PermissionTipEnum {
        PHONE("电话权限使用说明", "用于便捷拨打电话"),
        SOUND_RECORDING("录音权限使用说明", "用于综合搜索时语音输入文字"),
        CAMERA("相机权限与存储权限使用说明", "用于拍照上传头像、保存图片到相册"),
        STORAGE("存储权限使用说明", "用于访问相册、保存附件等信息"),
        SCAN("相机权限与存储权限使用说明", "用于扫描条形码、拍照识别药品、上传图片识别、保存图片到相册"),
        UPLOAD_INSTRUCTION("相机权限与存储权限使用说明", "用于拍照或从相册选取照片、保存图片到相册");

        private String title;
        private String des;

        PermissionTipEnum(String title, String des) {
            this.title = title;
            this.des = des;
        }
    }


    /**
     * A null enum throws NullPointerException here, when its fields are read.
     */
    public PermissionTipsDialog(Context context, PermissionTipEnum permissionTipEnum) {
        super(context);
        mContext = context;
        title = permissionTipEnum.title;
        des = permissionTipEnum.des;
    }

    public PermissionTipsDialog(Context context, String title, String des) {
        super(context);
        mContext = context;
        this.title = title;
        this.des = des;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature request has to come before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.permission_tips);
        initView();
    }

    private void initView() {

        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  // 获取对话框当前的参数值
        p.gravity = Gravity.TOP;
        p.width = DensityUtil.dp2px(mContext, 280); // 宽度设置为280dp
        getWindow().setAttributes(p);     //设置生效

        getWindow().setBackgroundDrawableResource(R.drawable.circle_white_litter_shape);

        TextView mTitle = findViewById(R.id.title);
        TextView mDes = findViewById(R.id.des);

        mTitle.setText(title);
        mDes.setText(des);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public PermissionTipsDialog setOnClickListener(View.OnClickListener listener) {

        return this;
    }

}
