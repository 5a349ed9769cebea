/*
 * Stands in for com.google.android.flexbox.FlexWrap of the Flexbox library, whose served release is
 * built on androidx and not on the support RecyclerView the app uses. Only the constant the app
 * uses (view.ChoiceTakeOutFoodsDialog).
 */
package com.google.android.flexbox;

/**
 * Values for whether the items wrap onto further lines.
 */
public interface FlexWrap {

    /** An item that does not fit in the row starts a new row. */
    int WRAP = 1;
}
