/*
 * Shows one chosen tyre with its details, a quantity-dependent price, introduction sections and a
 * warranty dialog, inside a booking flow. onCreateView reads tyreSize and tyre from the arguments
 * and obtains its own TyrePriceViewModel and the shared BookingViewModel. On the first
 * onViewCreated it subscribes to the view model's LiveData, binds the fixed tyre details and
 * requests prices. A quantity change calls loadPrice, and the (quantity, price) pair that comes
 * back is written onto the tyre and the shared selected service, then shown as a total with a
 * savings banner. The cached rootView and the initialized flag make a recreated view reuse the
 * same binding without subscribing again.
 */
package com.dalrevel.feature.home.tyreSize;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.introduction.ServiceIntroduction;
import app.models.introduction.WarrantyInformation;
import app.models.tyreChange.TyreBM;
import app.models.tyreChange.TyrePriceBM;
import app.models.tyreChange.TyreSizeBM;
import app.repo.country.AppConfig;

import com.bumptech.glide.Glide;
import com.dalrevel.adapter.BenefitsIntroductionAdapter;
import com.dalrevel.adapter.HowItWorksAdapter;
import com.dalrevel.databinding.BaseTyreDetailBinding;
import com.dalrevel.dialog.AlertBottomDialogFragment;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.Event;
import com.dalrevel.feature.home.BookingViewModel;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.Locale;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class TyreInfoFragment extends BaseFragment {

	@NonNull
	private TyrePriceViewModel viewModel;

	@NonNull
	private BookingViewModel sharedViewModel;

	@NonNull
	private BaseTyreDetailBinding binding;

	private TyreSizeBM tyreSize;
	private TyreBM tyre;
	private ServiceIntroduction introduction;
	private View rootView;
	private boolean initialized = false;


	/**
	 * The keys "tyreSize" and "tyre" must match the ones onCreateView reads back, and both models
	 * must be Serializable for putSerializable.
	 */
	public static TyreInfoFragment newInstance(@NonNull TyreSizeBM tyreSize, @NonNull TyreBM tyre) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("tyreSize", tyreSize);
		bundle.putSerializable("tyre", tyre);

		TyreInfoFragment fragment = new TyreInfoFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

    /**
     * Does nothing until bindIntroduction has stored an introduction that carries warranty
     * information, so an early WARRENTY event or click is a no-op.
     */
    private void showWarrantyDialog() {
        if (introduction == null) {
            return;
        }
        if (introduction.getWarrantyInformation() == null) {
            return;
        }

        WarrantyInformation warrantyInformation = introduction.getWarrantyInformation();
		final AlertBottomDialogFragment alertDialog = AlertBottomDialogFragment.newInstance();
		alertDialog.setIconResId(R.drawable.ic_warranty_info);
		alertDialog.setTitle(warrantyInformation.getTitle());
		alertDialog.setDescription(warrantyInformation.getDescription());
		alertDialog.setPrimaryText(getString(R.string.done));
		// Only the primary "done" button dismisses; the secondary callback is left empty.
		alertDialog.setListener(new AlertBottomDialogFragment.AlertListener() {
			@Override
			public void onPrimaryClicked() {
				alertDialog.dismiss();
			}
			@Override
			public void onSecondaryClicked() {

			}
		});
		alertDialog.show(requireActivity().getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

	private void showLoading(Boolean show) {
		if (show) {
			LoadingDialog.show(requireActivity());
		} else {
			LoadingDialog.dismiss();
		}
	}

    /**
     * Events are one-shot: isHandled skips values redelivered by LiveData, and
     * getContentIfNotHandled marks this one consumed.
     */
    private void handleEvent(Event<TyrePriceViewModel.TyrePriceAction> event) {
        if (event == null || event.isHandled()) {
            return;
        }
        final TyrePriceViewModel.TyrePriceAction action = event.getContentIfNotHandled();
        switch (action) {
            case BACK:
                requireActivity().onBackPressed();
                break;
            case CLOSE:
                // Unlike BACK, which pops only this screen, CLOSE is posted to the shared view
                // model so that whoever observes navigationEvents closes the flow.
                sharedViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(BookingViewModel.Destination.CLOSE));
                break;
            case WARRENTY:
                showWarrantyDialog();
                break;
            case NEXT:
                openTimeSlot();
                break;
            default:
                event.reset();
        }
    }


	private void showSavings(@NonNull TyrePriceBM price) {
		if (!price.isDiscounted()) {
			return;
		}
		// The savings are the original value minus the discounted value. For example, 400 and 340
		// give 60, shown as the currency code followed by "60". Locale.ENGLISH keeps the digits
		// ASCII whatever the device locale.
		int value = price.getOriginal().getValue() - price.getDiscounted().getValue();
		String valueText = String.format(Locale.ENGLISH, "%s %d", AppConfig.getConfig().getCurrencyCode(), value);

		binding.savingsText.setText(getString(R.string.you_saved, valueText));
		View view = binding.savingsBanner;
		// INVISIBLE rather than GONE keeps the banner in layout, so getHeight() in animateIn can
		// return its measured height.
		view.setVisibility(View.INVISIBLE);

		// Use a Handler to delay the animation
		new Handler().postDelayed(() -> {
			animateIn(view);
		}, 100);

		View finalView = view;
		new Handler().postDelayed(() -> {
			animateOut(finalView);
		}, 3000);
	}

	/**
	 * Binds the fields that do not depend on quantity. It runs once from onViewCreated and needs
	 * tyre and tyreSize from the arguments to be non-null.
	 */
	private void bindTyreDetails() {
		// bind data to views
		Glide.with(this)
		 .load(tyre.getTyreImageUrl())
		 .into(binding.tyreImage);

		Glide.with(this)
		 .load(tyre.getBrandImageUrl())
		 .into(binding.brandImage);

		binding.modelText.setText(tyre.getModel());
		binding.tyreSizeText.setText(getString(R.string.tyre_size_format,
				tyreSize.getWidth(),
				tyreSize.getProfile(),
				tyreSize.getRim()));

		binding.unitPriceText.setText(String.format(Locale.ENGLISH, "%s %d", AppConfig.getConfig().getCurrencyCode(), tyre.getPriceValue()));


		binding.modelYearText.setText(getString(R.string.tyre_model_year, tyre.getManufacturingDate()));

		// getOffer() is dereferenced directly, so it must not be null; an empty offer hides the
		// label.
		if (tyre.getOffer().isEmpty()) {
			binding.offerText.setVisibility(View.GONE);
		} else {
			binding.offerText.setText(tyre.getOffer());
			binding.offerText.setVisibility(View.VISIBLE);
		}

		// getManufacturingCountry() itself must be non-null; a null or empty country hides both
		// the origin icon and its text.
		if (tyre.getManufacturingCountry().getCountry() == null || tyre.getManufacturingCountry().getCountry().isEmpty()) {
			binding.originIcon.setVisibility(View.GONE);
			binding.originText.setVisibility(View.GONE);
		} else {
			binding.originText.setText(getString(R.string.tyre_origin, tyre.getManufacturingCountry().getCountry()));
			binding.originIcon.setVisibility(View.VISIBLE);
			binding.originText.setVisibility(View.VISIBLE);
		}

		binding.warrantyText.setText(getString(R.string.tyre_warrenty, tyre.getWarranty()));

	}

	/**
	 * Places the view one height below its rest position, then slides it up to 0 over one second;
	 * the listener only calls super.
	 */
	private void animateIn(View view) {
		view.setVisibility(View.VISIBLE);
		view.setTranslationY(view.getHeight());
		view.animate()
				.translationY(0)
				.setDuration(1000)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
					}
				});
	}

	/**
	 * When the slide-down ends, the view becomes GONE and its translation resets to 0, so the next
	 * animateIn starts from a known state.
	 */
	private void animateOut(View view) {
		view.animate()
				.translationY(view.getHeight())
				.setDuration(1000)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						view.setVisibility(View.GONE);
						view.setTranslationY(0);
					}
				});
	}

	/**
	 * Greys the decrease button at 1 and the increase button at 4, the two ends this tinting
	 * assumes. Any other count clears the tint back to the default with null.
	 */
	private void updateIconTints(int quantity) {
		if (getContext() == null) {
			return;
		}
		int iconTint = ContextCompat.getColor(getContext(), R.color.gray_10);
		if (quantity == 1) {
            binding.decreaseButton.setImageTintList(ColorStateList.valueOf(iconTint));
        } else {
            binding.decreaseButton.setImageTintList(null);
        }
        if (quantity == 4) {
            binding.increaseButton.setImageTintList(ColorStateList.valueOf(iconTint));
        } else {
            binding.increaseButton.setImageTintList(null);
        }
	}
	/**
	 * The quantity arrives as a String, and parseInt throws NumberFormatException if it is not
	 * numeric. The parsed count drives both the tints and the price request.
	 */
	private void onQuantitySelected(String quantity) {
        int count = Integer.parseInt(quantity);
		updateIconTints(count);
        viewModel.loadPrice(tyre,count);
	}

	/**
	 * If either half of the pair is null, the pair is ignored. Otherwise this tyre instance is
	 * updated and set on the shared selected service, so later booking steps see the chosen count
	 * and price. The total always shows getDiscounted().getValue(), whether or not isDiscounted()
	 * is true.
	 */
	private void onPriceLoaded(Pair<Integer, TyrePriceBM> pair) {
        Integer quantity = pair.first;
		TyrePriceBM price = pair.second;

		if (quantity == null  || price == null) {
			return;
		}

        this.tyre.setCount(quantity);
        this.tyre.setTyresPrice(price);

		this.sharedViewModel.getSelectedService().setTyre(tyre);
		binding.totalPriceText.setText(String.format(Locale.ENGLISH, "%s %d", AppConfig.getConfig().getCurrencyCode(),
				price.getDiscounted().getValue()));
		showSavings(price);

	}

	/**
	 * A discounted price shows the discounted value as the main price and the original value
	 * beside it. Otherwise only the original value is shown and originalPriceText is hidden.
	 */
	private void showPrice(TyrePriceBM price) {
		if (price == null) {
			return;
		}

		if (price.isDiscounted()) {
			binding.currencyText.setText(AppConfig.getConfig().getCurrencyCode());
			binding.priceDescriptionText.setText(R.string.tyre_set_price_description);

			binding.priceText.setText(String.valueOf(price.getDiscounted().getValue()));
			binding.originalPriceText.setText(String.valueOf(price.getOriginal().getValue()));

			binding.originalPriceText.setVisibility(View.VISIBLE);

		} else {
			binding.currencyText.setText(AppConfig.getConfig().getCurrencyCode());
			binding.priceDescriptionText.setText(R.string.tyre_set_price_description);
			binding.priceText.setText(String.valueOf(price.getOriginal().getValue()));
			binding.originalPriceText.setVisibility(View.GONE);

        }

	}
    /**
     * Errors are not shown here; they are forwarded to the shared view model for its observer to
     * present.
     */
    private void onError(Throwable throwable) {
        sharedViewModel.errors.setValue(throwable);
    }

    /**
     * binding.transitionView travels with the TIME_SLOT event so that the receiver of
     * navigationEvents can use it.
     */
    private void openTimeSlot() {
        sharedViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(BookingViewModel.Destination.TIME_SLOT,
                binding.transitionView));
	}


	/**
	 * The field is assigned before the null check, so showWarrantyDialog always sees the latest
	 * value, even a null one. On null, the sections keep their current state.
	 */
	private void bindIntroduction(ServiceIntroduction introduction) {
		this.introduction = introduction;
		if (introduction == null) {
			return;
		}
		BenefitsIntroductionAdapter adapter = new BenefitsIntroductionAdapter(introduction.getBenefits());
		binding.benefitsList.setLayoutManager(new LinearLayoutManager(getActivity()));
		binding.benefitsList.setAdapter(adapter);

		// The how-it-works divider, title and list appear only for a non-null, non-empty list.
		if (introduction.getHowItWorks() != null && introduction.getHowItWorks().size() > 0) {
			
			binding.howItWorksDivider.setVisibility(View.VISIBLE);
			binding.howItWorksTitle.setVisibility(View.VISIBLE);
			binding.howItWorksList.setVisibility(View.VISIBLE);

			HowItWorksAdapter howItWorksAdapter = new HowItWorksAdapter(introduction.getHowItWorks());
			binding.howItWorksList.setLayoutManager(new LinearLayoutManager(getActivity()));
			binding.howItWorksList.setAdapter(howItWorksAdapter);

		} else {
			binding.howItWorksDivider.setVisibility(View.GONE);
			binding.howItWorksTitle.setVisibility(View.GONE);
			binding.howItWorksList.setVisibility(View.GONE);
		}

		// The click listener is attached only when warranty information exists, together with
		// making the button visible.
		if (introduction.getWarrantyInformation() != null) {
			binding.warrantyDivider.setVisibility(View.VISIBLE);
			binding.warrantyButton.setVisibility(View.VISIBLE);
			binding.warrantyButton.setOnClickListener(this::onWarrantyClick);
		} else {
			binding.warrantyDivider.setVisibility(View.GONE);
			binding.warrantyButton.setVisibility(View.GONE);
		}
	}
	private void onWarrantyClick(View view) {
		showWarrantyDialog();
	}

    /**
     * Every observer uses the fragment itself as lifecycle owner rather than the view lifecycle.
     * Together with the initialized flag, this registers them once per fragment instance.
     */
    private void observeState() {
        viewModel.loading.observe(this, this::showLoading);
        viewModel.error.observe(this, this::onError);

		viewModel.prices.observe(this, this::showPrice);
        viewModel.selectedPrice.observe(this, this::onPriceLoaded);

		viewModel.quantity.observe(this, this::onQuantitySelected);
		viewModel.introduction.observe(this, this::bindIntroduction);
    }

    private void observeEvents() {
        viewModel.navigation.observe(this, this::handleEvent);
    }

	/**
	 * When the fragment returns from the back stack, the cached root is returned as-is, skipping
	 * inflation, view-model lookup, argument reading and viewModel.onStart().
	 */
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (rootView != null) {
			return rootView;
		}

		binding = BaseTyreDetailBinding.inflate(inflater, container, false);
		binding.setLifecycleOwner(this);

		viewModel = ViewModelCompat.getViewModel(this, TyrePriceViewModel.class);
		sharedViewModel = SharedViewModelCompat.getSharedViewModel(this, BookingViewModel.class);

		binding.setViewModel(viewModel);

		rootView = binding.getRoot();

		if (getArguments() != null) {
			tyreSize = (TyreSizeBM) getArguments().getSerializable("tyreSize");
			tyre = (TyreBM) getArguments().getSerializable("tyre");
		}

        viewModel.onStart();
		return rootView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Prevents duplicate observers and a second price load when the cached view is handed back
		// again.
		if (initialized) {
			return;
		}
		observeEvents();
        observeState();

		bindTyreDetails();
        // Runs after the observers are registered, so the values this load produces reach
        // showPrice and the other handlers.
        viewModel.loadPrices(tyre);

		initialized = true;
	}
}
