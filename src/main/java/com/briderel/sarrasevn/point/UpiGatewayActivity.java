/*
 * Opens a payment page in a WebView by POSTing an order id, the stored mobile number and an amount
 * to GatewayUrls.url. The order id and amount come from the launching Intent's extras, and the
 * mobile number comes from preferences. A GatewayWebClient, given the order id and the warning
 * TextView, is attached to the WebView after the POST starts.
 */
package com.briderel.sarrasevn.point;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import app.point.GatewayWebClient;

import config.GatewayUrls;

import androidx.appcompat.app.AppCompatActivity;

import prefs.PrefsHelper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class UpiGatewayActivity extends AppCompatActivity {
    public WebView webView;
    public TextView warningText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_gateway);
        this.warningText = (TextView) findViewById(R.id.textwarning);
        WebView webView = (WebView) findViewById(R.id.webview);
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // If either extra is missing, getStringExtra returns null, and string concatenation below
        // appends the text "null".
        String point = getIntent().getStringExtra("point");
        String orderid = getIntent().getStringExtra("orderid");
        this.webView.getSettings().setMixedContentMode(2);
        HashMap map = new HashMap();
        map.put("Authorization", "Bearer your_token_here");
        map.put("Custom-Header", "value");
        // Builds a form-style body, for example orderId=A1&mobile=<stored>&amount=100, which
        // postUrl sends as UTF-8 bytes.
        String str = "orderId=" + orderid + "&mobile=" + PrefsHelper.get(this, "usermobile") + "&amount=" + point;
        this.webView.postUrl(GatewayUrls.url, str.getBytes(StandardCharsets.UTF_8));
        this.webView.setWebViewClient(new GatewayWebClient(this, orderid, this.warningText, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
