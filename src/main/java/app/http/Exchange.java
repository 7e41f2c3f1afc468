/*
 * Steps of one HTTP exchange. ServerInterceptor calls them in this order: write headers, finish
 * the request, read response headers (once more after a 100), then open the body.
 */
package app.http;

import app.io.DataSink;
import app.net.HttpRequest;
import app.net.HttpResponse;
import app.net.HttpResponseBody;
import app.net.HttpResponseBuilder;
import app.streams.ShutdownException;
import app.streams.StreamException;

import java.net.ProtocolException;

public interface Exchange {
	DataSink createRequestBody(HttpRequest request, long contentLength);

	void writeRequestHeaders(HttpRequest request) throws ShutdownException;

	void flushRequest();

	void finishRequest();

	HttpResponseBuilder readResponseHeaders(boolean expectContinue) throws StreamException, ProtocolException;

	HttpResponseBody openResponseBody(HttpResponse response);

	void cancel();
}
