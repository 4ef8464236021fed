package com.briderel.sarrasevn.point;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import com.briderel.sarrasevn.utils.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import app.point.GatewayWebClient;

/**
 * Shows a payment page in a WebView. The page URL and order id come from the launching intent
 * extras "imburl" and "orderid".
 */
public class ImbPaymentActivity extends BaseActivity {

    public TextView warningText;
    public WebView webView;

    /**
     * JavaScript is switched on below, so the lint warning for it is suppressed here.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_gateway);

        warningText = findViewById(R.id.textwarning);
        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Get the payment URL from intent data
        String paymentUrl = getIntent().getStringExtra("imburl");
        // The order id is not used on this screen. It is handed to GatewayWebClient together
        // with the warning text view.
        String orderid = getIntent().getStringExtra("orderid");

        // Enable mixed content if necessary
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Custom headers (built but not sent with the request)
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer your_token_here");
        headers.put("Custom-Header", "value");

        webView.loadUrl(paymentUrl);

        // Set up the WebViewClient

        webView.setWebViewClient(new GatewayWebClient(this, orderid, warningText, 1));
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
