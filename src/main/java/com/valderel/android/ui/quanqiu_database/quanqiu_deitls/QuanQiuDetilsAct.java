/*
 * Shows one global-database record from the href, id and labels passed in the Intent. onCreate
 * binds the views, fills the header from the extras, and asks QuanQiuDetilsPresenter for the
 * details, which come back through onLoadData. The page-state callbacks switch between content,
 * empty and error, and taps on the empty or error state repeat the same request. The structure
 * image opens full screen on tap. A long press offers to save it: a worker thread downloads and
 * writes it, then posts SAVE_* codes to mHandler, which shows toasts on the main thread.
 */
package com.valderel.android.ui.quanqiu_database.quanqiu_deitls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valderel.android.util.ImagViewBigActivity;
import com.valderel.android.R;
import com.valderel.android.base.BaseActivity;
import com.valderel.android.base.PopDataBase;
import com.valderel.android.ui.feedback.FeedBackAct;
import com.valderel.android.ui.help.HelpeAct;
import com.valderel.android.ui.main.MainAct;
import com.valderel.android.util.LogUtils;
import com.valderel.android.util.ToastUtils;
import com.valderel.android.wight.CustomPopWindow;
import com.valderel.android.wight.popwindow.PopWindow;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 用途：全球数据库详情页面
 */

