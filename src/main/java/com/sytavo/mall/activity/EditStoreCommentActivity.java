/*
 * Lets the user rate an order's store with stars, write a comment and attach up to three photos,
 * then uploads the photos and posts the comment. The photo grid is backed by the adapter's list of
 * local paths, where an empty string stands for the add-photo tile. Picking a photo, deleting one
 * and counting upload answers all depend on that marker. On submit, each photo is uploaded through
 * the other-API, and result collects each returned address in urls as its answer arrives. Only
 * when every upload has answered does result send the order id, comment, star level and
 * comma-joined addresses to the store API. A successful post sets result code 11 and closes the
 * screen.
 */
package com.sytavo.mall.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.sytavo.mall.R;
import com.sytavo.mall.adapter.BaseRecyclerAdapter;
import com.sytavo.mall.adapter.SmartViewHolder;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOther;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.IStore;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.api.impl.StoreImpl;
import com.sytavo.mall.bean.JsonBean;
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
 * 店铺评价
 */

public class EditStoreCommentActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tvRating)
    TextView tvRating;
    @BindView(R.id.etInfo)
    EditText etInfo;
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvCharNum)
    TextView tvCharNum;
    BaseRecyclerAdapter<String> mAdapter = null;

    /**
     * Filled from the orderId extra in init and sent as the id field of the comment.
     */
    String orderId = "";
    // 设置最大选中图片数目
    final int MAXSIZE = 3;

    /**
     * startActivityForResult --  编辑评论，requestCode 为 1
     *
     * @param mcontext
     * @param orderId
     */
    public static final void startActivity(Activity mcontext, String orderId) {
        Intent intent = new Intent(mcontext, EditStoreCommentActivity.class);
        intent.putExtra("orderId", orderId);
        // The caller can match request code 1 and check for result code 11, which is set on
        // success.
        mcontext.startActivityForResult(intent, 1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_store_comment);
        ButterKnife.bind(this);
        init();
    }


    /**
     * Both values are captured on submit; offlineordercommemt reads rating but takes the text from
     * the field again.
     */
    int rating;
    String comment;

    private void init() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("评价");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);

        orderId = getIntent().getStringExtra("orderId");


        // Each tile shows either a chosen photo with an active delete button or, for the empty
        // marker, the add image with the delete button hidden and disabled.
        gv.setAdapter(mAdapter = new BaseRecyclerAdapter<String>(R.layout.item_comment_photo) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final String model, int position) {
                ImageView ivPhotos = (ImageView) holder.findViewById(R.id.iv);
                ImageView ivDel = (ImageView) holder.findViewById(R.id.ivDel);
                if (!TextUtils.isEmpty(model)) {
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), model, ivPhotos);
                    ivDel.setVisibility(View.VISIBLE);
                    ivDel.setEnabled(true);
                } else {
                    GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), R.mipmap.tianjiatupian, ivPhotos);
                    ivDel.setVisibility(View.GONE);
                    ivDel.setEnabled(false);
                }

                ivDel.setTag(model);
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!TextUtils.isEmpty(model)) {

                            // Deleting a photo frees a slot, so the add tile is put back at the
                            // end if it is missing. For example, three photos with no tile become
                            // two photos plus the tile.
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

                // Only the add tile opens the camera or album chooser; photo tiles are removed
                // through their delete button instead.
                if (TextUtils.isEmpty(mAdapter.mList.get(position))) {

                    ChoicePhotoPopup choicePhotoPopup = new ChoicePhotoPopup(EditStoreCommentActivity.this, new ChoicePhotoPopup.IChoicePhotoPopCallBack() {
                        @Override
                        public void popupCallBack(String str) {
                            switch (str) {
                                case "拍照":
                                    // The camera option needs camera and storage permissions, and
                                    // nothing happens if they are refused.
                                    requestPermission(EditStoreCommentActivity.this, new IPermissionsCallback() {
                                        @Override
                                        public void permissionsCallBackSuc() {
                                            CustomHelper.of().takePhoto(getTakePhoto(), true, false);
                                        }

                                        @Override
                                        public void permissionsCallBackFaile() {

                                        }
                                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    break;
                                case "相册":
                                    requestPermission(EditStoreCommentActivity.this, new IPermissionsCallback() {
                                        @Override
                                        public void permissionsCallBackSuc() {
                                            // The count left is MAXSIZE minus the list size, plus
                                            // one back for the add tile, which is not a photo.
                                            // With one photo and the tile, 3 - 2 + 1 lets the user
                                            // pick 2 more.
                                            int num = MAXSIZE - mAdapter.mList.size();
                                            if (mAdapter.mList.contains("")) {
                                                num = num + 1;
                                            }
                                            CustomHelper.of().getAlbum(getTakePhoto(), true, false, num);

                                        }

                                        @Override
                                        public void permissionsCallBackFaile() {

                                        }
                                    }, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    break;
                            }
                        }
                    }, "拍照", "相册");
                    choicePhotoPopup.showPopupWindow();
                }

            }
        });

        // The grid starts with just the add tile.
        List<String> list = new ArrayList<>();
        list.add("");
        mAdapter.refresh(list);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is truncated to whole stars and mapped to a label for 1 to 5; 0
                // leaves the label empty.
                int num = (int) rating;
                String str = "";
                switch (num) {
                    case 1:
                        str = "不佳";
                        break;
                    case 2:
                        str = "一般";
                        break;
                    case 3:
                        str = "不错";
                        break;
                    case 4:
                        str = "满意";
                        break;
                    case 5:
                        str = "超棒";
                        break;
                }
                tvRating.setText(str + "");
            }
        });

        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length over 200, so 35 typed characters read 35/200; the watcher only
                // displays the count.
                int num = s.length();
                String str = num + "/200";
                tvCharNum.setText(str + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 拍照或选图成功后的回调
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // Each returned image takes the add tile's place, and the tile is re-added while fewer
        // than MAXSIZE entries exist. Starting from [p1, tile] and picking p2 and p3 gives [p1,
        // p2, tile] after p2, then [p1, p2, p3] after p3, since size 3 is not below 3.
        for (TImage tImage : result.getImages()) {
            // The compressed file's path is the one stored and later uploaded.
            String url = tImage.getCompressPath();
            mAdapter.mList.remove("");
            mAdapter.mList.add(url);
            if (mAdapter.mList.size() < MAXSIZE) {
                mAdapter.mList.add("");
            }
        }


        mAdapter.notifyListDataSetChanged();
        mAdapter.notifyDataSetInvalidated();
    }

    /**
     * Holds upload answers in arrival order, with empty entries for failed uploads; it is cleared
     * at each submit.
     */
    ArrayList<String> urls = new ArrayList();

    private void offlineordercommemt() {
        String comment = etInfo.getText().toString();

        IStore store = new StoreImpl();

        String url = "";
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("id", orderId);
        params.put("comment", comment + "");

        // Non-empty addresses are joined with commas and the trailing comma is trimmed, so a and b
        // give "a,b"; with none, pic is sent empty.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < urls.size(); i++) {
            String tmp = urls.get(i);
            if (!TextUtils.isEmpty(tmp)) {
                sb.append(tmp);
                sb.append(",");
            }
        }
        url = sb.toString();
        if (!TextUtils.isEmpty(url)) {
            if (url.contains(",")) {
                url = url.substring(0, url.length() - 1);
            }
        }
        params.put("level", String.valueOf(rating));
        params.put("pic", url + "");

        store.offlineordercommemt(this, params, this);


    }

    private void uploadfile(File file) {
        IOther iother = new OtherImpl();
        RequestParams params = new RequestParams();

        // The file goes as the body part, and the other fields describe it as a jpg image.
        params.addBodyParameter("file", file);
        params.addParameter("filetype", "img");
        params.addParameter("filename", file.getName());
        params.addParameter("format", "jpg");

        iother.uploadfile(this, params, this);
    }

    @Override
    public void result(Object... data) {
        // data carries a success flag, a request id and, on success, a map with the JsonBean under
        // jsonBean; id 1 is the comment post and id 10 a photo upload.
        boolean isSuccess = (boolean) data[0];
        int what = (int) data[1];

        if (isSuccess) {
            Map<String, Object> map = (Map<String, Object>) data[2];

            switch (what) {
                case 1:
                    if (map != null && map.size() != 0) {

                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");

                        String code = jsonBean.getCode();
                        String msg = jsonBean.getMsg();

                        // Code "0" sets result code 11 before closing, and the server message is
                        // shown in either case.
                        if ("0".equals(code)) {
                            setResult(11);
                            finish();

                        }

                        ToastUtil.getToastUtil().showToast(this, msg + "");
                    }
                    break;
                case 10:
                    if (map != null && map.size() != 0) {

                        JsonBean jsonBean = (JsonBean) map.get("jsonBean");

                        String code = jsonBean.getCode();
                        String url = jsonBean.getData();

                        // A failed code or a missing address is stored as an empty entry, so it
                        // still counts as an answer but adds nothing to pic.
                        if (!"0".equals(code) || url == null) {
                            url = "";
                        }
                        urls.add(url);
                        // With two photos and the add tile the list has three entries, so the
                        // comment is posted when the second upload answer arrives.
                        List<String> list = mAdapter.mList;
                        // The add tile is not counted, so the comment is sent once every
                        // photo upload has answered.
                        if (urls.size() == list.size() - (list.contains("") ? 1 : 0)) {
                            offlineordercommemt();
                        }
                    }
                    break;
            }
        } else {
            switch (what) {
                case 10:
                    // A failed upload request counts as an answer, so one failure does not hold
                    // back the comment.
                    urls.add("");
                    List<String> list = mAdapter.mList;
                    if (urls.size() == list.size() - (list.contains("") ? 1 : 0)) {
                        offlineordercommemt();
                    }
                    break;
            }
        }
        // Runs on every answer, including each upload answer.
        hideProgressToast();
    }


    @OnClick({R.id.tvLeft, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvSubmit:
                // The stars are truncated to a whole number; zero stars or empty text stop the
                // submit with a toast.
                rating = (int) ratingBar.getRating();
                comment = etInfo.getText().toString();


                if (rating == 0) {
                    ToastUtil.getToastUtil().showToast(this, "请选择评价星级");
                } else if (TextUtils.isEmpty(comment)) {
                    ToastUtil.getToastUtil().showToast(this, "请输入评价内容");
                } else {
                    if (mAdapter.mList == null || mAdapter.mList.size() == 0) {
                        return;
                    }

                    // Cleared so that answers from an earlier submit are not counted for this one.
                    urls.clear();
                    boolean isUpload = false;
                    // Each non-empty path is uploaded in its own request, and the add-tile marker
                    // is skipped.
                    for (String path : mAdapter.mList) {
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            isUpload = true;
                            uploadfile(file);
                        }
                    }
                    showProgressToast(this);
                    //如果没有图片
                    if (!isUpload) {
                        // With nothing uploaded no upload answer would arrive to trigger the post,
                        // so it is sent at once.
                        offlineordercommemt();
                    }
                }

                break;
        }
    }
}
