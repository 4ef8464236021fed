/*
 * MPIN login screen. onCreate applies the stored language, inflates the layout, and wires up the
 * fingerprint icon, the login button, the forgot link and a text watcher on the MPIN field.
 * submitMpin shows a loading dialog, sends the entered pin with the app key and token, and passes
 * both the dialog and the pin to MpinLoginCallback.
 */
package com.briderel.sarrasevn.loginactivity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.appcompat.widget.z2_2;

import com.briderel.sarrasevn.R;

import androidx.appcompat.widget.g4_2;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.LoginWithMpinClickListener;
import app.auth.MpinLoginCallback;

import app.point.LoadingDialog;

import java.util.Locale;

import handlers.IndexedClickListener;

import com.google.gson.JsonObject;

import prefs.PrefsHelper;

import net.ellazo.ApiClient;

public class LoginWithMpinActivity extends AppCompatActivity {

    public EditText mpin;

    public ImageView finferprint;

    public Button loginbtn;

    public TextView forgotTextView;

    public static final int initialCount = 0;

    /**
     * Matches the literal 4 handed to the MPIN field's watcher in onCreate.
     */
    public final int maxMpinLength = 4;


    public g4_2 confirmationPopDialog;



    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Check and apply language settings
        String language = PrefsHelper.get(this, "language");
        // The language is applied before super.onCreate so that the layout inflated below uses the
        // chosen locale.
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

        setContentView(R.layout.activity_login_with_mpin);

        //  initialization UI components
        finferprint = findViewById(R.id.finferprint);
        mpin = findViewById(R.id.editextmpin);
        loginbtn = findViewById(R.id.loginbtn);
        forgotTextView = findViewById(R.id.forgottextview);
        finferprint.setOnClickListener(new IndexedClickListener( 3,this));
        // The login button and the forgot link share one listener class, told apart by index 0 and
        // 1.
        loginbtn.setOnClickListener(new LoginWithMpinClickListener(this,0));
        forgotTextView.setOnClickListener(new LoginWithMpinClickListener(this,1));
        // The watcher receives this activity and 4, the same value as maxMpinLength.
        mpin.addTextChangedListener(new z2_2(this,4));

    }

    // Submit MPIN to server
    public final void submitMpin(String mpin) {
        // The dialog is shown before the request goes out and is handed to the callback, which
        // holds the only other reference to it.
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(this);
        JsonObject params = d_2.m("env_type", "Prod");
        // Adds the app key and token from prefs and the entered pin, sent as security_pin.
        params.addProperty("app_key", PrefsHelper.get(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.get(this, "uniqueToken"));
        params.addProperty("security_pin", mpin);

        ApiClient.getInstance().api.loginWithMpin(params)
                .enqueue(new MpinLoginCallback(this, loadingDialog,mpin));

    }

}
