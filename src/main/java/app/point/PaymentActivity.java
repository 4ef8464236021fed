package app.point;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.d_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.p_2;
import androidx.fragment.app.q_2;

import com.briderel.sarrasevn.R;

import net.ellazo.ApiClient;

import java.util.concurrent.atomic.AtomicReference;

import callback.ResultCallback;
import contract.ResultContract;
import prefs.PrefsHelper;
import request.RequestParams;

/**
 * Screen for adding points to the wallet. Button visibility follows the two enable flags at the
 * moment the view is built. 0 (DEFAULT_STATE) hides a button and any other value shows it.
 */
public class PaymentActivity extends Fragment {
	public static final int DEFAULT_STATE = 0;
	public EditText amountInput;
	public Button addPointButton;
	public Button gatewayButton;
	public int selectedMode = DEFAULT_STATE;
	public int pendingAmount = DEFAULT_STATE;
	public TextView walletText;
	public String amountText = "0";
	public String amountNote = "";
	public int addPointEnabled = DEFAULT_STATE;
	public int gatewayEnabled = DEFAULT_STATE;
	public final d_2 activityResultLauncher;

	/**
	 * Registration happens in the constructor so that it always comes before creation. Once k
	 * exceeds 1, the constructor throws instead of registering.
	 */
	public PaymentActivity() {
		ResultContract contract = new ResultContract();
		ResultCallback mParentRef = new ResultCallback(14, this);
		p_2 callback = new p_2(this);
		// the result launcher has to be registered before the fragment is created
		if (k > 1) {
			throw new IllegalStateException(
				"Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
		} else {
			AtomicReference atomicReference = new AtomicReference<>();
			q_2 observer = new q_2(this, callback, atomicReference, contract, mParentRef);
			// When k is 0 or above, the observer runs at once. A negative k queues it in c0_3 to
			// run later.
			if (k >= 0) {
				observer.a();
			} else {
				c0_3.add(observer);
			}
			activityResultLauncher = new d_2(this, atomicReference, contract, 2);
		}
	}

	/**
	 * Despite its name, this method requests the wallet, sending the stored app key and unique
	 * token.
	 */
	public final void fetchAppKeys() {
		RequestParams params = androidx.activity.d_2.m("env_type", "Prod");
		params.put("app_key", PrefsHelper.getString(h(), "appKey"));
		params.put("unique_token", PrefsHelper.getString(h(), "uniqueToken"));
		ApiClient.getInstance().api
			.getWallet(params).enqueue(new WalletCallback(this));
	}

	@Override
	public final View y(LayoutInflater inflater, ViewGroup container) {

		View view = inflater.inflate(R.layout.activity_add_point, container, false);

		amountInput = view.findViewById(R.id.editpointadd);
		walletText = view.findViewById(R.id.textwallet);
		addPointButton = view.findViewById(R.id.addpointbtn);
		gatewayButton = view.findViewById(R.id.addpointbtnGateway);
		// Shows the stored wallet amount. This is set before any of the requests below can
		// respond.
		walletText.setText(PrefsHelper.getString(this.h(), "wallet_amt"));

		if (addPointEnabled == DEFAULT_STATE) {
			addPointButton.setVisibility(View.GONE);
		} else {
			addPointButton.setVisibility(View.VISIBLE);
		}

		if (gatewayEnabled == DEFAULT_STATE) {
			gatewayButton.setVisibility(View.GONE);
		} else {
			gatewayButton.setVisibility(View.VISIBLE);
		}

		// The four requests below run concurrently, so their callbacks may arrive in any order.
		fetchAppKeys();

		RequestParams requestParams = new RequestParams();
		requestParams.put("env_type", "Prod");
		requestParams.put("app_key", PrefsHelper.getString(this.h(), "appKey"));
		ApiClient.getInstance().api
			.getBankList(requestParams).enqueue(new BankListCallback(this));

		RequestParams params = new RequestParams();
		params.put("env_type", "Prod");
		params.put("app_key", PrefsHelper.getString(this.h(), "appKey"));
		ApiClient.getInstance().api
			.getGateway(params).enqueue(new GatewayCallback(this));

		RequestParams limitsparam = new RequestParams();
		limitsparam.put("env_type", "Prod");
		limitsparam.put("app_key", PrefsHelper.getString(this.h(), "appKey"));
		limitsparam.put("unique_token", PrefsHelper.getString(this.h(), "uniqueToken"));
		ApiClient.getInstance().api
			.getLimits(limitsparam).enqueue(new LimitsCallback(this));

		// The second argument tells the shared listener which button was pressed: 0 for add point,
		// 1 for the gateway.
		addPointButton.setOnClickListener(new PointsClickListener(this, 0));
		gatewayButton.setOnClickListener(new PointsClickListener(this, 1));

		return view;
	}
}
