/*
 * Holds one detail record for a database entry and turns its fields into HTML fragments for
 * display. DBDetail wraps a DBContent together with lists of related databases and related items.
 * DBContent carries hundreds of nullable string fields, and each getResult branch picks the subset
 * for one DataBase value and joins labelled rows built by DataUtils. getList does the same for the
 * off-label entries in res_more, returning a list of headings and a list of bodies. Several
 * getters and setters copy one name field into another, so the order of calls can change what
 * getTitle and getResult print.
 */
package com.valderel.android.bean;

import com.valderel.android.utils.DataUtils;
import com.valderel.android.utils.DateUtil;
import com.valderel.android.utils.LogUtil;
import com.valderel.android.utils.StringUtil;
import com.valderel.android.utils.TupleTwo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level container. The record body sits in data, and the two lists carry related entries shown
 * beside it. No formatting happens at this level; every HTML-building method lives in DBContent,
 * so callers reach output only through getData().
 */
public class DBDetail implements Serializable {
    /**
     * Base address for the record. The setter is spelled setBaseUrl and the getter getBaseurl.
     * Neither copies the value into DBContent.baseUrl, which is the field getResult reads, so that
     * one has to be set on the DBContent separately.
     */
    private String baseurl;
    /**
     * The record body. getData returns it as stored, so callers must check for null before calling
     * getResult, getList or getTitle on it.
     */
    private DBContent data;
    /**
     * Related databases, each a display name and a link. Nothing in this class assigns it and it
     * has no setter, so getRelated_db may return null.
     */
    private List<RelatedDbEntity> related_db;
    /**
     * Related items typed as DBListBean, not as the RelatedInfoEntity declared below. Like
     * related_db, it is never assigned here and may come back null.
     */
    private List<DBListBean> related_info;


    public void setData(DBContent data) {
        this.data = data;
    }

    public String getBaseurl() {
        return baseurl;
    }

    /**
     * Writes the outer baseurl field only; the DBContent copy used for building document links is
     * untouched.
     */
    public void setBaseUrl(String baseurl) {
        this.baseurl = baseurl;
    }

    public DBContent getData() {
        return data;
    }

    public List<DBListBean> getRelated_info() {
        return related_info;
    }

    public List<RelatedDbEntity> getRelated_db() {
        return related_db;
    }


    /**
     * Name, extended name and link of one related item. Only name has a setter, so dbhref and
     * name_ext keep whatever the object was built with.
     */
    public static class RelatedInfoEntity implements Serializable {

        private String name;
        private String dbhref;
        private String name_ext;

        public String getDbhref() {
            return dbhref;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName_ext() {
            return name_ext;
        }
    }

    /**
     * One related database entry: a display name and its link, both exposed read-only with no
     * setters.
     */
    public static class RelatedDbEntity implements Serializable {
        private String dbname;
        private String dbhref;

        public String getDbhref() {
            return dbhref;
        }

        public String getDbname() {
            return dbname;
        }
    }

    /**
     * Flat holder for every field that any database type may carry. Many fields are plain storage
     * that getResult reads directly; another group has getters that pass the value and a Chinese
     * label to DataUtils.wrapString, so callers get display markup rather than the stored value.
     * Many fields are declared next to the getter that uses them instead of in the block at the
     * top, so search the whole class before adding a field with a similar name.
     */
    public static class DBContent implements Serializable {
        /**
         * Blue used for the registration-time label and for bold headings in the
         * CN_MATERIAL_STANDARD body. Static fields are not part of Java serialization, so this
         * value is not written out with a serialized instance; it comes from the class itself.
         */
        private static String bluecolor="#4489ca";
        /**
         * Colour name passed as the third argument of wrapTitle for the DRUG_INSTRUCT headings and
         * for the registration-progress rows in DRUG_REGISTER.
         */
        private static String blackColor="black";

        /**
         * Registration time as a decimal string of seconds; getRegtime multiplies the parsed
         * number by 1000 before handing it to DateUtil.Second2Date.
         */
        private String regtime;


        /**
         * HTML body of a policy or regulation record, placed as the last row of the
         * POLICY_AND_REGULAR body.
         */
        private String html;
        private int count;
        /**
         * Off-label entries read by getList; each becomes one heading and one body. With a null or
         * empty list, names holds only the header and content stays empty.
         */
        private List<ResMoreEntity> res_more;
        /**
         * Link target for the DRUG_BID source-address row, passed to DataUtils.wrapUrl together
         * with me_source. getXq_source returns it unwrapped.
         */
        private String xq_source;
        /**
         * Prefix for relative document links. The DRUG_STANDARD attachment falls back to baseUrl +
         * "/" + me_down, and the MARTINDALE branch builds its three PDF links from it after
         * removing backslashes. It is set through this class's setBaseUrl and is separate from
         * DBDetail.baseurl.
         */
        private String baseUrl;
        private String wenxian;
        private String me_first_1;
        private String me_context;
        private String me_down;
        private String me_downcheck;
        private String me_tname;
        private String me_first_2;
        /**
         * Attachment descriptor. When present, its url takes precedence over me_down in
         * DRUG_STANDARD and adds a details link at the top of the CN_MATERIAL_STANDARD body.
         */
        private AppfileEntity appfile;
        private String me_first;
        private String me_audit;
        private String sp_id;
        private String me_remarks;
        private String me_uid;
        private String me_source;
        private String me_bianma;
        private String me_page;
        /**
         * me_pdf, me_pdf2 and me_page hold document paths for the MARTINDALE branch. The string
         * "0" marks an absent document; otherwise only the text up to and including the first
         * ".pdf" is kept for the link.
         */
        private String me_pdf;
        private String me_pdf2;
        private String me_formulations;
        private String me_name;
        private String me_second;
        /**
         * Read only by getList, as the first half of the off-label header; getResult uses me_name
         * for drug names instead.
         */
        private String name;//中文名称
        private String yijudengji;
        /**
         * Approved indication, shown in the getList header after the drug name, with any <br/>
         * removed from its title.
         */
        private String indication;//适应症
        private String me_englishname;
        private String me_shengchanqiye;
        private String me_qiyemingcheng;
        private String me_feiyong;
        private String me_retime;
        private String me_bidder;
        private String me_remarks2;
        private String me_remarks1;
        private String me_guige;
        private String me_ren;
        private String me_tel;
        private String me_xianghuzhuoyong;
        private String me_kezhunriqi;
        private String me_pizhunwenhao;
        private String me_zhuangtai;
        private String me_country;
        private String me_qlevel;
        private String me_fulltext;
        private String me_shiyingzheng;
        private String me_neibuziliao;
        private String me_xishoufenbu;
        private String me_tongpinzhongshu;
        private String me_yunfu;
        private String me_zhuzhi;
        private String me_zhucang;
        private String me_xiangmujieshao;
        private String me_qitaziliao;
        private String me_feiyongdaozhiri;
        private String me_zuoyongyongtu;
        private String me_atc;
        private String me_shoulihao;
        private String me_shoulihao_1;
        private String me_yaoliduli;
        private String me_biaozhunpinhuizhishoudaori;
        private String me_istujian;
        private String me_yaoli;
        private String me_brandname;
        private String me_xingzhuang;
        private String me_duli;
        private String me_youxiaoqi;
        private String me_yaodai;
        private String me_zhixingbiaozhun;
        private String me_jixing;
        private String me_fanying;
        private String me_jiehzongduixiang;
        private String me_chengxujiliang;
        private String me_showchangjia;
        private String me_packaging;
        private String me_approvaldate;
        private String me_chengfen;
        private String me_jieguopanding;
        private String me_ertong;
        private String me_yibao;
        private String me_shenqingleixing;
        private String me_shenqingleixing_1;
        private String me_yaopinleixing_1;
        private String me_yongtu;
        private String me_jingji;

        private String me_zhuceleixing;
        private String me_type;
        private String me_weituoxieyi;
        private String me_use;
        private String me_jibie;
        private String me_jindu;
        private String me_yaopinpizhunwenhao;
        private String me_chufangs;
        private String me_bianmadaihao;

        private String me_qitaziliaoxiazai;
        private String me_banlizhuangtai;
        private String me_shixiaoxing;
        private String me_xuhao;
        private String me_laonian;
        private String me_zuoyongleibie;
        private String me_chenbanriqi;
        private String me_tongzhineirong;
        private String me_yaopinleixing;
        private String me_zhuangtaikaishishijian;
        private String me_shenchandanwei;
        private String me_guifanname;
        private String me_key;
        private String me_yuanpizhunwenhao;
        private String me_shengchanshu;
        private String me_authorizationday;
        private String bh1;
        private String bh2;
        private String bh3;
        private String bh4;
        private String bh5;
        private String bh6;
        private String bh7;
        private String bh8;
        private String bh9;
        private String bh10;
        private String bh11;
        private String bh12;
        private String bh13;
        private String bh14;
        private String bh15;
        private String bh16;
        private String bh17;
        private String bh18;
        private String xuhao1;
        private String xuhao2;

