package model;

/**
 * One row of the bank change history, under the names the list (ItemAdapter case 7) reads: the
 * bank's four texts are shown in amount (bank name), balance (holder), reference (account number)
 * and remark (IFSC).
 */
public class BankChangeItem {
    public String amount;
    public String balance;
    public String reference;
    public String remark;
    public String date;
    // verifivation_status: 0 pending, 1 success, 2 failed
    public int status;
    // active_banking: 1 marks the account in use
    public int badgeFlag;
}
