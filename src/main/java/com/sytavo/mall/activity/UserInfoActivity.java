/*
 * Shows the signed-in user's avatar, nickname and sex from the app-wide user info and lets the
 * user change them. An avatar change runs from the picture picker to takeSuccess, then uploadfile.
 * The upload reply (type 10) stores the new path and calls mupdateuser, whose reply (type 8)
 * applies the field named by flag. Nickname edits go to EditTextActivity and come back through
 * onActivityResult. A sex choice is sent at once, and its label is shown before the reply arrives.
 * The fields flag, value and sexLabel carry state from each request to result(), so every reply is
 * read against the most recent request.
 */
package com.sytavo.mall.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.model.TResult;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sytavo.mall.BaseApplication;
import com.sytavo.mall.R;
import com.sytavo.mall.api.IHttpResult;
import com.sytavo.mall.api.IOther;
import com.sytavo.mall.api.IPermissionsCallback;
import com.sytavo.mall.api.IUser;
import com.sytavo.mall.api.impl.OtherImpl;
import com.sytavo.mall.api.impl.UserImpl;
import com.sytavo.mall.bean.JsonBean;
import com.sytavo.mall.bean.UserInfo;
import com.sytavo.mall.takephoto.CustomHelper;
import com.sytavo.mall.utils.GlideUtils;
import com.sytavo.mall.utils.ImmersionBarUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.sytavo.mall.view.ChoicePhotoPopup;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

public class UserInfoActivity extends BaseActivity implements IHttpResult {

