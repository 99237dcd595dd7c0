/*
 * Carries comment data for an item: a DataBean with one CommentListBean in commentLists and a list
 * of CommentListBean in commentList. A single entry and a list therefore share one type, and every
 * field is read-only.
 */
package com.valderel.android.modle;

import java.util.List;

public class NewsCommentDetailBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * commentLists holds a single comment while commentList holds many; the names differ by
         * one letter, so check the return type when choosing a getter.
         */
        private CommentListBean commentLists;
        private List<CommentListBean> commentList;

        public CommentListBean getCommentLists() {
            return commentLists;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class CommentListBean {
            private String ip_area;
            private String head_img;
            private String content;
            private String aply_content;
            /**
             * aply_content and aply_nickname sit alongside content and nickname, giving each
             * comment a second text and a second name of its own.
             */
            private String nickname;
            /**
             * is_master and is_praise are ints that default to 0, whereas praise_num is a string
             * that must be parsed before any counting.
             */
            private int is_master;
            private String aply_nickname;
            private int is_praise;
            private String addtime;
            private String praise_num;
            private String aid;
            private String title;
            private String pic_title;
            private String id;

            public String getIp_area() {
                return ip_area;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getContent() {
                return content;
            }

            public String getAply_content() {
                return aply_content;
            }

            public String getNickname() {
                return nickname;
            }

            public int getIs_master() {
                return is_master;
            }

            public String getAply_nickname() {
                return aply_nickname;
            }

            public int getIs_praise() {
                return is_praise;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getPraise_num() {
                return praise_num;
            }

            public String getAid() {
                return aid;
            }

            public String getTitle() {
                return title;
            }

            public String getPic_title() {
                return pic_title;
            }

            public String getId() {
                return id;
            }
        }
    }
}
