/*
 * Extends EditText so that, while it has focus and holds text, a right-side drawable appears and a
 * tap within the right compound padding empties the text. The left and right drawables are taken
 * from the XML compound drawables at construction, after which the right one is hidden until focus
 * and text bring it back through onFocusChange and onTextChanged. The same right-hand area is
 * registered as a virtual "清空" button through ExploreByTouchHelper, so accessibility services can
 * find and click it; touch and accessibility clicks both reach onItemClicked.
 */
package com.sytavo.mall.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.widget.ExploreByTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的EditText，可以通过设置Drawable[]数组存储图片，当获取焦点且有值时，在右边显示图片并且可以点击
 * 
 */
@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText implements TextWatcher,
		View.OnFocusChangeListener {
	private Drawable left, right;// 左侧的图片
	/**
	 * Mirrors the focus state set in onFocusChange; onTextChanged changes the drawables only while
	 * it is true.
	 */
	private boolean hasFocus = false;
	private int xUp = 0;
	private CustomViewTouchHelper mTouchHelper;

	private static final int NO_ITEM = -1;

	/**
	 * Virtual buttons whose bounds are fractions (0 to 1) of the view size; addItem keeps at most
	 * one.
	 */
	private final List<CustomItem> mItems = new ArrayList<>();
	private final Paint mPaint = new Paint();
	private final Rect mTempBounds = new Rect();

	/**
	 * Gates clearing; onFocusChange overwrites it with the focus state, so a value from setClear
	 * lasts only until the next focus change.
	 */
	private boolean isClear=true;

	public void setClear(boolean clear) {
		isClear = clear;
	}

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {

			this(context, attrs, android.R.attr.editTextStyle);

	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initWedgits(attrs);
	}

	private void initWedgits(AttributeSet attrs) {
		mTouchHelper = new CustomViewTouchHelper(this);
		ViewCompat.setAccessibilityDelegate(this, mTouchHelper);
		try {

			// Index 0 is the left compound drawable and index 2 the right one, as given in XML.
			left = getCompoundDrawables()[0];
			right = getCompoundDrawables()[2];
			initDatas();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		// These calls can be expensive so cache them and pass them in.
		final Paint paint = mPaint;
		final Rect bounds = mTempBounds;
		final int viewHeight = getHeight();
		final int viewWidth = getWidth();


		for (CustomItem item : mItems) {
			paint.setStyle(Paint.Style.FILL);
			scaleRectF(item.bounds, bounds, viewWidth, viewHeight);
			// Colour 0x00000000 has zero alpha, so the label is drawn invisibly; the item serves
			// touch and accessibility, not display.
			paint.setColor(0x00000000);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(item.description, bounds.centerX(), bounds.centerY(), paint);
		}
	}

	public void addItem(String description,float l,float t,float r,float b) {
		final CustomItem item=new CustomItem();
		item.bounds = new RectF(l,t,r,b);
		item.description = description;
		item.checked = false;
		
		// Each call replaces the whole list with the new item, so repeated text changes don't pile
		// up items; the item is not removed when the text becomes empty.
		mItems.clear();
		mItems.add(item);
		
		
	}

	@TargetApi(14)
	@Override
	public boolean dispatchHoverEvent(MotionEvent event) {
		// Hover events, as sent during touch exploration, go to the helper first so it can report
		// the virtual button under the finger.
		if (mTouchHelper != null && mTouchHelper.dispatchHoverEvent(event)) {
			return true;
		}
		return super.dispatchHoverEvent(event);
	}

	private void initDatas() {
		try {
			// Starts with only the left drawable shown; the right one stays stored for later.
			setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
			addListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void addListeners() {
		try {
			setOnFocusChangeListener(this);
			addTextChangedListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (hasFocus) {
			if (TextUtils.isEmpty(s)){
				setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
			}else {
				if (right == null) {
					right = getCompoundDrawables()[2];// Drawable数组中下标为2的元素对应的是right的图片
				}
				setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);

				// The item covers the right fifth of the view: x from 0.8 to 1.0 of the width,
				// full height.
				addItem("清空",0.8f,0.0f,1.0f,1.0f);
			}

		}
	}

	private void dealwithShow(boolean hasFocus, CharSequence text) {
		if(hasFocus){
			if (TextUtils.isEmpty(text)) {
				setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
			} else {
				if (right == null) {
					right = getCompoundDrawables()[2];// Drawable数组中下标为2的元素对应的是right的图片
				}
				setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);

				addItem("清空",0.8f,0.0f,1.0f,1.0f);
			}

		}else {
			setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
		}
		invalidate();
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				xUp = (int) event.getX();
				// 判断触摸点是否在水平范围内
				final int index = getItemIndexUnder(event.getX(), event.getY());
				// A tap counts as on the clear area when its distance from the right edge is at
				// most the right compound padding, which includes the right drawable while shown.
				// With width 500 and padding 60, x of 450 gives 50 <= 60.
				boolean isInnerWidth = (getWidth() - xUp) <= getCompoundPaddingRight();
				if (index >= 0 && isInnerWidth) {
					onItemClicked(index);
				}

				// Clears even when no virtual item exists yet; if onItemClicked already cleared
				// the text, isAvailable is false here.
				boolean isAvailable = !TextUtils.isEmpty(getText().toString());
				if (isInnerWidth && isAvailable && right != null && isClear) {
					setText("");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The event still reaches EditText, so cursor placement and focus handling go on as usual.
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		dealwithShow(hasFocus, getText());
		try {
			this.hasFocus = hasFocus;
		} catch (Exception e) {
			e.printStackTrace();
		}
		isClear = hasFocus;
	}

	/**
	 * 实现按钮点击功能。
	 *
	 * @param index 按钮的索引。
	 */
	private boolean onItemClicked(int index) {
		final CustomItem item = getItem(index);
		if (item == null) {
		return false;
		}

		item.checked=true;

		boolean isAvailable = !TextUtils.isEmpty(getText().toString());
		if (isAvailable && right != null && isClear) {
			setText("");
		}


		// 通知AccessibilityService更新虚拟view树。
		invalidate();
		// Tells accessibility services the virtual button changed and was clicked.
		if (mTouchHelper != null) {
			mTouchHelper.invalidateVirtualView(index);
			mTouchHelper.sendEventForVirtualView(index,
					AccessibilityEvent.TYPE_VIEW_CLICKED);
		}
		return true;
	}

	/**
	 * 获取指定坐标点的按钮的索引。
	 *
	 * @param x 坐标点的x值。
	 * @param y 坐标点的y值。
	 */
	private int getItemIndexUnder(float x, float y) {
		// Turns the point into fractions of the view size to compare with the fractional item
		// bounds; the first containing item wins.
		final float relX = x / getWidth();
		final float relY = y / getHeight();
		int sizeCount=mItems.size();
		for (int i = 0; i < sizeCount; i++) {
			final CustomItem item = mItems.get(i);
			if (item.bounds.contains(relX, relY)) {
			
				return i;
			}
		}

		return NO_ITEM;
	}

	/**
	 * 获取指定索引的item。
	 */
	private CustomItem getItem(int index) {
		if (index < 0 || index >= mItems.size()) {
			return null;
		}
		return mItems.get(index);
	}

	/**
	 * 按钮Item类。
	 */
	public class CustomItem {
		private RectF bounds;// 指定矩形
		private String description;// 文字
		private boolean checked;
		
	}
	/**
	 * 根据容器大小缩放指定矩形，返回int类型的矩形。
	 *
	 * @param src 指定的矩形。
	 * @param dst 结果矩形对象，由于在循环中使用，可提前定义，而非临时创建。
	 * @param width 容器宽度。
	 * @param height 容器高度。
	 */
	private static void scaleRectF(RectF src, Rect dst, int width, int height) {
		// With bounds 0.8, 0, 1, 1 in a 500 by 100 view this gives left 400, top 0, right 500,
		// bottom 100; the casts drop fractions.
		dst.top = (int) (src.top * height);
		dst.bottom = (int) (src.bottom * height);
		dst.left = (int) (src.left * width);
		dst.right = (int) (src.right * width);
	}
	/**
	 * Answers accessibility queries from mItems, using each item's list index as its virtual view
	 * id.
	 */
	private class CustomViewTouchHelper extends ExploreByTouchHelper {
		private final Rect mTempRect = new Rect();

		public CustomViewTouchHelper(View host) {
			super(host);
		}

		@Override
		protected int getVirtualViewAt(float x, float y) {
			final int index = getItemIndexUnder(x, y);
			if (index == NO_ITEM) {
				// INVALID_ID tells the helper no virtual button lies under the point.
				return ExploreByTouchHelper.INVALID_ID;
			}

			return index;
		}

		@Override
		protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
			final int count = mItems.size();
			for (int i = 0; i < count; i++) {
				virtualViewIds.add(i);
			}
		}

		@Override
		protected void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
			// Provide the item label text for accessibility events.
			final CustomItem item = getItem(virtualViewId);
			if (item == null) {
				return;
			}

			event.setClassName(Button.class.getName());
			event.getText().add(item.description);
		}

		@Override
		protected void onPopulateNodeForVirtualView(int virtualViewId,
				AccessibilityNodeInfoCompat node) {
			final CustomItem item = getItem(virtualViewId);
			if (item == null) {
				return;
			}

			node.setClassName(Button.class.getName());
			node.setText(item.description);

			final Rect bounds = mTempRect;
			final int viewHeight = getHeight();
			final int viewWidth = getWidth();
			scaleRectF(item.bounds, bounds, viewWidth, viewHeight);
			// Bounds are scaled to pixels the same way onDraw scales them.
			node.setBoundsInParent(bounds);

			node.addAction(AccessibilityNodeInfo.ACTION_CLICK);

			node.setClickable(true);
		}

		@Override
		protected boolean onPerformActionForVirtualView(int virtualViewId,
				int action, Bundle arguments) {
			switch (action) {
			case AccessibilityNodeInfo.ACTION_CLICK:
				// An accessibility click runs the same path as a tap on the item; other actions
				// return false.
				return onItemClicked(virtualViewId);
			}

			return false;
		}
	}
}
