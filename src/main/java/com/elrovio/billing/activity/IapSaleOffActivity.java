/*
 * Builds a promotion screen in code, with no layout file: the app name, a subscribe button and a
 * close button, stacked and centered. Subscribe opens the subscription page with source
 * "businessSaleOff" and finishes this screen, so going back from that page does not return here;
 * close only finishes.
 */
package com.elrovio.billing.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.elrovio.beautyplus.R;

/**
 * 内购促销页（beautyplus://businessSaleOffActivity）：说明促销并进入订阅页。
 */
public class IapSaleOffActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 24 dp to pixels; at density 3.0 this is 72 px on each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        title.setTextSize(20);
        root.addView(title);

        Button subscribe = new Button(this);
        subscribe.setText(R.string.iap_sale_off_subscribe);
        subscribe.setOnClickListener(v -> {
            SubscribeActivity.start(this, "businessSaleOff");
            finish();
        });
        root.addView(subscribe);

        Button close = new Button(this);
        close.setText(R.string.web_close);
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }
}
