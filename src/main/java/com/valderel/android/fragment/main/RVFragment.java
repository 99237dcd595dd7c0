package com.valderel.android.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderel.android.R;

/**
 * A bare list page (layout rvfragment); its caller sets the layout manager and adapter on rcylist.
 */
public class RVFragment extends Fragment {
    @BindView(R.id.rcylist)
    RecyclerView rcylist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rvfragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
