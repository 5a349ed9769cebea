/*
 * Lets the user write a review for a won lucky-draw item, attach up to three photos and submit it.
 * The grid adapter's list holds local photo paths plus an empty-string entry that acts as an
 * add-photo tile, and both photo picking and deleting keep that tile present while fewer than
 * three photos are chosen. On submit every local photo is uploaded, and result() collects the
 * returned URLs in the urls field. Once each upload has reported, success or failure, result()
 * calls suntan(), which posts the text and URLs. A successful answer to that post finishes the
 * activity with result code 11.
 */
package com.sytavo.mall.activity.takeout;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.sytavo.mall.R;
import com.sytavo.mall.activity.BaseActivity;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOther;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.ITakeOut;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.api.impl.TakeOutImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.takeout.FoodLuckyDrawDetails;
import com.sytavo.mall.takephoto.CustomHelper;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoicePhotoPopup;
import com.sytavo.mall.view.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * 编辑晒单
 */
public class EditSunTanActivity extends BaseActivity implements IHttpResult {
    /**
     * Read from the launching intent in init(), which dereferences it without a null check, so
     * callers must always pass it.
     */
    FoodLuckyDrawDetails foodLuckyDrawDetails = null;

    BaseRecyclerAdapter<String> mAdapter = null;

    /**
     * Sent as "id" on submit; stays empty when the details carry no winner.
     */
    String id = "";
    /**
     * Photo limit used to work out how many images an album pick may return.
     */
    final int MAXSIZE = 3;
    /**
     * Upload answers in arrival order: a server URL, or an empty string for a failed upload.
     * Cleared on each submit and read by suntan().
     */
    ArrayList<String> urls = new ArrayList<>();

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivGoods)
    ImageView ivGoods;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etInfo)
    EditText etInfo;
    @BindView(R.id.gv)
    MyGridView gv;

    /**
     * Uses request code 1; the caller gets result code 11 only after a successful submit.
     */
    public static final void startActivity(Activity activity, FoodLuckyDrawDetails foodLuckyDrawDetails) {
        Intent intent = new Intent(activity, EditSunTanActivity.class);
        intent.putExtra("foodLuckyDrawDetails", foodLuckyDrawDetails);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_lucky_suntan);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("晒单");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        foodLuckyDrawDetails = (FoodLuckyDrawDetails) getIntent().getSerializableExtra("foodLuckyDrawDetails");
        if (foodLuckyDrawDetails.getWinner() != null)
            id = foodLuckyDrawDetails.getWinner().getId();
        String pic = foodLuckyDrawDetails.getPic();
        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), pic, R.mipmap.bg_334, ivGoods);
        String name = foodLuckyDrawDetails.getName();
        tvName.setText(name);

        // Each grid cell is either a chosen photo or, for an empty string, the add-photo tile.
        gv.setAdapter(mAdapter = new BaseRecyclerAdapter<String>(R.layout.item_comment_photo) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final String model, int position) {
                final ImageView iv = (ImageView) holder.findViewById(R.id.iv);
                ImageView ivDel = (ImageView) holder.findViewById(R.id.ivDel);

                // An empty model is the add tile: it shows the placeholder image and hides and
                // disables its delete button.
                if (!TextUtils.isEmpty(model)) {
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), model, iv);
                    ivDel.setVisibility(View.VISIBLE);
                    ivDel.setEnabled(true);
                } else {
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), R.mipmap.tianjiatupian, iv);
                    ivDel.setVisibility(View.GONE);
                    ivDel.setEnabled(false);
                }
                ivDel.setTag(model);

                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the photo and restores the tile if it was missing, e.g. a full
                        // list ["a","b","c"] becomes ["a","c",""] after deleting "b".
                        if (!TextUtils.isEmpty(model)) {
                            mAdapter.mList.remove(model);
                            if (!mAdapter.mList.contains("")) {
                                mAdapter.mList.add("");
                            }
                            mAdapter.notifyListDataSetChanged();
                            mAdapter.notifyDataSetInvalidated();
                        }
                    }
                });
                Logger.i("position--", position);
            }
        });
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only the add tile opens the camera/album chooser; tapping a photo does nothing.
                if (TextUtils.isEmpty(mAdapter.mList.get(position))) {
                    new ChoicePhotoPopup(EditSunTanActivity.this, new ChoicePhotoPopup.IChoicePhotoPopCallBack() {
                        @Override
                        public void popupCallBack(String title) {
                            switch (title) {
                                case "拍照":
                                    requestPermission(EditSunTanActivity.this, new IPermissionsCallback() {
                                        @Override
                                        public void permissionsCallBackSuc() {
                                            CustomHelper.of().takePhoto(getTakePhoto(), true, false);
                                        }

                                        @Override
                                        public void permissionsCallBackFaile() {

                                        }
                                    }, Manifest.permission.CAMERA,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    break;
                                case "相册":
                                    requestPermission(EditSunTanActivity.this, new IPermissionsCallback() {
                                        @Override
                                        public void permissionsCallBackSuc() {
                                            // Remaining slots: with ["a",""] the count is 3 - 2 +
                                            // 1 = 2, since the tile is not a photo.
                                            int count = MAXSIZE - mAdapter.mList.size();
                                            if (mAdapter.mList.contains("")) {
                                                count += 1;
                                            }

                                            CustomHelper.of().getAlbum(getTakePhoto(), true, false, count);
                                        }

                                        @Override
                                        public void permissionsCallBackFaile() {

                                        }
                                    }, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    break;
                            }
                        }
                    }, "拍照", "相册").showPopupWindow();
                }
            }
        });

        // A local list, separate from the urls field, that seeds the grid with just the add tile.
        ArrayList<String> urls = new ArrayList<>();
        urls.add("");
        mAdapter.refresh(urls);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Each image replaces the tile and re-adds it after itself while under three entries, e.g.
        // two picks from [""] give ["p1","p2",""], and a third gives ["p1","p2","p3"] with no
        // tile.
        for (TImage image : result.getImages()) {
            String str = image.getCompressPath();
            mAdapter.mList.remove("");
            mAdapter.mList.add(str);
            if (mAdapter.mList.size() < 3) {
                mAdapter.mList.add("");
            }
        }


        mAdapter.notifyListDataSetChanged();
        mAdapter.notifyDataSetInvalidated();
    }

    @OnClick({R.id.tvSubmit, R.id.tvLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvSubmit:
                boolean isHave = false;
                // Blank text blocks the submit before any upload starts.
                if (TextUtils.isEmpty(etInfo.getText().toString())) {
                    ToastUtil.getToastUtil().showToast(EditSunTanActivity.this, "请输入评价内容");
                    return;
                }
                if (mAdapter.mList != null && mAdapter.mList.size() != 0) {
                    // Cleared so answers from an earlier submit do not count toward this one.
                    urls.clear();
                    for (String str : mAdapter.mList) {
                        if (!TextUtils.isEmpty(str)) {
                            File fileh = new File(str);
                            uploadfile(fileh);
                            isHave = true;
                        }
                    }

                    // Hidden again once the submit has answered.
                    showProgressToast(this);
                    // With no photos there is nothing to wait for, so the review is posted at
                    // once.
                    if (!isHave) {
                        suntan();
                    }
                }
                break;
        }
    }

    private void suntan() {
        String info = etInfo.getText().toString();
        ITakeOut iTakeOut = new TakeOutImpl();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("content", info);
        // The list index picks the key: 0 to pica, 1 to picb, 2 to picc. A failed upload's empty
        // entry is skipped but still uses up its index, so its key is left out.
        for (int i = 0; i < urls.size(); i++) {
            String str = urls.get(i);
            if (TextUtils.isEmpty(str)) {
                continue;
            }

            switch (i) {
                case 0:
                    map.put("pica", str);
                    break;
                case 1:
                    map.put("picb", str);
                    break;
                case 2:
                    map.put("picc", str);
                    break;
            }
        }
        // The answer comes back through result() as method 6.
        iTakeOut.suntan(this, map, this);
    }

    private void uploadfile(File file) {
        IOther other = new OtherImpl();
        RequestParams params = new RequestParams();
        params.addBodyParameter("file", file);
        params.addParameter("filetype", "img");
        params.addParameter("filename", file.getName());
        params.addParameter("format", "jpg");
        // Each answer comes back through result() as method 10.
        other.uploadfile(this, params, this);
    }

    @Override
    public void result(Object... objs) {
        // objs holds the success flag, the request kind, and, on success, a map whose "jsonBean"
        // entry carries the code, message and data.
        boolean isSuc = (boolean) objs[0];
        int method = (int) objs[1];
        if (isSuc) {
            Map<String, JsonBean> results;
            switch (method) {
                case 6://晒单
                    results = (Map<String, JsonBean>) objs[2];
                    if (results != null && results.size() != 0) {
                        JsonBean jsonBean = results.get("jsonBean");
                        // Code "0" means the review was saved; the server message is shown either
                        // way.
                        if ("0".equals(jsonBean.getCode())) {//成功
                            setResult(11);
                            finish();
                        }
                        ToastUtil.getToastUtil().showToast(EditSunTanActivity.this, "" + jsonBean.getMsg());
                    }
                    break;
                case 10://上传文件
                    results = (Map<String, JsonBean>) objs[2];
                    if (results != null && results.size() != 0) {
                        JsonBean jsonBean = results.get("jsonBean");
                        // A non-"0" code is stored as an empty entry so the upload still counts as
                        // reported.
                        String url = "";
                        if ("0".equals(jsonBean.getCode())) {//成功
                            url = jsonBean.getData();
                        }
                        // With ["p1","p2",""] the target is 2, so whichever answer arrives second
                        // triggers the submit.
                        urls.add(TextUtils.isEmpty(url) ? "" : url);
                        // Counts only photos, leaving the tile in the adapter's list. The submit
                        // fires once every upload has reported.
                        if (urls.size() == mAdapter.mList.size() - (mAdapter.mList.contains("") ? 1 : 0)) {
                            suntan();
                        }
                    }
                    break;
            }
        } else if (method == 10) {//上传图片失败
            urls.add("");
            if (urls.size() == mAdapter.mList.size() - (mAdapter.mList.contains("") ? 1 : 0)) {
                suntan();
            }
        }

        // The progress shown on submit is hidden only by the review post's answer, whether it
        // succeeded or not.
        if (method == 6) {
            hideProgressToast();
        }
    }
}
