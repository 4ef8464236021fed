/*
 * Runs one call through b(): it gets the response from the RealCall and passes it to onResponse,
 * or passes an IOException to onFailure when no response was obtained. The callback never gets
 * both onResponse and onFailure in one run. The dispatcher is told that this call finished in
 * every case, including when an exception escapes.
 */
package app.net;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCall extends e2.d_2 {

    public final RealCall call;

    public final ResponseCallback responseCallback;

    public volatile AtomicInteger callsPerHost = new AtomicInteger(0);

    public AsyncCall(RealCall call, ResponseCallback responseCallback) {
        super("OkHttp %s", new Object[]{call.request.url.redact()});
        this.call = call;
        this.responseCallback = responseCallback;
    }

    @Override
    public final void b() {
        ResponseCallback responseCallback = this.responseCallback;
        RealCall call = this.call;
        lb.k_2 transmitter = call.transmitter;
        HttpClient client = call.client;
        transmitter.e.i();

        // set once the response has been handed to the callback
        boolean responseSuccess = false;

        try {
            HttpResponse response = call.getResponse();
            responseSuccess = true;
            responseCallback.onResponse(call, response);
        } catch (IOException iOException) {
            // With the flag set, the IOException came from onResponse itself, so it is logged
            // rather than reported through onFailure for a call that already answered.
            if (responseSuccess) {
                pb.i_2.a.m(4, "Callback failure for " + call.toLoggableString(), iOException);
            } else {
                responseCallback.onFailure(call, iOException);
            }
        } catch (Throwable th) {
            call.transmitter.a();
            if (!responseSuccess) {
                IOException iOException2 = new IOException("canceled due to " + th);
                iOException2.addSuppressed(th);
                responseCallback.onFailure(call, iOException2);
            }
            throw th;
        } finally {
            client.dispatcher.finished(this);
        }
    }
}
