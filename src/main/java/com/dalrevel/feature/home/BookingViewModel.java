/*
 * Holds one booking's choices (service, product, tyre, engine) and its place, date and time
 * details, and swaps the matching screen into the R.id.flContent container. Most show* methods
 * replace the container, add a back-stack entry and give the new fragment a shared-element enter
 * transition built from the views passed in. Either setCarWashBooking or setRealTimeBooking fills
 * the booking details, and buildBookingIntent then packs them into an Intent's extras.
 * setSelectedService has to run before showTyreInfo, showTyreSelect and buildBookingIntent,
 * because those dereference the selected service with no null check.
 */
package com.dalrevel.feature.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeClipBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

import app.models.VehiclesWithOrderInfo;
import app.models.carwash.products.CWProductBM;
import app.models.map.PlaceBM;
import app.models.oilChange.engineSize.EngineSizeBM;
import app.models.order.GetAvailableTimesLotsBusinessModel;
import app.models.service.Service;
import app.models.userdata.UserData;
import app.models.vehicle.VehicleBM;

import com.dalrevel.util.map.IndexCallback;
import com.dalrevel.feature.home.engineSize.EngineSizeFragment;
import com.dalrevel.feature.home.productDetails.NVProductDetailsFragment;
import com.dalrevel.feature.home.serviceOverview.OilChangeOverviewFragment;
import com.dalrevel.feature.home.serviceOverview.ServiceIntroductionFragment;
import com.dalrevel.feature.home.timeSlot.TimeSlotFragment;
import com.dalrevel.feature.home.tyreSize.TyreInfoFragment;
import com.dalrevel.feature.home.tyreSize.TyreSelectFragment;
import com.dalrevel.feature.home.tyreSize.TyreSizeFragment;
import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookingViewModel extends BaseViewModel {

    /**
     * After setCarWashBooking this is a new empty list; after setRealTimeBooking it is the
     * caller's list. buildBookingIntent sends it under the VehiclesWithOrderInfo class name.
     */
    private List<VehiclesWithOrderInfo> vehicles;
    private CWProductBM product;
    private List<CWProductBM> products;
    private PlaceBM place;
    /**
     * One of the two set*Booking methods writes all of these together, and only buildBookingIntent
     * reads them.
     */
    private String locationTitle, locationNote, date, timeSlot;
    private boolean isRealTimeSelected;
    private GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel realTimeEta;

    /**
     * These are boxed, but buildBookingIntent unboxes them through putLong, so both must be
     * non-null by then. setRealTimeBooking sets both to 0 and setCarWashBooking copies the
     * caller's values.
     */
    private Long selectedBegin, selectedEnd;

    public final MutableLiveData<Throwable> errors = new MutableLiveData<>();

    public final MutableLiveData<NavigationEvent> navigationEvents = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> isSubmitting = new MutableLiveData<>(false);
    /**
     * The show* methods read these when they build a fragment, and buildBookingIntent reads the
     * service's id.
     */
    private CWProductBM selectedProduct;
    private Service selectedService;
    /**
     * These start as empty strings, not null, so their getters return null only after a setter has
     * been given null.
     */
    private String selectedTyre = "";
    private String selectedEngine = "";

    /**
     * NavigationEvent carries one of these. No method in this class branches on them.
     */
    public enum Destination {
        RATING,
        OIL_CHANGE_OVERVIEW,
        OIL_CHANGE_CHOOSE_ENGINE,
        SERVICE_INTRODUCTION,
        NV_PRODUCT_DETAILS,
        CLOSE_TIME_SLOT,
        HOME,
        TIME_SLOT,
        ORDER_CHECKOUT,
        CLOSE,
        TYRE_CHANGE_SIZE,
        TYRE_CHANGE_SELECT_TYRE,
        TYRE_CHANGE_TYRE_INFO
    }

    @NonNull
    private TransitionSet createSharedTransition() {
        TransitionSet set = new TransitionSet();
        set.addTransition(new ChangeBounds());
        set.addTransition(new ChangeTransform());
        set.addTransition(new ChangeClipBounds());
        return set;
    }

    public void showProductDetails(FragmentManager fragmentManager, View... views) {
        if (fragmentManager == null) return;
        // If product details is already in the container, the method returns, so a repeated tap
        // does not push a second copy onto the back stack.
        if (fragmentManager.findFragmentById(R.id.flContent) instanceof NVProductDetailsFragment)
            return;

        Fragment productDetailsFragment = NVProductDetailsFragment.newInstance(selectedService, selectedProduct);

        productDetailsFragment.setSharedElementEnterTransition(createSharedTransition());

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Each view is matched, by its own transition name, to a view with the same name in the
        // incoming fragment. A views argument of null or empty gives a plain replace with no
        // shared elements.
        if (views != null) {
            for (View view : views) {
                transaction.addSharedElement(view, view.getTransitionName());
            }
        }

        // replace removes whatever the container holds. The back-stack entry lets Back bring it
        // back, and the tag names that entry.
        transaction.replace(R.id.flContent, productDetailsFragment);
        transaction.addToBackStack("NVProductDetailsFragment");
        transaction.commit();
    }

    public void showOilChangeOverview(FragmentManager fragmentManager, View.OnClickListener listener, View... views) {
        if (fragmentManager == null) return;
        if (fragmentManager.findFragmentById(R.id.flContent) instanceof OilChangeOverviewFragment)
            return;

        Fragment overviewFragment = OilChangeOverviewFragment.newInstance(selectedService, listener);

        overviewFragment.setSharedElementEnterTransition(createSharedTransition());

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (views != null) {
            for (View view : views) {
                transaction.addSharedElement(view, view.getTransitionName());
            }
        }

        transaction.replace(R.id.flContent, overviewFragment);
        transaction.addToBackStack("OilChangeOverviewFragment");
        transaction.commit();
    }

    /**
     * This works like showOilChangeOverview but takes a plain array. Its back-stack tag is the
     * literal "ServiceInroductionFragment", and anything that looks the entry up by name must use
     * that exact string.
     */
    public void showServiceIntroduction(FragmentManager fragmentManager, View.OnClickListener listener, View[] views) {
        if (fragmentManager == null) return;
        if (fragmentManager.findFragmentById(R.id.flContent) instanceof ServiceIntroductionFragment)
            return;

        Fragment introductionFragment = ServiceIntroductionFragment.newInstance(selectedService, listener);

        introductionFragment.setSharedElementEnterTransition(createSharedTransition());

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (views != null) {
            for (View view : views) {
                transaction.addSharedElement(view, view.getTransitionName());
            }
        }

        transaction.replace(R.id.flContent, introductionFragment);
        transaction.addToBackStack("ServiceInroductionFragment");
        transaction.commit();
    }

    /**
     * This uses the service argument, not selectedService. It also has no check for a fragment
     * already in place, so each call pushes a new entry.
     */
    public void showTimeSlot(FragmentManager fragmentManager, Service service, View... views) {
        if (fragmentManager == null) return;

        Fragment fragment = TimeSlotFragment.newInstance(service);

        fragment.setSharedElementEnterTransition(createSharedTransition());

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (views != null) {
            for (View view : views) {
                // Any view that addSharedElement rejects is skipped, and the transaction still
                // commits with the rest.
                try {
                    transaction.addSharedElement(view, view.getTransitionName());
                } catch (Exception e) {
                }
            }
        }

        transaction.replace(R.id.flContent, fragment);
        transaction.addToBackStack("TimeSlotFragment");
        transaction.commit();
    }

    public void showTyreInfo(FragmentManager fragmentManager, View... views) {
        if (fragmentManager == null) return;

        // The method returns without navigating when the selected service has no tyre size or no
        // tyre. Both are required by the fragment factory below.
        if (getSelectedService().getTyreSize() == null) {
            return;
        }

        if (getSelectedService().getTyre() == null) {
            return;
        }

        Fragment fragment = TyreInfoFragment.newInstance(getSelectedService().getTyreSize(),
                getSelectedService().getTyre());

        fragment.setSharedElementEnterTransition(createSharedTransition());

        FragmentTransaction tyreInfo = fragmentManager.beginTransaction();

        if (views != null) {
            for (View view : views) {
                tyreInfo.addSharedElement(view, view.getTransitionName());
            }
        }

        tyreInfo.replace(R.id.flContent, fragment);
        tyreInfo.addToBackStack("TyreInfoFragment");
        tyreInfo.commit();
    }

    public void showTyreSelect(FragmentManager fragmentManager, View... views) {
        if (fragmentManager == null) return;

        // Only the tyre size is required here. As in showTyreInfo, a null selected service is not
        // guarded.
        if (getSelectedService().getTyreSize() == null) {
            return;
        }

        Fragment fragment = TyreSelectFragment.newInstance(getSelectedService().getTyreSize());

        fragment.setSharedElementEnterTransition(createSharedTransition());

        FragmentTransaction tyreInfo = fragmentManager.beginTransaction();

        if (views != null) {
            for (View view : views) {
                tyreInfo.addSharedElement(view, view.getTransitionName());
            }
        }

        tyreInfo.replace(R.id.flContent, fragment);
        tyreInfo.addToBackStack("TyreSelectFragment");
        tyreInfo.commit();
    }

    public void showTyreSize(FragmentManager fragmentManager, View... views) {
        if (fragmentManager == null) return;

        // There is no check for a fragment already in place, so repeated calls stack more
        // TyreSizeFragment entries.
        Fragment fragment = TyreSizeFragment.newInstance();

        fragment.setSharedElementEnterTransition(createSharedTransition());

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (views != null) {
            for (View view : views) {
                transaction.addSharedElement(view, view.getTransitionName());
            }
        }

        transaction.replace(R.id.flContent, fragment);
        transaction.addToBackStack("TyreSizeFragment");
        transaction.commit();
    }

    public void setSelectedProduct(CWProductBM selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    public void setSelectedEngine(String selectedEngine) {
        this.selectedEngine = selectedEngine;
    }

    public void setSelectedService(Service selectedService) {
        this.selectedService = selectedService;
    }

    public void setSelectedTyre(String selectedTyre) {
        this.selectedTyre = selectedTyre;
    }

    /**
     * This pops the entry at index and every entry above it. For example, with 3 entries and index
     * 1, entries 1 and 2 are removed and entry 0 stays. An index at or past the count does
     * nothing.
     */
    public void popBackStackTo(FragmentManager fm, int index) {
        if (fm == null) {
            return;
        }

        if (fm.getBackStackEntryCount() <= index) {
            return;
        }

        try {
            // popBackStackImmediate runs the pop before returning. Any exception it throws is
            // swallowed, which leaves the stack unchanged.
            fm.popBackStackImmediate(fm.getBackStackEntryAt(index).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            //Do nothing
        }
    }

    /**
     * The car-wash path clears any real-time data, so the isRealTimeSelected and realTimeSlot
     * extras come out false and null. It also resets vehicles to an empty list.
     */
    public void setCarWashBooking(EngineSizeBM vehicleWithEngineSize, CWProductBM product,
                                  PlaceBM place, String locationTitle, String locationNote,
                                  String date, String timeSlot, Long selectedBegin, Long selectedEnd, List<CWProductBM> products) {
        this.product = product;
        this.place = place;
        this.locationTitle = locationTitle;
        this.locationNote = locationNote;
        this.date = date;
        this.timeSlot = timeSlot;
        this.realTimeEta = null;
        this.isRealTimeSelected = false;
        this.selectedBegin = selectedBegin;
        this.selectedEnd = selectedEnd;
        this.products = products;
        this.vehicles = new ArrayList<>(0);
    }

    public void setRealTimeBooking(List<VehiclesWithOrderInfo> vehicles, PlaceBM place, String locationTitle,
                                   String locationNote, String date, String timeSlot, boolean isRealTimeSelected,
                                   GetAvailableTimesLotsBusinessModel.RealTimeEtaBusinessModel realTimeEta) {
        // product is cleared, so the cwProduct extra is null. products keeps whatever an earlier
        // setCarWashBooking stored.
        this.product = null;
        this.place = place;
        this.locationTitle = locationTitle;
        this.locationNote = locationNote;
        this.date = date;
        this.timeSlot = timeSlot;
        this.realTimeEta = realTimeEta;
        this.isRealTimeSelected = isRealTimeSelected;
        // The assignment chains: it sets the selectedBegin field to 0, then selectedEnd to that
        // same 0.
        this.selectedEnd = selectedBegin = 0L;
        this.vehicles = vehicles;
    }

    public String getSelectedEngine() {
        return selectedEngine;
    }

    public Service getSelectedService() {
        return selectedService;
    }

    public String getSelectedTyre() {
        return selectedTyre;
    }

    /**
     * The vehicles parameter goes under the VehicleBM key, and the stored field goes under the
     * VehiclesWithOrderInfo key. The three list casts need list types that really implement
     * Serializable, or they throw ClassCastException.
     */
    public Intent buildBookingIntent(UserData userData, List<VehicleBM> vehicles) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("place", place);
        bundle.putSerializable("cwProduct", product);
        bundle.putSerializable(UserData.class.getName(), userData);
        bundle.putSerializable(VehicleBM.class.getName(), (Serializable) vehicles);
        bundle.putSerializable(VehiclesWithOrderInfo.class.getName(), (Serializable) this.vehicles);
        bundle.putSerializable(CWProductBM.class.getName(), (Serializable) products);
        bundle.putSerializable("realTimeSlot", realTimeEta);
        bundle.putBoolean("isRealTimeSelected", isRealTimeSelected);
        bundle.putInt("serviceId", selectedService.getId());
        bundle.putString("locationTitle", locationTitle);
        bundle.putString("locationNote", locationNote);
        bundle.putString("date", date);
        bundle.putString("timeSlot", timeSlot);
        bundle.putLong("selectedBegin", selectedBegin);
        bundle.putLong("selectedEnd", selectedEnd);

        Intent intent = new Intent();
        intent.putExtras(bundle);

        return intent;
    }

    public void showEngineSize(FragmentManager fragmentManager, View... views) {
        if (fragmentManager == null) return;

        // Like the other guarded show methods, this returns when the engine-size screen is already
        // in the container.
        if (fragmentManager.findFragmentById(R.id.flContent) instanceof EngineSizeFragment) return;

        Fragment engineSizeFragment = EngineSizeFragment.newInstance();

        engineSizeFragment.setSharedElementEnterTransition(createSharedTransition());

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (views != null) {
            for (View view : views) {
                transaction.addSharedElement(view, view.getTransitionName());
            }
        }

        transaction.replace(R.id.flContent, engineSizeFragment);
        transaction.addToBackStack("EngineSizeFragment");
        transaction.commit();
    }

    public void showHome(FragmentManager fragmentManager, String service, IndexCallback indexCallback) {
        if (fragmentManager == null) return;

        // Home is swapped in without addToBackStack or a shared transition, so it is the base
        // screen that Back returns to.
        if (fragmentManager.findFragmentById(R.id.flContent) instanceof HomeFragment) return;
        HomeFragment homeFragment = HomeFragment.newInstance(service);
        homeFragment.setScrollHost(indexCallback);

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.flContent, homeFragment);

        transaction.commit();
    }

    /**
     * This pairs a Destination with the views to share during that screen change. The views may be
     * null or empty, and the show* methods accept both.
     */
    public static class NavigationEvent {
        @NonNull
        private final Destination destination;
        private final View[] views;

        public NavigationEvent(@NonNull Destination destination, View... views) {
            this.destination = destination;
            this.views = views;
        }

        public View[] getViews() {
            return views;
        }

        @NonNull
        public Destination getDestination() {
            return destination;
        }
    }
}
