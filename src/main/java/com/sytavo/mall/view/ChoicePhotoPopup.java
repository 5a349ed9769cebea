/*
 * A popup offers two labeled options plus cancel, with the labels taken from text1 and text2.
 * Tapping an option reports that option's displayed text, not a position, to the callback and then
 * dismisses. Dismissal happens even when the callback is null.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;

import razerdp.basepopup.BasePopupWindow;

public class ChoicePhotoPopup extends BasePopupWindow implements View.OnClickListener{

	
	TextView tvBottom1;

	TextView tvBottom2;

	TextView tvCancel;

	public ChoicePhotoPopup(Activity activity , IChoicePhotoPopCallBack api , String text1 , String text2) {
		super(activity);

		tvBottom1 = (TextView) findViewById(R.id.tvBottom1);
		tvBottom2 = (TextView) findViewById(R.id.tvBottom2);
		tvCancel = (TextView) findViewById(R.id.tvCancel);

		tvBottom1.setText(text1);
		tvBottom2.setText(text2);
		tvBottom1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(api != null){
					// The label is read at click time, so any later change to the text changes
					// what is reported.
					api.popupCallBack(tvBottom1.getText().toString());
				}
				dismiss();
			}
		});

		tvBottom2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(api != null){
					api.popupCallBack(tvBottom2.getText().toString());
				}
				dismiss();
			}
		});

		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	protected Animation onCreateShowAnimation() {
		AnimationSet set = new AnimationSet(false);
		// The animation is loaded with the static BaseActivity.mContext rather than the
		// constructing activity.
		Animation translate = AnimationUtils.loadAnimation(BaseActivity.mContext, R.anim.pop_enter_anim);
		translate.setDuration(400);
		set.addAnimation(getDefaultAlphaAnimation());
		set.addAnimation(translate);
		return set;
	}


	@Override
	protected Animation onCreateDismissAnimation() {
		return null;
	}

	@Override
	public View onCreateContentView() {
		// The layout must contain tvBottom1, tvBottom2 and tvCancel, which the constructor looks
		// up.
		return createPopupById(R.layout.popup_choice_photo);
	}



	@Override
	public void onClick(View v) {
	}

	public interface IChoicePhotoPopCallBack {
		/**
		 * Despite its name, the index parameter receives the tapped label's text.
		 */
		void popupCallBack(String index);

	}
}
