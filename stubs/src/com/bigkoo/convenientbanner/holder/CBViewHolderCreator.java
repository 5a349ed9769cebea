package com.bigkoo.convenientbanner.holder;

/*
 * Stand-in for the unserved ConvenientBanner library: holder.CBViewHolderCreator, written from the app's calls.
 */

/**
 * Makes a new Holder for each banner page.
 */
public interface CBViewHolderCreator<VH extends Holder> {

    VH createHolder();
}
