/*
 * Serializable holder for one draw result: winner nickname and avatar, lucky code, participant
 * count, opening time, id, stage and stage id, and a winner flag. The private fields have setter
 * and getter pairs, while the three package-private ones after them have getters only.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;

public class LuckyWinner implements Serializable
{

    private String nickname;
    private String headimgurl;
    private String lucky_code;
    private String partake_num;
    private String opening_time;
    private String id;
    /**
     * Stage id and stage are separate fields, and nothing checks that they agree.
     */
    String lucky_draw_stage_id;     //期数
    String stage;
    /**
     * The flag is a String, so callers must compare it with equals, not ==, and an unfilled value
     * reads null.
     */
    String is_winner; //是否中奖  0不中奖  1中奖


    public String getIs_winner() {
        return is_winner;
    }

    public String getStage() {
        return stage;
    }

    public String getLucky_draw_stage_id() {
        return lucky_draw_stage_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPartake_num(String partake_num) {
        this.partake_num = partake_num;
    }

    public String getPartake_num() {
        return partake_num;
    }

    public void setOpening_time(String opening_time) {
        this.opening_time = opening_time;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setLucky_code(String lucky_code) {
        this.lucky_code = lucky_code;
    }

    public String getLucky_code() {
        return lucky_code;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }


}
