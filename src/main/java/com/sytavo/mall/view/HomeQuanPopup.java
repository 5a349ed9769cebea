/*
 * Shows a card popup for one QuanBeanItem: the constructor binds the layout's views, loads the
 * item's picture, and fills in its title, time range and a price whose source and hint label
 * depend on the card type. Outside touches are turned off, so the popup closes through ivBtn or
 * through tvHad. tvHad opens the list screen and dismisses when a token is stored; otherwise it
 * opens login and leaves the popup open. Showing fades in, and dismissing has no animation.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.qjsh.MyQuanListActivity;
import com.sytavo.mall.bean.qjsh.QuanBean;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.GlideUtils;

import razerdp.basepopup.BasePopupWindow;

public class HomeQuanPopup extends BasePopupWindow
        implements View.OnClickListener {


    public HomeQuanPopup(Activity context, QuanBean.QuanBeanItem item) {
        super(context);

        setAllowDismissWhenTouchOutside(false);

        // Lookups run after super(context) returns, and every later step in the constructor relies
        // on these fields being set.
        tvName = findViewById(R.id.tvName);
        tvTime = findViewById(R.id.tvTime);
        tvPrice = findViewById(R.id.tvPrice);
        tvHint = findViewById(R.id.tvHint);
        tvHint2 = findViewById(R.id.tvHint2);
        tvHad = findViewById(R.id.tvHad);
        ivBtn = findViewById(R.id.ivBtn);
        ivQuan = findViewById(R.id.ivQuan);


        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        String pic = item.getPic();

        GlideUtils.getGlideUtils().loadGlide(context, pic, R.mipmap.bg_334, ivQuan);
        String title = item.getTitle();
        // Start and end are joined with a hyphen, so a start of "a" and an end of "b" give "a-b".
        // A null part becomes the text "null" through string concatenation.
        String time = item.getStarttime() + "-" + item.getEndtime();

        tvTime.setText(time);
        tvName.setText(title);

        String card_type = item.getCard_type();

        String price = "";

        // card_type must not be null, because a switch on a null String throws
        // NullPointerException. Types "1" and "7" show reduce_cost with tvHint, and "3" shows
        // discount with tvHint2. Any other value leaves price empty and both hints as the layout
        // sets them.
        switch (card_type) {
            case "1":
                price = item.getReduce_cost();
                tvHint.setVisibility(View.VISIBLE);
                tvHint2.setVisibility(View.GONE);
                break;
            case "3":
                price = item.getDiscount();
                tvHint.setVisibility(View.GONE);
                tvHint2.setVisibility(View.VISIBLE);
                break;
            case "7":
                price = item.getReduce_cost();
                tvHint.setVisibility(View.VISIBLE);
                tvHint2.setVisibility(View.GONE);
                break;
        }


        tvPrice.setText(price);

        tvHad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty stored token counts as logged in. Without one, login is opened and
                // the popup is not dismissed.
                if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
                    MyQuanListActivity.startActivity(context);
                    dismiss();
                } else {
                    LoginActivity.startActivity(context);
                }
            }
        });

    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The set holds just the default alpha animation, so the popup fades in.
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
        return createPopupById(R.layout.popup_home_quan);
    }

    TextView tvName;
    TextView tvTime;
    TextView tvPrice;
    TextView tvHint;
    TextView tvHint2;
    TextView tvHad;
    ImageView ivBtn;
    ImageView ivQuan;

    @Override
    public void onClick(View view) {

    }

    public interface ITextPopCallBack {
        void popupCallBack(String text);
    }
}
