/*
 * Configures the ImmersionBar library for a fragment or activity from a status bar colour, a
 * fits-system-windows flag and a dark-font flag. It applies the settings with init and returns the
 * configured bar. The activity overloads all chain down to one five-argument method, which adds an
 * optional bar to hide. The one-argument version supplies R.color.title_bar_color with both flags
 * set to true. The shared instance is created lazily under a class lock.
 */
package com.sytavo.mall.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.sytavo.mall.R;

/**
 * 沉浸式状态栏兼容类
 */
public class ImmersionBarUtil {

    private static ImmersionBarUtil instance;

    public static ImmersionBarUtil getInstance() {
        if (instance == null) {
            // The outer check skips locking once the instance exists. The inner check stops two
            // threads that both passed the outer check from each creating an instance.
            synchronized (ImmersionBarUtil.class) {
                if (instance == null) {
                    instance = new ImmersionBarUtil();
                }
            }
        }
        return instance;

    }


    /**
     * 初始化状态栏Fragment
     *
     * @param mFragment
     * @param mStatusbarcolor            状态栏颜色
     * @param mFitsSystemWindows         布局扰入
     * @param mStatusBarDarkCharacterFont 状态栏字体暗色设置
     */
    public ImmersionBar initImmersionBar(Fragment mFragment, int mStatusbarcolor, boolean mFitsSystemWindows, boolean mStatusBarDarkCharacterFont) {
        ImmersionBar mImmersionBar = ImmersionBar.with(mFragment);
        mImmersionBar.fitsSystemWindows(mFitsSystemWindows);
        mImmersionBar.statusBarColor(mStatusbarcolor);
        mImmersionBar.statusBarDarkFont(mStatusBarDarkCharacterFont);
        // Unlike the activity path, the fragment path also enables keyboard handling and turns off
        // navigationBarWithKitkatEnable before applying the settings.
        mImmersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(false).init();
        return mImmersionBar;
    }


    /**
     * 初始化状态栏
     */
    public ImmersionBar initImmersionBar(Activity mActivity) {
        ImmersionBar mImmersionBar = initImmersionBar(mActivity, R.color.title_bar_color, true, true);
        return mImmersionBar;
    }

    /**
     * 初始化状态栏，不隐藏状态栏或导航栏
     *
     * @param mActivity
     * @param mStatusbarcolor            状态栏颜色
     * @param mFitsSystemWindows         布局扰入
     * @param mStatusBarDarkCharacterFont 状态栏字体暗色设置
     */
    public ImmersionBar initImmersionBar(Activity mActivity, int mStatusbarcolor, boolean mFitsSystemWindows, boolean mStatusBarDarkCharacterFont) {
        return initImmersionBar(mActivity, mStatusbarcolor, mFitsSystemWindows, mStatusBarDarkCharacterFont, null);
    }

    /**
     * 初始化状态栏
     *
     * @param mActivity
     * @param mStatusbarcolor            状态栏颜色
     * @param mFitsSystemWindows         布局扰入
     * @param mStatusBarDarkCharacterFont 状态栏
     * @param mBarHide                   隐藏状态栏或者导航栏
     */
    public ImmersionBar initImmersionBar(Activity mActivity, int mStatusbarcolor, boolean mFitsSystemWindows, boolean mStatusBarDarkCharacterFont, BarHide mBarHide) {
        ImmersionBar mImmersionBar = ImmersionBar.with(mActivity);
        mImmersionBar.fitsSystemWindows(mFitsSystemWindows);
        mImmersionBar.statusBarColor(mStatusbarcolor);
        mImmersionBar.statusBarDarkFont(mStatusBarDarkCharacterFont);
        // A null BarHide leaves the bars as they are; only a non-null value is passed to hideBar.
        if (null != mBarHide) {
            mImmersionBar.hideBar(mBarHide);
        }
        // The setters only collect options and init applies them, so init has to run after all of
        // them.
        mImmersionBar.init();
        return mImmersionBar;
    }

    /*************初始化状态栏结束****************/
}
