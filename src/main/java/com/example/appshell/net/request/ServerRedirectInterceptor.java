package com.example.appshell.net.request;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points the app at another server (README): with the system property
 * {@code appshell.server} set, e.g. to http://127.0.0.1:8090, every request goes to that server,
 * keeping its path and query; without it, each goes to its own host.
 */
public final class ServerRedirectInterceptor implements Interceptor {
    public static final String PROPERTY = "appshell.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl base = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
