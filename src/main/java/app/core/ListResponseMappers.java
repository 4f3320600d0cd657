/*
 * Converts remote models into business models, both as plain lists and inside LiveData streams of
 * Resource. The transformer argument is only used by mapLiveModelList, which calls back its
 * convertModelList, so an override there changes how list items are converted.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.core.result.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListResponseMappers {

  public static List toBusinessModels(ListResponseTransformer transformer, List list) {
    // A null list gives a new empty list rather than null, so callers never get null back.
    if (list == null) {
      return new ArrayList<>();
    }
    List arrayList = new ArrayList();
    Iterator it = list.iterator();
    while (it.hasNext()) {
      arrayList.add(((BusinessModelConvertible) it.next()).toBusinessModel());
    }
    return arrayList;
  }

  public static LiveData mapLiveModelList(ListResponseTransformer transformer, LiveData liveData) {
    // SUCCESS replaces the data with the converted list, ERROR keeps only the throwable, and
    // LOADING passes on the status with no data or error.
    return Transformations.map(liveData, (Resource resource) -> {
      switch (resource.getStatus()) {
        case SUCCESS:
          return new Resource(resource.getStatus(), transformer.convertModelList((List) resource.getData()), (Throwable) null);
        case ERROR:
          return new Resource(resource.getStatus(), null, resource.getError());
        default:
          return new Resource(resource.getStatus(), null, null);
      }
    });
  }

  public static LiveData mapLiveModel(ListResponseTransformer transformer, LiveData liveData) {
    return Transformations.map(liveData, (Resource resource) -> {
      switch (resource.getStatus()) {
        case SUCCESS:
          // A SUCCESS resource must carry non-null data here, because toBusinessModel is called on
          // it directly.
          return new Resource(resource.getStatus(), ((BusinessModelConvertible) resource.getData()).toBusinessModel(), (Throwable) null);
        case ERROR:
          return new Resource(resource.getStatus(), null, resource.getError());
        default:
          return new Resource(resource.getStatus(), null, null);
      }
    });
  }
}
