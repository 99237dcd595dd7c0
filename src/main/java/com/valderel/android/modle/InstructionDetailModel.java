/*
 * Describes one instruction record: an int status, creation, approval and modified dates, common,
 * product and company names, an approval number, a reason string, and lists of image and file
 * entries. Image and file entries both extend UploadInstructionFileModle.Data, and file entries
 * add a title of their own. All values are exposed only through getters.
 */
package com.valderel.android.modle;

import java.util.List;

public class InstructionDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int status reads 0 when never assigned, which cannot be told apart from a stored 0.
         */
        private int status;
        private String create_time;
        private String common_name;
        private String product_name;
        private String company_name;
        private String approval_num;
        private String approval_date;
        private String modified_date;
        private String reason;
        private List<Image_pathBean> image_path;
        private List<File_pathBean> file_path;

        public int getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCommon_name() {
            return common_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getApproval_num() {
            return approval_num;
        }

        public String getApproval_date() {
            return approval_date;
        }

        public String getModified_date() {
            return modified_date;
        }

        public String getReason() {
            return reason;
        }

        public List<Image_pathBean> getImage_path() {
            return image_path;
        }

        public List<File_pathBean> getFile_path() {
            return file_path;
        }

        /**
         * Adds nothing to its base type, so an image entry holds exactly what
         * UploadInstructionFileModle.Data holds.
         */
        public static class Image_pathBean extends UploadInstructionFileModle.Data {
        }

        /**
         * Shares the image entries' base type and adds a title, so a file entry can be passed
         * wherever that base type is expected.
         */
        public static class File_pathBean extends UploadInstructionFileModle.Data {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
