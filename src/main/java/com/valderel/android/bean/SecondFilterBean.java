/*
 * Filter options for a search screen. Each filter is a nested class with a title and either one
 * value object or a list of values, and Item.result gives the text shown for a generic option.
 */
package com.valderel.android.bean;

import java.util.ArrayList;
import java.util.List;

public class SecondFilterBean {

    public String name;
    public String title;
    public List<Item> value;
    /**
     * These inner classes are non-static, so creating one needs an enclosing instance.
     */
    public class Item {
        public String count;
        public String value;
        public String name;

        /**
         * With a non-empty count, shows the name followed by the count in parentheses, so name
         * Tablet and count 12 give Tablet(12). Otherwise it shows value, not name.
         */
        public String result() {
            if (count != null && !count.isEmpty())
                return name + "(" + count + ")";
            return value;
        }
    }

    public ZhuCeFenLei zhuceleixing;
    public JiXing jixing;
    public Shengfen shengfen;
    public ShenQingLeiXing shenqingleixing;
    public ShenPinJieLun shenpinjielun;
    public YaoPinLeiXing yaopinleixing;

    public class YaoPinLeiXing {

        public String title;

        public YaoPinLeiXingValue value;

        public class YaoPinLeiXingValue{
            public String count;
            public String me_yaopinleixing;
        }
    }

    public class ShenPinJieLun {


        public String title;
        public ShenPinJieLunValue value;

        public class ShenPinJieLunValue{
            public String count;
            public String me_jielun;
        }
    }

    public class ShenQingLeiXing {

        public String title;
        public ShenQingLeiXingValue value;

        public  class ShenQingLeiXingValue{
            public String count;
            public String me_shenqingleixing;
        }
    }

    public class Shengfen {

        public String title;

        public ArrayList<ShengfenValue> value;

        public class ShengfenValue {

            public String me_first;

        }
    }

    public class JiXing {

        public String title;

        public ArrayList<JixingValue> value;

        public class JixingValue {

            public String me_guifanjixing;

        }
    }

    public class ZhuCeFenLei {

        public String title;

        public ZhuCeFenLeiValue value;

        public class ZhuCeFenLeiValue{
            public String me_zhuceleixing;
            public String count;
        }
    }
}
