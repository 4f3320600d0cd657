/*
 * Bottom sheet that lists the services given to newInstance, marks the current one, and reports a
 * tap to the listener before dismissing itself. The services and the current choice travel in the
 * fragment arguments. They are read back in onCreateView and handed to the list adapter in
 * onViewCreated. The listener is not part of the arguments, so whoever shows the sheet sets it
 * with setListener.
 */
package com.dalrevel.feature.orders.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.service.Service;

import butterknife.ButterKnife;

import com.dalrevel.adapter.ServiceFilterAdapter;
import com.dalrevel.databinding.ServiceFilterSheetBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ServiceFilterBottomSheetDialog extends BottomSheetDialogFragment {

    @NonNull
    private ServiceFilterSheetBinding binding;
    private List<Service> services;
    @Nullable
    private Service selectedService;
    @Nullable
    private OnServiceSelectedListener listener;

    /**
     * Notifies first and then dismisses, so the listener runs while the sheet is still shown. With
     * no listener set, a tap only closes the sheet.
     */
    private void selectService(Service service) {
        if (listener != null) listener.onServiceSelected(service);
        dismiss();
    }

    public static ServiceFilterBottomSheetDialog newInstance(List<Service> services, Service selectedService) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because Bundle stores Serializable values and the List
        // interface is not Serializable. A null list throws here.
        args.putSerializable(Service.class.getName(), new ArrayList<>(services));
        // May be null, meaning no service is preselected.
        args.putSerializable("selectedService", selectedService);
        ServiceFilterBottomSheetDialog fragment = new ServiceFilterBottomSheetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupList() {
        // The adapter gets selectService as its tap callback, along with the current selection to
        // mark.
        ServiceFilterAdapter serviceFilterAdapter = new ServiceFilterAdapter(services, selectedService, this::selectService);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(serviceFilterAdapter);
    }

    public void setListener(@Nullable OnServiceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundTopBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ServiceFilterSheetBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        ButterKnife.bind(this, binding.getRoot());
        if (getArguments() != null) {
            // requireNonNull fails fast if the services entry is missing. The unchecked cast
            // relies on newInstance having stored a list of Service.
            services = (List<Service>) Objects.requireNonNull(getArguments().getSerializable(Service.class.getName()));
            selectedService = (Service) getArguments().getSerializable("selectedService");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By now onCreateView has read the arguments, so services and selectedService are filled.
        setupList();
    }

    /**
     * The service passed may be null.
     */
    public interface OnServiceSelectedListener {
        void onServiceSelected(@Nullable Service service);
    }
}
