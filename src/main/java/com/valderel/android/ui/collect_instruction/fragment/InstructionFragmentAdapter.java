package com.valderel.android.ui.collect_instruction.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valderel.android.adapter.ViewPFAdapter;

import java.util.List;

/**
 * Pages of the collected instructions: one fragment per tab, titled in order ({@link ViewPFAdapter}).
 */
public class InstructionFragmentAdapter extends ViewPFAdapter {
    public InstructionFragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm, titles, fragments);
    }
}
