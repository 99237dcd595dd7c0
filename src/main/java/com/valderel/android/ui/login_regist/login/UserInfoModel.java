/*
 * Models a user-info response as nested beans. The top object holds one DataBean, which carries
 * the user's profile (UserinfoBean), an int noview and a BaseinfoBean with a share URL and title.
 * The profile's location uses three AreaBean values, each an id and name pair. Most fields can
 * only be read. Setters exist for data, userinfo and nine profile fields, so a loaded profile can
 * be changed in place: the head image, phone, two VIP values, score and four on/off flags.
 */
package com.valderel.android.ui.login_regist.login;

import com.valderel.android.modle.BaseModel;

public class UserInfoModel extends BaseModel {
    /**
     * Null until assigned; callers must check it before reaching into userinfo or baseinfo.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data object, so the profile and the share info are swapped together.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private UserinfoBean userinfo;
        /**
         * An int, so it reads 0 when never set.
         */
        private int noview;
        private BaseinfoBean baseinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        public int getNoview() {
            return noview;
        }

        public BaseinfoBean getBaseinfo() {
            return baseinfo;
        }

        /**
         * Number-like values are split between int fields, which read 0 when unset, and String
         * fields, which read null. For example, score is a String, so it must be parsed before any
         * arithmetic, while is_vip can be compared directly.
         */
        public static class UserinfoBean {
            private String uid;
            private String accesstoken;
            private String username;
            private String email;
            /**
             * mobile and phone are separate fields, and only phone has a setter.
             */
            private String mobile;
            private String phone;
            private String head_img;
            private int sex;
            private String comname;
            private String comarea;
            private String department;
            private String position;
            /**
             * Province, city and area share AreaBean, so each gives an id and a name as Strings
             * rather than one text value.
             */
            private AreaBean province;
            private AreaBean city;
            private AreaBean area;
            /**
             * is_vip, vip_grade and vip_grade_true are separate ints; only the first two have
             * setters, so vip_grade_true keeps whatever value it was loaded with.
             */
            private int is_vip;
            private int vip_grade;
            private int vip_grade_true;
            private String vip_trial_status;
            private String grade_image;
            /**
             * grade_name_ture and grade_name, declared last, are distinct fields with their own
             * getters.
             */
            private String grade_name_ture;
            private String endtime;
            private int is_admin;
            private String score;
            /**
             * Each field from is_autoload through has_pwd has a setter; the fields after them, up
             * to grade_name, have getters only.
             */
            private int is_autoload;
            private int is_useflows;
            private int is_signin;
            private int has_pwd;
            private String registration_id;
            private int special_push_switch;
            private int has_rename_chance;
            private int has_index_ad;
            private int has_news_ad;
            private int has_db_ad;
            private int has_ad;
            private int unread_rss;
            private int unread_order;
            private String starttime;
            private String grade_name;

            public String getUid() {
                return uid;
            }

            public String getAccesstoken() {
                return accesstoken;
            }

            public String getUsername() {
                return username;
            }

            public String getEmail() {
                return email;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHead_img() {
                return head_img;
            }

            /**
             * The profile is changed in place, so any code holding this same UserinfoBean sees the
             * new head image.
             */
            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public int getSex() {
                return sex;
            }

            public String getComname() {
                return comname;
            }

            public String getComarea() {
                return comarea;
            }

            public String getDepartment() {
                return department;
            }

            public String getPosition() {
                return position;
            }

            public AreaBean getProvince() {
                return province;
            }

            public AreaBean getCity() {
                return city;
            }

            public AreaBean getArea() {
                return area;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public int getVip_grade() {
                return vip_grade;
            }

            public void setVip_grade(int vip_grade) {
                this.vip_grade = vip_grade;
            }

            public int getVip_grade_true() {
                return vip_grade_true;
            }

            public String getVip_trial_status() {
                return vip_trial_status;
            }

            public String getGrade_image() {
                return grade_image;
            }

            public String getGrade_name_ture() {
                return grade_name_ture;
            }

            public String getEndtime() {
                return endtime;
            }

            public int getIs_admin() {
                return is_admin;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getIs_autoload() {
                return is_autoload;
            }

            public void setIs_autoload(int is_autoload) {
                this.is_autoload = is_autoload;
            }

            public int getIs_useflows() {
                return is_useflows;
            }

            public void setIs_useflows(int is_useflows) {
                this.is_useflows = is_useflows;
            }

            public int getIs_signin() {
                return is_signin;
            }

            public void setIs_signin(int is_signin) {
                this.is_signin = is_signin;
            }

            public int getHas_pwd() {
                return has_pwd;
            }

            public void setHas_pwd(int has_pwd) {
                this.has_pwd = has_pwd;
            }

            public String getRegistration_id() {
                return registration_id;
            }

            public int getSpecial_push_switch() {
                return special_push_switch;
            }

            public int getHas_rename_chance() {
                return has_rename_chance;
            }

            public int getHas_index_ad() {
                return has_index_ad;
            }

            public int getHas_news_ad() {
                return has_news_ad;
            }

            public int getHas_db_ad() {
                return has_db_ad;
            }

            public int getHas_ad() {
                return has_ad;
            }

            public int getUnread_rss() {
                return unread_rss;
            }

            public int getUnread_order() {
                return unread_order;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getGrade_name() {
                return grade_name;
            }

            /**
             * Shared type for province, city and area; both values are Strings, and either reads
             * null if never set.
             */
            public static class AreaBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Share link and title, readable but not settable through this class.
         */
        public static class BaseinfoBean {
            private String share_url;
            private String share_title;

            public String getShare_url() {
                return share_url;
            }

            public String getShare_title() {
                return share_title;
            }
        }
    }
}
