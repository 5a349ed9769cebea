/*
 * Stands in for com.jyn.vcview.VerificationCodeView of the VerificationCodeView library, which no
 * registry here serves. Only the members the app calls (view.UserShareCodeAppPopup).
 */
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-character boxes for a code (eight, the length the app asks for). Typing moves on to
 * the next box, delete on an empty box goes back; the listener hears every change and the full code.
 */
public class VerificationCodeView extends LinearLayout {

    private static final int BOXES = 8;

    private final EditText[] mBoxes = new EditText[BOXES];
    private OnCodeFinishListener mListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < BOXES; i++) {
            final int index = i;
            final EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setSingleLine(true);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged(index, s.toString());
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && box.length() == 0 && index > 0) {
                        mBoxes[index - 1].setText("");
                        mBoxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            mBoxes[i] = box;
            addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * A box keeps one character; more (typed fast or pasted) flow on into the next boxes.
     */
    private void onBoxChanged(int index, String text) {
        if (text.length() > 1) {
            mBoxes[index].setText(text.substring(0, 1));
            if (index + 1 < BOXES) {
                mBoxes[index + 1].setText(text.substring(1));
            }
            return;
        }
        if (text.length() == 1 && index + 1 < BOXES) {
            mBoxes[index + 1].requestFocus();
        }
        StringBuilder code = new StringBuilder();
        for (EditText box : mBoxes) {
            code.append(box.getText());
        }
        if (mListener != null) {
            mListener.onTextChange(this, code.toString());
            if (code.length() == BOXES) {
                mListener.onComplete(this, code.toString());
            }
        }
    }

    /**
     * Width of each box in pixels.
     */
    public void setmEtWidth(int width) {
        for (EditText box : mBoxes) {
            box.getLayoutParams().width = width;
            box.setLayoutParams(box.getLayoutParams());
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }
}
