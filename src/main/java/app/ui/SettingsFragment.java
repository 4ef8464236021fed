/*
 * Shows four notification switches and an English/Hindi language choice, and keeps both in step
 * with stored preferences. onCreateView binds the views, sets labels through refreshLabels,
 * restores each switch from its stored 0/1 value and checks the radio button for the stored
 * language. A switch change goes through onCheckedChanged to updateNotification, which sends the
 * setting through ApiClient without waiting for the reply. setLanguage stores a language, switches
 * the locale and relabels the views.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import java.util.Locale;

import net.ellazo.ApiClient;
import prefs.PrefsHelper;

public class SettingsFragment extends androidx.fragment.app.Fragment implements CompoundButton.OnCheckedChangeListener {
    public Switch gameSwitch;
    public Switch jackpotSwitch;
    public TextView languageLabel;
    public RadioGroup languageRadioGroup;
    public TextView notificationLabel;
    public Switch notificationSwitch;
    public Switch starlineSwitch;

    /**
     * label is the switch's preference key, for example "game_notification", and is sent as
     * notification_label; checked becomes notification_status 1 or 0, and the same 1 or 0 goes to
     * NotificationCallback with the label.
     */
    public final void updateNotification(String label, boolean checked) {
        com.google.gson.JsonObject params = androidx.activity.d_2.m("env_type", "Prod");
        // The app key and unique token are read from preferences on every call rather than kept in
        // fields.
        params.addProperty("app_key", PrefsHelper.getString(getActivity(), "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(getActivity(), "uniqueToken"));
        params.addProperty("notification_label", label);
        params.addProperty("notification_status", checked ? 1 : 0);
        // enqueue returns at once; the response is handled later by NotificationCallback.
        ApiClient.getInstance().api.updateNotificationSetting(params).enqueue(new NotificationCallback(this, label, checked ? 1 : 0));
    }

    /**
     * Saves the language code, for example "hi", under "language", makes it the process default
     * Locale and rewrites the passed activity's resource configuration so later string lookups use
     * it; refreshLabels then reloads the visible texts, which would otherwise keep the old
     * language until the view is rebuilt.
     */
    public final void setLanguage(androidx.fragment.app.FragmentActivity activity, String language) {
        PrefsHelper.putString(getActivity(), "language", language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        refreshLabels();
    }

    /**
     * Must run after the views are bound in onCreateView, since every field used here is set there.
     */
    public final void refreshLabels() {
        this.notificationLabel.setText(getResources().getString(R.string.notification_setting));
        this.notificationSwitch.setText(getResources().getString(R.string.main_notification));
        this.gameSwitch.setText(getResources().getString(R.string.game_notification));
        this.starlineSwitch.setText(getResources().getString(R.string.king_starline_notification));
        this.jackpotSwitch.setText(getResources().getString(R.string.king_jackpot_notification));
        this.languageLabel.setText(getResources().getString(R.string.language_setting));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_setting, viewGroup, false);
        this.languageRadioGroup = (RadioGroup) inflate.findViewById(R.id.radiogroup);
        this.languageLabel = (TextView) inflate.findViewById(R.id.language_setting);
        this.notificationLabel = (TextView) inflate.findViewById(R.id.id_notification);
        this.notificationSwitch = (Switch) inflate.findViewById(R.id.main_notification);
        this.gameSwitch = (Switch) inflate.findViewById(R.id.switch2);
        this.starlineSwitch = (Switch) inflate.findViewById(R.id.switch3);
        this.jackpotSwitch = (Switch) inflate.findViewById(R.id.switch4);
        this.notificationSwitch.setOnCheckedChangeListener(this);
        this.gameSwitch.setOnCheckedChangeListener(this);
        this.starlineSwitch.setOnCheckedChangeListener(this);
        this.jackpotSwitch.setOnCheckedChangeListener(this);
        refreshLabels();
        // Each stored value is read twice; a value other than 0 or 1 leaves the switch as the
        // layout sets it. Because the listeners are already attached, a setChecked here that
        // changes a switch's state also runs onCheckedChanged and sends an update request.
        if (PrefsHelper.getInt(getActivity(), "notification_status") == 0) {
            this.notificationSwitch.setChecked(false);
        } else if (PrefsHelper.getInt(getActivity(), "notification_status") == 1) {
            this.notificationSwitch.setChecked(true);
        }
        if (PrefsHelper.getInt(getActivity(), "game_notification") == 0) {
            this.gameSwitch.setChecked(false);
        } else if (PrefsHelper.getInt(getActivity(), "game_notification") == 1) {
            this.gameSwitch.setChecked(true);
        }
        if (PrefsHelper.getInt(getActivity(), "starline_notification") == 0) {
            this.starlineSwitch.setChecked(false);
        } else if (PrefsHelper.getInt(getActivity(), "starline_notification") == 1) {
            this.starlineSwitch.setChecked(true);
        }
        if (PrefsHelper.getInt(getActivity(), "jackpot_notification") == 0) {
            this.jackpotSwitch.setChecked(false);
        } else if (PrefsHelper.getInt(getActivity(), "jackpot_notification") == 1) {
            this.jackpotSwitch.setChecked(true);
        }
        Context context = requireActivity();
        // The language is read straight from the shared preferences file with "en" as default; a
        // code other than "en" or "hi" leaves no button checked.
        String string = context.getSharedPreferences("SARA3SEVEN", 0).getString("language", "en");
        if (string.equals("en")) {
            this.languageRadioGroup.check(R.id.langeng);
        } else if (string.equals("hi")) {
            this.languageRadioGroup.check(R.id.langhindi);
        }
        // Attached after the initial check, so restoring the stored language does not reach this
        // listener.
        this.languageRadioGroup.setOnCheckedChangeListener(new LanguageChangeListener(this));
        return inflate;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Buttons are matched by identity against the four fields, and a button that is none of
        // them is ignored. Each branch passes the same key that onCreateView reads, so stored and
        // sent names match.
        if (compoundButton == this.notificationSwitch) {
            updateNotification("notification_status", isChecked);
            return;
        }
        if (compoundButton == this.gameSwitch) {
            updateNotification("game_notification", isChecked);
            return;
        }
        if (compoundButton == this.starlineSwitch) {
            updateNotification("starline_notification", isChecked);
            return;
        }
        if (compoundButton == this.jackpotSwitch) {
            updateNotification("jackpot_notification", isChecked);
        }
    }
}
