package dialogs;

import androidx.appcompat.widget.g4_2;

import com.briderel.sarrasevn.utils.DialogCallback;

import com.google.gson.JsonObject;

import app.auth.MobileCheckCallback;
import app.auth.RegisteredDialog;
import app.point.LoadingDialog;
import app.ui.BidSubmitter;
import app.ui.MultiActionCallback;

import net.ellazo.ApiClient;

import prefs.PrefsHelper;

/**
 * The OK button of a popup, with the index before the popup; the owner is the callback that
 * showed it. A g4_2 popup closes on "true".
 */
public final class DelayedAction implements DialogCallback {
    public final Object owner;
    public final int index;
    public final Object dialog;

    public DelayedAction(Object owner, int index, Object dialog) {
        this.owner = owner;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onNewToken(String token) {
        switch (index) {
            // market games: the bids were placed; OK closes the play screen so they are not sent twice
            case 20:
                if ("true".equals(token)) {
                    ((g4_2) dialog).h();
                    ((BidSubmitter) ((MultiActionCallback) owner).second).activity.finish();
                }
                break;
            // "already registered" popup confirmed: an OTP is sent, and mode 1 opens RecoverMpinLogin
            case 25:
                if ("true".equals(token)) {
                    ((RegisteredDialog) dialog).dismiss();
                    MobileCheckCallback check = (MobileCheckCallback) owner;
                    LoadingDialog loader = new LoadingDialog();
                    loader.show(check.activity);
                    JsonObject params = androidx.activity.d_2.m("env_type", "Prod");
                    params.addProperty("app_key", PrefsHelper.getString(check.activity, "appKey"));
                    params.addProperty("mobile", check.mobile);
                    ApiClient.getInstance().api.sendOtp(params)
                            .enqueue(new MobileCheckCallback(check.activity, loader, check.mobile));
                }
                break;
            default:
                if ("true".equals(token)) {
                    ((g4_2) dialog).h();
                }
                break;
        }
    }
}
