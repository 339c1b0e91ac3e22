/*
 * Builds and caches the two Retrofit proxies for NetworkInterface. getNetworkInstance creates its
 * proxy on first call from the base URL held by UserData and keeps returning it until
 * updateRetrofit clears it, so a changed URL takes effect only after updateRetrofit.
 * getNetworkInstanceMain builds a second proxy once against Urls.BASE_URL_MAIN and never resets
 * it. Both use the same OkHttp timeouts, lenient Gson parsing and RxJava2 call adapter.
 */
package com.calvalin.abosamra.network;

import android.util.Log;

import com.calvalin.abosamra.BuildConfig;
import com.calvalin.abosamra.user_data.UserData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClass {
    private static NetworkInterface networkInstanceMain;
    private static NetworkInterface networkInstance;

    public static NetworkInterface getNetworkInstance() {
        String url = UserData.getURL();
        // The URL is read and logged on every call but is used only when the cached proxy is null.
        Log.d("TAG", "getNetworkInstance: " + url);

        if (networkInstance == null) {

            // loggable(false) switches off log printing, and the interceptor adds a version header
            // carrying BuildConfig.VERSION_NAME to requests.
            LoggingInterceptor logging = new LoggingInterceptor.Builder()
                    .loggable(false)
                    .setLevel(Level.BASIC)
                    .log(Platform.INFO)
                    .request("Request")
                    .response("Response")
                    .addHeader("version", BuildConfig.VERSION_NAME)
                    .build();

            // Connect, read and write each wait 1000 seconds, about 16.7 minutes.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(1000, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .readTimeout(1000, TimeUnit.SECONDS)
                    .writeTimeout(1000, TimeUnit.SECONDS)
                    .build();

            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();


            networkInstance = new Retrofit.Builder()
                    .baseUrl(url + "/")
                    .client(okClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(NetworkInterface.class);

        }
        return networkInstance;
    }

    /**
     * Clears only the URL-based proxy, so the next getNetworkInstance call rebuilds it from the
     * current UserData URL.
     */
    public static void updateRetrofit() {
        networkInstance = null;
    }

    public static NetworkInterface getNetworkInstanceMain() {
        if (networkInstanceMain == null) {
            // Differs from the other interceptor by also adding the query parameter v=5 to
            // requests.
            LoggingInterceptor logging = new LoggingInterceptor.Builder()
                    .loggable(false)
                    .setLevel(Level.BASIC)
                    .log(Platform.INFO)
                    .request("Request")
                    .response("Response")
                    .addQueryParam("v", "5")
                    .addHeader("version", BuildConfig.VERSION_NAME)
                    .build();
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .connectTimeout(1000, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .readTimeout(1000, TimeUnit.SECONDS)
                    .writeTimeout(1000, TimeUnit.SECONDS)
                    .build();

            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            // BASE_URL_MAIN is used as it is, so it must already end with a slash.
            networkInstanceMain = new Retrofit.Builder()
                    .baseUrl(Urls.BASE_URL_MAIN)
                    .client(okClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(NetworkInterface.class);

        }
        return networkInstanceMain;
    }
}
