/*
 * Immutable holder pairing a status with optional data and an optional error. It is built mostly
 * through the success, error and loading factories.
 */
package app.core.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class Resource<T> {

  @NonNull
  private final Status status;

  @Nullable
  private final T data;

  @Nullable
  private final Throwable error;

  public Resource(@NonNull Status status, @Nullable T data,
                  @Nullable Throwable error) {
    this.status = status;
    this.data = data;
    this.error = error;
  }

  public static <T> Resource<T> error(@NonNull Throwable error) {
    return new Resource<>(Status.ERROR, null, error);
  }

  public static <T> Resource<T> loading() {
    return new Resource<>(Status.LOADING, null, null);
  }

  public static <T> Resource<T> success(T data) {
    return new Resource<>(Status.SUCCESS, data, null);
  }

  public T getData() {
    return this.data;
  }

  @NonNull
  public Throwable getError() {
    // This throws when the error is null, which is always the case for resources from success and
    // loading. Check for ERROR status before calling it.
    return Objects.requireNonNull(this.error);
  }

  @NonNull
  public Status getStatus() {
    return this.status;
  }

  /**
   * Status of a resource that is provided to the UI.
   */
  public enum Status { SUCCESS, ERROR, LOADING }

}
