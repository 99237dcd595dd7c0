/*
 * Section entry for a sectioned list: one constructor builds a header carrying its title text, the
 * other wraps a data item.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.regist_db_timeline;

import com.chad.library.adapter.base.entity.SectionEntity;

public class RegisterTimeLineSection extends SectionEntity {
    public RegisterTimeLineSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public RegisterTimeLineSection(Object t) {
        super(t);
    }

}
