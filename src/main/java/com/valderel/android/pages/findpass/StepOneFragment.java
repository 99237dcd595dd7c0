/*
 * First page: a username field, prefilled from the name given to newInstance when there is one,
 * whose text is handed to the activity on Next. It needs to be hosted by FindPassActivity, because
 * it casts its activity to call onStepOneNext.
 */
package com.valderel.android.pages.findpass;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valderel.android.R;
import com.valderel.android.fragment.BaseFragment;

public class StepOneFragment extends BaseFragment {


    private EditText userNameEt;
    private Button nextBtn;

    @Override public int setLayout() {
        return R.layout.view_findpass_step_one;
    }

    public static StepOneFragment newInstance(String name) {
        Bundle args=new Bundle();
        args.putString("name",name);
        StepOneFragment fragment=new StepOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        userNameEt = (EditText) view.findViewById(R.id.username);
        nextBtn = (Button) view.findViewById(R.id.next);
        // A null name means the screen was opened without one, and the field then stays empty.
        if(getArguments().getString("name")!=null)
              userNameEt.setText(getArguments().getString("name"));
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ((FindPassActivity)getActivity()).onStepOneNext(userNameEt.getText().toString());
            }
        });
    }


}
