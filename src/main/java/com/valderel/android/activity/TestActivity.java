/*
 * Test screen with two actions: one button opens a news detail page for the id typed into a text
 * field, and any other clicked view opens a bottom-anchored, full-width dialog built from the
 * subscribe layout.
 */
package com.valderel.android.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.valderel.android.R;
import com.valderel.android.pages.newsdetail.NewsDetailActivity;
import com.valderel.android.utils.ScreenUtils;

public class TestActivity extends BaseActivity {

    private Dialog dialog;
    private View dialogContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
    /**
     * Click handler that dispatches on the clicked view's id; an empty news id field does nothing,
     * so no detail page is opened for a blank id.
     */
    public void open(View view){
        switch (view.getId()){
            case R.id.news_btn:
                String newsId = ((EditText) findViewById(R.id.news_id)).getText().toString();
                if(!newsId.isEmpty()){
                    NewsDetailActivity.start(this,newsId,1006," ");
                }
                break;
            default:
                opendialog();
                break;
        }
    }


    private void opendialog() {
        // Each call builds a new dialog and replaces the field, so only the most recently opened
        // one stays referenced.
        dialog = new Dialog(this,R.style.share_window);
        dialogContentView = LayoutInflater.from(this).inflate(R.layout.activity_subscribe, null,false);
        dialog.setContentView(dialogContentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ScreenUtils.getScreenWidth(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
