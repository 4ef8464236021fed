package app.auth;

import androidx.biometric.BiometricPrompt;

import com.briderel.sarrasevn.loginactivity.LoginWithMpinActivity;

import prefs.PrefsHelper;

/**
 * The fingerprint prompt's outcome on the MPIN screen: a recognised finger submits the MPIN saved
 * at the last MPIN login. A finger that is not recognised leaves the prompt up for another try.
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
}
