/*
 * Builds one OkHttpClient, kept in a static field and shared by every component, and turns it into
 * Retrofit services. Each provide method takes the client, builds a fresh Retrofit through
 * create(), and returns a new service proxy, so no service is shared between injections. Gson
 * converts request and response bodies, and the RxJava2 adapter lets service methods return Rx
 * types.
 */
package com.quadatia.dagger.module;

import android.text.TextUtils;

import com.quadatia.app.base.Constants;
import com.quadatia.datasource.http.AccountHttpService;
import com.quadatia.datasource.http.BannerHttpService;
import com.quadatia.datasource.http.HomeHttpService;
import com.quadatia.datasource.http.MsgHttpService;
import com.quadatia.datasource.http.NewsHttpService;
import com.quadatia.datasource.http.QuotationHttpService;
import com.quadatia.datasource.http.TradeHttpService;
import com.quadatia.util.PreferenceUtil;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client and the Retrofit services on Constants.USER_HTTP_HOST. Absolute URLs in a
 * service interface go to their own hosts through the same client.
 */
@Module
public class HttpModule {

    /**
     * Null until the first provideOkHttpClient call; read and written only inside that
     * synchronized method, so two threads cannot each build a client.
     */
    private static OkHttpClient client;

    /**
     * One client for the whole process. Each request carries the signed-in user's token in the
     * X-IDENTIFY-TOKEN header, read when the request is sent. Redirects are not followed: the
     * service-chat call reads its address from the 301 itself.
     */
    @Provides
    static synchronized OkHttpClient provideOkHttpClient() {
        if (client == null) {
            // Both timeouts are 15 seconds: a connect or a read that stalls longer fails the call.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .followRedirects(false)
                    .addInterceptor(chain -> {
                        // The interceptor edits a copy of the outgoing request; the original from
                        // the chain is left as it was.
                        Request.Builder request = chain.request().newBuilder();
                        String token = PreferenceUtil.getUserToken();
                        // With no token, null or empty, the request goes out unchanged; header()
                        // replaces any header of that name instead of adding a second one.
                        if (!TextUtils.isEmpty(token)) {
                            request.header("X-IDENTIFY-TOKEN", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
        }
        return client;
    }

    /**
     * Builds a new Retrofit each call; Retrofit throws IllegalArgumentException here if the host
     * URL's path does not end in a slash.
     */
    static <T> T create(OkHttpClient client, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(Constants.USER_HTTP_HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    @Provides
    static AccountHttpService provideAccountHttpService(OkHttpClient client) {
        return create(client, AccountHttpService.class);
    }

    @Provides
    static BannerHttpService provideBannerHttpService(OkHttpClient client) {
        return create(client, BannerHttpService.class);
    }

    @Provides
    static HomeHttpService provideHomeHttpService(OkHttpClient client) {
        return create(client, HomeHttpService.class);
    }

    @Provides
    static MsgHttpService provideMsgHttpService(OkHttpClient client) {
        return create(client, MsgHttpService.class);
    }

    @Provides
    static NewsHttpService provideNewsHttpService(OkHttpClient client) {
        return create(client, NewsHttpService.class);
    }

    @Provides
    static QuotationHttpService provideQuotationHttpService(OkHttpClient client) {
        return create(client, QuotationHttpService.class);
    }

    @Provides
    static TradeHttpService provideTradeHttpService(OkHttpClient client) {
        return create(client, TradeHttpService.class);
    }
}
