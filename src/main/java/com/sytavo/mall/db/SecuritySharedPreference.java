/*
 * Every getter goes through read, and every editor put goes through putString, so each stored
 * entry is a Base64 ciphertext name mapped to a Base64 ciphertext value that decrypts to text.
 * Booleans and numbers are stored as their String.valueOf text and parsed back; for example,
 * putInt(k, 42) stores the ciphertext of "42". The key is fixed per instance at construction.
 */
package com.sytavo.mall.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密的偏好设置：键和值都用 AES 加密后存入 SharedPreferences，密钥由设备的 ANDROID_ID 和包名生成
 */
public class SecuritySharedPreference {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final SharedPreferences mPreferences;
    private final SecretKeySpec mKey;

    public SecuritySharedPreference(Context context, String name, int mode) {
        mPreferences = context.getSharedPreferences(name, mode);
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // SHA-256 gives 32 bytes and the first 16 become an AES-128 key, so the same device id
            // and package always yield the same key and entries written earlier stay readable.
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((androidId + context.getPackageName()).getBytes(UTF8));
            mKey = new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String encrypt(String plain) {
        try {
            // ECB with a fixed key maps equal input to equal output, which lets read and remove
            // find an entry by encrypting its name again.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, mKey);
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored text of key, decrypted; null when absent or unreadable. */
    private String read(String key) {
        String stored = mPreferences.getString(encrypt(key), null);
        if (stored == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, mKey);
            return new String(cipher.doFinal(Base64.decode(stored, Base64.NO_WRAP)), UTF8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // A wrong key, damaged ciphertext or invalid Base64 (decode throws
            // IllegalArgumentException) all end here, so the caller sees the entry as absent.
            return null;
        }
    }

    public String getString(String key, String defValue) {
        String value = read(key);
        return value == null ? defValue : value;
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = read(key);
        // parseBoolean yields true only for "true" in any letter case; any other stored text reads
        // as false, not as defValue.
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public int getInt(String key, int defValue) {
        String value = read(key);
        // Stored text that is not an int, such as a value written by putLong beyond int range,
        // makes parseInt throw NumberFormatException.
        return value == null ? defValue : Integer.parseInt(value);
    }

    public long getLong(String key, long defValue) {
        String value = read(key);
        return value == null ? defValue : Long.parseLong(value);
    }

    public SecurityEditor edit() {
        return new SecurityEditor(mPreferences.edit());
    }

    /**
     * Writes encrypted entries; nothing is stored until commit.
     */
    public class SecurityEditor {
        private final SharedPreferences.Editor mEditor;

        SecurityEditor(SharedPreferences.Editor editor) {
            mEditor = editor;
        }

        public SecurityEditor putString(String key, String value) {
            mEditor.putString(encrypt(key), encrypt(value));
            return this;
        }

        public SecurityEditor putBoolean(String key, boolean value) {
            return putString(key, String.valueOf(value));
        }

        public SecurityEditor putInt(String key, int value) {
            return putString(key, String.valueOf(value));
        }

        public SecurityEditor putLong(String key, long value) {
            return putString(key, String.valueOf(value));
        }

        public SecurityEditor remove(String key) {
            mEditor.remove(encrypt(key));
            return this;
        }

        public boolean commit() {
            // commit writes synchronously and returns false when the write fails.
            return mEditor.commit();
        }
    }
}
