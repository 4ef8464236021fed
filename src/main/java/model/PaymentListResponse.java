package model;

import java.util.List;

/**
 * The payments of one provider order.
 */
public class PaymentListResponse {
    public String entity;
    public int count;
    public List<Payment> items;
}
