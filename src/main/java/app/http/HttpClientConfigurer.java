/*
 * A static helper with no instances that turns on redirect following and logs each request's
 * method, url and response code.
 */
package app.http;

import com.teltador.baseutil.log.FMLog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Defaults shared by every OkHttpClient that HttpMaster builds.
 */
public final class HttpClientConfigurer {
    private HttpClientConfigurer() {
    }

    public static void applyDefaults(OkHttpClient.Builder builder) {
        builder.followRedirects(true);
        // As a network interceptor it runs once per network hop, so each redirect is logged on its
        // own line.
        builder.addNetworkInterceptor(chain -> {
            Request request = chain.request();
            Response response = chain.proceed(request);
            FMLog.INSTANCE.debugWhenEnabled("HttpClient", request.method() + " " + request.url() + " -> " + response.code());
            return response;
        });
    }
}
