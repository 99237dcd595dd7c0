/*
 * Shows one promotion as a dialog with a transparent window background and loads its image from
 * the promotion's img value. The open button launches the in-app web view on the promotion URL,
 * extended with the user name, promotion id, client platform and device model, and then dismisses
 * the dialog. The close button only dismisses it. The promotion comes through the constructor and
 * must be non-null by onCreate, since both the image load and the URL building read it.
 */
package com.valderel.android.pages.home.promotion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valderel.android.R;
import com.valderel.android.activity.WebviewActivity;
import com.valderel.android.bean.Promotion;
import com.valderel.android.bean.User;

public class PromotionActivity extends AppCompatDialog{

    Promotion mPromotion;

    public PromotionActivity(Context context, Promotion promotion) {
        super(context);
        mPromotion = promotion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        // Clearing the window background means only the inflated layout is drawn, without the
        // default dialog frame behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        RoundedImageView imageView = (RoundedImageView) findViewById(R.id.imageView);
        ImageLoader.getInstance().displayImage(mPromotion.getImg(), imageView);

    }

    public void open() {
        WebviewActivity.start(getContext(), getFinalString(mPromotion.url));
        dismiss();
    }

    /**
     * Uses '&' when the URL already has a query and '?' otherwise, so 'a?x=1' becomes
     * 'a?x=1&username=…' and 'a' becomes 'a?username=…'. The user name, id and model are
     * URI-encoded; the base URL and the fixed client value are appended as they are.
     */
    private String getFinalString(String url) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url)
                .append(url.contains("?") ? "&" : "?")
                .append("username=").append(Uri.encode(User.currentUser().username))
                .append("&")
                .append("activeid=").append(Uri.encode(String.valueOf(mPromotion.id)))
                .append("&")
                .append("client=").append("Android")
                .append("&")
                .append("model=").append(Uri.encode(Build.MODEL));
        return stringBuilder.toString();

    }

    public void close() {
        dismiss();
    }

   
}
