package app.core;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.core.result.Resource;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for a request: validates it, fetches the data and
 * delivers the result through a live data.
 *
 * @param <REQ> The request object used to call the remote
 * @param <RES> The response returned from the remote
 */
public abstract class BaseRequestHandler<REQ, RES> {

  private final MutableLiveData<Resource<RES>> responseLiveData = new MutableLiveData<>();
  /**
   * The mapping runs only while the result is observed, so onSuccess and onError fire per observed
   * value, not per post.
   */
  private final LiveData<Resource<RES>> resultLiveData = Transformations.map(
          this.responseLiveData, new ResultMapper(this));
  /**
   * Kept so retry can repeat the last request and callbacks can receive it.
   */
  private REQ request;
  /**
   * Created on the first observe call; null until then.
   */
  private List<Pair<LiveData, Observer>> observers;

  /**
   * Called for every value posted to the response live data
   *
   * @param resource the result carried
   * @return the result
   */
  public Resource onResult(Resource resource) {
    return this.dispatchResult(resource);
  }

  /**
   * Executes again the request that is
   * already set in memory
   */
  public void retry() {
    // Reuses the last request, which is null if load was never called.
    this.load(this.request);
  }

  /**
   * Set the request here and execute it
   *
   * @param request Request
   */
  public void load(REQ request) {
    this.request = request;
    // Validation runs first; an invalid request never reaches fetchData.
    Resource resource = this.validateRequest(request);
    switch (resource.getStatus()) {
      case SUCCESS:
        this.fetchData(request, this.responseLiveData);
        return;
      case ERROR:
        Throwable error = resource.getError();
        // onError runs here before posting; setValue requires the main thread, so load must be
        // called there.
        this.onError(request, error);
        this.responseLiveData.setValue(Resource.error(error));
        return;
      // A LOADING validation result does nothing: nothing is fetched and nothing is posted.
      default:
    }
  }

  public LiveData<Resource<RES>> getResult() {
    return resultLiveData;
  }

  /**
   * Observers are recorded because observeForever has no lifecycle to detach them; removeObservers
   * uses this list.
   */
  protected <T> void observe(LiveData<T> liveData, Observer<T> observer) {
    if (this.observers == null) {
      this.observers = new ArrayList<>();
    }
    this.observers.add(new Pair<>(liveData, observer));
    liveData.observeForever(observer);
  }

  /**
   * Validation of the request, overridden by each individual
   * request that needs it
   *
   * @param request The request parameters
   * @return Success if is valid request or Error if is not valid
   */
  protected Resource validateRequest(REQ request) {
    return Resource.success(null);
  }

  /**
   * Fetch data from the remote / local
   * <p>
   * The response must be passed to
   * the live data responseLiveData for the
   * result to be delivered
   *
   * @param request          the request object
   * @param responseLiveData the responseLiveData object
   */
  protected abstract void fetchData(REQ request, MutableLiveData<Resource<RES>> responseLiveData);

  /**
   * Called when the request is not valid or an error result was received
   *
   * @param throwable the error
   */
  protected void onError(REQ request, Throwable throwable) {
  }

  /**
   * Called when a successful result was received
   */
  protected void onSuccess(REQ request, RES resource) {
  }

  /**
   * LOADING values pass through without callbacks.
   */
  private Resource dispatchResult(Resource resource) {
    switch (resource.getStatus()) {
      case SUCCESS:
        this.onSuccess(this.request, (RES) resource.getData());
        break;
      case ERROR:
        this.onError(this.request, resource.getError());
        break;
    }
    return resource;
  }


  /**
   * Important to call this if the request is using a live data from another source
   * because removing the observer is not done by itself
   */
  public void removeObservers() {
    List<Pair<LiveData, Observer>> list = this.observers;
    if (list != null) {
      for (Pair pair : list) {
        if (pair.first != null) {
          if (pair.second != null) {
            ((LiveData) pair.first).removeObserver((Observer) pair.second);
          }
        }
      }
    }
  }


}
