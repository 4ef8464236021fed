/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, from which ApiClient builds its
 * implementation; each method returns a Call that the caller executes or enqueues. Nearly all are
 * POSTs whose body is a JsonObject. getOrderPayments and createOrder instead carry an
 * Authorization header and decode replies into typed models.
 */
package net.ellazo;

import com.google.gson.JsonObject;

import model.OrderResponse;
import model.PaymentListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Most endpoints post a JsonObject body and get a JsonObject back, so each reply must be read field by field
 * by the caller.
 */
public interface ApiService {
    /**
     * Every path is relative with no leading slash, so Retrofit resolves it against the base URL's
     * path, which must end in a slash.
     */
    @POST("api-otp-sent")
    Call<JsonObject> sendOtp(@Body JsonObject request);
    /**
     * Each returned Call can be executed or enqueued only once; clone it to send the same request
     * again.
     */
    @POST("api-galidisswar-game")
    Call<JsonObject> playGalidisswarGame(
            @Body JsonObject request
    );
    @POST("api-ticket-chat-app")
    Call<JsonObject> ticketChatApp(@Body JsonObject params);
    @POST("api-updatenotification-setting")
    Call<JsonObject> updateNotificationSetting(@Body JsonObject params);
    @POST("api-get-social-data")
    Call<JsonObject> getSocialData(@Body JsonObject params);

    @POST("api-update-pin")
    Call<JsonObject> updatePin(@Body JsonObject param);

    @POST("api-support-app")
    Call<JsonObject> getSupportApp(@Body JsonObject request);
    /**
     * A GET with no body: the order id is URL-encoded into the path segment, and auth is sent as
     * the Authorization header exactly as given, so the caller must include any scheme prefix.
     */
    @GET("v1/orders/{id}/payments")
    Call<PaymentListResponse>
    getOrderPayments(
            @Header("Authorization") String auth,
            @Path("id") String orderId
    );

    @POST("api-logintry-check")
    Call<JsonObject> checkLoginTry(@Body JsonObject request);

    @POST("api-get-contact-details")
    Call<JsonObject> getContactDetails(@Body JsonObject params);

    @POST("api-get-app-key")
    Call<JsonObject> getAppKey(@Body JsonObject request);

    /**
     * Separate status paths exist for Starline and Gali Disswar games (checkStarlineGameStatus,
     * checkGalidisswarGameStatus).
     */
    @POST("api-check-game-status")
    Call<JsonObject> checkGameStatus(@Body JsonObject request);

    @POST("api-get-result-date")
    Call<JsonObject> getResultDate(@Body JsonObject params);
    @POST("api-galidisswar-game-rates")
    Call<JsonObject> getGalidisswarGameRates(
            @Body JsonObject params);

    @POST("api-add-money-updateorder-rzpay")
    Call<JsonObject> updateOrderRazorpay(@Body JsonObject params);

    @POST("api-kingjackpot-result-data")
    Call<JsonObject> getKingJackpotResultData(
            @Body JsonObject request
    );

    @POST("api-user-chat-send")
    Call<JsonObject> sendUserChat(
            @Body JsonObject request
    );

    @POST("api-admin-bank-details")
    Call<JsonObject> getAdminBankDetails(@Body JsonObject params);

    @POST("api-last-fund-request-detail")
    Call<JsonObject> getLastFundRequestDetail(@Body JsonObject params);

    @POST("api-wallet-transaction-history-filter")
    Call<JsonObject> filterWalletTransactionHistory(@Body JsonObject params);

    @POST("api-game-rates")
    Call<JsonObject> getGameRates(@Body JsonObject params);

    @POST("api-recover-account")
    Call<JsonObject> recoverAccount(@Body JsonObject params);

    @POST("api-starline-game")
    Call<JsonObject> playStarlineGame(@Body JsonObject params);

    @POST("api-get-videos")
    Call<JsonObject> getVideos(@Body JsonObject params);

    @POST("api-mobile-check")
    Call<JsonObject> checkMobile(@Body JsonObject params);

    // ---------- GALI DISSWAR ----------
    @POST("api-galidisswar-bid-history-datafilter")
    Call<JsonObject> filterGalidisswarBidHistory(@Body JsonObject params);

    @POST("api-user-registration")
    Call<JsonObject> registerUser(@Body JsonObject params);

    /**
     * Deposit and withdrawal histories use separate paths; the filtered wallet-wide history is
     * filterWalletTransactionHistory.
     */
    @POST("api-user-fund-deposit-history")
    Call<JsonObject> getUserFundDepositHistory(@Body JsonObject params);

