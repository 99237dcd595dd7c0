/*
 * Models a feedback list as nested beans: each DataBean entry holds a nickname, state and id
 * strings plus its list of ChatBean messages, and each message also serves as a multi-type list
 * item. The only writable field is a message's is_member, which is also the value getItemType
 * returns, so changing it changes the item type a list adapter sees for that message.
 */
package com.valderel.android.ui.feedback;

import com.valderel.android.adapter.base.MultiItemEntity;
import java.util.List;

public class FeedBackModel {
    /**
     * Null until something assigns it; getData returns this same list reference, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ChatBean> chat;
        private String nickname;
        private String apply_state;
        private String fb_id;

        public List<ChatBean> getChat() {
            return chat;
        }

        public String getNickname() {
            return nickname;
        }

        public String getApply_state() {
            return apply_state;
        }

        public String getFb_id() {
            return fb_id;
        }

        public static class ChatBean implements MultiItemEntity {
            private String time;
            private String with;
            private String content;
            private String height;
            private String head_img;
            private int is_member;
            private int type;

            public String getTime() {
                return time;
            }

            public String getWith() {
                return with;
            }

            public String getContent() {
                return content;
            }

            public String getHeight() {
                return height;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getIs_member() {
                return is_member;
            }

            public void setIs_member(int is_member) {
                this.is_member = is_member;
            }

            public int getType() {
                return type;
            }

            /**
             * Returns is_member rather than type, so a message's view type follows is_member; an
             * unset is_member reads as 0.
             */
            @Override
            public int getItemType() {
                return is_member;
            }
        }
    }
}