        private String ckwx1;
        private String ckwx2;
        private String ckwx3;
        private String ckwx4;
        private String ckwx5;
        private String ckwx6;
        private String ckwx7;
        private String ckwx8;
        private String ckwx9;
        private String ckwx10;
        private String ckwx11;
        private String ckwx12;
        private String ckwx13;
        private String ckwx14;
        private String ckwx15;
        private String ckwx16;
        private String ckwx17;
        private String ckwx18;
        private String me_tongzhishijian;
        private String me_INN;
        private String me_address;
        private String me_author;
        private String me_baojiangongneng;
        private String me_biangengqingkuang;
        private String me_biem;
        private String me_bjid;
        private String me_canjbm;
        private String me_cas;
        private String me_categ;
        private String me_chemicalname;
        private String me_company;
        private String me_csm;
        private String me_dizh;
        private String me_einecs;
        private String me_en;
        private String me_ename;
        private String me_ewm;
        private String me_fenleibianhao;
        private String me_fenleimingcheng;
        private String me_force;
        private String me_force_uid;
        private String me_fzl;
        private String me_fzs;
        private String me_guanlileibie;
        private String me_hxm;
        private String me_inn;
        private String me_jianyanbaogaoshoudaori;
        private String me_jindu1;
        private String me_model;
        private String me_pINN;
        private String me_pic_url;
        private String me_pinmingjuli;
        private String me_quan;
        private String me_rINN;
        private String me_regdate;
        private String me_remark;
        private String me_sbm;
        private String me_second_2;
        private String me_second_test;
        private String me_shangshishijian;
        private String me_shengshi;
        private String me_shishitime;
        private String me_shiyongduixiang;
        private String me_shoulushijian;
        private String me_source_uid;
        private String me_stem;
        private String me_syzy;
        private String me_syzz;
        private String me_text;
        private String me_text2;
        private String me_text3;
        private String me_time;
        private String me_title;
        private String me_titlechi;
        private String me_tujian;
        private String me_types;
        private String me_unii;
        private String me_url;
        private String me_usan;
        private String me_vatc;
        private String me_xiangmujieshaodizhi;
        private String me_yanfadanwei;
        private String me_yaopingjixin;
        private String me_ylbm;
        private String me_yongfa;
        private String me_zfm;
        private String me_zhuangtai_uid;
        private String me_zhuyaoyuanliao;
        private String me_zihao;
        private String me_zwbiem;
        private String c_jizhi;
        private String c_liaoxiao;
        private String c_shiyingzheng;
        private String c_yongfaliang;
        private String english_name;
        private String fenleimulu_xuhao;
        private String laiyuan;
        private String tishi;
        /**
         * Fields with the baojian_ prefix feed the HEALTH_FOOD and HEALTH_FOOD_RECIPEL branches of
         * getResult when moudle equals "baojian".
         */
        private String baojian_baojiangongneng;
        private String baojian_baozhiqi;
        private String baojian_beianneirong;
        private String baojian_beianriqi;
        private String baojian_beizhu;
        private String baojian_biangengneirong;
        private String baojian_bufariqi;
        private String baojian_bushiyirenqun;
        private String baojian_chanpinbianhao;
        private String baojian_chanpinguige;
        private String baojian_chanpinmingcheng;
        private String baojian_gongxiaochengfenbiaozhixingchengfenhanliang;
        private String baojian_pizhunbiangengriqi;
        private String baojian_pizhunriqi;
        private String baojian_pizhunwenhao;
        private String baojian_pizhunzhuanrangriqi;
        private String baojian_shenqingrendizhi;
        private String baojian_shenqingrenzhongwenmingcheng;
        private String baojian_shiyirenqun;
        private String baojian_shiyongfangfajishiyongliang;
        private String baojian_shourangfang;
        private String baojian_shourangfangdizhi;
        private String baojian_xuhao;
        private String baojian_youxiaoqizhi;
        private String baojian_zhuanrangfangdizhi;
        private String baojian_zhuanrangfangyingwenmingcheng;
        private String baojian_zhuanrangfangzhongwenmingcheng;
        private String baojian_zhuanrangqianpizhunwenhao;
        private String baojian_zhucangfangfa;
        private String baojian_zhuxiaoriqi;
        private String baojian_zhuxiaoyuanyin;
        private String baojian_zhuyaoyuanliao;
        private String baojian_zhuyishixiang;
        /**
         * Fields with the huazhuang_ prefix feed the MAKEUP branch when moudle equals "huazhuang".
         */
        private String huazhuang_beizhu;
        private String huazhuang_chanpinleibie;
        private String huazhuang_chanpinmingcheng;
        private String huazhuang_chanpinmingchengbeizhu;
        private String huazhuang_pijianyouxiaoqi;
        private String huazhuang_pijianzhuangtai;
        private String huazhuang_pizhunriqi;
        private String huazhuang_pizhunwenhao;
        private String huazhuang_shengchanqiye;
        private String huazhuang_shengchanqiyedizhi;
        private String huazhuang_weichanxukezhenghao;
        /**
         * Fields with the jinkou_ prefix feed STATE_AND_IMPORT_DRUG when moudle is anything other
         * than "pijian".
         */
        private String jinkou_baozhuangguigezhongwen;
        private String jinkou_benweima;
        private String jinkou_benweimabeizhu;
        private String jinkou_changshangdizhiyingwen;
        private String jinkou_changshangdizhizhongwen;
        private String jinkou_changshangguojiayingwen;
        private String jinkou_changshangguojiazhongwen;
        private String jinkou_chanpinleibie;
        private String jinkou_chanpinmingchengyingwen;
        private String jinkou_chanpinmingchengzhongwen;
        private String jinkou_dizhiyingwen;
        private String jinkou_dizhizhongwen;
        private String jinkou_fazhengriqi;
        private String jinkou_fenbaozhuangpizhunwenhao;
        private String jinkou_fenbaozhuangqiyedizhi;
        private String jinkou_fenbaozhuangqiyemingcheng;
        private String jinkou_fenbaozhuangwenhaopizhunriqi;
        private String jinkou_fenbaozhuangwenhaoyouxiaoqijiezhiri;
        private String jinkou_gongsimingchengyingwen;
        private String jinkou_gongsimingchengzhongwen;
        private String jinkou_guigezhongwen;
        private String jinkou_guojiayingwen;
        private String jinkou_guojiazhongwen;
        private String jinkou_jixingzhongwen;
        private String jinkou_shangpinmingyingwen;
        private String jinkou_shangpinmingzhongwen;
        private String jinkou_shengchanchangshangyingwen;
        private String jinkou_shengchanchangshangzhongwen;
        private String jinkou_xuhao;
        private String jinkou_youxiaoqijiezhiri;
        private String jinkou_yuanzhucezhenghao;
        private String jinkou_zhucezhenghao;
        private String jinkou_zhucezhenghaobeizhu;
        /**
         * Fields with the jinkoubaojian_ prefix feed the health-food branch when moudle is
         * anything other than "baojian".
         */
        private String jinkoubaojian_baojiangongneng;
        private String jinkoubaojian_baozhiqi;
        private String jinkoubaojian_beianneirong;
        private String jinkoubaojian_beianriqi;
        private String jinkoubaojian_beizhu;
        private String jinkoubaojian_biangengneirong;
        private String jinkoubaojian_bufariqi;
        private String jinkoubaojian_bushiyirenqun;
        private String jinkoubaojian_chanpinbianhao;
        private String jinkoubaojian_chanpinguige;
        private String jinkoubaojian_chanpinyingwenmingcheng;
        private String jinkoubaojian_chanpinzhongwenmingcheng;
        private String jinkoubaojian_dizhi;
        private String jinkoubaojian_gongxiaochengfenbiaozhixingchengfenhanliang;
        private String jinkoubaojian_pizhunbiangengriqi;
        private String jinkoubaojian_pizhunriqi;
        private String jinkoubaojian_pizhunwenhao;
        private String jinkoubaojian_pizhunzhuanrangriqi;
        private String jinkoubaojian_shengchanguo;
        private String jinkoubaojian_shengchanqiyeyingwenmingcheng;
        private String jinkoubaojian_shengchanqiyezhongwenmingcheng;
        private String jinkoubaojian_shenqingrendizhi;
        private String jinkoubaojian_shenqingrenyingwenmingcheng;
        private String jinkoubaojian_shenqingrenzhongwenmingcheng;
        private String jinkoubaojian_shiyirenqun;
        private String jinkoubaojian_shiyongfangfajishiyongliang;
        private String jinkoubaojian_shourangfangdizhi;
        private String jinkoubaojian_shourangfangyingwenmingcheng;
        private String jinkoubaojian_shourangfangzhongwenmingcheng;
        private String jinkoubaojian_xuhao;
        private String jinkoubaojian_youxiaoqizhi;
        private String jinkoubaojian_zhuanrangfangdizhi;
        private String jinkoubaojian_zhuanrangfangyingwenmingcheng;
        private String jinkoubaojian_zhuanrangfangzhongwenmingcheng;
        private String jinkoubaojian_zhuanrangqianpizhunwenhao;
        private String jinkoubaojian_zhucangfangfa;
        private String jinkoubaojian_zhuxiaoriqi;
        private String jinkoubaojian_zhuxiaoyuanyin;
        private String jinkoubaojian_zhuyaoyuanliao;
        private String jinkoubaojian_zhuyishixiang;
        /**
         * Fields with the jinkouhuazhuang_ prefix feed MAKEUP when moudle is anything other than
         * "huazhuang".
         */
        private String jinkouhuazhuang_beizhu;
        private String jinkouhuazhuang_chanpinleibie;
        private String jinkouhuazhuang_chanpinmingchengbeizhu;
        private String jinkouhuazhuang_chanpinmingchengyingwen;
        private String jinkouhuazhuang_chanpinmingchengzhongwen;
        private String jinkouhuazhuang_pijianyouxiaoqi;
        private String jinkouhuazhuang_pijianzhuangtai;
        private String jinkouhuazhuang_pizhunriqi;
        private String jinkouhuazhuang_pizhunwenhao;
        private String jinkouhuazhuang_shengchanguodiqu;
        private String jinkouhuazhuang_shengchanqiyedizhi;
        private String jinkouhuazhuang_shengchanqiyeyingwen;
        private String jinkouhuazhuang_shengchanqiyezhongwen;
        private String jinkouhuazhuang_xuhao;
        private String jinkouhuazhuang_zaihuashenbaozerendanwei;
        private String jinkouhuazhuang_zaihuazerendanweidizhi;
        /**
         * Fields with the jinkoujixie_ prefix feed MEDICAL_MACHINE when moudle is anything other
         * than "jixie".
         */
        private String jinkoujixie_beizhu;
        private String jinkoujixie_biangengriqi;
        private String jinkoujixie_chanpinbiaozhun;
        private String jinkoujixie_chanpinmingchengyingwen;
        private String jinkoujixie_chanpinmingchengzhongwen;
        private String jinkoujixie_chanpinshiyongfanwei;
        private String jinkoujixie_chanpinxingnengjiegoujizucheng;
        private String jinkoujixie_fujian;
        private String jinkoujixie_guigexinghao;
        private String jinkoujixie_pizhunriqi;
        private String jinkoujixie_shengchanchangdizhizhongwen;
        private String jinkoujixie_shengchanchangshangmingchengyingwen;
        private String jinkoujixie_shengchanchangshangmingchengzhongwen;
        private String jinkoujixie_shengchanchangsuo;
        private String jinkoujixie_shengchanguozhongwen;
        private String jinkoujixie_shouhoufuwujigou;
        private String jinkoujixie_xuhao;
        private String jinkoujixie_youxiaoqijiezhiri;
        private String jinkoujixie_zhu;
        private String jinkoujixie_zhucedaili;
        private String jinkoujixie_zhucehao;
        /**
         * Fields with the jixie_ prefix feed MEDICAL_MACHINE when moudle equals "jixie".
         */
        private String jixie_beizhu;
        private String jixie_biangengriqi;
        private String jixie_chanpinbiaozhun;
        private String jixie_chanpinmingcheng;
        private String jixie_chanpinshiyongfanwei;
        private String jixie_chanpinxingnengjiegoujizucheng;
        private String jixie_dizhi;
        private String jixie_fujian;
        private String jixie_guigexinghao;
        private String jixie_pizhunriqi;
        private String jixie_shengchanchangsuo;
        private String jixie_shengchandanwei;
        private String jixie_xuhao;
        private String jixie_youbian;
        private String jixie_youxiaoqi;
        private String jixie_zhu;
        private String jixie_zhucehao;

        /**
         * Must be called with a non-null value before getResult runs the MARTINDALE branch with
         * any document path set, since that branch calls replace on baseUrl directly.
         * DRUG_STANDARD also concatenates it into the me_down link.
         */
        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        /**
         * Stores the seconds value as text. getRegtime parses it with Long.parseLong, so anything
         * but an optionally signed run of digits makes that getter throw.
         */
        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        public void setMe_first_1(String me_first_1) {
            this.me_first_1 = me_first_1;
        }

        public void setMe_englishname(String me_englishname) {
            this.me_englishname = me_englishname;
        }

        public void setMe_context(String me_context) {
            this.me_context = me_context;
        }

        public void setMe_down(String me_down) {
            this.me_down = me_down;
        }

        public void setMe_downcheck(String me_downcheck) {
            this.me_downcheck = me_downcheck;
        }

        public void setMe_first_2(String me_first_2) {
            this.me_first_2 = me_first_2;
        }

        public void setAppfile(AppfileEntity appfile) {
            this.appfile = appfile;
        }

        public void setMe_first(String me_first) {
            this.me_first = me_first;
        }

        public void setMe_audit(String me_audit) {
            this.me_audit = me_audit;
        }

        /**
         * Also called by setMe_pinyin with the pinyin value, so a later setMe_pinyin call
         * overwrites a Chinese name set here.
         */
        public void setMe_chinesename(String me_chinesename) {
            this.me_chinesename = me_chinesename;
        }

        public void setMe_remarks(String me_remarks) {
            this.me_remarks = me_remarks;
        }

        public void setMe_uid(String me_uid) {
            this.me_uid = me_uid;
        }

        public void setMe_bianma(String me_bianma) {
            this.me_bianma = me_bianma;
        }

        public void setMe_source(String me_source) {
            this.me_source = me_source;
        }

        public void setMe_page(String me_page) {
            this.me_page = me_page;
        }

        public void setMe_formulations(String me_formulations) {
            this.me_formulations = me_formulations;
        }

        public void setMe_name(String me_name) {
            this.me_name = me_name;
        }

