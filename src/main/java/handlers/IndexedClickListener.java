package handlers;

import android.app.Activity;
import android.view.View;

import androidx.activity.d_2;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.loginactivity.LoginActivity;
import com.briderel.sarrasevn.loginactivity.LoginWithMpinActivity;

import app.auth.ChangeMpinCallback;
import app.auth.ChangeMpinFragment;
import app.auth.FingerprintCallback;
import app.auth.MobileCheckCallback;
import app.auth.OtpFragment;
import app.point.LoadingDialog;
import app.ui.MultiActionCallback;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

/**
 * The app's click handlers, one case per index; the owner is the screen or holder that the index
 * acts on.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public IndexedClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // the back icons of ChartActivity, VideosActivity, JackpotDataScreen,
            // KingJackporResultActivity, GameResultActivity, StarlineDataScreen, StarlineResultActivity
            case 4:
            case 13:
            case 16:
            case 17:
            case 22:
            case 27:
            case 28:
                ((Activity) owner).onBackPressed();
                break;

            // sign-in
            // fingerprint icon: the prompt, then the saved MPIN (FingerprintCallback)
            case 3: {
                LoginWithMpinActivity activity = (LoginWithMpinActivity) owner;
                new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), new FingerprintCallback(activity))
                        .authenticate(new BiometricPrompt.PromptInfo.Builder()
                                .setTitle(activity.getString(R.string.fingerprint_title))
                                .setNegativeButtonText(activity.getString(R.string.fingerprint_use_mpin))
                                .build());
                break;
            }
            // update MPIN in the dashboard: both 4 digits, then the old one is checked by the server
            case 18: {
                ChangeMpinFragment fragment = (ChangeMpinFragment) owner;
                String oldPin = fragment.oldMpinInput.getText().toString();
                String newPin = fragment.newMpinInput.getText().toString();
                if (oldPin.length() != 4) {
                    fragment.oldMpinInput.setError(fragment.getString(R.string.editotpmsg));
                    break;
                }
                if (newPin.length() != 4) {
                    fragment.newMpinInput.setError(fragment.getString(R.string.editotpmsg));
                    break;
                }
                LoadingDialog loader = new LoadingDialog();
                loader.show(fragment.requireActivity());
                JsonObject params = d_2.m("env_type", "Prod");
                params.addProperty("app_key", PrefsHelper.getString(fragment.requireActivity(), "appKey"));
                params.addProperty("unique_token", PrefsHelper.getString(fragment.requireActivity(), "uniqueToken"));
                params.addProperty("old_security_pin", oldPin);
                params.addProperty("new_security_pin", newPin);
                ApiClient.getInstance().api.updatePin(params).enqueue(new ChangeMpinCallback(fragment, loader, newPin));
                break;
            }
            // resend the registration OTP; MultiActionCallback kind 3 keeps the new one
            case 19: {
                OtpFragment fragment = (OtpFragment) owner;
                LoadingDialog loader = new LoadingDialog();
                loader.show(fragment.requireActivity());
                JsonObject params = d_2.m("env_type", "Prod");
                params.addProperty("app_key", PrefsHelper.getString(fragment.requireActivity(), "appKey"));
                params.addProperty("mobile", fragment.mobile);
                ApiClient.getInstance().api.sendOtp(params).enqueue(new MultiActionCallback(fragment, 3, loader));
                fragment.startResendTimer();
                break;
            }
            // next on the mobile number: a 10-digit number is checked, new or registered
            case 20: {
                LoginActivity activity = (LoginActivity) owner;
                String mobile = activity.mobile.getText().toString().trim();
                if (mobile.length() != 10) {
                    activity.mobile.setError(activity.getString(R.string.invalid_mobile));
                    break;
                }
                LoadingDialog loader = new LoadingDialog();
                loader.show(activity);
                JsonObject params = d_2.m("env_type", "Prod");
                params.addProperty("app_key", PrefsHelper.getString(activity, "appKey"));
                params.addProperty("device_id", "devideid");
                params.addProperty("mobile", mobile);
                ApiClient.getInstance().api.checkMobile(params).enqueue(new MobileCheckCallback(activity, mobile, loader));
                break;
            }

            // dashboard and side pages
            case 11:
                // the notice page's WhatsApp row
                androidx.fragment.app.Fragment rules = (androidx.fragment.app.Fragment) owner;
                rules.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("https://api.whatsapp.com/send?phone="
                                + PrefsHelper.getString(rules.getActivity(), "whatsapp_no1"))));
                break;

            // market games
            // the cancel button of the bid confirmation (market 8, starline 9, jackpot 15)
            case 8:
            case 9:
            case 15:
                ((app.ui.BidSubmitter) owner).dismiss();
                break;

            // wallet
            // the back icons of the bank change, deposit and withdraw histories
            case 23:
            case 24:
            case 25:
                ((Activity) owner).onBackPressed();
                break;
            // the close icon of the withdraw screen's contact-admin popup
            case 7:
                ((android.app.Dialog) ((dialogs.ContactDialog) owner).dialog).dismiss();
                break;
            // the OK button of the withdraw terms popup
            case 26:
                ((app.point.WithdrawTermsDialog) owner).dialog.dismiss();
                break;

            default:
                break;
        }
    }
}
