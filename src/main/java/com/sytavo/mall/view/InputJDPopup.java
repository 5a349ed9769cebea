/*
 * Shows an image fetched from the MyConfig.USERPAYQRCODE endpoint for the signed-in user, with a
 * close button. The view fields are initializers that run before the constructor body, so ivClose
 * and ivScan are ready there. The request URL carries the user's phone, the android source tag,
 * the stored device key and the token.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.GlideUtils;

import razerdp.basepopup.BasePopupWindow;

public class InputJDPopup extends BasePopupWindow
        implements View.OnClickListener {

    public InputJDPopup(Activity activity) {
        super(activity);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // BaseApplication's userInfo and its user must already be set, or getPhone is reached
        // through null. The query values are appended as stored, with no encoding.
        StringBuffer url = new StringBuffer()
                .append(MyConfig.USERPAYQRCODE)
                .append("?user_phone=").append(BaseApplication.getInstance().userInfo.getUser().getPhone())
                .append("&source=android")
                .append("&source_key=")
                .append(SystemPreferences.getString(MyConfig.KEY_DEVICES_ID))
                .append("&token=" + SystemPreferences.getString(MyConfig.KEY_TOKEN));


        GlideUtils.getGlideUtils().loadGlide(activity, url.toString(),R.color.color_ffffff, ivScan,false);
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
        return createPopupById(R.layout.popup_input_jd);
    }

    ImageView ivClose = findViewById(R.id.ivClose);
    ImageView ivScan = findViewById(R.id.ivScan);

    @Override
    public void onClick(View view) {

    }


}
