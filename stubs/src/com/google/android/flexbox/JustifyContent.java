/*
 * Stands in for com.google.android.flexbox.JustifyContent of the Flexbox library, whose served release is
 * built on androidx and not on the support RecyclerView the app uses. Only the constant the app
 * uses (view.ChoiceTakeOutFoodsDialog).
 */
package com.google.android.flexbox;

/**
 * Values for where the items sit along their line.
 */
public interface JustifyContent {

    /** Items are packed from the start of their line. */
    int FLEX_START = 0;
}
