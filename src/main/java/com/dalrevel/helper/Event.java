package com.dalrevel.helper;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Wrapper for LiveData values.
 * Used to prevent re-processing of data when the view is reconstructed, ie. on screen rotation
 */
public class Event<T> {

    private T content;

    private boolean handled = false;

    // in case we have an event that no longer wants to show, maybe due to error handling, or
    // user commands, etc...
    public void reset() {
        handled = false;
    }

    public Event(T content) {
        if (content == null) {
            throw new IllegalArgumentException("null values in Event are not allowed.");
        }

        this.content = content;
    }

    // marks the event as handled and returns its content
    @NonNull
    public T getContentIfNotHandled() {
        // This does not check handled and always returns the content. Callers test isHandled first
        // to avoid processing it twice.
        handled = true;

        return Objects.requireNonNull(content);
    }

    // var for whether the event has happened or not, so that we can
    // ignore the event when it is recreated (on screen orientation change)
    public boolean isHandled() {
        return handled;
    }
}
