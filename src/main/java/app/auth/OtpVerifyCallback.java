/*
 * Handles the reply that follows entering a new MPIN during registration. The loader is dismissed
 * first. On "true" an OtpFragment gets arguments holding the mobile number, the user name, the
 * MPIN still typed in EnterNewPinFragment and the reply's OTP, and it replaces the content of
 * R.id.framlayout. On "false" a g4_2 built from the reply's msg and status is shown with an
 * AlertClickListener (index 24). An empty body or unreadable JSON ends with nothing shown.
 */
package app.auth;

import android.os.Bundle;

import androidx.appcompat.widget.g4_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.briderel.sarrasevn.R;

import app.point.LoadingDialog;

import dialogs.AlertClickListener;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpVerifyCallback implements Callback {
    public final EnterNewPinFragment enterPinFragment;
    public final LoadingDialog progressDialog;
    public final String mobile;
    public final String userName;

    public OtpVerifyCallback(EnterNewPinFragment fragment, LoadingDialog progressDialog, String mobile, String userName) {
        this.enterPinFragment = fragment;
        this.progressDialog = progressDialog;
        this.mobile = mobile;
        this.userName = userName;
    }

    @Override
    public final void onResponse(Call call, Response response) {
       progressDialog.dismiss();
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(((JsonObject) response.body()).toString());
            if (obj.getString("status").equals("true")) {
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mobile);
                bundle.putString("user_name", userName);
                // The MPIN is read from the input when the reply arrives, so any edit made while
                // the request was pending is what OtpFragment receives.
                bundle.putString("mpin", enterPinFragment.mpinInput.getText().toString());
                // A reply without "otp" throws JSONException here, before the fragment is created,
                // so the screen stays on EnterNewPinFragment.
                bundle.putString("otp", obj.getString("otp"));

                Fragment otpFragment = new OtpFragment();
                otpFragment.setArguments(bundle);

                FragmentManager fragmentManager = enterPinFragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.framlayout, otpFragment);
                // The transaction is not added to the back stack, so pressing back does not return
                // to the MPIN entry fragment.
                transaction.commit();
            }

            if (obj.getString("status").equals("false")) {
                g4_2 dialog = new g4_2(obj.getString("msg"), obj.getString("status"));
                dialog.j(enterPinFragment.requireActivity());
                dialog.g = new AlertClickListener(this, dialog, 24);
            }
        } catch (JSONException e) {
            // the loader is closed above, as onFailure closes it
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
       progressDialog.dismiss();
    }

}