public class QuanQiuDetilsAct extends BaseActivity<QuanQiuDetilsPresenter> implements QuanQiuDeitlsDate.View, BaseActivity.OnStateListener {
    /**
     * These views are assigned by ButterKnife.bind in onCreate, so they are null before that call
     * and after unbind.
     */
    @BindView(R.id.baojian_detils_title)
    TextView baojianDetilsTitle;
    @BindView(R.id.quanqiu_type)
    TextView quanqiuType;
    @BindView(R.id.quanqiu_type2)
    TextView quanqiuType2;
    @BindView(R.id.quanqiu_englistname)
    TextView quanqiuEnglistname;
    @BindView(R.id.tv_zwbiem)
    TextView tvZwbiem;
    @BindView(R.id.tv_originatorcompany)
    TextView tvOriginatorcompany;
    @BindView(R.id.tv_atcarr)
    TextView tvAtcarr;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_chemicalname)
    TextView tvChemicalname;
    @BindView(R.id.tv_cas)
    TextView tvCas;
    @BindView(R.id.tv_formulations)
    TextView tvFormulations;
    @BindView(R.id.img_structpicture)
    ImageView img_structpicture;
    /**
     * These are read from the Intent in initdata. href and id are kept so that the retry callbacks
     * resend exactly the first request.
     */
    private String href;
    private String id;
    private String title;
    private String getEnglishname;
    private String type;
    private String chanpinleibie;
    private String dbtitle;
    /**
     * Codes posted from the save worker to mHandler. SAVE_BEGIN is always sent first, then either
     * SAVE_SUCCESS or SAVE_FAILURE.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    @BindView(R.id.quanqiudetils_liner)
    LinearLayout quanqiudetilsLiner;

    @Override
    protected QuanQiuDetilsPresenter createPresenter() {
        return new QuanQiuDetilsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind must come before initdata,
        // because initdata writes into the bound views and starts the network request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_quanqiudetils);
        ButterKnife.bind(this);
        initdata();
        setOnStateListener(this);
        //初始化popupwindow
        initPop();

        // The right toolbar icon opens the navigation menu built in initPop, anchored under the
        // icon with no offset.
        setRightImg(R.drawable.icon_bullets, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.showAsDropDown(v, 0, 0);
            }
        });

        // The database switcher is built here, before the title is set, so the title click
        // listener always has a popup to show. The title text is the "dbtitle" extra.
        mPopDataBase();
        setTitle(dbtitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDataBase.show();
            }
        });
    }
    private PopWindow mPopDataBase;
    /**
     * 数据库切换
     */
    private void mPopDataBase() {
        // The switcher popup itself comes from PopDataBase. This method only keeps the returned
        // window in mPopDataBase.
        PopDataBase popDataBase = new PopDataBase();
        mPopDataBase = popDataBase.mPopDataBase(this);
    }
    private CustomPopWindow pop;
    /**
     * Builds the drop-down menu with home, feedback and help entries. Each entry starts its
     * activity and then dismisses the menu. The menu must be built before the right icon can be
     * tapped, which onCreate ensures.
     */
    public void initPop() {
        View contentView = View.inflate(this, R.layout.layout_drap_list, null);
        contentView.findViewById(R.id.tv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回到首页
                Intent intent = new Intent(getApplicationContext(), MainAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        contentView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //意见反馈
                Intent intent = new Intent(getApplicationContext(), FeedBackAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        contentView.findViewById(R.id.tv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //帮助
                Intent intent = new Intent(getApplicationContext(), HelpeAct.class);
                startActivity(intent);
                pop.dissmiss();
            }
        });
        // While the menu is shown the screen behind it is dimmed to 0.8 alpha. The dismiss
        // listener does nothing.
        pop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//设置屏幕透明度
                .setBgDarkAlpha(0.8f)//控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create();
    }

    /**
     * Reads the Intent extras, fills the header views from them, and then sends the detail
     * request. The request goes last so the header is filled before any response arrives.
     */
    private void initdata() {
        showBackLable();//左侧返回标题
        init_view(quanqiudetilsLiner);
        href = getIntent().getStringExtra("href");
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        getEnglishname = getIntent().getStringExtra("englisttitle");
        type = getIntent().getStringExtra("type");
        chanpinleibie=getIntent().getStringExtra("higheststatus");
        dbtitle = getIntent().getStringExtra("dbtitle");
        baojianDetilsTitle.setText(title);
        // Only the exact string "1" shows the mainland-listing label. Any other value hides the
        // view with GONE, so it takes no space.
        if (type.equals("1")) {
            quanqiuType.setText("中国上市");
        } else {
            quanqiuType.setVisibility(View.GONE);
        }
        // An empty or missing "higheststatus" extra hides the second label instead of showing
        // blank text.
        if (!TextUtils.isEmpty(chanpinleibie)){
            quanqiuType2.setText(chanpinleibie);
        } else {
            quanqiuType2.setVisibility(View.GONE);
        }
        quanqiuEnglistname.setText(getEnglishname);
        mvpPresenter.quanqiudata(href, id);
    }


    /**
     * picasso is built once, on the first record that has a picture URL. It carries a failure
     * listener. placeholderPicasso is only for records without a picture.
     */
    private Picasso picasso;
    private boolean is_first = true;
    private Picasso placeholderPicasso;

    /**
     * Fills the detail fields from the response, picks how the structure image is loaded, attaches
     * the click and long-press handlers, and joins the ATC entries into a single line.
     */
    @Override
    public void onLoadData(QuanQiuDetilsModel model) {
        QuanQiuDetilsModel.DataBean item = model.getData();
        tvZwbiem.setText(item.getEname());
        tvOriginatorcompany.setText(item.getOriginatorcompany());
        tvTarget.setText(item.getTarget());
        tvChemicalname.setText(item.getChemicalname());
        tvCas.setText(item.getCas());
        tvFormulations.setText(item.getFormulations());
        if (!TextUtils.isEmpty(item.getStructpicture())) {
            // is_first makes sure the listener-bearing Picasso is built only once. Later
            // responses, such as retries, reuse it.
            if (is_first) {
                is_first = false;
                Picasso.Builder builder = new Picasso.Builder(this);
                builder.listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                        img_structpicture.setScaleType(ImageView.ScaleType.CENTER);
                    }
                });
                picasso = builder.build();
            }

            // A remote picture is stretched with FIT_XY first. If loading fails, the builder's
            // listener switches the view to CENTER so the error drawable is not stretched.
            img_structpicture.setScaleType(ImageView.ScaleType.FIT_XY);
            picasso.load(item.getStructpicture())
                    .error(R.drawable.icon_default_whit)
                    .into(img_structpicture);
        } else {
            // When there is no picture URL, the placeholder is shown centred through a separate
            // Picasso instance that is built once, not the shared one.
            img_structpicture.setScaleType(ImageView.ScaleType.CENTER);
            if (placeholderPicasso == null) {
                placeholderPicasso = new Picasso.Builder(this).build();
            }
            placeholderPicasso
                    .load(R.drawable.icon_default)
                    .error(R.drawable.icon_default_whit)
                    .into(img_structpicture);
        }
        // The long press offers to save the picture at this record's URL. The URL is captured from
        // this response's item.
        img_structpicture.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                popshow(item.getStructpicture());
                // Returning true consumes the long press, so the click listener below does not
                // also fire when the finger lifts.
                return true;
            }
        });
        // A tap opens the picture full screen, passing the URL under the "img" extra.
        img_structpicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QuanQiuDetilsAct.this, ImagViewBigActivity.class);
                intent.putExtra("img", item.getStructpicture());
                startActivity(intent);
            }
        });
        // Joins each ATC entry's shuoming with ">" and adds no separator after the last one. For
        // example, A, B and C give "A>B>C", a single entry gives "A", and an empty list leaves the
        // text empty.
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < item.getAtcarr().size(); i++) {
            if (i == item.getAtcarr().size() - 1) {
                s.append(item.getAtcarr().get(i).getShuoming());
            } else {
                s.append(item.getAtcarr().get(i).getShuoming() + ">");
            }
        }
        tvAtcarr.setText(s);

    }

    /**
     * The presenter calls this on every successful response, before the body is parsed.
     */
    @Override
    public void onHideLoading() {
        pageStateManager.showContent();
    }

    @Override
    public void onShowNull() {
        pageStateManager.showEmpty();
    }

    @Override
    public void onShowNetError() {
        pageStateManager.showError();
    }

    /**
     * Both retry paths resend the stored href and id, so the page reloads the same record.
     */
    @Override
    public void onClickEmpty() {
        mvpPresenter.quanqiudata(href, id);
    }

    @Override
    public void onClickErr() {
        mvpPresenter.quanqiudata(href, id);
    }

    /**
     * 展示PopWindow
     */
    private void popshow(final String url) {
        // Asks whether to save the picture. Confirming starts a background download and save, and
        // cancelling only closes the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_alert_tip, null);
        final PopWindow popWindow = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setView(view)
                .setIsShowCircleBackground(true)
                .create();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("是否保存图片到相册！");
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_comfir = (TextView) view.findViewById(R.id.tv_comfir);
        tv_comfir.setText("保存");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download and file write happen off the main thread. Progress and results
                // reach the user only through mHandler messages.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                        Bitmap bp = LogUtils.returnBitMap(url);
                        saveImageToPhotos(QuanQiuDetilsAct.this, bp);
                    }
                }).start();
                // The dialog closes at once, without waiting for the worker. The SAVE_BEGIN toast
                // tells the user the save has started.
                popWindow.dismiss();
            }
        });
        popWindow.show();
    }

    /**
     * 保存图片到本地相册
     *
     * @param context
     * @param bmp
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // 图片下载失败时不保存
        if (bmp == null) {
            // A null bitmap means the download produced nothing, so failure is reported and no
            // file is created.
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // 首先保存图片

        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // Pictures go into a fixed folder under external storage, which is created if it is
        // missing.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names the file, so each save gets a new name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream even when writing or flushing throws.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // 通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }

        // 其次通知系统图库扫描该文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scanner broadcast asks the system to index the new file so it shows up in the
        // gallery. Success is posted only after the file was written without an exception.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }
    /**
     * This Handler is created during the activity's construction on the main thread, so the
     * worker's messages are handled there and the toasts can be shown safely. Unknown codes are
     * ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastUtils.showShort(QuanQiuDetilsAct.this, "图片保存成功,请到相册查找");
                    break;
                case SAVE_FAILURE:
                    ToastUtils.showShort(QuanQiuDetilsAct.this, "图片保存失败,请稍后再试...");
                    break;
                case SAVE_BEGIN:
                    ToastUtils.showShort(QuanQiuDetilsAct.this, "开始保存图片...,请勿继续点击！");
                    break;
            }
        }
    };
}
