/*
 * Stands in for razerdp.basepopup.BasePopupWindow of the BasePopup 1.x library, which no registry
 * here serves. Only the members the app's popups call, written from those callers, on top of
 * android.widget.PopupWindow.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup filling the window: the view from onCreateContentView sits on a dimmed backdrop, centred
 * unless its layout gives a gravity. Touching the backdrop closes it when allowed; back closes it
 * unless onDispatchKeyEvent takes the key.
 */
public abstract class BasePopupWindow {

    private static final int BACKDROP_COLOR = 0x8f000000;

    private final Context mContext;
    private final Backdrop mBackdrop;
    private final View mContentView;
    private final FrameLayout.LayoutParams mContentParams;
    private final boolean mGravityGiven;
    private final Host mPopupWindow;
    private boolean mAllowDismissWhenTouchOutside = true;
    private boolean mDismissing;
    private OnDismissListener mOnDismissListener;

    public BasePopupWindow(Context context) {
        mContext = context;
        mBackdrop = new Backdrop(context);
        mBackdrop.setBackgroundColor(BACKDROP_COLOR);
        mContentView = onCreateContentView();
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams) {
            mContentParams = (FrameLayout.LayoutParams) lp;
        } else if (lp != null) {
            mContentParams = new FrameLayout.LayoutParams(lp);
        } else {
            mContentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mGravityGiven = mContentParams.gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
        if (!mGravityGiven) {
            mContentParams.gravity = Gravity.CENTER;
        }
        mBackdrop.addView(mContentView, mContentParams);
        mPopupWindow = new Host(mBackdrop);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * The popup's own view, usually from createPopupById.
     */
    public abstract View onCreateContentView();

    /**
     * Played on the content view when the popup shows; null for none.
     */
    protected abstract Animation onCreateShowAnimation();

    /**
     * Played on the content view before the popup closes; null closes at once.
     */
    protected abstract Animation onCreateDismissAnimation();

    /**
     * Key events reaching the popup; true takes the event (for back: the popup stays open).
     */
    public boolean onDispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mBackdrop, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    protected Animation getDefaultAlphaAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        return animation;
    }

    public void setAllowDismissWhenTouchOutside(boolean allow) {
        mAllowDismissWhenTouchOutside = allow;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /**
     * Shows the popup over the whole window of the activity it was built with.
     */
    public void showPopupWindow() {
        final View decor = ((Activity) mContext).getWindow().getDecorView();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                mPopupWindow.showAtLocation(decor, Gravity.CENTER, 0, 0);
                startShowAnimation();
            }
        };
        // Before the activity's window is attached there is no token to show on: wait for it.
        if (decor.getWindowToken() == null) {
            decor.post(show);
        } else {
            show.run();
        }
    }

    /**
     * Shows the popup below the anchor, over the rest of the window; content without a gravity of
     * its own sits at the top.
     */
    public void showPopupWindow(View anchorView) {
        if (!mGravityGiven) {
            mContentParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            mContentView.setLayoutParams(mContentParams);
        }
        mPopupWindow.showAsDropDown(anchorView);
        startShowAnimation();
    }

    public void dismiss() {
        Animation exit = onCreateDismissAnimation();
        if (exit == null) {
            closeWindow();
            return;
        }
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                closeWindow();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(exit);
    }

    private void startShowAnimation() {
        Animation enter = onCreateShowAnimation();
        if (enter != null) {
            mContentView.startAnimation(enter);
        }
    }

    private void closeWindow() {
        mDismissing = true;
        try {
            mPopupWindow.dismiss();
        } finally {
            mDismissing = false;
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * The PopupWindow itself. The framework closes it on back; that close goes through
     * onDispatchKeyEvent and the popup's own dismiss.
     */
    private final class Host extends PopupWindow {

        Host(View view) {
            super(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        @Override
        public void dismiss() {
            if (mDismissing) {
                super.dismiss();
            } else if (!onDispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))) {
                BasePopupWindow.this.dismiss();
            }
        }
    }

    /**
     * The dimmed layer under the content: a tap on it, outside the content, closes the popup.
     */
    private final class Backdrop extends FrameLayout {

        private final Rect mContentRect = new Rect();

        Backdrop(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            return onDispatchKeyEvent(event) || super.dispatchKeyEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && mAllowDismissWhenTouchOutside) {
                mContentView.getHitRect(mContentRect);
                if (!mContentRect.contains((int) event.getX(), (int) event.getY())) {
                    dismiss();
                }
            }
            return true;
        }
    }
}
