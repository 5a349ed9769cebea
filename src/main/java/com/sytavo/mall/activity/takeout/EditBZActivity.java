/*
 * Lets the user edit a remark text passed in as the "value" extra and hands it back to the caller.
 * The caller starts this screen with request code 0x2. Pressing the save label or the keyboard's
 * done action returns result code 0xb with the new text, but only when it differs from the initial
 * value; otherwise the screen just closes.
 */
package com.sytavo.mall.activity.takeout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.utils.ImmersionBarUtil;

/**
 * 添加备注
 */
public class EditBZActivity extends BaseActivity {


    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.et)
    EditText et;
    /**
     * Text received from the caller, kept so that save can compare the edited text against it.
     */
    String value = "";

    public static final void startActivity(Activity activity, String value) {
        Intent intent = new Intent(activity, EditBZActivity.class);
        intent.putExtra("value", value);
        activity.startActivityForResult(intent, 0x2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        value = getIntent().getStringExtra("value");
        tvTitle.setText("添加备注");
        et.setHint("请填写备注信息");
        et.setText(value);

        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard saves through the same path as tapping the save label.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    tvRight.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvRight:
                String value = et.getText().toString();
                // Unchanged text sets no result, so the caller sees the default cancelled result
                // and keeps its own value.
                if (!this.value.equals(value)) {
                    Intent intent = new Intent();
                    intent.putExtra("value", value);
                    this.setResult(0xb, intent);
                }
                finish();
                break;
        }
    }
}
