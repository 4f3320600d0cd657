package app.core.result;

import androidx.annotation.Nullable;

/**
 * Represents an application exception that has an error code;
 * a missing code is reported as 0
 */
public class ErrorCodeException extends AppException {

  private Integer code;

  public ErrorCodeException(@Nullable String message, Integer code, StatusCode status) {
    super(message == null || message.isEmpty() ? "Something went wrong. Please try again later." : message, status);
    this.code = code;
  }

  /**
   * A null code reads as 0, so 0 cannot tell a missing code from a real zero.
   */
  public int getCode() {
    return this.code == null ? 0 : this.code;
  }
}
