/*
 * Stands in for com.gyf.barlibrary.BarHide of the ImmersionBar library (barlibrary), which no
 * registry here serves. Only the value the app uses (WelcomeActivity, GuideActivity).
 */
package com.gyf.barlibrary;

/**
 * Which system bars ImmersionBar.hideBar hides.
 */
public enum BarHide {
    /** Both the status bar and the navigation bar. */
    FLAG_HIDE_BAR
}
