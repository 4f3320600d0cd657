/*
 * Gson model of one message content entry, holding its title and its action links.
 */
package app.models.cleverTap;

import com.google.gson.annotations.Expose;

public class ContentItem {
    @Expose
    private Links action;
    @Expose
    private Title title;


    public Links getAction() {
        return action;
    }

    public Title getTitle() {
        return title;
    }
}
