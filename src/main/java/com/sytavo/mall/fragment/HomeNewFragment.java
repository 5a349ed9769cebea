/*
 * Home screen fragment that, once lazily created, binds its views, registers for EventBus events
 * and requests the ware-type category list; the reply builds a tab indicator and pager whose first
 * page is HomeFragment and whose other pages are one HomeClassListFragment per category. Moving
 * onto or off the first page restyles the header through updateTabColor, with the field index
 * tracking the page last shown. Header icon taps open cart, messages, scanner, search or
 * categories, sending the user to login when no token or user info is stored. mActivity is cast to
 * MainActivity for the progress toast, immersion bar and permission requests, so the host must be
 * a MainActivity.
 */
package com.sytavo.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.GoodsCategoriesActivity;
import com.sytavo.mall.activity.LoginActivity;
import com.sytavo.mall.activity.MainActivity;
import com.sytavo.mall.activity.MsgManagerActivity;
import com.sytavo.mall.activity.ScanActivity;
import com.sytavo.mall.activity.SearchGoodsActivity;
import com.sytavo.mall.activity.ShopCartActivity;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.IProduct;
import com.sytavo.mall.api.impl.ProductImpl;
import com.sytavo.mall.bean.MessageEvent;
import com.sytavo.mall.bean.WareType;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.ToastUtil;
import com.shizhefei.fragment.LazyFragment;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNewFragment extends LazyFragment implements IHttpResult {

	@BindView(R.id.ivMsg)
	ImageView ivMsg;
	@BindView(R.id.ivScan)
	ImageView ivScan;
	@BindView(R.id.tvSearch)
	public TextView tvSearch;
	@BindView(R.id.rlayTitleBar)
	public RelativeLayout rlayTitleBar;
	@BindView(R.id.rlayHeadBg)
	RelativeLayout rlayHeadBg;
	@BindView(R.id.ivHeadBg)
	public ImageView ivHeadBg;
	@BindView(R.id.rlayTabBg)
	RelativeLayout rlayTabBg;
	/**
	 * When true, updateTabColor skips the first-page restyle and onFragmentStartLazy asks the host
	 * for immersion bar mode 0 instead of 1.
	 */
	public boolean isHomeTabGray = false;
	@BindView(R.id.ivTabBg)
	public ImageView ivTabBg;
	@BindView(R.id.llayHead)
	public LinearLayout llayHead;
	@BindView(R.id.rlaySearch)
	public RelativeLayout rlaySearch;
	@BindView(R.id.ivCard)
	ImageView ivCard;
	@BindView(R.id.tvMoreTye)
	public ImageView tvMoreTye;
	@BindView(R.id.moreTabIndicator)
	public ScrollIndicatorView moreTabIndicator;
	@BindView(R.id.moreTabViewPager)
	ViewPager moreTabViewPager;
	/**
	 * Bar view for the scroll bar built in updateTabColor; it is replaced on each call, and that
	 * ScrollBar returns whatever view the field holds when getSlideView is asked.
	 */
	View horView = null;

	/**
	 * Set by the two onAttach overloads; used for inflation and for the MainActivity casts.
	 */
	private Context context;
	private Activity mActivity;
	private IndicatorViewPager indicatorViewPager;
	MyAdapter adapter;
	ArrayList<Fragment> fList;

	public static HomeNewFragment newInstance() {
		HomeNewFragment fragment = new HomeNewFragment();
		return fragment;
	}

	public HomeNewFragment() {
		// Required empty public constructor
	}

	/**
	 * Views are bound before initView because initView uses moreTabIndicator and the host activity
	 * straight away.
	 */
	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);

		View view = LinearLayout.inflate(context, R.layout.fragment_home_new, null);
		setContentView(view);
		ButterKnife.bind(this, view);
		initView();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mActivity = activity;
	}

	/**
	 * Runs each time the fragment becomes visible, so the host's status bar mode is reapplied
	 * after returning from other screens.
	 */
	@Override
	protected void onFragmentStartLazy() {
		super.onFragmentStartLazy();
		Log.d("cccc", "HomeNewFragment 显示 " + this);
		if (mActivity != null) {
			if (isHomeTabGray) {
				((MainActivity) mActivity).setImmersionBar(0);
			} else {
				((MainActivity) mActivity).setImmersionBar(1);
			}
		}
	}

	@Override
	protected void onFragmentStopLazy() {
		super.onFragmentStopLazy();
		Log.d("cccc", "HomeNewFragment 掩藏 " + this);
	}

	@Override
	public void onDestroy() {
		// Pairs with the register call in initView; without it EventBus would keep delivering
		// events to a destroyed fragment.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Both tab colours start white to match the transparent header of the first page; the progress
	 * toast shown here is hidden in result once the request answers.
	 */
	private void initView() {
		EventBus.getDefault().register(this);

		int unSelectColor = getResources().getColor(R.color.white);
		int selectColor = getResources().getColor(R.color.white);
		moreTabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(unSelectColor, selectColor).setSize(14, 14));

		((MainActivity) mActivity).showProgressToast(context);
		getwaretype();
	}

	/**
	 * Sends the category request with this fragment as the callback, so the reply arrives in
	 * result.
	 */
	public void getwaretype() {
		IProduct product = new ProductImpl();
		LinkedHashMap<String, String> params = new LinkedHashMap<>();
		params.put("shop_url", "");
		product.getwaretype(mActivity, params, this);
	}

	/**
	 * Page 0 gets white tab text, fully transparent (alpha 0) header and tab backgrounds, the
	 * light icon set and the first bar layout; any other page gets two other colour resources,
	 * opaque white backgrounds (alpha 255), the dark icon set and the second bar layout. The
	 * indicator listener and scroll bar are then rebuilt so tabs pick up the new colours and bar.
	 */
	public void updateTabColor(int index) {
		int unSelectColor;
		int selectColor;
		if (index == 0) {
			if (isHomeTabGray) {
				return;
			}
			unSelectColor = getResources().getColor(R.color.white);
			selectColor = getResources().getColor(R.color.white);
			horView = LinearLayout.inflate(context, R.layout.item_home_indicator_bottom, null);
			rlaySearch.setBackgroundResource(R.drawable.shape_bg_ffffff_5dp);
			ivScan.setImageResource(R.mipmap.saomam);
			ivMsg.setImageResource(R.mipmap.wd_tz);
			tvMoreTye.setImageResource(R.mipmap.ic_class_menu);
			ivHeadBg.setBackgroundColor(Color.argb(0, 255, 255, 255));
			ivTabBg.setBackgroundColor(Color.argb(0, 255, 255, 255));
		} else {
			unSelectColor = getResources().getColor(R.color.color_eb5d2a);
			selectColor = getResources().getColor(R.color.color_adadad);
			horView = LinearLayout.inflate(context, R.layout.item_home_indicator_bottom2, null);
			rlaySearch.setBackgroundResource(R.drawable.shape_bg_f7f7f7_5dp);
			ivScan.setImageResource(R.mipmap.ch_sm);
			ivMsg.setImageResource(R.mipmap.ch_tz);
			tvMoreTye.setImageResource(R.mipmap.flch_ml);
			ivHeadBg.setBackgroundColor(Color.argb(255, 255, 255, 255));
			ivTabBg.setBackgroundColor(Color.argb(255, 255, 255, 255));
		}
		moreTabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(unSelectColor, selectColor).setSize(14, 14));
		// indicatorViewPager and adapter stay null until createTabs runs, so an earlier call only
		// restyles the header views.
		if (indicatorViewPager != null) {
			indicatorViewPager.setIndicatorScrollBar(new ScrollBar() {

				@Override
				public int getHeight(int tabHeight) {
					return getResources().getDimensionPixelSize(R.dimen.dp_1);
				}

				@Override
				public int getWidth(int tabWidth) {
					return getResources().getDimensionPixelSize(R.dimen.dp_36);
				}

				@Override
				public View getSlideView() {
					return horView;
				}

				@Override
				public Gravity getGravity() {
					return Gravity.BOTTOM_FLOAT;
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}
			});
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Offscreen limit equals the tab count so no page is destroyed while swiping; with 5 tabs
	 * every page stays alive. Page 0 is always HomeFragment, so the first GType's data is not
	 * passed to any page.
	 */
	private void createTabs(final ArrayList<WareType.GType> tabs) {
		moreTabViewPager.setOffscreenPageLimit(tabs.size());
		indicatorViewPager = new IndicatorViewPager(moreTabIndicator, moreTabViewPager);
		// Bar view with the first-page layout, captured by this ScrollBar; the field horView is
		// only used by updateTabColor.
		final View horView = LinearLayout.inflate(context, R.layout.item_home_indicator_bottom, null);
		indicatorViewPager.setIndicatorScrollBar(new ScrollBar() {

			@Override
			public int getHeight(int tabHeight) {
				return getResources().getDimensionPixelSize(R.dimen.dp_1);
			}

			@Override
			public int getWidth(int tabWidth) {
				return getResources().getDimensionPixelSize(R.dimen.dp_36);
			}

			@Override
			public View getSlideView() {
				return horView;
			}

			@Override
			public Gravity getGravity() {
				return Gravity.BOTTOM_FLOAT;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
		});
		fList = new ArrayList<Fragment>();
		for (int i = 0; i < tabs.size(); i++) {
			WareType.GType gType = tabs.get(i);
			LazyFragment f;
			if (i == 0) {
				f = HomeFragment.newInstance();
			} else {
				// imageRootPath must already be set here; result assigns it before calling
				// createTabs.
				f = HomeClassListFragment.newInstance(gType, imageRootPath);
			}
			fList.add(f);
		}
		adapter = new MyAdapter(getChildFragmentManager(), tabs, fList);
		indicatorViewPager.setAdapter(adapter);
		indicatorViewPager.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {

			@Override
			public boolean onItemClick(View clickItemView, int position) {
				// Tapping a tab jumps straight to its page without a smooth scroll.
				indicatorViewPager.setCurrentItem(position, false);
				return false;
			}
		});
		// Restyles only when the style must change: landing on page 0, or leaving page 0. For 0→3
		// and 5→0 it restyles; for 3→5 it does not, as both use the same style.
		indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
			@Override
			public void onIndicatorPageChange(int preItem, int currentItem) {
				if (currentItem == 0) {
					updateTabColor(currentItem);
				} else {
					if (index == 0) {
						updateTabColor(currentItem);
					}
				}
				index = currentItem;
			}
		});
	}

	/**
	 * Cart access checks the stored token, while messages and scan check BaseApplication's
	 * userInfo. Scan first asks MainActivity for camera and storage permissions and opens the
	 * scanner only on success, otherwise showing a retry toast.
	 */
	@OnClick({R.id.tvLocation, R.id.ivMsg, R.id.ivScan, R.id.tvSearch, R.id.ivCard, R.id.tvMoreTye})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.ivCard:
			if (!TextUtils.isEmpty(SystemPreferences.getString(MyConfig.KEY_TOKEN))) {
				ShopCartActivity.startActivity(mActivity);
			} else {
				LoginActivity.startActivity(mActivity);
			}
			break;
		case R.id.ivMsg:
			if (BaseApplication.getInstance().userInfo != null) {
				MsgManagerActivity.startActivity(mActivity);
			} else {
				LoginActivity.startActivity(mActivity);
			}
			break;
		case R.id.ivScan:
			if (BaseApplication.getInstance().userInfo != null) {
				((MainActivity) mActivity).requestPermission(context, new IPermissionsCallback() {
					@Override
					public void permissionsCallBackSuc() {
						ScanActivity.startActivity(mActivity);
					}

					@Override
					public void permissionsCallBackFaile() {
						ToastUtil.getToastUtil().showToast(getApplicationContext(), "授权失败，请重新授权！");
					}
				}, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
			} else {
				LoginActivity.startActivity(mActivity);
			}
			break;
		case R.id.tvSearch:
			SearchGoodsActivity.startActivity(mActivity, "", "", "");
			break;
		case R.id.tvMoreTye:
			GoodsCategoriesActivity.startActivity(mActivity);
			break;
		}
	}

	/**
	 * params carry a success flag, a request type and a data map. Only type 1 with a non-empty map
	 * builds tabs, but the progress toast is hidden in every case, including failure.
	 */
	@Override
	public void result(Object... params) {
		boolean state = (boolean) params[0];
		if (state) {
			int requestType = (int) params[1];
			Map<String, Object> mapData = (Map<String, Object>) params[2];
			if (requestType == 1 && mapData != null && mapData.size() != 0) {
				WareType wareType = (WareType) mapData.get("wareType");
				imageRootPath = wareType.getImageRootPath();
				ArrayList<WareType.GType> gTypes = wareType.getType();
				// A fixed first tab is always put before the server categories: 3 categories give
				// 4 tabs, with category 0 on page 1; a null or empty list still yields that single
				// tab.
				WareType.GType tuiJianType = new WareType.GType("推荐");
				if (gTypes == null || gTypes.size() == 0) {
					gTypes = new ArrayList<>();
					gTypes.add(tuiJianType);
				} else {
					gTypes.add(0, tuiJianType);
				}
				int size = gTypes.size();
				createTabs(gTypes);
			}
		}
		((MainActivity) mActivity).hideProgressToast();
	}

	/**
	 * Event type 6 is handled on the main thread: on page 0 the HomeFragment scrolls to top and
	 * refreshes, on any other page the pager jumps back to page 0. Nothing happens before tabs
	 * exist.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void messageEventBus(MessageEvent event) {
		// Event type 6: bring the home page back to its top
		if (event.getType() == 6) {
			if (adapter != null) {
				if (index == 0) {
					HomeFragment f = (HomeFragment) adapter.getFragmentForPage(index);
					f.scrollToTopRefresh();
				} else {
					indicatorViewPager.setCurrentItem(0, false);
				}
			}
		}
	}

	/**
	 * Image base path from the category reply, handed to each category page.
	 */
	String imageRootPath = "";

	/**
	 * tabs and fList are parallel by position; the page count comes from tabs, so both must have
	 * the same length.
	 */
	private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
		ArrayList<WareType.GType> tabs;
		ArrayList<Fragment> fList;
		public ArrayList<TextView> tvList = new ArrayList<>();

		public MyAdapter(FragmentManager fragmentManager, ArrayList<WareType.GType> tabs, ArrayList<Fragment> fList) {
			super(fragmentManager);
			this.tabs = tabs;
			this.fList = fList;
		}

		@Override
		public int getCount() {
			return tabs.size();
		}

		/**
		 * Reuses convertView when given and records each bound text view in tvList.
		 */
		@Override
		public View getViewForTab(int position, View convertView, ViewGroup container) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tab_indicator, container, false);
			}
			TextView textView = (TextView) convertView;
			textView.setText(tabs.get(position).getName());
			tvList.add(textView);
			return convertView;
		}

		@Override
		public Fragment getFragmentForPage(int position) {
			return fList.get(position);
		}
	}

	/**
	 * Page last shown; starts at 0, matching the pager's first page.
	 */
	int index = 0;
}
