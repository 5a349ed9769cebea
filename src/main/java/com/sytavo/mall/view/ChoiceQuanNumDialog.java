/*
 * A dialog anchored to the bottom lets the user pick how many of a coupon to buy. The quantity
 * exists only as the text in tvNum and is parsed on every tap, so the layout's initial text must
 * be an integer. Minus keeps the quantity at 1 or more, and plus keeps it at or below the coupon's
 * remaining stock. Each change reruns calPrice to show the total. Submit passes the coupon, the
 * quantity text and the shown total to the callback, then cancels. Tapping the backdrop dismisses
 * the dialog, while the content areas swallow their clicks.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytavo.mall.R;
import com.sytavo.mall.bean.CouponBuyPre;
import com.sytavo.mall.utils.Arithmetic;
import com.sytavo.mall.utils.ToastUtil;

public class ChoiceQuanNumDialog extends Dialog implements View.OnClickListener {

	TextView tvNum;
	TextView tvPrice;
	TextView tvYuan;
	ImageView ivGolden;
	ImageView ivJian;
	ImageView ivJia;
	TextView tvSubmit;
	IClickBack api;
	LayoutInflater mInflater = null;
	CouponBuyPre.Coupon coupon = null;
	Activity context;
	public ChoiceQuanNumDialog(Activity context  , int themeResId, IClickBack api , CouponBuyPre.Coupon coupon ) {
		super(context, themeResId);
		choicClick(api);
		mInflater = LayoutInflater.from(context);
		this.coupon = coupon;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = View.inflate(getContext(), R.layout.dialog_quan_num, null);
		setContentView(view);

		// The root view covers the backdrop, so a tap outside the content dismisses. llayNum and
		// llayFooter below consume their own taps so those taps do not reach this handler.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.gravity = Gravity.BOTTOM;
		window.setAttributes(layoutParams);
		initLinstent(view);

	}

	private void initLinstent(View view) {

		ivJian = (ImageView) view.findViewById(R.id.ivJian);
		tvNum = (TextView) view.findViewById(R.id.tvNum);
		tvPrice = (TextView) view.findViewById(R.id.tvPrice);
		tvYuan = (TextView) view.findViewById(R.id.tvYuan);
		ivGolden = (ImageView) view.findViewById(R.id.ivGolden);
		ivJia = (ImageView) view.findViewById(R.id.ivJia);
		tvSubmit = (TextView) view.findViewById(R.id.tvSubmit);

		RelativeLayout llayNum = (RelativeLayout) view.findViewById(R.id.llayNum);
		LinearLayout llayFooter = (LinearLayout) view.findViewById(R.id.llayFooter);

		// 拦截内容区域的点击，避免触发外层的关闭
		llayNum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		llayFooter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		ivJian.setOnClickListener(this);
		ivJia.setOnClickListener(this);
		tvSubmit.setOnClickListener(this);

		// A null coupon shows an error toast and dismisses. The click listeners are already
		// attached by this point.
		if(coupon == null){
			ToastUtil.getToastUtil().showToast(context, context.getString(R.string.get_data_error));
			dismiss();
			return;
		}

		int coupon_type = coupon.getCoupon_type();
		String price1 = coupon.getMarketing_price();
		// The initial unit price shows marketing_price as is when present, and in that case the
		// icon and yuan visibility are left unchanged. Otherwise type 1 shows golden_beans_num
		// with the golden icon, type 2 shows price with the yuan label, and any other type shows
		// "0.0". For example, type 1 with golden beans "200" shows 200 with the icon.
		if(TextUtils.isEmpty(price1)){
			switch (coupon_type){
				case 1:
					ivGolden.setVisibility(View.VISIBLE);
					tvYuan.setVisibility(View.GONE);
					price1 = coupon.getGolden_beans_num();
					break;
				case 2:
					ivGolden.setVisibility(View.GONE);
					tvYuan.setVisibility(View.VISIBLE);
					price1 = coupon.getPrice();
					break;
				default:
					price1 = "0.0";
					break;
			}
		}
		tvPrice.setText(price1);


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.ivJian:
			// The quantity never drops below 1: a value of 2 becomes 1, and at 1 nothing happens.
			int s = Integer.parseInt(tvNum.getText().toString());
			if(s > 1){
				s--;
				calPrice(s);
				tvNum.setText(String.valueOf(s));
			}
			break;
			case R.id.ivJia :
				int p = Integer.parseInt(tvNum.getText().toString());
				// shengyu is the remaining stock. With stock "5", a quantity of 4 becomes 5, and
				// at 5 a stock-limit toast is shown. An empty stock string always shows the toast
				// and never increments.
				String shengyu = coupon.getShengyu();
				if(!TextUtils.isEmpty(shengyu)){
					int kucun = Integer.parseInt(shengyu);
					if(p < kucun){
						p++;
						calPrice(p);
						tvNum.setText(String.valueOf(p));
					}else {
						ToastUtil.getToastUtil().showToast(context, "已达库存上限");
					}
				}else {
					ToastUtil.getToastUtil().showToast(context, "已达库存上限");
				}
					break;
			case R.id.tvSubmit:
				String shengyu2 = coupon.getShengyu();
				// This is the displayed total: calPrice's result if the quantity changed,
				// otherwise the initial unit price.
				String price = tvPrice.getText().toString();
				if(!TextUtils.isEmpty(shengyu2)){
					int kucun = Integer.parseInt(shengyu2);
					// The callback runs only when stock is positive, but the dialog is cancelled
					// in every case below.
					if(kucun > 0){
						String num = tvNum.getText().toString();
						if(api != null){
							api.backData(coupon, num, price);
						}

					}else {
						ToastUtil.getToastUtil().showToast(context, "库存不足");

					}
				}else {
					ToastUtil.getToastUtil().showToast(context, "库存不足");
				}
				cancel();
				break;
		}
	}

	/**
	 * Unit price times quantity, from marketing_price when present, otherwise golden_beans_num for
	 * type 1 or price for type 2, else "0.0".
	 * Example: type 2, price "12.5", e = 3 shows 37.5.
	 */
	void calPrice(int e){
		String price1 = "0.0";
		switch (coupon.getCoupon_type()){
			case 1:
				if(!TextUtils.isEmpty(coupon.getGolden_beans_num())){
					price1 = coupon.getGolden_beans_num();
				}

				break;
			case 2:
				if(!TextUtils.isEmpty(coupon.getPrice())){
					price1 = coupon.getPrice();
				}

				break;
			default:
				price1 = "0.0";
				break;
		}
		// A non-empty marketing_price overrides whatever the coupon type selected above.
		if(!TextUtils.isEmpty(coupon.getMarketing_price())){
			price1 = coupon.getMarketing_price();
		}
		// e * 1.0 turns the quantity into a double before multiplying by the parsed unit price,
		// and String.valueOf prints the result, for example 37.5.
		double price = Arithmetic.mul(e * 1.0 , Double.parseDouble(price1));
		tvPrice.setText(String.valueOf(price));
	}



	public interface IClickBack {
		void backData(CouponBuyPre.Coupon coupon , String num , String price);

	}
	/**
	 * The constructor sets the callback here, and calling this again replaces it.
	 */
	public void choicClick(IClickBack api) {
		this.api = api;
	}
}
