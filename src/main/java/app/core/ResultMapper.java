package app.core;

import androidx.arch.core.util.Function;

import app.core.result.Resource;

public final class ResultMapper implements Function {
  public final BaseRequestHandler handler;

  public ResultMapper(BaseRequestHandler handler) {
    this.handler = handler;
  }

  /**
   * Calls the handler's result callbacks, then passes the same resource on unchanged.
   */
  @Override
  public final Object apply(Object obj) {
    BaseRequestHandler baseRequestHandler = this.handler;
    Resource resource = (Resource) obj;
    baseRequestHandler.onResult(resource);
    return resource;
  }
}
