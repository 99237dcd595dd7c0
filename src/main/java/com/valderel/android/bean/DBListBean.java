/*
 * Flat record whose fields cover the rows of every DataBase kind, with only some fields filled for
 * any one row. getResult picks a title and a subtitle for the row according to a DataBase value.
 * Most subtitles are built as small HTML fragments through the wrapString overloads and isNull,
 * and the title is also stored in displayName. getResult reads the fields directly, so a new kind
 * needs both its fields here and its own case in the switch.
 */
package com.valderel.android.bean;

import com.valderel.android.utils.StringUtil;
import com.valderel.android.utils.TupleTwo;

import java.io.Serializable;

public class DBListBean implements Serializable, Cloneable {

    /**
     * Fixed version stamp; changing it makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1096269921199852411L;

    public String me_name = null;// 名字
    public String me_source = null; // 简述

    private String me_uid;//	id
    private String dbName;
    private String dbPath;
    private String name;

    public String getMe_pic_url() {
        return me_pic_url;
    }

    private String url;
    private String me_pic_url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String displayName;

    private String moudle;

    public String getPagename() {
        return pagename;
    }

    private String pagename;

    public String getMoudle() {
        return moudle;
    }

    public void setMoudle(String moudle) {
        this.moudle = moudle;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMe_feiyong() {
        return me_feiyong;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Object.clone makes a shallow copy, so copy and original share the same immutable String
     * values. Since the class implements Cloneable, super.clone normally succeeds; otherwise this
     * same instance is returned, so callers cannot rely on getting a distinct object.
     */
    @Override
    public Object clone() {
        Object o = this;
        try {
            o = super.clone();
        } catch (Exception e) {
            // falls back to this instance
        }
        return o;
    }

    public String me_shixiaoxing;
    public String me_type;
    private String me_englishname;
    private String me_inn;

    public String me_zhuceleixing;
    public String me_jixing;

    private String me_feiyong;

    public String me_shengshi;
    public String me_shengchanqiye;
    public String me_approvaldate;
    public String me_cas;
    public String me_company;
    public String me_country;
    public String me_regdate;

    public String me_jielun;

    public String me_down;

    public String me_authorizationday;

    private String c_shiyingzheng;

    private String me_quan;

    public String getMe_approvaldate() {
        return me_approvaldate;
    }

    private String jixie_zhucehao = null;
    private String jixie_chanpinmingcheng = null;

    private String me_shoulihao = null;
    private String me_qiyemingcheng = null;

    private String me_pizhunwenhao = null;

    private String baojian_chanpinmingcheng = null;

    private String huazhuang_chanpinmingcheng = null;
    private String huazhuang_chanpinleibie = null;
    private String huazhuang_pijianzhuangtai = null;

    private String me_fenleimingcheng = null;
    private String me_fenleibianhao = null;
    private String me_ename = null;

    public String me_first = null;
    private String me_second = null;//医保目录二级分类

    private String me_xwgj = null;

    public String me_pinzhunriqi;

    private String me_zhuyaoyuanliao;
    private String baojian_zhuyaoyuanliao;
    private String me_jindu;

    public String me_sbm;
    private String me_csm;
    private String me_syzy;
    private String me_zfm;

    private String me_dizh;

    private String me_title;

    public String getMe_first() {
        return me_first;
    }

    public String getDbName() {
        return dbName;
    }

