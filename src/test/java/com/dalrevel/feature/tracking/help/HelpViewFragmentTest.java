package com.dalrevel.feature.tracking.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.models.userdata.UserData;

import com.dalrevel.feature.home.MainActivity;
import com.dalrevel.feature.tracking.OrderTrackingActivity;
import com.dalrevel.feature.tracking.TrackingTestCase;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HelpViewFragmentTest extends TrackingTestCase {

    @Test
    public void answersForTheOrderLiveChatAndCancelToOrderAgain() throws Exception {
        signInWithOrders();
        MainActivity home = start(MainActivity.class, new Intent().putExtra(UserData.class.getName(), user).putExtra("source", "app_open"));
        String jobId = orders.fuel();
        home.startActivityForResult(new Intent(home, OrderTrackingActivity.class).putExtra("serviceId", 1).putExtra("job_id", jobId), 571);
        device.settle();
        OrderTrackingActivity tracking = (OrderTrackingActivity) current();
        // The menu shows once the help answers have come; their list's rows come a frame later.
        until(() -> device.find("menuChat") != null);
        assertTrue(device.tap("menuChat"));
        // The questions the server answers for a fuel order not yet assigned, the day before its
        // slot, and the reschedule the screen adds while it is allowed.
        shown("I want to cancel my order");
        shown("I want to reschedule");
        tap("Where is my order?");
        shown("Your order is already on its way. Chat with us if you need anything changed.");
        // Live chat opens the chat screen (read here rather than brought up).
        device.follow = false;
        tap("Chat with us");
        assertEquals(ZopimChatActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(tracking).getNextStartedActivityForResult();
        device.follow = true;
        device.back();

        // Cancel and place a new order: the server cancels it, and home (request 571) books the
        // same place and vehicle again.
        tap("I want to add a note for the driver");
        tap("Cancel and place a new order");
        tap("Yes");
        waitFor(() -> current() == home && shows("Confirm your location"));
        assertEquals(9, fuelDetail(jobId).get("job_status").getAsInt());
    }
}
