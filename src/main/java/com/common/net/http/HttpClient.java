package com.common.net.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET for WeChat's sign-in calls: the answer's text reaches the handler as message
 * {@code what} with the bundle key "result". A failed call sends nothing.
 */
public class HttpClient {

    /** scheme://host:port put in place of each url's own when set (system property "wechat.api.url"). */
    public static String apiUrl = System.getProperty("wechat.api.url");

    private static final OkHttpClient client = new OkHttpClient();

    public static void request(final Handler handler, String url, final int what) {
        // HttpUrl.get throws IllegalArgumentException on a malformed url, before any request is
        // made.
        HttpUrl target = HttpUrl.get(url);
        if (apiUrl != null && !apiUrl.isEmpty()) {
            HttpUrl base = HttpUrl.get(apiUrl);
            target = target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        client.newCall(new Request.Builder().url(target).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Bundle data = new Bundle();
                // Runs on an OkHttp thread, and the handler moves the text to its own looper. The
                // body is read whatever the status code.
                data.putString("result", response.body().string());
                Message msg = handler.obtainMessage(what);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        });
    }
}
