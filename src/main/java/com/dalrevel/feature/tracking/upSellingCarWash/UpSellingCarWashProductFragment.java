/*
 * Lets the user pick a car wash product to add during up-selling. The product list comes in
 * through the arguments and is shown by CollapsibleProductAdapter, with interior products
 * preselected. Each pick from the adapter is stored in ProductViewModel.selectedProduct, which the
 * fragment observes to enable the continue button. Cancel and confirm clicks arrive as events from
 * the view model: cancel closes the screen, and confirm hands the current selection to the
 * optional ProductSelectionListener without closing.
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
import app.models.carwash.products.CWProductBM;
import app.models.service.Service;
import app.models.service.Source;

import com.dalrevel.adapter.CollapsibleProductAdapter;
import com.dalrevel.databinding.UpSellingCarWashProductFragmentBinding;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class UpSellingCarWashProductFragment extends BaseFragment {

    @NonNull
    private UpSellingCarWashProductFragmentBinding binding;
    @NonNull
    private ProductViewModel viewModel;
    private View rootView;
    @Nullable
    private ProductSelectionListener listener;
    private CollapsibleProductAdapter adapter;
    private boolean initialized = false;
    /**
     * Starts empty and is replaced in onCreate with the list from the arguments.
     */
    private List<CWProductBM> productList = new ArrayList<>();

    private void close() {
        if (getActivity() == null) return;
        getActivity().onBackPressed();
    }

    private void showSelectedProduct(CWProductBM product) {
        // A null selection leaves the button in its current state. Otherwise the button is enabled
        // and shows the add label, a space and the product name.
        if (product == null) {
            return;
        }
        binding.continueButton.setEnabled(true);
        binding.continueButton.setText(
                String.format(
                        "%s %s",
                        getString(R.string.add),
                        product.getName()));
    }

    private void handleAction(Event<ProductViewModel.Action> actionEvent) {
        // Skips a null event and one already reported as handled, so a value redelivered to the
        // observer does not repeat the action.
        if (actionEvent == null || actionEvent.isHandled()) return;

        ProductViewModel.Action action = actionEvent.getContentIfNotHandled();
        switch (action) {
            case CANCEL:
                close();
                break;
            case CONFIRM_PRODUCT:
                if (listener != null) {
                    // Passes whatever is selected at that moment, which is null if no product has
                    // been picked; the screen stays open.
                    listener.onProductSelected(viewModel.selectedProduct.getValue());
                }
                break;
        }
    }

    private void selectProduct(CWProductBM product) {
        // Adapter callback; setting the value reaches showSelectedProduct through the observer.
        viewModel.selectedProduct.setValue(product);
    }

    /**
     * Creates a new instance of this fragment using the provided parameters.
     *
     * @return A new instance of fragment UpSellingCarWashProductFragment.
     */
    public static UpSellingCarWashProductFragment newInstance(List<CWProductBM> productList,
                                                              Service service,
                                                              Source source) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because a Bundle stores Serializable values and the List type
        // alone is not Serializable.
        args.putSerializable(CWProductBM.class.getName(), new ArrayList<>(productList));
        args.putSerializable(Service.class.getName(), service);
        args.putSerializable(Source.class.getName(), source);
        UpSellingCarWashProductFragment fragment = new UpSellingCarWashProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void observeViewModel() {
        viewModel.selectedProduct.observe(this, this::showSelectedProduct);
        viewModel.events.observe(this, this::handleAction);
    }

    private void setupList() {
        adapter = new CollapsibleProductAdapter(productList, this::selectProduct);

        // Interior products start selected; all product names are joined for the analytics event
        String selectedItems = "";
        // For products named A and B the logged text is "A, B"; an empty list logs an empty
        // string.
        for (CWProductBM cwProductBM : productList) {
            if (cwProductBM.isInterior()) {
                adapter.selectProduct(cwProductBM);
            }
            if (selectedItems.length() > 0) {
                selectedItems += ", ";
            }
            selectedItems += cwProductBM.getName();
        }

        getAnalytics().logBranchEvent(EventFactory.upsellServiceInitiated(selectedItems, Service.FUEL.getName(), Service.CAR_WASH.getName()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.productList.setLayoutManager(layoutManager);
        binding.productList.setAdapter(adapter);
    }

    public void setListener(@Nullable ProductSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Throws if the arguments hold no product list, so instances must be made through
        // newInstance.
        productList = (List<CWProductBM>) Objects.requireNonNull(getArguments().getSerializable(CWProductBM.class.getName()));
        Service service = (Service) getArguments().getSerializable(Service.class.getName());
        Source source = (Source) getArguments().getSerializable(Source.class.getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            return rootView;
        }
        binding = UpSellingCarWashProductFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        viewModel = ViewModelCompat.getViewModel(this, ProductViewModel.class);
        // Gives the layout binding access to the view model, whose click methods take a View.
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
        // The list is built, with interior products preselected through the adapter, before the
        // observers are registered. The initialized guard keeps both to a single run per fragment
        // instance.
        setupList();
        observeViewModel();
        initialized = true;
    }
}
