/*
 * Review rows in a list, with two integer status fields.
 */
package com.valderel.android.bean;

import java.util.List;

public class RegisterReview {


    public int datastatus;
    public int rssstatus;
    public List<ReviewBean> list;


    /**
     * Non-static inner class, so instances need an enclosing RegisterReview. me_jielun is declared
     * Object, unlike its String siblings, so readers must check its runtime type.
     */
    public   class ReviewBean {

        public String id;
        public String me_shoulihao;
        public String me_name;
        public String me_qiyemingcheng;
        public String me_chenbanriqi;
        public String me_banlizhuangtai;
        public String subscribe_type;
        public String me_uid;
        public String me_zhuangtaikaishishijian;
        public String me_banlizhuangtairs;
        public String me_jielunrs;
        public String me_zhuangtaikaishishijianrs;
        public Object me_jielun;

    }
}
