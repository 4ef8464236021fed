/*
 * STAND-IN: part of the backend stand-in (see Backend.java): the wallet. Adding points (the UPI
 * app's reply, and the gateway's orders, which are credited only when the payment provider
 * stand-in shows a captured payment), withdraw requests, bank details with their change history,
 * the deposit, withdraw and bank-change histories and the passbook. Fixed content (deposit
 * limits, withdraw window and limits, admin bank and UPI details, gateway settings) is the
 * "wallet" object of data.json. Each player's records are kept here by the User object.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Function;

public final class WalletRoutes {
    /** One player's wallet records, newest last. */
    public static final class Account {
        /** Every bank account given, with verifivation_status and active_banking. */
        public final List<JsonObject> banks = new ArrayList<>();
        public final List<JsonObject> deposits = new ArrayList<>();
        public final List<JsonObject> withdrawals = new ArrayList<>();
        public final List<JsonObject> passbook = new ArrayList<>();
        /** Gateway orders created and not yet credited: order id to amount in points. */
        final Map<String, Integer> openOrders = new HashMap<>();
        final Set<String> usedTxnIds = new HashSet<>();
    }

    /** The players' records (a new test's users start clean). */
    public static final Map<Backend.User, Account> accounts = new WeakHashMap<>();

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    // the passbook and history dates, as the passbook list parses them
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm:ss a", Locale.ENGLISH);

    private WalletRoutes() {
    }

    public static synchronized Account account(Backend.User u) {
        return accounts.computeIfAbsent(u, k -> new Account());
    }

    static void register(Backend b) {
        JsonObject w = b.section("wallet");
        JsonObject withdraw = w.getAsJsonObject("withdraw");
        PaymentProvider.register(b);

        // the balance route is the dashboard's; the withdraw screen also reads the withdraw window
        // and limits from its reply
        Function<JsonObject, JsonObject> balance = b.routes.get("api-user-wallet-balance");
        b.route("api-user-wallet-balance", req -> {
            JsonObject o = balance.apply(req);
            for (String key : withdraw.keySet()) {
                o.add(key, withdraw.get(key));
            }
            return o;
        });

        b.route("api-deposit-limits", DashboardRoutes.signedIn(b, (req, u) -> {
            JsonObject o = Backend.reply(true, "limits");
            JsonObject limits = w.getAsJsonObject("deposit_limits");
            for (String key : limits.keySet()) {
                o.add(key, limits.get(key));
            }
            return o;
        }));

        b.route("api-admin-bank-details", fixed(b, "bank_details", w.getAsJsonArray("admin_bank")));
        b.route("api-paymentgatewy-details", fixed(b, "paymentGateway_details", w.getAsJsonArray("gateway")));

        // the UPI app's reply, as the app hands it on
        b.route("api-add-money-via-upi", DashboardRoutes.signedIn(b, (req, u) -> {
            Account a = account(u);
            String txnId = Backend.str(req, "txn_id");
            if (!Backend.str(req, "status").equalsIgnoreCase("SUCCESS") || txnId.isEmpty()) {
                return Backend.reply(false, "The payment was not completed");
            }
            if (!a.usedTxnIds.add(txnId)) {
                return Backend.reply(false, "This transaction was already added");
            }
            int amount = depositAmount(w, Backend.str(req, "amount"));
            if (amount <= 0) {
                return Backend.reply(false, "Invalid amount");
            }
            credit(u, a, amount, "1", txnId, Backend.str(req, "txn_ref"), "Points added by UPI");
            return Backend.reply(true, "Points added successfully");
        }));

        // a gateway order the app made with the provider, kept until its payment is reported
        b.route("api-add-money-createorder-rzpay", DashboardRoutes.signedIn(b, (req, u) -> {
            int amount = depositAmount(w, Backend.str(req, "amount"));
            String orderId = Backend.str(req, "orderid");
            if (amount <= 0 || !PaymentProvider.orders.containsKey(orderId)) {
                return Backend.reply(false, "Invalid order");
            }
            account(u).openOrders.put(orderId, amount);
            return Backend.reply(true, "Order created");
        }));

        // a payment of an order: credited only when the provider shows it captured for that order
        b.route("api-add-money-updateorder-rzpay", DashboardRoutes.signedIn(b, (req, u) -> {
            Account a = account(u);
            String orderId = Backend.str(req, "order_id");
            String txnId = Backend.str(req, "txn_id");
            Integer amount = a.openOrders.get(orderId);
            if (amount == null) {
                return Backend.reply(false, "Unknown order");
            }
            JsonObject payment = PaymentProvider.captured(orderId, txnId);
            if (payment == null) {
                return Backend.reply(false, "Payment not received");
            }
            a.openOrders.remove(orderId);
            a.usedTxnIds.add(txnId);
            credit(u, a, amount, "2", txnId, Backend.str(req, "txn_ref"), "Points added by gateway");
            return Backend.reply(true, "Points added successfully");
        }));

        b.route("api-user-withdraw-fund-request", DashboardRoutes.signedIn(b, (req, u) -> {
            Account a = account(u);
            JsonObject bank = activeBank(a);
            if (bank == null || !Backend.str(bank, "verifivation_status").equals("1")) {
                return Backend.reply(false, "Add a verified bank account first");
            }
            // to the minute, as the window is given, so an 11:59 PM close holds its last minute
            LocalTime now = LocalTime.now().truncatedTo(ChronoUnit.MINUTES);
            if (now.isBefore(LocalTime.parse(withdraw.get("withdraw_open_time").getAsString(), TIME))
                    || now.isAfter(LocalTime.parse(withdraw.get("withdraw_close_time").getAsString(), TIME))) {
                return Backend.reply(false, "Withdraw is closed now");
            }
            int amount;
            try {
                amount = Integer.parseInt(Backend.str(req, "request_amount"));
            } catch (NumberFormatException e) {
                return Backend.reply(false, "Invalid amount");
            }
            if (amount < withdraw.get("min_withdrawal").getAsInt() || amount > withdraw.get("max_withdrawal").getAsInt()) {
                return Backend.reply(false, "Withdraw between " + withdraw.get("min_withdrawal").getAsString()
                        + " and " + withdraw.get("max_withdrawal").getAsString() + " points");
            }
            if (amount > u.wallet) {
                return Backend.reply(false, "Insufficient balance: the wallet holds " + u.wallet + " points");
            }
            String number = "WD" + (a.withdrawals.size() + 1);
            JsonObject row = new JsonObject();
            row.addProperty("request_amount", String.valueOf(amount));
            row.addProperty("request_number", number);
            for (String key : new String[]{"bank_name", "branch_address", "ac_holder_name", "ac_number", "ifsc_code"}) {
                row.add(key, bank.get(key));
            }
            row.addProperty("insert_date", LocalDateTime.now().format(STAMP));
            row.addProperty("request_status", "0");
            row.addProperty("payment_method", Backend.str(req, "payment_method"));
            a.withdrawals.add(row);
            // the points are held from the wallet as soon as the request is made
            entry(a, u.wallet, amount, u.wallet - amount, "2", "Withdraw request " + number, number);
            u.wallet -= amount;
            return Backend.reply(true, "Withdraw request sent");
        }));

        b.route("api-user-payment-activemethod", DashboardRoutes.signedIn(b, (req, u) -> {
            JsonObject bank = activeBank(account(u));
            if (bank == null) {
                return Backend.reply(false, "No bank details yet");
            }
            JsonObject o = Backend.reply(true, "bank details");
            JsonArray result = new JsonArray();
            result.add(bank);
            o.add("result", result);
            return o;
        }));

        // new details replace the active ones, which stay in the change history; they wait for
        // the admin to verify them
        b.route("api-add-user-bank-details", DashboardRoutes.signedIn(b, (req, u) -> {
            Account a = account(u);
            JsonObject bank = new JsonObject();
            for (String key : new String[]{"bank_name", "branch_address", "ac_holder_name", "ac_number", "ifsc_code"}) {
                if (Backend.str(req, key).trim().isEmpty()) {
                    return Backend.reply(false, "Fill in every bank detail");
                }
                bank.addProperty(key, Backend.str(req, key));
            }
            bank.addProperty("insert_date", LocalDateTime.now().format(STAMP));
            bank.addProperty("verifivation_status", "0");
            bank.addProperty("active_banking", "1");
            for (JsonObject old : a.banks) {
                old.addProperty("active_banking", "0");
            }
            a.banks.add(bank);
            return Backend.reply(true, "Bank details saved");
        }));

        b.route("api-user-payment-bankingmethod-list", DashboardRoutes.signedIn(b, (req, u) ->
                history(account(u).banks, "result", "No bank changes yet")));
        b.route("api-user-fund-deposit-history", DashboardRoutes.signedIn(b, (req, u) ->
                history(account(u).deposits, "result", "No deposits yet")));
        b.route("api-user-withdraw-transaction-history", DashboardRoutes.signedIn(b, (req, u) ->
                history(account(u).withdrawals, "withdrawdata", "No withdraw requests yet")));

        // newest first, the window from start holding end rows
        b.route("api-wallet-transaction-history-filter", DashboardRoutes.signedIn(b, (req, u) -> {
            List<JsonObject> all = account(u).passbook;
            int start = Math.max(0, req.has("start") ? req.get("start").getAsInt() : 0);
            int count = req.has("end") ? req.get("end").getAsInt() : all.size();
            JsonArray rows = new JsonArray();
            for (int i = all.size() - 1 - start; i >= 0 && rows.size() < count; i--) {
                rows.add(all.get(i));
            }
            JsonObject o = Backend.reply(true, "passbook");
            o.add("transaction_history", rows);
            return o;
        }));
    }

    /** A fixed list of data.json, for any request with the app key (these carry no session). */
    private static Function<JsonObject, JsonObject> fixed(Backend b, String key, JsonArray items) {
        return req -> {
            if (!b.appKeyOk(req)) {
                return Backend.reply(false, "Invalid app key");
            }
            JsonObject o = Backend.reply(true, key);
            o.add(key, items);
            return o;
        };
    }

    /** The points of a deposit request, or 0 when outside the deposit limits. */
    private static int depositAmount(JsonObject w, String text) {
        JsonObject limits = w.getAsJsonObject("deposit_limits");
        try {
            int amount = Integer.parseInt(text.trim());
            return amount < limits.get("min_amt").getAsInt() || amount > limits.get("max_amt").getAsInt() ? 0 : amount;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void credit(Backend.User u, Account a, int amount, String method, String txnId, String txnRef, String note) {
        JsonObject row = new JsonObject();
        row.addProperty("amount", String.valueOf(amount));
        row.addProperty("tx_request_number", "DP" + (a.deposits.size() + 1));
        row.addProperty("txn_id", txnId);
        row.addProperty("txn_ref", txnRef);
        row.addProperty("insert_date", LocalDateTime.now().format(STAMP));
        row.addProperty("payment_method", method);
        row.addProperty("fund_status", "1");
        row.addProperty("deposit_type", method.equals("1") ? "UPI" : "Gateway");
        a.deposits.add(row);
        entry(a, u.wallet, amount, u.wallet + amount, "1", note, txnId);
        u.wallet += amount;
    }

    private static void entry(Account a, int before, int amount, int after, String type, String note, String reference) {
        JsonObject row = new JsonObject();
        row.addProperty("transaction_id", String.valueOf(a.passbook.size() + 1));
        row.addProperty("previous_amount", String.valueOf(before));
        row.addProperty("amount", String.valueOf(amount));
        row.addProperty("current_amount", String.valueOf(after));
        row.addProperty("transaction_type", type);
        row.addProperty("transaction_note", note);
        row.addProperty("transfer_note", "");
        row.addProperty("amount_status", type);
        row.addProperty("insert_date", LocalDateTime.now().format(STAMP));
        row.addProperty("tx_request_number", reference);
        a.passbook.add(row);
    }

    private static JsonObject activeBank(Account a) {
        for (JsonObject bank : a.banks) {
            if (Backend.str(bank, "active_banking").equals("1")) {
                return bank;
            }
        }
        return null;
    }

    /** A player's records under the given key, newest first. */
    private static JsonObject history(List<JsonObject> rows, String key, String empty) {
        if (rows.isEmpty()) {
            return Backend.reply(false, empty);
        }
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            list.add(rows.get(i));
        }
        JsonObject o = Backend.reply(true, key);
        o.add(key, list);
        return o;
    }
}
