/*
 * Runs a form for recommending a store. On start it fetches a poster image and a rules text, then
 * collects a category from another screen, up to four uploaded photos and several text fields, and
 * submits them. Every server reply arrives in result, which dispatches on the type code in
 * objects[1]: one case handles the submit reply, one the poster and rules, and one the photo
 * upload. The index field links an upload reply to the photo slot the user chose. The progress
 * toast shown before each request is hidden in result.
 */
package com.sytavo.mall.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.model.TResult;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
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
import com.sytavo.mall.utils.TextViewUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoicePhotoPopup;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

public class TJStoreActivity  extends BaseActivity implements IHttpResult{

    @BindView(R.id.ivAddStoreInside2Photo)
    ImageView ivAddStoreInside2Photo;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etFR)
    EditText etFR;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etLY)
    EditText etLY;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.ivAddYYZZ)
    ImageView ivAddYYZZ;
    @BindView(R.id.tvAddYYZZ)
    TextView tvAddYYZZ;
    @BindView(R.id.rlayYYZZ)
    RelativeLayout rlayYYZZ;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ivAddStoreHeadPhoto)
    ImageView ivAddStoreHeadPhoto;
    @BindView(R.id.tvStoreHeadPhoto)
    TextView tvStoreHeadPhoto;
    @BindView(R.id.rlayStoreHeadPhoto)
    RelativeLayout rlayStoreHeadPhoto;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ivAddStoreInside1Photo)
    ImageView ivAddStoreInside1Photo;
    @BindView(R.id.tvStoreInside1Photo)
    TextView tvStoreInside1Photo;
    @BindView(R.id.rlayStoreInside1Photo)
    RelativeLayout rlayStoreInside1Photo;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tvStoreInside2Photo)
    TextView tvStoreInside2Photo;
    @BindView(R.id.rlayStoreInside2Photo)
    RelativeLayout rlayStoreInside2Photo;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.rlayStorePhoto)
    RelativeLayout rlayStorePhoto;
    @BindView(R.id.rlaybody)
    RelativeLayout rlaybody;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Set only in onActivityResult. Submitting is refused while this is empty.
     */
    String industry_id;
    String industrytwo_id;
    String store_name;
    String contact_name;
    String company_position;
    String contact_phone;
    /**
     * The four image fields hold server paths returned by uploads. They are optional, and each is
     * sent only when non-empty.
     */
    String business_pic;
    String logo;
    String pic;
    String pic1;
    String recommend_reason;

    /**
     * Launches the form with no extras. Every value starts empty.
     */
    public static final void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, TJStoreActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tj_store);
        // Binding must come before init, because init reads the bound views.
        ButterKnife.bind(this);
        init();
    }

    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff,true, true);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("推荐好店");
        tvRight.setText("推荐规则");
        tvRight.setVisibility(View.VISIBLE);
        // Colours the first character (span 0 to 1) of each of these labels #f55e5e. The labels
        // are tv1 to tv5 and tv8.
        tv1.setText(TextViewUtil.setForegroundColorSpan(tv1.getText().toString(),0,1,"#f55e5e"));
        tv2.setText(TextViewUtil.setForegroundColorSpan(tv2.getText().toString(),0,1,"#f55e5e"));
        tv3.setText(TextViewUtil.setForegroundColorSpan(tv3.getText().toString(),0,1,"#f55e5e"));
        tv4.setText(TextViewUtil.setForegroundColorSpan(tv4.getText().toString(),0,1,"#f55e5e"));
        tv5.setText(TextViewUtil.setForegroundColorSpan(tv5.getText().toString(),0,1,"#f55e5e"));
        tv8.setText(TextViewUtil.setForegroundColorSpan(tv8.getText().toString(),0,1,"#f55e5e"));
        // The progress shown here is hidden when result receives the poster/rules reply.
        showProgressToast(TJStoreActivity.this);
        recommendShop();
    }

    @OnClick({R.id.tvLeft,R.id.tvSubmit, R.id.tvAddYYZZ,R.id.tvStoreHeadPhoto,
                R.id.tvStoreInside1Photo,R.id.tvStoreInside2Photo,R.id.tvType,R.id.tvRight})
    public void onViewClicked (View view) {
        switch (view.getId ()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.tvAddYYZZ:
                // Slots 1 to 4 decide which field the next upload fills: 1 business_pic, 2 logo, 3
                // pic, 4 pic1.
                addPhone(1);
                break;
            case R.id.tvStoreHeadPhoto:
                addPhone(2);
                break;
            case R.id.tvStoreInside1Photo:
                addPhone(3);
                break;
            case R.id.tvStoreInside2Photo:
                addPhone(4);
                break;
            case R.id.tvType:
                StoreCategoriesNewActivity.startActivity(TJStoreActivity.this,true);
                break;
            case R.id.tvRight:
                // The tag holds the rules text stored by result. Until that reply arrives, tapping
                // does nothing.
                if(view.getTag() != null){
                    WebLoadStrPublicActivity.startActivity(this,(String) view.getTag(),"推荐规则");
                }
                break;
            case R.id.tvSubmit:
                // Checks run in this order: category, name, legal contact, address, phone, reason.
                // The first empty one toasts its hint and stops. For example, with a category
                // chosen but an empty name, etName's hint is shown and no request is sent. Photos
                // are not checked.
                if(TextUtils.isEmpty(industry_id)){
                    ToastUtil.getToastUtil().showToast(getApplicationContext(),tvType.getHint().toString());
                    return;
                }
                store_name = etName.getText().toString();
                if(TextUtils.isEmpty(store_name)){
                    ToastUtil.getToastUtil().showToast(getApplicationContext(),etName.getHint().toString());
                    return;
                }
                contact_name = etFR.getText().toString();
                if(TextUtils.isEmpty(contact_name)){
                    ToastUtil.getToastUtil().showToast(getApplicationContext(),etFR.getHint().toString());
                    return;
                }
                company_position = etAddress.getText().toString();
                if(TextUtils.isEmpty(company_position)){
                    ToastUtil.getToastUtil().showToast(getApplicationContext(),etAddress.getHint().toString());
                    return;
                }
                contact_phone = etTel.getText().toString();
                if(TextUtils.isEmpty(contact_phone)){
                    ToastUtil.getToastUtil().showToast(getApplicationContext(),etTel.getHint().toString());
                    return;
                }
                recommend_reason = etLY.getText().toString();
                if(TextUtils.isEmpty(recommend_reason)){
                    ToastUtil.getToastUtil().showToast(getApplicationContext(),etLY.getHint().toString());
                    return;
                }
                // Hidden again in result once the submit reply arrives.
                showProgressToast(TJStoreActivity.this,"正在提交..");
                addRecommendShop();
                break;
        }
    }

    /**
     * The photo slot (1 to 4) of the pending pick, read by the upload case in result. A single
     * field means starting a second pick before the first upload returns sends that reply to the
     * newer slot.
     */
    int index = 0;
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
        // The compressed image file is uploaded, not the original.
        String img = result.getImage().getCompressPath();
        // Hidden in result when the upload reply arrives. The upload case there writes the
        // returned path into the slot held by index.
        showProgressToast(TJStoreActivity.this,"正在上传..");
        uploadfile(new File(img));
    }

    public void addPhone(int index) {
        this.index = index;
        // The callback receives one of the two labels passed below. Any other string falls through
        // the switch and does nothing.
        new ChoicePhotoPopup(this, new ChoicePhotoPopup.IChoicePhotoPopCallBack() {
            @Override
            public void popupCallBack(String item) {
                switch (item) {
                    case "拍照":
                        // Camera capture asks for camera and both storage permissions. If they are
                        // refused, the empty failure callback leaves the form unchanged.
                        requestPermission(TJStoreActivity.this, new IPermissionsCallback() {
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
                        // Picking from the album asks only for read access to storage.
                        requestPermission(TJStoreActivity.this, new IPermissionsCallback() {
                            @Override
                            public void permissionsCallBackSuc() {
                                CustomHelper.of().getAlbum(getTakePhoto(), true, false, 1);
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

    private void uploadfile(File file) {
        IOther iOther = new OtherImpl();
        // Sent as a multipart body with the file plus fixed type "img" and format "jpg", whatever
        // the picked file's real format.
        RequestParams entity = new RequestParams();
        entity.addBodyParameter("file", file);
        entity.addParameter("filetype", "img");
        entity.addParameter("filename", file.getName());
        entity.addParameter("format", "jpg");
        // The reply comes back through result on this activity.
        iOther.uploadfile(this, entity, this);
    }

    private void addRecommendShop() {
        IStore iStore = new StoreImpl();
        // A LinkedHashMap keeps the parameters in insertion order. industrytwo_id may be null or
        // empty when the category had no sub id.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("industry_id",industry_id);
        params.put("industrytwo_id",industrytwo_id);
        params.put("store_name",store_name);
        params.put("contact_name",contact_name);
        params.put("company_position",company_position);
        params.put("contact_phone",contact_phone);
        // Images that were never uploaded are left out entirely rather than sent as empty values.
        if(!TextUtils.isEmpty(business_pic)){
            params.put("business_pic",business_pic);
        }
        if(!TextUtils.isEmpty(logo)){
            params.put("logo",logo);
        }
        if(!TextUtils.isEmpty(pic)){
            params.put("pic",pic);
        }
        if(!TextUtils.isEmpty(pic1)){
            params.put("pic1",pic1);
        }
        params.put("recommend_reason",recommend_reason);
        iStore.addRecommendShop(this, params, this);
    }

    private void recommendShop() {
        IStore iStore = new StoreImpl();
        // The poster/rules request takes no parameters.
        LinkedHashMap params = new LinkedHashMap();
        iStore.recommendShop(this, params, this);
    }

    @Override
    public void result(Object... objects) {
        // The reply layout is objects[0] success flag, objects[1] type code, objects[2] a map with
        // "jsonBean" and, for the poster/rules reply, "mapData". When the request fails, nothing
        // is read beyond the type.
        boolean success = (boolean) objects[0];
        int type = (int) objects[1];
        if (success) {
            Map map;
            JsonBean jsonBean;
            switch (type) {
                case 1:
                    map = (Map) objects[2];
                    // An empty or missing map skips all handling. The progress toast is still
                    // hidden below.
                    if(map == null || map.size() == 0){

                    }else{
                        jsonBean = (JsonBean)map.get("jsonBean");
                        // Code "0" closes the form. The server's message is toasted in both the
                        // success and failure case.
                        if("0".equals(jsonBean.getCode())){
                            finish();
                        }
                        String msg = jsonBean.getMsg();
                        ToastUtil.getToastUtil().showToast(getApplicationContext(),  "" + msg);
                    }
                    break;
                case 2:
                    map = (Map) objects[2];
                    if(map == null || map.size() == 0){

                    }else{
                        jsonBean = (JsonBean)map.get("jsonBean");
                        if("0".equals(jsonBean.getCode())){
                            // Only on code "0" does mapData supply the rules text and the poster
                            // URL.
                            HashMap<String,Object> mapData = (HashMap<String, Object>) map.get("mapData");
                            String recommend_rules = (String)mapData.get("recommend_rules");
                            String recommend_poster = (String)mapData.get("recommend_poster");
                            // The poster is loaded only when a URL came back. bg_455 is the
                            // placeholder.
                            if(!TextUtils.isEmpty(recommend_poster)){
                                GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),recommend_poster,R.mipmap.bg_455,ivHead);
                            }
                            // The rules are stored on tvRight's tag for onViewClicked to open. A
                            // null value leaves tapping inert.
                            tvRight.setTag(recommend_rules);
                        }

                    }
                    break;
                case 10:
                    map = (Map) objects[2];
                    if(map == null || map.size() == 0){

                    }else{
                        jsonBean = (JsonBean)map.get("jsonBean");
                        if("0".equals(jsonBean.getCode())){
                            String data = jsonBean.getData();
                            if(!TextUtils.isEmpty(data)){
                                // The returned path is stored relative and shown with the user's
                                // image root prepended. For example, a reply "a.jpg" with root R
                                // loads R + "a.jpg". For slot 1 this hides the "add" text and
                                // shows the image. An index outside 1 to 4 discards the path.
                                switch (index){
                                    case 1:
                                        business_pic = data;
                                        tvAddYYZZ.setVisibility(View.GONE);
                                        ivAddYYZZ.setVisibility(View.VISIBLE);
                                        data = BaseApplication.getInstance().userInfo.getImageRootPath() + business_pic;
                                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),data, android.R.color.transparent,ivAddYYZZ);
                                        break;
                                    case 2:
                                        logo = data;
                                        tvStoreHeadPhoto.setVisibility(View.GONE);
                                        ivAddStoreHeadPhoto.setVisibility(View.VISIBLE);
                                        data = BaseApplication.getInstance().userInfo.getImageRootPath() + logo;
                                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),data, android.R.color.transparent,ivAddStoreHeadPhoto);
                                        break;
                                    case 3:
                                        pic = data;
                                        tvStoreInside1Photo.setVisibility(View.GONE);
                                        ivAddStoreInside1Photo.setVisibility(View.VISIBLE);
                                        data = BaseApplication.getInstance().userInfo.getImageRootPath() + pic;
                                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),data, android.R.color.transparent,ivAddStoreInside1Photo);
                                        break;
                                    case 4:
                                        pic1 = data;
                                        tvStoreInside2Photo.setVisibility(View.GONE);
                                        ivAddStoreInside2Photo.setVisibility(View.VISIBLE);
                                        data = BaseApplication.getInstance().userInfo.getImageRootPath() + pic1;
                                        GlideUtils.getGlideUtils().loadGlide(getApplicationContext(),data, android.R.color.transparent,ivAddStoreInside2Photo);
                                        break;
                                }
                            }
                        }
                    }
                    break;
            }
        }
        // Runs for every reply, failed or of an unknown type, so the progress toast never stays
        // up.
        hideProgressToast();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 111 and non-null data is taken. The name is always
        // shown. The ids are overwritten only when non-empty, so an empty id keeps the earlier
        // pick, except that a new main id also replaces the sub id.
        if(requestCode == 1 && resultCode == 111 && data != null){
            String mainId = data.getStringExtra("oneId");
            String childId = data.getStringExtra("twoId");
            String mainName = data.getStringExtra("name");
            tvType.setText(mainName);
            if(!TextUtils.isEmpty(mainId)){
                industry_id = mainId;
                // Picking main C without a sub after an earlier A/B therefore leaves
                // industrytwo_id as C's empty sub id, not B.
                industrytwo_id = childId;
            }
            if(!TextUtils.isEmpty(childId)){
                industrytwo_id = childId;
            }
        }

        // Called after the category handling, so the base class also receives every result,
        // including the one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
