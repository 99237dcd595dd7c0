/*
 * Holds a page of comments in data.commentList plus a separate count, under BaseModel's code and
 * msg. Each comment row carries author, text, time and praise fields, along with id, href, title
 * and type strings.
 */
package com.valderel.android.modle;

import java.util.List;

public class CommentBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommentListBean> commentList;
        /**
         * count is stored apart from commentList, and nothing here ties the two, so it can differ
         * from the list's size.
         */
        private int count;

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public int getCount() {
            return count;
        }

        public static class CommentListBean {
            private String head_img;
            private int count_comment;
            private String ip_area;
            private String nickname;
            private String content;
            private String addtime;
            /**
             * praise_num is a String while is_praise and count_comment are ints, so any count that
             * is shown or incremented must be parsed first.
             */
            private String praise_num;
            /**
             * An int flag, not a boolean; this class gives its values no meaning.
             */
            private int is_praise;
            private String id;
            private String href;
            private String title;
            private String type;

            public String getHead_img() {
                return head_img;
            }

            public int getCount_comment() {
                return count_comment;
            }

            public String getIp_area() {
                return ip_area;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getPraise_num() {
                return praise_num;
            }

            public int getIs_praise() {
                return is_praise;
            }

            public String getId() {
                return id;
            }

            public String getHref() {
                return href;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }
        }
    }
}
