/*
 * Binds rows of the item_subsrcibe_information layout by filling each row's LabelsView with
 * labels. The label list is built inside the bind step itself, without reading the adapter's data
 * list or the position.
 */
package com.valderel.android;

import android.content.Context;
import android.widget.TextView;

import com.valderel.android.adapter.base.ListBaseAdapter;
import com.valderel.android.adapter.base.SuperViewHolder;
import com.valderel.android.wight.LabelsView;

import java.util.ArrayList;

    public class AdapterSubsrcibeInformation extends ListBaseAdapter<String> {
        public AdapterSubsrcibeInformation(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_subsrcibe_information;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // A fresh list is built on every bind, so each row gets the same three labels with
            // identical text.
            ArrayList<String> testList = new ArrayList<>();

            testList.add("Android");
            testList.add("Android");
            testList.add("Android");

            LabelsView labelsView = holder.getView(R.id.labels);
            // The text provider returns each entry unchanged, so every label shows its list string
            // as it is.
            labelsView.setLabels(testList, new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    return data;
                }
            });
        }
    }
