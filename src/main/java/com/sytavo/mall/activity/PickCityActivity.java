/*
 * A city picker screen that shows an alphabetically indexed city list, a header row for the
 * located current city, and a search overlay. init sets up the adapter, starts location, hides the
 * search fragment and requests the city list. result() then reads the cached city JSON from
 * preferences, and setData fills the adapter before handing the same list to the search fragment.
 * Tapping a city returns it with its province under result code 22, but only when it differs from
 * the city passed in. Back and the left title button close the search overlay before leaving.
 */
package com.sytavo.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.google.gson.Gson;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.CityAdapter;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.ILocation;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.bean.CityData;
import com.sytavo.mall.bean.CityEntity;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.fragment.SearchFragment;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ClearEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

public class PickCityActivity extends BaseActivity implements IHttpResult {

    /**
     * Starts with request code 1 and passes the current city under "city". The caller sees result
     * code 22 only when a different city is picked; otherwise the activity's default result is
     * delivered.
     */
    public static final void startActivity(Activity activity, String cityName) {
        Intent intent = new Intent(activity, PickCityActivity.class);
        intent.putExtra("city",cityName);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Holds the city passed in by startActivity; it is compared with each tapped entry to decide
     * whether to report a result.
     */
    public String city = "";
    CityAdapter cityAdapter = null;

    @BindView(R.id.etSearch)
    ClearEditText etSearch;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    private SearchFragment mSearchFragment;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLeft)
    TextView tvLeft;

    /**
     * Built by setData from the cached city JSON and shared with the search fragment once indexing
     * finishes.
     */
    private List<CityEntity> mDatas; // 数据集合

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_city);
        ButterKnife.bind(this);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        city = getIntent().getStringExtra("city");
        tvTitle.setText(city);
        tvLeft.setVisibility(View.VISIBLE);
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        indexableLayout.setLayoutManager(new GridLayoutManager(this, 1));
        // Pinyin is configured with the city dictionary before any data is set, so city names are
        // converted with that lexicon when the list is indexed.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        indexableLayout.setCompareMode(0);
        cityAdapter = new CityAdapter(this);
        indexableLayout.setAdapter(cityAdapter);
        indexableLayout.setOverlayStyle_Center();
        cityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                // Picking the already-current city sets no result, so the caller gets the default
                // result and keeps its city.
                if(!city.equals(entity.getName())){
                    setResult(22,new Intent().putExtra("city",entity.getName()).putExtra("province",entity.getProvinceName()));
                }
                finish();
            }
        });
        // A one-element list with a placeholder entry, shown as the header under index "定". The
        // location callback overwrites this same entity in place rather than replacing the list.
        gpsCity = new ArrayList<>();
        gpsCity.add(new CityEntity("定位中..."));
        gpsHeaderAdapter = new SimpleHeaderAdapter<CityEntity>(cityAdapter, "定", "当前城市", gpsCity);
        indexableLayout.addHeaderAdapter(gpsHeaderAdapter);

        getLocation();
        initSearch();
        // The progress toast is hidden by whichever of the location callback or the city-list
        // result arrives first.
        showProgressToast(this);
        getCityList();
    }

    List<CityEntity> gpsCity = null;
    SimpleHeaderAdapter gpsHeaderAdapter = null;

    /**
     * 定位
     */
    private void getLocation() {

        startLocation(new ILocation() {
            @Override
            public void getLocation(AMapLocation amapLocation) {
                // Error code 0 means AMap returned a location; on any other code the placeholder
                // text stays, but the progress toast is still hidden.
                if (amapLocation.getErrorCode() == 0) {
                    String city = amapLocation.getCity();
                    gpsCity.get(0).setName(city);
                    gpsCity.get(0).setProvinceName(amapLocation.getProvince());
                    // The header entity was changed in place, so only the header adapter needs to
                    // be refreshed.
                    gpsHeaderAdapter.notifyDataSetChanged();
                }
                hideProgressToast();
            }
        });

    }

    // 获取城市列表
    private void getCityList() {
        if (BaseApplication.getInstance().isNetworkAvailable()) {
            OtherImpl otherImpl = new OtherImpl();
            LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
            // The request has no parameters, and this activity receives the reply through
            // result().
            otherImpl.shopaddresslist(this, paramsMap, this);
        } else {
            ToastUtil.getToastUtil().showToast(getApplicationContext(), "当前网络无法加载数据，请切换网络");
            finish();
        }
    }

    // 解析缓存的城市数据并填充列表
    private void setData(String localdata) {
        // An empty cache string or a null cities list leaves the index empty, and the search
        // fragment never gets data.
        if (!TextUtils.isEmpty(localdata)) {
            Gson gson = new Gson();
            CityData citylist = gson.fromJson(localdata, CityData.class);
            List<CityData.CityBean> datas = citylist.getCities();
            if (null != datas) {
                mDatas = new ArrayList<>();

                for (CityData.CityBean cc : datas) {
                    CityEntity cd = new CityEntity();
                    cd.setName(cc.getCity());
                    cd.setProvinceName(cc.getProvince());
                    mDatas.add(cd);
                }
                // The adapter groups and sorts the entries, then calls onFinished. Only then does
                // the search fragment get mDatas, so both views use the same list.
                cityAdapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<CityEntity>() {
                    @Override
                    public void onFinished(List<EntityWrapper<CityEntity>> datas) {
                        mSearchFragment.bindDatas(mDatas); // 数据完成后会调用该方法
                    }
                });

            }
        }
    }

    /**
     * 初始化搜索
     */
    private void initSearch() {
        // The search overlay starts hidden and is shown only while the query has non-blank text.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString();
                // Whitespace-only input counts as empty, so "  " hides the overlay. The untrimmed
                // text is still passed to bindQueryText.
                if (text.trim().length() > 0) {
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(mSearchFragment).commit();
                    }
                } else {
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
                    }
                }
                mSearchFragment.bindQueryText(text);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Clearing the text also makes onTextChanged hide the fragment. Back therefore only closes
        // search and does not leave the screen.
        if (!mSearchFragment.isHidden()) {
            etSearch.setText("");
            getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.tvLeft)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvLeft) {
            onBackPressed();

        }
    }

    /**
     * 定位刷新城市
     */
    public void getLoc() {
        showProgressToast(this,"获取定位..");
        getLocation();

    }


    @Override
    public void result(Object... obj) {
        // The reply holds the success flag at index 0, the request code at index 1 and the result
        // map at index 2.
        boolean success = (Boolean) obj[0];
        int requestCode = (int) obj[1];

        if (success) {
            Map<String, Object> resultMap = (Map<String, Object>) obj[2];
            // The list is loaded from preferences under KEY_CITY_DATA, not from the response map.
            // The map only has to be non-empty for request code 1.
            if (requestCode == 1 && null != resultMap && resultMap.size() != 0) {
                setData(SystemPreferences.getString(MyConfig.KEY_CITY_DATA));
            }
        }
        hideProgressToast();

    }
}
