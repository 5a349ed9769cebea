// Stand-in for the umeng share SDK's UMWeb: a web link to share with title, thumbnail and description.
package com.umeng.socialize.media;

/**
 * 分享的网页
 */
public class UMWeb {
    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
