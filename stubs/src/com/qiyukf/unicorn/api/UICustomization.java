// Stand-in for the Qiyu customer service SDK's UICustomization (kept only: no service screen exists here).
package com.qiyukf.unicorn.api;

/**
 * 客服界面样式
 */
public class UICustomization {
    public int titleBackgroundColor;
    public int topTipBarTextColor;
    public boolean titleCenter;
    public int titleBarStyle;
}
