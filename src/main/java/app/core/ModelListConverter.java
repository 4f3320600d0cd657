package app.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps a list of remote models (data layer) to their business models.
 * A null list gives an empty list.
 */

public final class ModelListConverter {

  /**
   * Elements keep their order; each must implement BusinessModelConvertible or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static List toBusinessModels(BusinessModelConvertible source, List list) {
    if (list == null) {
      return new ArrayList<>(0);
    }
    List arrayList = new ArrayList(0);
    Iterator it = list.iterator();
    while (it.hasNext()) {
      arrayList.add(((BusinessModelConvertible) it.next()).toBusinessModel());
    }
    return arrayList;
  }
}
