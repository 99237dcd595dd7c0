/*
 * Holds an account's bound username, mobile and email, with checks for whether a usable mobile or
 * email is present.
 */
package com.valderel.android.bean;

public class UserBindAccount {
    public String username;
    public String mobile;
    public String email;

    public boolean hasMobile(){
        return mobile != null && !mobile.isEmpty() && mobile.length() >= 11;
    }
    public boolean hasEmail(){
        return email != null && !email.isEmpty() && email.contains("@");
    }
}
