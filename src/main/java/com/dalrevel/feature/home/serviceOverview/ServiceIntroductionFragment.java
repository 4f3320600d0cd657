/*
 * Shows an introduction page for a Service, with media, title, description, benefits, how-it-works
 * steps, warranty and FAQs, and logs that the page was viewed. onCreate reads the Service from the
 * arguments, and onCreateView inflates the binding once. onViewCreated picks a flag check by
 * service type, then runs loadData and bindClicks a single time. loadData starts the view model
 * load and observes introductionLiveData. Each value reaches showIntroduction, which stores it and
 * shows or hides each section according to whether its data is present. showWarrantyDialog later
 * reads that stored value when the warranty link is tapped.
 */
package com.dalrevel.feature.home.serviceOverview;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.external.analytics.EventFactory;
import app.external.analytics.flags.ConditionCheck;
import app.external.analytics.flags.NotificationFlagCheck;
import app.external.analytics.flags.PrivacyFlagCheck;
import app.external.analytics.flags.TrackingFlagCheck;
import app.models.events.ViewServiceOverviewEvent;
import app.models.introduction.ServiceIntroduction;
import app.models.introduction.WarrantyInformation;
import app.models.service.Service;

import com.dalrevel.adapter.BenefitsIntroductionAdapter;
import com.dalrevel.adapter.FaqAdapter;
import com.dalrevel.adapter.HowItWorksAdapter;
import com.dalrevel.databinding.FragmentServiceIntroductionBinding;
import com.dalrevel.dialog.AlertBottomDialogFragment;
import com.dalrevel.structure.BaseFragment;
import com.dalrevel.utility.plugin.RecyclerSnapHelperAttacher;
import com.mena.customer.R;

