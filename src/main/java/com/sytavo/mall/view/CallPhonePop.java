/*
 * A dialog anchored to the bottom of the screen offers to dial a phone number, and it builds its
 * view in onCreate from the context and number stored by the constructor. The phone row keeps the
 * bare number in its tag and shows it with a prefix. Tapping the row hands the bare number to the
 * callback and closes the dialog, while cancel only closes it.
 */
package com.sytavo.mall.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sytavo.mall.R;

public class CallPhonePop extends Dialog{

	String phone;
	private Context mContext;
	IChoiceListItem api;
 
	public CallPhonePop(Context context , String phone ,IChoiceListItem api) {
		super(context, R.style.myDialog);
		this.mContext = context;
		this.phone = phone;
		this.api = api;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(mContext);
		
	}

	private void initView(Context context) {

		View view = View.inflate(getContext(), R.layout.pop_call_phone, null);
		setContentView(view);
		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.gravity = Gravity.BOTTOM;
		window.setAttributes(layoutParams);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
		// The tag is set before the next line overwrites phone, so the callback gets the bare
		// number rather than the prefixed label. Swapping these two lines would pass the label
		// text instead.
		tv_phone.setTag(phone);
		phone = "拨打 " + phone;
		tv_phone.setText(phone);
		tv_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// If phone was null the tag is null, so tapping the row neither calls back nor
				// dismisses.
				if(view.getTag() != null){
					String tag = (String) view.getTag();
					if(api != null){
						api.backValue(tag);

					}
					dismiss();
					
				}
			}
		});
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

	}

	public interface IChoiceListItem {
		void backValue(String value);
	}
}
