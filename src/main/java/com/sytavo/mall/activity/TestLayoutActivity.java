/*
 * Displays the activity_test_layout screen without binding views or handling input. Its launcher
 * takes any Context rather than requiring an Activity.
 */
package com.sytavo.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sytavo.mall.R;

public class TestLayoutActivity extends BaseActivity {

  public static final void startActivity(Context context) {
    Intent intent = new Intent(context, TestLayoutActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test_layout);
  }
}