        public void setMe_second(String me_second) {
            this.me_second = me_second;
        }




        /**
         * Sets both me_pinyin and me_chinesename to the same value. getMe_chinesename prefers
         * me_chinesename, so after this call it prints the pinyin whether or not a different
         * Chinese name was set before.
         */
        public void setMe_pinyin(String me_pinyin) {
            this.me_pinyin = me_pinyin;
            setMe_chinesename(me_pinyin);
        }

        /**
         * Read raw by the DRUG_INSTRUCT title and body, and used by getMe_chinesename as its
         * fallback.
         */
        private String me_pinyin;

        /**
         * Mirrors the value into me_englishname, the field that getMe_englishname and the
         * BASIC_DRUG_CATALOG, STATE_AND_IMPORT_DRUG and GLOBAL_RD branches read. Passing null
         * therefore clears me_englishname as well.
         */
        public void setMe_enname(String me_enname) {
            this.me_enname = me_enname;
            setMe_englishname(me_enname);

        }

        /**
         * Read raw by DRUG_INSTRUCT for its English-name rows, and copied into me_englishname by
         * setMe_enname, getMe_enname and, when that field is null, getMe_englishname.
         */
        private String me_enname;


        /**
         * Like most getters from here on, this returns DataUtils.wrapString(label, value) instead
         * of the raw field, so its result is display markup. getResult concatenates such getters
         * directly; code that needs the stored value has to read the field, which only code inside
         * this class can do.
         */
        public String getMe_xianghuzhuoyong() {
            return DataUtils.wrapString("药物相互作用", me_xianghuzhuoyong);
        }


        /**
         * Wraps the field under its own label; getResult does not call this getter, so the value
         * appears only where a caller asks for it.
         */
        public String getMe_kezhunriqi() {
            return DataUtils.wrapString("核准日期", me_kezhunriqi);
        }



        public String getMe_guige() {
            return DataUtils.wrapString("规格", me_guige);
        }


        /**
         * me_zhuyi is declared just below this getter. It is wrapped here for DRUG_INSTRUCT and
         * read raw by CN_MATERIAL_BASIC, which applies the same label itself.
         */
        public String getMe_zhuyi() {
            return DataUtils.wrapString("注意事项", me_zhuyi);
        }

        private String me_zhuyi;

        public String getMe_baozhuang() {
            return DataUtils.wrapString("包装", me_baozhuang);
        }

        private String me_baozhuang;


        public String getMe_xiugairiqi() {
            return DataUtils.wrapString("修改日期", me_xiugairiqi);
        }

        private String me_xiugairiqi;


        /**
         * Last row of the DRUG_INSTRUCT body; the rows there appear in the order the getters are
         * concatenated, so moving a call changes the display order.
         */
        public String getMe_changjia() {
            return DataUtils.wrapString("生产厂家", me_changjia);
        }

        private String me_changjia;

        public String getMe_yunfu() {
            return DataUtils.wrapString("孕妇及哺乳期妇女用药", me_yunfu);
        }


        public String getMe_laonian() {

            return DataUtils.wrapString("老年用药", me_laonian);
        }

        /**
         * DRUG_INSTRUCT does not call this getter; it reads me_zhuzhi raw as the fallback for the
         * indication row when me_shiyingzheng is null.
         */
        public String getMe_zhuzhi() {
            return DataUtils.wrapString("适应症", me_zhuzhi);
        }


        public String getMe_zhucang() {
            return DataUtils.wrapString("贮藏", me_zhucang);
        }


        public String getMe_yaoliduli() {
            return DataUtils.wrapString("药理毒理", me_yaoliduli);
        }

        /**
         * The same field is wrapped under different labels by DRUG_INSTRUCT, MARTINDALE and
         * GLOBAL_RD, each of which reads it raw instead of using this getter.
         */
        public String getMe_atc() {
            return DataUtils.wrapString("药物分类", me_atc);
        }


        public String getMe_yaoli() {
            return DataUtils.wrapString("药理作用", me_yaoli);
        }


        public String getMe_brandname() {
            return DataUtils.wrapString("商品名", me_brandname);
        }


        public String getMe_xingzhuang() {
            return DataUtils.wrapString("性状", me_xingzhuang);
        }


        public String getMe_duli() {
            return DataUtils.wrapString("毒理", me_duli);
        }


        public String getMe_youxiaoqi() {
            return DataUtils.wrapString("有效期", me_youxiaoqi);
        }


        public String getMe_yaodai() {
            return DataUtils.wrapString("药代动力学", me_yaodai);
        }


        public String getMe_yongfa() {
            return DataUtils.wrapString("用法用量", me_yongfa);
        }


        public String getMe_ertong() {
            return DataUtils.wrapString("儿童用药", me_ertong);
        }


        public String getMe_zhixingbiaozhun() {
            return DataUtils.wrapString("执行标准", me_zhixingbiaozhun);
        }


        public String getMe_fanying() {
            return DataUtils.wrapString("不良反应", me_fanying);
        }


        public String getMe_chengfen() {
            return DataUtils.wrapString("成分", me_chengfen);
        }



        public String getMe_pizhunwenhao() {
            return DataUtils.wrapString("批准文号", me_pizhunwenhao);
        }


        public String getMe_yibao() {
            return DataUtils.wrapString("医保分类", me_yibao);
        }


        public String getMe_jingji() {
            return DataUtils.wrapString("禁忌", me_jingji);
        }


        /**
         * Reads me_guoliang, declared a few lines below. getResult does not include this row, so
         * adding it to the instruction view means adding a call to the DRUG_INSTRUCT
         * concatenation.
         */
        public String getMe_guoliang() {
            return DataUtils.wrapString("药物过量", me_guoliang);
        }
        /**
         * Calling this getter has a side effect: when me_enname is non-null it is copied into
         * me_englishname, replacing whatever was there. The label passed to wrapString is empty.
         */
        public String getMe_enname() {
            if (null!=me_enname)
                setMe_englishname(me_enname);
            return DataUtils.wrapString("", me_enname);
        }

        public String getMe_shoulihao_1() {
            return DataUtils.wrapString("受理号", me_shoulihao_1);
        }

        private String me_guoliang;

        public String getMe_shoufeiqingkuang() {
            return DataUtils.wrapString("收费情况", me_shoufeiqingkuang);
        }

        private String me_shoufeiqingkuang;

        /**
         * Returns the raw acceptance number, unlike the labelled getters around it. DRUG_REGISTER
         * wraps me_shoulihao itself for both the title and the body.
         */
        public String getMe_shoulihao() {
            return me_shoulihao;
        }

        /**
         * Marked deprecated. DRUG_REGISTER calls getMe_shenqingleixing_1, which wraps
         * me_shenqingleixing_1 under the same label.
         */
        @Deprecated
        public String getMe_shenqingleixing() {
            return DataUtils.wrapString("申请类型", me_shenqingleixing);
        }

        public String getMe_zhuangtaikaishishijian() {
            return DataUtils.wrapString("状态开始时间", me_zhuangtaikaishishijian);
        }


        public String getMe_chenbanriqi() {
            return DataUtils.wrapString("承办日期", me_chenbanriqi);
        }


        public String getMe_tongzhineirong() {
            return DataUtils.wrapString("通知内容", me_tongzhineirong);
        }
        /**
         * Marked deprecated; DRUG_REGISTER calls getMe_yaopinleixing_1 instead.
         */
        @Deprecated
        public String getMe_yaopinleixing() {
            return DataUtils.wrapString("受理号",me_yaopinleixing);
        }
        /**
         * Returns the raw company name; DRUG_REGISTER wraps it itself for the title and the body.
         */
        public String getMe_qiyemingcheng() {
            return me_qiyemingcheng;
        }

        public String getMe_shenqingleixing_1() {
            return DataUtils.wrapString("申请类型",me_shenqingleixing_1);
        }

        public String getMe_zhuceleixing() {
            return DataUtils.wrapString("注册分类",me_zhuceleixing);
        }

        public String getMe_biaozhunpinhuizhishoudaori() {
            return DataUtils.wrapString("标准品回执收到日",me_biaozhunpinhuizhishoudaori);
        }

        public String getMe_yaopinpizhunwenhao() {
            return DataUtils.wrapString("药品批准文号",me_yaopinpizhunwenhao);
        }

        /**
         * Returns the nested registration-progress entity as stored, possibly null. DRUG_REGISTER
         * appends its block only when it is non-null.
         */
        public CdezhucejinduEntity getCdezhucejindu() {
            return cdezhucejindu;
        }

        /**
         * Set only by whatever fills fields directly, since no setter exists in this class. When
         * it is null, the DRUG_REGISTER body ends with the notification rows.
         */
        private CdezhucejinduEntity cdezhucejindu;

        public String getMe_banlizhuangtai() {
            return DataUtils.wrapString("办理状态",me_banlizhuangtai);
        }

        public String getMe_tongzhishijian() {
            return DataUtils.wrapString("通知时间",me_tongzhishijian);
        }

        public String getMe_feiyongdaozhiri() {
            return DataUtils.wrapString("费用收到日",me_feiyongdaozhiri);
        }

        public String getMe_yaopinleixing_1() {
            return DataUtils.wrapString("药品类型",me_yaopinleixing_1);
        }

        public String getMe_jianyanbaogaoshoudaori() {
            return DataUtils.wrapString("检验报告受到日",me_jianyanbaogaoshoudaori);
        }
        public void setMe_shengchanqiye(String me_shengchanqiye) {
            this.me_shengchanqiye = me_shengchanqiye;
        }

        public void setMe_bidder(String me_bidder) {
            this.me_bidder = me_bidder;
        }

        public void setMe_remarks2(String me_remarks2) {
            this.me_remarks2 = me_remarks2;
        }

        public void setMe_remarks1(String me_remarks1) {
            this.me_remarks1 = me_remarks1;
        }


        public void setMe_qlevel(String me_qlevel) {
            this.me_qlevel = me_qlevel;
        }

        /**
         * The field is declared just below. Its getter wraps it under the packaging-conversion
         * label.
         */
        public void setMe_baozhuanguige(String me_baozhuanguige) {
            this.me_baozhuanguige = me_baozhuanguige;
        }

        private String me_baozhuanguige;

        public void setMe_packaging(String me_packaging) {
            this.me_packaging = me_packaging;
        }

        public void setMe_approvaldate(String me_approvaldate) {
            this.me_approvaldate = me_approvaldate;
        }

        public void setMe_feiyong(String me_feiyong) {
            this.me_feiyong = me_feiyong;
        }

        public void setXq_source(String xq_source) {
            this.xq_source = xq_source;
        }

        public void setMe_guifanname(String me_guifanname) {
            this.me_guifanname = me_guifanname;
        }

        public void setMe_jixing(String me_jixing) {
            this.me_jixing = me_jixing;
        }

        /**
         * Returns the raw manufacturer. DRUG_BID and STATE_AND_IMPORT_DRUG read the field directly
         * under their own labels.
         */
        public String getMe_shengchanqiye() {
            return me_shengchanqiye;
        }

        /**
         * Wraps the bidder under its label; DRUG_BID does not include this row.
         */
        public String getMe_bidder() {
            return DataUtils.wrapString("投标企业",me_bidder);
        }

        public String getMe_remarks2() {
            return DataUtils.wrapString("备注2",me_remarks2);
        }

        public String getMe_remarks1() {
            return DataUtils.wrapString("备注1",me_remarks1);
        }

        public String getMe_qlevel() {
            return DataUtils.wrapString("质量层次",me_qlevel);
        }

        public String getMe_baozhuanguige() {
            return DataUtils.wrapString("包装转化比",me_baozhuanguige);
        }

        public String getMe_packaging() {
            return DataUtils.wrapString("单位",me_packaging);
        }

