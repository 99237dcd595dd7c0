/*
 * Carries one shortcut's database row and is Serializable so it can travel in an Intent extra.
 * Many fields store resource names or dash-separated lists as strings. The getters turn these into
 * R resource ids by reflection, or into string arrays. The three-argument constructor builds the
 * synthetic add tile, whose add flag tells it apart, and getDropList turns the dropdown strings
 * into DropDown entries.
 */
package com.valderel.android.shortcut;

import com.valderel.android.R;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class ShortCut implements Serializable {


    private static final long serialVersionUID = -3686549206270957131L;
    // 数据库id
    private int id;
    // 快捷方式id
    private int type;
    // 显示的名称
    private String name;
    //IOS风格，横板大图标
    private String largeIcon;
    // 显示在筛选界面主界面顶部的合适大小的图标
    private String smallIcon;
    // 控件的提示
    private String hints;
    // 查询条件和值
    private String params;
    // 付费版的hints信息
    private String vipHints;
    // 付费版的参数信息
    private String vipParams;
    // 离线可用标志
    private int offlineable;
    // 调用时用于在离线数据库中检索数据对应的数据集名称，每个快捷方式都对应一个唯一的数据集
    private String downloadUrl;
    // 调用时用于显示下载提示改数据集的中文描述
    private String downloadPath;
    // 是否已下载的标志，1为已下载
    private int download;
    // 获取数据的url
    private String url;

    // 用于将下拉菜单的文本数组索引区分开，例如位置如下：0,1 1,2 2,3
    private String dropdown;

    // 用于将下拉菜单的value数组索引区分开，例如位置如下：0,1 1,2 2,3
    private String dropdownValue;


    // AutoComplete相关设置
    private String autocomplete;

    // 是否在桌面显示的标志
    private int showInDesktop;

    public String getAutocomplete() {
        return autocomplete;
    }

    public void setAutocomplete(String autocomplete) {
        this.autocomplete = autocomplete;
    }

    public ShortCut() {
    }

    // 用于生成解析器
    private ArrayList<DropDown> dropList;

    // 提供一个get方法用来区分处理每次传进来的不同位置的Spinner和对应适配器所需要的二维数组
    public ArrayList<DropDown> getDropList() {
        // The same list object is returned on every call. It is cleared and refilled from the
        // current dropdown strings, so earlier results change along with it.
        if (dropList == null) {
            dropList = new ArrayList<ShortCut.DropDown>();
        }
        if (dropList.size() > 0) {
            dropList.clear();
        }
        // 拆分出所有下拉项
        String[] drops = getArray(dropdown);
        // dropdown is split on "-" into entries, and each entry is split on "," into a parameter
        // and a flag. For example, "p1,vip-p2,x" gives param p1 with vip set, and param p2
        // without.
        String[] values = getArray(dropdownValue);
        for (int i = 0; i < drops.length; i++) {
            DropDown dropDown = new DropDown();
            // 拆分字段
            String[] drop = getArray(drops[i], ",");
            // values is indexed with the dropdown entry's index, so dropdownValue needs at least
            // as many dash-separated entries as dropdown. Otherwise this throws
            // ArrayIndexOutOfBoundsException.
            String[] value = getArray(values[i], ",");
            // 将所有的Spinner回调参数全部添加
            dropDown.setParam(drop[0]);
            // 先默认将vip设置为false
            dropDown.setVip(false);
            // Reading drop[1] requires every dropdown entry to contain a comma. Only the exact
            // text "vip" sets the flag.
            if (drop[1].equals("vip")) {
                dropDown.setVip(true);
            }


            // One value name gives just a hints array, and -1 marks that no value array is
            // returned. Two names give both hints and values. Any other count leaves hints and
            // value at 0.
            switch (value.length) {
                case 1:
                    dropDown.setHints(getResourceArray(value[0]));
                    dropDown.setValue(-1);
                    break;
                case 2:
                    dropDown.setHints(getResourceArray(value[0]));
                    dropDown.setValue(getResourceArray(value[1]));
                    break;
                default:
                    break;
            }

            dropList.add(dropDown);
        }
        return dropList;
    }

    /********************************
     * 仅用于用户点击空Item时的处理
     ********************************/
    // 判断如果此为增加控件，则功能不同。用此变量区分
    private boolean add;

    /**
     * Only name, icon name and the add flag are set. Every other field keeps its default, so the
     * array getters return empty arrays and getId returns 0.
     */
    public ShortCut(String name, String largeIcon, boolean add) {
        super();
        this.name = name;
        this.largeIcon = largeIcon;
        this.add = add;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLargeIcon() {
        return getDrawable(largeIcon);
    }

    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }

    public int getSmallIcon() {
        return getDrawable(smallIcon);
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public String[] getHints() {
        return getArray(hints);
    }

    public void setHints(String hints) {
        this.hints = hints;
    }

    public String[] getParams() {
        return getArray(params);
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String[] getVipHints() {
        return getArray(vipHints);
    }

    public void setVipHints(String vipHints) {
        this.vipHints = vipHints;
    }

    public String[] getVipParams() {
        return getArray(vipParams);
    }

    public void setVipParams(String vipParams) {
        this.vipParams = vipParams;
    }

    public int isOfflineable() {
        return offlineable;
    }

    public void setOfflineable(int offlineable) {
        this.offlineable = offlineable;
    }

    public boolean isDownload() {
        // Only the stored value 1 counts as downloaded.
        if (download == 1) {
            return true;
        } else {
            return false;
        }
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**************************************
     * 内部方法，通过R文件的变量名，获取图片ID
     **************************************/
    private int getDrawable(String drawabeName) {
        // Looks up the static field named drawabeName on R.drawable and returns its int. For a
        // static field, the object passed to getInt is ignored. A missing name returns 0 after
        // printing the stack trace, and a null name throws NullPointerException, which isn't
        // caught.
        int drawable = 0;
        Class<R.drawable> d = R.drawable.class;
        try {
            Field field = d.getDeclaredField(drawabeName);
            drawable = field.getInt(field.getName());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    // 通过R文件的变量名，获取数组资源ID
    private int getResourceArray(String arrayName) {
        // Same reflection lookup as getDrawable, against R.array. It returns 0 when the name isn't
        // a field.
        int array_id = 0;
        Class<R.array> d = R.array.class;
        try {
            Field field = d.getDeclaredField(arrayName);
            array_id = field.getInt(field.getName());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return array_id;
    }

    public boolean isShowInDesktop() {
        // Matches the show_in_desktop = 1 value that the home screen queries for.
        return showInDesktop == 1;
    }

    public void setShowInDesktop(int showInDesktop) {
        this.showInDesktop = showInDesktop;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    private String[] getArray(String str, String splitPattern) {
        // A null or empty string gives a zero-length array, whereas String.split on "" would give
        // one empty element. This is what keeps the loops in getDropList from running for an empty
        // dropdown string.
        if (str == null || str.equals("")) {
            return new String[]{};
        } else {
            return str.split(splitPattern);
        }
    }

    private String[] getArray(String str) {
        if (str == null || str.equals("")) {
            return new String[]{};
        } else {
            // The separator is "-", so an individual list item can't contain a dash.
            return str.split("-");
        }
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String[] getDropdown() {
        return getArray(dropdown);
    }

    public String[] getDropdownValue() {
        return getArray(dropdownValue);
    }

    public void setDropdown(String dropdown) {
        this.dropdown = dropdown;
    }

    public void setDropdownValue(String dropdownValue) {
        this.dropdownValue = dropdownValue;
    }


    /**********************************
     * 针对二维数组参数对照表设计的Spinner解析器
     ************************************/
    public class DropDown implements Serializable {

        /**
         * DropDown is a non-static inner class, so each instance keeps a reference to its
         * ShortCut, which is serialized along with it.
         */
        private static final long serialVersionUID = 198853252863112994L;

        // 判断是否调起对应版本
        private boolean vip;

        // 回调的下拉控件参数
        private String param;

        // 下拉控件提示R文件id
        private int hints;

        // 下拉时带回的值，-1时表示不带值
        private int value;

        // 最后提交给回调界面的值
        private int submitValue;

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public int getHints() {
            return hints;
        }

        public void setHints(int hints) {
            this.hints = hints;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setSubmitValue(int value) {
            this.submitValue = value;
        }

        public int getSubmitValue() {
            return this.submitValue;
        }

    }
}
