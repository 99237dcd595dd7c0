/*
 * Middle page, shown only when the account has both a phone and an email. It offers two radio
 * buttons labelled from the contact values, with phone selected by default, and Next sends a code
 * to the chosen one through FindPassActivity. values holds the phone at index 0 and the email at
 * index 1, as the presenter builds them.
 */
package com.valderel.android.pages.findpass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;

import com.valderel.android.R;
import com.valderel.android.fragment.BaseFragment;

public class StepTwoFragment extends BaseFragment {
    private RadioButton mobileBtn;
    private RadioButton emailBtn;
    private String[] displays;
    private String[] values;

    public static  StepTwoFragment newInstance(String[] display,String[] values) {
        Bundle args=new Bundle();
        args.putStringArray("display", display);
        args.putStringArray("values", values);
        StepTwoFragment fragment=new StepTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
         return R.layout.view_findpass_step_two;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView(view);
    }

    private void initData() {
        displays=getArguments().getStringArray("display");
        values=getArguments().getStringArray("values");
    }

    private void initView(View view) {
        mobileBtn=(RadioButton)view.findViewById(R.id.mobile);
        emailBtn=(RadioButton)view.findViewById(R.id.email);
        mobileBtn.setChecked(true);
        // The phone label shows the number from its eighth character onward. The email label shows
        // the address from the @ sign onward, so an address at example.org yields "@example.org".
        mobileBtn.setText("使用尾号为"+values[0].substring(7)+"手机号");
        int index=values[1].indexOf("@");
        emailBtn.setText("使用你在"+values[1].substring(index)+"邮箱");
        View nextBtn=view.findViewById(R.id.next);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                FindPassActivity activity=((FindPassActivity)getActivity());
                // Each send goes through the activity's retry check before any request is made.
                if(mobileBtn.isChecked()){
                    activity.onStepTwoSendPhoneCode(values[0]);
                }
                if(emailBtn.isChecked()){
                    activity.onStepTwoSendEmailCode(values[1]);
                }
            }
        });
    }


}
