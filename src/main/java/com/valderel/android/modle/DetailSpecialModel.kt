/*
 * Groups two holders of detail-page configuration, in which every field is a nullable list of
 * InfoconfBean entries for one section of a drug detail page. DetailConfigBean covers all of its
 * sections. DetailConfigJKBean keeps only a subset of the same field names, so it has no fields
 * for sections such as reference preparations, standards, consumption or bidding. Every list
 * starts as null, so code reading either holder has to treat null as a missing section.
 */
package com.valderel.android.modle

/**
 * The outer class has no members of its own and serves only as a namespace for the two nested
 * holders.
 */
class DetailSpecialModel {

    /**
     * Holds twenty-three section lists. The title field is a list of entries rather than a string,
     * like every other field here.
     */
    class DetailConfigBean {
        /**
         * WHO药品审评
         */
        var bcs_who: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * USFDA批准文号
         */
        var bcs_usa: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * CFDA批准文号国产
         */
        var cfda: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 参比制剂
         */
        var clinicallist: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 详情信息
         */
        var detail: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 原料药标准
         */
        var drugstandard: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 规格说明
         */
        var guigeshuomingList: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 供应商信息
         */
        var gysxx: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 原研说明
         */
        var instruct: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 临床试验
         */
        var lssp: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 其他信息
         */
        var other_data: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 批件发布
         */
        var pjfb: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 生产
         */
        var pjyj: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 化学原料注射剂消耗量
         */
        var sspzchina: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 注射剂消耗量全球对比
         */
        var sspzcountries: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 欧盟注射剂消耗量
         */
        var sspzeu: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 日本注射剂消耗量
         */
        var sspzjp: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 美国注射剂消耗量
         */
        var sspzus: List<ConfigViewModel.DataBean.InfoconfBean>? = null
         /**
         * 业务特色
         */
        var title: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 药品中标
         */
        var yaopinzhongbiao: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 药品信息
         */
        var ypxx: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 研制初步
         */
        var yzcb: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 注册
         */
        var zhucelist: List<ConfigViewModel.DataBean.InfoconfBean>? = null

    }
    /**
     * Holds nine sections whose names and types are identical to fields in DetailConfigBean:
     * bcs_who, bcs_usa, cfda, detail, gysxx, lssp, title, ypxx and yzcb. A section list can
     * therefore be moved between the two holders field by field.
     */
    class DetailConfigJKBean {

        /**
         * WHO药品审评
         */
        var bcs_who: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * USFDA批准文号
         */
        var bcs_usa: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * CFDA批准文号国产
         */
        var cfda: List<ConfigViewModel.DataBean.InfoconfBean>? = null
         /**
         * 详情信息
         */
        var detail: List<ConfigViewModel.DataBean.InfoconfBean>? = null
         /**
         * 供应商信息
         */
        var gysxx: List<ConfigViewModel.DataBean.InfoconfBean>? = null
         /**
         * 临床试验
         */
        var lssp: List<ConfigViewModel.DataBean.InfoconfBean>? = null
         /**
         * 业务特色
         */
        var title: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 药品信息
         */
        var ypxx: List<ConfigViewModel.DataBean.InfoconfBean>? = null
        /**
         * 研制初步
         */
        var yzcb: List<ConfigViewModel.DataBean.InfoconfBean>? = null


    }
}
