/*
 * Counts down the OTP resend wait in one-second ticks, for an OtpFragment (kind 0) or a
 * RecoverMpinLogin (any other kind). Each tick copies the remaining time into the target's
 * remainingMillis and redraws its timer text. On finish it clears the target's running flag,
 * redraws once more and re-enables the resend layout. target is cast according to kind, so kind
 * must match the object passed in.
 */
package app.auth;

import android.os.CountDownTimer;

import com.briderel.sarrasevn.loginactivity.RecoverMpinLogin;

public final class ResendTimer extends CountDownTimer {
    public final Object target;
    public final int kind;

    public ResendTimer(Object target, long millis, int kind) {
        // The second argument is the tick interval, 1000 ms, which matches the seconds shown by
        // updateTimerText.
        super(millis, 1000);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0:
                OtpFragment fragment = (OtpFragment) target;
                // Cleared first so that a later startResendTimer call can start a new countdown.
                fragment.timerRunning = false;
                OtpFragment.updateTimerText(fragment);
                fragment.resendLayout.setClickable(true);
                fragment.resendLayout.setFocusable(true);
                fragment.resendLayout.setEnabled(true);
            break;
            default:
                RecoverMpinLogin login = (RecoverMpinLogin) target;
                login.timerStarted = false;
                RecoverMpinLogin.updateTimerText(login);
                login.resendLayout.setClickable(true);
                login.resendLayout.setFocusable(true);
                login.resendLayout.setEnabled(true);
            break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (kind) {
            case 0:
                OtpFragment fragment = (OtpFragment) target;
                fragment.remainingMillis = millisUntilFinished;
                OtpFragment.updateTimerText(fragment);
            break;
            default:
                RecoverMpinLogin login = (RecoverMpinLogin) target;
                login.remainingMillis = millisUntilFinished;
                RecoverMpinLogin.updateTimerText(login);
            break;
        }
    }
}
