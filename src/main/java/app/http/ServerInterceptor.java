/*
 * Last step of an interceptor chain. It writes the request headers over the chain's Exchange,
 * reads the response headers and attaches a response body, without calling any further
 * interceptor. It reads a second header block when the first reply is 100, and gives a WebSocket
 * 101 upgrade an empty body. It stops new streams on the connection when either side sent
 * Connection: close, and rejects a 204 or 205 that has a positive Content-Length.
 */
package app.http;

import app.connection.StreamAllocation;
import app.helpers.DragHelperBase;
import app.net.HttpRequest;
import app.net.HttpResponse;
import app.net.HttpResponseBody;
import app.net.HttpResponseBuilder;
import app.net.RequestInterceptor;
import app.util.HttpUtil;

import java.net.ProtocolException;

public final class ServerInterceptor implements RequestInterceptor {
	public final boolean forWebSocket;

	public ServerInterceptor(boolean forWebSocket) {
		this.forWebSocket = forWebSocket;
	}

	@Override public final HttpResponse intercept(InterceptorChain chain) {
		try {
			Exchange exchange = chain.exchange;
			StreamAllocation streamAllocation = chain.streamAllocation;
			HttpRequest request = chain.request;

			// Recorded before the headers are written, while the received time is taken after the
			// response headers are read, so the pair spans the whole network round trip.
			long sentRequestMillis = System.currentTimeMillis();

			chain.eventListener.getClass();
			exchange.writeRequestHeaders(request);

			if (DragHelperBase.isUnsafeHttpMethod(request.method)) {
				request.getClass();
			}
			exchange.finishRequest();

			HttpResponseBuilder responseBuilder = exchange.readResponseHeaders(false);
			responseBuilder.request = request;
			responseBuilder.handshake = streamAllocation.connection().handshake;
			responseBuilder.sentRequestAtMillis = sentRequestMillis;
			responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
			HttpResponse response = responseBuilder.build();
			int code = response.code;

			// Only one interim 100 is skipped; if the second header block is also 100, it is
			// returned as the response.
			if (code == 100) {
				// A 100-continue was received; read the actual response headers.
				responseBuilder = exchange.readResponseHeaders(false);
				responseBuilder.request = request;
				responseBuilder.handshake = streamAllocation.connection().handshake;
				responseBuilder.sentRequestAtMillis = sentRequestMillis;
				responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
				response = responseBuilder.build();
				code = response.code;
			}

			HttpResponse networkResponse;
			// Only an interceptor built for WebSocket does this; a 101 on an ordinary chain still
			// gets the body opened by the exchange.
			if (forWebSocket && code == 101) {
				// Connection is upgrading; use an empty response body.
				HttpResponseBuilder builder = response.newBuilder();
				builder.body = HttpUtil.EMPTY_RESPONSE_BODY;
				networkResponse = builder.build();
			} else {
				HttpResponseBuilder builder = response.newBuilder();
				builder.body = exchange.openResponseBody(response);
				networkResponse = builder.build();
			}

			// The request's Connection header is checked before the response's, and "close"
			// matches in any letter case. Either match keeps the allocation from opening new
			// streams on this connection.
			if ("close".equalsIgnoreCase(networkResponse.request.headers.get("Connection")) || "close".equalsIgnoreCase(networkResponse.header("Connection"))) {
				streamAllocation.noNewStreams();
			}

			// For example, a 204 with Content-Length 10 throws ProtocolException, while a length
			// of 0 or less passes.
			if (code == 204 || code == 205) {
				HttpResponseBody body = networkResponse.body;
				if (body.contentLength() > 0) {
					throw new ProtocolException(
							"HTTP " + code + " had non-zero Content-Length: " + body.contentLength());
				}
			}

			return networkResponse;
		} catch (Throwable thrown) {
			// Every failure, checked or not, leaves through sneakyThrow, so a ProtocolException or
			// stream error reaches the caller unwrapped even though intercept declares no checked
			// exceptions.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
		// is; the RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
