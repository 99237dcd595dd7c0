/*
 * Holds a search configuration response: a status code, a message and a DataBean with three
 * optional lists of normal fields, filter entries and high fields. NormalBean and HighBean
 * implement MultiItemEntity, so each one picks its own view type from its type string. Their
 * nested ValueBean lists hold the options for a field, and mutable fields such as selectIndex,
 * selectedIndex, selected and ischeck hold selection state on the same objects. Every nested class
 * also implements Serializable.
 */
package com.valderel.android.modle

import com.valderel.android.adapter.base.MultiItemEntity
import java.io.Serializable
import java.util.Date

class SearchDataBaseModel : Serializable {

    var code: Int = 0
    var msg: String? = null
    var data: DataBean? = null

    class DataBean : Serializable {

        private var dbid: Int = 0
        var normal: ArrayList<NormalBean>? = null
        var filter: ArrayList<FilterBea>? = null
        var high: ArrayList<HighBean>? = null

        class NormalBean : MultiItemEntity ,Serializable {

            var name: String? = null
            var paramentName: String? = null
            var accurate: String? = null
            var label: String? = null
            var type: String? = null
            var startnum: String? = null
            var endnum: String? = null
            var startdate: Date? = null
            var enddate: Date? = null
            var value: ArrayList<ValueBean>? = null
            /**
             * Starts at -1, which can never be a valid list position, so a new field has no
             * selected option until something assigns one.
             */
            var selectIndex = -1
            var tips: String? = null
            var tableName: String? = ""
            var selectedIndex: IntArray? = null
            var field: String? = null
            var isVip: Int = 0
            var voice_search: String? = null
            var search_hint: String? = null
            var time_satart: String? = null
            var time_end: String? = null
            var levelmax: String? = null
            var placeholder: String? = null
            var rule: Int = 0
            private var dropMenu: ArrayList<ValueBean>? = null
            //=====标识是否选中过
            var ischeck: Int = 0

            // Maps the type string to the adapter view type
            override fun getItemType(): Int {
                // Ten strings map to view types 0 to 9. Any other string, and a null type, matches
                // no branch and falls through to the return below.
                when (type) {
                    "normal_text" -> return 0
                    "text" -> return 1
                    "select" -> return 2
                    "date" -> return 3
                    "heigh_text" -> return 4
                    "date_y" -> return 5
                    "numerical_interval" -> return 6
                    "date_m" -> return 7
                    "fullselect" -> return 8
                    "multiselect" -> return 9
                }
                // Unknown types share view type 1 with "text". For example, a type of "checkbox"
                // returns 1 and is laid out like a plain text field.
                return 1
            }

            class ValueBean : Serializable {

                var itemId: String? = null
                var itemString: String? = null
                var sort: String? = null
                var id: String? = null
                var label: String? = null
                var pid: String? = null
                var value: String? = null
                var selected: Boolean = false
                var children: Any? = null
            }

        }

        class FilterBea : Serializable {

            var name: String? = null
            var field: String? = null
            var label: String? = null
            var sort: String? = null
        }

        class HighBean : MultiItemEntity ,Serializable{
            // Maps the type string to the adapter view type
            override fun getItemType(): Int {
                // Only five strings are recognised here, and they map to the same numbers as in
                // NormalBean. Types that NormalBean handles but this list does not, such as
                // "multiselect" (9 there) or "date_y" (5 there), return 1 here.
                when (type) {
                    "text" -> return 1
                    "select" -> return 2
                    "date" -> return 3
                    "heigh_text" -> return 4
                    "fullselect" -> return 8
                }
                return 1
            }

            var name: String? = null
            var paramentName: String? = null
            var accurate: String? = null
            var label: String? = null
            var isVip: String? = null
            var tableName: String? = ""
            var field: String? = null
            var type: String? = null
            var value: ArrayList<ValueBean>? = null
            /**
             * The entries are DropMenuBean id and text pairs, not the ValueBean options that
             * NormalBean uses.
             */
            var dropMenu: ArrayList<DropMenuBean>? = null
            var voice_search: String? = null
            var search_hint: String? = null
            var time_satart: String? = null
            var time_end: String? = null
            var levelmax: String? = null
            var placeholder: String? = null

            /**
             * Unlike NormalBean.ValueBean, each option here carries its own selectIndex and
             * selectedIndex. It has no boolean selected flag.
             */
            class ValueBean : Serializable {

                var itemId: String? = null
                var itemString: String? = null
                var selectedIndex: IntArray? = null
                var sort: String? = null
                var id: String? = null
                var label: String? = null
                var pid: String? = null
                var value: String? = null
                var children: Any? = null
                var selectIndex = -1
            }

            class DropMenuBean : Serializable {
                var itemId: String? = null
                var itemString: String? = null
            }
        }
    }
}
