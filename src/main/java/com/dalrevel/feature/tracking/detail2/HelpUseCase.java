/*
 * Loads help content from the add-ons repository and keeps only the answers that fit one request.
 * fetchData observes the repository's help data and passes each emitted Resource to onHelpResult.
 * On success, onHelpResult narrows the list with filterHelpData and posts it. A null payload or an
 * error posts a SHOW_ERROR_MESSAGE error. The request is captured in the observer lambda, so each
 * subscription filters against the request it started with.
 */
package com.dalrevel.feature.tracking.detail2;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.BaseRequestHandler;
import app.core.result.DefaultException;
import app.core.result.Resource;
import app.core.result.StatusCode;
import app.models.help.AnswerDetailBM;
import app.models.help.HelpDataBM;
import app.models.help.HelpDataPM;
import app.repo.AddonsRepository;

import common.util.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpUseCase extends BaseRequestHandler<HelpRequest, List<HelpDataPM>> {

    @NonNull
    private final AddonsRepository repository;

    public HelpUseCase(@NonNull AddonsRepository repository) {
        this.repository = repository;
    }

    /**
     * Keeps one HelpDataPM for each help entry that has at least one detail matching the request,
     * and drops entries with no match. When several details match, only the first one's action and
     * message are used: an entry whose second and fourth details match yields one item built from
     * its query and its second detail.
     */
    private List<HelpDataPM> filterHelpData(HelpRequest request, List<HelpDataBM> helpData) {
        List<HelpDataPM> helpDataPM = new ArrayList<>();
        List<HelpDataBM> helpDatas = new ArrayList<>(helpData);
        for (HelpDataBM data : helpDatas) {

            List<AnswerDetailBM> filteredResult = CollectionUtils.filter(data.getDetails(), (it) -> {
                // All three fields must match, ignoring case. The time state is compared through
                // its toString() form.
                if (it.getService().equalsIgnoreCase(request.getService()) &&
                        it.getStatus().equalsIgnoreCase(request.getStatus()) &&
                        it.getTimeState().equalsIgnoreCase(request.getTimeState().toString())) {
                    return true;
                } else {
                    return false;
                }
            });

            if (filteredResult.size() > 0) {
                helpDataPM.add(
                        new HelpDataPM(
                                data.getQuery(),
                                filteredResult.get(0).getAction(),
                                filteredResult.get(0).getMessage()
                        )
                );
            }
        }
        return helpDataPM;
    }

    /**
     * LOADING posts nothing. ERROR is reported as an error with SHOW_ERROR_MESSAGE.
     */
    private void onHelpResult(MutableLiveData<Resource<List<HelpDataPM>>> response, HelpRequest helpRequest, Resource result) {
        switch (result.getStatus()) {
            case LOADING: {
                break;
            }
            case SUCCESS: {
                if (result.getData() != null) {
                    // A non-null payload is cast to a list of HelpDataBM without a check. A null
                    // payload on success is reported like an error.
                    response.setValue(Resource.success(filterHelpData(helpRequest, (List<HelpDataBM>) result.getData())));
                } else {
                    response.setValue(Resource.error(new DefaultException(StatusCode.SHOW_ERROR_MESSAGE)));
                }
                break;
            }
            case ERROR: {
                response.setValue(Resource.error(new DefaultException(StatusCode.SHOW_ERROR_MESSAGE)));
                break;
            }
        }
    }

    @Override
    protected void fetchData(HelpRequest request, MutableLiveData<Resource<List<HelpDataPM>>> response) {
        observe(repository.getHelpData(), result -> onHelpResult(response, request, result));
    }
}
