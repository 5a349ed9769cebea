/*
 * A centered dialog lists the given strings. Tapping a row passes that string to the callback and
 * cancels the dialog, and tapping the outer body cancels it as well. The callback is stored
 * through choicMap in the constructor. The array is only turned into adapter data in onCreate, so
 * data must be non-null by the time the dialog is shown.
 */
package com.sytavo.mall.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;

import java.util.Arrays;

public class ChoiceListTextDialog extends Dialog implements View.OnClickListener {

	BaseRecyclerAdapter<String> mAdapter = null;
	BaseActivity context;
	String[] data;
	IChoiceListItem api;

	public ChoiceListTextDialog(BaseActivity context  , int themeResId, IChoiceListItem api, String[] data) {
		super(context, themeResId);
		choicMap(api);
		this.data = data;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = View.inflate(getContext(), R.layout.dialog_choice_listtext, null);
		setContentView(view);

		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		window.setAttributes(layoutParams);
		initLinstent(view);

	}

	private void initLinstent(View view) {

		LinearLayout llaybody = (LinearLayout) view.findViewById(R.id.llaybody);
		ListView lv = (ListView) view.findViewById(R.id.lv);
		// This BaseRecyclerAdapter is set on a ListView here, not a RecyclerView.
		lv.setAdapter(mAdapter = new BaseRecyclerAdapter<String>(R.layout.item_list_text_dialog) {


			@Override
			protected void onBindViewHolder(SmartViewHolder holder, String model, int position) {
				TextView tv1 = (TextView) holder.findViewById(R.id.tv1);
				tv1.setText(model);
			}
		});
		mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With a null callback a row tap does nothing, not even closing the dialog.
				if(api != null){
					String s = mAdapter.mList.get(position);
					api.backValue(s);
					cancel();

				}
			}
		});

		// Arrays.asList wraps the array as a fixed-size list backed by it.
		mAdapter.refresh(Arrays.asList(data));
		llaybody.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
		// llaybody is the only view registered with this listener, so it is the only case.
		case R.id.llaybody:
			cancel();
			break;
		}
	}

	public interface IChoiceListItem {
		void backValue(String value);
	}

	/**
	 * This can be called again after construction to replace the callback that row taps report to.
	 */
	public void choicMap(IChoiceListItem api) {
		this.api = api;
	}
}
