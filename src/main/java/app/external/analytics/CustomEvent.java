/*
 * Holds a custom event's name, payload and optional value. BranchEventSender reads the name and
 * payload directly and sends the value as the description only when it is set.
 */
package app.external.analytics;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class CustomEvent {
    @NonNull
    final String name;

    @NonNull
    public final HashMap<String, Object> payload;

    private String value;

    CustomEvent(@NonNull String name, @NonNull HashMap<String, Object> payload) {
        this.name = name;
        this.payload = payload;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(@NonNull String value) {
        this.value = value;
    }
}
