package app.core.result;

import androidx.annotation.NonNull;

/**
 * Exception that carries a message and a status code
 * to the presentation layer.
 */
public abstract class AppException extends Throwable {

  @NonNull
  private final StatusCode status;

  /**
   * Extends Throwable directly, so catch blocks for Exception do not catch it.
   */
  public AppException(@NonNull String message, @NonNull StatusCode status) {
    super(message);
    this.status = status;
  }

  @NonNull
  public StatusCode getStatus() {
    return this.status;
  }

}
