/*
 * A fragment for adding points. Its constructor registers a launcher for the UPI app's result.
 * onCreateView inflates the layout, shows the stored wallet amount and sets each of the two
 * buttons visible or gone by activeStatus and gatewayStatus. It then sends four requests, for the
 * wallet balance, the admin's bank details, the gateway details and the deposit limits, each
 * answered by its own callback that receives this fragment. The two buttons get a
 * PointsClickListener with actions 0 and 1.
 */
package app.point;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.briderel.sarrasevn.R;

import net.ellazo.ApiClient;

import callback.ResultCallback;
import prefs.PrefsHelper;
import com.google.gson.JsonObject;

public class PaymentActivity extends Fragment {
	public static final int DEFAULT_STATE = 0;
	public EditText amountInput;
	public Button addButton;
	// the gateway button
	public Button whatsappText;
	public int selectedMode = DEFAULT_STATE;
	public int pendingAmount = DEFAULT_STATE;
	public TextView walletText;
	public String amountValue = "0";
	public String amountNote = "";
	public int activeStatus = DEFAULT_STATE;
	public int gatewayStatus = DEFAULT_STATE;
	// the deposit limits and the admin's UPI id, as the server gives them
	public int minAmount, maxAmount;
	public String upiId;
	public final ActivityResultLauncher upiLauncher;

	/**
	 * Registration happens in the constructor so that it always comes before creation; the UPI
	 * app's reply goes to ResultCallback.
	 */
	public PaymentActivity() {
		ResultCallback mParentRef = new ResultCallback(14, this);
		// the result launcher has to be registered before the fragment is created
		upiLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), mParentRef);
	}

	/**
	 * Requests the wallet, sending the stored app key and unique token.
	 */
	public final void refreshWallet() {
		// requireActivity throws an IllegalStateException when the fragment is not attached, so
		// this request can only be built while it is attached.
		JsonObject params = androidx.activity.d_2.m("env_type", "Prod");
		params.addProperty("app_key", PrefsHelper.getString(requireActivity(), "appKey"));
		params.addProperty("unique_token", PrefsHelper.getString(requireActivity(), "uniqueToken"));
		ApiClient.getInstance().api
			.getUserWalletBalance(params).enqueue(new WalletCallback(this));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.activity_add_point, container, false);

		amountInput = view.findViewById(R.id.editpointadd);
		walletText = view.findViewById(R.id.textwallet);
		addButton = view.findViewById(R.id.addpointbtn);
		whatsappText = view.findViewById(R.id.addpointbtnGateway);
		// The stored amount shows at once, before the reply to refreshWallet comes back.
		walletText.setText(PrefsHelper.getString(this.requireActivity(), "wallet_amt"));

		// Both statuses start at 0, so unless they are changed before the view is created, both
		// buttons start gone.
		if (activeStatus == DEFAULT_STATE) {
			addButton.setVisibility(View.GONE);
		} else {
			addButton.setVisibility(View.VISIBLE);
		}

		if (gatewayStatus == DEFAULT_STATE) {
			whatsappText.setVisibility(View.GONE);
		} else {
			whatsappText.setVisibility(View.VISIBLE);
		}

		// Retrofit's enqueue runs this and the three requests below asynchronously, so their
		// callbacks can arrive in any order.
		refreshWallet();

		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("env_type", "Prod");
		requestParams.addProperty("app_key", PrefsHelper.getString(this.requireActivity(), "appKey"));
		ApiClient.getInstance().api
			.getAdminBankDetails(requestParams).enqueue(new BankListCallback(this));

		JsonObject params = new JsonObject();
		params.addProperty("env_type", "Prod");
		params.addProperty("app_key", PrefsHelper.getString(this.requireActivity(), "appKey"));
		ApiClient.getInstance().api
			.getPaymentGatewayDetails(params).enqueue(new GatewayCallback(this));

		JsonObject limitsparam = new JsonObject();
		limitsparam.addProperty("env_type", "Prod");
		limitsparam.addProperty("app_key", PrefsHelper.getString(this.requireActivity(), "appKey"));
		// Unlike the bank and gateway requests, the limits request also sends the unique token, as
		// the wallet request does.
		limitsparam.addProperty("unique_token", PrefsHelper.getString(this.requireActivity(), "uniqueToken"));
		ApiClient.getInstance().api
			.getLimits(limitsparam).enqueue(new LimitsCallback(this));

		addButton.setOnClickListener(new PointsClickListener(this, 0));
		whatsappText.setOnClickListener(new PointsClickListener(this, 1));

		return view;
	}
}
