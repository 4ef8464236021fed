/*
 * Phone-number login screen. It applies the stored language, inflates a fullscreen layout, adds an
 * in-app message trigger and hands the continue button to IndexedClickListener with index 20. Its
 * public fields keep the number field reachable from that listener.
 */
package com.briderel.sarrasevn.loginactivity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.briderel.sarrasevn.R;

import handlers.IndexedClickListener;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import prefs.PrefsHelper;

import com.onesignal.OneSignal;

public class LoginActivity extends AppCompatActivity {

    public EditText mobile;
    public AppCompatButton nextmobile;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Get language and apply
        String language = PrefsHelper.get(this, "language");
        // Writes back the same value it just read. The locale is applied before super.onCreate and
        // setContentView so that the inflated layout takes its strings from that language.
        PrefsHelper.put(this, "language", language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);

        nextmobile = findViewById(R.id.nextmobile);
        mobile = findViewById(R.id.entermobileno);

        // In-app message trigger
        OneSignal.getInAppMessages().addTrigger("level", "0");

        nextmobile.setOnClickListener(new IndexedClickListener(20, this));

    }

}
