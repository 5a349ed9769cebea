/*
 * Read-only record holding the nickname, headimgurl, name and lucky_draw_stage_id strings; with no
 * setters or constructor arguments, the fields are filled only by same-package code or reflection.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;

/**
 * 最新中奖记录 (FoodLuckyDrawHall.newest)
 */
public class LuckyRecord implements Serializable {
    String nickname;
    String headimgurl;
    String name; // 奖品名称
    String lucky_draw_stage_id;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getName() {
        return name;
    }

    public String getLucky_draw_stage_id() {
        return lucky_draw_stage_id;
    }
}
