/*
 * Base for fragments that expose a scrollable view to HeaderScrollHelper.
 */
package com.sytavo.mall.fragment;

import android.support.v4.app.Fragment;

import com.lzy.widget.HeaderScrollHelper;

public abstract class HeaderViewPagerFragment extends Fragment implements HeaderScrollHelper.ScrollableContainer {

}
