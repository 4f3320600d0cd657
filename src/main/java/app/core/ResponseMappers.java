/*
 * Unwraps API envelopes held in a Resource into their inner data. Each envelope becomes either a
 * success carrying its data field or an error carrying a DefaultException. The LiveData variants
 * call back into the transformer for each SUCCESS value, so overrides on the transformer take
 * effect there too.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.core.result.ApiResponse;
import app.core.result.DefaultException;
import app.core.result.Resource;
import app.core.result.StatusCode;
import app.core.result.StringStatusResponse;

import java.util.Objects;

public final class ResponseMappers {

    public static Resource mapStatusResponse(ResponseTransformer transformer, Resource resource) {
        Object data = resource.getData();
        // A SUCCESS resource with null data throws here, before any status check.
        Objects.requireNonNull(data);
        ApiResponse response = (ApiResponse) data;
        // The status is unboxed, so a missing numeric status also throws. Unknown codes become
        // NONE.
        StatusCode statusCode = StatusCode.fromCode(response.getStatus());
        String message = response.getMessage();
        // The envelope counts as successful if the code is ACTION_COMPLETE or the message contains
        // "success" in any case. For example, 201 with "Saved successfully" succeeds, while 201
        // with "Failed" becomes an error carrying SHOW_ERROR_MESSAGE.
        if (statusCode != StatusCode.ACTION_COMPLETE && (message == null || !message.toLowerCase().contains("success"))) {
            return Resource.error(new DefaultException(message, statusCode));
        }
        return Resource.success(((ApiResponse) resource.getData()).getData());
    }

    public static Resource mapStringStatusResponse(ResponseTransformer transformer, Resource resource) {
        Object data = resource.getData();
        Objects.requireNonNull(data);
        StringStatusResponse response = (StringStatusResponse) data;
        String message = response.getMessage();
        // Only the status text decides the outcome, so "SUCCESS" or "success" pass. Any other
        // text, or a null status, becomes an error carrying SHOW_ERROR_MESSAGE and the server
        // message.
        if (response.getStatus() != null && response.getStatus().toLowerCase().contains("success")) {
            return Resource.success(((StringStatusResponse) resource.getData()).getData());
        }
        return Resource.error(new DefaultException(message, StatusCode.SHOW_ERROR_MESSAGE));
    }

    public static LiveData mapStatusLiveData(ResponseTransformer transformer, LiveData liveData) {
        return Transformations.map(liveData, (Resource resource) -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    return transformer.mapStatusResponse(resource);
                case ERROR:
                    // The incoming throwable is kept as it is, and any non-error, non-success
                    // status is emitted as a fresh loading resource.
                    return Resource.error(resource.getError());
                default:
                    return Resource.loading();
            }
        });
    }

    public static LiveData mapStringStatusLiveData(ResponseTransformer transformer, LiveData liveData) {
        return Transformations.map(liveData, (Resource resource) -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    return transformer.mapStringStatusResponse(resource);
                case ERROR:
                    return Resource.error(resource.getError());
                default:
                    return Resource.loading();
            }
        });
    }
}
