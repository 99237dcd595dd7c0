package com.valderel.android.modle;

/**
 * A reply whose data holds one email string, beside BaseModel's code and msg.
 */
public class EmailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String email;

        public String getEmail() {
            return email;
        }
    }
}
