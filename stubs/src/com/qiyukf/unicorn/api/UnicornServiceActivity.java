// Stand-in for the Qiyu (qiyukf) customer service SDK's service (chat) screen. No customer service
// host exists here: the screen only shows the title the app opened it with.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 客服会话页（替身）
 */
public class UnicornServiceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        setContentView(title);
    }
}
