/*
 * Contract for any type that converts itself into a business model.
 */
package app.core;

import androidx.annotation.NonNull;

public interface BusinessModelConvertible<BBM extends BaseBusinessModel> {
  @NonNull
  BBM toBusinessModel();
}
