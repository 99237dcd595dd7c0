// Stand-in for HMS Scan Kit (com.huawei.hms): one decoded code and its text.
package com.huawei.hms.ml.scan;

public class HmsScan {
    public String originalValue;
}
