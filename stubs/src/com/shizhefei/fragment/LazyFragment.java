package com.shizhefei.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/*
 * Stand-in for the unserved shizhefei ViewPagerIndicator library: fragment.LazyFragment, written from the app's calls.
 */

/**
 * A fragment that builds its view only when it is first shown to the user (onCreateViewLazy,
 * where the subclass calls setContentView), and is told when it comes into and goes out of
 * view (onFragmentStartLazy / onFragmentStopLazy) and when its activity resumes or pauses
 * (onResumeLazy / onPauseLazy). In a pager, "shown" is the pager's user-visible hint.
 */
public class LazyFragment extends Fragment {
    private FrameLayout layout;
    private Bundle savedInstanceState;
    private boolean isInit;
    private boolean isStart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        layout = new FrameLayout(inflater.getContext());
        if (getUserVisibleHint() && !isInit) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (layout == null) {
            return;
        }
        if (isVisibleToUser && !isInit) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
            if (isResumed()) {
                onResumeLazy();
            }
        }
        if (isInit && isResumed()) {
            changeStart(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            onResumeLazy();
            changeStart(getUserVisibleHint());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) {
            changeStart(false);
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        layout = null;
    }

    private void changeStart(boolean start) {
        if (start == isStart) {
            return;
        }
        isStart = start;
        if (start) {
            onFragmentStartLazy();
        } else {
            onFragmentStopLazy();
        }
    }

    /**
     * Puts the view built in onCreateViewLazy into the fragment's view.
     */
    public void setContentView(View view) {
        layout.removeAllViews();
        layout.addView(view);
    }

    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onFragmentStartLazy() {
    }

    protected void onFragmentStopLazy() {
    }
}