        public String getMe_approvaldate() {
            return DataUtils.wrapString("发布时间",me_approvaldate);
        }

        /**
         * DRUG_BID does not use this getter. It appends "元" to the raw me_feiyong and wraps the
         * result under a different price label.
         */
        public String getMe_feiyong() {
            return DataUtils.wrapString("中标价",me_feiyong);
        }


        /**
         * Raw link value; see xq_source above for where getResult uses it.
         */
        public String getXq_source() {
            return xq_source;
        }

        public String getMe_guifanname() {
            return me_guifanname;
        }

        /**
         * Wraps the dosage form. DRUG_BID, DRUG_TRANSFORM, BASIC_DRUG_CATALOG and
         * STATE_AND_IMPORT_DRUG each read me_jixing raw with their own labels.
         */
        public String getMe_jixing() {
            return DataUtils.wrapString("剂型",me_jixing);
        }

        public void setMe_ren(String me_ren) {
            this.me_ren = me_ren;
        }

        public void setMe_tel(String me_tel) {
            this.me_tel = me_tel;
        }

        public void setMe_xiangmujieshao(String me_xiangmujieshao) {
            this.me_xiangmujieshao = me_xiangmujieshao;
        }

        public void setMe_qitaziliao(String me_qitaziliao) {
            this.me_qitaziliao = me_qitaziliao;
        }

        public void setMe_type(String me_type) {
            this.me_type = me_type;
        }

        public void setMe_weituoxieyi(String me_weituoxieyi) {
            this.me_weituoxieyi = me_weituoxieyi;
        }

        public void setMe_use(String me_use) {
            this.me_use = me_use;
        }

        public void setMe_jindu1(String me_jindu1) {
            this.me_jindu1 = me_jindu1;
        }

        public void setMe_jibie(String me_jibie) {
            this.me_jibie = me_jibie;
        }

        public void setMe_jindu(String me_jindu) {
            this.me_jindu = me_jindu;
        }

        public void setMe_address(String me_address) {
            this.me_address = me_address;
        }

        public void setMe_xiangmujieshaodizhi(String me_xiangmujieshaodizhi) {
            this.me_xiangmujieshaodizhi = me_xiangmujieshaodizhi;
        }

        public void setMe_neibuziliao(String me_neibuziliao) {
            this.me_neibuziliao = me_neibuziliao;
        }

        public void setMe_shengshi(String me_shengshi) {
            this.me_shengshi = me_shengshi;
        }

        public void setMe_qitaziliaoxiazai(String me_qitaziliaoxiazai) {
            this.me_qitaziliaoxiazai = me_qitaziliaoxiazai;
        }

        public void setMe_tongpinzhongshu(String me_tongpinzhongshu) {
            this.me_tongpinzhongshu = me_tongpinzhongshu;
        }

        public void setMe_retime(String me_retime) {
            this.me_retime = me_retime;
        }

        public String getMe_ren() {
            return DataUtils.wrapString("联系人",me_ren);
        }

        public String getMe_tel() {
            return DataUtils.wrapString("联系电话",me_tel);
        }

        public String getMe_xiangmujieshao() {
            return DataUtils.wrapString("项目介绍",me_xiangmujieshao);
        }

        public String getMe_qitaziliao() {
            return DataUtils.wrapString("其他资料",me_qitaziliao);
        }

        public String getMe_type() {
            return DataUtils.wrapString("药理分类",me_type);
        }

        public String getMe_weituoxieyi() {
            return DataUtils.wrapString("委托协议",me_weituoxieyi);
        }

        /**
         * me_use is also read raw under other labels by DRUG_TRANSFORM, CN_MATERIAL_BASIC and
         * OVERSEA_NEW_DRUG, so changing this label does not change those rows.
         */
        public String getMe_use() {
            return DataUtils.wrapString("适应症",me_use);
        }

        public String getMe_jindu1() {
            return DataUtils.wrapString("项目进度",me_jindu1);
        }

        public String getMe_jibie() {
            return DataUtils.wrapString("级别",me_jibie);
        }

        public String getMe_jindu() {
            return DataUtils.wrapString("项目进度",me_jindu);
        }

        public String getMe_address() {
            return DataUtils.wrapString("地址",me_address);
        }

        public String getMe_xiangmujieshaodizhi() {
            return DataUtils.wrapString("项目介绍地址",me_xiangmujieshaodizhi);
        }

        public String getMe_neibuziliao() {
            return DataUtils.wrapString("内部资料",me_neibuziliao);
        }

        public String getMe_shengshi() {
            return DataUtils.wrapString("省市",me_shengshi);
        }

        public String getMe_qitaziliaoxiazai() {
            return DataUtils.wrapString("其他资料下载",me_qitaziliaoxiazai);
        }

        public String getMe_tongpinzhongshu() {
            return DataUtils.wrapString("同品种数",me_tongpinzhongshu);
        }

        public String getMe_retime() {
            return DataUtils.wrapString("更新时间",me_retime);
        }

        public void setMe_shixiaoxing(String me_shixiaoxing) {
            this.me_shixiaoxing = me_shixiaoxing;
        }

        public void setMe_xuhao(String me_xuhao) {
            this.me_xuhao = me_xuhao;
        }

        /**
         * Raw value; BASIC_DRUG_CATALOG wraps it itself as its last row.
         */
        public String getMe_shixiaoxing() {
            return me_shixiaoxing;
        }

        public String getMe_xuhao() {
            return me_xuhao;
        }

        public void setMe_shengchanshu(String me_shengchanshu) {
            this.me_shengchanshu = me_shengchanshu;
        }

        public void setMe_key(String me_key) {
            this.me_key = me_key;
        }

        public void setMe_shenchandanwei(String me_shenchandanwei) {
            this.me_shenchandanwei = me_shenchandanwei;
        }

        public void setMe_changjianum(String me_changjianum) {
            this.me_changjianum = me_changjianum;
        }

        private String me_changjianum;

        public void setMe_authorizationday(String me_authorizationday) {
            this.me_authorizationday = me_authorizationday;
        }

        public void setMe_benweima(String me_benweima) {
            this.me_benweima = me_benweima;
        }

        private String me_benweima;

        public void setMe_yuanpizhunwenhao(String me_yuanpizhunwenhao) {
            this.me_yuanpizhunwenhao = me_yuanpizhunwenhao;
        }

        public void setMe_showchangjia(String me_showchangjia) {
            this.me_showchangjia = me_showchangjia;
        }

        public String getMe_shengchanshu() {
            return me_shengchanshu;
        }

        public String getMe_key() {
            return me_key;
        }

        public String getMe_shenchandanwei() {
            return me_shenchandanwei;
        }

        public String getMe_changjianum() {
            return me_changjianum;
        }

        public String getMe_authorizationday() {
            return me_authorizationday;
        }

        /**
         * Used in the "pijian" branch of STATE_AND_IMPORT_DRUG right after the two approval-number
         * getters, so those three rows appear in that order.
         */
        public String getMe_benweima() {
            return DataUtils.wrapString("药品本位码",me_benweima);
        }

        public String getMe_yuanpizhunwenhao() {
            return DataUtils.wrapString("原批准文号",me_yuanpizhunwenhao);
        }

        public String getMe_showchangjia() {
            return me_showchangjia;
        }

        public void setMe_istujian(String me_istujian) {
            this.me_istujian = me_istujian;
        }
        public void setMe_second_test(String me_second_test) {
            this.me_second_test = me_second_test;
        }
        public void setMe_tujian(String me_tujian) {
            this.me_tujian = me_tujian;
        }


        public String getMe_second_test() {
            return me_second_test;
        }
        public String getMe_tujian() {
            return me_tujian;
        }
        public void setMe_yongtu(String me_yongtu) {
            this.me_yongtu = me_yongtu;
        }

        public void setMe_chufangs(String me_chufangs) {
            this.me_chufangs = me_chufangs;
        }

        public String getMe_yongtu() {
            return me_yongtu;
        }

        public String getMe_chufangs() {
            return me_chufangs;
        }


        /**
         * Filled by setMe_chinesename, including indirectly through setMe_pinyin. While it is
         * null, getMe_chinesename falls back to me_pinyin.
         */
        private String me_chinesename;

        // Registration time is stored in seconds
        public String getRegtime() {
            // Returns "" when regtime is null or empty. Otherwise it returns a blue label, a line
            // break and the formatted date, with the stored number converted to milliseconds
            // before DateUtil.Second2Date is called. A non-numeric value makes Long.parseLong
            // throw NumberFormatException, which this getter does not catch.
            return regtime!=null&&!regtime.equals("")?"<font color="+bluecolor+">【注册时间】</font><br/>&nbsp;"+DateUtil.Second2Date(Long.parseLong(regtime)*1000L):"";
        }

        public String getMe_first_1() {
            return me_first_1;
        }

        /**
         * When me_englishname is null, this first copies me_enname into it and keeps the copy. For
         * example, a record with only me_enname "X" returns "\n英文名称:X" and afterwards holds "X" in
         * me_englishname too. If both are null the result is "". The leading newline lets getTitle
         * append this directly after the other parts.
         */
        public String getMe_englishname() {
            if (me_englishname==null)
                setMe_englishname(me_enname);
            return me_englishname!=null?"\n英文名称:"+me_englishname:"";
        }

        public String getMe_context() {
            return me_context;
        }

        public String getMe_down() {
            return me_down;
        }

        public String getMe_downcheck() {
            return me_downcheck;
        }

        public String getMe_first_2() {
            return me_first_2;
        }

        public AppfileEntity getAppfile() {
            return appfile;
        }

        public String getMe_first() {
            return me_first;
        }

        public String getMe_audit() {
            return me_audit;
        }

        /**
         * Prefers me_chinesename and falls back to me_pinyin, with the same "\n汉语拼音:" prefix
         * either way, and returns "" when neither is set. Unlike getMe_englishname, it does not
         * write the fallback back into the field.
         */
        public String getMe_chinesename() {
            return me_chinesename!=null?"\n汉语拼音:"+me_chinesename:me_pinyin!=null?"\n汉语拼音:"+me_pinyin:"";
        }

        public String getMe_remarks() {
            return me_remarks;
        }

        public String getMe_uid() {
            return me_uid;
        }

        public String getMe_bianma() {
            return me_bianma;
        }

        public String getMe_source() {
            return me_source;
        }

        public String getMe_page() {
            return me_page;
        }

        public String getMe_formulations() {
            return me_formulations;
        }

        /**
         * Returns "" for null, so string concatenation in getTitle does not produce the text
         * "null" at the start of the title.
         */
        public String getMe_name() {
            return me_name!=null?me_name:"";
        }

        public String getMe_second() {
            return me_second;
        }
        private String me_name1;
        public String getMe_name1() {
            return me_name1;
        }

        public void setMe_name1(String me_name1) {
            this.me_name1 = me_name1;
        }
        public String getSp_id() {
            return sp_id;
        }

        public void setSp_id(String sp_id) {
            this.sp_id = sp_id;
        }
        private String me_jianbie;

        public String getMe_jianbie() {
            return me_jianbie;
        }

        public void setMe_jianbie(String me_jianbie) {
            this.me_jianbie = me_jianbie;
        }
        private String me_paozhi;

        public String getMe_paozhi() {
            return me_paozhi;
        }

        public void setMe_paozhi(String me_paozhi) {
            this.me_paozhi = me_paozhi;
        }
        private String me_xwgj;

        public String getMe_xwgj() {
            return me_xwgj;
        }

        public void setMe_xwgj(String me_xwgj) {
            this.me_xwgj = me_xwgj;
        }
        private String me_yongliang;

        public String getMe_yongliang() {
            return me_yongliang;
        }

