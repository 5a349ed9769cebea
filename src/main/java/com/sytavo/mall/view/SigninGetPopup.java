/*
 * Shows a sign-in result popup built from a UserSignin. The day text goes into tvDay, and the
 * reward list goes into a list adapter whose rows pick an icon by reward type. Tapping a row
 * routes by that same type to a record or coupon screen, or to LoginActivity when the user is not
 * logged in, and then closes the popup. The image root path is read once in the constructor and
 * shared with the row binder. Outside touches do not close it; ivBtn, clay and any row tap do.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.PointRecordNewActivity;
import com.sytavo.mall.activity.TXRecordActivity;
import com.sytavo.mall.activity.qjsh.MyQuanListActivity;
import com.sytavo.mall.activity.signin.GetRecordListActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.bean.signin.UserSignin;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.GlideUtils;

import razerdp.basepopup.BasePopupWindow;

public class SigninGetPopup extends BasePopupWindow implements View.OnClickListener {
    MyListView lv;
    TextView tvDay;
    String imageRootPath="";
    public interface ITextPopCallBack{
        void popupCallBack(String value);
    }

    ConstraintLayout clay;
    ImageView ivBtn;
    /**
     * userSignin must be non-null. Its list is read when filling the adapter and again on each
     * item click, so both see the same entries by position.
     */
    public SigninGetPopup(final Activity context, final UserSignin userSignin) {
        super(context);
        setAllowDismissWhenTouchOutside(false);
        // Stored before the adapter is created, because the row binder joins it with each row's
        // pic for types 2 and 3.
        imageRootPath = userSignin.getImageRootPath();
        lv=findViewById(R.id.lv);
        tvDay=findViewById(R.id.tvDay);
        clay=findViewById(R.id.clay);
        ivBtn=findViewById(R.id.ivBtn);
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Outside-touch dismissal is turned off above, so clay and ivBtn are the two views here
        // that close the popup directly.
        clay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        String day=userSignin.getDays();
        tvDay.setText(day);

        // For each row, types 1 and 4 load fixed drawables, types 2 and 3 load imageRootPath plus
        // pic with bg_334 as placeholder, and any other type loads no image. The three text views
        // are set for every type.
        BaseRecyclerAdapter<UserSignin.UserSigninBean> adapter=new BaseRecyclerAdapter<UserSignin.UserSigninBean>(R.layout.item_signin_get) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, UserSignin.UserSigninBean model, int position) {
                ImageView ivQuan=holder.findViewById(R.id.ivQuan);
                TextView tvName=holder.findViewById(R.id.tvName);
                TextView tvTime=holder.findViewById(R.id.tvTime);
                TextView tvPrice=holder.findViewById(R.id.tvPrice);
                switch (model.getType()){
                    case 1:
                        GlideUtils.getGlideUtils().loadGlide(context,R.mipmap.jdjd,ivQuan);
                        break;
                    case 2://优惠券
                        // Plain string concatenation: a root of "R/" and a pic of "a.png" gives
                        // "R/a.png", so the separator must come from one of the two parts.
                        String path2 = imageRootPath + model.getPic();
                        GlideUtils.getGlideUtils().loadGlide(context,path2,R.mipmap.bg_334,ivQuan);
                        break;
                    case 3:
                        String path3 = imageRootPath + model.getPic();
                        GlideUtils.getGlideUtils().loadGlide(context,path3,R.mipmap.bg_334,ivQuan);
                        break;
                    case 4:
                        GlideUtils.getGlideUtils().loadGlide(context,R.mipmap.hbhb,ivQuan);
                        break;
                }
                tvTime.setText(model.getVice_title());
                tvName.setText(model.getTitle());
                tvPrice.setText(model.getNum());
            }
        };
        lv.setAdapter(adapter);
        // The adapter is attached before the data is pushed in. The click listener below indexes
        // userSignin.getList() with the clicked position, which lines up with the rows because
        // this same list is given here.
        adapter.refresh(userSignin.getList());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Types 1 and 4 treat a non-null userInfo as logged in, while types 2 and 3
                // require a non-empty stored token instead. Failing either check sends the user to
                // LoginActivity.
                switch (userSignin.getList().get(position).getType()){
                    case 1:
                        if (BaseApplication.getInstance().userInfo != null) {
                            PointRecordNewActivity.startActivity(context);
                        } else {
                            LoginActivity.startActivity(context);
                        }
                        break;
                    case 2:
                        if(!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))){
                            MyQuanListActivity.startActivity(context);
                            dismiss();
                        }else {
                            LoginActivity.startActivity(context);
                        }
                        break;
                    case 3:
                        if(!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))){
                            GetRecordListActivity.startActivity(context);
                            dismiss();
                        }else {
                            LoginActivity.startActivity(context);

                        }
                        break;
                    case 4:
                        if (BaseApplication.getInstance().userInfo != null) {
                            TXRecordActivity.startActivity(context,"1");
                        } else {
                            LoginActivity.startActivity(context);
                        }
                        break;
                }
                // Runs after every branch, including unmatched types and the login redirects, so
                // any row tap closes the popup.
                dismiss();
            }
        });
    }

    /**
     * The show animation is only the library's default alpha animation, wrapped in a set that does
     * not share an interpolator.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_signin_get);
    }

    /**
     * Returns null, so no dismiss animation is supplied.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
