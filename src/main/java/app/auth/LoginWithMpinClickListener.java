package app.auth;

import android.view.View;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.loginactivity.LoginWithMpinActivity;

import app.point.LoadingDialog;

import json.RequestParams;

import net.ellazo.ApiClient;

import util.PrefsHelper;

public final class LoginWithMpinClickListener implements View.OnClickListener {
    public final LoginWithMpinActivity activity;
    public final int mode;

    public LoginWithMpinClickListener(LoginWithMpinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(View v) {
       switch (mode) {
            case 0: {
                boolean isValid = !activity.mpinInput.getText().toString().equals("") &&
                        !activity.mpinInput.getText().toString().isEmpty() &&
                        activity.mpinInput.getText().toString().length() >= 4;

                if (isValid) {
                    activity.submitMpin(activity.mpinInput.getText().toString());
                } else {
                    activity.mpinInput.setError(activity.getResources().getString(R.string.editotpmsg));
                }
                break;
            }
            default: {
                String mobile = PrefsHelper.getString(activity,"usermobile");
                LoadingDialog loader = new LoadingDialog();
                loader.show(activity);

                RequestParams params = androidx.activity.d_2.m("env_type", "Prod");
                params.put("app_key", PrefsHelper.getString(activity,"appKey"));
                params.put("device_id", "devideid");
                params.put("mobile", mobile);

                ApiClient.getInstance().api.checkMobile(params)
                        .enqueue(new OtpOrPaymentCallback(activity, loader, mobile));
                break;
            }
        }

    }
}
