package com.sytavo.mall.bean.lucky;

import java.io.Serializable;

/**
 * 领取奖品的结果: the record id the order page is opened with.
 */
public class ReceivePrizes implements Serializable {
    String lucky_draw_record_id;

    public String getLucky_draw_record_id() {
        return lucky_draw_record_id;
    }
}
