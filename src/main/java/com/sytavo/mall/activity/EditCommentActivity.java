/*
 * Lets the user rate and comment on one purchased item and attach up to three photos. init fills
 * the goods header from the Ware extra and sets up a grid whose list holds photo paths plus, while
 * fewer than three are chosen, one empty string shown as the add-photo tile. Tapping that tile
 * opens a camera-or-album choice, and takeSuccess adds the returned paths. Submit checks the text
 * and rating and uploads each photo separately. result gathers the returned URLs in urls and calls
 * ordercommemt once the number of answers equals the number of photos; with no photos, submit
 * calls it at once.
 */
package com.sytavo.mall.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sytavo.mall.api.IComment;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOther;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.impl.CommentImpl;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.Ware;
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
 * 用户评论
 */
public class EditCommentActivity extends BaseActivity implements IHttpResult {

    @BindView(R.id.tvLeft)
    TextView tvLeft;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.ivGoods)
    ImageView ivGoods;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvAtts)
    TextView tvAtts;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.etInfo)
    EditText etInfo;

    @BindView(R.id.gv)
    MyGridView gv;

    /**
     * Its mList is the grid's model, shared by the cell binding, item clicks, takeSuccess, submit
     * and result; an empty string in it is the add tile.
     */
    BaseRecyclerAdapter<String> mAdapter = null;
    String orderno = "";
    Ware ware = null;

    /**
     * Started for result with request code 1; the caller gets 11 after a successful comment.
     */
    public static final void startActivity(Activity activity, String orderno, Ware ware) {
        Intent intent = new Intent(activity, EditCommentActivity.class);
        intent.putExtra("orderno", orderno);
        intent.putExtra("ware", ware);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_comment);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的评价");
        mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);
        orderno = getIntent().getStringExtra("orderno");
        // init reads ware right away, so the extra must be present.
        ware = (Ware) getIntent().getSerializableExtra("ware");
        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(), ware.getPic(), R.mipmap.bg_334, ivGoods);
        tvName.setText(ware.getWare_name());
        tvPrice.setText(getString(R.string.str_yuan_symbol) + ware.getPrice());
        gv.setAdapter(mAdapter = new BaseRecyclerAdapter<String>(R.layout.item_comment_photo) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, final String model, int position) {
                ImageView iv = (ImageView) holder.findViewById(R.id.iv);
                ImageView ivDel = (ImageView) holder.findViewById(R.id.ivDel);
                // A non-empty model is a photo path, shown with a delete button; the empty
                // placeholder shows the add image and has its delete hidden and disabled.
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
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(model)) {
                            // Deleting a photo frees a slot, so the placeholder is added back at
                            // the end if missing; for example [a, b, c] with b deleted becomes [a,
                            // c, ""].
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
                // Only the placeholder opens the chooser; tapping a photo does nothing here.
                if (TextUtils.isEmpty(mAdapter.mList.get(position))) {

                    new ChoicePhotoPopup(EditCommentActivity.this, new ChoicePhotoPopup.IChoicePhotoPopCallBack() {
                        @Override
                        public void popupCallBack(String text) {
                            switch (text) {
                                case "拍照":
                                    requestPermission(EditCommentActivity.this,
                                            new IPermissionsCallback() {
                                                @Override
                                                public void permissionsCallBackSuc() {
                                                    // Camera use needs camera and storage permissions;
                                                    // if they are refused, nothing happens.
                                                    CustomHelper.of().takePhoto(getTakePhoto(), true, false);
                                                }

                                                @Override
                                                public void permissionsCallBackFaile() {

                                                }
                                            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    break;
                                case "相册":
                                    requestPermission(EditCommentActivity.this,
                                            new IPermissionsCallback() {
                                                @Override
                                                public void permissionsCallBackSuc() {
                                                    // The album limit is the number of free slots. With
                                                    // the placeholder present, size counts it, so [a,
                                                    // ""] gives 3 - 2 + 1 = 2; without it the limit is 3
                                                    // - size.
                                                    int count = 3 - mAdapter.mList.size() + 1;
                                                    if (!mAdapter.mList.contains("")) {
                                                        count = 3 - mAdapter.mList.size();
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
        // The grid starts with the placeholder alone.
        ArrayList<String> list = new ArrayList<>();
        list.add("");
        mAdapter.refresh(list);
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
        // Each image removes the placeholder, appends the compressed path, and appends the
        // placeholder again while the list is under MAXSIZE, so the tile stays last. For example
        // [a, ""] plus b becomes [a, b, ""], and [a, b, ""] plus c becomes [a, b, c] with no tile.
        for (TImage tImage : result.getImages()) {
            String path = tImage.getCompressPath();
            mAdapter.mList.remove("");
            mAdapter.mList.add(path);
            if (mAdapter.mList.size() < MAXSIZE) {
                mAdapter.mList.add("");
            }
        }
        mAdapter.notifyListDataSetChanged();
        mAdapter.notifyDataSetInvalidated();
    }

    /**
     * The limit counts list entries; once it is reached, takeSuccess stops re-adding the tile.
     */
    final int MAXSIZE = 3;

    /**
     * 提交评论
     */
    @OnClick({R.id.tvSubmit, R.id.tvLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvSubmit:
                // The cast truncates the rating, so 2.5 stars is sent as 2, and 0 is treated as no
                // rating chosen.
                rating = (int) ratingBar.getRating();
                comment = etInfo.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.getToastUtil().showToast(this, "请输入评价内容");
                    return;
                }
                if (rating == 0) {
                    ToastUtil.getToastUtil().showToast(this, "请选择评价星级");
                    return;
                }
                // A null or empty list stops the submit.
                if (mAdapter.mList == null || mAdapter.mList.size() == 0) return;
                // 每次提交重新收集上传结果
                urls.clear();
                boolean isUpload = false;
                // Each non-empty path starts its own upload; the answers come back to result under
                // code 10 and are counted there.
                for (String path : mAdapter.mList) {
                    if (!TextUtils.isEmpty(path)) {
                        uploadfile(new File(path));
                        isUpload = true;
                    }
                }
                showProgressToast(this);
                if (!isUpload) {//无上传图片
                    ordercommemt();
                }
                break;
        }
    }


    /**
     * 订单评论
     */
    private void ordercommemt() {
        // The content is read from etInfo again at send time rather than from the comment field.
        String content = etInfo.getText().toString();
        IComment impl = new CommentImpl();
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("orderno", orderno);
        params.put("id", ware.getId());
        params.put("content", content);
        String url = "";
        // urls is in the order the upload answers arrived. Indexes 0, 1 and 2 map to pica, picb
        // and picc, and an empty entry from a failed upload is skipped but still uses its slot;
        // for example ["", "u2"] sends only picb=u2.
        for (int i = 0; i < urls.size(); i++) {
            url = urls.get(i);
            if (!TextUtils.isEmpty(url)) {
                switch (i) {
                    case 0:
                        params.put("pica", url);
                        break;
                    case 1:
                        params.put("picb", url);
                        break;
                    case 2:
                        params.put("picc", url);
                        break;
                }
            }
        }
        // The truncated star count from submit is sent as a string.
        params.put("level", String.valueOf(rating));
        impl.ordercommemt(this, params, this);
    }

    String comment;
    int rating;

    /**
     * 上传文件
     */
    private void uploadfile(File file) {
        // Sends the file as a multipart body parameter with type "img", its own name and format
        // "jpg"; the answer reaches result as request code 10.
        IOther impl = new OtherImpl();
        RequestParams params = new RequestParams();
        params.addBodyParameter("file", file);
        params.addParameter("filetype", "img");// 文件类型
        params.addParameter("filename", file.getName());//文件名
        params.addParameter("format", "jpg");//后缀
        impl.uploadfile(this, params, this);
    }

    /**
     * Cleared on each submit and appended to once per upload answer, whether it succeeded or
     * failed.
     */
    ArrayList<String> urls = new ArrayList<>();

    @Override
    public void result(Object... objects) {
        // objects holds the success flag, the request code and, on success, a map whose "jsonBean"
        // entry carries the server code, message and data.
        boolean success = (boolean) objects[0];
        int network_req_code = (int) objects[1];
        if (success) {
            Map<String, Object> result = (Map<String, Object>) objects[2];
            switch (network_req_code) {
                case 1://添加评论
                    if (result != null && result.size() != 0) {
                        JsonBean jsonBean = (JsonBean) result.get("jsonBean");
                        if ("0".equals(jsonBean.getCode())) {
                            // Code "0" sets 11 and finishes; the server's message is shown in
                            // either case.
                            setResult(11);
                            finish();
                        }
                        ToastUtil.getToastUtil().showToast(this, "" + jsonBean.getMsg());
                    }
                    break;
                case 10://上传文件
                    if (result != null && result.size() != 0) {
                        JsonBean jsonBean = (JsonBean) result.get("jsonBean");
                        // data holds the uploaded file's url. A nonzero code or empty data adds
                        // an empty url, as a failed upload does.
                        String data = "0".equals(jsonBean.getCode()) ? jsonBean.getData() : "";
                        urls.add(TextUtils.isEmpty(data) ? "" : data);
                        List<String> list = mAdapter.mList;
                        // The placeholder is not counted, so the number of photo paths is the
                        // number of uploads to wait for. With two photos, the comment goes out
                        // on the second answer.
                        if (urls.size() == list.size() - (list.contains("") ? 1 : 0)) {//所有图片上传完毕
                            ordercommemt();
                        }
                    }
                    break;

            }
        } else {
            // A failed request still counts as an answer.
            switch (network_req_code) {
                case 1://评论提交失败
                    ToastUtil.getToastUtil().showToast(this, "评价提交失败");
                    break;
                case 10://图片上传失败
                    // A failed upload adds an empty url, so the comment still goes out when all
                    // answers are in. For example, with two photos and one failure, urls holds one
                    // url and one empty entry, its size 2 matches, and ordercommemt runs.
                    urls.add("");
                    List<String> list = mAdapter.mList;
                    if (urls.size() == list.size() - (list.contains("") ? 1 : 0)) {
                        ordercommemt();
                    }
                    break;
            }
        }
        // Runs after every answer, including each separate upload answer.
        hideProgressToast();
    }
}
