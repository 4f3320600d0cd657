/*
 * Gson model of a content title, holding only its text string.
 */
package app.models.cleverTap;

import com.google.gson.annotations.Expose;

public class Title {
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
