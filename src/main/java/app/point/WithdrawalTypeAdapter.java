package app.point;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializes and parses two JSON shapes, chosen by type. The field names here must match the
 * payment service's payload exactly, since unknown names are skipped on read.
 */
public final class WithdrawalTypeAdapter extends k6.d0_2 {
    // 0 handles an OrderResponse, any other value a PaymentList
    public final int type;

    /**
     * Any type other than 0 selects the PaymentList shape, so a wrong value fails at the cast
     * rather than at construction.
     */
    public WithdrawalTypeAdapter(int type) {
        this.type = type;
    }

    @Override
    public final void c(s6.b_2 writer, Object obj) throws IOException {
        // The object passed in must match type, or the cast throws ClassCastException before
        // anything is written.
        switch (type) {
            case 0: {
                model.OrderResponse orderResponse = (model.OrderResponse) obj;
                writer.w();
                // Only id and status are written, so any other OrderResponse field is lost on a
                // round trip.
                writer.X("id").g0(orderResponse.id);
                writer.X("status").g0(orderResponse.status);
                writer.V();
                return;
            }
            default: {
                model.PaymentList paymentList = (model.PaymentList) obj;
                writer.w();
                // Entity is written before count and items; readers here accept any order, but
                // keep this order if the output is compared as text.
                writer.X("entity").g0(paymentList.entity);
                writer.X("count").d0(paymentList.count);
                writer.X("items");
                writer.o();
                // Items must be non-null, or the loop throws after the object and the items array
                // have already been opened.
                for (model.Payment payment : (List<model.Payment>) paymentList.items) {
                    writer.w();
                    writer.X("id").g0(payment.id);
                    writer.X("entity").g0(payment.entity);
                    writer.X("amount").d0(payment.amount);
                    writer.X("currency").g0(payment.currency);
                    writer.X("status").g0(payment.status);
                    writer.X("order_id").g0(payment.orderId);
                    writer.X("method").g0(payment.method);
                    writer.X("captured").e0(payment.captured);
                    writer.X("vpa").g0(payment.vpa);
                    writer.X("email").g0(payment.email);
                    writer.X("contact").g0(payment.contact);
                    writer.X("fee").d0(payment.fee);
                    // Every payment must carry acquirerData; a null one throws here, leaving the
                    // output with open objects.
                    writer.X("acquirer_data");
                    writer.w();
                    writer.X("rrn").g0(payment.acquirerData.rrn);
                    writer.V();
                    // The first close ends acquirer_data and the second ends the payment; dropping
                    // either shifts every later field into the wrong object.
                    writer.V();
                }
                // This closes the items array opened before the loop, and the next line closes the
                // outer object.
                writer.J();
                writer.V();
                return;
            }
        }
    }

    @Override
    public final Object b(s6.a_2 jsonReader) {
        switch (type) {
            case 0: {
                model.OrderResponse orderResponse = new model.OrderResponse();
                jsonReader.o();
                // Only status and id are kept; any other name has its value skipped so the reader
                // stays aligned on the next name.
                while (jsonReader.Z()) {
                    String jsonReader2 = jsonReader.g0();
                    if (jsonReader2.equals("status")) {
                        orderResponse.status = jsonReader.k0();
                    } else if (!jsonReader2.equals("id")) {
                        jsonReader.s0();
                        continue;
                    } else {
                        orderResponse.id = jsonReader.k0();
                    }
                }
                jsonReader.V();
                return orderResponse;
            }
            default: {
                model.PaymentList paymentList = new model.PaymentList();
                jsonReader.o();
                while (jsonReader.Z()) {
                    String name = jsonReader.g0();
                    // Names may come in any order and repeats overwrite earlier values. A field
                    // that never appears keeps its default, so items can remain null.
                    switch (name) {
                        case "entity":
                            paymentList.entity = jsonReader.k0();
                            break;
                        case "count":
                            paymentList.count = jsonReader.e0();
                            break;
                        case "items": {
                            // A fresh list is built per items key, so a repeated items key
                            // replaces rather than appends.
                            ArrayList<model.Payment> items = new ArrayList<>();
                            jsonReader.c();
                            while (jsonReader.Z()) {
                                model.Payment payment = new model.Payment();
                                jsonReader.o();
                                while (jsonReader.Z()) {
                                    String field = jsonReader.g0();
                                    switch (field) {
                                        case "amount":
                                            payment.amount = jsonReader.e0();
                                            break;
                                        case "entity":
                                            payment.entity = jsonReader.k0();
                                            break;
                                        case "method":
                                            payment.method = jsonReader.k0();
                                            break;
                                        case "status":
                                            payment.status = jsonReader.k0();
                                            break;
                                        case "captured":
                                            payment.captured = jsonReader.c0();
                                            break;
                                        case "id":
                                            payment.id = jsonReader.k0();
                                            break;
                                        case "fee":
                                            payment.fee = jsonReader.e0();
                                            break;
                                        case "vpa":
                                            payment.vpa = jsonReader.k0();
                                            break;
                                        case "email":
                                            payment.email = jsonReader.k0();
                                            break;
                                        case "currency":
                                            payment.currency = jsonReader.k0();
                                            break;
                                        case "contact":
                                            payment.contact = jsonReader.k0();
                                            break;
                                        case "order_id":
                                            payment.orderId = jsonReader.k0();
                                            break;
                                        // acquirer_data is read as an object that keeps only rrn.
                                        // If the key is missing, payment.acquirerData stays unset,
                                        // and the writer then fails on that payment.
                                        case "acquirer_data": {
                                            gateway.AcquirerData acquirerData = new gateway.AcquirerData();
                                            jsonReader.o();
                                            while (jsonReader.Z()) {
                                                String dataField = jsonReader.g0();
                                                if (!dataField.equals("rrn")) {
                                                    jsonReader.s0();
                                                    continue;
                                                }
                                                acquirerData.rrn = jsonReader.k0();
                                            }
                                            jsonReader.V();
                                            payment.acquirerData = acquirerData;
                                            break;
                                        }
                                        default:
                                            jsonReader.s0();
                                            break;
                                    }
                                }
                                // This closes the payment object; the array loop then checks for
                                // another element.
                                jsonReader.V();
                                items.add(payment);
                            }
                            jsonReader.J();
                            paymentList.items = items;
                            break;
                        }
                        default:
                            jsonReader.s0();
                            break;
                    }
                }
                jsonReader.V();
                return paymentList;
            }
        }
    }
}
