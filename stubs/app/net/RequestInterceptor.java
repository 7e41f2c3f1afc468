package app.net;

import app.http.InterceptorChain;

/**
 * Stand-in for okhttp's Interceptor under the app's name (okhttp is not on the class path).
 */
public interface RequestInterceptor {
    /**
     * Declares no IOException, unlike okhttp's Interceptor.intercept.
     */
    HttpResponse intercept(InterceptorChain chain);
}
