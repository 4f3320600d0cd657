/*
 * Wraps an Android Context so callers can read string resources by id, either plain or formatted
 * with the given arguments through Context.getString.
 */
package app.common.resources;

import android.content.Context;

import androidx.annotation.StringRes;

public class StringResourceProvider {

  private Context context;

  public StringResourceProvider(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return this.context;
  }

  public String getString(@StringRes int id) {
    return this.context.getString(id);
  }

  public String getFormattedString(@StringRes int id, Object... args) {
    return this.context.getString(id, args);
  }

}
