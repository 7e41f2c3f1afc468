package N;

import androidx.core.provider.FontRequest;

import java.util.List;

/**
 * Stand-in for Core's FontRequest (a final class) under its shrunk name: wraps the real request.
 */
public final class c_2 {
    public final FontRequest request;

    public c_2(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        this.request = new FontRequest(providerAuthority, providerPackage, query, certificates);
    }
}
