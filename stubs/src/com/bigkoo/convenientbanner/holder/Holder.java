package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/*
 * Stand-in for the unserved ConvenientBanner library: holder.Holder, written from the app's calls.
 */

/**
 * Makes the view of one banner page and fills it with the page's data.
 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
