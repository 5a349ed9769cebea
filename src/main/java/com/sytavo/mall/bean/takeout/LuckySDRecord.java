/*
 * Serializable holder for one user post about a lucky-draw stage: time, text, three picture slots,
 * the poster's nickname and avatar, stage and name. Every field is a private String with a setter
 * and getter that pass values through unchanged.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;

public class LuckySDRecord implements Serializable
{

    private String addtime;
    private String content;
    private String pica;
    /**
     * Pictures sit in three fixed fields rather than a list, so a fourth picture has no slot and
     * an unused slot reads null.
     */
    private String picb;
    private String picc;
    private String nickname;
    private String headimgurl;
    /**
     * stage is a String, so ordering stages needs parsing; as text, "10" sorts before "9".
     */
    private String stage;
    private String name;



    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setPica(String pica) {
        this.pica = pica;
    }

    public String getPica() {
        return pica;
    }

    public void setPicb(String picb) {
        this.picb = picb;
    }

    public String getPicb() {
        return picb;
    }

    public void setPicc(String picc) {
        this.picc = picc;
    }

    public String getPicc() {
        return picc;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getStage() {
        return stage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }


}
