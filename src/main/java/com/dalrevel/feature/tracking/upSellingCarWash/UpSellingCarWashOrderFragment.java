/*
 * Shows the car wash up-sell offer, with a fixed list of benefits and buttons to order, skip or go
 * back. On first view creation it logs an up-sell analytics event, fills the benefit list and
 * binds the clicks. Ordering notifies the optional OrderListener, and every button then closes the
 * screen through the activity's back handling. The host supplies the listener with setListener,
 * since it is held only in a field and not in the arguments.
 */
package com.dalrevel.feature.tracking.upSellingCarWash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.external.analytics.EventFactory;
import app.models.introduction.BenefitsIntroduction;
import app.models.service.Service;

import com.dalrevel.adapter.BenefitsIntroductionAdapter;
import com.dalrevel.databinding.CarWashOrderBinding;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class UpSellingCarWashOrderFragment extends BaseFragment {

    @NonNull
    private CarWashOrderBinding binding;
    private View rootView;
    @Nullable
    private OrderListener listener;
    private boolean initialized = false;

    private void close() {
        // Does nothing when the fragment is no longer attached to an activity.
        if (getActivity() == null) return;
        getActivity().onBackPressed();
    }

    private void onConfirmClick(View view) {
        // The listener is told before closing, so it runs while the fragment is still attached;
        // with no listener the tap just closes the screen.
        if (listener != null) {
            listener.onConfirm();
        }
        close();
    }

    private void onSkipClick(View view) {
        close();
    }

    private void onBackClick(View view) {
        close();
    }

    /**
     * Creates a new instance of this fragment using the provided parameters.
     *
     * @return A new instance of fragment UpSellingCarWashOrderFragment.
     */
    public static UpSellingCarWashOrderFragment newInstance(Service service) {
        Bundle args = new Bundle();
        args.putSerializable(Service.class.getName(), service);
        UpSellingCarWashOrderFragment fragment = new UpSellingCarWashOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindClickListeners() {
        binding.btnOrder.setOnClickListener(this::onConfirmClick);
        // The total text acts as the skip control and the icon as the back control, and both only
        // close the screen.
        binding.tvTotal.setOnClickListener(this::onSkipClick);
        binding.ivIcon.setOnClickListener(this::onBackClick);
    }

    private void setupBenefits() {
        // Five fixed rows, each pairing an icon with its text, shown in this order.
        List<BenefitsIntroduction> benefits = new ArrayList<>();
        benefits.add(new BenefitsIntroduction(R.drawable.ic_cw_benefits_1, getString(R.string.up_selling_car_wash_text_1)));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_c_contactless, getString(R.string.up_selling_car_wash_text_2)));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_c_card, getString(R.string.up_selling_car_wash_text_3)));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_c_long_lasting_shine, getString(R.string.up_selling_car_wash_text_4)));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_c_virus_free, getString(R.string.up_selling_car_wash_text_5)));

        BenefitsIntroductionAdapter adapter = new BenefitsIntroductionAdapter(benefits);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvItems.setLayoutManager(layoutManager);
        binding.rvItems.setAdapter(adapter);
    }

    public void setListener(@Nullable OrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Service service = (Service) getArguments().getSerializable(Service.class.getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Returns the cached view on recreation, so the binding and its adapter survive a return
        // from the back stack.
        if (rootView != null) {
            return rootView;
        }
        binding = CarWashOrderBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (initialized) {
            return;
        }
        // Logs the offer with no products chosen ("none"), going from the fuel service to car
        // wash. The initialized guard keeps this to once per fragment instance.
        getAnalytics().logBranchEvent(EventFactory.upsellServiceInitiated("none", Service.FUEL.getName(), Service.CAR_WASH.getName()));
        setupBenefits();
        bindClickListeners();
        initialized = true;
    }

    /**
     * Implemented by the host to react when the user orders the car wash.
     */
    public interface OrderListener {
        void onConfirm();
    }
}
