package com.valderel.android.modle;

/**
 * A reply whose data carries only the int isadd_point beside BaseModel's code and msg.
 */
public class CommentSuFaBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isadd_point;

        public int getIsadd_point() {
            return isadd_point;
        }
    }
}
