/*
 * LiveData mapping function that passes each value to the handler's onResult and then returns the
 * same Resource unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import app.core.result.Resource;

public final class ResultMapper implements Function1 {
  public final BaseRequestHandler handler;

  public ResultMapper(BaseRequestHandler handler) {
    this.handler = handler;
  }

  @Override
  public final Object invoke(Object obj) {
    BaseRequestHandler baseRequestHandler = this.handler;
    Resource resource = (Resource) obj;
    baseRequestHandler.onResult(resource);
    return resource;
  }
}
