// Stand-in for the Qiyu customer service SDK's ConsultSource: where a service request comes from.
package com.qiyukf.unicorn.api;

/**
 * 咨询来源：页面地址、标题、自定义信息，可带商品卡片
 */
public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
