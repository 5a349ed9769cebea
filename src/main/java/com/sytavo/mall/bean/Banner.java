/*
 * Banner entry carrying an image url, a linkurl, a videoUrl and a skip_type. The only constructor
 * takes linkurl, so no no-argument constructor exists, and skip_type has no setter.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class Banner implements Serializable {

    int skip_type;
    String videoUrl;


    public int getSkip_type() {
        return skip_type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    String url;
    String linkurl;

    public Banner(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getUrl() {
        return url;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
