package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

/*
 * Stand-in for the unserved SwipeRecyclerView library (old .swipe API): SwipeItemClickListener, written from the app's calls.
 */

/**
 * Told when a row itself is clicked.
 */
public interface SwipeItemClickListener {

    void onItemClick(View itemView, int adapterPosition);
}
