/*
 * Drives a password-recovery flow in a ViewPager whose pages are held in the steps list: a
 * username page, an optional page to choose phone or email, and a page to enter the code and the
 * new password. Fragments call the public onStep methods, which forward to FindPassPresenter. The
 * presenter reports back through the FindPassContract.View callbacks, which append pages, move the
 * pager, and show or hide the shared progress dialog. Pages are added only as the flow advances
 * and are removed again on back. The activity also counts code sends and keeps a send time per
 * contact, which drives the resend countdown.
 */
package com.valderel.android.pages.findpass;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.valderel.android.R;
import com.valderel.android.activity.BaseActivity;
import com.valderel.android.datasource.exceptions.ErrorMessage;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.utils.IntentUtils;
import com.valderel.android.utils.PreferenceUtils;
import com.valderel.android.view.DisableSwipeViewPager;

import java.util.ArrayList;
import java.util.List;

public class FindPassActivity extends BaseActivity implements FindPassContract.View {

    private FindPassAdapter mAdapter;
    private DisableSwipeViewPager mViewPager;
    private FindPassPresenter mPresenter;
    /**
     * Pages in order. The list grows as the flow advances and shrinks on back, and the adapter
     * reads it directly.
     */
    private List<BaseFragment> steps;

    private String username;
    /**
     * Kept so that a resend while on step three updates the existing page instead of adding
     * another one. It is cleared when back removes that page.
     */
    private StepThreeFragment mStepThreeFragment;
    /**
     * Number of code sends reported as successful in this activity. From the third one on, each
     * further request is held behind a warning dialog.
     */
    private int retryTimes;
    /**
     * 1 for phone and 2 for email. It is set together with contact when a code is sent, and it is
     * passed on to the password update.
     */
    private int type;
    private String contact;
    private ProgressDialog mProgressDialog;
    /**
     * Username returned by the lookup in step one. It is preferred over the typed name when the
     * password is updated.
     */
    private String targetUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pass);
        // Null when the activity was started without the extra, in which case step one shows an
        // empty field.
        username = getIntent().getStringExtra("name");
        initView();
        mPresenter = new FindPassPresenter(this);
        mProgressDialog = new ProgressDialog(this);
        // One dialog is reused for every loading message. The presenter shows it, and the success
        // and error callbacks dismiss it.
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        // The swipe-back gesture is off. Toolbar up and the back key both go through
        // onBackPressed, which steps back a page before leaving.
        getSwipeBackLayout().setEnableGesture(false);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mViewPager = (DisableSwipeViewPager) findViewById(R.id.viewpager);
        steps = new ArrayList<>();
        // Only step one exists at the start. Later steps are appended by gotoPageTwo and
        // gotoPageThree.
        steps.add(StepOneFragment.newInstance(username));
        mAdapter = new FindPassAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
    }

    @Override public void updateSuccess() {
        Toast.makeText(this, "重置密码成功", Toast.LENGTH_LONG).show();
        finish();
    }

    public static void start(Context context, String username) {
        Intent starter = new Intent(context, FindPassActivity.class);
        starter.putExtra("name", username);
        context.startActivity(starter);
    }

    /**
     * The typed name is stored so that onStepThreeNext still has a name if the lookup never
     * supplies targetUsername.
     */
    public void onStepOneNext(final String username) {
          mPresenter.getVerityType(username);
          this.username=username;
    }

    public void onStepTwoSendPhoneCode(final String mobile) {
        // Under three sends, the request goes out at once. Otherwise checkRetryTimes shows a
        // dialog, and the runnable runs only if the user picks the retry button.
        if(checkRetryTimes(new Runnable() {
            @Override public void run() {
                mPresenter.getPhoneCode(mobile);
            }
        })){
            mPresenter.getPhoneCode(mobile);
        }
    }

    public void onStepTwoSendEmailCode(final String email) {
        if(checkRetryTimes(new Runnable() {
            @Override public void run() {
                mPresenter.getEmailCode(email);
            }
        })){
            mPresenter.getEmailCode(email);
        }
    }

    public void onStepThreeNext(String code, String pass1, String pass2) {
        // The typed name is used only when the lookup never called updateUsername.
        String s= targetUsername==null? this.username:targetUsername;
        mPresenter.updatePassword(s,type,contact,code,pass1,pass2);
    }

    /**
     * Returns false and opens the warning when retryTimes is 3 or more, and the caller then sends
     * nothing itself. retryTimes only grows, in gotoPageThree, so after three successful sends
     * every later send asks first.
     */
    private boolean checkRetryTimes(final Runnable runnable) {
        boolean b=true;
        if(retryTimes>=3){
            b=false;
            tooManyRetryAlert("你已经尝试了"+retryTimes+"次,如果你还未收到验证码，可能是因为你绑定的联系方式无法到达或无效",runnable);
        }
        return b;
    }

    private void tooManyRetryAlert(String message, final Runnable runnable) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(message)
            .setNeutralButton("联系客服", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    makePhoneCall();
                }
            })
            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .setNegativeButton("重新获取", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // A retry from the dialog sends directly and skips checkRetryTimes, so the
                    // warning does not open again.
                    runnable.run();
                }
            }).create();
        alertDialog.show();
    }


    class FindPassAdapter extends FragmentStatePagerAdapter {

        public FindPassAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged rebuild every page. This lets the pager drop
         * pages that were removed from the end of steps.
         */
        @Override public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override public Fragment getItem(int position) {
            return steps.get(position);
        }

        @Override public int getCount() {
            return steps.size();
        }

    }

    /**
     * Called only when the account has both a phone and an email. Step two becomes index 1.
     */
    @Override public void gotoPageTwo(String[] display, String[] values) {
        mProgressDialog.dismiss();
        steps.add(StepTwoFragment.newInstance(display, values));
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(1, true);
    }

    @Override public void onPhoneCodeSuccess(String phone) {
        gotoPageThree(1, phone);
    }


    @Override public void onEmailCodeSuccess(String email) {
        gotoPageThree(2, email);
    }

    /**
     * Shared end point of both code-send successes, including the rate-limited case that the
     * presenter treats as success. The send time is stored per contact and kept while it is under
     * three minutes old, so the countdown continues instead of restarting. Example: a send made 60
     * s ago keeps its old time, and step three counts down from about 120 s. A send made 4 minutes
     * ago is replaced by now, which gives a full 180 s.
     */
    private void gotoPageThree(int type, String contact) {
        retryTimes++;
        mProgressDialog.dismiss();
        String k=contact+"+code";
        long lastSend=PreferenceUtils.i().getLong(k);
        if(lastSend==0||System.currentTimeMillis()-lastSend>1000*60*3){
            lastSend=System.currentTimeMillis();
            PreferenceUtils.i().setLong(k,lastSend);
        }
        this.type=type;
        this.contact=contact;
        if(mStepThreeFragment==null){
            mStepThreeFragment=StepThreeFragment.newInstance(type,contact,lastSend);
            steps.add(mStepThreeFragment);
            mViewPager.getAdapter().notifyDataSetChanged();
            // Step three lands at index 1 when step two was skipped because only one contact
            // exists. It lands at index 2 after step two.
            if(steps.size()==2)
                mViewPager.setCurrentItem(1,true);
            if(steps.size()==3)
                mViewPager.setCurrentItem(2,true);
        }else{
            // A resend while step three is open only restarts its countdown with the new send
            // time.
            mStepThreeFragment.updateData(lastSend);
        }
    }

    @Override public void showLoading(String message) {
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override public void updateUsername(String username) {
        targetUsername=username;
    }


    /**
     * The message may resolve to null, and then only the progress dialog is closed.
     */
    @Override public void onError(ErrorMessage message) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        if (message.getMessage(this) != null) {
            Toast.makeText(getApplicationContext(), message.getMessage(this), Toast.LENGTH_LONG)
                .show();
        }
    }

    /**
     * Both buttons end the activity. It is used when the account has no contact bound.
     */
    @Override public void dialogError(final String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(message)
            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            })
            .setNegativeButton("联系客服", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    makePhoneCall();
                    dialog.dismiss();
                    finish();
                }
            }).create();
        alertDialog.show();
    }

    private void makePhoneCall() {
        startActivity(IntentUtils.getPhoneCallIntent("400-000-0000"));
    }

    /**
     * Moves back one page, then removes the page that was just left, which is the last one in the
     * list. Going forward again builds that page anew with fresh arguments.
     */
    @Override public void onBackPressed() {
        if (mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1,
                true);
            // After the setCurrentItem above, the current item plus 1 is the page that was just
            // shown.
            BaseFragment fragment=steps.remove(mViewPager.getCurrentItem()+1);
            if(fragment==mStepThreeFragment){
                // Clearing the field lets gotoPageThree create and add a new step three next time.
                mStepThreeFragment=null;
            }
            mViewPager.getAdapter().notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onPause() {
        super.onPause();
        // Unsubscribes the presenter's pending requests and closes any open loading dialog, since
        // no result callback will dismiss it.
        mPresenter.onPause();
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}
