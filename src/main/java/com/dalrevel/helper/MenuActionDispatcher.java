/*
 * Routes a menu key either to a MenuActionListener method or to a ScreenNavigator screen opened
 * with the user's data.
 */
package com.dalrevel.helper;

import android.content.Context;

import app.models.userdata.UserData;

public class MenuActionDispatcher {

    public interface MenuActionListener {
        void onTimeslot();

        void onDeals();

        void onCoordinates();

        void onRemindMe();

    }

    public void dispatch(
            String menuKey,
            Context context,
            UserData userData,
            MenuActionListener listener
    ) {
        // Keys are matched exactly and case-sensitively. An unknown key does nothing, and a null
        // key throws NullPointerException from the string switch. context and userData are used
        // only by the vehicle, refer and promotion keys.
        switch (menuKey) {

            case "coordinates":
                listener.onCoordinates();
                break;

            case "vehicle":
                ScreenNavigator.openVehicles(context, userData);
                break;

            case "refer":
                ScreenNavigator.openReferral(context, userData);
                break;

            case "deals":
                listener.onDeals();
                break;

            case "promotion":
                ScreenNavigator.openNotifications(context, userData);
                break;

            case "remindme":
                listener.onRemindMe();
                break;

            case "timeslot":
                listener.onTimeslot();
                break;
        }
    }
}
