/*
 * Drives the wallet screens end to end under Robolectric, checking both what each screen shows and
 * what the backend recorded. Each test signs a player in on the backend, and most then open
 * MainActivity and reach a screen through the bottom bar's wallet item and a card of the points
 * menu. The helpers carry the shared sequences: signIn, main, menu, addPoints, withdrawScreen,
 * gatewayOrder and successPage. The user field holds the current player, so verifiedBank and the
 * assertions can reach its wallet and account. waitFor and settle let asynchronous replies land
 * before each check, and PostingWebView captures what the gateway page posts.
 */
package app.point;

import static com.briderel.sarrasevn.AppDriver.backend;
import static com.briderel.sarrasevn.AppDriver.click;
import static com.briderel.sarrasevn.AppDriver.latestDialog;
import static com.briderel.sarrasevn.AppDriver.next;
import static com.briderel.sarrasevn.AppDriver.open;
import static com.briderel.sarrasevn.AppDriver.popupText;
import static com.briderel.sarrasevn.AppDriver.row;
import static com.briderel.sarrasevn.AppDriver.screen;
import static com.briderel.sarrasevn.AppDriver.settle;
import static com.briderel.sarrasevn.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.PaymentProvider;
import backend.WalletRoutes;

import com.briderel.sarrasevn.AppDriver;
import com.briderel.sarrasevn.R;
import com.briderel.sarrasevn.dashbord.MainActivity;
import com.briderel.sarrasevn.point.BankChangesHistoryActiviy;
import com.briderel.sarrasevn.point.FundDepositHistory;
import com.briderel.sarrasevn.point.FundWithdrawHistory;
import com.briderel.sarrasevn.point.PassbookActivity;
import com.briderel.sarrasevn.point.UpiGatewayActivity;
import com.google.gson.JsonObject;

import config.GatewayUrls;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import prefs.PrefsHelper;