        public void setMe_yongliang(String me_yongliang) {
            this.me_yongliang = me_yongliang;
        }
        /**
         * Joins the name with the pinyin and English parts, each of which carries its own leading
         * newline. For example, me_name "A" with setMe_pinyin("p") and setMe_enname("E") gives
         * "A\n汉语拼音:p\n英文名称:E". Because getMe_englishname may copy me_enname into me_englishname,
         * calling this can change what later getResult branches read.
         */
        public String getTitle() {
            return getMe_name() + getMe_chinesename() + getMe_englishname();
        }

        /**
         * Builds the off-label view as two parallel lists wrapped in a TupleTwo: headings first,
         * bodies second. Only ULTRA_INSTRUCT produces entries.
         */
        public TupleTwo<ArrayList<UnusualInstruct>, ArrayList<UnusualInstruct>> getList(DataBase dataBase) {
            ArrayList<UnusualInstruct> names = new ArrayList<UnusualInstruct>();
            ArrayList<UnusualInstruct> content = new ArrayList<UnusualInstruct>();
            // Any other DataBase value, including null, returns two empty lists, since the
            // comparison is by reference and does not throw.
            if (dataBase == DataBase.ULTRA_INSTRUCT) {
                // replaceAll binds to the indication title only, because a method call binds
                // tighter than +; the drug-name title keeps its own markup.
                String header = DataUtils.wrapTitle("药品名称", name) + DataUtils.wrapTitle("批准适应症", indication).replaceAll("<br/>","");
                names.add(new UnusualInstruct(header));
                // The null check comes first, so a missing list is skipped without a
                // NullPointerException and names keeps just the header.
                if (res_more != null && res_more.size() > 0) {
                    for (int i = 0; i < res_more.size(); i++) {
                        // Heading i gets the zero-based index i converted by
                        // StringUtil.mapIntToChineseNumber and carries the entry's me_uid. The
                        // private fields of ResMoreEntity are readable here because it is nested
                        // inside DBContent.
                        names.add(new UnusualInstruct("超说明书用法"+ StringUtil.mapIntToChineseNumber(i),res_more.get(i).me_uid));

                        // The body comes from ResMoreEntity.toString, which also rewrites the
                        // entry's c_liaoxiao. names holds one more element than content, so
                        // heading k+1 matches body k; with two entries, names has 3 elements and
                        // content has 2.
                        content.add(new UnusualInstruct(res_more.get(i).toString()));
                    }
                }
            }
            return new TupleTwo<>(names, content);
        }

