/*
 * Read-only holder for one assemble record and the ware it refers to (wareid, warename, warepic),
 * with every value kept as a string. No constructor or setter assigns the fields, so only
 * same-package code or reflection can fill them, and any field never filled reads back as null.
 */
package com.sytavo.mall.bean;

import java.io.Serializable;

public class Assemble implements Serializable{
    String assemble_id;
    String assemblediscount;
    String assemblestatus;
    String colonelheadimg;
    String colonelnickname;
    String delegation_num;
    String difference;
    String participants_number;
    /**
     * Price, counts and difference are strings, so callers must parse them before doing
     * arithmetic; nothing here checks their format.
     */
    String price;
    String sizeid;

    public String getWarepic() {
        return warepic;
    }

    public String getWarename() {
        return warename;
    }

    String warepic;
    String warename;
    String wareid;

    public String getParticipants_number() {
        return participants_number;
    }

    public String getSizeid() {
        return sizeid;
    }

    public String getWareid() {
        return wareid;
    }

    public String getPrice() {
        return price;
    }

    public String getAssemblediscount() {
        return assemblediscount;
    }

    public String getAssemble_id() {
        return assemble_id;
    }

    public String getDelegation_num() {
        return delegation_num;
    }

    public String getAssemblestatus() {
        return assemblestatus;
    }

    public String getColonelheadimg() {
        return colonelheadimg;
    }

    public String getColonelnickname() {
        return colonelnickname;
    }

    public String getDifference() {
        return difference;
    }
}
