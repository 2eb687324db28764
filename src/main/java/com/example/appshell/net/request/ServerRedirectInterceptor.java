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
        HttpUrl server = server();
        if (server == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().url(onto(request.url(), server)).build());
    }

    /** The same setting for loads that do not go through OkHttp (Glide's): a web address as it is unless one is set. */
    public static String redirect(String url) {
        HttpUrl server = server();
        HttpUrl http = url == null ? null : HttpUrl.parse(url);
        return server == null || http == null ? url : onto(http, server).toString();
    }

    private static HttpUrl server() {
        String server = System.getProperty(PROPERTY);
        return server == null || server.isEmpty() ? null : HttpUrl.get(server);
    }

    private static HttpUrl onto(HttpUrl url, HttpUrl server) {
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}
