/*
 * Only inflates the OTP/MPIN login layout, with no locale, fullscreen or listener setup like the
 * other login screens.
 */
package com.briderel.sarrasevn.loginactivity;

import android.os.Bundle;

import com.briderel.sarrasevn.R;

import androidx.appcompat.app.AppCompatActivity;

public class LoginOtpMpinActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_otp_mpin);
    }
}
