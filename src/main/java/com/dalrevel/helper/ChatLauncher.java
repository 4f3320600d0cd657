package com.dalrevel.helper;

import android.content.Context;
import android.content.Intent;

import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

/**
 * Starts the chat screen. Every new instance initialises the chat SDK again.
 */
public class ChatLauncher {

    private Context context;

    public ChatLauncher(Context context) {
        this.context = context;
        initChat();
    }

    // Initialises the chat SDK with the account key from the app configuration.
    private void initChat() {
        ZopimChat.init(AppConfig.getConfig().getSecretKey());
    }


    // Opens the chat screen with the session user's name, e-mail and phone number as visitor info.
    public void startLiveChat() {
        // Add VisitorInfo
        String fullName = String.format("%s %s", AppRepository.UserSession.getFirstName(), AppRepository.UserSession.getLastName());
        String email = AppRepository.UserSession.getEmail();
        String phone = AppRepository.UserSession.getPhone();


        VisitorInfo visitorInfo = new VisitorInfo.Builder()
                .name(fullName)
                .email(email)
                .phoneNumber(phone)
                .build();

        // Visitor info must be set before the chat activity opens to be attached to the session.
        ZopimChat.setVisitorInfo(visitorInfo);

        // context must be an Activity; starting an activity from any other context without
        // FLAG_ACTIVITY_NEW_TASK fails.
        context.startActivity(new Intent(context, ZopimChatActivity.class));

        ZopimChat.trackEvent("Started chat without config");
    }

}
