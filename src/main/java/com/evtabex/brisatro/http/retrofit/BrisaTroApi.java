package com.evtabex.brisatro.http.retrofit;

import com.evtabex.brisatro.models.Login;
import com.evtabex.brisatro.models.LoginResponse;
import com.evtabex.brisatro.models.Notification;
import com.evtabex.brisatro.models.NotificationResponse;
import com.evtabex.brisatro.models.PasswordChange;
import com.evtabex.brisatro.models.Patch;
import com.evtabex.brisatro.models.PatchVerification;
import com.evtabex.brisatro.models.ResetPasswordData;
import com.evtabex.brisatro.models.Version;
import com.evtabex.brisatro.models.VersionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The older version's server API (Retrofit), under a base of its own (legacy/). Each call takes
 * the screen's request model as its JSON body; the server side comes with the server-backed part
 * of the older version.
 */
public interface BrisaTroApi {

    @POST("legacy/login")
    Call<LoginResponse> login(@Body Login login);

    @POST("legacy/version")
    Call<VersionResponse> checkVersion(@Body Version version);

    @POST("legacy/password/change")
    Call<ResetPasswordData> changePassword(@Body PasswordChange passwordChange);

    @POST("legacy/password/forgot")
    Call<ResetPasswordData> forgotPassword(@Body PasswordChange passwordChange);

    @POST("legacy/password/reset")
    Call<ResetPasswordData> resetPassword(@Body PasswordChange passwordChange);

    @GET("legacy/profile")
    Call<LoginResponse> getProfile();

    @POST("legacy/profile")
    Call<LoginResponse> updateProfile(@Body PasswordChange profileChange);

    @POST("legacy/notifications")
    Call<NotificationResponse> getNotifications(@Body Notification notification);

    @POST("legacy/patch")
    Call<LoginResponse> updatePatch(@Body Patch patch);

    @POST("legacy/patch/verify")
    Call<PatchVerification> verifyPatch(@Body Patch patch);
}
