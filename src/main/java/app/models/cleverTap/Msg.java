/*
 * Gson model of a notification message, exposing its content items in JSON array order.
 */
package app.models.cleverTap;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Msg {
    @Expose
    private List<ContentItem> content;


    public List<ContentItem> getContent() {
        return content;
    }
}
