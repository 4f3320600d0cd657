/*
 * Converts a CustomEvent into a Branch SDK event and logs it with the stored Context.
 */
package app.external.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import io.branch.referral.util.BranchEvent;

import java.util.Map;

public class BranchEventSender {
  @NonNull
  private Context context;

  public BranchEventSender(@NonNull Context context) {
    this.context = context;
  }

  /**
   * The value, when set, becomes the description. Each payload entry becomes a custom data
   * property in its String.valueOf text, so a null value is sent as "null".
   */
  void sendEvent(CustomEvent event) {
    BranchEvent branchEvent = new BranchEvent(event.name);

    if (event.getValue() != null) {
      branchEvent.setDescription(event.getValue());
    }

    for (Map.Entry<String, Object> entry : event.payload.entrySet()) {
      String key = entry.getKey();
      String value = String.valueOf(entry.getValue());

      branchEvent.addCustomDataProperty(key, value);
    }

    branchEvent.logEvent(this.context);
  }
}
