/*
 * Holds an event's name and parameter map for the senders. The map is stored by reference, and
 * CleverTapManager treats a null map as empty.
 */
package app.external.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class BranchEvent {
  @NonNull
  private final String name;

  @Nullable
  private HashMap<String, Object> parameters;

  public BranchEvent(@NonNull String name, @NonNull HashMap<String, Object> parameters) {
    this.name = name;
    this.parameters = parameters;
  }

  @NonNull
  String getName() {
    return this.name;
  }

  @Nullable
  HashMap<String, Object> getParameters() {
    return this.parameters;
  }
}
