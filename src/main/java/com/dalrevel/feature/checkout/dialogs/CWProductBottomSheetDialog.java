/*
 * Bottom sheet that lists car-wash products with one preselected and returns the user's pick.
 * newInstance puts the options and the current product into the arguments, onCreateView reads them
 * back, and onViewCreated builds the adapter from them. Confirm hands the adapter's selection to
 * the OnProductConfirmListener and dismisses the sheet.
 */
package com.dalrevel.feature.checkout.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.carwash.products.CWProductBM;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrevel.adapter.CwProductAdapter;
import com.dalrevel.databinding.BottomSheetProductBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CWProductBottomSheetDialog extends BottomSheetDialogFragment {

    @NonNull
    private BottomSheetProductBinding binding;

    private List<CWProductBM> products;
    private CWProductBM product;

    private CwProductAdapter adapter;

    private OnProductConfirmListener confirmListener;

    public static CWProductBottomSheetDialog newInstance(List<CWProductBM> productOptions, CWProductBM selectedProduct) {

        Bundle args = new Bundle();

        // Copied into an ArrayList because putSerializable needs a Serializable value, and an
        // arbitrary List may not be one.
        args.putSerializable(CWProductBM.class.getName(), new ArrayList<>(productOptions));
        args.putSerializable("cwProduct", selectedProduct);

        CWProductBottomSheetDialog fragment = new CWProductBottomSheetDialog();
        fragment.setArguments(args);

        return fragment;
    }

    private void setupRecyclerView() {
        adapter = new CwProductAdapter(products,null);
        adapter.setSelectedProduct(product);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The listener lives only in this instance and not in the arguments, so a recreated dialog has
     * none until it is set again.
     */
    public void setConfirmListener(OnProductConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @OnClick
    void onCloseClick() {
        dismiss();
    }

    @OnClick
    void onConfirmClick() {
        // Reads the current selection from the adapter, which may differ from the preselected
        // product; with no listener the choice is dropped, but the sheet still closes.
        if (confirmListener != null)
            confirmListener.onProductConfirmed(adapter.getSelectedProduct());
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.RoundTopBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = BottomSheetProductBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        ButterKnife.bind(this, binding.getRoot());
        if (getArguments() != null) {
            // Both arguments must be present, because requireNonNull throws if either is missing,
            // so newInstance needs a non-null selected product.
            products = (List<CWProductBM>) Objects.requireNonNull(getArguments().getSerializable(CWProductBM.class.getName()));
            product = (CWProductBM) Objects.requireNonNull(getArguments().getSerializable("cwProduct"));
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    public interface OnProductConfirmListener {
        void onProductConfirmed(CWProductBM product);
    }
}
