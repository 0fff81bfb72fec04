package com.evtabex.brisatro.presenters;

import com.evtabex.brisatro.http.retrofit.BrisaTroApi;
import com.evtabex.brisatro.http.retrofit.BrisaTroRetrofit;
import com.evtabex.brisatro.interfaces.RequestCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one call of BrisaTroApi for a presenter and tells its screen: submitted, complete, then
 * the answer (a body with a status, success or not) or the error that kept it from arriving.
 */
final class Requests {

    interface Answer<T> {
        void accept(T body);
    }

    private Requests() {
    }

    static BrisaTroApi api() {
        return new BrisaTroRetrofit().getBrisaTroApi();
    }

    static <T> void send(Call<T> call, final RequestCallback callback, final Answer<T> onAnswer, final Answer<T> onFailure) {
        callback.onRequestSubmit();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onRequestComplete();
                if (response.isSuccessful() && response.body() != null) {
                    onAnswer.accept(response.body());
                } else {
                    onFailure.accept(null);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable error) {
                callback.onRequestComplete();
                callback.onRequestError(error);
            }
        });
    }
}
