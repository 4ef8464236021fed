/*
 * Shows the OTP step of registration. It reads the mobile number, user name, MPIN and OTP from its
 * arguments, shows the number, and starts a four-minute resend countdown. The next button goes to
 * a ButtonClickListener in mode 2 with the name and MPIN, and the resend area goes to an
 * IndexedClickListener with index 19. ResendTimer (kind 0) writes remainingMillis on each tick
 * and, once done, clears timerRunning and re-enables the resend area.
 */
package app.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.briderel.sarrasevn.R;

import app.ui2.ButtonClickListener;

import handlers.IndexedClickListener;

public class OtpFragment extends Fragment {
    public EditText mpinInput;
    public AppCompatButton nextButton;
    public TextView mobileText;
    public TextView timerText;
    public LinearLayout resendLayout;
    public String mobile, otp;
    /**
     * Prevents a second countdown from starting while one is active; ResendTimer.onFinish sets it
     * back to false.
     */
    public boolean timerRunning = false;
    /**
     * Milliseconds left: set to the full wait on start and overwritten by ResendTimer on each
     * tick.
     */
    public long remainingMillis;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enterverifyotpregistration, container, false);
        mpinInput = view.findViewById(R.id.edit_entermpin);
        nextButton = view.findViewById(R.id.nextmobile);
        mobileText = view.findViewById(R.id.textnumber);
        timerText = view.findViewById(R.id.texttimer);
        resendLayout = view.findViewById(R.id.lay_resend_otp);

        mobile = requireArguments().getString("mobile");
        String name = requireArguments().getString("user_name");
        String mpin = requireArguments().getString("mpin");
        otp = requireArguments().getString("otp");

        mobileText.setText(mobile);
        startResendTimer();

        nextButton.setOnClickListener(new ButtonClickListener(this,name,mpin,2));
        resendLayout.setOnClickListener(new IndexedClickListener(19, this));
        return view;
    }

    public final void startResendTimer() {
        // The resend area is locked even when a timer is already running, so repeated calls keep
        // it disabled until onFinish re-enables it.
        resendLayout.setClickable(false);
        resendLayout.setFocusable(false);
        resendLayout.setEnabled(false);

        if (!timerRunning) {
            timerRunning = true;
            // 4 * 60 * 1000 = 240000 ms, that is four minutes.
            remainingMillis = 4 * 60 * 1000;
            new ResendTimer(this, remainingMillis, 0).start();
        }
    }

    public static void updateTimerText(OtpFragment fragment) {
        // Integer division truncates: 125400 ms becomes 125 s, so mins is 2 and secs is 5, shown
        // as "02:05".
        int totalSeconds = (int) (fragment.remainingMillis / 1000);
        int mins = totalSeconds / 60;
        int secs = totalSeconds % 60;
        String text = String.format("%02d:%02d", mins, secs);
        fragment.timerText.setText(text);
    }
}
