/*
 * Runs requests one at a time on a single background thread, so a slow response delays the
 * requests queued behind it. Each call opens a new connection, reads the whole body into a UTF-8
 * string and decodes it with one shared Gson. Both callbacks run on that thread and receive the
 * status code and the raw body.
 */
package com.kwai.network.alliance;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The HttpClient: GETs the request's url on its own thread and hands the JSON body, made into the
 * callback's bean class with Gson, to onResponse; a failed connection, a non-2xx status or a body
 * that is not that JSON goes to onFailure.
 */
public final class UrlHttpClient implements HttpClient {
    /**
     * Applies to connecting and to reading, so a host that never answers ends in onFailure after
     * ten seconds.
     */
    private static final int TIMEOUT_MS = 10000;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Gson gson = new Gson();

    @Override
    public void enqueue(final BaseRequest request, final HttpCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute(new Call(request), callback);
            }
        });
    }

    private void execute(Call call, HttpCallback callback) {
        // These starting values are what onFailure gets when the connection fails before any
        // status arrives: code 0 and a null body.
        int code = 0;
        String body = null;
        Object bean;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(call.request.url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try {
                code = connection.getResponseCode();
                // For 400 and above the body is on the error stream, which may be null and then
                // counts as an empty body.
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                body = in == null ? "" : read(in);
            } finally {
                connection.disconnect();
            }
            // Checked after reading, so a failure still carries its body: a 404 goes to onFailure
            // with code 404 and the error text, and a 3xx fails here too.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            bean = gson.fromJson(body, callback.bean);
        } catch (Exception e) {
            callback.onFailure(call, e, new Result.HttpResponse(code, body));
            return;
        }
        // Called outside the try, so an exception thrown by onResponse does not become an
        // onFailure call.
        callback.onResponse(call, bean, new Result.HttpResponse(code, body));
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
