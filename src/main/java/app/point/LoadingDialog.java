package app.point;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.g4_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.DialogCallback;

import engine.CacheStrategies;
import engine.CacheStrategy;
import executor.LoadExecutors;
import options.BaseImageOptions;
import options.ImageOptions;
import target.ImageTarget;
import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.Downsample;
import transform.FitCenterTransform;
import app.cache.DateFormatter;

/**
 * This class serves two roles. The no-argument constructor (type 3) makes a full-screen loader
 * that showLoader opens and dismissLoader closes. The three-argument constructor makes a popup
 * callback that keeps the owner in loaderImage and the popup in dialog.
 */
public final class LoadingDialog implements DialogCallback {
	public Object loaderImage;
	public Object dialog;
	public final int type;

	public LoadingDialog() {
		this.type = 3;
	}

	/**
	 * Must run on the main thread, because the image load below throws otherwise.
	 */
	public final void showLoader(final Activity activity) {
		// Window feature 1 (FEATURE_NO_TITLE) is requested before setContentView, as Android
		// requires. Because the dialog is not cancelable, the back key never closes it; only
		// dismissLoader does. ColorDrawable(0) makes the window background transparent.
		dialog = new Dialog(activity);
		((Dialog)dialog).requestWindowFeature(1);
		((Dialog)dialog).setCancelable(false);
		((Dialog)dialog).setContentView(R.layout.custom_dialog_loader);
		((Dialog)dialog).getWindow().setBackgroundDrawable((Drawable) new ColorDrawable(0));
		// The ImageView is held in an Object field, so it is cast back each time it is used.
		loaderImage = (ImageView) ((Dialog)dialog).findViewById(R.id.imageloader);
		if (activity != null) {
			// loads the animated loader drawable into the dialog's image view
			RequestManager requestManager = Glide.b(activity).p.b(activity);
			Drawable loaderDrawable = activity.getResources().getDrawable(R.drawable.loader);
			RequestBuilder loaderRequest = new RequestBuilder(requestManager.k, requestManager, Drawable.class, requestManager.l);
			loaderRequest.P = loaderDrawable;
			loaderRequest.Q = true;
			CacheStrategy option = CacheStrategies.DEFAULT;

			RequestBuilder imageRequestBuilder = loaderRequest
				.p((ImageOptions) new ImageOptions().cacheStrategy(option));

			ImageView imageView = (ImageView) loaderImage;
			if (Looper.myLooper() != Looper.getMainLooper()) {
				throw new IllegalArgumentException("You must call this method on the main thread");
			}

			DateFormatter.checkNotNull(imageView);

			BaseImageOptions requestOptions;
			// When bit 2048 of k is clear and x is set, the view's scale type picks a transform on
			// a clone, which leaves imageRequestBuilder's own options unchanged. FIT_XY falls back
			// to center-inside.
			if (!BaseImageOptions.isFlagSet(imageRequestBuilder.k, 2048) && imageRequestBuilder.x && imageView.getScaleType() != null) {
				switch (imageView.getScaleType()) {
					case FIT_XY:
						requestOptions = imageRequestBuilder.clone().withTransform(Downsample.centerInside, new CenterInsideTransform());
						requestOptions.scaleOnly = true;
						break;
					case CENTER_CROP:
						requestOptions = imageRequestBuilder.clone().withTransform(Downsample.centerCrop, new CenterCropTransform());
						break;
					case FIT_END:
					case FIT_CENTER:
					case FIT_START:
						requestOptions = imageRequestBuilder.clone().withTransform(Downsample.fit, new FitCenterTransform());
						requestOptions.scaleOnly = true;
						break;
					case CENTER_INSIDE:
						requestOptions = imageRequestBuilder.clone().withTransform(Downsample.centerInside, new CenterInsideTransform());
						requestOptions.scaleOnly = true;
						break;
					default:
						requestOptions = imageRequestBuilder;
				}
			} else {
				requestOptions = imageRequestBuilder;
			}

			imageRequestBuilder.N.c.getClass();
			Class<?> resourceClass = imageRequestBuilder.M;
			ImageTarget target;
			// Bitmap resources get target kind 0 and any Drawable subtype gets kind 1. Every other
			// resource class throws.
			if (Bitmap.class.equals(resourceClass)) {
				target = new ImageTarget(imageView, 0);
			} else {
				if (!Drawable.class.isAssignableFrom(resourceClass)) {
					throw new IllegalArgumentException("Unhandled class: " + resourceClass + ", try .as*(Class).transcode(ResourceTranscoder)");
				}

				target = new ImageTarget(imageView, 1);
			}

			imageRequestBuilder.r(target, requestOptions, LoadExecutors.DEFAULT);
			Window window = ((Dialog)dialog).getWindow();
			// -1 is MATCH_PARENT, so the transparent window covers the whole screen.
			window.setLayout(-1, -1);
			window.setGravity(Gravity.CENTER);

			((Dialog)dialog).show();

		} else {
			throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
		}
	}

	/**
	 * Throws a NullPointerException if showLoader never ran. On an instance built with the
	 * three-argument constructor, where dialog holds a popup, it throws a ClassCastException.
	 */
	public final void dismissLoader() {
		((Dialog) dialog).cancel();
		((Dialog) dialog).dismiss();
	}

	@Override
	public final void onNewToken(String token) {
		// Every type behaves the same way. Only the exact token "true" calls the popup's h(); any
		// other value, including "false", does nothing, and a null token throws.
		switch (type) {
			case 0: {
				if (token.equals("true")) {
					((g4_2) dialog).h();
				}

				break;
			}
			case 1: {
				if (token.equals("true")) {
					((g4_2) dialog).h();
				}

				break;
			}
			default: {
				if (token.equals("true")) {
					((g4_2) dialog).h();
				}
			}
		}
	}

	public LoadingDialog(Object owner, g4_2 popup, int type) {
		this.type = type;
		this.loaderImage = owner;
		this.dialog = popup;
	}
}
