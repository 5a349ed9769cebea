/*
 * Holds one lucky-draw detail record: identifiers, up to six picture strings, gold amounts,
 * counters, a winner and a participant list, all readable only through getters. Nothing here
 * assigns the fields, so their values come from however the object is populated.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

public class FoodLuckyDrawDetails implements Serializable {
    private String name;
    private String lucky_draw_id;
    private String lucky_draw_stage_id;
    private String stage;
    private String pic;
    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;
    private String pic5;
    private String descript;
    /**
     * total_gold and current_gold are ints while once_gold is a String, so mixing them needs
     * once_gold parsed first.
     */
    private int total_gold;
    private int current_gold;
    private String once_gold;
    /**
     * percentage is stored as given; nothing here derives it from current_gold and total_gold, and
     * it is 0 when absent.
     */
    private int percentage;
    private int max_num;
    private int is_comment;
    /**
     * luck_draw_num and luck_draw_code are Strings, so their text is kept exactly as received.
     */
    private String luck_draw_num;
    private String luck_draw_code;
    private String type;
    private String imageRootPath;
    /**
     * winner is null when not provided, so callers must check before reading it.
     */
    LuckyWinner winner;
    ArrayList<LuckyParticipant> participantList;

    public String getName() {
        return name;
    }

    public String getLucky_draw_id() {
        return lucky_draw_id;
    }

    public String getLucky_draw_stage_id() {
        return lucky_draw_stage_id;
    }

    public String getStage() {
        return stage;
    }

    public String getPic() {
        return pic;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public String getPic5() {
        return pic5;
    }

    public String getDescript() {
        return descript;
    }

    public int getTotal_gold() {
        return total_gold;
    }

    public int getCurrent_gold() {
        return current_gold;
    }

    public String getOnce_gold() {
        return once_gold;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getMax_num() {
        return max_num;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public String getLuck_draw_num() {
        return luck_draw_num;
    }

    public String getLuck_draw_code() {
        return luck_draw_code;
    }

    public String getType() {
        return type;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }

    public LuckyWinner getWinner() {
        return winner;
    }

    public ArrayList<LuckyParticipant> getParticipantList() {
        return participantList;
    }
}
