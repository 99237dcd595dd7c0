/*
 * An unchanged FileProvider subclass, letting the manifest register a separate provider.
 */
package com.valderel.android.util;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
