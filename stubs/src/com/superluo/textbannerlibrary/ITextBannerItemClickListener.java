/*
 * Stands in for the item click listener of the TextBannerView library, which no registry here
 * serves.
 */
package com.superluo.textbannerlibrary;

/**
 * Told which line of a TextBannerView was tapped.
 */
public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
