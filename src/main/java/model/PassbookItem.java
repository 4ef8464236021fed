package model;

/**
 * One wallet transaction of the passbook (ItemAdapter case 10): the balance before (creditAmount)
 * and after (debitAmount) it, its amount and type ("1" credit, "2" debit, "3" other credit).
 */
public class PassbookItem {
    public String dateTime;
    public String description;
    public String creditAmount;
    public String amount;
    public String debitAmount;
    public String type;
}
