/*
 * Gson model wrapping the list of link items that belongs to a content item's action.
 */
package app.models.cleverTap;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Links {
    @Expose
    private List<LinksItem> links;

    public List<LinksItem> getLinks() {
        return links;
    }
}