  @BindView(R.id.tvLeft)
  TextView tvLeft;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.rlayHead)
  RelativeLayout rlayHead;
  @BindView(R.id.ivHead)
  RoundedImageView ivHead;

  @BindView(R.id.rlayNickName)
  RelativeLayout rlayNickName;
  @BindView(R.id.rlaySex)
  RelativeLayout rlaySex;
  @BindView(R.id.tvNickName)
  TextView tvNickName;
  @BindView(R.id.tvSex)
  TextView tvSex;

  @BindView(R.id.iv1)
  ImageView iv1;
  @BindView(R.id.tv1)
  TextView tv1;
  @BindView(R.id.iv4)
  ImageView iv4;
  @BindView(R.id.tv4)
  TextView tv4;
  @BindView(R.id.iv5)
  ImageView iv5;
  @BindView(R.id.tv5)
  TextView tv5;

  /**
   * Launches with request code 1, so the calling activity is told through its onActivityResult
   * when this screen closes.
   */
  public static final void startActivity(Activity context) {
    Intent intent = new Intent(context, UserInfoActivity.class);
    context.startActivityForResult(intent, 1);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_info);
    ButterKnife.bind(this);
    init();
  }

  private void init() {

    mImmersionBar = ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.color_ffffff, true, true);

    tvTitle.setText("个人资料");
    tvLeft.setVisibility(View.VISIBLE);
    // If the application holds no user, every profile view keeps its layout default.
    UserInfo user = BaseApplication.getInstance().userInfo.getUser();
    if (user != null) {
      String nickName = user.getNickname();
      String headImage = user.getHeadimgurl();
      String sexStr = user.getSex();
      if (!TextUtils.isEmpty(sexStr)) {//0：未设置，1：男，2：女
        // A code other than 0, 1 or 2 matches no case and is shown as the raw string.
        switch (sexStr) {
          case "0":
            sexStr = "未设置";
            break;
          case "1":
            sexStr = "男";
            break;
          case "2":
            sexStr = "女";
            break;
        }
      } else {
        sexStr = "未设置";
      }
      tvSex.setText(sexStr);

      // A relative path gets the image root prefix; for example "a.jpg" becomes the root path plus
      // "a.jpg". Empty values and full http URLs pass through unchanged.
      if (!TextUtils.isEmpty(headImage) && !headImage.startsWith("http")) {
        headImage = BaseApplication.getInstance().userInfo.getImageRootPath() + headImage;
      }
      GlideUtils.getGlideUtils().loadGlide(UserInfoActivity.this, headImage, R.mipmap.touxinag_wo, ivHead);
      tvNickName.setText(nickName);
    }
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
    // Uploads the compressed copy of the picked image. The progress toast shown here is hidden in
    // result() when the upload reply comes back.
    String imgPath = result.getImage().getCompressPath();
    showProgressToast(this, "正在上传..");
    uploadfile(new File(imgPath));


  }


  /**
   * Each non-empty argument is added to the request body. flag and value record only the last of
   * them, in the order nickname, headimgurl, sex, and that one field is what result() applies when
   * the type 8 reply arrives. Callers pass a single value with "" for the rest, so flag names
   * exactly the field being changed.
   */
  private void mupdateuser(String nickName, String head_img, String sex) {
    IUser mIUser = new UserImpl();
    LinkedHashMap<String, String> body = new LinkedHashMap<>();
    if (!TextUtils.isEmpty(nickName)) {
      body.put("nickname", nickName);
      flag = "nickname";
      value = nickName;
    }
    if (!TextUtils.isEmpty(head_img)) {
      body.put("headimgurl", head_img);// 头像图片地址
      flag = "headimgurl";
      value = head_img;
    }
    if (!TextUtils.isEmpty(sex)) {
      body.put("sex", sex);//  性别： 0未知，1男，2女
      flag = "sex";
      value = sex;
    }
    mIUser.mupdateuser(this, body, this);
  }

  /**
   * 上传图片
   *
   * @param imageFile
   */
  private void uploadfile(File imageFile) {
    // Sends the file as a multipart body part along with its name and a fixed "jpg" format.
    // result() handles the reply as type 10.
    IOther mIOther = new OtherImpl();
    RequestParams params = new RequestParams();
    params.addBodyParameter("file", imageFile);
    params.addParameter("filetype", "img");
    params.addParameter("filename", imageFile.getName());
    params.addParameter("format", "jpg");
    mIOther.uploadfile(this, params, this);
  }

  @OnClick({R.id.tvLeft, R.id.rlayHead, R.id.rlayNickName, R.id.rlaySex})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvLeft:
        finish();
        break;
      case R.id.rlayHead:
        // The popup is given the labels "拍照" (camera) and "相册" (album), and its callback returns
        // the chosen label. The switch cases must therefore match those exact strings.
        ChoicePhotoPopup choicePhotoPopup = new ChoicePhotoPopup(this, new ChoicePhotoPopup.IChoicePhotoPopCallBack() {
          @Override
          public void popupCallBack(String value) {
            switch (value) {
              case "拍照":
                // The camera path asks for camera and storage permissions, while the album path
                // asks only for read storage. A denial does nothing.
                requestPermission(UserInfoActivity.this,
                    new IPermissionsCallback() {
                      @Override
                      public void permissionsCallBackSuc() {
                        // The captured or chosen image comes back through takeSuccess, which
                        // starts the upload.
                        CustomHelper.of().takePhoto(getTakePhoto(), true, true);

                      }

                      @Override
                      public void permissionsCallBackFaile() {

                      }
                    }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


                break;
              case "相册":
                requestPermission(UserInfoActivity.this,
                    new IPermissionsCallback() {
                      @Override
                      public void permissionsCallBackSuc() {
                        CustomHelper.of().getAlbum(getTakePhoto(), true, true, 1);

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
        break;
      case R.id.rlayNickName:
        // Passes edit type 1 and the current nickname. onActivityResult checks for the same type 1
        // when the edit returns.
        EditTextActivity.startActivity(UserInfoActivity.this, 1, tvNickName.getText().toString());
        break;
      case R.id.rlaySex:
        ChoicePhotoPopup choiceSex = new ChoicePhotoPopup(this, new ChoicePhotoPopup.IChoicePhotoPopCallBack() {
          @Override
          public void popupCallBack(String value) {
            String oldValue = tvSex.getText().toString();
            if (value.equals(oldValue)) {//性别没有被修改
              return;
            }

            // The label changes before the server answers; result() rewrites it on success and
            // restores it otherwise.
            sexLabel = oldValue;
            tvSex.setText(value);
            String sex = "";
            switch (value) {
              case "男":
                sex = "1";
                break;
              case "女":
                sex = "2";
                break;
              default:
                sex = "0";
                break;
            }

            showProgressToast(UserInfoActivity.this, "正在修改..");
            // Empty nickname and avatar arguments leave flag set to "sex", which result() relies
            // on to restore or confirm the label.
            mupdateuser("","",sex);

          }
        }, "男", "女");
        choiceSex.showPopupWindow();
        break;

    }
  }


  /**
   * These three fields carry the pending update from the request to result(). sexLabel holds the
   * label to restore if a sex change fails.
   */
  String flag = "";
  String value = "";
  String sexLabel = "";

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // A nickname edit comes back with result code 11. Only the view is updated here; the stored
    // user info is not changed in this method.
    if (requestCode == 1 && resultCode == 11) {//修改资料完成
      if (data != null) {
        int type = data.getIntExtra("type", 0);
        String stringExtra = data.getStringExtra("value");
        if (type == 1) {
          tvNickName.setText(stringExtra);
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void result(Object... parms) {
    // parms holds the success flag, the request type and, on success, a map whose "jsonBean" entry
    // is the server reply.
    boolean status = (boolean) parms[0];
    int type = (int) parms[1];
    if (status) {//成功回执
      Map<String, Object> map = (Map<String, Object>) parms[2];
      switch (type) {
        case 8://修改用户资料
          if (map == null || map.size() == 0) {
            break;
          }
          JsonBean mupdateuser = (JsonBean) map.get("jsonBean");
          String mupdateCode = mupdateuser.getCode();
          // A code of 0 means success. Any other code reaches the else branch below, and the
          // server's message is toasted either way.
          if (Integer.parseInt(mupdateCode) == 0) {
            //0成功
            switch (flag) {
              case "nickname":
                tvNickName.setText(value);
                BaseApplication.getInstance().userInfo.getUser().setNickname(value);
                tvNickName.setText(value);
                break;
              case "headimgurl":
                BaseApplication.getInstance().userInfo.getUser().setHeadimgurl(value);
                // The image root is prefixed without the http check that init uses.
                String avatar = BaseApplication.getInstance().userInfo.getImageRootPath() + value;
                GlideUtils.getGlideUtils().loadGlide(UserInfoActivity.this, avatar, R.mipmap.bg_334, ivHead);
                break;
              case "sex":
                BaseApplication.getInstance().userInfo.getUser().setSex(value);
                String sexStr = "";
                // value is the code that was sent: "2" shows 女 (female), and any code other than 1
                // or 2 shows 未知 (unknown).
                switch (value) {
                  case "1":
                    sexStr = "男";
                    break;
                  case "2":
                    sexStr = "女";
                    break;
                  default:
                    sexStr = "未知";
                }
                tvSex.setText(sexStr);
                break;
            }

          } else if ("sex".equals(flag)) {
            tvSex.setText(sexLabel);
          }
          String msg = mupdateuser.getMsg();
          ToastUtil.getToastUtil().showToast(UserInfoActivity.this, msg + "");
          break;

        case 10://上传图片
          if (map == null || map.size() == 0) {
            break;
          }
          JsonBean uploadfile = (JsonBean) map.get("jsonBean");
          String uploadfileCode = uploadfile.getCode();

          // On upload success the returned path updates the avatar locally first. mupdateuser then
          // saves the path to the profile, which sets flag to "headimgurl" and leads to a second
          // reply through case 8.
          if ("0".equals(uploadfileCode)) {
            String imgUrl = uploadfile.getData();
            if (!TextUtils.isEmpty(imgUrl)) {//图片上传成功 ，修改用户信息
              BaseApplication.getInstance().userInfo.getUser().setHeadimgurl(imgUrl);
              String avatar = BaseApplication.getInstance().userInfo.getImageRootPath() + imgUrl;
              GlideUtils.getGlideUtils().loadGlide(UserInfoActivity.this, avatar, R.mipmap.bg_334, ivHead);

              mupdateuser("", imgUrl, "");

            }
          }
          break;
      }
    } else if (type == 8 && "sex".equals(flag)) {
      tvSex.setText(sexLabel);
    }
    // Runs after every reply, closing the progress toast opened by either the upload or the sex
    // change.
    hideProgressToast();
  }
}
