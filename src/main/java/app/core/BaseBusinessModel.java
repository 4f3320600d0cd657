package app.core;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;

/**
 * Base business model used in ViewModel and UI
 * <p>
 * This must be implemented for all business models used
 * in the app.
 */
@Instrumented()
public abstract class BaseBusinessModel implements Serializable {

  /**
   * Serializes the model to JSON through the instrumented Gson call, so subclasses get this
   * toString without overriding it.
   */
  @NonNull
  @Override
  public String toString() {
    return GsonInstrumentation.toJson(new Gson(), this);
  }
}
