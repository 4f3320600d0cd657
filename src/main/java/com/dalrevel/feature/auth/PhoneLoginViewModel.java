/*
 * Holds the phone-login screen's logic. loginViaPhone wraps the phone number and country code in a
 * request and returns the repository's observable result. The two click handlers post a navigation
 * target, wrapped in Event, through navigationEvent for the view to act on.
 */
package com.dalrevel.feature.auth;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.result.Resource;
import app.models.auth.LoginViaPhoneRequestEvent;
import app.models.auth.LoginViaPhoneResponseEvent;
import app.repo.AuthRepository;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

public class PhoneLoginViewModel extends BaseViewModel {
    @NonNull
    private final AuthRepository repository;
    public final MutableLiveData<Event<NavigationTarget>> navigationEvent = new MutableLiveData<>();

    public enum NavigationTarget {
        GET_STARTED,
        COUNTRY_CODE
    }

    public PhoneLoginViewModel(@NonNull AuthRepository repository) {
        this.repository = repository;
    }


    /**
     * Package-private, so only code in com.dalrevel.feature.auth can call it; each call goes to
     * the repository again and returns whatever LiveData it hands back.
     */
    LiveData<Resource<LoginViaPhoneResponseEvent>> loginViaPhone(String phone, String countryCode)
    {
        return repository.loginViaPhone(new LoginViaPhoneRequestEvent(
                phone,
                countryCode
        ));
    }

    public void onCountryCodeClick(View view) {
        navigationEvent.setValue(new Event<>(NavigationTarget.COUNTRY_CODE));
    }

    public void onGetStartedClick(View view) {
        navigationEvent.setValue(new Event<>(NavigationTarget.GET_STARTED));
    }
}
