package model;

/**
 * One row of the deposit history (ItemAdapter case 8).
 */
public class FundDepositItem {
    public String amount;
    // the transaction id
    public String reference;
    public String date;
    // payment_method: "1" is UPI
    public String method;
    // fund_status: "0" pending, "1" processed, "2" rejected
    public String status;
}
