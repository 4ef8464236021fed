package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.widget.g4_2;

import app.auth.OtpFragment;
import app.net.ProgressLoader;
import app.net.RequestListAdapter;
import app.point.LoadingDialog;
import app.point.UpiGatewayCallback;

import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.point.UpiGatewayActivity;
import com.briderel.sarrasevn.utils.DialogCallback;

import d2.AlertClickListener;
import d2.DelayedAction;
import d2.DialogDismissCallback;

import k6.p_2;
import k6.r_2;
import k6.s_2;
import k6.t;

import m6.PrefsHelper;

import ka.Payment;
import ka.PaymentCollection;

import net.ellazo.ApiClient;

import s2.Limits;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiActionCallback implements Callback, DialogCallback {
    public final Object second;
    public final int kind;
    public final Object first;



    /**
     * Acts on the alert when the given status is "true"
     * @param status status of the alert
     */
    @Override
    public void onResult(String status) {
        switch (this.kind) {
            case 0:
                if (status.equals("true")) {
                    ((g4_2) this.first).h();
                }
                return;
            default:
                if (status.equals("true")) {
                    ((g4_2) this.first).h();
                }
                return;
        }
    }

    /**
     * Hides the loader when the request fails
     * @param call to identify an HTTP request
     * @param t error that occured when processing request and response
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0:
                ((LoadingDialog) this.first).dismiss();
                return;
            case 1:
                ((LoadingDialog) this.first).dismiss();
                return;
            case 2:
                ((LoadingDialog) this.first).dismiss();
                return;
            case 3:
                ((LoadingDialog) this.first).dismiss();
                return;
            default:
                return;
        }
    }

    /**
     * Handles the response for each kind of request
     * @param call to identify an HTTP request
     * @param response of an api call
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                ((LoadingDialog) this.first).dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(((s_2) response.body()).toString());
                    if (jsonObject.getString("status").equals("true")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        alert.j(((ListItemAdapter) this.second).context);
                        alert.g = new DelayedAction(this,20,alert);
                    } else if (jsonObject.getString("status").equals("false")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        alert.j(((ListItemAdapter) this.second).context);
                        alert.g = new AlertClickListener(this,alert,20);
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                case 1:
                ((LoadingDialog) this.first).dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(((s_2) response.body()).toString());
                    if (jsonObject.getString("status").equals("true")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        alert.j(((ListItemAdapter) this.second).context);
                        alert.g = new DialogDismissCallback(this,alert,21);
                    } else if (jsonObject.getString("status").equals("false")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        alert.j(((ListItemAdapter) this.second).context);
                        alert.g = new DelayedAction(this,21,alert);
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 2:
                ((LoadingDialog) this.first).dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(((s_2) response.body()).toString());
                    if (jsonObject.getString("status").equals("true")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        alert.j(((ListItemAdapter) this.second).context);
                        alert.g = new DialogDismissCallback(this,alert,23);
                    } else if (jsonObject.getString("status").equals("false")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        alert.j(((ListItemAdapter) this.second).context);
                        alert.g = new DelayedAction(this,23,alert);
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 3:
                ((LoadingDialog) this.first).dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(((s_2) response.body()).toString());
                    if (jsonObject.getString("status").equals("true")) {
                        ((OtpFragment) this.second).otp = jsonObject.getString("otp");
                    } else if (jsonObject.getString("status").equals("false")) {
                        g4_2 alert = new g4_2(jsonObject.getString("msg"), jsonObject.getString("status"));
                        alert.j(((OtpFragment) this.second).h());
                        alert.g = new DialogDismissCallback(this,alert,25);
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            default:
                if (response.isSuccessful() && response.body() != null) {
                    PaymentCollection entity = (PaymentCollection) response.body();
                    if (entity != null) {
                        Log.d("MainActivity", "Entity: " + entity.entity);

                        for (Payment payment : (List<Payment>) entity.items) {
                            UpiGatewayActivity activity = (UpiGatewayActivity) this.second;
                            String orderId = (String) this.first;
                            Limits waitDialog = new Limits(21);
                            Dialog dialog = new Dialog(activity);
                            waitDialog.dialog = dialog;
                            dialog.requestWindowFeature(1);
                            ((Dialog) waitDialog.dialog).setCancelable(false);
                            ((Dialog) waitDialog.dialog).setContentView(R.layout.waitmessage);
                            ((Dialog) waitDialog.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            Window window = ((Dialog) waitDialog.dialog).getWindow();
                            window.setLayout(-1, -1);
                            window.setGravity(17);
                            ((Dialog) waitDialog.dialog).show();
                            s_2 params = new s_2();
                            params.c("env_type", "Prod");
                            params.c("app_key", PrefsHelper.getString(activity, "appKey"));
                            params.c("unique_token", PrefsHelper.getString(activity, "uniqueToken"));
                            params.b("amount", payment.amount / 100);
                            params.c("txn_id", payment.id);
                            params.c("txn_ref", payment.reference);
                            params.c("status", payment.status);
                            params.c("method", payment.method);
                            Boolean captured = payment.captured;
                            p_2 capturedElement = captured == null ? r_2.k : new t(captured);
                            params.k.put("captured", capturedElement);
                            params.c("order_id", orderId);
                            ApiClient.getInstance().service.submitPayment(params).enqueue(new UpiGatewayCallback(activity, waitDialog));
                        }
                    }
                }
                return;
        }
    }

    public MultiActionCallback(ProgressLoader holder, RequestListAdapter adapter) {
        this.kind = 2;

        this.first = holder;
        this.second = adapter;
    }


    public MultiActionCallback(Object obj, g4_2 alert, int i) {
        this.kind = i;
        this.second = obj;
        this.first=alert;

    }

    public MultiActionCallback(Object obj, int i,Object obj2) {
        this.kind = i;
this.second=obj;
this.first=obj2;

     
    }
}
