package model;

/**
 * One row of the withdraw history (ItemAdapter case 9).
 */
public class FundWithdrawItem {
    public String amount;
    // the request number
    public String reference;
    public String bankName;
    public String holderName;
    public String accountNo;
    public String ifsc;
    public String upiId;
    public String date;
    // request_status: "0" pending, "1" rejected, "2" processed
    public String status;
    // payment_method: "1" is the bank account
    public String method;
}
