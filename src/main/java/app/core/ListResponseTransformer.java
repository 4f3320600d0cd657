/*
 * Gives implementers default methods that turn remote models into business models by delegating to
 * ListResponseMappers with this as the transformer.
 */
package app.core;

import androidx.lifecycle.LiveData;

import app.core.result.Resource;

import java.util.List;

public interface ListResponseTransformer {

  /**
   * Each SUCCESS list is converted through this.convertModelList, so overriding that method also
   * changes this mapping.
   */
  default <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> LiveData<Resource<List<BM>>> mapLiveModelList(LiveData<Resource<List<RM>>> liveData) {
    return ListResponseMappers.mapLiveModelList(this, liveData);
  }

  default <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> convertModelList(List<RM> remoteModels) {
    return ListResponseMappers.toBusinessModels(this, remoteModels);
  }

  default <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> LiveData<Resource<BM>> mapLiveModel(LiveData<Resource<RM>> liveData) {
    return ListResponseMappers.mapLiveModel(this, liveData);
  }
}