    @POST("api-user-withdraw-fund-request")
    Call<JsonObject> requestUserWithdrawFund(@Body JsonObject params);

    @POST("api-add-user-bank-details")
    Call<JsonObject> addUserBankDetails(@Body JsonObject params);

    // ---------- NOTICE ----------
    @POST("api-get-notice")
    Call<JsonObject> getNotice(@Body JsonObject params);

    // ---------- DASHBOARD ----------
    @POST("api-get-dashboard-data")
    Call<JsonObject> getDashboardData(@Body JsonObject params);

    // ---------- STARLINE ----------
    @POST("api-starline-bid-history-datafilter")
    Call<JsonObject> filterStarlineBidHistory(@Body JsonObject params);

    // ---------- PAYMENT ----------
    @POST("api-add-money-createorder-rzpay")
    Call<JsonObject> createOrderRazorpay(@Body JsonObject params);

    // the deposit limits (min_amt, max_amt) of the add-points screen
    @POST("api-deposit-limits")
    Call<JsonObject> getLimits(@Body JsonObject params);

  /**
   * The server matches the path literally, so its spelling must not be changed on this side alone.
   */
  @POST("api-paymentgatewy-details")
    Call<JsonObject> getPaymentGatewayDetails(@Body JsonObject params);

    @POST("api-bid-history-data-filter")
    Call<JsonObject> filterBidHistory(@Body JsonObject params);

    @POST("api-user-wallet-balance")
    Call<JsonObject> getUserWalletBalance(
            @Body JsonObject request
    );

    /**
     * The body is still a JsonObject, but the reply is decoded as OrderResponse, which needs the custom
     * adapter that RetrofitClient registers.
     */
    @POST("v1/orders")
    Call<OrderResponse>
    createOrder(
            @Header("Authorization") String auth,
           @Body JsonObject request
    );


    @POST("api-create-ticket-chat")
    Call<JsonObject> createTicketChat(@Body JsonObject params);

    @POST("api-starline-game-rates")
    Call<JsonObject>
    getStarlineGameRates(@Body JsonObject request);


    @POST("api-add-money-via-upi")
    Call<JsonObject> addMoneyViaUpi(@Body JsonObject params);

    @POST("api-user-withdraw-transaction-history")
    Call<JsonObject> getUserWithdrawTransactionHistory(@Body JsonObject params);

    @POST("api-user-chat-app")
    Call<JsonObject> getUserChatApp(@Body JsonObject params);

    /**
     * Posts to the same path as getStarlineGameRates, so the two methods send identical requests
     * and get the same reply type.
     */
    @POST("api-starline-game-rates")
    Call<JsonObject> getStarlineGameRatesList(@Body JsonObject request);

    @POST("api-check-userid-register")
    Call<JsonObject> checkUserIdRegister(@Body JsonObject params);

    /**
     * Bid submissions use three separate paths: this one, submitBidUpdate and
     * submitStarlineBidUpdate.
     */
    @POST("api-galidisswar-submit-bid-update")
    Call<JsonObject> submitGalidisswarBidUpdate(@Body JsonObject request);

    @POST("api-user-payment-activemethod")
    Call<JsonObject> getActivePaymentMethod(@Body JsonObject request);

    @POST("api-check-galidisswar-game-status")
    Call<JsonObject> checkGalidisswarGameStatus(@Body JsonObject request);


    // ---------- SECURITY PIN ----------
    @POST("api-check-security-pin")
    Call<JsonObject> loginWithMpin(@Body JsonObject params);

    @POST("api-check-starline-game-status")
    Call<JsonObject> checkStarlineGameStatus(@Body JsonObject request);

    /**
     * Unlike the other paths, this one mixes a hyphen and an underscore; the string is sent
     * exactly as written.
     */
    @POST("api-submit-bid_update")
    Call<JsonObject> submitBidUpdate(@Body JsonObject requestBody);

    @POST("api-get-current-date")
    Call<JsonObject> getCurrentDate(@Body JsonObject params);

    @POST("api-starline-submit-bid-update")
    Call<JsonObject> submitStarlineBidUpdate(@Body JsonObject request);

    @POST("api-user-payment-bankingmethod-list")
    Call<JsonObject> getBankingMethodList(@Body JsonObject request);
    /**
     * Result data comes per game family: getStarlineResultData here and getKingJackpotResultData
     * for the other feed.
     */
    @POST("api-starline-result-data")
    Call<JsonObject> getStarlineResultData(@Body JsonObject params);
    @POST("api-get-language")
    Call<JsonObject> getLanguage(@Body JsonObject params);
}
