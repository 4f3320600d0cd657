/*
 * Gson model of one inbox notification, whose message content callers reach through getMsg.
 */
package app.models.cleverTap;

import com.google.gson.annotations.Expose;

public class AppInboxNotification {


    @Expose
    private String id;
    @Expose
    private Msg msg;


    public Msg getMsg() {
        return msg;
    }
}
