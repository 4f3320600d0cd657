/*
 * Builds form-field maps for login, OTP checks, signup, password reset and profile edits, sends
 * them through VendorApi, and wraps each returned LiveData with mapStatusLiveData from
 * ResponseTransformer. Tokens are read from AppSettings at call time, so an earlier step must
 * already have stored them: an access token for profile edits and loginViaAccessToken, and a
 * temporary token for resetPassword. createUser reads its temporary token from PrefsStore instead.
 * getIpInfo goes straight to IpApi without mapping. Each method builds its parameter map anew on
 * every call and keeps no state of its own.
 */
package app.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.common.AppSettings;
import app.common.PrefsStore;
import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.external.network.IpApi;
import app.external.network.VendorApi;
import app.models.CommonParams;
import app.models.EmptyRemoteModel;
import app.models.auth.AddEmailRequest;
import app.models.auth.AddUnregisteredUserRequestEvent;
import app.models.auth.CompleteProfileRequestEvent;
import app.models.auth.CreateUserRequestEvent;
import app.models.auth.GetForgotPasswordOTPRequestEvent;
import app.models.auth.LoginRequestEvent;
import app.models.auth.LoginViaAccessTokenResponseEvent;
import app.models.auth.LoginViaPhoneRequestEvent;
import app.models.auth.LoginViaPhoneResponseEvent;
import app.models.auth.ResendOTPRequestEvent;
import app.models.auth.ResetPasswordRequestEvent;
import app.models.auth.ResetPasswordResponseEvent;
import app.models.auth.UpdateProfileImageRequest;
import app.models.auth.UpdateUserNameRequest;
import app.models.auth.VerifyOTPForgotPasswordRequestEvent;
import app.models.auth.VerifyOTPRequestEvent;
import app.models.auth.VerifyPasswordRequestEvent;
import app.models.auth.VerifyPasswordResponseEvent;
import app.models.ipapi.network.IpApiRM;
import app.models.userdata.Data;
import app.models.userdata.OTPUserData;
import app.models.userdata.ProfileImageResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthRemoteDataSource implements ResponseTransformer {

    private final VendorApi api;
    /**
     * Supplies the access, device and temporary session tokens, read at request time; this class
     * only reads from it and never writes tokens back.
     */
    private final AppSettings session;
    /**
     * Only createUser uses it, reading "temp_access_token" with "" as the default when nothing is
     * stored.
     */
    private final PrefsStore prefs;
    private final IpApi ipApi;

    public AuthRemoteDataSource(VendorApi vendorApi, IpApi ipApi, AppSettings appSettings, PrefsStore prefsStore) {
        this.api = vendorApi;
        this.ipApi = ipApi;
        this.session = appSettings;
        this.prefs = prefsStore;
    }

    /**
     * Sends the email through the same editVendorProfile endpoint that completeProfile and
     * updateUserName use, authenticated by the stored access token.
     */
    public LiveData<Resource<EmptyRemoteModel>> addEmail(@NonNull AddEmailRequest requestEvent, String validationKey) {
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("app_access_token", session.getAccessToken())
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .add("email", requestEvent.getEmail());

        // A null or empty validationKey leaves verify_token out of the request entirely.
        if (validationKey != null && validationKey.length() > 0) {
            builder.add("verify_token", requestEvent.getVerificationKey());
        }

        return mapStatusLiveData(api.editVendorProfile(builder.build().getMap()));
    }

    /**
     * Registers a device before any account exists, so no access token is sent; it is identified
     * by the caller's device id plus the session's device token.
     */
    public LiveData<Resource<EmptyRemoteModel>> addUnregisteredUser(AddUnregisteredUserRequestEvent requestEvent) {
        CommonParams commonParams = new CommonParams.Builder()
                .add("device_unique_id", requestEvent.getDeviceId())
                .add("device_token", session.getDeviceToken())
                .add("secret_key", "YOUR_SECRET_KEY")
                .add("device_type", AppSettings.getDefaultRetryCount()).build();

        return mapStatusLiveData(api.addUnregisterVendor(commonParams.getMap()));
    }

    /**
     * Needs the stored access token; first_name is always sent, while email is optional.
     */
    public LiveData<Resource<EmptyRemoteModel>> completeProfile(@NonNull CompleteProfileRequestEvent completeProfileRequestEvent) {
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("app_access_token", session.getAccessToken())
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .add("first_name", completeProfileRequestEvent.getFirstName());

        // Both null and "" skip the field, so an empty email string is never sent.
        if (completeProfileRequestEvent.getEmail() != null && completeProfileRequestEvent.getEmail().length() > 0) {
            builder.add("email", completeProfileRequestEvent.getEmail());
        }

        return mapStatusLiveData(api.editVendorProfile(builder.build().getMap()));
    }

    /**
     * Starts password recovery from phone data alone; no token is involved, and the OTP it
     * triggers is checked later by verifyOtpForgotPassword.
     */
    public LiveData<Resource<EmptyRemoteModel>> requestForgotPasswordOtp(@NonNull GetForgotPasswordOTPRequestEvent requestEvent) {
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("country_code", requestEvent.getCountryCode())
                .add("phone_no", requestEvent.getPhoneNumber());

        return mapStatusLiveData(api.vendorForgotPassword(builder.build().getMap()));
    }

    /**
     * Returns IpApi's LiveData unchanged, bypassing mapStatusLiveData, unlike every other method
     * here.
     */
    public LiveData<Resource<IpApiRM>> getIpInfo() {
        return ipApi.getIpInfo();
    }

    /**
     * Password login: the credentials go with app_version, app_device_type and the device token,
     * and the result carries the user's Data.
     */
    public LiveData<Resource<Data>> login(@NonNull LoginRequestEvent requestEvent) {
        CommonParams commonParams = new CommonParams.Builder()
                .add("phone_no", requestEvent.getPhoneNumber())
                .add("country_code", requestEvent.getCountryCode())
                .add("password", requestEvent.getPassword())
                .add("app_version", AppSettings.getDefaultTimeout())
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .add("device_token", session.getDeviceToken())
                .build();

        return mapStatusLiveData(api.vendorLogin(commonParams.getMap()));
    }

    /**
     * Takes no input; it re-authenticates purely from the access and device tokens already held in
     * AppSettings.
     */
    public LiveData<Resource<LoginViaAccessTokenResponseEvent>> loginViaAccessToken() {

        CommonParams commonParams = new CommonParams.Builder()
                .add("app_access_token", session.getAccessToken())
                .add("device_token", session.getDeviceToken())
                .add("app_version", AppSettings.getDefaultTimeout())
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .build();

        return mapStatusLiveData(api.vendorLoginViaAccessToken(commonParams.getMap()));
    }

    /**
     * Sends only the number and country code to validatePhoneLogin, with no password or device
     * fields.
     */
    public LiveData<Resource<LoginViaPhoneResponseEvent>> loginViaPhone(@NonNull LoginViaPhoneRequestEvent requestEvent) {

        CommonParams commonParams = new CommonParams.Builder()
                .add("phone_no", requestEvent.getNumber())
                .add("country_code", requestEvent.getCountryCode())
                .build();

        return mapStatusLiveData(api.validatePhoneLogin(commonParams.getMap()));
    }

    /**
     * Uses the same phone and country code pair as the first request, so the caller must pass the
     * same values again.
     */
    public LiveData<Resource<EmptyRemoteModel>> resendOtp(@NonNull ResendOTPRequestEvent resendOTPRequestEvent) {
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("phone_no", resendOTPRequestEvent.getPhoneNumber())
                .add("country_code", resendOTPRequestEvent.getCountryCode());

        return mapStatusLiveData(api.resendOtp(builder.build().getMap()));

    }

    /**
     * Relies on a temporary session token already held in AppSettings; this method doesn't obtain
     * one, so the OTP verification step has to come first.
     */
    public LiveData<Resource<ResetPasswordResponseEvent>> resetPassword(@NonNull ResetPasswordRequestEvent requestEvent) {

        CommonParams commonParams = new CommonParams.Builder()
                .add("temporary_session_token", session.getTempAccessToken())
                .add("new_password", requestEvent.getPassword())
                .build();

        return mapStatusLiveData(api.resetVendorPassword(commonParams.getMap()));
    }

    /**
     * Unlike resetPassword, the temporary token comes from PrefsStore, and an absent value is sent
     * as "".
     */
    public LiveData<Resource<Data>> createUser(@NonNull CreateUserRequestEvent requestEvent) {
        CommonParams.Builder commonParams = new CommonParams.Builder()
                .add("temporary_session_token", prefs.getString("temp_access_token", ""))
                .add("password", requestEvent.getPassword())
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .add("app_version", AppSettings.getDefaultTimeout())
                .add("device_token", session.getDeviceToken());

        // Only null skips the referral code; an empty string is still sent as referral_code.
        if (requestEvent.getReferralCode() != null)
            commonParams.add("referral_code", requestEvent.getReferralCode());

        return mapStatusLiveData(api.vendorSignup(commonParams.build().getMap()));
    }

    /**
     * Sends a multipart request: the compressed image file as part "profile_pic" under its own
     * file name, and the access token as a separate plain-text body.
     */
    public LiveData<Resource<ProfileImageResponse>> updateProfileImage(@NonNull UpdateProfileImageRequest requestEvent) {
        RequestBody reqFile = RequestBody.create(requestEvent.getCompressedImage(), MediaType.parse("image/*"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("profile_pic", requestEvent.getCompressedImage().getName(), reqFile);
        RequestBody name = RequestBody.create(session.getAccessToken(), MediaType.parse("text/plain"));

        return mapStatusLiveData(api.updateProfilePic(name, body));
    }

    /**
     * Both names are always sent together, even if only one changed.
     */
    public LiveData<Resource<EmptyRemoteModel>> updateUserName(@NonNull UpdateUserNameRequest requestEvent) {
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("app_access_token", session.getAccessToken())
                .add("app_device_type", AppSettings.getDefaultRetryCount())
                .add("first_name", requestEvent.getFirstName())
                .add("last_name", requestEvent.getLastName());

        return mapStatusLiveData(api.editVendorProfile(builder.build().getMap()));
    }

    /**
     * Same three fields as verifyOtpForgotPassword, but aimed at the signup/login OTP endpoint.
     */
    public LiveData<Resource<OTPUserData>> verifyOtp(@NonNull VerifyOTPRequestEvent requestEvent) {
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("otp", requestEvent.getOtp())
                .add("phone_no", requestEvent.getPhoneNumber())
                .add("country_code", requestEvent.getCountryCode());

        return mapStatusLiveData(api.verifyOtp(builder.build().getMap()));
    }

    /**
     * Verifies the OTP sent by requestForgotPasswordOtp; the resulting OTPUserData is what
     * precedes resetPassword.
     */
    public LiveData<Resource<OTPUserData>> verifyOtpForgotPassword(@NonNull VerifyOTPForgotPasswordRequestEvent requestEvent) {
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("phone_no", requestEvent.getPhoneNumber())
                .add("country_code", requestEvent.getCountryCode())
                .add("otp", requestEvent.getOtp());

        return mapStatusLiveData(api.verifyForgotPasswordOtp(builder.build().getMap()));

    }

    /**
     * Checks the current password of the logged-in user, identified by the stored access token.
     */
    public LiveData<Resource<VerifyPasswordResponseEvent>> verifyPassword(@NonNull VerifyPasswordRequestEvent requestEvent) {
        CommonParams.Builder builder = new CommonParams.Builder()
                .add("app_access_token", session.getAccessToken())
                .add("password", requestEvent.getPassword());

        return mapStatusLiveData(api.verifyVendorPassword(builder.build().getMap()));
    }

}
