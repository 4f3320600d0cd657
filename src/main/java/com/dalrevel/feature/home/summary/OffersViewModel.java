/*
 * Passes the repository's active-offers stream through to the handler's output. Each status is
 * copied as is, except that a successful result with null data becomes an empty list, so observers
 * never receive null on success.
 */
package com.dalrevel.feature.home.summary;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.BaseRequestHandler;
import app.core.result.Resource;
import app.models.offers.OfferBM;
import app.repo.OffersRepository;

import java.util.ArrayList;
import java.util.List;

public class OffersViewModel extends BaseRequestHandler<Object, List<OfferBM>> {
    @NonNull
    private final OffersRepository offersRepo;

    public OffersViewModel(@NonNull OffersRepository repo) {
        this.offersRepo = repo;
    }

    @Override
    protected void fetchData(Object rq, final MutableLiveData<Resource<List<OfferBM>>> out) {
        // Each emission of the repository stream updates out, so loading, success and error arrive
        // in the order the repository sends them.
        observe(offersRepo.getActiveOffers(), result -> {
            switch (result.getStatus()) {
                case SUCCESS:
                    List<OfferBM> res = result.getData();
                    out.setValue(Resource.success(res == null ? new ArrayList<>(0) : res));
                    break;
                case ERROR:
                    out.setValue(Resource.error(result.getError()));
                    break;
                case LOADING:
                    out.setValue(Resource.loading());
                    break;
            }
        });
    }
}
