/*
 * Hosts UserNameFragment. It applies the stored language, reads the mobile number from the intent
 * into a static field, and passes it to the fragment as the "mobile" argument before placing the
 * fragment in the frame container.
 */
package com.briderel.sarrasevn.loginactivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.briderel.sarrasevn.R;

import auth.UserNameFragment;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import prefs.PrefsHelper;

public class UserNameActivity extends AppCompatActivity {

    /**
     * Static, so it outlives this activity and holds whatever the last onCreate stored.
     */
    public static String mobile;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Check and apply language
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
        setContentView(R.layout.activity_user_name);

        Intent intent = getIntent();
        // Null if the extra is absent. Bundle.putString accepts null, so the fragment would then
        // receive a null number.
        mobile = intent.getStringExtra("mobile");
 // to send username page
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        Fragment fragment = new UserNameFragment();
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is already in the container. After a configuration
        // change, the restored fragment is swapped for a new one built from the same intent.
        transaction.replace(R.id.framlayout, fragment);
        // commit schedules the transaction to run later, so the fragment is not yet attached when
        // onCreate returns.
        transaction.commit();


    }
}
