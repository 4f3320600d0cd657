/*
 * Gson model of one link entry, carrying its key-value block.
 */
package app.models.cleverTap;

import com.google.gson.annotations.Expose;

public class LinksItem {
    @Expose
    private Kv kv;


    public Kv getKv() {
        return kv;
    }
}
