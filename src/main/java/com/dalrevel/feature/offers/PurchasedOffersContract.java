/*
 * Loads a user's purchased offers with two requests, one for active offers and one for exhausted
 * plus expired offers, and merges them into one map of display lists keyed by service. fetchData
 * starts both requests, and each response goes to onActiveResult or onExpiredResult. Each handler
 * stores its list in a field and publishes only when the other field is also non-null, so the map
 * appears after the second response arrives. groupOffers then sets each item's expired flag and
 * splits the items into fuel, car wash and bundle lists with section headers.
 */
package com.dalrevel.feature.offers;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.BaseRequestHandler;
import app.core.result.Resource;
import app.models.offers.HeaderPurchasedOffer;
import app.models.offers.OfferState;
import app.models.offers.PuchasedOfferBM;
import app.models.offers.PurchasedOfferListItem;
import app.models.service.Service;
import app.repo.OffersRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchasedOffersContract {

    /**
     * Produces a map from service key to a list that mixes header rows and offer rows.
     */
    public static class PurchasedOffersLoader extends BaseRequestHandler<Object, HashMap<String, List<PurchasedOfferListItem>>> {

        @NonNull
        private final OffersRepository repository;

        public PurchasedOffersLoader(@NonNull OffersRepository repository) {
            this.repository = repository;
        }

        /**
         * Null means that request's result has not been stored yet, and the handlers rely on this
         * to wait for both. fetchData does not reset these fields, so on a later fetch the first
         * response to arrive is grouped with the list still held from the earlier fetch.
         */
        private List<PuchasedOfferBM> activeOffers;
        private List<PuchasedOfferBM> expiredOffers;

        /**
         * Each list gets all active rows first, then all expired rows, and each group starts with
         * one header only if it has at least one item. Items whose service type matches none of
         * the three keys are left out. Example: active [fuel A, car wash B] and expired [fuel C]
         * give fuel [Active, A, Expired, C], car wash [Active, B] and bundle [].
         */
        private HashMap<String, List<PurchasedOfferListItem>> groupOffers(){
            final List<PurchasedOfferListItem> fuel = new ArrayList<>();
            final List<PurchasedOfferListItem> car_wash = new ArrayList<>();
            final List<PurchasedOfferListItem> bundle = new ArrayList<>();

            if(activeOffers != null && activeOffers.size() > 0){
                for (PuchasedOfferBM item: activeOffers){
                    item.setExpired(false);
                    if(item.getDeal().getServiceType().equalsIgnoreCase(Service.FUEL.getName())){
                        // An empty list here means no active header has been added yet, because
                        // active items are the first thing put into each list.
                        if(fuel.size() == 0){
                            fuel.add(new HeaderPurchasedOffer("Active"));
                        }
                        fuel.add(item);
                    }else if(item.getDeal().getServiceType().equalsIgnoreCase(Service.CAR_WASH.getName())){
                        if(car_wash.size() == 0){
                            car_wash.add(new HeaderPurchasedOffer("Active"));
                        }
                        car_wash.add(item);
                    }else if(item.getDeal().getServiceType().equalsIgnoreCase("Bundle")){
                        if(bundle.size() == 0){
                            bundle.add(new HeaderPurchasedOffer("Active"));
                        }
                        bundle.add(item);
                    }
                }
            }

            if(expiredOffers != null && expiredOffers.size() > 0){
                // A list may already hold active rows, so its size cannot show whether the expired
                // header exists; these flags track that for each list.
                boolean is_header_added_in_fuel = false;
                boolean is_header_added_in_car_wash = false;
                boolean is_header_added_in_bundle = false;

                for (PuchasedOfferBM item: expiredOffers){
                    item.setExpired(true);

                    if(item.getDeal().getServiceType().equalsIgnoreCase(Service.FUEL.getName())){
                        if(!is_header_added_in_fuel){
                            fuel.add(new HeaderPurchasedOffer("Expired"));
                            is_header_added_in_fuel = true;
                        }
                        fuel.add(item);
                    }else if(item.getDeal().getServiceType().equalsIgnoreCase(Service.CAR_WASH.getName())){
                        if(!is_header_added_in_car_wash){
                            car_wash.add(new HeaderPurchasedOffer("Expired"));
                            is_header_added_in_car_wash = true;
                        }
                        car_wash.add(item);
                    }else if(item.getDeal().getServiceType().equalsIgnoreCase("Bundle")){
                        if(!is_header_added_in_bundle){
                            bundle.add(new HeaderPurchasedOffer("Expired"));
                            is_header_added_in_bundle = true;
                        }
                        bundle.add(item);
                    }
                }
            }

            // All three keys are always present, with an empty list for any group that got no
            // items.
            HashMap<String, List<PurchasedOfferListItem>> offers = new HashMap<>();
            offers.put(Service.FUEL.getName(), fuel);
            offers.put(Service.CAR_WASH.getName(), car_wash);
            offers.put("Bundle", bundle);

            return offers;
        }

        /**
         * Emits only once the expired list has been stored. An error leaves activeOffers as it was,
         * or empty if none was held, and still emits success with whatever is held. Any other
         * status is ignored.
         */
        private void onActiveResult(MutableLiveData<Resource<HashMap<String, List<PurchasedOfferListItem>>>> results, Resource<List<PuchasedOfferBM>> response){
            switch (response.getStatus()){
                case SUCCESS:
                    activeOffers = response.getData();
                    if(expiredOffers == null) return;
                    results.setValue(Resource.success(groupOffers()));
                    break;
                case ERROR:
                    if(activeOffers == null) activeOffers = new ArrayList<>();
                    if(expiredOffers == null) return;
                    results.setValue(Resource.success(groupOffers()));
                    break;
            }
        }

        /**
         * Mirrors onActiveResult for the exhausted/expired list. It stores the list on success,
         * falls back to an empty list on error when none is held, publishes once active offers are
         * held, and ignores other statuses.
         */
        private void onExpiredResult(MutableLiveData<Resource<HashMap<String, List<PurchasedOfferListItem>>>> results, Resource<List<PuchasedOfferBM>> response){
            switch (response.getStatus()){
                case SUCCESS:
                    expiredOffers = response.getData();
                    if(activeOffers == null) return;
                    results.setValue(Resource.success(groupOffers()));
                    break;
                case ERROR:
                    if(expiredOffers == null) expiredOffers = new ArrayList<>();
                    if(activeOffers == null) return;
                    results.setValue(Resource.success(groupOffers()));
                    break;
            }
        }

        /**
         * Both requests start together, so their responses can arrive in either order; the
         * handlers decide when to publish.
         */
        @Override
        protected void fetchData(Object flag, MutableLiveData<Resource<HashMap<String, List<PurchasedOfferListItem>>>> results) {
            // fetch ACTIVE offers
            observe(repository.getPurchasedOffers(OfferState.ACTIVE.getState()), data -> onActiveResult(results, data));
            // fetch EXPIRED and EXHAUSTED offers
            final String path = String.format ("%s,%s", OfferState.EXHAUSTED.getState(), OfferState.EXPIRED.getState());
            // The two states are joined with a comma into one query value, so exhausted and
            // expired offers come back as one list and are all marked expired.
            observe(repository.getPurchasedOffers(path), data -> onExpiredResult(results, data));
        }
   }
}
