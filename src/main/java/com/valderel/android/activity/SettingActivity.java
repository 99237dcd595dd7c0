/*
 * Runs the settings screen: three switches mirror boolean preferences, one row opens a popup to
 * pick which mounted storage becomes the default root path, and text rows open the about screen,
 * help, an update check or a logout confirmation. onCreate binds the views and click handlers and
 * fills the storage label from the saved storage. It then loads the switch states with initValue
 * before attaching listeners in setUpListeners. All reads and writes go through one
 * PreferenceUtils instance held in a field, and each switch writes its key back as soon as it is
 * toggled.
 */
package com.valderel.android.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.bean.Storage;
import com.valderel.android.bean.User;
import com.valderel.android.pages.about.AboutActivity;
import com.valderel.android.pages.help.HelpActivity;
import com.valderel.android.pages.login.LoginActivity;
import com.valderel.android.utils.AlertUtils;
import com.valderel.android.utils.FileUtil;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.PreferenceUtils;
import com.valderel.android.utils.VersionUtils;

import java.util.ArrayList;

/**
 * Handles every clickable row in its own onClick, dispatching on the view id.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView aboutTv, updateTv, helpTv, mainStorageTv, logoutTv;
    private SwitchCompat wifiPicSwitch, mobileDownloadSwitch, builtinReaderSwitch;
    /**
     * Obtained once per activity instance and shared by initValue, the switch listeners and the
     * storage picker.
     */
    private PreferenceUtils preferenceUtils = PreferenceUtils.i();

    /**
     * Needs no extras, because the screen reads all its state from preferences.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow only finishes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        aboutTv = (TextView) findViewById(R.id.tv_setting_about);
        updateTv = (TextView) findViewById(R.id.tv_setting_update);
        helpTv = (TextView) findViewById(R.id.tv_setting_help);
        mainStorageTv = (TextView) findViewById(R.id.tv_main_storage);
        logoutTv = (TextView) findViewById(R.id.tv_setting_logout);

        wifiPicSwitch = (SwitchCompat) findViewById(R.id.wifi_pic_switch);
        mobileDownloadSwitch = (SwitchCompat) findViewById(R.id.mobile_download_switch);
        builtinReaderSwitch = (SwitchCompat) findViewById(R.id.build_in_reader_switch);

        // The whole storage container takes the click, not just its label; its id routes to
        // popUpTheMainStoragePicker in onClick.
        findViewById(R.id.ll_main_storage).setOnClickListener(this);
        aboutTv.setOnClickListener(this);
        updateTv.setOnClickListener(this);
        logoutTv.setOnClickListener(this);
        helpTv.setOnClickListener(this);

        // Shows the name of the storage currently saved as the default, so the label is right
        // before the picker is opened.
        mainStorageTv.setText(Storage.getStorageFromPrefrence().getName());

        // Order matters: switch states are set before any listener exists, so loading saved values
        // does not fire the listeners' preference writes.
        initValue();
        setUpListeners();
    }

    /**
     * Each branch pair is equivalent to setChecked with the stored boolean.
     */
    private void initValue() {
        if (preferenceUtils.getBoolean("DOWNLOAD_IN_MOBILE")) {
            mobileDownloadSwitch.setChecked(true);
        } else {
            mobileDownloadSwitch.setChecked(false);
        }
        if (preferenceUtils.getBoolean("pref_wifi")) {
            wifiPicSwitch.setChecked(true);
        } else {
            wifiPicSwitch.setChecked(false);
        }
        if (preferenceUtils.getBoolean("BUILT_IN_PDF")) {
            builtinReaderSwitch.setChecked(true);
        } else {
            builtinReaderSwitch.setChecked(false);
        }
    }

    /**
     * Each listener persists the new state immediately under the same key initValue reads, so
     * there is no separate save step when the screen closes.
     */
    private void setUpListeners() {
        mobileDownloadSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                preferenceUtils.setBoolean("DOWNLOAD_IN_MOBILE", b);
            }
        });
        builtinReaderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                preferenceUtils.setBoolean("BUILT_IN_PDF", b);
            }
        });
        wifiPicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                preferenceUtils.setBoolean("pref_wifi", b);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the help case fills this intent. For the other ids its component stays null and
        // those cases start their screens or dialogs themselves.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_main_storage: {
                popUpTheMainStoragePicker(v);
            }
            break;
            case R.id.tv_setting_about: {
                AboutActivity.start(SettingActivity.this);
            }
            break;
            case R.id.tv_setting_help: {
                intent.setClass(SettingActivity.this, HelpActivity.class);
            }
            break;
            case R.id.tv_setting_logout: {
                logout();
            }
            break;
            case R.id.tv_setting_update: {
                VersionUtils.getInstance(SettingActivity.this).checkUpdate(true);
            }
            break;
        }
        // For example, tapping help sets the component to HelpActivity, so it is started here;
        // tapping about leaves the component null, so nothing extra is started.
        if (intent.getComponent() != null) {
            startActivity(intent);
        }
    }

    /**
     * On confirm, the current user is logged out, the login screen is started from the application
     * context and this screen is finished. Cancel only dismisses the dialog.
     */
    private void logout() {
        AlertUtils.showAlert(SettingActivity.this, "退出当前账号?", "退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                User.currentUser().logout();
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
                dialogInterface.dismiss();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
    }


    private void popUpTheMainStoragePicker(View v) {

        // The popup is anchored to the storage label, not to the clicked container passed in as v.
        PopupMenu menu = new PopupMenu(SettingActivity.this, mainStorageTv);

        final ArrayList<Storage> list = FileUtil.getAllMountedStorage();
        // When no storage is returned, the popup shows with no items.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                final Storage storage = list.get(i);
                LogUtil.i("all mounted storage", storage.getPath());
                // The item id is the list index i, which the click handler uses to find the
                // Storage again; the third entry gets id 2 and resolves to list.get(2). Each label
                // is the name, three spaces, then free/total as the getters return them.
                menu.getMenu().add(0, i, 0, storage.getName() + "   " + (storage.getFreeLenth()) + "/" + storage.getTotalLength());
            }
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // list is final so this listener captures the same list that built the items,
                // keeping ids and indexes aligned.
                final Storage storage = list.get(menuItem.getItemId());
                // A choosable storage is saved at once. Otherwise a warning dialog offers cancel
                // or proceed, and only proceed saves the path and updates the label.
                if (storage.isChooseable()) {
                    preferenceUtils.setString("DEFALUT_ROOT_PATH", storage.getPath());
                    mainStorageTv.setText(storage.getName());
                } else {
                    AlertUtils.showAlert(SettingActivity.this, "该位置空间不足,可能造成软件运行异常", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }, "仍要设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            preferenceUtils.setString("DEFALUT_ROOT_PATH", storage.getPath());
                            mainStorageTv.setText(storage.getName());
                            dialogInterface.dismiss();
                        }
                    });
                }
                // The selection has already been saved here or deferred to the dialog before this
                // returns.
                return false;
            }
        });
        menu.show();
    }
}
