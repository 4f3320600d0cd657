/*
 * Exception carrying a status code. When no message or an empty message is given, it falls back to
 * a generic retry message.
 */
package app.core.result;

import androidx.annotation.Nullable;

@SuppressWarnings("unused")
public class DefaultException extends AppException {

  public DefaultException(StatusCode status) {
    super("Something went wrong. Please try again later.", status);
  }

  public DefaultException(@Nullable String message, StatusCode code) {
    super(message == null || message.isEmpty() ? "Something went wrong. Please try again later." : message,
            code);
  }
}
