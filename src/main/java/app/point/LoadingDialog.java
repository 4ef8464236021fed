package app.point;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.g4_2;

import com.bumptech.glide.Glide;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.utils.DialogCallback;


/**
 * This class serves two roles. The no-argument constructor (type 3) makes a full-screen loader
 * that show opens and dismiss closes. The three-argument constructor makes a popup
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
	public final void show(final Activity activity) {
		// Window feature 1 (FEATURE_NO_TITLE) is requested before setContentView, as Android
		// requires. Because the dialog is not cancelable, the back key never closes it; only
		// dismiss does. ColorDrawable(0) makes the window background transparent.
		dialog = new Dialog(activity);
		((Dialog)dialog).requestWindowFeature(1);
		((Dialog)dialog).setCancelable(false);
		((Dialog)dialog).setContentView(R.layout.custom_dialog_loader);
		((Dialog)dialog).getWindow().setBackgroundDrawable((Drawable) new ColorDrawable(0));
		// The ImageView is held in an Object field, so it is cast back each time it is used.
		loaderImage = (ImageView) ((Dialog)dialog).findViewById(R.id.imageloader);
		if (activity != null) {
			// loads the animated loader drawable into the dialog's image view
			Drawable loaderDrawable = activity.getResources().getDrawable(R.drawable.loader);
			Glide.with(activity).load(loaderDrawable).into((ImageView) loaderImage);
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
	 * Throws a NullPointerException if show never ran. On an instance built with the
	 * three-argument constructor, where dialog holds a popup, it throws a ClassCastException.
	 */
	public final void dismiss() {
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
