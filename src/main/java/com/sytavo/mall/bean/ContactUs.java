/*
 * Holds a store's contact and service details in a nested Bean, alongside an imageRootPath. The
 * outer class exposes only the Bean and the path, and Bean has getters only, so its values come
 * from same-package code or reflection.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class ContactUs implements Serializable {
    Bean bean;
    String imageRootPath;

    public String getImageRootPath() {
        return imageRootPath;
    }

    public Bean getBean() {
        return bean;
    }

    /**
     * Non-static inner class: a Bean cannot exist without an enclosing ContactUs and keeps a
     * reference to it, so serializing a Bean writes the outer object too.
     */
    public class Bean implements Serializable {

        String contact_name;
        String contact_phone;
        String contact_email;
        String company_position;
        String company_description;
        String logo;
        String store_name;
        String service_address;
        String service_contact;
        String service_phone;

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getContact_email() {
            return contact_email;
        }

        public String getCompany_position() {
            return company_position;
        }

        public String getCompany_description() {
            return company_description;
        }

        public String getLogo() {
            return logo;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getService_address() {
            return service_address;
        }

        public String getService_contact() {
            return service_contact;
        }

        public String getService_phone() {
            return service_phone;
        }
    }
}
