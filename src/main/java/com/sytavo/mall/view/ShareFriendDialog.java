/*
 * A bottom dialog showing a share code and a QR code for a fixed download-page URL. onCreate
 * inflates the layout and fills the code text and the QR image. onClick handles each button and
 * then always dismisses. The chat and moments buttons snapshot the body layout with view2Bitmap
 * and send it through a UMeng ShareAction, whose listener toasts the outcome. The copy button
 * copies the URL, and the Weibo button only shows a hint.
 */
package com.sytavo.mall.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sytavo.mall.R;
import com.sytavo.mall.utils.Logger;
import com.sytavo.mall.utils.StringUtil;
import com.sytavo.mall.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

public class ShareFriendDialog extends Dialog implements View.OnClickListener {

    /**
     * Set in initView. It is both encoded in the QR image and copied by the copy button.
     */
    private String mTargetUrls;
    private Activity mActivity;
    /**
     * initView rewrites this with a label prefix before showing it.
     */
    String code;
    RelativeLayout rlayBody;

    public ShareFriendDialog(Activity activity,String code) {
        super(activity, R.style.myDialog);
        mActivity= activity;
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(mActivity);
    }

    private void initView(Context context) {
        // Inflated with no parent and then set as the whole dialog content.
        View view = View.inflate(getContext(), R.layout.dialog_share_friend, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Pins the dialog window to the bottom of the screen.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tvWechat =view.findViewById(R.id.tvWechat);
        TextView tvWB =view.findViewById(R.id.tvWB);
        TextView tvWxCircle =view.findViewById(R.id.tvWxCircle);
        TextView tvCopy =view.findViewById(R.id.tvCopy);
        TextView tvShareCode =view.findViewById(R.id.tvShareCode);
        ImageView ivCode =view.findViewById(R.id.ivCode);
        rlayBody = view.findViewById(R.id.rlayBody);

        code = "分享码："+code;
        tvShareCode.setText(code);
        mTargetUrls= "http://shop.example/downloadpage.html";

        // The size is in pixels, not dp, so the QR image is 140x140 bitmap pixels on every screen
        // density.
        ivCode.setImageBitmap(zxingCode(mTargetUrls,140,140));
        tvWB.setOnClickListener(this);
        tvWechat.setOnClickListener(this);
        tvWxCircle.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tvCopy.setOnClickListener(this);

    }
    private Bitmap zxingCode(String productUrl, int width, int height){
        QRCodeWriter writer = new QRCodeWriter();
        // BarcodeFormat.QR_CODE 默认编码格式，保存二维码信息
        // width 二维码宽度
        // height 二维码高度
        BitMatrix matrix = null;
        // The UTF-8 character-set hint sets how non-ASCII characters in the content are encoded
        // into the QR code.
        Map<EncodeHintType,String> map = new HashMap<EncodeHintType,String>();
        map.put(EncodeHintType.CHARACTER_SET,"utf-8");
        try {
            matrix = writer.encode(productUrl, BarcodeFormat.QR_CODE,width,height,map);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // 创建像素数组，width * height 宽×高
        int[] pixels = new int[width * height];
        // With width == height (140 from initView), index i*width+j covers 0..19599, matching the
        // 19600-slot array.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                if(matrix.get(i,j)){
                    // Set modules become opaque black and the rest opaque white, so the RGB_565
                    // bitmap loses nothing by dropping alpha.
                    pixels[i * width + j] = 0xff000000;
                } else {
                    pixels[i * width + j] = 0xffffffff;
                }
            }
        }
        // 将像素存入bitmap中，并生成二维码
        Bitmap bp = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);

        return bp;
    }

    /**
     * Renders the view at its current laid-out size: first its background, or white when it has
     * none, then its content, into an ARGB_8888 bitmap. It returns null for a null view.
     */
    public Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * context is cast to Activity for ShareAction, so a non-Activity context would fail here.
     * Result toasts use mActivity's application context.
     */
    public void BitmapShare(Context context, Bitmap bitmap, SHARE_MEDIA platform){

        UMImage image = new UMImage(context, bitmap); //bitmap文件

        new ShareAction((Activity) context)
                .withText("分享")
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtil.getToastUtil().showToast(mActivity.getApplicationContext(),"分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if(throwable != null){
                            Log.d("throw","throw:"+throwable.getMessage());
                        }
                        ToastUtil.getToastUtil().showToast(mActivity.getApplicationContext(),"分享失败");

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtil.getToastUtil().showToast(mActivity.getApplicationContext(),"分享取消");
                    }
                }).share();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvWechat: //微信

                // Shares a snapshot of rlayBody, which holds the code text and QR image shown to
                // the user.
                BitmapShare(mActivity,view2Bitmap(rlayBody),SHARE_MEDIA.WEIXIN);
                break;

            case R.id.tvWxCircle: //朋友圈
                BitmapShare(mActivity,view2Bitmap(rlayBody), SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tvWB: //微博

                // The Weibo button only shows a hint string and shares nothing.
                ToastUtil.getToastUtil().showToast(mActivity, mActivity.getString(R.string.str_friend_hint));
                break;
            case R.id.tvCopy: //复制链接
                StringUtil.copy(mActivity,mTargetUrls);
                break;
            case R.id.tv_cancel: //取消
                break;
        }
        // Every button, including cancel and any id not listed, closes the dialog after its
        // action.
        dismiss();
    }

    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Logger.i("分享__","onResult");
            ToastUtil.getToastUtil().showToast(mActivity.getApplicationContext(),"分享成功");

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Only logs the throwable here, while the inline listener in BitmapShare also shows a
            // failure toast.
            Logger.i("分享__",throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.getToastUtil().showToast(mActivity.getApplicationContext(),"取消分享");
            Logger.i("分享__","onCancel");
        }
    };
}
