/*
 * Holds one lazily built Retrofit service for the backend. getApi builds an OkHttp client and a
 * Retrofit instance on first use and caches the resulting Api proxy. setBaseUrl drops that cache,
 * so the next getApi builds against the new address. All three static methods synchronize on the
 * class, so the url and the cached proxy change together. Each Api method posts a url-encoded form
 * built from its map and returns an Observable of the NetWordResult envelope, decoded by Gson.
 */
package com.miriria.base_self_innovate.base_network;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 网络服务：every endpoint NetWorkRequest posts to, each a form with the encoded {@code req} field
 * (plus userId and token where NetWorkRequest adds them). The base url is a setting: it starts at
 * the backend on 127.0.0.1 and {@link #setBaseUrl} points it elsewhere.
 */
public class NetWork {

    private static String baseUrl = "http://127.0.0.1:8089/";
    /**
     * The cached proxy, guarded by the class lock. Null means the next getApi builds a new one.
     */
    private static Api api;

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        // Clearing the cache is what makes the new url take effect. Callers still holding an Api
        // from before keep posting to the old address.
        api = null;
    }

    /**
     * Synchronized, so a url set from another thread is seen here.
     */
    public static synchronized String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The first call, or the first after setBaseUrl, pays for building the client, the Gson
     * converter and the proxy. Later calls return the same object.
     */
    public static synchronized Api getApi() {
        if (api == null) {
            // Connecting gives up after 15 s and each read after 20 s, while writes keep OkHttp's
            // default. A timeout reaches the subscriber as onError.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            // Gson turns each response body into a NetWordResult. The RxJava adapter makes each
            // call an Observable that sends nothing until subscribed, and sends a new request on
            // every subscription.
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    public interface Api {
        /**
         * For example, the map {req=abc, userId=7} is sent as the body req=abc&userId=7,
         * URL-encoded, in the map's iteration order.
         */
        @FormUrlEncoded
        @POST("api/addBehavior")
        Observable<NetWordResult> addBehavior(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/addCircle")
        Observable<NetWordResult> addCircle(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/addComment")
        Observable<NetWordResult> addComment(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/addDownloadBehavior")
        Observable<NetWordResult> addDownloadBehavior(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/addPhoto")
        Observable<NetWordResult> addPhoto(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/addRelation")
        Observable<NetWordResult> addRelation(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/addTopic")
        Observable<NetWordResult> addTopic(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/autoLogin")
        Observable<NetWordResult> autoLogin(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/cancellation")
        Observable<NetWordResult> cancellation(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/checkVipTime")
        Observable<NetWordResult> checkVipTime(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/codeGet")
        Observable<NetWordResult> codeGet(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/codeValid")
        Observable<NetWordResult> codeValid(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/commodityDtail")
        Observable<NetWordResult> commodityDtail(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/feedBack")
        Observable<NetWordResult> feedBack(@FieldMap Map<String, String> params);

        /**
         * Every endpoint shares one return type, so a reply of an unexpected shape is not caught
         * here; only code, message and data are decoded.
         */
        @FormUrlEncoded
        @POST("api/getAddress")
        Observable<NetWordResult> getAddress(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/getArticle")
        Observable<NetWordResult> getArticle(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/getBanner")
        Observable<NetWordResult> getBanner(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/getCircle")
        Observable<NetWordResult> getCircle(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/getCircleDetail")
        Observable<NetWordResult> getCircleDetail(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/getComment")
        Observable<NetWordResult> getComment(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/getProtocol")
        Observable<NetWordResult> getProtocol(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/getSomeoneCircle")
        Observable<NetWordResult> getSomeoneCircle(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/getUser")
        Observable<NetWordResult> getUser(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/getUserList")
        Observable<NetWordResult> getUserList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/getVideo")
        Observable<NetWordResult> getVideo(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/getVipItem")
        Observable<NetWordResult> getVipItem(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/inputPhone")
        Observable<NetWordResult> inputPhone(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/laudCircle")
        Observable<NetWordResult> laudCircle(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/loadConfigData")
        Observable<NetWordResult> loadConfigData(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/loginTokenSuccess")
        Observable<NetWordResult> loginTokenSuccess(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/loginTokenVerify")
        Observable<NetWordResult> loginTokenVerify(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/orderList")
        Observable<NetWordResult> orderList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/payOrder")
        Observable<NetWordResult> payOrder(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/payShop")
        Observable<NetWordResult> payShop(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/relationList")
        Observable<NetWordResult> relationList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/reportUser")
        Observable<NetWordResult> reportUser(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/sayHello")
        Observable<NetWordResult> sayHello(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/sendMessage")
        Observable<NetWordResult> sendMessage(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/topicList")
        Observable<NetWordResult> topicList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/updateAddress")
        Observable<NetWordResult> updateAddress(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/updateConfigData")
        Observable<NetWordResult> updateConfigData(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/updatePhone")
        Observable<NetWordResult> updatePhone(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/updateUser")
        Observable<NetWordResult> updateUser(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/userGet")
        Observable<NetWordResult> userGet(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/userLogin")
        Observable<NetWordResult> userLogin(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/userRegiste")
        Observable<NetWordResult> userRegiste(@FieldMap Map<String, String> params);
    }
}
