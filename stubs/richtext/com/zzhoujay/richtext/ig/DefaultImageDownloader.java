// Stand-in for com.zzhoujay.richtext: the default image downloader; this stand-in downloads no images.
package com.zzhoujay.richtext.ig;

public class DefaultImageDownloader {
}
