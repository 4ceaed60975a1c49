/*
 * Builds, once per process, the Volley RequestQueue that callers such as AutomationRepository
 * share, with OkHttp doing the HTTP work. getRequestQueue creates the queue lazily under the class
 * lock. Each queued request ends in OkHttpStack.executeRequest, which turns it into an OkHttp
 * call, runs that call synchronously on the queue's single network thread, and hands back the
 * status, headers and body stream.
 */
package com.galtaza.dhomejournal.data;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.NoCache;

import java.io.IOException;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's one Volley queue. Cookies the servers set are kept for the following requests.
 * Requests go out one at a time, in the order they were queued, so a reload queued after a change
 * sees that change.
 */
public class CookieManagerSetup {
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(new JavaNetCookieJar(new CookieManager()))
                    .build();
            // NoCache stores no responses, so each add reaches the server; the final 1 is the
            // network thread count, which is what keeps requests one at a time.
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new OkHttpStack(client)), 1);
            requestQueue.start();
        }
        return requestQueue;
    }

    /**
     * Sends Volley's requests with OkHttp, which, unlike HttpURLConnection on some hosts, sends
     * PATCH.
     */
    private static class OkHttpStack extends BaseHttpStack {
        /**
         * Indexed by Volley's Request.Method constants, GET 0 through PATCH 7, so
         * Request.Method.PATCH (7) maps to "PATCH"; the order must stay in step with those
         * constants.
         */
        private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};
        private final OkHttpClient client;

        OkHttpStack(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
                throws IOException, AuthFailureError {
            Map<String, String> headers = new HashMap<>(request.getHeaders());
            // Merged after the request's own headers, so an additional header with the same name
            // wins; builder.header below also replaces rather than appends.
            headers.putAll(additionalHeaders);
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            String method = METHODS[request.getMethod()];
            byte[] body = request.getBody();
            // OkHttp rejects a null body for POST, PUT and PATCH, so these get an empty one; other
            // methods keep null, since OkHttp also refuses a body on GET.
            if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH"))) {
                body = new byte[0];
            }
            builder.method(method, body == null ? null : RequestBody.create(MediaType.parse(request.getBodyContentType()), body));

            Response response = client.newCall(builder.build()).execute();
            List<Header> responseHeaders = new ArrayList<>();
            for (int i = 0; i < response.headers().size(); i++) {
                responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
            }
            ResponseBody responseBody = response.body();
            return new HttpResponse(response.code(), responseHeaders, (int) responseBody.contentLength(), responseBody.byteStream());
        }
    }
}
