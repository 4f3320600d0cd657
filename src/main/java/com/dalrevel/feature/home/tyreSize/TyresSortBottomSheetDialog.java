/*
 * Bottom sheet that lists the tyre sort options and reports the chosen one. The currently selected
 * SortType travels in the arguments bundle and is read back in onCreateView. It is then handed to
 * TyresSortAdapter, whose selection callback passes the choice to the registered
 * SortSelectionListener and dismisses the sheet. Each SortType carries a label string resource and
 * the Comparator over TyreBM for that order.
 */
package com.dalrevel.feature.home.tyreSize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.tyreChange.TyreBM;

import com.dalrevel.adapter.TyresSortAdapter;
import com.dalrevel.databinding.BottomSheetTyresSortBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mena.customer.R;

import java.util.Comparator;

public class TyresSortBottomSheetDialog extends BottomSheetDialogFragment {

    @NonNull
    private BottomSheetTyresSortBinding binding;

    @Nullable
    private SortType selectedType;

    @Nullable
    private SortSelectionListener listener;

    private void onCancelClicked(View v) {
        dismiss();
    }

    public static TyresSortBottomSheetDialog newInstance(@Nullable SortType selectedSortType) {

        final Bundle arguments = new Bundle();

        // A null type leaves the key out. onCreateView checks containsKey, so selectedType then
        // stays null.
        if (selectedSortType != null) {
            arguments.putSerializable("tyreSortType", selectedSortType);
        }

        final TyresSortBottomSheetDialog dialog = new TyresSortBottomSheetDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.RoundTopBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.binding = BottomSheetTyresSortBinding.inflate(inflater, container, false);
        this.binding.setLifecycleOwner(this);

        if (getArguments() != null) {
            if (getArguments().containsKey("tyreSortType")) {
                // The cast holds because newInstance is the only place in this class that puts a
                // value under this key.
                selectedType = (SortType) getArguments().getSerializable("tyreSortType");
            }
        }

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {

        binding.closeButton.setOnClickListener(this::onCancelClicked);
        // The adapter gets the preselected type and this class's selection callback, so a pick in
        // the list reaches onSortSelected.
        final TyresSortAdapter adapter = new TyresSortAdapter(selectedType, this::onSortSelected);

        binding.servicesList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.servicesList.setAdapter(adapter);
    }

    public void setListener(@Nullable SortSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Dismisses even when no listener is set, so every pick closes the sheet.
     */
    private void onSortSelected(SortType sortType) {
        if (this.listener != null) {
            this.listener.onSortTypeSelected(sortType);
        }

        dismiss();
    }

    public interface SortSelectionListener {
        void onSortTypeSelected(SortType sortType);
    }

    public enum SortType {
        /**
         * PRICE_ASC puts lower prices first: 100 - 250 < 0, so 100 sorts before 250. PRICE_DES
         * swaps the operands and reverses that order.
         */
        PRICE_DES(R.string.tyre_sort_price_des, (t0, t1) -> t1.getPriceValue() - t0.getPriceValue()),
        PRICE_ASC(R.string.tyre_sort_price_asc, (t0, t1) -> t0.getPriceValue() - t1.getPriceValue()),
        /**
         * The arguments are swapped, so later manufacturing dates sort first.
         */
        YEAR(R.string.tyre_sort_year, (t0, t1) -> t1.getManufacturingDate().compareTo(t0.getManufacturingDate()));

        /**
         * PRICE_DES sorts the highest price first.
         */
        public static SortType getDefault() {
            return PRICE_DES;
        }

        @NonNull
        private final Comparator<TyreBM> comparator;

        @StringRes
        private final int labelRes;

        SortType(int labelRes, @NonNull Comparator<TyreBM> comparator) {
            this.labelRes = labelRes;
            this.comparator = comparator;
        }

        public int getLabelRes() {
            return labelRes;
        }

        @NonNull
        public Comparator<TyreBM> getComparator() {
            return comparator;
        }
    }

}
