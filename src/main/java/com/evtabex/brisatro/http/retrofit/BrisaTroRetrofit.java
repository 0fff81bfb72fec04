package com.evtabex.brisatro.http.retrofit;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.BrisaTro;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of BrisaTroApi against the service host: the system property
 * api.host when set, else the api_host resource (as the app's AppInfo.apiHost()).
 */
public class BrisaTroRetrofit {

    public BrisaTroApi getBrisaTroApi() {
        String host = System.getProperty("api.host");
        if (host == null) {
            host = BrisaTro.appContext.getString(R.string.api_host);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://" + host + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(BrisaTroApi.class);
    }
}
