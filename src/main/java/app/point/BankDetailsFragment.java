package app.point;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.briderel.sarrasevn.R;

import net.ellazo.ApiClient;

import com.google.gson.JsonObject;
import prefs.PrefsHelper;

/**
 * Fragment for adding and viewing bank account details.
 *
 * <h2>Data shown</h2>
 * <ul>
 *   <li>Account Holder Name</li>
 *   <li>Account Number</li>
 *   <li>IFSC Code</li>
 *   <li>Bank Name</li>
 *   <li>Branch Name</li>
 * </ul>
 */
public class BankDetailsFragment extends androidx.fragment.app.Fragment {

    /* ---- View references ---- */

    /** Wrapper around the editable fields and the Save button. */
    public LinearLayout saveLayout;

    /** EditText – account holder name */
    public EditText holderNameInput;
    /** EditText – account number */
    public EditText accountNumberInput;
    /** EditText – IFSC code */
    public EditText ifscInput;
    /** EditText – bank name */
    public EditText bankNameInput;
    /** EditText – branch name */
    public EditText branchNameInput;
    /** Button that submits the form */
    public AppCompatButton saveButton;

    /** Wrapper around the read-only TextViews and the Change button. */
    public LinearLayout changeLayout;

    /** TextView – displays the account number */
    public TextView accountNumberText;
    /** TextView – displays the IFSC code */
    public TextView ifscText;
    /** TextView – displays the bank name */
    public TextView bankNameText;
    /** TextView – displays the account holder name */
    public TextView accountHolderText;
    /** Button for changing the bank details */
    public AppCompatButton bankChangeButton;

    /** TextView – verification status message */
    public TextView verificationText;
    /** ImageView – verification status icon */
    public ImageView verificationIcon;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

        // Inflate the "add bank details" fragment layout
        View view = inflater.inflate(R.layout.fragment_addbank_details, container, false);

        // ----------------------------------------------------------------
        // Editable views
        // ----------------------------------------------------------------
        saveLayout         = view.findViewById(R.id.layout_ac_save);
        holderNameInput    = view.findViewById(R.id.edit_ac_holde_name);
        accountNumberInput = view.findViewById(R.id.edit_account_number);
        ifscInput          = view.findViewById(R.id.edit_ifsc_code);
        bankNameInput      = view.findViewById(R.id.edit_bank_name);
        branchNameInput    = view.findViewById(R.id.edit_branch_name);
        saveButton         = view.findViewById(R.id.btn_save);

        // ----------------------------------------------------------------
        // Read-only views
        // ----------------------------------------------------------------
        changeLayout       = view.findViewById(R.id.layout_change);
        accountNumberText  = view.findViewById(R.id.txt_account_number);
        ifscText           = view.findViewById(R.id.txt_ifsc_code);
        bankNameText       = view.findViewById(R.id.txt_bank_name);
        accountHolderText  = view.findViewById(R.id.txt_account_holder);
        bankChangeButton   = view.findViewById(R.id.btn_bank_change);

        // Verification status views
        verificationText   = view.findViewById(R.id.txt_verification_msg);
        verificationIcon   = view.findViewById(R.id.image_verification);

        // Branch name and bank name input cards
        CardView cardBranchName = view.findViewById(R.id.card_branch_name);
        CardView cardBankName   = view.findViewById(R.id.card_bank_name);

        // ----------------------------------------------------------------
        // Request the current status from the server
        // ----------------------------------------------------------------
        fetchVerificationStatus();

        // "Change" button
        bankChangeButton.setOnClickListener(new BankDetailsClickListener(this, 0));

        // "Save" button
        saveButton.setOnClickListener(new BankDetailsClickListener(this, 1));

        return view;
    }

    /**
     * Requests the active payment method of the user and hands the response
     * to {@link BankAccountCallback}.
     */
    public final void fetchVerificationStatus() {

        LoadingDialog loader = new LoadingDialog();
        loader.show(requireActivity());

        JsonObject params = new JsonObject();
        params.addProperty("env_type",     "Prod");
        params.addProperty("app_key",      PrefsHelper.getString(requireActivity(), "appKey"));
        params.addProperty("unique_token", PrefsHelper.getString(requireActivity(), "uniqueToken"));

        ApiClient.getInstance().api
                .getActivePaymentMethod(params)
                .enqueue(new BankAccountCallback(this, loader));
    }
}
