/*
 * Accepts a non-null Context at construction and keeps no state from it.
 */
package app.core.date;

import android.content.Context;

import androidx.annotation.NonNull;

public class ContextHolder {

    public ContextHolder(@NonNull Context context) {

    }
}
