/*
 * Lazily creates one shared Retrofit client whose single service streams the body of any absolute
 * URL. buildClient sets up OkHttp with 30-second timeouts, retry on connection failure and an
 * interceptor that wraps each response body in ProgressResponseBody. As a result, reading any
 * download through this client reports its progress.
 */
package app.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class ApiClient {

    public static volatile ApiClient instance = null;
    public DownloadService api;


    public ApiClient() {
        // fake base url
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.baidu.com")
                .client(buildClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        api = retrofit.create(DownloadService.class);
    }

    public static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The body is wrapped after the response arrives, so progress counts body bytes as
                // the consumer reads them.
                Response originalResponse = chain.proceed(chain.request());
                Response.Builder builder = originalResponse.newBuilder();
                builder.body(new ProgressResponseBody(originalResponse.body()));
                return builder.build();
            }
        });
        return builder.build();
    }

    public static final ApiClient getInstance() {
        // Double-checked locking: volatile makes the fully built client visible to other threads,
        // and the check inside the lock stops two threads that both saw null from building two
        // clients.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public DownloadService getApi() {
        return api;
    }


    public interface DownloadService {
        @GET
        @Streaming
        Call<ResponseBody> fetchStream(@Url String url);
    }
}
