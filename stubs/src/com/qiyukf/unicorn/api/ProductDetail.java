// Stand-in for the Qiyu customer service SDK's ProductDetail: the goods card sent with a service request.
package com.qiyukf.unicorn.api;

/**
 * 商品卡片
 */
public class ProductDetail {
    private String title;
    private String desc;
    private String picture;
    private String url;
    private boolean show;

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show == 1;
            return this;
        }

        public ProductDetail create() {
            return detail;
        }
    }
}
