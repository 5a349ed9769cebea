package com.sytavo.mall.utils;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 设备标识：由 ANDROID_ID 生成，并存到 SD 卡上，清除应用数据后仍能取回同一个
 */
public class GetDeviceId {
    private static final String FILE_NAME = ".mall_device_id";

    private static File idFile() {
        return new File(Environment.getExternalStorageDirectory(), FILE_NAME);
    }

    /**
     * The id saved on the SD card, "" when there is none.
     */
    public static String readDeviceID(Context context) {
        File file = idFile();
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[(int) file.length()];
            int n = in.read(buf);
            return n <= 0 ? "" : new String(buf, 0, n, Charset.forName("UTF-8")).trim();
        } catch (IOException e) {
            Logger.e("readDeviceID", e);
            return "";
        }
    }

    /**
     * Saves the id on the SD card.
     */
    public static void saveDeviceID(String deviceId, Context context) {
        try (FileOutputStream out = new FileOutputStream(idFile())) {
            out.write(deviceId.getBytes(Charset.forName("UTF-8")));
        } catch (IOException e) {
            Logger.e("saveDeviceID", e);
        }
    }

    /**
     * A new id for this device (a UUID made from ANDROID_ID, random without one), saved on the SD
     * card.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceId = TextUtils.isEmpty(androidId)
                ? UUID.randomUUID().toString()
                : UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8"))).toString();
        saveDeviceID(deviceId, context);
        return deviceId;
    }
}
