/*
 * Holds a set of comment notices. data carries the commentList, a noview string and an int
 * countList. Each CommentListBean describes one comment with author details, an add time, the
 * text, an article title and id and pid strings.
 */
package com.valderel.android.modle;

import java.util.List;

public class InformationModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommentListBean> commentList;
        private String noview;
        /**
         * countList is a plain int, so it reads 0 when never assigned rather than null.
         */
        private int countList;

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public String getNoview() {
            return noview;
        }

        public int getCountList() {
            return countList;
        }

        public static class CommentListBean {
            private String ip_area;
            private String head_img;
            private String nickname;
            /**
             * isview is the only mutable field of an entry. setIsview changes the object held
             * inside commentList, so every holder of that list sees the change.
             */
            private int isview;
            private String addtime;
            private String content;
            private String art_title;
            /**
             * id and pid are strings, so compare them with equals, not ==.
             */
            private String id;
            private String pid;

            public String getIp_area() {
                return ip_area;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNickname() {
                return nickname;
            }

            public int getIsview() {
                return isview;
            }

            public void setIsview(int isview) {
                this.isview = isview;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getContent() {
                return content;
            }

            public String getArt_title() {
                return art_title;
            }

            public String getId() {
                return id;
            }

            public String getPid() {
                return pid;
            }
        }
    }
}
