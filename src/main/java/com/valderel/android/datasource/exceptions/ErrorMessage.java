/*
 * Turns an error into user-facing text, taken either from a numeric code mapped to a string
 * resource named error_<code> or from a literal message. A set code takes precedence, and
 * getMessage returns null when neither gives text.
 */
package com.valderel.android.datasource.exceptions;

import android.content.Context;

import com.valderel.android.R;

import java.lang.reflect.Field;

public class ErrorMessage {
    private String message;
    /**
     * -1 means "no code set", so a code of -1 can never be looked up.
     */
    private int msgCode = -1;

    public void setMessage(String message){
        this.message = message;
    }

    public void setMessage(int code){
        msgCode = code;
    }

    /**
     * Example: code 404 looks up R.string.error_404; if that resource does not exist it returns
     * null, even when a literal message was also set.
     */
    public String getMessage(Context context){
        if (msgCode != -1) {
            int resId = getStringResId();
            if (resId != -1) {
                return context.getString(resId);
            }else{
                return null;
            }
        }
        if (message != null && !message.isEmpty()){
            return message;
        }
        return null;
    }

    // Looks up the string resource named "error_<msgCode>", -1 if absent
    private int getStringResId(){
        int resId = -1;
        try {
            Class<R.string> clazz = R.string.class;
            Field error = clazz.getDeclaredField("error_" + msgCode);
            // The field is static, so getInt ignores its argument and reads the resource id.
            resId = error.getInt(error.getName());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return resId;
    }
}
