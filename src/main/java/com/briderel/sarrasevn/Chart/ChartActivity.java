/*
 * Shows a full-screen page whose headline comes from the launching intent's "chartname" extra and
 * whose web content comes from its "chrturl" extra. The URL is loaded into the WebView only when
 * it is non-empty and a connectivity check passes. If the check fails, a long snackbar says the
 * network is not available. The back icon is handed to an IndexedClickListener with index 4.
 */
package com.briderel.sarrasevn.Chart;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.AppContextHolder;
import com.briderel.sarrasevn.utils.BaseActivity;

import handlers.IndexedClickListener;

import com.google.android.material.snackbar.Snackbar;

public class ChartActivity extends BaseActivity {


    public WebView webView;
    public TextView headlineText;
    public ImageView backIcon;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_chart);
        webView = findViewById(R.id.chartlay);
        headlineText = findViewById(R.id.headline);
        backIcon = findViewById(R.id.backicon);

        // "chrturl" holds the address to load. An empty value skips both the connectivity check
        // and the load, so the WebView stays blank.
        String chrtname = getIntent().getStringExtra("chrturl");
        String chartname = getIntent().getStringExtra("chartname");
        headlineText.setText(chartname);
        if (!chrtname.equals("")){
            // Assigned just before the check on AppContextHolder.INSTANCE, so the holder has this
            // application's context when checkConnectivity runs.
            AppContextHolder.appContext = getApplicationContext();
            boolean isNetworkAvailable = AppContextHolder.INSTANCE.checkConnectivity();
            if (isNetworkAvailable) {
                // Looks up the same R.id.chartlay view that is already stored in webView.
                WebView chartlay = findViewById(R.id.chartlay);
                chartlay.loadUrl(chrtname);
            }
            else {
                Snackbar.make(webView, "Network Not Available", Snackbar.LENGTH_LONG).show();
            }

        }

        backIcon.setOnClickListener(new IndexedClickListener(4, this));


    }


}
