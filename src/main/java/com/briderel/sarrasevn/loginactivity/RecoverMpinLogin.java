/*
 * MPIN recovery screen. It reads the mobile number and OTP from the intent, disables the resend
 * area, starts a four-minute ResendTimer and wires the next button and the resend area to
 * RecoverMpinClickListener. remainingMillis and timerStarted are public shared state, and
 * updateTimerText reads remainingMillis for display.
 */
package com.briderel.sarrasevn.loginactivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.briderel.sarrasevn.R;

import androidx.appcompat.app.AppCompatActivity;

import auth.RecoverMpinClickListener;
import app.auth.ResendTimer;

import java.util.Locale;

import prefs.PrefsHelper;

public class RecoverMpinLogin extends AppCompatActivity {

  public EditText otpInput, mpinInput;
  public AppCompatButton nextButton;
  public TextView timerText;
  public LinearLayout resendLayout;

  public boolean timerStarted = false;
  public long remainingMillis;


    public String mobile="";
    public String otp="";

  // Shows the remaining time as mm:ss
  public static void updateTimerText(RecoverMpinLogin login) {
    // Integer division drops partial seconds. For example, 239500 ms becomes 239 s, which shows as
    // "03:59", and the full 240000 ms shows "04:00".
    int totalSeconds = (int) (login.remainingMillis / 1000L);
    int minutes = totalSeconds / 60;
    int seconds = totalSeconds % 60;
    String text = String.format("%02d:%02d", minutes, seconds);
    login.timerText.setText(text);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Set language
    String language = PrefsHelper.get(this, "language");
    PrefsHelper.put(this, "language", language);
    Locale locale = new Locale(language);
    Locale.setDefault(locale);
    Resources resources = getResources();
    Configuration configuration = resources.getConfiguration();
    configuration.setLocale(locale);
    resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    super.onCreate(savedInstanceState);

      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_recover_mpin_login);

    // Initialize views
    otpInput = findViewById(R.id.edit_otp);
    mpinInput = findViewById(R.id.edit_mpin);
    nextButton = findViewById(R.id.nextmobile);
    timerText = findViewById(R.id.texttimer);
    resendLayout = findViewById(R.id.lay_resend_otp);

    // Get data from intent
    Intent intent = getIntent();
      mobile = intent.getStringExtra("mobile");
      otp= intent.getStringExtra("otp");

    // Disable resend option initially
    resendLayout.setClickable(false);
    resendLayout.setFocusable(false);
    resendLayout.setEnabled(false);

    // A new instance starts with timerStarted false, so every fresh onCreate starts a timer. The
    // flag blocks a second start only on the same instance.
    if (!timerStarted) {
      timerStarted = true;
      // 4 × 60 × 1000 = 240000 ms, which is four minutes.
      remainingMillis = 4 * 60 * 1000L;
        new ResendTimer(this,remainingMillis,1).start();
    }

    // Button click listeners
    nextButton.setOnClickListener(new RecoverMpinClickListener(this,0));

    resendLayout.setOnClickListener(new RecoverMpinClickListener(this,1));


  }



}
