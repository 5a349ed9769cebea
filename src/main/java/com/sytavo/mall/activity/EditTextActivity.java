/*
 * Lets the user edit one text value handed in by the caller, save it to the server, and return the
 * new value as the activity result. startActivity packs a type and a value. init shows them. The
 * save view, or the keyboard's done action, compares the text with the original and either just
 * finishes or sends the user-update request. result handles the reply: for type 1 it updates the
 * cached user nickname, then sets result code 11 with the new text and finishes. Only type 1 has a
 * hint and a request parameter.
 */
package com.sytavo.mall.activity;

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

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 修改文本活动
 */

public class EditTextActivity extends BaseActivity implements IHttpResult{
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.et)
    EditText et;
    /**
     * Selects which field is being edited; 1 (nickname) is the only value the code handles.
     */
    int type = 0; //修改类型
    String value = ""; //传入的值

    /**
     * Started with request code 1; on a successful save the caller gets result code 11 with extras
     * "value" and "type".
     */
    public static final void startActivity(Activity activity, int type, String value) {
        Intent intent = new Intent(activity, EditTextActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("value", value);
        activity.startActivityForResult(intent, 1);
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

        // If the caller passed no "value" extra this is null, so on save any text, even empty,
        // counts as changed.
        value = getIntent().getStringExtra("value");
        type = getIntent().getIntExtra("type", 0);

        String hint = "";
        if (type == 1) {
            hint = "修改昵称";
        }

        tvTitle.setText(hint);
        et.setHint(hint);
        et.setText(value);

        // The keyboard's done action reuses the save path by clicking tvRight, so both routes
        // share the same change check.
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    tvRight.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 修改用户资料接口
     */
    private void mupdateuser(String value) {
        IUser iUser = new UserImpl();
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        // For any type other than 1 no parameter is added, and the request goes out with an empty
        // map.
        switch (type){
            case 1:
                params.put("nickname",value);
                break;
        }
        
        iUser.mupdateuser(this,params,this);
    }

    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvRight:
                String text = et.getText().toString();
                // Unchanged text skips the request and only closes; e.g. value "Tom" and text
                // "Tom" leads straight to finish().
                if (!text.equals(value)) { //内容有修改
                    showProgressToast(this,"正在修改..");
                    mupdateuser(text);
                } else { //没有变
                    finish();
                }
                break;
        }
    }

    @Override
    public void result(Object... args) {
        // args holds [0] success flag, [1] request tag, [2] result map; tag 8 marks the
        // user-update reply.
        boolean state = (boolean) args[0];
        int Tag = (int) args[1];
        if (state) {
            Map<String, Object> paramsMap = (Map<String, Object>) args[2];
            if (Tag == 8 && paramsMap != null && paramsMap.size() != 0) { //修改用户资料
                JsonBean jsonBean = (JsonBean) paramsMap.get("jsonBean");
                // The code arrives as a string and is parsed; 0 means the update succeeded.
                int code = Integer.parseInt(jsonBean.getCode());
                if (code == 0) { //修改成功
                    String s = et.getText().toString();
                    if (type == 1){
                        BaseApplication.getInstance().userInfo.getUser().setNickname(s);
                    }
                    // The returned text is read again from the edit field, not taken from the
                    // argument passed to mupdateuser.
                    setResult(11,new Intent().putExtra("value",s).putExtra("type",type));
                    finish();
                }
                // The server message is toasted whether code is 0 or not, so a failed update shows
                // its message and leaves the screen open.
                String msg = jsonBean.getMsg();
                ToastUtil.getToastUtil().showToast(this,""+msg);
            }
        }

        // The progress toast is hidden on every callback, whatever the state or tag.
        hideProgressToast();
    }
}
