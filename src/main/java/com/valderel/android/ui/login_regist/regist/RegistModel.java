/*
 * Declares an empty public class that holds no state and no behaviour.
 */
package com.valderel.android.ui.login_regist.regist;

public class RegistModel {
}
