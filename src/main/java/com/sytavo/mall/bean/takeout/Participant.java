/*
 * Pairs one image root path with a list of LuckyParticipant records, both exposed through getters
 * only with no setters.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

public class Participant implements Serializable{

    String imageRootPath;

    ArrayList<LuckyParticipant>  participantList;

    public ArrayList<LuckyParticipant> getParticipantList() {
        return participantList;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }
}