import org.koin.java.KoinJavaComponent;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class ServiceIntroductionFragment extends BaseFragment {

    @NonNull
    private ServiceIntroductionViewModel viewModel;
    @NonNull
    private FragmentServiceIntroductionBinding binding;
    private View rootView;
    private boolean initialized = false;
    private Service service;
    private View.OnClickListener clickListener;
    private ConditionCheck conditionCheck;
    /**
     * Last value passed to showIntroduction, possibly null; showWarrantyDialog reads it at tap
     * time.
     */
    private ServiceIntroduction introduction;

    /*
     *
     * INITIALIZERS
     *
     * ====================================================
     * */
    public static ServiceIntroductionFragment newInstance(Service service, View.OnClickListener clickListener) {
        // The Service is keyed by its class name for onCreate. The listener lives only on the
        // instance, so a fragment rebuilt from its arguments has none and its clicks are ignored.
        Bundle args = new Bundle();
        args.putSerializable(Service.class.getName(), service);
        ServiceIntroductionFragment fragment = new ServiceIntroductionFragment();
        fragment.setArguments(args);
        fragment.setClickListener(clickListener);
        return fragment;
    }


    /*
     *
     * LISTENERS
     *
     * ====================================================
     * */

    private void bindClicks() {
        // Both controls forward binding.clRoot to one listener, so the listener's argument does
        // not tell it which control was pressed.
        binding.btnContinue.setOnClickListener(this::notifyPrimaryClick);
        binding.ivBack.setOnClickListener(this::notifySecondaryClick);
    }


    private void onWarrantyClick(View view) {
        showWarrantyDialog();
    }


    private void toggleFaqs(FaqAdapter faqAdapter, View view) {
        // Reads the state before flipping it. If the list is expanded, it is about to collapse, so
        // the label becomes view_all_faq; if collapsed, it becomes view_less_faq.
        if (faqAdapter.isExpanded()) {
            binding.tvViewAllFaqs.setText(R.string.view_all_faq);
        } else {
            binding.tvViewAllFaqs.setText(R.string.view_less_faq);
        }
        faqAdapter.setExpanded(!faqAdapter.isExpanded());
    }


    private void notifyPrimaryClick(View view) {
        if (clickListener == null) {
            return;
        }
        clickListener.onClick(binding.clRoot);
    }

    private void notifySecondaryClick(View view) {
        if (clickListener == null) {
            return;
        }
        clickListener.onClick(binding.clRoot);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /*
     *
     * LIFECYCLE METHODS
     *
     * ====================================================
     * */


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, service stays null and the view model's loadIntroduction skips the
        // request.
        if (getArguments() == null) {
            return;
        }
        service = (Service) getArguments().getSerializable(Service.class.getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the cached view on later calls, so the binding and view model are created once
        // per instance.
        if (rootView != null) {
            return rootView;
        }
        binding = FragmentServiceIntroductionBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        viewModel = ViewModelCompat.getViewModel(this, ServiceIntroductionViewModel.class);
        binding.setViewModel(viewModel);

        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (initialized) {
            return;
        }

        // Only CAR_WASH, BATTERY_CHANGE and TYRE_CHANGE choose a flag check; any other value
        // leaves conditionCheck null, which loadData treats like an enabled flag.
        switch (service) {
            case CAR_WASH:
                conditionCheck = KoinJavaComponent.get(TrackingFlagCheck.class);
                break;
            case BATTERY_CHANGE:
                conditionCheck = KoinJavaComponent.get(PrivacyFlagCheck.class);
                break;
            case TYRE_CHANGE:
                conditionCheck = KoinJavaComponent.get(NotificationFlagCheck.class);
                break;
        }

        // conditionCheck has to be chosen before this call, because loadData reads it.
        loadData();
        bindClicks();

        initialized = true;
    }

    /*
     *
     * DATA MANAGERS
     *
     * ====================================================
     * */

    private void loadData() {
        viewModel.loadIntroduction(service);
        // Observed with the fragment as lifecycle owner; the view model writes this LiveData only
        // on a successful result.
        viewModel.introductionLiveData.observe(this, this::showIntroduction);

        // tracks view
        ViewServiceOverviewEvent event = new ViewServiceOverviewEvent();
        event.setService(service.getName());
        // A disabled flag shows the continue bar, hides the back arrow and tags the event
        // home_page. An enabled or absent flag does the opposite and tags it select_service_type.
        if (conditionCheck != null && conditionCheck.isDisabled()) {
            binding.clContinue.setVisibility(View.VISIBLE);
            binding.ivBack.setVisibility(View.GONE);
            event.setSource("home_page");
        } else {
            binding.clContinue.setVisibility(View.GONE);
            binding.ivBack.setVisibility(View.VISIBLE);
            event.setSource("select_service_type");
        }
        getAnalytics().trackEvent(EventFactory.viewServiceOverview(event));
    }

    private void showIntroduction(ServiceIntroduction introduction) {
        // Stored before the null check, so a null emission also clears the value that
        // showWarrantyDialog checks.
        this.introduction = introduction;
        if (introduction == null) {
            return;
        }
        // manage thumbnail logic
        if (introduction.getServiceIntroductionVideos().isEmpty()) {
            // An empty video list shows the static image from getImageResource and hides the
            // carousel and its indicator.
            binding.thumbnailContainer.setVisibility(View.VISIBLE);
            binding.ivServiceImage.setVisibility(View.VISIBLE);
            binding.rvVideos.setVisibility(View.GONE);
            binding.videoIndicator.setVisibility(View.GONE);
            binding.ivServiceImage.setImageResource(introduction.getImageResource());
        } else {
            binding.thumbnailContainer.setVisibility(View.GONE);
            binding.ivServiceImage.setVisibility(View.GONE);
            binding.rvVideos.setVisibility(View.VISIBLE);
            binding.videoIndicator.setVisibility(View.VISIBLE);
            // With videos, the static image is hidden and each video becomes a page of rvVideos,
            // with snapping and a page indicator bound to the same list.
            ServiceIntroductionVideoAdapter videoAdapter = new ServiceIntroductionVideoAdapter(introduction.getServiceIntroductionVideos());
            binding.rvVideos.setAdapter(videoAdapter);
            new RecyclerSnapHelperAttacher().attach(binding.rvVideos);
            // applyDimension converts dp to pixels for this screen. At a density of 2.0, the 8dp
            // gap becomes 16px and the 3dp radius becomes 6px.
            binding.videoIndicator.setIndicatorGap(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
            binding.videoIndicator.setIndicatorRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
            binding.videoIndicator.setupWithViewPager(binding.rvVideos);
        }
        // manage title logic
        if (introduction.getServiceTitleResId() != 0) {
            // A resource id of 0 means no title, since Android never uses 0 as a valid resource
            // id, so the title view is hidden.
            binding.tvServiceTitle.setText(introduction.getServiceTitleResId());
            binding.tvServiceTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvServiceTitle.setVisibility(View.GONE);
        }
        // manage service description
        if (introduction.getServiceDescription() != null) {
            // Only null hides the description; a non-null empty value still leaves the view
            // visible.
            binding.tvServiceDescription.setText(introduction.getServiceDescription());
            binding.tvServiceDescription.setVisibility(View.VISIBLE);
        } else {
            binding.tvServiceDescription.setVisibility(View.GONE);
        }
        // populate benefits
        BenefitsIntroductionAdapter benefitsAdapter = new BenefitsIntroductionAdapter(introduction.getBenefits());
        // Benefits have no presence check, so the list is always shown and gets whatever
        // getBenefits returns.
        binding.rvBenefits.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvBenefits.setAdapter(benefitsAdapter);

        // benefits note logic
        if (introduction.getBenefitsNote() != null) {
            // Same rule as the description: only a null note hides the view.
            binding.tvBenefitsNote.setText(introduction.getBenefitsNote());
            binding.tvBenefitsNote.setVisibility(View.VISIBLE);
        } else {
            binding.tvBenefitsNote.setVisibility(View.GONE);
        }

        // manage how it works logic
        if (introduction.getHowItWorks() != null && introduction.getHowItWorks().size() > 0) {
            // The separator, title and list show only for a non-null list with at least one item;
            // an empty list hides all three.
            binding.howItWorksSeparator.setVisibility(View.VISIBLE);
            binding.tvHowItWorksTitle.setVisibility(View.VISIBLE);
            binding.rvHowItWorks.setVisibility(View.VISIBLE);
            HowItWorksAdapter howItWorksAdapter = new HowItWorksAdapter(introduction.getHowItWorks());
            binding.rvHowItWorks.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvHowItWorks.setAdapter(howItWorksAdapter);
        } else {
            binding.howItWorksSeparator.setVisibility(View.GONE);
            binding.tvHowItWorksTitle.setVisibility(View.GONE);
            binding.rvHowItWorks.setVisibility(View.GONE);
        }

        // manage warranty logic
        if (introduction.getWarrantyInformation() != null) {
            binding.warrantySeparator.setVisibility(View.VISIBLE);
            binding.tvWarranty.setVisibility(View.VISIBLE);
            // The link only opens the dialog; showWarrantyDialog checks the stored introduction
            // again when tapped.
            binding.tvWarranty.setOnClickListener(this::onWarrantyClick);
        } else {
            binding.warrantySeparator.setVisibility(View.GONE);
            binding.tvWarranty.setVisibility(View.GONE);
        }

        // manage FAQ logic
        if (introduction.getFaqs() != null && introduction.getFaqs().size() > 0) {
            // Each emission creates a new adapter. The toggle lambda captures that adapter, so the
            // view-all label always controls the list currently shown.
            FaqAdapter faqAdapter = new FaqAdapter(introduction.getFaqs());
            binding.rvFaqs.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvFaqs.setAdapter(faqAdapter);
            binding.tvViewAllFaqs.setOnClickListener(v -> toggleFaqs(faqAdapter, v));
            binding.tvFaqTitle.setVisibility(View.VISIBLE);
            binding.rvFaqs.setVisibility(View.VISIBLE);
            binding.tvViewAllFaqs.setVisibility(View.VISIBLE);
        } else {
            binding.tvFaqTitle.setVisibility(View.GONE);
            binding.rvFaqs.setVisibility(View.GONE);
            binding.tvViewAllFaqs.setVisibility(View.GONE);
        }
    }

    /**
     * Each guard returns without showing anything: no stored introduction, no warranty data, or
     * the fragment not attached to an activity.
     */
    private void showWarrantyDialog() {
        if (introduction == null) {
            return;
        }
        if (introduction.getWarrantyInformation() == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        WarrantyInformation warrantyInformation = introduction.getWarrantyInformation();
        AlertBottomDialogFragment dialog = AlertBottomDialogFragment.newInstance();
        dialog.setIconResId(R.drawable.ic_warranty_info);
        dialog.setTitle(warrantyInformation.getTitle());
        dialog.setDescription(warrantyInformation.getDescription());
        dialog.setPrimaryText(getString(R.string.done));
        // The primary button dismisses the dialog; the secondary callback does nothing.
        dialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                dialog.dismiss();
            }

            @Override
            public void onSecondaryClicked() {

            }
        });
        // Shown through the activity's fragment manager, with the dialog class name as its tag.
        dialog.show(getActivity().getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

}
