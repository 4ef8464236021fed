package app.point;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briderel.sarrasevn.R;

import net.ellazo.ApiClient;

import com.google.gson.JsonObject;
import prefs.PrefsHelper;

/**
 * Fragment that shows the user's wallet balance and the admin WhatsApp number,
 * and provides the withdraw button.
 *
 * <p>{@code verificationStatus} and {@code activeBanking} are filled in by
 * {@link VerificationCallback}.</p>
 */
public class WithdrawPointFragment extends androidx.fragment.app.Fragment {

    /* ---- View references ---- */

    /** EditText: enter withdraw point value */
    public EditText pointInput;

    public int minPoints = 0;

    public int maxPoints = 0;

    /** Button – add point / withdraw */
    public Button addPointButton;

    /** TextView – displays the wallet balance */
    public TextView walletText;

    /**
     * Verification status string ({@code verifivation_status}) returned by the server.
     */
    public String verificationStatus = "";

    /**
     * Active banking value ({@code active_banking}) returned by the server.
     */
    public String activeBanking = "";

    /** TextView – admin WhatsApp number (populated from prefs) */
    public TextView whatsappText;

    /** TextView – withdraw time message */
    public TextView withdrawTimeText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

        // Inflate the withdraw layout
        View view = inflater.inflate(R.layout.withdrawpoint_fragment, container, false);

        // Grab all interactive widgets
        pointInput       = view.findViewById(R.id.editpointadd);
        walletText        = view.findViewById(R.id.textwallet);
        addPointButton    = view.findViewById(R.id.addpointbtn);
        whatsappText      = view.findViewById(R.id.testwhatsaap);
        withdrawTimeText  = view.findViewById(R.id.texttimetowidrol);

        // Show the cached wallet balance immediately (before API responses arrive)
        walletText.setText(PrefsHelper.getString(requireActivity(), "wallet_amt"));

        // Show admin WhatsApp number with a leading "+"
        whatsappText.setText("+" + PrefsHelper.getString(requireActivity(), "adminmobile"));

        // ----------------------------------------------------------------
        // API call 1 – refresh wallet balance
        // ----------------------------------------------------------------
        LoadingDialog loader = new LoadingDialog();
        loader.show(requireActivity());

        JsonObject walletParams = new JsonObject();
        walletParams.addProperty("env_type",     "Prod");
        walletParams.addProperty("app_key",      PrefsHelper.getString(requireActivity(), "appKey"));
        walletParams.addProperty("unique_token", PrefsHelper.getString(requireActivity(), "uniqueToken"));

        ApiClient.getInstance().api
                .getUserWalletBalance(walletParams)
                .enqueue(new WithdrawInfoCallback(this, loader));

        // ----------------------------------------------------------------
        // API call 2 – fetch verification / bank-details status
        // ----------------------------------------------------------------
        JsonObject verifyParams = new JsonObject();
        verifyParams.addProperty("env_type",     "Prod");
        verifyParams.addProperty("app_key",      PrefsHelper.getString(requireActivity(), "appKey"));
        verifyParams.addProperty("unique_token", PrefsHelper.getString(requireActivity(), "uniqueToken"));

        ApiClient.getInstance().api
                .getActivePaymentMethod(verifyParams)
                .enqueue(new VerificationCallback(this));

        // ----------------------------------------------------------------
        // Attach click listeners
        // ----------------------------------------------------------------
        whatsappText.setOnClickListener(new WithdrawClickListener(this, 0));
        addPointButton.setOnClickListener(new WithdrawClickListener(this, 1));

        return view;
    }
}
