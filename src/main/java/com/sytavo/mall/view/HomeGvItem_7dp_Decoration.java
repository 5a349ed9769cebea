/*
 * Draws 14-pixel separators in main_color_bg under each visible RecyclerView child and along one
 * vertical side of it. They are painted before the children themselves.
 */
package com.sytavo.mall.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sytavo.mall.R;

/**
 * 首页gv ，区域分隔线
 */
public class HomeGvItem_7dp_Decoration extends RecyclerView.ItemDecoration {


    public HomeGvItem_7dp_Decoration() {
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Paint paint = new Paint();
        paint.setColor(parent.getContext().getResources().getColor(R.color.main_color_bg));
        // The stroke is centred on each line, so 7 pixels fall on either side of the child's edge.
        paint.setStrokeWidth(14.0f);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            float left = child.getX();
            float top = child.getY();
            int width = child.getWidth();
            int height = child.getHeight();
            float right = left + width;
            float bottom = top + height;

            canvas.drawLine(left, bottom, right, bottom, paint); //画下

            // i is the index among the currently attached children, not the adapter position. Even
            // indices draw the right edge and odd ones the left. For example, children 0 and 1
            // side by side in two columns both draw on the edge between them.
            if (i % 2 == 0) {
                canvas.drawLine(right, top, right, bottom, paint);  //右
            } else {
                canvas.drawLine(left, top, left, bottom, paint); //左
            }

        }

        super.onDraw(canvas, parent, state);
    }


}
