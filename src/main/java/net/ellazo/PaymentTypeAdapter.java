package net.ellazo;

import app.point.WithdrawalTypeAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;

import model.Payment;
import model.PaymentListResponse;

/**
 * Reads and writes a single provider Payment in the same shape as one item of the payments list
 * (WithdrawalTypeAdapter mode 1).
 */
public final class PaymentTypeAdapter extends TypeAdapter<Object> {
    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        PaymentListResponse list = new PaymentListResponse();
        list.items = Collections.singletonList((Payment) obj);
        JsonObject tree = new WithdrawalTypeAdapter(1).toJsonTree(list).getAsJsonObject();
        TypeAdapters.JSON_ELEMENT.write(writer, tree.getAsJsonArray("items").get(0));
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // the payment is read as the only item of a payments list
        JsonArray items = new JsonArray();
        items.add(JsonParser.parseReader(reader));
        JsonObject list = new JsonObject();
        list.add("items", items);
        return ((PaymentListResponse) new WithdrawalTypeAdapter(1).fromJsonTree(list)).items.get(0);
    }
}
