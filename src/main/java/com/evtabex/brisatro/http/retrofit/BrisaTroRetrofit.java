package com.evtabex.brisatro.http.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.BrisaTro;
import com.evtabex.brisatro.preferences.PreferenceStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of BrisaTroApi against the service host: the system property
 * api.host when set, else the api_host resource (as the app's AppInfo.apiHost()). Each call
 * carries the session token of the last sign-in (preference token) in the X-Auth-Token header;
 * answers come back on the main thread (as Retrofit does on a device).
 */
public class BrisaTroRetrofit {

    public BrisaTroApi getBrisaTroApi() {
        String host = System.getProperty("api.host");
        if (host == null) {
            host = BrisaTro.appContext.getString(R.string.api_host);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://" + host + "/")
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    String token = PreferenceStore.getString("token");
                    Request request = chain.request();
                    return chain.proceed(token == null ? request
                            : request.newBuilder().header("X-Auth-Token", token).build());
                }).build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(BrisaTroApi.class);
    }
}
