/*
 * A popup holds a radio group, and checking a radio reports a type code string to the callback and
 * dismisses. The codes are "0" for all, "1" for mall and "2" for store. When the callback is null
 * the popup stays open after a selection.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.RadioGroup;

import com.sytavo.mall.R;

import razerdp.basepopup.BasePopupWindow;

public class ChoiceQuanTypeListPopup extends BasePopupWindow implements View.OnClickListener{

	/**
	 * This field initializer runs after super(activity) returns, so it depends on the popup's
	 * content view already existing at that point.
	 */
	RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

	public ChoiceQuanTypeListPopup(Activity activity , ITextPopCallBack api ) {
		super(activity);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checked id other than the three handled ones reports "0".
				String type = "0";
				switch (checkedId) {
				case R.id.radioAll:
					type = "0";
					break;
				case R.id.radioMall:
					type = "1";
					break;
				case R.id.radioStore:
					type = "2";
					break;

				}
				if(api != null){
					api.popupCallBack(type);
					dismiss();
				}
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
		return createPopupById(R.layout.popup_choice_quantype);
	}



	@Override
	public void onClick(View v) {
	}

	public interface ITextPopCallBack {
		void popupCallBack(String index);

	}
}