        /**
         * Builds a title string and a body string for one DataBase value and returns them in a
         * TupleTwo, title first. moudle selects domestic or imported fields in four branches and
         * must be non-null there, because equals is called on it. extra is prepended to relative
         * attachment URLs. Both strings start empty, and branches that never assign names return
         * it as "".
         */
        public TupleTwo<String, String> getResult(DataBase dataBase,String moudle,String extra) {
            String names="";
            String content="";
            // A null dataBase makes the switch throw NullPointerException. DRUG_BID,
            // DRUG_TRANSFORM, HEALTH_CARE_CATALOG, BASIC_DRUG_CATALOG and MARTINDALE leave names
            // empty; the default branch leaves both strings empty.
            switch (dataBase) {

                case DRUG_STANDARD:
                    // As elsewhere in this method, replaceAll applies only to the last wrapTitle
                    // result, the source title, because a method call binds tighter than +.
                    names=DataUtils.wrapTitle("药品名称", me_name) + DataUtils.wrapTitle("标准来源", me_source).replaceAll("<br/>","");
                    // When both are set, me_fulltext replaces me_context, because it is checked
                    // second. Whether a value counts as set is decided by DataUtils.isNull. If
                    // neither is set, content stays "" before the source row is appended.
                    if (!DataUtils.isNull(me_context))
                        content=me_context;
                    if (!DataUtils.isNull(me_fulltext))
                        content=me_fulltext;
                    // Uses the wrapString overload that takes a colour, giving the source and
                    // attachment rows the grey value passed here.
                    content += DataUtils.wrapString("标准来源", me_source,"#757575");
                    // An attachment entity wins over me_down. Without it, a set me_down builds the
                    // link as baseUrl + "/" + me_down; with neither, no attachment row is added.
                    if (getAppfile() != null) {
                        String syUrl;
                        String gotoUrl = getAppfile().getUrl();
                        // A url containing "http" anywhere is used unchanged, since any string
                        // containing "https" also contains "http". Otherwise extra is prepended,
                        // so extra "X/" and url "a.pdf" give "X/a.pdf". getUrl must not return
                        // null here, because contains is called on it.
                        if (gotoUrl.contains("http")==false&&gotoUrl.contains("https")==false){
                            syUrl=extra+gotoUrl;
                        }
                        else
                            syUrl=gotoUrl;
                        content += DataUtils.wrapString("附件", "&nbsp;<a href="+syUrl+">标准文档</a>","#757575");

                    } else if (!DataUtils.isNull(me_down))
                        content += DataUtils.wrapString("附件","&nbsp;<a href="+baseUrl+"/"+me_down+">标准文档</a>","#757575");
                    break;
                case DRUG_INSTRUCT:
                    // Four titles in black; only the last, the pinyin title, has <br/> removed, by
                    // the same precedence rule as above.
                    names= DataUtils.wrapTitle("通用名称",me_name,blackColor)+
                            DataUtils.wrapTitle("商品名称",me_brandname,blackColor)+
                            DataUtils.wrapTitle("英文名称",me_enname,blackColor)+
                            DataUtils.wrapTitle("汉语拼音",me_pinyin,blackColor).replaceAll("<br/>","");

                    // Rows appear in the order written. The first group wraps raw fields with
                    // labels chosen here, and the rest come from the labelled getters. The
                    // indication row uses me_shiyingzheng and falls back to me_zhuzhi only when it
                    // is null, not when it is an empty string.
                    content=(DataUtils.wrapString("商品名称", me_brandname) +
                            DataUtils.wrapString("英文名称", me_enname) +
                            DataUtils.wrapString("汉语拼音",me_pinyin) +
                            DataUtils.wrapString("医保类别",me_yibao) +
                            DataUtils.wrapString("ATC分类",me_atc) +
                            DataUtils.wrapString("适应症:",me_shiyingzheng==null?me_zhuzhi:me_shiyingzheng) +
                            DataUtils.wrapString("吸收、分布、消除",me_xishoufenbu)+
                            DataUtils.wrapString("使用对象",me_shiyongduixiang) +
                            DataUtils.wrapString("作用与用途",me_zuoyongyongtu)+
                            DataUtils.wrapString("接种对象",me_jiehzongduixiang) +
                            DataUtils.wrapString("免疫程序和剂量",me_chengxujiliang)+
                            DataUtils.wrapString("结果判定",me_jieguopanding) +
                            DataUtils.wrapString("作用类别",me_zuoyongleibie)+
                            getMe_chengfen() +
                            getMe_xingzhuang() +
                            getMe_yongfa() +
                            getMe_guige() +
                            getMe_fanying() +
                            getMe_jingji() +
                            getMe_xianghuzhuoyong()+
                            getMe_zhuyi() +
                            getMe_zhucang() +
                            getMe_baozhuang() +
                            getMe_youxiaoqi() +
                            getMe_zhixingbiaozhun()+
                            getMe_pizhunwenhao() +
                            getMe_xiugairiqi() +
                            getMe_changjia());
                    break;
                case DRUG_BID:
                    // Body only; names stays "". The remarks row joins me_remarks1 and me_remarks2
                    // with one space before wrapping, and the last two rows both draw on
                    // me_source, once as text and once through wrapUrl with xq_source.
                    content = (DataUtils.wrapString("中标价格",me_feiyong+"元")+
                            DataUtils.wrapString("剂型",me_jixing)+
                            DataUtils.wrapString("生产企业",me_shengchanqiye)+
                            DataUtils.wrapString("规格",me_guige)+
                            DataUtils.wrapString("发布时间",me_approvaldate)+
                            DataUtils.wrapString("中标省份",me_first)+
                            DataUtils.wrapString("备注", me_remarks1+ " " + me_remarks2)+
                        DataUtils.wrapString("来源文件", me_source) +
                            DataUtils.wrapUrl("来源地址", me_source, xq_source));
                    break;

                case DRUG_TRANSFORM:
                    // Body only; names stays "". Rows wrap fields raw with labels written here
                    // rather than calling the getters that carry matching labels, such as
                    // getMe_jindu.
                    content=(DataUtils.wrapString("药品名称",me_name)+
                            DataUtils.wrapString("药理分类",me_type)+
                            DataUtils.wrapString("省市",me_shengshi)+
                            DataUtils.wrapString("剂型",me_jixing)+
                            DataUtils.wrapString("注册分类",me_zhuceleixing)+
                            DataUtils.wrapString("适应症",me_use)+
                            DataUtils.wrapString("更新时间",me_retime)+
                            DataUtils.wrapString("项目进度",me_jindu));
                    break;

                case DRUG_REGISTER:
                    // Three titles; replaceAll removes <br/> from the company title alone.
                    names=DataUtils.wrapTitle("药品名称",me_name)+
                                    DataUtils.wrapTitle("受理号码",me_shoulihao)+
                                    DataUtils.wrapTitle("企业名称",me_qiyemingcheng).replaceAll("<br/>","");


                    // The acceptance number and company are wrapped here; every other row comes
                    // from a getter that supplies its own label, in the order written.
                    content = (DataUtils.wrapString("受理号码", me_shoulihao) +
                            DataUtils.wrapString("企业名称", me_qiyemingcheng) +
                            getMe_chenbanriqi() +
                            getMe_banlizhuangtai() +
                            getMe_zhuangtaikaishishijian() +
                            getMe_yaopinleixing_1() +
                            getMe_shenqingleixing_1() +
                            getMe_zhuceleixing() +
                            getMe_yaopinpizhunwenhao() +
                            getMe_shoufeiqingkuang() +
                            getMe_feiyongdaozhiri() +
                            getMe_jianyanbaogaoshoudaori() +
                            getMe_biaozhunpinhuizhishoudaori() +
                            getMe_tongzhishijian() +
                            getMe_tongzhineirong());
                    // The registration-progress block is appended only when the nested entity is
                    // present. Its rows are titles in black, and the leading &nbsp;&nbsp; indents
                    // every row after the first inside the single "注册进度" section.
                    if (cdezhucejindu != null)
                        content += DataUtils.wrapString("注册进度",
                                        (DataUtils.wrapTitle("进入中心时间", cdezhucejindu.getMe_intodate(),blackColor)+
                                                DataUtils.wrapTitle("&nbsp;&nbsp;公示类别",cdezhucejindu.getMe_gongshileibie(),blackColor) +
                                                DataUtils.wrapTitle("&nbsp;&nbsp;任务类别/审评部门",cdezhucejindu.getMe_shenpingrenwufenlei(),blackColor) +
                                                DataUtils.wrapTitle("&nbsp;&nbsp;序列号",cdezhucejindu.getMe_xuhao(),blackColor) +
                                                DataUtils.wrapTitle("&nbsp;&nbsp;审批状态", cdezhucejindu.getMe_pingshenzhuangtai(),blackColor) +
                                                DataUtils.wrapTitle("&nbsp;&nbsp;排队号", cdezhucejindu.getMe_paiduihao(),blackColor) +
                                                 DataUtils.wrapTitle("&nbsp;&nbsp;备注", cdezhucejindu.getMe_beizhu(),blackColor)
                                        ));
                    break;

                case HEALTH_CARE_CATALOG:
                    // Writes the default region into me_second itself, so the change persists:
                    // later getResult calls and getMe_second see "国家医保" too. A record whose region
                    // is an empty string is treated the same as a null one.
                    if (me_second == null || me_second.equals(""))
                        me_second = "国家医保";
                    content= (DataUtils.wrapString("药品名称",me_name) +
                            DataUtils.wrapString("医保地区",me_second)+
                            DataUtils.wrapString("剂型",me_yaopingjixin) +
                            DataUtils.wrapString("类别",me_first) +
                            DataUtils.wrapString("药品类别",me_types) +
                            DataUtils.wrapString("备注",me_remarks));
                    break;

                case BASIC_DRUG_CATALOG:
                    // Reads me_englishname raw, so this row depends on whether setMe_enname,
                    // getMe_enname or getMe_englishname has already copied me_enname into it.
                    content=(DataUtils.wrapString("药品名称",me_name)+
                            DataUtils.wrapString("英文名称",me_englishname)+
                            DataUtils.wrapString("类别",me_type)+
                            DataUtils.wrapString("剂型/规格",me_jixing)+
                            DataUtils.wrapString("备注",me_remarks)+
                            DataUtils.wrapString("时效性",me_shixiaoxing));
                    break;
                case STATE_AND_IMPORT_DRUG:
                    // "pijian" selects the domestic approval fields; any other non-null moudle
                    // selects the jinkou_ fields, and a null moudle throws.
                    if (moudle.equals("pijian")) {
                        names=DataUtils.wrapTitle("药品名称",me_name)+
                                DataUtils.wrapTitle("生产企业",me_shengchanqiye).replaceAll("<br/>","");
                        // The first three rows come from labelled getters, and the remaining rows
                        // wrap raw fields; me_remarks appears here under the code-remark label.
                        content = (getMe_pizhunwenhao() +
                                getMe_yuanpizhunwenhao() +
                                getMe_benweima() +
                                DataUtils.wrapString("药品本位码备注",me_remarks) +
                                DataUtils.wrapString("药品名称",me_name) +
                                DataUtils.wrapString("英文名",me_englishname) +
                                DataUtils.wrapString("商品名",me_brandname) +
                                DataUtils.wrapString("生产企业",me_shengchanqiye) +
                                DataUtils.wrapString("生产地址",me_address) +
                                DataUtils.wrapString("规格",me_guige) +
                                DataUtils.wrapString("剂型",me_jixing) +
                                DataUtils.wrapString("产品类别",me_type) +
                                DataUtils.wrapString("批准日期",me_authorizationday));
                    } else {
                        // Title from the imported product's Chinese and English names and
                        // manufacturer; only the manufacturer title has <br/> removed.
                        names=DataUtils.wrapTitle("药品名称",jinkou_chanpinmingchengzhongwen)+
                                DataUtils.wrapTitle("产品名称(英文)",jinkou_chanpinmingchengyingwen)+
                                DataUtils.wrapTitle("生产企业",jinkou_shengchanchangshangzhongwen).replaceAll("<br/>","");
                        content=(  DataUtils.wrapString("产品名称(英文)",jinkou_chanpinmingchengyingwen) +
                                DataUtils.wrapString("注册证号",jinkou_zhucezhenghao) +
                                DataUtils.wrapString("原注册证号",jinkou_yuanzhucezhenghao)+
                                DataUtils.wrapString("分包装批准文号",jinkou_fenbaozhuangpizhunwenhao)+
                                DataUtils.wrapString("注册证号备注",jinkou_zhucezhenghaobeizhu)+
                                DataUtils.wrapString("商品名(中文)",jinkou_shangpinmingzhongwen)+
                                DataUtils.wrapString("商品名(英文)",jinkou_shangpinmingyingwen)+
                                DataUtils.wrapString("本位码(中文)",jinkou_benweima)+
                                DataUtils.wrapString("本位码备注",jinkou_benweimabeizhu)+
                                DataUtils.wrapString("生产厂商(中文)",jinkou_shengchanchangshangzhongwen)+
                                DataUtils.wrapString("生产厂商(英文)",jinkou_shengchanchangshangyingwen)+
                                DataUtils.wrapString("厂商地址(中文)",jinkou_changshangdizhizhongwen)+
                                DataUtils.wrapString("厂商地址(英文)",jinkou_changshangdizhiyingwen)+
                                DataUtils.wrapString("厂商国家(中文)",jinkou_changshangguojiazhongwen)+
                                DataUtils.wrapString("厂商国家(英文)",jinkou_changshangguojiayingwen)+
                                DataUtils.wrapString("剂型(中文)",jinkou_jixingzhongwen)+
                                DataUtils.wrapString("规格(中文)",jinkou_guigezhongwen)+
                                DataUtils.wrapString("包装规格(中文)",jinkou_baozhuangguigezhongwen)+
                                DataUtils.wrapString("公司名称(中文)",jinkou_gongsimingchengzhongwen)+
                                DataUtils.wrapString("地址(中文)",jinkou_dizhizhongwen)+
                                DataUtils.wrapString("地址(英文)",jinkou_dizhiyingwen)+
                                DataUtils.wrapString("国家(中文)",jinkou_guojiazhongwen)+
                                DataUtils.wrapString("国家(英文)",jinkou_guojiayingwen)+
                                DataUtils.wrapString("发证日期",jinkou_fazhengriqi)+
                                DataUtils.wrapString("有效期截止日",jinkou_youxiaoqijiezhiri)+
                                DataUtils.wrapString("分包装企业名称",jinkou_fenbaozhuangqiyemingcheng)+
                                DataUtils.wrapString("分包装企业地址",jinkou_fenbaozhuangqiyedizhi)+
                                DataUtils.wrapString("产品类别",jinkou_chanpinleibie)+
                                DataUtils.wrapString("分包装文号批准日期",jinkou_fenbaozhuangwenhaopizhunriqi)+
                                DataUtils.wrapString("分包装文号有效期截止日",jinkou_fenbaozhuangwenhaoyouxiaoqijiezhiri));
                    }
                    break;
                case CN_MATERIAL_STANDARD:
                    // The parentheses wrap the single title, so here replaceAll applies to the
                    // whole names string.
                    names=(DataUtils.wrapTitle("药材名称", me_name)).replaceAll("<br/>","");
                    // Same URL rule as DRUG_STANDARD, written with negations: a url without "http"
                    // gets extra in front. The link row comes before the cleaned body.
                    if (getAppfile() != null) {
                        String syUrl;
                        String gotoUrl = getAppfile().getUrl();
                        if (!gotoUrl.contains("http") && !gotoUrl.contains("https")) {
                            syUrl = extra + gotoUrl;
                        } else
                            syUrl = gotoUrl;
                        content+=DataUtils.wrapString("查看详情", "&nbsp;<a href=" + syUrl + ">药材标准详情</a>");
                    }
                    // me_context must be non-null here, since replaceAll is called on it directly.
                    // Carriage returns, newlines and tabs are removed, and each <b>…</b> becomes a
                    // blue bold heading in its own paragraph. For example, "<b>A</b>\r\nB" becomes
                    // "<p><b><font color=#4489ca>A</font></b>B".
                    content+=me_context.replaceAll("\\r", "").replaceAll("\\n", "").replaceAll("\\t", "").replaceAll("<b>","<p><b><font color="+bluecolor+">").replaceAll("</b>","</font></b>");
                    break;

                case CN_PATENT_DRUG_RECIPEL:
                    // The title uses me_name and me_source; the body repeats both and adds the
                    // page, recipe and function fields.
                    names=DataUtils.wrapTitle("药品名称",me_name)+ DataUtils.wrapTitle("标准来源",me_source).replaceAll("<br/>","");
                    content=(DataUtils.wrapString("药品名称",me_name)+
                            DataUtils.wrapString("处方来源",me_source)+
                            DataUtils.wrapString("页面",me_page)+
                            DataUtils.wrapString("处方",me_chufangs)+
                            DataUtils.wrapString("功能主治",me_yongtu));
                    break;

                case CN_MATERIAL_BASIC:
                    // Title from the name and me_xwgj; the body reads me_zhuyi and me_zhucang raw
                    // even though labelled getters exist for them.
                    names=DataUtils.wrapTitle("药品名称",me_name)+
                            DataUtils.wrapTitle("性味归经",me_xwgj).replaceAll("<br/>","");
                    content=(DataUtils.wrapString("药材来源", me_source) +
                            DataUtils.wrapString("性状", me_xingzhuang) +
                            DataUtils.wrapString("鉴别", me_jianbie) +
                            DataUtils.wrapString("性味归经", me_xwgj) +
                            DataUtils.wrapString("功能主治", me_use) +
                            DataUtils.wrapString("用法用量", me_yongliang) +
                            DataUtils.wrapString("注意事项", me_zhuyi) +
                            DataUtils.wrapString("贮藏", me_zhucang)+
                            DataUtils.wrapString("标准收载",me_first));
                    break;


                // HEALTH_FOOD_RECIPEL has no statements and falls through, so both values share
                // the body below.
                case HEALTH_FOOD_RECIPEL:
                case HEALTH_FOOD:
                    // "baojian" selects the domestic fields; any other non-null moudle selects the
                    // jinkoubaojian_ fields.
                    if (moudle.equals("baojian")) {
                        names=DataUtils.wrapTitle("产品名称",baojian_chanpinmingcheng)+ DataUtils.wrapTitle("主要原料",baojian_zhuyaoyuanliao).replaceAll("<br/>","");
                        content=(DataUtils.wrapString("注销原因",baojian_zhuxiaoyuanyin) +
                                DataUtils.wrapString("申请人中文名称",baojian_shenqingrenzhongwenmingcheng) +
                                DataUtils.wrapString("申请人地址",baojian_shenqingrendizhi) +
                                DataUtils.wrapString("保健功能",baojian_baojiangongneng) +
                                DataUtils.wrapString("功效成分/标志性成分含量",baojian_gongxiaochengfenbiaozhixingchengfenhanliang) +
                                DataUtils.wrapString("主要原料", baojian_zhuyaoyuanliao) +
                                DataUtils.wrapString("适宜人群",baojian_shiyirenqun) +
                                DataUtils.wrapString("不适宜人群",baojian_bushiyirenqun) +
                                DataUtils.wrapString("食用方法及食用量",baojian_shiyongfangfajishiyongliang) +
                                DataUtils.wrapString("产品规格",baojian_chanpinguige) +
                                DataUtils.wrapString("保质期",baojian_baozhiqi) +
                                DataUtils.wrapString("贮藏方法",baojian_zhucangfangfa) +
                                DataUtils.wrapString("注意事项",baojian_zhuyishixiang) +
                                DataUtils.wrapString("批准日期",baojian_pizhunriqi) +
                                DataUtils.wrapString("批准变更日期",baojian_pizhunbiangengriqi) +
                                DataUtils.wrapString("变更内容",baojian_biangengneirong) +
                                DataUtils.wrapString("备案日期",baojian_beianriqi) +
                                DataUtils.wrapString("备案内容",baojian_beianneirong)+
                                DataUtils.wrapString("转让方中文名称",baojian_zhuanrangfangzhongwenmingcheng)+
                                DataUtils.wrapString("转让方英文名称",baojian_zhuanrangfangyingwenmingcheng)+
                                DataUtils.wrapString("转让方地址",baojian_zhuanrangfangdizhi)+
                                DataUtils.wrapString("转让前批准文号",baojian_zhuanrangqianpizhunwenhao)+
                                DataUtils.wrapString("批准转让日期",baojian_pizhunzhuanrangriqi)+
                                DataUtils.wrapString("补发日期",baojian_bufariqi)+
                                DataUtils.wrapString("备注", baojian_beizhu) +
                                DataUtils.wrapString("产品编号",baojian_chanpinbianhao) +
                                DataUtils.wrapString("批准文号",baojian_pizhunwenhao) +
                                DataUtils.wrapString("注销日期",baojian_zhuxiaoriqi) +
                                DataUtils.wrapString("有效期至",baojian_youxiaoqizhi));
                    } else {
                        // Unlike the other branches, this title is built with wrapString rather
                        // than wrapTitle, and replaceAll affects only the health-function part.
                        names=DataUtils.wrapString("产品名称",jinkoubaojian_chanpinzhongwenmingcheng)+ DataUtils.wrapString("批准文号",jinkoubaojian_pizhunwenhao)+ DataUtils.wrapString("保健功能",jinkoubaojian_baojiangongneng).replaceAll("<br/>","");

                        // Rows follow the order written here, not the order the fields are
                        // declared in.
                        content=(DataUtils.wrapString("产品编号", jinkoubaojian_chanpinbianhao) +
                                DataUtils.wrapString("注销原因", jinkoubaojian_zhuxiaoyuanyin) +
                                DataUtils.wrapString("申请人中文名称", jinkoubaojian_shenqingrenzhongwenmingcheng) +
                                DataUtils.wrapString("申请人地址", jinkoubaojian_shenqingrendizhi) +
                                DataUtils.wrapString("生产企业中文名称",jinkoubaojian_shengchanqiyezhongwenmingcheng)+
                                DataUtils.wrapString("生产企业英文名称",jinkoubaojian_shengchanqiyeyingwenmingcheng)+
                                DataUtils.wrapString("生产国",jinkoubaojian_shengchanguo)+
                                DataUtils.wrapString("地址",jinkoubaojian_dizhi)+
                                DataUtils.wrapString("功效成分/标志性成分含量",jinkoubaojian_gongxiaochengfenbiaozhixingchengfenhanliang)+
                                DataUtils.wrapString("主要原料", jinkoubaojian_zhuyaoyuanliao) +
                                DataUtils.wrapString("适宜人群", jinkoubaojian_shiyirenqun) +
                                DataUtils.wrapString("不适宜人群", jinkoubaojian_bushiyirenqun) +
                                DataUtils.wrapString("产品规格", jinkoubaojian_chanpinguige) +
                                DataUtils.wrapString("保质期", jinkoubaojian_baozhiqi) +
                                DataUtils.wrapString("贮藏方法", jinkoubaojian_zhucangfangfa) +
                                DataUtils.wrapString("注意事项", jinkoubaojian_zhuyishixiang) +
                                DataUtils.wrapString("批准变更日期", jinkoubaojian_pizhunbiangengriqi) +
                                DataUtils.wrapString("变更内容", jinkoubaojian_biangengneirong) +
                                DataUtils.wrapString("备案日期", jinkoubaojian_beianriqi) +
                                DataUtils.wrapString("转让方中文名称", jinkoubaojian_zhuanrangfangzhongwenmingcheng) +
                                DataUtils.wrapString("转让方英文名称", jinkoubaojian_zhuanrangfangyingwenmingcheng) +
                                DataUtils.wrapString("转让方地址", jinkoubaojian_zhuanrangfangdizhi) +
                                DataUtils.wrapString("受让方中文名称", jinkoubaojian_shourangfangzhongwenmingcheng) +
                                DataUtils.wrapString("受让方地址", jinkoubaojian_shourangfangdizhi) +
                                DataUtils.wrapString("转让前批准文号", jinkoubaojian_zhuanrangqianpizhunwenhao) +
                                DataUtils.wrapString("批准转让日期", jinkoubaojian_pizhunzhuanrangriqi) +
                                DataUtils.wrapString("补发日期", jinkoubaojian_bufariqi) +
                                DataUtils.wrapString("备注", jinkoubaojian_beizhu) +
                                DataUtils.wrapString("产品英文名称", jinkoubaojian_chanpinyingwenmingcheng) +
                                DataUtils.wrapString("批准日期", jinkoubaojian_pizhunriqi) +
                                DataUtils.wrapString("申请人中文名称", jinkoubaojian_shenqingrenzhongwenmingcheng) +
                                DataUtils.wrapString("食用方法及食用量", jinkoubaojian_shiyongfangfajishiyongliang) +
                                DataUtils.wrapString("备案内容", jinkoubaojian_beianneirong) +
                                DataUtils.wrapString("受让方英文名称", jinkoubaojian_shourangfangyingwenmingcheng) +
                                DataUtils.wrapString("有效期至", jinkoubaojian_youxiaoqizhi) +
                                DataUtils.wrapString("注销日期", jinkoubaojian_zhuxiaoriqi));
                    }
                    break;

                case MAKEUP:
                    // "huazhuang" selects the domestic cosmetics fields; any other non-null moudle
                    // selects the jinkouhuazhuang_ fields.
                    if (moudle.equals("huazhuang")) {
                        names=DataUtils.wrapTitle("产品名称",huazhuang_chanpinmingcheng)+ DataUtils.wrapTitle("产品类别",huazhuang_chanpinleibie)+ DataUtils.wrapTitle("批件状态",huazhuang_pijianzhuangtai).replaceAll("<br/>","");
                        content=(DataUtils.wrapString("产品类别", huazhuang_chanpinleibie) +
                                DataUtils.wrapString("批件状态", huazhuang_pijianzhuangtai) +
                                DataUtils.wrapString("生产企业", huazhuang_shengchanqiye) +
                                DataUtils.wrapString("生产企业地址", huazhuang_shengchanqiyedizhi) +
                                DataUtils.wrapString("卫产许可证号", huazhuang_weichanxukezhenghao) +
                                DataUtils.wrapString("批准日期", huazhuang_pizhunriqi) +
                                DataUtils.wrapString("批件有效期", huazhuang_pijianyouxiaoqi) +
                                DataUtils.wrapString("备注", huazhuang_beizhu) +
                                DataUtils.wrapString("产品名称备注", huazhuang_chanpinmingchengbeizhu) +
                                DataUtils.wrapString("批准文号",huazhuang_pizhunwenhao));
                    } else {
                        names=DataUtils.wrapTitle("产品名称",jinkouhuazhuang_chanpinmingchengzhongwen)+ DataUtils.wrapTitle("产品类别",jinkouhuazhuang_chanpinleibie)+ DataUtils.wrapTitle("批件状态",jinkouhuazhuang_pijianzhuangtai).replaceAll("<br/>","");
                        content=(DataUtils.wrapString("产品名称(英文)",jinkouhuazhuang_chanpinmingchengyingwen)+
                                DataUtils.wrapString("产品类别",jinkouhuazhuang_chanpinleibie)+
                                DataUtils.wrapString("生产国(地区)",jinkouhuazhuang_shengchanguodiqu)+
                                DataUtils.wrapString("生产企业(中文)",jinkouhuazhuang_shengchanqiyezhongwen)+
                                DataUtils.wrapString("生产企业(英文)",jinkouhuazhuang_shengchanqiyeyingwen)+
                                DataUtils.wrapString("生产企业地址",jinkouhuazhuang_shengchanqiyedizhi)+
                                DataUtils.wrapString("在华申报责任单位",jinkouhuazhuang_zaihuashenbaozerendanwei)+
                                DataUtils.wrapString("在华责任单位地址",jinkouhuazhuang_zaihuazerendanweidizhi)+
                                DataUtils.wrapString("批准文号",jinkouhuazhuang_pizhunwenhao)+
                                DataUtils.wrapString("批准日期",jinkouhuazhuang_pizhunriqi)+
                                DataUtils.wrapString("批件有效期",jinkouhuazhuang_pijianyouxiaoqi)+
                                DataUtils.wrapString("备注",jinkouhuazhuang_beizhu)+
                                DataUtils.wrapString("产品名称备注",jinkouhuazhuang_chanpinmingchengbeizhu));
                    }

                    break;
                case MEDICAL_MACHINE:
                    // "jixie" selects the domestic device fields; any other non-null moudle
                    // selects the jinkoujixie_ fields.
                    if (moudle.equals("jixie")) {
                        names=DataUtils.wrapTitle("产品名称",jixie_chanpinmingcheng)+ DataUtils.wrapTitle("注册号",jixie_zhucehao).replaceAll("<br/>","");
                        content=(DataUtils.wrapString("生产场所", jixie_shengchanchangsuo) +
                                DataUtils.wrapString("备注", jixie_beizhu) +
                                DataUtils.wrapString("生产单位", jixie_shengchandanwei) +
                                DataUtils.wrapString("地址", jixie_dizhi) +
                                DataUtils.wrapString("邮编", jixie_youbian) +
                                DataUtils.wrapString("产品标准", jixie_chanpinbiaozhun) +
                                DataUtils.wrapString("产品性能结构及组成", jixie_chanpinxingnengjiegoujizucheng) +
                                DataUtils.wrapString("有效期", jixie_youxiaoqi) +
                                DataUtils.wrapString("批准日期", jixie_pizhunriqi) +
                                DataUtils.wrapString("产品适用范围", jixie_chanpinshiyongfanwei) +
                                DataUtils.wrapString("规格型号", jixie_guigexinghao) +
                                DataUtils.wrapString("变更型号", jixie_biangengriqi));
                    } else {
                        names=DataUtils.wrapTitle("产品名称",jinkoujixie_chanpinmingchengzhongwen)+ DataUtils.wrapString("注册号",jinkoujixie_zhucehao).replaceAll("<br/>","");
                        content=(DataUtils.wrapString("产品名称(英文)",jinkoujixie_chanpinmingchengyingwen)+
                                DataUtils.wrapString("生产厂商名称(中文)",jinkoujixie_shengchanchangshangmingchengzhongwen)+
                                DataUtils.wrapString("产品性能结构及组成",jinkoujixie_chanpinxingnengjiegoujizucheng)+
                                DataUtils.wrapString("产品适用范围",jinkoujixie_chanpinshiyongfanwei)+
                                DataUtils.wrapString("注册代理",jinkoujixie_zhucedaili)+
                                DataUtils.wrapString("售后服务机构",jinkoujixie_shouhoufuwujigou)+
                                DataUtils.wrapString("批准日期",jinkoujixie_pizhunriqi)+
                                DataUtils.wrapString("有效截止日",jinkoujixie_youxiaoqijiezhiri)+
                                DataUtils.wrapString("备注",jinkoujixie_beizhu)+
                                DataUtils.wrapString("变更日期",jinkoujixie_biangengriqi)+
                                DataUtils.wrapString("生产厂商(英文)",jinkoujixie_shengchanchangshangmingchengyingwen)+
                                DataUtils.wrapString("生产厂商地址(中文)",jinkoujixie_shengchanchangdizhizhongwen)+
                                DataUtils.wrapString("生产场所",jinkoujixie_shengchanchangsuo)+
                                DataUtils.wrapString("生产国(中文)",jinkoujixie_shengchanguozhongwen)+
                                DataUtils.wrapString("规格型号",jinkoujixie_guigexinghao)+
                                DataUtils.wrapString("产品标准",jinkoujixie_chanpinbiaozhun));
                    }
                    break;
                case MEDICAL_MACHINE_CATEGORY_CATALOG:
                    // Title from the category name and number; the body adds the code, management
                    // class and example product names.
                    names=DataUtils.wrapTitle("分类名称",me_fenleimingcheng)+ DataUtils.wrapTitle("分类编号",me_fenleibianhao).replaceAll("<br/>","");
                    content=(DataUtils.wrapString("编码代号", me_bianmadaihao) +
                            DataUtils.wrapString("管理类别", me_guanlileibie)+
                            DataUtils.wrapString("品名举例", me_pinmingjuli));
                    break;

                case OVERSEA_NEW_DRUG:
                    // Title from the English generic name, Chinese name and approving country;
                    // only the country title has <br/> removed.
                    names=DataUtils.wrapTitle("英文通用名",me_ename)+ DataUtils.wrapTitle("中文名称",me_name)+ DataUtils.wrapTitle("批准国家",me_country).replaceAll("<br/>","");
                    content=(DataUtils.wrapString("类型", me_type) +
                            DataUtils.wrapString("申报公司", me_company) +
                            DataUtils.wrapString("批准日期", me_regdate) +
                            DataUtils.wrapString("药品作用", me_use) +
                            DataUtils.wrapString("药品作用", me_context));
                    break;
                case MARTINDALE:
                    // Body only; names stays "". Every row wraps a raw field with a label written
                    // here, in a fixed order.
                    content=(DataUtils.wrapString("中文名",me_name)+
                            DataUtils.wrapString("INN名",me_inn)+
                            DataUtils.wrapString("厂商名及国别",me_csm)+
                            DataUtils.wrapString("厂商名及国别全称",me_quan)+
                            DataUtils.wrapString("商标名",me_sbm)+
                            DataUtils.wrapString("CAS号",me_cas)+
                            DataUtils.wrapString("别名",me_biem)+
                            DataUtils.wrapString("来源",me_source)+
                            DataUtils.wrapString("化学名",me_hxm)+
                            DataUtils.wrapString("俄文名",me_ewm)+
                            DataUtils.wrapString("分子式", me_fzs) +
                            DataUtils.wrapString("分子量", me_fzl) +
                            DataUtils.wrapString("类别",me_type)+
                            DataUtils.wrapString("分类编码",me_atc)+
                            DataUtils.wrapString("动物用免疫产品代码",me_vatc)+
                            DataUtils.wrapString("地址",me_dizh)+
                            DataUtils.wrapString("活性成分",me_zfm)+
                            DataUtils.wrapString("适应症(中)",me_syzz)+
                            DataUtils.wrapString("适应症(英)",me_syzy));
                   // The related-preparations link is added only for a non-empty INN. Its href is
                   // the literal prefix "valderel@" followed by the raw me_inn value, not an http
                   // URL, so whatever handles link taps on this page has to accept that form.
                   if (null!=me_inn&&!me_inn.equals(""))
                       content+=DataUtils.wrapString("相关制剂","<a href=valderel@"+me_inn+">&nbsp;点击查看&nbsp;</a>");
                    // Each document link is built the same way: the text up to the first ".pdf" is
                    // kept, backslashes are removed and spaces become %20, and the result is
                    // appended to baseUrl with its backslashes removed. For example, baseUrl "B/"
                    // and me_pdf2 "doc\/my file.pdf?x" give "B/doc/my%20file.pdf". The URL is
                    // logged before the row is added.
                    if (null!=me_pdf2&&!me_pdf2.equals("0")) {
                        LogUtil.e("baseUrl:" + baseUrl.replace("\\", "") + me_pdf2.substring(0, me_pdf2.indexOf(".pdf") + 4).replace("\\", "").replaceAll(" ","%20"));
                        content += DataUtils.wrapString("中文详情", "<a href=" + baseUrl.replace("\\", "") + me_pdf2.substring(0, me_pdf2.indexOf(".pdf") + 4).replace("\\", "").replaceAll(" ","%20") + ">37版中文文档档详情</a>");
                    }
                    // Same steps for me_page; its link is added after the me_pdf2 link.
                    if (null!=me_page&&!me_page.equals("0")) {
                        LogUtil.e("baseUrl:" + baseUrl.replace("\\", "") + me_page.substring(0, me_page.indexOf(".pdf") + 4).replace("\\", "").replaceAll(" ","%20"));
                        content += DataUtils.wrapString("中文详情", "<a href=" + baseUrl.replace("\\", "") + me_page.substring(0, me_page.indexOf(".pdf") + 4).replace("\\", "").replaceAll(" ","%20") + ">35版中文文档档详情</a>");
                    }
                    // Same steps for me_pdf, added last and using the English-details label.
                    if (null!=me_pdf&&!me_pdf.equals("0")) {
                        LogUtil.e("baseUrl:" + baseUrl.replace("\\", "") + me_pdf.substring(0, me_pdf.indexOf(".pdf") + 4).replace("\\", "").replaceAll(" ","%20"));
                        content += DataUtils.wrapString("英文详情","&nbsp;<a href=" + baseUrl.replace("\\", "") + me_pdf.substring(0, me_pdf.indexOf(".pdf") + 4).replace("\\", "").replaceAll(" ","%20") + ">36版英文文档档详情</a>");
                    }
                    break;
                case POLICY_AND_REGULAR:
                    // Three titles; replaceAll strips <br/> from the status title alone. The body
                    // ends with the html field.
                    names=DataUtils.wrapTitle("法规标题",me_title)+
                            DataUtils.wrapTitle("实施日期",me_shishitime)+
                            DataUtils.wrapTitle("时效性",me_zhuangtai).replaceAll("<br/>","");
                    content=(DataUtils.wrapString("发布日期", me_approvaldate) +
                            DataUtils.wrapString("发布部门", me_source) +
                            DataUtils.wrapString("发文字号", me_zihao) +
                            DataUtils.wrapString("效力级别", me_force) +
                            DataUtils.wrapString("正文", html));
                    break;
                case GLOBAL_RD:
                    // Formula text goes through DataUtils.wrapFormulation instead of wrapString.
                    // The picture row is always appended, with me_pic_url placed in the href as
                    // is.
                    names=DataUtils.wrapTitle("英文名",me_englishname)+ DataUtils.wrapTitle("中文名",me_name).replaceAll("<br/>","");
                    content=(DataUtils.wrapString("英文名", me_englishname) +
                            DataUtils.wrapString("中文名", me_name) +
                            DataUtils.wrapString("名称来源", me_rINN) +
                            DataUtils.wrapString("化学名", me_chemicalname) +
                            DataUtils.wrapString("分类", me_categ) +
                            DataUtils.wrapFormulation("分子式", me_formulations) +
                            DataUtils.wrapString("CAS号", me_cas) +
                            DataUtils.wrapString("ATC编码", me_atc) +
                            DataUtils.wrapString("结构式图片", "<a href="+me_pic_url+">&nbsp;点击查看图片&nbsp;</a>"));
                    break;
                default:
                    break;
            }
            // Every branch, including the default, ends here with the pair in title, body order.
            return new TupleTwo<>(names, content);
        }