    public String getMe_uid() {
        return me_uid;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getDbPath() {
        return dbPath;
    }

    public void setDbPath(String dbPath) {
        this.dbPath = dbPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMe_uid(String me_uid) {
        this.me_uid = me_uid;
    }

    /**
     * Returns (title, subtitle) for one DataBase kind. Any exception inside the switch is
     * swallowed and the values assigned before the throw are kept. This covers a
     * NullPointerException from replaceAll, trim or length on a null field, and from a null
     * dataBaseType. Values that StringUtil.isEmpty reports as empty are replaced with empty
     * strings afterwards. The raw title is also written to displayName, so calling this changes
     * the object.
     */
    public TupleTwo<String, String> getResult(DataBase dataBaseType) {

        String result1 = "";
        String result2 = "";

        try {
            // One builder serves whichever case runs. The first wrapString call passes split=false
            // so the fragment does not start with a line break, and later items get a leading
            // <br/>. With values A, empty, B and C the result is label:A<br/>label:B<br/>label:C.
            StringBuilder sb = new StringBuilder();

            switch (dataBaseType) {
                // 标准
                case DRUG_STANDARD:
                    result1 = me_name; // 名称
                    result2 = me_source;
                    break;
                // 说明书
                case DRUG_INSTRUCT:

                    // result2 is set before the name is cleaned. If me_name is null and replaceAll
                    // throws, the subtitle still holds me_source while the title stays empty.
                    result2 = me_source;
                    result1 = me_name.replaceAll("\n", "").replaceAll(" ", "").replaceAll(" ", "");
                    break;
                // 中标信息
                case DRUG_BID:
                    result1 = me_name;
                    // Both wrapped items keep their leading <br/> and literal <br/> tags are
                    // added. With price P and region R the text starts
                    // <br/>label:P<br/>label:R<br/>. A missing value drops its item, but the
                    // literal breaks remain.
                    result2 = result2 + wrapString("中标价", me_feiyong) + wrapString("中标省市", me_first) + "<br/>";
                    result2 += wrapString("发布日期", me_approvaldate) + "<br/>";
                    result2 += wrapString("厂家", me_shengchanqiye);
                    break;
                // 转让
                case DRUG_TRANSFORM:

                    result1 = me_name;

                    sb.append(wrapString("剂型", me_jixing, false));
                    sb.append(wrapString("注册类型", me_zhuceleixing));
                    sb.append(wrapString("项目进度", me_jindu));
                    sb.append(wrapString("省市", me_shengshi));
                    result2 = sb.toString();

                    break;
                //药品注册
                case DRUG_REGISTER:
                    result1 = me_name;

                    sb.append(wrapString("受理号", me_shoulihao, false));
                    sb.append(wrapString("企业名称", me_qiyemingcheng));
                    // With the vip flag set, users for whom User.currentUser().isVip() is false
                    // get no conclusion item.
                    sb.append(wrapString(true, "审评结论", me_jielun));

                    result2 = sb.toString();

                    break;
                case HEALTH_CARE_CATALOG:
                    result1 = me_name;
                    // The region part appears only when me_second is non-null, non-empty and not
                    // the literal text null. me_first is concatenated as is, so a null value
                    // prints as the word null.
                    if (me_second != null && !me_second.equals("") && !me_second.equals("null"))
                        result2 = "地区：" + me_second + " " +"类别：" + me_first;
                    else {
                        result2 = "类别：" + me_first;
                    }

                    break;
                case BASIC_DRUG_CATALOG:
                    result1 = me_name;
                    sb.append(wrapString("时效性", me_shixiaoxing, false));
                    result2 = sb.toString();
                    break;
                case STATE_AND_IMPORT_DRUG:
                    result1 = me_name;
                    sb.append(wrapString("生产单位", me_shengchanqiye, false));
                    sb.append(wrapString("批准文号", me_pizhunwenhao));
                    // The fallback applies only when me_pinzhunriqi is null. An empty or
                    // single-space value is kept, and isNull then drops its item.
                    sb.append(wrapString("批准日期", me_pinzhunriqi == null ? me_authorizationday : me_pinzhunriqi));

                    result2 = sb.toString();

                    break;
                case CN_MATERIAL_STANDARD:
                    result1 = me_name;
                    result2 = me_source;

                    // keep only multi-byte (non-ASCII) characters
                    StringBuilder sb1 = new StringBuilder();
                    // Each char is encoded with the platform default charset (UTF-8 on Android)
                    // and kept only if it takes more than one byte. ASCII letters, digits, spaces
                    // and punctuation are removed, so two CJK characters followed by " (abc)"
                    // leave only the two CJK characters. A null me_name throws here, leaving
                    // result2 as me_source.
                    for (int i = 0; i < result1.length(); i++) {
                        String temp = result1.charAt(i) + "";
                        int temp_length = temp.getBytes().length;
                        if (temp_length > 1)
                            sb1.append(result1.charAt(i));
                    }
                    result1 = sb1.toString();

                    result2 = me_source;
                    break;
                case CN_PATENT_DRUG_RECIPEL:
                    result1 = me_name;
                    result2 = me_source.trim();
                    break;
                case CN_MATERIAL_BASIC:
                    result1 = me_name;

                    StringBuilder sb2 = new StringBuilder();

                    // Same multi-byte filter as above, but the null check in the loop condition
                    // gives an empty title for a null me_name instead of throwing.
                    for (int i = 0; result1 != null && i < result1.length(); i++) {

                        String temp = result1.charAt(i) + "";
                        int temp_length = temp.getBytes().length;

                        if (temp_length > 1)
                            sb2.append(result1.charAt(i));
                    }

                    result1 = sb2.toString();

                    // A null me_xwgj throws and is caught, which keeps the filtered title and
                    // leaves the subtitle empty.
                    result2 = me_xwgj.replaceAll("\n", "").replaceAll("\r", "").replaceAll("\t", "").replaceAll("<p>", "");

                    break;
                case HEALTH_FOOD_RECIPEL:
                    // Each value falls back to its baojian_ counterpart only when the me_ field is
                    // null; an empty me_ value is used as is.
                    if (me_name == null) {
                        result1 = baojian_chanpinmingcheng;
                    } else {
                        result1 = me_name;
                    }
                    if (me_zhuyaoyuanliao == null) {
                        result2 = baojian_zhuyaoyuanliao;
                    } else {
                        result2 = me_zhuyaoyuanliao;
                    }

                    break;
                case HEALTH_FOOD:
                    result1 = baojian_chanpinmingcheng;
                    result2 = baojian_zhuyaoyuanliao;
                    break;
                case MAKEUP:
                    result1 = huazhuang_chanpinmingcheng;

                    sb.append(wrapString("类别", huazhuang_chanpinleibie, false));
                    sb.append(wrapString("状态", huazhuang_pijianzhuangtai));

                    result2 = sb.toString();

                    break;
                case MEDICAL_MACHINE:
                    result1 = jixie_chanpinmingcheng;
                    result2 = jixie_zhucehao;
                    break;
                case MEDICAL_MACHINE_CATEGORY_CATALOG:
                    result1 = me_fenleimingcheng;
                    result2 = "编号" + me_fenleibianhao;
                    break;
                case OVERSEA_NEW_DRUG:
                    // isNull treats null, empty and a single space as missing, and a fixed
                    // placeholder title is shown instead.
                    if (isNull(me_name)) {
                        result1 = "暂无中文名称";
                    } else {
                        result1 = me_name;
                    }

                    sb.append(wrapString("英文名称", me_ename, false));
                    sb.append(wrapString("申报公司", me_company));
                    sb.append(wrapString("批准国家", me_country));
                    sb.append(wrapString("批准日期", me_regdate));
                    result2 = sb.toString();


                    break;
                case MARTINDALE:

                    result1 = me_name;

                    sb.append(wrapString("英文名称", me_inn, false));
                    sb.append(wrapString("CAS号", me_cas));
                    sb.append(wrapString("类别", me_type));

                    result2 = sb.toString();
                    // Fallback chain: the title is me_name, else me_zfm, else me_csm. The subtitle
                    // is the me_inn, me_cas and me_type items, else the me_sbm item, else the
                    // me_dizh item. For example, a blank me_name, me_zfm X and only me_dizh Y
                    // filled give (X, label:Y).
                    if (isNull(result1)) {
                        result1 = me_zfm;
                    }

                    if (isNull(result2)) {
                        result2 = wrapString("商标名", me_sbm, false);
                    }

                    if (isNull(result1)) {
                        result1 = me_csm;
                    }

                    if (isNull(result2)) {
                        result2 = wrapString("地址", me_dizh, false);
                    }

                    break;
                case POLICY_AND_REGULAR:
                    // Prepending an empty string turns a null field into the text null instead of
                    // a null reference.
                    result1 = "" + me_title;
                    result2 = "" + me_approvaldate;
                    break;
                case GLOBAL_RD:

                    result1 = me_englishname;
                    result2 = me_name;

                    // When me_englishname is missing, me_name moves up to the title and the
                    // subtitle is cleared.
                    if (result1 == null || result1.equals("")) {
                        result1 = result2;
                        result2 = "";
                    }

                    break;
                case ULTRA_INSTRUCT:
                    result1 = name;
                    result2 = "超说明书适用症:" + c_shiyingzheng;
                    break;
                // Also reached for NULL, which has no case of its own.
                default:
                    result1 = me_name;
                    result2 = me_source;
                    break;
            }

        } catch (Exception e) {
            // missing fields keep the values set so far
        }

        // displayName gets the title before the empty check below, so it keeps the raw value
        // rather than the normalized one.
        setDisplayName(result1);

        if (StringUtil.isEmpty(result2))
            result2 = "";

        if (StringUtil.isEmpty(result1))
            result1 = "";

        return new TupleTwo<String, String>(result1, result2);
    }

    private String wrapString(String key, String value, String color) {
        if (StringUtil.isEmpty(value)) {
            return "";
        } else {
            return key + ": <font color=" + color + ">" + value + "</font>&nbsp;&nbsp;&nbsp;&nbsp;";
        }
    }

    /**
     * Only null, the empty string and exactly one space count as missing; two spaces or a tab
     * count as present.
     */
    private boolean isNull(String str) {
        if (str == null || str.isEmpty() || str.equals(" ")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shorthand overloads: vip defaults to false and split to true.
     */
    protected String wrapString(String key, String value) {
        return wrapString(false, key, value, true);
    }

    protected String wrapString(boolean vip, String key, String value) {
        return wrapString(vip, key, value, true);
    }

    protected String wrapString(String key, String value, boolean split) {
        return wrapString(false, key, value, split);
    }

    /**
     * Builds key:value, with a leading <br/> when split is true. It returns an empty string when
     * isNull rejects the value, or when vip is set and the user is not a VIP. The user lookup runs
     * only when vip is true, because && short-circuits.
     */
    protected String wrapString(boolean vip, String key, String value, boolean split) {
        if (vip && !User.currentUser().isVip()) {
            return "";
        }
        if (isNull(value)) {
            return "";
        } else {

            if (split) { // 控制是否换行
                return "<br/>" + key + ":" + value;
            } else {
                return key + ":" + value;
            }
        }
    }

}
