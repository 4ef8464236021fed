package com.briderel.sarrasevn;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.d_2;

import app.ui3.ContactInfoCallback;
import app.ui3.ContactUsClickListener;

import com.briderel.sarrasevn.utils.BaseActivity;
import com.google.gson.JsonObject;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

/**
 * Contact us: the phone number shown, and buttons to dial it, chat on WhatsApp or write an e-mail,
 * with the numbers ContactInfoCallback fetches.
 */
public class ContactUsActivity extends BaseActivity {
    public TextView telephoneText;
    /** Phone, WhatsApp number and e-mail, in that order. */
    public String defaultText1 = "", defaultText2 = "", defaultText3 = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        telephoneText = findViewById(R.id.telephonetext);
        findViewById(R.id.backicon).setOnClickListener(new ContactUsClickListener(this, 0));
        findViewById(R.id.laywhatsapp).setOnClickListener(new ContactUsClickListener(this, 1));
        findViewById(R.id.layemail).setOnClickListener(new ContactUsClickListener(this, 2));
        findViewById(R.id.laycall).setOnClickListener(new ContactUsClickListener(this, 3));
        JsonObject params = d_2.m("env_type", "Prod");
        params.addProperty("app_key", PrefsHelper.getString(this, "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(this, "uniqueToken"));
        ApiClient.getInstance().api.getContactDetails(params).enqueue(new ContactInfoCallback(this));
    }
}
