/*
 * Turns a non-2xx HttpURLConnection response into one readable message: the URL and status code,
 * followed by the server's error body. close() disconnects the wrapped connection.
 */
package app.actions2;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import util.LogUtils;

public final class ErrorResponseReader implements Closeable {

    public final HttpURLConnection connection;

    public ErrorResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Returns null for any 2xx status. Otherwise it builds "Unable to fetch <url>. Failed with
     * <code>" and appends each error-body line followed by '\n'. For example, a 404 with a
     * one-line body gives two lines.
     */
    public final String readErrorMessage() {
        boolean ok = false;
        try {
            // Integer division groups status codes by class. Any code from 200 to 299 gives 2, so
            // 204 counts as success, while 301 and 404 do not.
            ok = connection.getResponseCode() / 100 == 2;
        } catch (IOException exception) {
            // an unreadable response code counts as a failed request
        }
        if (!ok) {
            try {
                StringBuilder error = new StringBuilder();
                error.append("Unable to fetch ")
                        .append(connection.getURL())
                        .append(". Failed with ").append(connection.getResponseCode())
                        .append("\n");
                InputStream errorStream = connection.getErrorStream();
                // A null error stream means there is no body to append, so only the header line is
                // returned.
                if (errorStream == null) {
                    return error.toString();
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
                try {
                    StringBuilder builder = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line).append('\n');
                    }
                    error.append(builder.toString());
                } finally {
                    // The reader is closed in the finally block even when reading a line fails,
                    // and any close failure is swallowed.
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
                return error.toString();
            } catch (IOException exp) {
                LogUtils.warn("get error failed ", exp);
                // The status code is read again inside this try. If it still cannot be read, the
                // logged exception's message is returned instead of the built text.
                return exp.getMessage();
            }
        }
        return null;
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
