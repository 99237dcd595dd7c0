/*
 * Subscription record of keywords, delivery settings and ids; position and isDelete are its only
 * non-String fields.
 */
package com.valderel.android.bean;

public class SubscribeItem {

    public String me_keywords;

    public String send_type;

    public String send_email;

    public String mailtime;

    public String dbid;

    public String uid;

    public String addtime;

    public String fields;

    public String subscribe_type;

    public String me_category;

    public String me_uid;

    public int position;

    public boolean isDelete;
}
