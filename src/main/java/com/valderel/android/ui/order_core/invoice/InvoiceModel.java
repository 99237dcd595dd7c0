/*
 * Holds an invoice-info response: company, bank, contact and mailing details as strings, plus
 * three int codes under data, exposed only through getters. Unset strings read as null and unset
 * ints as 0.
 */
package com.valderel.android.ui.order_core.invoice;

import com.valderel.android.modle.BaseModel;

public class InvoiceModel extends BaseModel {
    /**
     * Null until filled, so callers of getData need a null check when a response has no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The company-level values sit beside separate plain ones, such as company_bank next to
         * bank and company_tel next to mobile, and this class never merges them.
         */
        private String company_address;
        private String company_bank;
        private String company_tel;
        private String bank;
        private String mobile;
        private String name;
        private String number;
        /**
         * status, invoice_type and is_paper are raw ints that are not interpreted here; is_paper
         * is an int, not a boolean.
         */
        private int status;
        private int invoice_type;
        private int is_paper;
        private String real_name;
        private String address;
        private String email;

        public String getCompany_address() {
            return company_address;
        }

        public String getCompany_bank() {
            return company_bank;
        }

        public String getCompany_tel() {
            return company_tel;
        }

        public String getBank() {
            return bank;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public int getStatus() {
            return status;
        }

        public int getInvoice_type() {
            return invoice_type;
        }

        public int getIs_paper() {
            return is_paper;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }
    }
}
