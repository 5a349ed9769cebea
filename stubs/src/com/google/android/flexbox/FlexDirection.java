/*
 * Stands in for com.google.android.flexbox.FlexDirection of the Flexbox library, whose served release is
 * built on androidx and not on the support RecyclerView the app uses. Only the constant the app
 * uses (view.ChoiceTakeOutFoodsDialog).
 */
package com.google.android.flexbox;

/**
 * Values for the direction in which the items of a flex line are placed.
 */
public interface FlexDirection {

    /** Items are placed left to right in rows. */
    int ROW = 0;
}
