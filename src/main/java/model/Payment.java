package model;

/**
 * One payment of a provider order, as the provider's payments list gives it.
 */
public class Payment {
    public String id;
    public String entity;
    public int amount;
    public String currency;
    public String status;
    public String orderId;
    public String method;
    public Boolean captured;
    public String vpa;
    public String email;
    public String contact;
    public int fee;
    public AcquirerData acquirerData;

    public static class AcquirerData {
        public String rrn;
    }
}
