/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.valderel.android.utils;

import android.support.v4.content.FileProvider;

public class ValderelFileProvider extends FileProvider {

}
