package model;

/**
 * The payment provider's order: its id and status.
 */
public class OrderResponse {
    public String id;
    public String status;
}
