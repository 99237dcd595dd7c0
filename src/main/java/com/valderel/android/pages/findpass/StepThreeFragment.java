/*
 * Final page: it shows where the code went, takes the code and the new password twice, and offers
 * a resend button that a countdown keeps locked. Type, contact and the last send time come from
 * the arguments. The activity calls updateData after a resend to restart the countdown. Next and
 * resend both call back into FindPassActivity, which owns the retry limit and the password
 * request.
 */
package com.valderel.android.pages.findpass;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.fragment.BaseFragment;
import com.valderel.android.utils.StringUtil;

public class StepThreeFragment extends BaseFragment {

    private EditText mCodeEt;
    private Button retryBtn;
    private EditText pass1Et;
    private EditText pass2Et;
    private TextView mTipTv;
    /**
     * 1 means phone and 2 means email, as in the activity. Any other value shows no tip and makes
     * resend do nothing.
     */
    private int type;
    /**
     * Epoch milliseconds of the last code send for this contact, as stored by the activity.
     */
    private long lastSend;
    private String contact;
    private CountDownTimer mTimer;

    public static StepThreeFragment newInstance(int type,String contact,Long lastsend) {
        Bundle args=new Bundle();
        args.putInt("type",type);
        args.putString("contact",contact);
        args.putLong("lastSend",lastsend);
        StepThreeFragment fragment=new StepThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.view_findpass_step_three;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read before initView, because the tip text and the countdown
        // depend on them.
        initData();
        initView(view);
    }

    @Override public void onDestroyView() {
        // Cancelling keeps the ticks from writing to the button after its view is gone.
        if(mTimer!=null){
            mTimer.cancel();
            mTimer=null;
        }
        super.onDestroyView();
    }

    private void initData() {
        Bundle bundle= getArguments();
         type=bundle.getInt("type");
         contact=bundle.getString("contact");
         lastSend=bundle.getLong("lastSend");
    }

    private void initView(View view) {
        mCodeEt = (EditText) view.findViewById(R.id.verify_code);
        pass1Et = (EditText) view.findViewById(R.id.pass1);
        pass2Et = (EditText) view.findViewById(R.id.pass2);
        mTipTv=(TextView) view.findViewById(R.id.tips);
        retryBtn=(Button)view.findViewById(R.id.retry);
        View nextBtn=view.findViewById(R.id.next);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ((FindPassActivity)getActivity()).onStepThreeNext(mCodeEt.getText().toString(),pass1Et.getText().toString(),pass2Et.getText().toString());
            }
        });
        if(type==1){
            mTipTv.setText("验证码已发送到"+ StringUtil.getLast4PhoneNumber(contact)+"的手机号码");
        }else if(type==2){
            mTipTv.setText("验证码已发送到你的"+StringUtil.getEmailDomain(contact)+"邮箱");
        }
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(type==1){
                    ((FindPassActivity)getActivity()).onStepTwoSendPhoneCode(contact);
                }else if(type==2){
                    ((FindPassActivity)getActivity()).onStepTwoSendEmailCode(contact);
                }
            }
        });
        cutdown();
    }

    /**
     * Called by the activity when a resend succeeds while this page is shown.
     */
    public void updateData(long lastsend) {
        this.lastSend=lastsend;
        cutdown();
    }

    private void cutdown() {
        // Only one timer runs at a time, so an old one does not keep writing to the button.
        if(mTimer!=null){
            mTimer.cancel();
        }
        // The time left is three minutes minus the time since the last send. Example: a code sent
        // 45 s ago gives 135000 ms, so the button first reads about 134S and unlocks after about
        // 135 s.
        mTimer=new CountDownTimer(1000*60*3-(System.currentTimeMillis()-lastSend), 1000) {
            public void onTick(long millisUntilFinished) {
                retryBtn.setEnabled(false);
                retryBtn.setText(millisUntilFinished / 1000 + "S后重试");
            }

            public void onFinish() {
                retryBtn.setText("重新获取");
                retryBtn.setEnabled(true);
            }
        }.start();
    }

}
