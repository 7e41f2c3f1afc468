/*
 * Checks that ErrorResponseReader still builds a message when the request failed and there is no
 * error body, using only the URL and the status code.
 */
package app.actions2;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

public class ErrorResponseReaderTest {
    @Test
    public void failedResponseWithoutErrorBodyGivesTheStatus() throws Exception {
        // An anonymous subclass stubs the connection's abstract methods so no request goes out;
        // only the 404 status and the null error stream decide the result.
        HttpURLConnection connection = new HttpURLConnection(new URL("http://localhost/animation.json")) {
            @Override
            public int getResponseCode() {
                return 404;
            }

            @Override
            public InputStream getErrorStream() {
                return null;
            }

            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
        // The expected text ends in a newline, so the reader adds one after the status.
        assertEquals("Unable to fetch http://localhost/animation.json. Failed with 404\n",
                new ErrorResponseReader(connection).readErrorMessage());
    }
}
