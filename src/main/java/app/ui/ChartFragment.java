/*
 * Shows one web page in a WebView inside this fragment's layout. onCreateView inflates the layout,
 * finds the WebView, turns on image loading, JavaScript and a wide viewport, and starts loading
 * the page before returning the inflated view.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.briderel.sarrasevn.R;

import net.ellazo.ApiClient;

public class ChartFragment extends Fragment {
    /**
     * Public and set only in onCreateView, so it is null until the view has been created.
     */
    public WebView chartWebView;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        this.chartWebView = view.findViewById(R.id.webviewchart);
        chartWebView.getSettings().setLoadsImagesAutomatically(true);
        chartWebView.getSettings().setJavaScriptEnabled(true);
        chartWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        chartWebView.setWebViewClient(new WebViewClient());
        ApiClient.getInstance();
        chartWebView.loadUrl("https://webapp.example/chart");
        chartWebView.getSettings().setUseWideViewPort(true);
        return view;
    }
}