        /**
         * One off-label usage entry inside res_more. getList reads me_uid directly and uses
         * toString as the entry's body, which draws on seven of these fields in a fixed order.
         */
        public static class ResMoreEntity implements Serializable {

            private String laiyuan;
            private String xuhao1;
            private String xuhao2;
            /**
             * Passed to the heading UnusualInstruct in getList together with the numbered label.
             */
            private String me_uid;
            private String me_bianma;
            private String tishi;
            private String name;
            private String indication;
            private String c_shiyingzheng;
            private String c_yongfaliang;
            private String c_liaoxiao;
            private String c_jizhi;
            private String me_ylbm;
            private String bh1;
            private String bh2;
            private String bh3;
            private String bh4;
            private String bh5;
            private String bh6;
            private String bh7;
            private String bh8;
            private String bh9;
            private String bh10;
            private String bh11;
            private String bh12;
            private String bh13;
            private String bh14;
            private String bh15;
            private String bh16;
            private String bh17;
            private String bh18;
            private String ckwx1;
            private String ckwx2;
            private String ckwx3;
            private String ckwx4;
            private String ckwx5;
            private String ckwx6;
            private String ckwx7;
            private String ckwx8;
            private String ckwx9;
            private String ckwx10;
            private String ckwx11;
            private String ckwx12;
            private String ckwx13;
            private String ckwx14;
            private String ckwx15;
            private String ckwx16;
            private String ckwx17;
            private String ckwx18;
            private String yijudengji;
            private String wenxian;
            private String english_name;

