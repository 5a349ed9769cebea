// Stand-in for the BGAQRCode library's QRCodeView (the camera scan view). There is no camera here: the
// camera is the device's camera folder (Environment.getExternalStoragePublicDirectory(
// Environment.DIRECTORY_DCIM)) and a frame is the newest image file in it. startCamera fails through
// onScanQRCodeOpenCameraError when that folder does not exist; while spotting, a frame is taken every
// FRAME_INTERVAL_MS on the main thread, shown in the view and decoded by the subclass; a decoded text goes
// to onScanQRCodeSuccess and stops spotting (startSpot starts it again), an undecodable or missing frame
// waits for the next one. Brightness is never reported and there is no flashlight.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 扫码视图：从相机目录取帧识别
 */
public abstract class QRCodeView extends FrameLayout {
    /** 两帧之间的毫秒数 */
    public static final long FRAME_INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView preview;
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            onFrame();
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** 打开相机（相机目录），开始预览 */
    public void startCamera() {
        if (cameraOpen) {
            return;
        }
        if (!cameraDir().isDirectory()) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOpen = true;
        if (spotting) {
            scheduleFrame();
        }
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
    }

    /** 开始识别 */
    public void startSpot() {
        spotting = true;
        if (cameraOpen) {
            scheduleFrame();
        }
    }

    /** 开始识别；替身不画扫描框 */
    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
        handler.removeCallbacks(frameTask);
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** 识别一帧图片，识别不出时返回 null */
    protected abstract String processBitmapData(Bitmap bitmap);

    private static File cameraDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    private void scheduleFrame() {
        handler.removeCallbacks(frameTask);
        handler.postDelayed(frameTask, FRAME_INTERVAL_MS);
    }

    private void onFrame() {
        if (!cameraOpen || !spotting) {
            return;
        }
        File frame = newestImage();
        Bitmap bitmap = frame == null ? null : decode(frame);
        String result = null;
        if (bitmap != null) {
            preview.setImageBitmap(bitmap);
            result = processBitmapData(bitmap);
        }
        if (result == null) {
            scheduleFrame();
            return;
        }
        spotting = false;
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }

    private static Bitmap decode(File file) {
        try {
            InputStream in = new FileInputStream(file);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static File newestImage() {
        File newest = null;
        File[] files = cameraDir().listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase();
                boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".webp") || name.endsWith(".bmp") || name.endsWith(".gif");
                if (file.isFile() && image && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        return newest;
    }

    /**
     * 扫码结果回调
     */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
