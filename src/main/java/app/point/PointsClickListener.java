package app.point;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.g4_2;

import java.util.Base64;
import java.util.UUID;

import dialogs.AlertClickListener;
import config.GatewayUrls;
import com.google.gson.JsonObject;
import net.ellazo.ApiService;
import net.ellazo.RetrofitClient;
import app.auth.OtpOrPaymentCallback;

/**
 * Click handler that validates the amount entered in {@link PaymentActivity}.
 *
 * <p>
 * Mode 0 shows validation errors in an {@link AlertDialog} and, for a valid
 * amount, opens a UPI payment chooser.
 * </p>
 *
 * <p>
 * Any other mode shows validation errors in a {@link g4_2} alert and, for a
 * valid amount, creates a payment order using the credentials stored in
 * {@link GatewayUrls}.
 * </p>
 */
public final class PointsClickListener implements View.OnClickListener {

    /** 0 = UPI flow, anything else = gateway order flow */
    public final int mode;

    /** The screen that hosts this listener. */
    public final PaymentActivity fragment;

    /**
     * Mode is fixed here: 0 selects the UPI chooser path and any other value selects the gateway
     * order path.
     */
    public PointsClickListener(PaymentActivity fragment, int mode) {
        this.mode     = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {

            // ----------------------------------------------------------------
            // MODE 0 – UPI payment
            // ----------------------------------------------------------------
            case 0: {
                AlertDialog.Builder builder = null;

                // The empty test uses the untrimmed text, while later checks trim first; "." and
                // "," are tested before parseDouble, so "12.5" or "1,000" gets a message instead
                // of being parsed.
                if (!fragment.amountInput.getText().toString().equals("")) {
                    // Guard against decimal point in the EditText
                    if (fragment.amountInput.getText().toString().trim().contains(".")) {
                        builder = new AlertDialog.Builder(fragment.requireActivity())
                                .setTitle("ALERT")
                                .setMessage("Please enter Number points value only");
                    }
                    // Guard against comma
                    else if (fragment.amountInput.getText().toString().trim().contains(",")) {
                        builder = new AlertDialog.Builder(fragment.requireActivity())
                                .setTitle("ALERT")
                                .setMessage("Please enter Number points value only");
                    }
                    // Below minimum point
                    else if (Double.parseDouble(fragment.amountInput.getText().toString().trim()) < fragment.minAmount) {
                        // parseDouble compares a double with the int limit: with minAmount 100,
                        // "99" gives 99.0 < 100 and lands here, while "100" passes because the
                        // test is strict.
                        builder = new AlertDialog.Builder(fragment.requireActivity())
                                .setTitle("ALERT")
                                .setMessage("Min point Add - " + fragment.minAmount);
                    }
                    // Above maximum point
                    else if (Double.parseDouble(fragment.amountInput.getText().toString().trim()) > fragment.maxAmount) {
                        // The upper bound is also strict: with maxAmount 5000, "5000" reaches the
                        // payment branch and "5001" lands here.
                        builder = new AlertDialog.Builder(fragment.requireActivity())
                                .setTitle("ALERT")
                                .setMessage("Max point Add - " + fragment.maxAmount);
                    } else {
                        // ---- Valid amount — launch UPI payment ----
                        fragment.amountValue = fragment.amountInput.getText().toString().trim();

                        // Disable button to prevent multiple launches
                        fragment.addButton.setEnabled(false);

                        // Build UPI payment URI
                        UUID   uuid        = UUID.randomUUID();
                        // A random UUID prints as 36 characters with four hyphens; removing them
                        // leaves 32 hex characters for the tr reference.
                        String uniqueId    = uuid.toString().replace("-", "");

                        // Uri.Builder encodes each query value; am carries the trimmed text as
                        // typed, not the amount + "00" form used by the gateway path.
                        Uri uri = Uri.parse("upi://pay").buildUpon()
                                .appendQueryParameter("pa", "" + fragment.upiId)
                                .appendQueryParameter("pn", "")
                                .appendQueryParameter("tr", uniqueId)
                                .appendQueryParameter("tn", "Transction")
                                .appendQueryParameter("am", ("" + fragment.amountInput.getText().toString().trim()))
                                .appendQueryParameter("cu", "INR")
                                .build();

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);

                        // The chooser lets the user pick the app that handles the upi link; the
                        // result arrives through upiLauncher, and this method never re-enables the
                        // add button.
                        Intent chooser = Intent.createChooser(intent, "Pay with");
                        fragment.upiLauncher.launch(chooser);
                        return;
                    }
                    // Every validation branch above assigns builder, so one OK-only dialog shows
                    // whichever message was chosen.
                    builder.setPositiveButton(android.R.string.ok, null).show();
                } else {
                    builder = new AlertDialog.Builder(fragment.requireActivity())
                            .setTitle("ALERT")
                            .setMessage("PLEASE ADD VALID POINT");
                    builder.setPositiveButton(android.R.string.ok, null).show();
                }
                return;
            }

            // ----------------------------------------------------------------
            // Other modes – payment order through the gateway
            // ----------------------------------------------------------------
            default: {

                if (fragment.amountInput.getText().toString().equals("")) {
                    g4_2 alert = new g4_2("Please add valid points", "false");
                    alert.j(fragment.requireActivity());
                    // DismissCallback and ToastCallback both call the dialog's h method in every
                    // mode, so the mode numbers passed here do not change behaviour.
                    alert.g = new DismissCallback(alert, 0);

                } else if (fragment.amountInput.getText().toString().trim().contains(".")) {
                    g4_2 alert = new g4_2("Please enter Number points value only", "false");
                    alert.j(fragment.requireActivity());
                    alert.g = new ToastCallback(alert, 0);

                } else if (fragment.amountInput.getText().toString().trim().contains(",")) {
                    g4_2 alert = new g4_2("Please enter Number points value only", "false");
                    alert.j(fragment.requireActivity());
                    alert.g = new AlertClickListener(this, alert, 27);

                } else if (Double.parseDouble(fragment.amountInput.getText().toString().trim()) < fragment.minAmount) {
                    g4_2 alert = new g4_2("Start Deposit with Minimum : " + fragment.minAmount, "false");
                    alert.j(fragment.requireActivity());
                    alert.g = new DismissCallback(alert, 1);

                } else if (Double.parseDouble(fragment.amountInput.getText().toString().trim()) > fragment.maxAmount) {
                    g4_2 alert = new g4_2("Maximum Points Can be Deposit : " + fragment.maxAmount, "false");
                    alert.j(fragment.requireActivity());
                    alert.g = new ToastCallback(alert, 1);
                } else {
                    // The trimmed text is kept in amountValue and passed to OtpOrPaymentCallback
                    // without the added zeros.
                    String amount = fragment.amountInput.getText().toString().trim();
                    fragment.amountValue = amount;

                    LoadingDialog loader = new LoadingDialog();
                    loader.show(fragment.requireActivity());

                    // Basic auth header: "key:api" base64-encoded
                    String authHeader = "Basic " + Base64.getEncoder().encodeToString(
                            (GatewayUrls.gatewayKey + ":" + GatewayUrls.gatewayApi).getBytes());

                    // Build the POST body
                    JsonObject params = new JsonObject();
                    // Appending "00" multiplies by 100 as text: "250" becomes "25000"; this relies
                    // on decimals and commas having been rejected above.
                    params.addProperty("amount",   amount + "00");
                    params.addProperty("currency", "INR");

                    // With gatewayKey "k" and gatewayApi "a", "k:a" encodes to "Basic azph"; both
                    // values come from GatewayUrls at click time, which GatewayCallback sets from
                    // the last entry of its list.
                    RetrofitClient.getRetrofit()
                            .create(ApiService.class)
                            .createOrder(authHeader, params)
                            .enqueue(new OtpOrPaymentCallback(
                                    fragment,
                                    amount,
                                    loader));
                }
            }
        }
    }
}
