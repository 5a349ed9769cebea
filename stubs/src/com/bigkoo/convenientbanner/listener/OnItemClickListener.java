package com.bigkoo.convenientbanner.listener;

/*
 * Stand-in for the unserved ConvenientBanner library: listener.OnItemClickListener, written from the app's calls.
 */

/**
 * Told which banner page was clicked.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
