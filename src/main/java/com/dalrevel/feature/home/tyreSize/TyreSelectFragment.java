/*
 * Lists the tyres for a given size, with brand filter chips and a sort option, as a step of a
 * booking flow. onCreateView caches the root view, reads tyreSize and obtains a TyreListViewModel
 * and the shared BookingViewModel. The first onViewCreated subscribes to the view model, sets the
 * title and calls loadTyres. Each emitted list rebuilds the brand chips and the tyre adapter over
 * the sorted list, or shows the empty state. Filtering and sorting then replace or reorder the
 * adapter's contents, and picking a tyre stores it with its size on the shared selected service
 * before navigating to the tyre info screen.
 */
package com.dalrevel.feature.home.tyreSize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.tyreChange.TyreBM;
import app.models.tyreChange.TyreSizeBM;

import com.dalrevel.adapter.TyreAdapter;
import com.dalrevel.adapter.TyreBrandAdapter;
import com.dalrevel.databinding.TyreSelectBinding;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.Event;
import com.dalrevel.feature.home.BookingViewModel;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class TyreSelectFragment extends BaseFragment {

	@NonNull
	private TyreListViewModel viewModel;

	@NonNull
	private BookingViewModel sharedViewModel;

	@NonNull
	private TyreSelectBinding binding;

	@NonNull
	private TyreSizeBM tyreSize;

	private TyreAdapter adapter;

	private View rootView;
	private boolean initialized = false;
	/**
	 * Starts at getDefault(), is passed to the sort dialog when it opens, and is applied to every
	 * list this fragment shows.
	 */
	private TyresSortBottomSheetDialog.SortType sortOption = TyresSortBottomSheetDialog.SortType.getDefault();

	private void showSortDialog() {
		TyresSortBottomSheetDialog fragment = TyresSortBottomSheetDialog.newInstance(sortOption);
		fragment.setCancelable(true);
		fragment.setListener(this::onSortChanged);
		fragment.show(getParentFragmentManager(), "TyresSortBottomSheetDialog");
	}

	private void onSortChanged(TyresSortBottomSheetDialog.SortType sortType) {
		sortOption = sortType;
		resortTyres();
	}

	/**
	 * Does nothing before the first non-empty list has created the adapter. After that it reorders
	 * the adapter's tyres in place and redraws them all.
	 */
	private void resortTyres() {

		if (adapter == null || sortOption == null) {
			return;
		}
		// just re-sort
		List<TyreBM> list = adapter.getTyres();
		Collections.sort(list, sortOption.getComparator());
		adapter.notifyDataSetChanged();

	}

	/**
	 * Sorts the given list in place. For the "All" brand that list is the view model's own tyres
	 * value, so that value's order changes too.
	 */
	private void showTyres(@Nullable List<TyreBM> tyres) {
		if (tyres != null && sortOption != null) {
			Collections.sort(tyres, sortOption.getComparator());
		}
		adapter.setTyres(tyres);
	}

	/**
	 * LinkedHashSet drops duplicates and keeps first-seen order, with the localized "All" entry
	 * first. For example, brands A, B, A give [All, A, B], and a brand whose text equals "All"
	 * merges into that entry.
	 */
	private List<String> collectBrands(@NonNull List<TyreBM> list) {
		Set<String> brands = new LinkedHashSet<>();
		brands.add(getString(R.string.all));
		for (TyreBM tyre : list) {
			brands.add(tyre.getBrand());
		}
		return new ArrayList<>(brands);
	}

	private void showTyreList(@Nullable List<TyreBM> list) {

		// Adapters from an earlier emission are kept but hidden by the empty state.
		if (list == null || list.size() == 0) {
			setEmptyState(true);
			return;
		}
		TyreBrandAdapter brandAdapter = new TyreBrandAdapter(collectBrands(list), this::filterByBrand);
		binding.brandList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		binding.brandList.setAdapter(brandAdapter);

		// This also sorts the LiveData's list in place, so later filtering reads it already
		// sorted.
		if (sortOption != null) {
			Collections.sort(list, sortOption.getComparator());
		}
		// A fresh adapter replaces the previous one on every emission, and resortTyres works on
		// this newest one.
		adapter = new TyreAdapter(list, this::onTyreSelected);
		binding.tyreList.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.tyreList.setAdapter(adapter);

		setEmptyState(false);

	}

	private void showLoading(Boolean show) {
		if (show) {
			LoadingDialog.show(requireActivity());
		} else {
			LoadingDialog.dismiss();
		}
	}

	private void onError(Throwable throwable) {
		sharedViewModel.errors.setValue(throwable);
		// A failed load also switches to the empty state, hiding any list shown before.
		setEmptyState(true);
	}

	private void handleEvent(Event<TyreListViewModel.TyreListAction> event) {
		if (event == null || event.isHandled()) {
			return;
		}
		final TyreListViewModel.TyreListAction action = event.getContentIfNotHandled();
		switch (action) {
			case BACK:
				requireActivity().onBackPressed();
				break;
			case CLOSE:
				sharedViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(BookingViewModel.Destination.CLOSE));
				break;
			// Handled the same way as BACK.
			case TYRE_SIZE:
				requireActivity().onBackPressed();
				break;
			case SORT:
				showSortDialog();
				break;
			default:
				event.reset();
		}
	}

	public static TyreSelectFragment newInstance(@NonNull TyreSizeBM tyreSize) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("tyreSize", tyreSize);
		TyreSelectFragment fragment = new TyreSelectFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * The list is read from the view model, not the adapter, so each filter starts from the full
	 * set. Brands are compared case-insensitively, and "All" restores the whole list. If no tyres
	 * have loaded yet, nothing changes.
	 */
	private void filterByBrand(String brand) {
		List<TyreBM> tyres = viewModel.tyres.getValue();
		List<TyreBM> tyresInBrand = new ArrayList<>();
		if (tyres == null) {
			return;
		}

		if (brand.equalsIgnoreCase(getString(R.string.all))) {
			showTyres(tyres);
			return;
		}
		for (TyreBM tyre : tyres) {
			if (tyre.getBrand().equalsIgnoreCase(brand)) {
				tyresInBrand.add(tyre);
			}
		}
		showTyres(tyresInBrand);
	}

	private void onTyreSelected(TyreBM tyre) {
		// Each new selection resets the count to 1 before the tyre is stored on the shared
		// selected service.
		tyre.setCount(1);
		this.sharedViewModel.getSelectedService().setTyreSize(tyreSize);
		this.sharedViewModel.getSelectedService().setTyre(tyre);

		this.sharedViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(BookingViewModel.Destination.TYRE_CHANGE_TYRE_INFO, binding.rootLayout));
	}

	/**
	 * true shows the icon and subtitle and hides the brand chips, count and list; false does the
	 * reverse.
	 */
	private void setEmptyState(boolean show) {
		binding.tyreIcon.setVisibility(show ? View.VISIBLE : View.GONE);
		binding.subtitleText.setVisibility(show ? View.VISIBLE : View.GONE);

		binding.brandList.setVisibility(show ? View.GONE : View.VISIBLE);
		binding.countText.setVisibility(show ? View.GONE : View.VISIBLE);
		binding.tyreList.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	private void observeState() {
		viewModel.loading.observe(this, this::showLoading);
		viewModel.error.observe(this, this::onError);

		viewModel.tyres.observe(this, this::showTyreList);
	}

	private void observeEvents() {
		viewModel.navigation.observe(this, this::handleEvent);
	}

	private void bindTitle() {
		binding.titleText.setText(getString(R.string.tyre_size_format,
				tyreSize.getWidth(),
				tyreSize.getProfile(),
				tyreSize.getRim()));
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// When the fragment returns from the back stack, the cached root is returned, skipping
		// inflation, view-model lookup and viewModel.onStart().
		if (rootView != null) {
			return rootView;
		}

		binding = TyreSelectBinding.inflate(inflater, container, false);
		binding.setLifecycleOwner(this);
		viewModel = ViewModelCompat.getViewModel(this, TyreListViewModel.class);
		sharedViewModel = SharedViewModelCompat.getSharedViewModel(this, BookingViewModel.class);

		binding.setTyreSelectItem(viewModel);

		rootView = binding.getRoot();

		if (getArguments() != null) {
			tyreSize = (TyreSizeBM) getArguments().getSerializable("tyreSize");
		}

		viewModel.onStart();
		return rootView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Stops a second subscription and reload when the cached view is reused.
		if (initialized) {
			return;
		}
		observeEvents();
		observeState();

		bindTitle();

		// Called after the observers are registered, so the values this load produces reach
		// showTyreList.
		viewModel.loadTyres(tyreSize);

		initialized = true;
	}
}