/**
 * The wallet's jobs through the real screens (the points menu of MainActivity) against the
 * backend and payment provider stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WalletTest.PostingWebView.class)
public class WalletTest {
    /** Robolectric's WebView loads no page and drops a post: this one keeps the last post. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Both fields start null and hold only the latest post. Tests read them through
         * Shadow.extract on the page's WebView.
         */
        String postedUrl;
        String postedForm;

        @Implementation
        protected void postUrl(String url, byte[] form) {
            postedUrl = url;
            postedForm = new String(form, StandardCharsets.UTF_8);
        }
    }

    /**
     * JUnit builds a fresh instance of the class for each test method, so backend() is called once
     * per test.
     */
    Backend b = backend();
    /**
     * Set by signIn and null until then, so verifiedBank and any check of the wallet must come
     * after a signIn call.
     */
    Backend.User user;

    /** A signed-in player with the given points, as the sign-in screens leave it. */
    Backend.User signIn(int points) {
        user = AppDriver.signIn(b, points);
        return user;
    }

    /** The main screen, as the player reaches it once signed in. */
    MainActivity main() {
        // settle lets the screen's first replies and fragment work finish before the test touches
        // the screen.
        MainActivity main = open(MainActivity.class);
        settle();
        return main;
    }

    static Fragment current(MainActivity main) {
        // settle first runs pending main-looper work, so a fragment swap started by a click has
        // taken effect before flFragment is looked up.
        settle();
        return main.getSupportFragmentManager().findFragmentById(R.id.flFragment);
    }

    /** The add-points screen once its limits, UPI id and gateway keys are in. */
    PaymentActivity addPoints(MainActivity main) {
        menu(main, R.id.addfundfrag);
        PaymentActivity f = (PaymentActivity) current(main);
        // The screen's loads arrive separately. Waiting for all three (maxAmount above zero, upiId
        // set and the static gatewayKey set) lets both pay buttons be tested with their limits and
        // keys in place.
        waitFor("the limits", () -> f.maxAmount > 0 && f.upiId != null && GatewayUrls.gatewayKey != null);
        return f;
    }

    /** The points menu from the bottom bar's wallet item, and one of its cards tapped. */
    void menu(MainActivity main, int card) {
        // The wallet item swaps in the points menu. The card is then looked up in that fragment's
        // own view, not in the activity's.
        click(main, R.id.myfunds);
        waitFor("the points menu", () -> current(main) instanceof PointFragment);
        current(main).requireView().findViewById(card).performClick();
        settle();
    }

    static RecyclerView list(Activity a) {
        // Each history screen used here has its list under the same historyRecycle id, so one
        // helper reads the rows of any of them.
        return a.findViewById(R.id.historyRecycle);
    }

    void verifiedBank() {
        JsonObject bank = new JsonObject();
        bank.addProperty("bank_name", "State Bank");
        bank.addProperty("branch_address", "Pune");
        bank.addProperty("ac_holder_name", "Ravi Kumar");
        bank.addProperty("ac_number", "123456789");
        bank.addProperty("ifsc_code", "SBIN0000123");
        bank.addProperty("insert_date", "01 Jan 2026 10:00:00 AM");
        // the admin has verified it
        bank.addProperty("verifivation_status", "1");
        bank.addProperty("active_banking", "1");
        // The record goes straight into the account's bank list, bypassing the bank details
        // screen, so the withdraw screen sees an active, verified account on its next load.
        WalletRoutes.account(user).banks.add(bank);
    }

    @Test
    public void pointsMenuOpensItsScreens() {
        signIn(0);
        MainActivity main = main();
        menu(main, R.id.addfundfrag);
        assertTrue(current(main) instanceof PaymentActivity);
        menu(main, R.id.widrowfundfrag);
        assertTrue(current(main) instanceof WithdrawPointFragment);
        menu(main, R.id.addbankdetailsfrag);
        assertTrue(current(main) instanceof BankDetailsFragment);
        ShadowActivity shadow = shadowOf(main);
        // Clearing first drops anything started earlier, so each getNextStartedActivity below
        // returns what the card just tapped started.
        shadow.clearNextStartedActivities();
        int[] cards = {R.id.funddeposithistfrag, R.id.fundwidrohistfrag, R.id.bankchnagsgistr};
        Class<?>[] screens = {FundDepositHistory.class, FundWithdrawHistory.class, BankChangesHistoryActiviy.class};
        // cards and screens are parallel arrays: the card at index i must start the class at index
        // i.
        for (int i = 0; i < cards.length; i++) {
            menu(main, cards[i]);
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        click(main, R.id.passbook);
        assertEquals(PassbookActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // the drawer's wallet and passbook items
        main.navHeader.findViewById(R.id.laypassbook).performClick();
        assertEquals(PassbookActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The drawer's wallet item leads back to the points menu fragment, not to an activity.
        main.navHeader.findViewById(R.id.layfunds).performClick();
        assertTrue(current(main) instanceof PointFragment);
    }

    @Test
    public void addPointsThroughTheUpiApp() {
        // Starting at 200 points, a 500-point deposit must leave 700, both on screen and in the
        // backend's wallet.
        signIn(200);
        MainActivity main = main();
        PaymentActivity f = addPoints(main);
        f.amountInput.setText("500");
        f.addButton.performClick();
        // The button is disabled while the UPI app is open, so a second tap cannot start another
        // payment. It is enabled again once the result is handled.
        assertFalse(f.addButton.isEnabled());
        ShadowActivity.IntentForResult upi = shadowOf(main).getNextStartedActivityForResult();
        // The started intent wraps the UPI pay intent in EXTRA_INTENT. Its link carries the payee
        // address in pa and the amount typed in the input in am.
        Intent pay = upi.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("sarrasevn.admin@upi", pay.getData().getQueryParameter("pa"));
        assertEquals("500", pay.getData().getQueryParameter("am"));
        // the UPI app's reply, handed back by the host
        Intent reply = new Intent().putExtra("response", "txnId=UPI77&responseCode=00&Status=SUCCESS&txnRef=R77");
        // receiveResult hands the result to the activity as the host would. The response string
        // uses the key=value form that UPI apps return.
        shadowOf(main).receiveResult(upi.intent, Activity.RESULT_OK, reply);
        waitFor("the points", () -> f.walletText.getText().toString().equals("700"));
        assertEquals(700, user.wallet);
        assertTrue(f.addButton.isEnabled());
        assertEquals("Points added successfully", popupText());

        // The history screen loads from the same backend, so the deposit just credited is its only
        // row, shown with its transaction id, its status and its method.
        FundDepositHistory history = open(FundDepositHistory.class);
        waitFor("the deposits", () -> history.items.size() == 1);
        String shown = screen(row(list(history), 0));
        assertTrue(shown, shown.contains("₹500") && shown.contains("UPI77") && shown.contains("Processed") && shown.contains("UPI"));
    }

    @Test
    public void depositChecksAndACancelledUpiPayment() {
        signIn(200);
        MainActivity main = main();
        PaymentActivity f = addPoints(main);
        // Each pair is an input and the alert the UPI button must show for it. A decimal or a
        // thousands separator is refused as not a number, and 99 and 50001 fall just outside the
        // 100 to 50000 limits.
        String[][] upiCases = {{"", "PLEASE ADD VALID POINT"}, {"50.5", "Please enter Number points value only"},
                {"1,000", "Please enter Number points value only"}, {"99", "Min point Add - 100"}, {"50001", "Max point Add - 50000"}};
        for (String[] c : upiCases) {
            f.amountInput.setText(c[0]);
            f.addButton.performClick();
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(c[1], shadowOf(alert).getMessage().toString());
            alert.dismiss();
        }
        // The gateway button checks the same limits through its own popup, with different wording
        // and no number-format case.
        String[][] gatewayCases = {{"", "Please add valid points"}, {"99", "Start Deposit with Minimum : 100"},
                {"50001", "Maximum Points Can be Deposit : 50000"}};
        for (String[] c : gatewayCases) {
            f.amountInput.setText(c[0]);
            f.whatsappText.performClick();
            assertEquals(c[1], popupText());
            latestDialog().findViewById(R.id.alertok).performClick();
        }
        // No refused amount may have started the UPI app or created a gateway order.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertFalse(b.lastRequest.containsKey("api-add-money-createorder-rzpay"));

        // the player backs out of the UPI app: nothing is posted and the button works again
        f.amountInput.setText("300");
        f.addButton.performClick();
        ShadowActivity.IntentForResult upi = shadowOf(main).getNextStartedActivityForResult();
        // A cancelled result carries no data. The app must treat it as no payment, enable the
        // button again and post nothing to the backend.
        shadowOf(main).receiveResult(upi.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertTrue(f.addButton.isEnabled());
        assertFalse(b.lastRequest.containsKey("api-add-money-via-upi"));
        assertEquals(200, user.wallet);
    }

    /** Orders 700 points through the gateway and brings up its page, which posts the order to the gateway. */
    UpiGatewayActivity gatewayOrder(MainActivity main) {
        PaymentActivity f = addPoints(main);
        f.amountInput.setText("700");
        f.whatsappText.performClick();
        UpiGatewayActivity page = next(main, UpiGatewayActivity.class);
        // The gateway works in hundredths: 700 points become 70000 in the intent and in the
        // provider order, while the app's own create-order request still carries 700.
        assertEquals("70000", page.getIntent().getStringExtra("point"));
        assertEquals("700", Backend.str(b.lastRequest.get("api-add-money-createorder-rzpay"), "amount"));
        assertEquals("70000", Backend.str(b.lastRequest.get("v1/orders"), "amount"));
        // the gateway page's address is the stand-in's setting gateway.url
        PostingWebView web = Shadow.extract(page.webView);
        assertEquals(b.url() + "gateway/pay", web.postedUrl);
        // The posted form holds the order id from the intent, a mobile number and the amount in
        // hundredths, in that order, as one URL-encoded body.
        assertEquals("orderId=" + page.getIntent().getStringExtra("orderid") + "&mobile=9876543210&amount=70000", web.postedForm);
        return page;
    }

    /** The page's link to its success page: followed in the WebView itself, then loaded. */
    void successPage(UpiGatewayActivity page) {
        String success = b.url() + "gateway/success.html";
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // WebResourceRequest is an interface, so a dynamic proxy implements it here. Only getUrl
        // answers; every other method returns null.
        WebResourceRequest link = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, args) -> m.getName().equals("getUrl") ? Uri.parse(success) : null);
        // A false return means the WebView loads the link itself. onPageFinished is then called by
        // hand, because the shadow loads no page. Reaching the success address is what leads the
        // page to check the order's payments.
        assertFalse(client.shouldOverrideUrlLoading(page.webView, link));
        client.onPageFinished(page.webView, success);
    }

    /** A payment of the order as the provider lists it (only a test adds one). */
    static void payment(String orderId, String id, String status, boolean captured, String rrn) {
        // Builds the JSON shape of one provider payment, with snake_case keys and an amount of
        // 70000 to match gatewayOrder. It is appended to the order, so the next payments lookup
        // for that order returns it.
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("entity", "payment");
        p.addProperty("amount", 70000);
        p.addProperty("currency", "INR");
        p.addProperty("status", status);
        p.addProperty("order_id", orderId);
        p.addProperty("method", "upi");
        p.addProperty("captured", captured);
        p.addProperty("vpa", "ravi@upi");
        p.addProperty("email", "");
        p.addProperty("contact", "");
        p.addProperty("fee", 0);
        JsonObject acquirer = new JsonObject();
        acquirer.addProperty("rrn", rrn);
        p.add("acquirer_data", acquirer);
        // The order must already exist, as it does after gatewayOrder.
        PaymentProvider.orders.get(orderId).payments.add(p);
    }

    @Test
    public void gatewayPaymentIsCreditedOncePaid() {
        // 100 points plus the 700-point order give the 800 checked below. The payment's rrn must
        // come back as the update's txn_ref.
        signIn(100);
        UpiGatewayActivity page = gatewayOrder(main());
        // the test, not the stand-in, pays the order: one captured payment
        payment(page.getIntent().getStringExtra("orderid"), "pay_1", "captured", true, "998877");
        successPage(page);
        waitFor("the gateway screen to close", page::isFinishing);
        assertEquals(800, user.wallet);
        assertEquals("998877", Backend.str(b.lastRequest.get("api-add-money-updateorder-rzpay"), "txn_ref"));
    }

    @Test
    public void failedGatewayPaymentAddsNothing() {
        signIn(100);
        UpiGatewayActivity page = gatewayOrder(main());
        // the test gives the order a failed payment, never captured
        payment(page.getIntent().getStringExtra("orderid"), "pay_2", "failed", false, "112233");
        successPage(page);
        waitFor("the gateway screen to close", page::isFinishing);
        // The recorded update names pay_2 as its txn_id, so the page sent the failed payment to
        // the backend instead of skipping the update.
        JsonObject update = b.lastRequest.get("api-add-money-updateorder-rzpay");
        assertEquals("pay_2", Backend.str(update, "txn_id"));
        // the app only closes the page on the reply, which refuses: the same request again
        assertEquals("Payment not received", Backend.str(b.routes.get("api-add-money-updateorder-rzpay").apply(update), "msg"));
        // Neither the wallet nor the deposit history changed, so a refused update credits nothing.
        assertEquals(100, user.wallet);
        assertTrue(WalletRoutes.account(user).deposits.isEmpty());
    }

    /** The withdraw screen once its wallet reply and terms popup are in, the popup closed. */
    WithdrawPointFragment withdrawScreen(MainActivity main) {
        // A withdraw_status of 1 in preferences lets withdrawing go ahead. The screen reads it
        // when the button is pressed, which is why withdrawRangeGatesAndBalance can close
        // withdrawing by writing 0 without reopening the screen.
        PrefsHelper.putString(main, "withdraw_status", "1");
        menu(main, R.id.widrowfundfrag);
        WithdrawPointFragment f = (WithdrawPointFragment) current(main);
        // maxPoints above zero shows that the wallet reply is in. The terms popup that comes with
        // it is checked and closed here.
        waitFor("the limits", () -> f.maxPoints > 0);
        Dialog terms = latestDialog();
        assertEquals("Minimum withdraw is 500 ₹", ((TextView) terms.findViewById(R.id.txtminwithor)).getText().toString());
        terms.findViewById(R.id.btn_dialog_ok).performClick();
        assertFalse(terms.isShowing());
        return f;
    }

    @Test
    public void withdrawRequestAndContactAdmin() {
        signIn(5000);
        verifiedBank();
        MainActivity main = main();
        WithdrawPointFragment f = withdrawScreen(main);
        // activeBanking turns to 1 only once the bank status reply lands. Sending earlier would be
        // refused as an unverified account.
        waitFor("the bank status", () -> f.activeBanking.equals("1"));
        assertEquals("5000", f.walletText.getText().toString());
        // The window text shows the backend's open and close times. This pair spans the whole day,
        // so the request goes through whenever the test runs.
        assertEquals("12:00 AM ~ 11:59 PM", f.withdrawTimeText.getText().toString());
        f.pointInput.setText("1000");
        f.addPointButton.performClick();
        waitFor("the reply", () -> f.addPointButton.isEnabled());
        assertEquals("Withdraw request sent", popupText());
        // That is 5000 less the 1000 requested: the points leave the wallet when the request is
        // made, while its history row still reads Pending.
        assertEquals(4000, user.wallet);

        f.whatsappText.performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        contact.findViewById(R.id.closeimg).performClick();
        assertFalse(contact.isShowing());
        // its call button opens the dialer on the admin's number
        f.whatsappText.performClick();
        // Cleared after the first dialog has closed, so the dial intent is the next started
        // activity.
        shadowOf(main).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.callid).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the contact mobile_no from the backend's dashboard section.
        assertEquals("tel:" + b.section("dashboard").getAsJsonObject("contact").get("mobile_no").getAsString(), dial.getDataString());

        FundWithdrawHistory history = open(FundWithdrawHistory.class);
        waitFor("the withdrawals", () -> history.items.size() == 1);
        String shown = screen(row(list(history), 0));
        assertTrue(shown, shown.contains("₹1000") && shown.contains("Pending") && shown.contains("SBIN0000123"));
    }

    @Test
    public void withdrawRangeGatesAndBalance() {
        signIn(1000);
        MainActivity main = main();
        WithdrawPointFragment f = withdrawScreen(main);
        // Empty, decimal, 499 and 25001 all fail the same check. Each shows the same inline error
        // on the input, with no popup and no request.
        String range = "Minimum withdraw is 500 Maximum withdraw is 25000";
        for (String amount : new String[]{"", "600.5", "499", "25001"}) {
            f.pointInput.setText(amount);
            f.addPointButton.performClick();
            assertEquals(range, f.pointInput.getError().toString());
        }
        // no verified bank account yet
        f.pointInput.setText("600");
        f.addPointButton.performClick();
        assertEquals("Your bank account is not verified and active yet", popupText());
        latestDialog().findViewById(R.id.alertok).performClick();
        // withdraw switched off by the admin
        PrefsHelper.putString(main, "withdraw_status", "0");
        f.addPointButton.performClick();
        assertEquals("Withdraw is closed for now", popupText());
        latestDialog().findViewById(R.id.alertok).performClick();
        // None of the refusals above reached the backend: the range, bank and open-status checks
        // all run on the device.
        assertFalse(b.lastRequest.containsKey("api-user-withdraw-fund-request"));

        // in range but beyond the wallet: the server refuses
        verifiedBank();
        // A fresh withdraw screen is opened so it loads the bank record just added, since the old
        // one still holds the unverified status.
        WithdrawPointFragment again = withdrawScreen(main);
        waitFor("the bank status", () -> again.activeBanking.equals("1"));
        again.pointInput.setText("2000");
        again.addPointButton.performClick();
        // Waiting for both the recorded request and the re-enabled button makes sure the check
        // below reads the server's reply, not an earlier popup.
        waitFor("the reply", () -> b.lastRequest.containsKey("api-user-withdraw-fund-request") && again.addPointButton.isEnabled());
        // 2000 lies within 500 to 25000 but exceeds the 1000 in the wallet, so only the server
        // catches it.
        assertEquals("Insufficient balance: the wallet holds 1000 points", popupText());
        latestDialog().findViewById(R.id.alertok).performClick();
        // after the close time: the server refuses (in the day's first minute, the open time does)
        JsonObject window = b.section("wallet").getAsJsonObject("withdraw");
        String openTime = window.get("withdraw_open_time").getAsString();
        String closeTime = window.get("withdraw_close_time").getAsString();
        // The backend answers from this section, so editing it changes the next reply. The finally
        // block puts the original times back for any later use.
        window.addProperty("withdraw_open_time", "12:01 AM");
        window.addProperty("withdraw_close_time", "12:00 AM");
        try {
            again.pointInput.setText("600");
            again.addPointButton.performClick();
            waitFor("the reply", () -> again.addPointButton.isEnabled());
            assertEquals("Withdraw is closed now", popupText());
        } finally {
            window.addProperty("withdraw_open_time", openTime);
            window.addProperty("withdraw_close_time", closeTime);
        }
        // After all these refusals the wallet still holds its starting 1000 points.
        assertEquals(1000, user.wallet);
    }

    /**
     * Fills the five inputs and taps save. The field checks run on the device first, so an invalid
     * field stops the save before any request.
     */
    void fillBank(BankDetailsFragment f, String holder, String account, String ifsc, String bank, String branch) {
        f.holderNameInput.setText(holder);
        f.accountNumberInput.setText(account);
        f.ifscInput.setText(ifsc);
        f.bankNameInput.setText(bank);
        f.branchNameInput.setText(branch);
        f.saveButton.performClick();
    }

    /** The bank details screen of a player with none yet, once its first reply is in. */
    BankDetailsFragment bankScreen() {
        signIn(0);
        MainActivity main = main();
        menu(main, R.id.addbankdetailsfrag);
        BankDetailsFragment f = (BankDetailsFragment) current(main);
        // The active-method reply decides whether the form or the saved details are shown, so the
        // test waits for it before checking visibility.
        waitFor("the form", () -> b.lastRequest.containsKey("api-user-payment-activemethod"));
        settle();
        return f;
    }

    @Test
    public void bankDetailsAddChangeAndHistory() {
        BankDetailsFragment f = bankScreen();
        // A player with no bank account yet sees the entry form.
        assertEquals(View.VISIBLE, f.saveLayout.getVisibility());
        fillBank(f, "Ravi Kumar", "11112222", "HDFC0001111", "HDFC Bank", "Mumbai");
        waitFor("the saved details", () -> f.changeLayout.getVisibility() == View.VISIBLE);
        assertEquals("11112222", f.accountNumberText.getText().toString());
        // The bank line joins the bank name and the branch with a space.
        assertEquals("HDFC Bank Mumbai", f.bankNameText.getText().toString());
        assertEquals("Account verification pending", f.verificationText.getText().toString());

        // Tapping change shows the form again. Saving then replaces the details and adds a second
        // history entry.
        f.bankChangeButton.performClick();
        assertEquals(View.VISIBLE, f.saveLayout.getVisibility());
        fillBank(f, "Ravi Kumar", "33334444", "ICIC0002222", "ICICI Bank", "Pune");
        waitFor("the new details", () -> f.accountNumberText.getText().toString().equals("33334444"));

        BankChangesHistoryActiviy history = open(BankChangesHistoryActiviy.class);
        waitFor("the changes", () -> history.items.size() == 2);
        String newest = screen(row(list(history), 0));
        String older = screen(row(list(history), 1));
        // Newest first: the bc_badge view appears in the newest row's rendering and not in the
        // older one's, which keeps the first account number.
        assertTrue(newest, newest.contains("ICICI Bank") && newest.contains("bc_badge"));
        assertTrue(older, older.contains("11112222") && !older.contains("bc_badge"));
    }

    @Test
    public void bankFieldChecks() {
        BankDetailsFragment f = bankScreen();
        // Each row makes exactly one field invalid: a four-letter holder, a four-digit account, a
        // ten-character IFSC, an empty bank name or an empty branch. The last two columns give the
        // input that must carry the error and the error's text.
        Object[][] cases = {
                {"Ravi", "11112222", "HDFC0001111", "HDFC", "Pune", f.holderNameInput, "Account holder name must have at least 6 letters"},
                {"Ravi Kumar", "1111", "HDFC0001111", "HDFC", "Pune", f.accountNumberInput, "Enter a valid account number"},
                {"Ravi Kumar", "11112222", "HDFC000111", "HDFC", "Pune", f.ifscInput, "Enter a valid 11 character IFSC code"},
                {"Ravi Kumar", "11112222", "HDFC0001111", "", "Pune", f.bankNameInput, "Enter the bank name"},
                {"Ravi Kumar", "11112222", "HDFC0001111", "HDFC", "", f.branchNameInput, "Enter the branch name"}};
        for (Object[] c : cases) {
            fillBank(f, (String) c[0], (String) c[1], (String) c[2], (String) c[3], (String) c[4]);
            assertEquals(c[6], ((EditText) c[5]).getError().toString());
            ((EditText) c[5]).setError(null);
        }
        settle();
        // No case reached the save request.
        assertFalse(b.lastRequest.containsKey("api-add-user-bank-details"));
    }

    @Test
    public void passbookPagesByFifty() {
        signIn(0);
        // 55 transactions of 10 points each: previous and current amounts step from 0 to 550, so
        // the last one moves 540 to 550. Only the 55th is typed as a debit.
        for (int i = 1; i <= 55; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("transaction_id", String.valueOf(i));
            t.addProperty("previous_amount", String.valueOf(i * 10 - 10));
            t.addProperty("amount", "10");
            t.addProperty("current_amount", String.valueOf(i * 10));
            t.addProperty("transaction_type", i == 55 ? "2" : "1");
            t.addProperty("transaction_note", "Entry " + i);
            t.addProperty("transfer_note", "");
            t.addProperty("amount_status", "1");
            t.addProperty("insert_date", "05 Mar 2026 02:15:30 PM");
            t.addProperty("tx_request_number", "T" + i);
            WalletRoutes.account(user).passbook.add(t);
        }
        PassbookActivity p = open(PassbookActivity.class);
        // The first page holds 50 rows, newest first, so row 0 is Entry 55.
        waitFor("the first page", () -> p.items.size() == 50);
        String newest = screen(row(list(p), 0));
        // The debit shows with a minus sign, and the stored date appears as a day/month/year date
        // plus a separate time.
        assertTrue(newest, newest.contains("Entry 55") && newest.contains("-₹10") && newest.contains("05/03/2026")
                && newest.contains("02:15:30 PM"));
        click(p, R.id.nextbtn);
        waitFor("the second page", () -> p.items.size() == 5);
        // The second page is requested from offset 50, which leaves the 5 oldest entries.
        assertEquals(50, b.lastRequest.get("api-wallet-transaction-history-filter").get("start").getAsInt());
        assertEquals(50, b.lastRequest.get("api-wallet-transaction-history-filter").get("end").getAsInt());
        click(p, R.id.previousbtn);
        waitFor("the first page again", () -> p.items.size() == 50);
        assertEquals(0, b.lastRequest.get("api-wallet-transaction-history-filter").get("start").getAsInt());
    }

    /**
     * Waits until the most recent dialog is gone. This works only while the loader is the latest
     * dialog opened.
     */
    static void loaderCloses() {
        waitFor("the loader to close", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serverErrorsAndMalformedRepliesLeaveTheWalletScreensUp() {
        signIn(5000);
        verifiedBank();
        MainActivity main = main();
        // an error status; a refusal without the lists; a reply without a status, whose limit is no number
        List<Function<JsonObject, JsonObject>> replies = List.of(AppDriver.HTTP_ERROR, r -> Backend.reply(false, "x"), r -> {
            JsonObject o = new JsonObject();
            o.addProperty("min_amt", "none");
            return o;
        });
        // Each reply shape is forced in turn on the routes named after each block, so every wallet
        // screen meets an error status, a refusal and a malformed body.
        for (Function<JsonObject, JsonObject> reply : replies) {
            // Only the refusal carries a message, x, which the history screens show as it is. The
            // other two shapes give the app's general unable-to-load text.
            String popup = reply == replies.get(1) ? "x" : main.getString(R.string.unable_to_load_data);
            // Clearing lastRequest lets the wait below see this round's requests, not the previous
            // round's.
            b.lastRequest.clear();
            AppDriver.withRoutes(b, reply, () -> {
                menu(main, R.id.addfundfrag);
                waitFor("the add-points replies", () -> b.lastRequest.keySet().containsAll(
                        List.of("api-deposit-limits", "api-admin-bank-details", "api-paymentgatewy-details")));
                settle();
                menu(main, R.id.addbankdetailsfrag);
                loaderCloses();
                fillBank((BankDetailsFragment) current(main), "Ravi Kumar", "11112222", "HDFC0001111", "HDFC Bank", "Mumbai");
                loaderCloses();
                for (Class<? extends Activity> history : List.of(FundDepositHistory.class, BankChangesHistoryActiviy.class, PassbookActivity.class, FundWithdrawHistory.class)) {
                    open(history);
                    assertEquals(popup, popupText());
                }
            }, "api-deposit-limits", "api-admin-bank-details", "api-paymentgatewy-details", "api-user-payment-activemethod",
                    "api-user-fund-deposit-history", "api-user-payment-bankingmethod-list", "api-wallet-transaction-history-filter",
                    "api-user-withdraw-transaction-history", "api-user-wallet-balance", "api-add-user-bank-details");
            // With its wallet and bank status replies broken, the withdraw screen must still
            // finish loading and close its loader.
            AppDriver.withRoutes(b, reply, () -> {
                menu(main, R.id.widrowfundfrag);
                loaderCloses();
                settle();
            }, "api-user-wallet-balance", "api-user-payment-activemethod");

            // The add-points screen is opened with working routes, so its limits are in before the
            // payment replies are broken.
            PaymentActivity pay = addPoints(main);
            WithdrawPointFragment[] withdraw = new WithdrawPointFragment[1];
            AppDriver.withRoutes(b, reply, () -> {
                pay.amountInput.setText("500");
                pay.addButton.performClick();
                ShadowActivity.IntentForResult upi = shadowOf(main).getNextStartedActivityForResult();
                shadowOf(main).receiveResult(upi.intent, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=U1&Status=SUCCESS"));
                waitFor("the add button", pay.addButton::isEnabled);
                pay.amountInput.setText("700");
                pay.whatsappText.performClick();
                waitFor("the order reply", () -> b.lastRequest.containsKey("api-add-money-createorder-rzpay") && !AppDriver.loaderShown());
                settle();
                // After a broken create-order reply, the UPI button must be enabled again.
                assertTrue(pay.addButton.isEnabled());
                withdraw[0] = withdrawScreen(main);
                waitFor("the bank status", () -> withdraw[0].activeBanking.equals("1"));
                withdraw[0].pointInput.setText("1000");
                withdraw[0].addPointButton.performClick();
                waitFor("the withdraw button", withdraw[0].addPointButton::isEnabled);
            }, "api-add-money-via-upi", "api-user-withdraw-fund-request", "api-add-money-createorder-rzpay");
            // a paid gateway order whose update gets the reply: the gateway screen closes
            shadowOf(main).clearNextStartedActivities();
            // The gateway order is made with working routes; only the later update reply is
            // broken.
            UpiGatewayActivity page = gatewayOrder(main);
            payment(page.getIntent().getStringExtra("orderid"), "pay_e", "captured", true, "445566");
            AppDriver.withRoutes(b, reply, () -> {
                successPage(page);
                waitFor("the gateway screen to close", page::isFinishing);
            }, "api-add-money-updateorder-rzpay");
        }
        // Across all three reply shapes, no deposit or withdrawal changed the wallet.
        assertEquals(5000, user.wallet);
    }

    @Test
    public void amountsBeyondTheIntRangeGetTheMaximumAlert() {
        signIn(1000);
        MainActivity main = main();
        // Eleven digits exceed the int range, whose top is 2147483647. Each screen must still
        // answer with its over-the-maximum message.
        String tooLarge = "99999999999";
        WithdrawPointFragment w = withdrawScreen(main);
        w.pointInput.setText(tooLarge);
        w.addPointButton.performClick();
        assertEquals("Minimum withdraw is 500 Maximum withdraw is 25000", w.pointInput.getError().toString());
        PaymentActivity f = addPoints(main);
        f.amountInput.setText(tooLarge);
        f.addButton.performClick();
        assertEquals("Max point Add - 50000", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        f.whatsappText.performClick();
        assertEquals("Maximum Points Can be Deposit : 50000", popupText());
    }
}
