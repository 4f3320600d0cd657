/*
 * Opens the notifications, referral and vehicles screens. Each screen receives the current
 * UserData as a Serializable extra under the key UserData.class.getName(), and the target screen
 * has to read it with that same key.
 */
package com.dalrevel.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.models.userdata.UserData;

import com.dalrevel.feature.notifications.NotificationActivity;
import com.dalrevel.feature.sidemenu.misc.ReferralActivity;
import com.dalrevel.feature.vehicles.VehiclesActivity;

public class ScreenNavigator {

    public static void openNotifications(Context context, UserData userData){
        Bundle args = new Bundle();
        args.putSerializable(UserData.class.getName(), userData);

        // No NEW_TASK flag is added here, unlike in openPlayStore, so the context is expected to
        // be an Activity.
        Intent screen = new Intent(context, NotificationActivity.class);
        screen.putExtras(args);
        context.startActivity(screen);
    }

    public static void openReferral(Context context, UserData userData){
        Bundle args = new Bundle();
        args.putSerializable(UserData.class.getName(), userData);

        Intent screen = new Intent(context, ReferralActivity.class);
        screen.putExtras(args);
        context.startActivity(screen);
    }

    public static void openVehicles(Context context, UserData userData){
        Bundle args = new Bundle();
        args.putSerializable(UserData.class.getName(), userData);

        Intent screen = new Intent(context, VehiclesActivity.class);
        screen.putExtras(args);
        context.startActivity(screen);
    }
}