            /**
             * Builds the HTML body for one off-label entry in a fixed section order. Only
             * c_liaoxiao has angle brackets escaped, and the escaped text is written back to the
             * field. A second call therefore finds no "<" or ">" and leaves the field unchanged.
             * For example "a<b>c" becomes "a&lt;b&gt;c". Ampersands are left as they are, and the
             * other fields go into the markup unescaped.
             */
            @Override
            public String toString() {
                if(null!=c_liaoxiao&&c_liaoxiao.contains("<"))
                    c_liaoxiao=c_liaoxiao.replaceAll("<","&lt;");
                if(null!=c_liaoxiao&&c_liaoxiao.contains(">"))
                    c_liaoxiao=c_liaoxiao.replaceAll(">","&gt;");
                String drug=DataUtils.wrapString("超说明书适应症",c_shiyingzheng)+
                        DataUtils.wrapString("用法用量",c_yongfaliang)+
                        DataUtils.wrapString("疗效",c_liaoxiao)+
                        DataUtils.wrapString("机制",c_jizhi)+
                        DataUtils.wrapString("特别提醒",tishi)+
                        DataUtils.wrapString("依据等级",yijudengji)+
                        DataUtils.wrapString("参考文献",wenxian);
                return drug;
            }
        }

        /**
         * Registration-progress details attached to a DRUG_REGISTER record. getResult in this
         * class reads seven of its ten fields through the getters below.
         */
        public static class CdezhucejinduEntity implements Serializable {

            private String me_intodate;
            private String me_xuhao;
            private String me_paiduihao;
            private String me_linchuang;
            private String me_pingshenzhuangtai;
            private String me_yaoliduli;
            private String me_yaoxue;
            private String me_shenpingrenwufenlei;
            private String me_gongshileibie;
            private String me_beizhu;

            public void setMe_intodate(String me_intodate) {
                this.me_intodate = me_intodate;
            }

            public void setMe_shenpingrenwufenlei(String me_shenpingrenwufenlei) {
                this.me_shenpingrenwufenlei = me_shenpingrenwufenlei;
            }

            public void setMe_xuhao(String me_xuhao) {
                this.me_xuhao = me_xuhao;
            }

            public void setMe_linchuang(String me_linchuang) {
                this.me_linchuang = me_linchuang;
            }

            public void setMe_pingshenzhuangtai(String me_pingshenzhuangtai) {
                this.me_pingshenzhuangtai = me_pingshenzhuangtai;
            }

            public void setMe_yaoliduli(String me_yaoliduli) {
                this.me_yaoliduli = me_yaoliduli;
            }

            public void setMe_gongshileibie(String me_gongshileibie) {
                this.me_gongshileibie = me_gongshileibie;
            }

            public void setMe_yaoxue(String me_yaoxue) {
                this.me_yaoxue = me_yaoxue;
            }

            public void setMe_paiduihao(String me_paiduihao) {
                this.me_paiduihao = me_paiduihao;
            }

            public void setMe_beizhu(String me_beizhu) {
                this.me_beizhu = me_beizhu;
            }

            public String getMe_intodate() {
                return me_intodate;
            }

            public String getMe_shenpingrenwufenlei() {
                return me_shenpingrenwufenlei;
            }

            public String getMe_xuhao() {
                return me_xuhao;
            }

            public String getMe_linchuang() {
                return me_linchuang;
            }

            public String getMe_pingshenzhuangtai() {
                return me_pingshenzhuangtai;
            }

            public String getMe_yaoliduli() {
                return me_yaoliduli;
            }

            public String getMe_gongshileibie() {
                return me_gongshileibie;
            }

            public String getMe_yaoxue() {
                return me_yaoxue;
            }

            public String getMe_paiduihao() {
                return me_paiduihao;
            }

            public String getMe_beizhu() {
                return me_beizhu;
            }
        }

        /**
         * Attachment reference. Its url is either absolute or relative, and getResult prepends
         * extra when the url does not contain "http".
         */
        public static class AppfileEntity implements Serializable {

            /**
             * Exposed through getLoadFileType; nothing in this class branches on it.
             */
            private String loadFileType;
            /**
             * Read by DRUG_STANDARD and CN_MATERIAL_STANDARD, which call contains on it, so it
             * must be non-null whenever the entity itself is present.
             */
            private String url;

            public void setUrl(String url) {
                this.url = url;
            }

            public String getLoadFileType() {
                return loadFileType;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
