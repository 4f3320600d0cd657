package app.external.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import io.branch.referral.p0.c;

import java.util.Map;

public class BranchEventSender {
  @NonNull
  private Context context;

  public BranchEventSender(@NonNull Context context) {
    this.context = context;
  }

  /**
   * Each payload value is sent as its String.valueOf form, so null becomes "null". The value is
   * attached only when set.
   */
  void sendEvent(CustomEvent event) {
    c branchEvent = new c(event.name);

    if (event.getValue() != null) {
      branchEvent.i(event.getValue());
    }

    for (Map.Entry<String, Object> entry : event.payload.entrySet()) {
      String key = entry.getKey();
      String value = String.valueOf(entry.getValue());

      branchEvent.f(key, value);
    }

    branchEvent.h(this.context);
  }
}
