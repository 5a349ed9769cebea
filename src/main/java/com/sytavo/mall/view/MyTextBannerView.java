/*
 * Shows the store home page's point records as lines in a scrolling text banner.
 */
package com.sytavo.mall.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sytavo.mall.bean.ShopIndexPoint;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextBannerView of the store home's scrolling notices: one line per user who earned points.
 */
public class MyTextBannerView extends TextBannerView {
    public MyTextBannerView(Context context) {
        super(context);
    }

    public MyTextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each record becomes one line with nickname, amount spent and points earned. An empty list
     * gives the banner no lines.
     */
    public void setDatas(ArrayList<ShopIndexPoint.Link> links) {
        List<String> lines = new ArrayList<>();
        for (ShopIndexPoint.Link link : links) {
            lines.add(link.getNickname() + " 消费" + link.getCost() + "元，获得" + link.getPoint() + "积分");
        }
        // Passes the lines to the base class's setDatas, which takes a list of strings.
        setDatas(lines);
    }
}
