package app.auth;

import androidx.appcompat.widget.g4_2;
import androidx.biometric.BiometricPrompt;

import com.briderel.sarrasevn.loginactivity.LoginWithMpinActivity;

import prefs.PrefsHelper;

/**
 * The fingerprint prompt's outcome on the MPIN screen: a recognised finger submits the MPIN saved
 * at the last MPIN login; an error (no sensor, nothing enrolled, too many tries) is shown in the
 * screen's popup. A finger that is not recognised leaves the prompt up for another try.
 */
public final class FingerprintCallback extends BiometricPrompt.AuthenticationCallback {
    public final LoginWithMpinActivity activity;

    public FingerprintCallback(LoginWithMpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        activity.submitMpin(PrefsHelper.getString(activity, "mPin"));
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // the user's own cancel needs no message
        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
            return;
        }
        activity.confirmationPopDialog = new g4_2(errString.toString(), "false");
        activity.confirmationPopDialog.j(activity);
    }
}
