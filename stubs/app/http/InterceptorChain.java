package app.http;

import app.connection.StreamAllocation;
import app.net.HttpRequest;

import java.util.EventListener;

/**
 * Stand-in for okhttp's RealInterceptorChain under the app's name (okhttp is not on the class
 * path): what an interceptor is handed for one call.
 */
public final class InterceptorChain {
    public final HttpRequest request;
    public final Exchange exchange;
    public final StreamAllocation streamAllocation;
    public final EventListener eventListener;

    public InterceptorChain(HttpRequest request, Exchange exchange, StreamAllocation streamAllocation, EventListener eventListener) {
        this.request = request;
        this.exchange = exchange;
        this.streamAllocation = streamAllocation;
        this.eventListener = eventListener;
    }
}
