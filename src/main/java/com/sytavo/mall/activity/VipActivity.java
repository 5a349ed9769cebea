package com.sytavo.mall.activity;

/**
 * Host type of BalanceDetailFragment, which casts its activity to this class for the loading,
 * progress and hide-progress calls of BaseActivity. Nothing in the app starts it.
 */
public class VipActivity extends BaseActivity {
}
