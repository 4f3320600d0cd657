package app.external.network;

import androidx.annotation.NonNull;

import app.common.AppSettings;

/**
 * Header interceptor of the payment orchestrator: the shared app headers, as
 * BaseHeaderInterceptor adds them. No signing secret is part of the code, so nothing more is
 * added.
 */
public class SignedRequestInterceptor extends BaseHeaderInterceptor {

    public SignedRequestInterceptor(@NonNull AppSettings session) {
        super(session);
    }
}
