/*
 * Shows the details of one product on its own screen. newInstance stores the service and product
 * as serializable arguments, and onCreate reads them back under the same class-name keys.
 * onCreateView inflates the binding only once and caches its root view. onViewCreated fills the
 * views through bindProduct only once, guarded by initialized. As a result, a recreated view
 * reuses the cached views and does not rebind them or send the analytics event again.
 */
package com.dalrevel.feature.home.productDetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.external.analytics.EventFactory;
import app.external.image.ImageLoader;
import app.models.carwash.products.CWProductBM;
import app.models.service.Service;
import app.repo.country.AppConfig;

import com.dalrevel.databinding.ProductDetailsBinding;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.Locale;

public class NVProductDetailsFragment extends BaseFragment {
    @NonNull
    private ProductDetailsBinding binding;
    /**
     * Cached root of the first inflation. onCreateView returns it on later calls so the bound
     * contents survive view recreation.
     */
    private View rootView;

    private CWProductBM product;
    private Service service;
    /**
     * Set after the first bindProduct, so the analytics event and the view contents are produced
     * once per fragment instance.
     */
    private boolean initialized = false;


    private void close() {
        // getActivity() is null when the fragment is not attached, so closing is then a no-op.
        if (getActivity() == null) return;

        getActivity().onBackPressed();
    }

    private void onCloseClicked(View view) {
        close();
    }

    /**
     * The argument keys are the class names, and onCreate must read the values back with exactly
     * the same keys.
     */
    public static NVProductDetailsFragment newInstance(Service service, CWProductBM product) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Service.class.getName(), service);
        bundle.putSerializable(CWProductBM.class.getName(), product);

        NVProductDetailsFragment fragment = new NVProductDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindProduct() {
        // product stays null when arguments were missing, and the views then keep their inflated
        // defaults.
        if (product == null) return;

        // Builds the analytics name by lower-casing and joining words with underscores, e.g. "Full
        // Synthetic" becomes "full_synthetic".
        String name = product.getName().toLowerCase().replace(" ", "_");
        getAnalytics().trackEvent(EventFactory.viewServiceTypeDetails(name));

        String price;
        // An estimated price shows a "min - max" range with English digits, e.g. "120 - 150". A
        // fixed price shows the max value truncated to an int and formatted by AppUtils.
        if (product.getPrice().getEstimated()) {
            price = String.format(Locale.ENGLISH, "%d - %d", product.getPrice().getMinPrice().getValue(),
                    product.getPrice().getMaxPrice().getValue()
            );
        } else {
            // intValue drops the fraction before formatting, so 149.9 is passed on as 149.0.
            price = AppUtils.formatNumber(Double.valueOf(product.getPrice().getMaxPrice().getValue().intValue()));
        }

        // Set contents
        binding.imageOne.setOnClickListener(this::onCloseClicked);
        ImageLoader.loadImage(getContext(),
                binding.imageTwo, product.getImageUrl(), R.color.light_gray, R.color.light_gray
        );
        binding.nameText.setText(product.getName());
        // The price line is the configured currency code, a space, then the price string.
        binding.priceText.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), price));
        String desc;
        // service must be set before this runs, because switching on a null enum reference throws
        // NullPointerException.
        switch (service) {
            case OIL_CHANGE:
                desc = product.getViscosity();
                break;
            case BATTERY_CHANGE:
                // With no warranty, no warranty line is added for batteries.
                desc = product.getWarranty() != null
                        ? getActivity().getString(R.string.include_warranty, product.getWarranty())
                        : "";
                break;
            default:
                desc = "";
        }
        // Even with an empty desc, the text starts with two line breaks before the description.
        binding.descText.setText(String.format("%s\n\n%s",
                desc, product.getDescription())
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            product = (CWProductBM) getArguments().getSerializable(CWProductBM.class.getName());
            service = (Service) getArguments().getSerializable(Service.class.getName());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the already bound views instead of inflating new ones.
        if (rootView != null) return rootView;

        binding = ProductDetailsBinding.inflate(inflater, container, false);
        // Lets LiveData bindings in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        return rootView = binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A second onViewCreated on the cached root must not bind again.
        if (initialized) return;
        bindProduct();
        initialized = true;
    }
}
