/*
 * Draws a border around every visible RecyclerView child. The top and bottom edges are always in
 * line_color. The side edges are drawn in line_color or in white, depending on the constructor
 * flag. onDraw paints beneath the children and works from their current positions on each pass.
 */
package com.sytavo.mall.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sytavo.mall.R;

/**
 * 首页商品列表，区域分隔线
 */
public class HomeGvItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * True by default; false draws the side edges in white instead of line_color.
     */
    boolean isDrawVarLine = true;

    public HomeGvItemDecoration() {
        isDrawVarLine = true;
    }


    public HomeGvItemDecoration(boolean isDrawVerticalLine) {
        isDrawVarLine = isDrawVerticalLine;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Both paints are rebuilt on every draw and keep the default stroke width.
        Paint paint = new Paint();
        paint.setColor(parent.getContext().getResources().getColor(R.color.line_color));
        Paint paint2 = new Paint();
        paint2.setColor(parent.getContext().getResources().getColor(R.color.white));

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // getX and getY include any translation, so the borders follow items while they
            // animate. Example: a 100×50 child at (10, 20) gets horizontal lines at y 20 and 70
            // and vertical lines at x 10 and 110.
            float left = child.getX();
            float top = child.getY();
            int width = child.getWidth();
            int height = child.getHeight();
            float right = left + width;
            float bottom = top + height;

            canvas.drawLine(left, top, right, top, paint); //画上
            if (isDrawVarLine) {
                canvas.drawLine(left, top, left, bottom, paint); //左
                canvas.drawLine(right, top, right, bottom, paint);  //右
            } else {
                canvas.drawLine(left, top, left, bottom, paint2); //左
                canvas.drawLine(right, top, right, bottom, paint2);  //右
            }

            canvas.drawLine(left, bottom, right, bottom, paint); //画下
        }
        super.onDraw(canvas, parent, state);
    }
}
