/*
 * Converts between JSON and one of two model types with Gson's streaming API; the constructor's
 * type picks the model once. write emits exactly the field names that read recognises, and read
 * skips the value of any other field. Both directions walk the JSON by hand, so each beginObject
 * or beginArray must be closed by its matching end call before the next value is touched.
 */
package app.point;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class WithdrawalTypeAdapter extends TypeAdapter<Object> {
    // 0 handles an OrderResponse, any other value a PaymentListResponse
    public final int type;

    public WithdrawalTypeAdapter(int type) {
        this.type = type;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // obj is cast without a check: an adapter of type 0 must only get an OrderResponse, and
        // any other type only a PaymentListResponse, or the cast throws ClassCastException.
        switch (type) {
            case 0: {
                model.OrderResponse orderResponse = (model.OrderResponse) obj;
                writer.beginObject();
                // A null id or status is written as JSON null. read cannot take that back, because
                // nextString throws IllegalStateException on a null token.
                writer.name("id").value(orderResponse.id);
                writer.name("status").value(orderResponse.status);
                writer.endObject();
                return;
            }
            default: {
                model.PaymentListResponse paymentList = (model.PaymentListResponse) obj;
                writer.beginObject();
                writer.name("entity").value(paymentList.entity);
                writer.name("count").value(paymentList.count);
                writer.name("items");
                writer.beginArray();
                // items must be non-null, and so must every payment's acquirerData, or writing
                // throws NullPointerException partway and leaves the writer inside an open object.
                for (model.Payment payment : (List<model.Payment>) paymentList.items) {
                    writer.beginObject();
                    writer.name("id").value(payment.id);
                    writer.name("entity").value(payment.entity);
                    writer.name("amount").value(payment.amount);
                    writer.name("currency").value(payment.currency);
                    writer.name("status").value(payment.status);
                    writer.name("order_id").value(payment.orderId);
                    writer.name("method").value(payment.method);
                    writer.name("captured").value(payment.captured);
                    writer.name("vpa").value(payment.vpa);
                    writer.name("email").value(payment.email);
                    writer.name("contact").value(payment.contact);
                    writer.name("fee").value(payment.fee);
                    // acquirer_data is always emitted as a nested object that holds only rrn, the
                    // one field read keeps from it.
                    writer.name("acquirer_data");
                    writer.beginObject();
                    writer.name("rrn").value(payment.acquirerData.rrn);
                    writer.endObject();
                    writer.endObject();
                }
                writer.endArray();
                writer.endObject();
                return;
            }
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        switch (type) {
            case 0: {
                model.OrderResponse orderResponse = new model.OrderResponse();
                jsonReader.beginObject();
                // Fields may come in any order. For example, {"id":123,"status":"paid","x":[1]}
                // gives id "123", because nextString also returns numbers as text, and status
                // "paid". The whole array under x is skipped, so the next nextName lands on the
                // following key.
                while (jsonReader.hasNext()) {
                    String jsonReader2 = jsonReader.nextName();
                    if (jsonReader2.equals("status")) {
                        orderResponse.status = jsonReader.nextString();
                    } else if (!jsonReader2.equals("id")) {
                        jsonReader.skipValue();
                        continue;
                    } else {
                        orderResponse.id = jsonReader.nextString();
                    }
                }
                // endObject consumes the closing brace; without it the caller's reader would be
                // left inside this object.
                jsonReader.endObject();
                return orderResponse;
            }
            default: {
                model.PaymentListResponse paymentList = new model.PaymentListResponse();
                jsonReader.beginObject();
                // A key absent from the JSON leaves its field as a new PaymentListResponse has it.
                // A repeated key overwrites the earlier value, and a repeated items key builds a
                // fresh list that replaces the first one.
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "entity":
                            paymentList.entity = jsonReader.nextString();
                            break;
                        case "count":
                            // count is taken as sent and is never compared with the number of
                            // items read.
                            paymentList.count = jsonReader.nextInt();
                            break;
                        case "items": {
                            ArrayList<model.Payment> items = new ArrayList<>();
                            jsonReader.beginArray();
                            // Each array element must be an object; a bare value such as a number
                            // makes beginObject throw IllegalStateException.
                            while (jsonReader.hasNext()) {
                                model.Payment payment = new model.Payment();
                                jsonReader.beginObject();
                                while (jsonReader.hasNext()) {
                                    String field = jsonReader.nextName();
                                    switch (field) {
                                        case "amount":
                                            // amount and fee go through nextInt, so a value such
                                            // as 12.5, or one too large for an int, throws
                                            // NumberFormatException and aborts the whole read.
                                            payment.amount = jsonReader.nextInt();
                                            break;
                                        case "entity":
                                            payment.entity = jsonReader.nextString();
                                            break;
                                        case "method":
                                            payment.method = jsonReader.nextString();
                                            break;
                                        case "status":
                                            payment.status = jsonReader.nextString();
                                            break;
                                        case "captured":
                                            // captured must be a JSON true or false; the quoted
                                            // string "true" makes nextBoolean throw
                                            // IllegalStateException.
                                            payment.captured = jsonReader.nextBoolean();
                                            break;
                                        case "id":
                                            payment.id = jsonReader.nextString();
                                            break;
                                        case "fee":
                                            payment.fee = jsonReader.nextInt();
                                            break;
                                        case "vpa":
                                            payment.vpa = jsonReader.nextString();
                                            break;
                                        case "email":
                                            payment.email = jsonReader.nextString();
                                            break;
                                        case "currency":
                                            payment.currency = jsonReader.nextString();
                                            break;
                                        case "contact":
                                            payment.contact = jsonReader.nextString();
                                            break;
                                        case "order_id":
                                            payment.orderId = jsonReader.nextString();
                                            break;
                                        case "acquirer_data": {
                                            // A fresh AcquirerData is built for every
                                            // acquirer_data object and is assigned even when it
                                            // has no rrn. A payment without an acquirer_data key
                                            // keeps whatever a new Payment holds there.
                                            model.Payment.AcquirerData acquirerData = new model.Payment.AcquirerData();
                                            jsonReader.beginObject();
                                            while (jsonReader.hasNext()) {
                                                String dataField = jsonReader.nextName();
                                                if (!dataField.equals("rrn")) {
                                                    jsonReader.skipValue();
                                                    continue;
                                                }
                                                acquirerData.rrn = jsonReader.nextString();
                                            }
                                            jsonReader.endObject();
                                            payment.acquirerData = acquirerData;
                                            break;
                                        }
                                        default:
                                            jsonReader.skipValue();
                                            break;
                                    }
                                }
                                jsonReader.endObject();
                                // Each payment is added only after its closing brace is consumed,
                                // so items keeps the order of the JSON array.
                                items.add(payment);
                            }
                            jsonReader.endArray();
                            paymentList.items = items;
                            break;
                        }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return paymentList;
            }
        }
    }
}
