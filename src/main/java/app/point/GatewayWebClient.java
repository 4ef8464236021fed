package app.point;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Base64;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.briderel.sarrasevn.point.UpiGatewayActivity;

import net.ellazo.ApiService;
import net.ellazo.RetrofitClient;

import app.ui.MultiActionCallback;
import config.GatewayUrls;

/**
 * WebView client for the payment gateway page. Reaching the success page triggers server
 * verification of txnId.
 */
public final class GatewayWebClient extends WebViewClient {
	public final TextView loadingView;

	public final String txnId;
	public final Activity activity;
	// 0: the UPI gateway page (UpiGatewayActivity), whose success page starts verification;
	// 1: another gateway's page (ImbPaymentActivity)
	public final int mode;

	@Override
	public final void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		loadingView.setVisibility(View.GONE);
		// This is an exact match only, so a success URL with a query string or fragment does not
		// start verification.
		if (mode == 0 && url.equals(GatewayUrls.baseUrl + "success.html")) {
			UpiGatewayActivity activity =
				(UpiGatewayActivity) this.activity;
			// The same key pair as the order was made with (GatewayCallback stores it). Flag 2 is
			// Base64.NO_WRAP, which keeps the header on one line. For example, "user"
			// and "pass" give "Basic dXNlcjpwYXNz".
			String authHeader = "Basic " +
				Base64.encodeToString((GatewayUrls.gatewayKey + ":" + GatewayUrls.gatewayApi).getBytes(),
					2);
			RetrofitClient.getRetrofit().create(ApiService.class)
				.getOrderPayments(authHeader, txnId)
				.enqueue(new MultiActionCallback(activity, 4, txnId));
		}
	}

	@Override
	public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
		super.onPageStarted(webView, url, bitmap);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
		String url = request.getUrl().toString();
		// Any URL without an http or https prefix is handed to an external app, and request code
		// 2001 marks its result.
		if (!(url.startsWith("https")) && !(url.startsWith("http"))) {
			try {
				Intent vpaIntent = new Intent("android.intent.action.VIEW");
				vpaIntent.setData(Uri.parse(request.getUrl().toString()));
				activity.startActivityForResult(vpaIntent, 2001);
			} catch (ActivityNotFoundException e) {
				// no installed app can handle the link
			}
			return true;
		}
		// http and https pages load in the WebView itself, so the gateway can reach its success page
		return false;
	}

	@Override
	public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
		// Any certificate error closes the gateway screen.
		activity.finish();
	}

	public GatewayWebClient(final Activity activity, final String txnId, final TextView loadingView, final int mode) {
		super();
		this.mode = mode;
		this.activity = activity;
		this.txnId = txnId;
		this.loadingView = loadingView;
	}
}
