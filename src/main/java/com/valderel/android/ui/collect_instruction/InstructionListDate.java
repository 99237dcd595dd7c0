/*
 * Contract between the instruction list screen and its presenter. The presenter fetches one page
 * of instructions by status, and the view receives the list result and a separate limit check.
 */
package com.valderel.android.ui.collect_instruction;

import com.valderel.android.base.mvp.IBaseView;
import com.valderel.android.modle.InstructionListModel;

public interface InstructionListDate {
    interface Presenter {
        void onInstructionList(String status, int index ,int size);
    }

    interface View extends IBaseView<Presenter> {
        void onSuccessWithListData(InstructionListModel collectListModel);
        void onCheckLimit(InstructionListModel collectListModel);
    }
}
