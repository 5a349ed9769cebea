/*
 * Holds one participant's nickname, avatar url, purchase count and creation time as Strings. All
 * four fields are package-private with getters only, so they read null unless filled from outside.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;

public class LuckyParticipant implements Serializable
{
    String nickname;
    String headimgurl;
    String purchase_num;
    String createtime;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getPurchase_num() {
        return purchase_num;
    }

    public String getCreatetime() {
        return createtime;
    }
}
