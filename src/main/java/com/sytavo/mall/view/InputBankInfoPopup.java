/*
 * Collects a bank card number, a bank name and an account holder name, and hands all three to an
 * ITextPopCallBack. The views are field initializers, which Java runs right after super(context)
 * returns, so the constructor body can already show line and tvCancel and attach listeners. Submit
 * checks the fields in order and stays open on the first empty one. Cancel and outside touches
 * close the popup.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.utils.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

public class InputBankInfoPopup extends BasePopupWindow
        implements View.OnClickListener {


    public InputBankInfoPopup(Activity context, ITextPopCallBack api) {
        super(context);
        line.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);

        setAllowDismissWhenTouchOutside(true);

        // With a null api no checks run and the popup just closes. Otherwise the first empty
        // field, checked as number, then bank name, then account name, shows its toast and returns
        // before dismiss. For example, a filled number with an empty bank name keeps the popup
        // open.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (api != null) {
                    String bankNo = etBankNo.getText().toString();
                    String bankName = etBankName.getText().toString();
                    String bankAccount = etBankAccount.getText().toString();
                    if (TextUtils.isEmpty(bankNo)) {
                        ToastUtil.getToastUtil().showToast(context, "请输入银行卡号");
                        return;
                    }
                    if (TextUtils.isEmpty(bankName)) {
                        ToastUtil.getToastUtil().showToast(context, "请输入开户行");
                        return;
                    }
                    if (TextUtils.isEmpty(bankAccount)) {
                        ToastUtil.getToastUtil().showToast(context, "请输入用户名");
                        return;
                    }

                    api.popupCallBack(bankNo, bankName, bankAccount);
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_input_bankinfo);
    }

    /**
     * These initializers run in declaration order after the superclass constructor and before the
     * constructor body that uses them.
     */
    TextView tvTitle = findViewById(R.id.tvTitle);
    EditText etBankNo = findViewById(R.id.etBankNo);
    EditText etBankName = findViewById(R.id.etBankName);
    EditText etBankAccount = findViewById(R.id.etBankAccount);
    TextView tvSubmit = findViewById(R.id.tvSubmit);
    TextView tvCancel = findViewById(R.id.tvCancel);
    View line = findViewById(R.id.line);

    @Override
    public void onClick(View view) {

    }

    /**
     * This three-string callback differs from the single-string ITextPopCallBack nested in the
     * other popups, so callers must implement this nested one.
     */
    public interface ITextPopCallBack {
        void popupCallBack(String bankNo, String bankName, String bankAccount);
    }


}
