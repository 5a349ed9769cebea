package com.sytavo.mall.db;

import com.sytavo.mall.BaseApplication;

/**
 * 偏好设置存储
 */
public class SystemPreferences {
    /**
     * 保存key对应的值value
     *
     * @param key 键值
     * @param value 数值
     */
    public static void save(final String key, final Object value) {
        // Failures are only printed, so callers cannot tell whether the value was stored.
        try {
            SecuritySharedPreference.SecurityEditor ed = BaseApplication.getInstance().getPreferences().edit();
            if (value instanceof String) {
                ed.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                ed.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                ed.putLong(key, (Long) value);
            } else {
                // Any value that is not a String, Boolean or Long is cast to Integer, so a Float
                // or Double throws here and nothing is saved.
                ed.putInt(key, (Integer) value);
            }
            ed.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除key对应的值
     *
     * @param key 键值
     */
    public static void remove(final String key) {
        // Without preferences the removal does nothing; save has no such check and relies on its
        // catch instead.
        if (BaseApplication.getInstance().getPreferences() != null) {
            SecuritySharedPreference.SecurityEditor ed = BaseApplication.getInstance().getPreferences().edit();
            ed.remove(key).commit();
                       ed.commit();

        }
    }

    /**
     * 取得存储键值
     *
     * @param key 键值
     * @return String
     */
    public static String getString(final String key) {
        return getString(key, "");
    }
    /**
     * 取得存储键值
     *
     * @param key 键值
     * @param defValue 默认值
     * @return String
     */
    public static String getString(final String key, final String defValue) {
        // When preferences are missing this returns "", not defValue; the other getters likewise
        // return false, 0 or 0 and ignore their defaults.
        return BaseApplication.getInstance().getPreferences() != null ? BaseApplication.getInstance().getPreferences().getString(key, defValue) : "";
    }
    /**
     * 取得存储键值
     * 如果为空，返回false
     *
     * @param key 键值
     * @return Boolean
     */
    public static Boolean getBoolean(final String key) {
        return getBoolean(key,false);
    }
    /**
     * 取得存储键值
     *
     * @param key 键值
     * @param defValue 默认值
     * @return Boolean
     */
    public static Boolean getBoolean(final String key,final boolean defValue) {
        return BaseApplication.getInstance().getPreferences() != null ? BaseApplication.getInstance().getPreferences().getBoolean(key, defValue) : false;
    }

    /**
     * 取得存储键值
     *
     * @param key 键值
     * @return int
     */
    public static int getInt(final String key) {
        return getInt(key,0);
    }

    /**
     * 取得存储键值
     *
     * @param key 键值
     * @param defValue 默认值
     * @return int
     */
    public static int getInt(final String key,final int defValue) {
        return BaseApplication.getInstance().getPreferences() != null ? BaseApplication.getInstance().getPreferences().getInt(key, defValue) : 0;
    }

    /**
     * 取得存储键值
     *
     * @param key 键值
     * @return long
     */
    public static long getLong(final String key) {
        return getLong(key,0);
    }

    /**
     * 取得存储键值
     *
     * @param key 键值
     * @param defValue 默认值
     * @return long
     */
    public static long getLong(final String key,final long defValue) {
        return BaseApplication.getInstance().getPreferences() != null ? BaseApplication.getInstance().getPreferences().getLong(key, defValue) : 0;
    }
}
