/*
 * Both logging methods have empty bodies, so calling them produces no output.
 */
package com.valderel.android.util;

public class LogUtil {

	public static void e(String msg){
	}

	public static void i(String tag, String msg)
	{
	}

}
