/*
 * Click handler for the bank details screen that picks its behaviour by the action number it was
 * built with. Action 0 just switches the fragment to its entry form. Any other action validates
 * the form fields in a fixed order, and only the first failing field gets an error, so the user
 * sees one message at a time. When every field passes, it shows a loading dialog and sends the
 * details to the add-bank-details endpoint, and ResetFormCallback handles the reply.
 */
package app.point;

import android.view.View;

import com.briderel.sarrasevn.R;

import net.ellazo.ApiClient;

import com.google.gson.JsonObject;

import prefs.PrefsHelper;

import retrofit2.Call;

public final class BankDetailsClickListener implements View.OnClickListener {

    public final int action;
    public final BankDetailsFragment fragment;

    public BankDetailsClickListener(BankDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BankDetailsFragment fragment = this.fragment;
        // Any action other than 0 takes the save path, not just 1.
        switch (action) {
            case 0:
                fragment.saveLayout.setVisibility(View.VISIBLE);
                fragment.changeLayout.setVisibility(View.GONE);
                break;
            default:
                // Checks run in this order: holder name at least 6 characters, account number at
                // least 5, IFSC code at least 11, then bank and branch names non-empty. Lengths
                // count raw untrimmed characters.
                if (!fragment.holderNameInput.getText().toString().equals(null) && fragment.holderNameInput.getText().toString().length() >= 6) {
                    if (!fragment.accountNumberInput.getText().toString().equals(null) && fragment.accountNumberInput.getText().toString().length() >= 5) {
                        if (!fragment.ifscInput.getText().toString().equals(null) && fragment.ifscInput.getText().toString().length() >= 11) {
                            if (fragment.bankNameInput.getText().toString().equals("")) {
                                fragment.bankNameInput.setError(fragment.getResources().getString(R.string.bank_name));
                            } else if (fragment.branchNameInput.getText().toString().equals("")) {
                                fragment.branchNameInput.setError(fragment.getResources().getString(R.string.branch_name));
                            } else {

                                LoadingDialog loading = new LoadingDialog();
                                // The dialog is shown before the call is queued, and
                                // ResetFormCallback dismisses it on both response and failure.
                                loading.show(fragment.requireActivity());

                                JsonObject params = new JsonObject();
                                params.addProperty("env_type", "Prod");
                                // The key and token come from stored preferences, while the form
                                // values are sent exactly as typed, without trimming.
                                params.addProperty("app_key", PrefsHelper.getString(fragment.requireActivity(), "appKey"));
                                params.addProperty("unique_token", PrefsHelper.getString(fragment.requireActivity(), "uniqueToken"));
                                params.addProperty("bank_name", fragment.bankNameInput.getText().toString());
                                params.addProperty("branch_address", fragment.branchNameInput.getText().toString());
                                params.addProperty("ac_holder_name", fragment.holderNameInput.getText().toString());
                                params.addProperty("ac_number", fragment.accountNumberInput.getText().toString());
                                params.addProperty("ifsc_code", fragment.ifscInput.getText().toString());
                                Call<JsonObject> save = ApiClient.getInstance().api.addUserBankDetails(params);
                                // enqueue returns at once, so the form is cleared and the
                                // verification status refreshed later in ResetFormCallback, not
                                // here.
                                save.enqueue(new ResetFormCallback(fragment, loading));

                            }
                        } else {
                            fragment.ifscInput.setError(fragment.getResources().getString(R.string.invalid_ifsc_code));
                        }
                    } else {
                        fragment.accountNumberInput.setError(fragment.getResources().getString(R.string.invalid_bank_account_number));
                    }
                } else {
                    fragment.holderNameInput.setError(fragment.getResources().getString(R.string.ac_name_length));
                }
                break;
        }

    }
}
