/*
 * Shows a two-pane category browser: a left list of top-level industries, and a right list where
 * each industry row has an optional header banner and a three-column grid of its sub-categories.
 * Both panes are filled from the same industry list, which comes back from one store request. That
 * request runs only once a city is stored, and again when a different city is picked. Tapping a
 * left item highlights it and scrolls the right pane; scrolling the right pane by hand moves the
 * highlight instead, and isClick keeps the two from fighting. A sub-category tap either opens a
 * goods search or, in choice mode, returns the pick to the caller.
 */
package com.sytavo.mall.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.IStore;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.StoreImpl;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.ShopIndex;
import com.sytavo.mall.bean.StoreType;
import com.sytavo.mall.config.MyConfig;
import com.sytavo.mall.db.SystemPreferences;
import com.sytavo.mall.utils.ActivityUtil;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StoreCategoriesNewActivity extends BaseActivity implements IHttpResult {
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.lvClass)
    ListView lvClass;
    @BindView(R.id.rvTwoType)
    RecyclerView rvTwoType;

    /**
     * Left-pane adapter; each industry's check flag alone decides whether its row is drawn
     * highlighted.
     */
    BaseRecyclerAdapter<ShopIndex.Industry> classBaseRecyclerAdapter;
    /**
     * Right-pane adapter holding the same industries in the same order; tvSearch also hands its
     * list on to the store search.
     */
    BaseRecyclerAdapter<ShopIndex.Industry> twoTypeAdapter = null;
    int page = 1;
    /**
     * Prefix joined to every relative image path; it is set from the response before the adapters
     * are refreshed, so binding already sees it.
     */
    String imageRootPath;
    /**
     * When true, the screen acts as a picker: a sub-category tap returns the choice through
     * setResult instead of opening a search.
     */
    boolean isChoice = false;
    /**
     * Set by a left-pane tap so the right pane's scroll listener does not re-highlight during that
     * scroll; cleared once the scroll goes idle.
     */
    boolean isClick = false;

    /**
     * The context must be an Activity, because it is cast to one and launched with request code 1;
     * a picked sub-category comes back with result code 111.
     */
    public static final void startActivity(Context context, boolean isChoice) {
        Intent intent = new Intent(context, StoreCategoriesNewActivity.class);
        intent.putExtra("isChoice", isChoice);
        ((Activity) context).startActivityForResult(intent, 1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_class_new);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        isChoice = getIntent().getBooleanExtra("isChoice", false);
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true,
                true);
        // A checked row gets a white background and accent text, and an unchecked row gets a
        // transparent background and grey text.
        lvClass.setAdapter(classBaseRecyclerAdapter = new BaseRecyclerAdapter<ShopIndex.Industry>(R.layout.item_class) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopIndex.Industry model, int position) {
                RelativeLayout rllay = (RelativeLayout) holder.findViewById(R.id.rllay);
                TextView tvName = (TextView) holder.findViewById(R.id.tvName);
                if (model.isCheck()) {
                    rllay.setBackgroundColor(getResources().getColor(R.color.white));
                    tvName.setTextColor(getResources().getColor(R.color.color_ea9548));
                } else {
                    rllay.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    tvName.setTextColor(getResources().getColor(R.color.color_676963));
                }
                tvName.setText(model.getName());
            }
        });
        classBaseRecyclerAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one industry stays checked: all flags are cleared, then the tapped one
                // is set. The right pane scrolls to the same index because both panes hold the
                // same order.
                for (ShopIndex.Industry model : classBaseRecyclerAdapter.mList) {
                    model.setCheck(false);
                }
                classBaseRecyclerAdapter.mList.get(position).setCheck(true);
                classBaseRecyclerAdapter.notifyListDataSetChanged();
                rvTwoType.smoothScrollToPosition(position);
                // Raised so the listener's state changes during this scroll do not overwrite the
                // highlight just chosen.
                isClick = true;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTwoType.setLayoutManager(layoutManager);
        rvTwoType.setHasFixedSize(true);
        rvTwoType.setNestedScrollingEnabled(false);
        rvTwoType.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // For a hand scroll, the highlight follows the last visible right-pane row. For
                // example, with rows 0 to 4 and row 3 the last one showing, left item 3 is checked
                // and the left list scrolls to it.
                if (!isClick) {
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();//显示的最后一行的Item位置
                    for (ShopIndex.Industry model : classBaseRecyclerAdapter.mList) {
                        model.setCheck(false);
                    }
                    if (classBaseRecyclerAdapter.mList.size() > lastItemPosition) {
                        // At the very top, the first row is highlighted, because the last visible
                        // row there can be a later industry than the one at the top.
                        if (!rvTwoType.canScrollVertically(-1)) {
                            classBaseRecyclerAdapter.mList.get(0).setCheck(true);
                        } else {
                            classBaseRecyclerAdapter.mList.get(lastItemPosition).setCheck(true);
                        }
                        classBaseRecyclerAdapter.notifyListDataSetChanged();
                    }
                    // The left list scrolls to the last visible index even when the highlight went
                    // to row 0 at the top.
                    lvClass.smoothScrollToPosition(lastItemPosition);
                    Logger.i("onScrollStateChanged", lastItemPosition);
                } else {
                    // newState 0 is SCROLL_STATE_IDLE: the click-driven scroll has ended, so hand
                    // scrolls sync the highlight again.
                    if (newState == 0) {
                        isClick = false;
                    }
                }
            }
        });
        rvTwoType.setAdapter(twoTypeAdapter = new BaseRecyclerAdapter<ShopIndex.Industry>(R.layout.item_two_type_new) {
            // Each bind builds a fresh grid adapter for the bound industry's sub-categories and
            // rewires the banner.
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ShopIndex.Industry model, int position) {
                //顶部title
                ImageView ivHead = (ImageView) holder.findViewById(R.id.ivHead);
                TextView tvType = (TextView) holder.findViewById(R.id.tvType);
                //小分类布局
                RecyclerView rvFoodList = (RecyclerView) holder.findViewById(R.id.rvFoodList);
                tvType.setText(model.getName() + "");
                GridLayoutManager layoutManager = new GridLayoutManager(StoreCategoriesNewActivity.this, 3);
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                rvFoodList.setLayoutManager(layoutManager);
                rvFoodList.setHasFixedSize(true);
                rvFoodList.setNestedScrollingEnabled(false);
                // This local adapter shadows the twoTypeAdapter field; only the grid inside this
                // row uses it.
                BaseRecyclerAdapter<ShopIndex.Industry2> twoTypeAdapter = new BaseRecyclerAdapter<ShopIndex.Industry2>(R.layout.item_two_type) {
                    @Override
                    protected void onBindViewHolder(SmartViewHolder holder, ShopIndex.Industry2 model2, int position) {
                        ImageView ivTwoType = (ImageView) holder.findViewById(R.id.ivTwoType);
                        TextView tvTwoType = (TextView) holder.findViewById(R.id.tvTwoType);
                        String name = model2.getName();
                        String pic1 = model2.getPic1();
                        // Sub-category icons load from imageRootPath plus pic1, with a placeholder
                        // shown until the image arrives.
                        String imgUrl = imageRootPath + pic1;
                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), imgUrl, R.mipmap.bg_334, ivTwoType);
                        tvTwoType.setText(name);
                    }
                };
                rvFoodList.setAdapter(twoTypeAdapter);
                // A null sub-category list leaves the grid empty.
                if (model.getTwo_type() != null) {
                    twoTypeAdapter.refresh(model.getTwo_type());
                }
                twoTypeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes the bound industry's own sub-category list, so the tap
                        // resolves within the row it was made in.
                        String itemId = ((ShopIndex.Industry2) model.getTwo_type().get(position)).getId();
                        if (!isChoice) {
                            SearchGoodsActivity.startActivity(StoreCategoriesNewActivity.this, "", itemId, "");
                        } else {
                            // The picker result carries the sub-category id, its parent industry
                            // id and the sub-category name, under result code 111.
                            Intent intent = new Intent();
                            String name = ((ShopIndex.Industry2) model.getTwo_type().get(position)).getName();
                            String oneId = model.getId();
                            intent.putExtra("twoId", itemId);
                            intent.putExtra("oneId", oneId);
                            intent.putExtra("name", name);
                            setResult(111, intent);
                            finish();
                        }
                    }
                });
                // Only the first operate entry is used: its linkurl is the banner image path, and
                // the entry is kept as tvType's tag for the click handler below.
                if (model.getOperate_list() != null && model.getOperate_list().size() != 0) {
                    ShopIndex.OperateItem operateItem = (ShopIndex.OperateItem) model.getOperate_list().get(0);
                    String en_name = operateItem.getLinkurl();
                    String imgUrl = imageRootPath + en_name;
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), imgUrl, R.mipmap.bg_223, ivHead);
                    tvType.setTag(operateItem);
                    ivHead.setVisibility(View.VISIBLE);
                } else {
                    ivHead.setVisibility(View.GONE);
                }
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the entry's url according to its skip_type, passing along the
                        // industry name shown in tvType.
                        if (tvType.getTag() != null) {
                            ShopIndex.OperateItem operateItem = (ShopIndex.OperateItem) tvType.getTag();
                            String goto_url = operateItem.getUrl();
                            int skip_type = operateItem.getSkip_type();
                            ActivityUtil.getInstance().checkIntentTo(StoreCategoriesNewActivity.this, skip_type, goto_url, tvType.getText()
                                    .toString());

                        }
                    }
                });
            }
        });

        // Nothing loads until a city has been stored; choosing one through tvLocation starts the
        // first load.
        String selectCity = SystemPreferences.getString(MyConfig.KEY_SELECT_CITY);
        if (!TextUtils.isEmpty(selectCity)) {
            tvLocation.setText(selectCity);
            newindustryList();
        }
    }

    @Override
    public void result(Object... object) {
        // The callback packs a success flag, an api code and a result map, in that order; only api
        // code 1, the industry list, is handled here.
        boolean isSuc = (boolean) object[0];
        int apiCode = (int) object[1];
        if (isSuc) {
            Map map = (Map) object[2];
            if (apiCode == 1) {
                ArrayList<ShopIndex.Industry> newindustryList = null;
                // A missing or empty map, or a null list, becomes an empty list, so both panes are
                // cleared rather than left stale.
                if (map != null && map.size() != 0) {
                    StoreType storeType = (StoreType) map.get("storeType");
                    imageRootPath = storeType.getImageRootPath();
                    newindustryList = storeType.getNewindustryList();
                }
                if (newindustryList == null) {
                    newindustryList = new ArrayList<>();
                }
                // The first industry starts highlighted, matching the top of the right pane.
                if (newindustryList.size() != 0) {
                    newindustryList.get(0).setCheck(true);
                }
                // Both panes receive the same list, which keeps a left index equal to a right
                // index.
                twoTypeAdapter.refresh(newindustryList);
                classBaseRecyclerAdapter.refresh(newindustryList);
            }
        }
        // Runs on success and failure alike, closing the progress toast that newindustryList
        // opened.
        hideProgressToast();
    }


    /**
     * Shows progress and requests the industry list, filtered by the stored city when there is
     * one; the reply arrives in result with api code 1.
     */
    public void newindustryList() {
        showProgressToast(this);
        IStore iStore = new StoreImpl();
        LinkedHashMap params = new LinkedHashMap();
        String city = SystemPreferences.getString(MyConfig.KEY_SELECT_CITY);
        if (!TextUtils.isEmpty(city)) {
            params.put("city", city);
        }
        iStore.newindustryList(this, params, this);
    }


    @OnClick({R.id.tvLocation, R.id.ivScan, R.id.ivMsg, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLocation:
                Intent intent = new Intent(this, PickCityActivity.class);
                intent.putExtra("city", tvLocation.getText().toString());
                startActivityForResult(intent, 1);
                break;
            case R.id.ivScan://扫描二维码
                // Scanning needs a logged-in user and both camera and storage permissions; without
                // a user, the login screen opens instead.
                if (BaseApplication.getInstance().userInfo != null) {
                    requestPermission(this, new IPermissionsCallback() {
                        @Override
                        public void permissionsCallBackSuc() {
                            ScanActivity.startActivity(StoreCategoriesNewActivity.this);
                        }

                        @Override
                        public void permissionsCallBackFaile() {
                            ToastUtil.getToastUtil().showToast(getApplicationContext(), "授权失败，请重新授权！");
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    LoginActivity.startActivity(this);
                }

                break;
            case R.id.ivMsg:
                if (BaseApplication.getInstance().userInfo != null) {
                    MsgManagerActivity.startActivity(this);
                } else {
                    LoginActivity.startActivity(this);
                }
                break;
            case R.id.tvSearch:
                // Search gets the loaded industries as big types (an empty list if mList is null)
                // and a fixed list of sort options, where the first option, with an empty id, is
                // preselected.
                ArrayList bigTypeModels = new ArrayList<>();
                if (twoTypeAdapter.mList != null)
                    bigTypeModels = (ArrayList) twoTypeAdapter.mList;

                ArrayList<ShopIndex.Industry2> smallTypes = new ArrayList<>();
                smallTypes.add(new ShopIndex.Industry2("", "综合排序", true));
                smallTypes.add(new ShopIndex.Industry2("1", "离我最近", false));
                smallTypes.add(new ShopIndex.Industry2("4", "好券商家", false));
                smallTypes.add(new ShopIndex.Industry2("5", "买单商家", false));
                smallTypes.add(new ShopIndex.Industry2("3", "可使用金豆最高", false));

                SearchStoreActivity.startActivity(this, bigTypeModels, smallTypes,
                        "");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is shared with startActivity's callers; result code 22 marks a reply from
        // the city picker.
        if (requestCode == 1 && resultCode == 22) {
            if (data != null) {
                String city = data.getStringExtra("city");
                String province = data.getStringExtra("province");
                // Only a different city reloads the categories and updates the user's province and
                // city; picking the same city changes nothing.
                if (!city.equals(tvLocation.getText().toString())) {
                    tvLocation.setText(city);
                    SystemPreferences.save(MyConfig.KEY_SELECT_CITY, city);
                    newindustryList();
                    mupdateusersource(province, city);
                }
            }
        }
    }

    /**
     * Sends the chosen province and city to the user service; no reply is handled here.
     */
    void mupdateusersource(String province, String city) {
        IUser user = new UserImpl();
        LinkedHashMap params = new LinkedHashMap();
        params.put("province", province);
        params.put("city", city);
        user.mupdateusersource(this, params);
    }
}
