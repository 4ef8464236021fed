package net.ellazo;

import k6.s_2;

import model.OrderResponse;
import model.PaymentListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Most endpoints post an s_2 body and get an s_2 back, so each reply must be read field by field
 * by the caller.
 */
public interface ApiService {
    @POST("api-otp-sent")
    Call<s_2> sendOtp(@Body s_2 request);
    @POST("api-galidisswar-game")
    Call<s_2> playGalidisswarGame(
            @Body s_2 request
    );
    @POST("api-ticket-chat-app")
    Call<s_2> ticketChatApp(@Body s_2 params);
    @POST("api-updatenotification-setting")
    Call<s_2> updateNotificationSetting(@Body s_2 params);
    @POST("api-get-social-data")
    Call<s_2> getSocialData(@Body s_2 params);

    @POST("api-update-pin")
    Call<s_2> updatePin(@Body s_2 param);

    @POST("api-support-app")
    Call<s_2> getSupportApp(@Body s_2 request);
    /**
     * This call and createOrder take an Authorization header and path-style routes, unlike the
     * body-only api- endpoints, and they return typed response models.
     */
    @GET("v1/orders/{id}/payments")
    Call<PaymentListResponse>
    getOrderPayments(
            @Header("Authorization") String auth,
            @Path("id") String orderId
    );

    @POST("api-logintry-check")
    Call<s_2> checkLoginTry(@Body s_2 request);

    @POST("api-get-contact-details")
    Call<s_2> getContactDetails(@Body s_2 params);

    @POST("api-get-app-key")
    Call<s_2> getAppKey(@Body s_2 request);

    @POST("api-check-game-status")
    Call<s_2> checkGameStatus(@Body s_2 request);

    @POST("api-get-result-date")
    Call<s_2> getResultDate(@Body s_2 params);
    @POST("api-galidisswar-game-rates")
    Call<s_2> getGalidisswarGameRates(
            @Body s_2 params);

    @POST("api-add-money-updateorder-rzpay")
    Call<s_2> updateOrderRazorpay(@Body s_2 params);

    @POST("api-kingjackpot-result-data")
    Call<s_2> getKingJackpotResultData(
            @Body s_2 request
    );

    @POST("api-user-chat-send")
    Call<s_2> sendUserChat(
            @Body s_2 request
    );

    @POST("api-admin-bank-details")
    Call<s_2> getAdminBankDetails(@Body s_2 params);

    @POST("api-last-fund-request-detail")
    Call<s_2> getLastFundRequestDetail(@Body s_2 params);

    @POST("api-wallet-transaction-history-filter")
    Call<s_2> filterWalletTransactionHistory(@Body s_2 params);

    @POST("api-game-rates")
    Call<s_2> getGameRates(@Body s_2 params);

    @POST("api-recover-account")
    Call<s_2> recoverAccount(@Body s_2 params);

    @POST("api-starline-game")
    Call<s_2> playStarlineGame(@Body s_2 params);

    @POST("api-get-videos")
    Call<s_2> getVideos(@Body s_2 params);

    @POST("api-mobile-check")
    Call<s_2> checkMobile(@Body s_2 params);

    // ---------- GALI DISSWAR ----------
    @POST("api-galidisswar-bid-history-datafilter")
    Call<s_2> filterGalidisswarBidHistory(@Body s_2 params);

    @POST("api-user-registration")
    Call<s_2> registerUser(@Body s_2 params);

    @POST("api-user-fund-deposit-history")
    Call<s_2> getUserFundDepositHistory(@Body s_2 params);

    @POST("api-user-withdraw-fund-request")
    Call<s_2> requestUserWithdrawFund(@Body s_2 params);

    @POST("api-add-user-bank-details")
    Call<s_2> addUserBankDetails(@Body s_2 params);

    // ---------- NOTICE ----------
    @POST("api-get-notice")
    Call<s_2> getNotice(@Body s_2 params);

    // ---------- DASHBOARD ----------
    @POST("api-get-dashboard-data")
    Call<s_2> getDashboardData(@Body s_2 params);

    // ---------- STARLINE ----------
    @POST("api-starline-bid-history-datafilter")
    Call<s_2> filterStarlineBidHistory(@Body s_2 params);

    // ---------- PAYMENT ----------
    @POST("api-add-money-createorder-rzpay")
    Call<s_2> createOrderRazorpay(@Body s_2 params);

  /**
   * This path is spelled "paymentgatewy" and must match the server route exactly as written.
   */
  @POST("api-paymentgatewy-details")
    Call<s_2> getPaymentGatewayDetails(@Body s_2 params);

    @POST("api-bid-history-data-filter")
    Call<s_2> filterBidHistory(@Body s_2 params);

    @POST("api-user-wallet-balance")
    Call<s_2> getUserWalletBalance(
            @Body s_2 request
    );

    /**
     * The body is still an s_2, but the reply is decoded as OrderResponse, which needs the custom
     * adapter that RetrofitClient registers.
     */
    @POST("v1/orders")
    Call<OrderResponse>
    createOrder(
            @Header("Authorization") String auth,
           @Body s_2 request
    );


    @POST("api-create-ticket-chat")
    Call<s_2> createTicketChat(@Body s_2 params);

    /**
     * The same path is also declared as getStarlineGameRatesList, so both methods send an
     * identical request.
     */
    @POST("api-starline-game-rates")
    Call<s_2>
    getStarlineGameRates(@Body s_2 request);


    @POST("api-add-money-via-upi")
    Call<s_2> addMoneyViaUpi(@Body s_2 params);

    @POST("api-user-withdraw-transaction-history")
    Call<s_2> getUserWithdrawTransactionHistory(@Body s_2 params);

    @POST("api-user-chat-app")
    Call<s_2> getUserChatApp(@Body s_2 params);

    @POST("api-starline-game-rates")
    Call<s_2> getStarlineGameRatesList(@Body s_2 request);

    @POST("api-check-userid-register")
    Call<s_2> checkUserIdRegister(@Body s_2 params);

    @POST("api-galidisswar-submit-bid-update")
    Call<s_2> submitGalidisswarBidUpdate(@Body s_2 request);

    @POST("api-user-payment-activemethod")
    Call<s_2> getActivePaymentMethod(@Body s_2 request);

    @POST("api-check-galidisswar-game-status")
    Call<s_2> checkGalidisswarGameStatus(@Body s_2 request);


    // ---------- SECURITY PIN ----------
    @POST("api-check-security-pin")
    Call<s_2> checkSecurityPin(@Body s_2 params);

    @POST("api-check-starline-game-status")
    Call<s_2> checkStarlineGameStatus(@Body s_2 request);

    /**
     * This path mixes a hyphen and an underscore, and it must be sent exactly as written.
     */
    @POST("api-submit-bid_update")
    Call<s_2> submitBidUpdate(@Body s_2 requestBody);

    @POST("api-get-current-date")
    Call<s_2> getCurrentDate(@Body s_2 params);

    @POST("api-starline-submit-bid-update")
    Call<s_2> submitStarlineBidUpdate(@Body s_2 request);

    @POST("api-user-payment-bankingmethod-list")
    Call<s_2> getBankingMethodList(@Body s_2 request);
    @POST("api-starline-result-data")
    Call<s_2> getStarlineResultData(@Body s_2 params);
    @POST("api-get-language")
    Call<s_2> getLanguage(@Body s_2 params);
}
