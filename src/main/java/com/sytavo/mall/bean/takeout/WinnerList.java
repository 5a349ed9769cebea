/*
 * Pairs one image root path with a list of LuckyWinner entries, both readable through getters
 * only.
 */
package com.sytavo.mall.bean.takeout;

import java.io.Serializable;
import java.util.ArrayList;

public class WinnerList implements Serializable{

    String imageRootPath;

    ArrayList<LuckyWinner> winnerlist;

    public ArrayList<LuckyWinner> getWinnerlist() {
        return winnerlist;
    }

    public String getImageRootPath() {
        return imageRootPath;
    }
}
