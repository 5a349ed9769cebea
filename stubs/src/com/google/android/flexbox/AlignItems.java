/*
 * Stands in for com.google.android.flexbox.AlignItems of the Flexbox library, whose served release is
 * built on androidx and not on the support RecyclerView the app uses. Only the constant the app
 * uses (view.ChoiceTakeOutFoodsDialog).
 */
package com.google.android.flexbox;

/**
 * Values for where the items sit across their line.
 */
public interface AlignItems {

    /** Items sit at the end (the bottom) of their line. */
    int FLEX_END = 1;
}
