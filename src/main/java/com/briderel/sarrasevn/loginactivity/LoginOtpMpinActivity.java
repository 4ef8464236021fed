package com.briderel.sarrasevn.loginactivity;

import android.os.Bundle;

import com.briderel.sarrasevn.R;

import common.CompatActivity;

/**
 * Shows the OTP or MPIN layout and does nothing else.
 */
public class LoginOtpMpinActivity extends CompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_otp_mpin);
    }
}
