// Stand-in for com.zzhoujay.richtext: cache modes; the stand-in keeps no cache.
package com.zzhoujay.richtext;

public enum CacheType {
    none, layout, all
}
