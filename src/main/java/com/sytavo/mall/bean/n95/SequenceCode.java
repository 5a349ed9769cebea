/*
 * Holds the outcome of an exchange: the sequence code, the ware name and the pickup address, all
 * as text with no setters.
 */
package com.sytavo.mall.bean.n95;

import java.io.Serializable;

/**
 * 兑换成功后的序列码及自提地址
 */
public class SequenceCode implements Serializable {
    String sequence_code;
    String warename;
    String zitidizhi;

    public String getSequence_code() {
        return sequence_code;
    }

    public String getWarename() {
        return warename;
    }

    public String getZitidizhi() {
        return zitidizhi;
    }
}
