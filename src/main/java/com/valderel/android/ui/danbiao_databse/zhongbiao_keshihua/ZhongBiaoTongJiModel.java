package com.valderel.android.ui.danbiao_databse.zhongbiao_keshihua;

public class ZhongBiaoTongJiModel {
}
