/*
 * Forwards authentication and profile calls to the remote auth data source and returns their
 * results as LiveData of Resource. Calls yielding EmptyBusinessModel or IP info pass through
 * mapLiveModel. Login, phone and token login, OTP verification, password reset and verification,
 * user creation and profile-image upload return the data source's LiveData unchanged. The class
 * keeps no state beyond the data source reference.
 */
package app.repo;

import androidx.lifecycle.LiveData;

import app.core.ListResponseTransformer;
import app.core.result.Resource;
import app.models.EmptyBusinessModel;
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
import app.models.ipapi.IpApiBM;
import app.models.userdata.Data;
import app.models.userdata.OTPUserData;
import app.models.userdata.ProfileImageResponse;
import app.remote.AuthRemoteDataSource;

public class AuthRepository implements ListResponseTransformer {
    private final AuthRemoteDataSource authApi;

    public AuthRepository(AuthRemoteDataSource authApi) {
        this.authApi = authApi;
    }

    /**
     * The authorization string is handed to the data source alongside the request; this is the
     * only method here that takes one explicitly.
     */
    public LiveData<Resource<EmptyBusinessModel>> addEmail(
            AddEmailRequest addEmailRequest,
            String authorization
    ) {
        return mapLiveModel(authApi.addEmail(addEmailRequest, authorization));
    }

    public LiveData<Resource<EmptyBusinessModel>> addUnregisteredUser(
            AddUnregisteredUserRequestEvent addUnregisteredUserRequestEvent
    ) {
        return mapLiveModel(authApi.addUnregisteredUser(addUnregisteredUserRequestEvent));
    }

    public LiveData<Resource<EmptyBusinessModel>> completeProfile(
            CompleteProfileRequestEvent completeProfileRequestEvent
    ) {
        return mapLiveModel(authApi.completeProfile(completeProfileRequestEvent));
    }

    /**
     * Backed by requestForgotPasswordOtp on the data source; the matching check is
     * verifyForgotPasswordOtp further down.
     */
    public LiveData<Resource<EmptyBusinessModel>> getForgotPasswordOtp(
            GetForgotPasswordOTPRequestEvent getForgotPasswordOTPRequestEvent
    ) {
        return mapLiveModel(authApi.requestForgotPasswordOtp(getForgotPasswordOTPRequestEvent));
    }

    public LiveData<Resource<IpApiBM>> getIpInfo() {
        return mapLiveModel(authApi.getIpInfo());
    }

    /**
     * Returned as-is without mapLiveModel, because the data source already produces Resource of
     * Data; createUser shares this result type.
     */
    public LiveData<Resource<Data>> login(
            LoginRequestEvent loginRequestEvent
    ) {
        return authApi.login(loginRequestEvent);
    }

    public LiveData<Resource<LoginViaAccessTokenResponseEvent>> loginViaAccessToken() {
        return authApi.loginViaAccessToken();
    }

    public LiveData<Resource<LoginViaPhoneResponseEvent>> loginViaPhone(
            LoginViaPhoneRequestEvent loginViaPhoneRequestEvent
    ) {
        return authApi.loginViaPhone(loginViaPhoneRequestEvent);
    }

    public LiveData<Resource<EmptyBusinessModel>> resendOtp(
            ResendOTPRequestEvent resendOTPRequestEvent
    ) {
        return mapLiveModel(authApi.resendOtp(resendOTPRequestEvent));
    }

    /**
     * Like login, the data source result is passed through without any mapping.
     */
    public LiveData<Resource<ResetPasswordResponseEvent>> resetPassword(
            ResetPasswordRequestEvent resetPasswordRequestEvent
    ) {
        return authApi.resetPassword(resetPasswordRequestEvent);
    }

    public LiveData<Resource<Data>> createUser(
            CreateUserRequestEvent createUserRequestEvent
    ) {
        return authApi.createUser(createUserRequestEvent);
    }

    /**
     * The upload result comes back as a ProfileImageResponse, unmapped, whereas updateUserName
     * below yields only an EmptyBusinessModel through mapLiveModel.
     */
    public LiveData<Resource<ProfileImageResponse>> updateProfileImage(
            UpdateProfileImageRequest updateProfileImageRequest
    ) {
        return authApi.updateProfileImage(updateProfileImageRequest);
    }

    public LiveData<Resource<EmptyBusinessModel>> updateUserName(
            UpdateUserNameRequest updateUserNameRequest
    ) {
        return mapLiveModel(authApi.updateUserName(updateUserNameRequest));
    }

    /**
     * verifyOtp and verifyForgotPasswordOtp both yield OTPUserData but call separate data source
     * methods, so the sign-up and forgot-password flows stay distinct.
     */
    public LiveData<Resource<OTPUserData>> verifyOtp(
            VerifyOTPRequestEvent verifyOTPRequestEvent
    ) {
        return authApi.verifyOtp(verifyOTPRequestEvent);
    }

    public LiveData<Resource<OTPUserData>> verifyForgotPasswordOtp(
            VerifyOTPForgotPasswordRequestEvent verifyOTPForgotPasswordRequestEvent
    ) {
        return authApi.verifyOtpForgotPassword(verifyOTPForgotPasswordRequestEvent);
    }

    public LiveData<Resource<VerifyPasswordResponseEvent>> verifyPassword(
            VerifyPasswordRequestEvent verifyPasswordRequestEvent
    ) {
        return authApi.verifyPassword(verifyPasswordRequestEvent);
    }
}
