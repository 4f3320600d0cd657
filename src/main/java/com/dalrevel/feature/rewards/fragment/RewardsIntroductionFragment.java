/*
 * Full loyalty introduction screen. It shows the gold multiplier and rewards list, benefit rows
 * that open the gold benefit sheet, and an optional how-it-works list and an optional FAQ list,
 * the FAQ collapsing and expanding. The threshold comes from arguments in onCreate and is used
 * twice: for the repository request in observeIntroduction, and for the benefit dialog. Like the
 * checkout variant, it caches its root view and guards setup with initialized so that a trip
 * through the back stack does not rebind or subscribe again.
 */
package com.dalrevel.feature.rewards.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.external.analytics.BranchEvent;
import app.external.analytics.EventFactory;
import app.models.loyalty.LoyaltyIntroduction;

import com.dalrevel.adapter.BenefitsClickAdapter;
import com.dalrevel.adapter.FaqAdapter;
import com.dalrevel.adapter.HowItWorksAdapter;
import com.dalrevel.adapter.RewardsIntroductionAdapter;
import com.dalrevel.databinding.RewardsIntroductionBinding2;
import com.dalrevel.feature.rewards.dialog.GoldBenefitBottomSheetDialog;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class RewardsIntroductionFragment extends BaseFragment {

    @NonNull
    private RewardsIntroductionBinding2 binding;

    @NonNull
    private RewardsIntroductionViewModel viewModel;

    private View rootView;
    private boolean initialized = false;

    /**
     * Comes from the fragment arguments and stays 0 if none were set. It is used in the
     * introduction request and in the gold benefit dialog's title.
     */
    private int threshold;


    /**
     * Each emission rebuilds every adapter. Sections driven by optional lists are shown or hidden
     * based on whether those lists are null or empty.
     */
    private void bindIntroduction(LoyaltyIntroduction introduction) {
        if(introduction == null) return;

        //Gold and rewards
        binding.rewardsPresenterLayout.titleText.setText(getString(R.string.gold_point, introduction.getGoldMultiplierPercent()));
        binding.rewardsPresenterLayout.rootLayout.setVisibility(View.VISIBLE);

        final RewardsIntroductionAdapter adapter = new RewardsIntroductionAdapter(introduction.getRewards());
        binding.rewardsPresenterLayout.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rewardsPresenterLayout.recyclerView.setAdapter(adapter);
        binding.rewardsPresenterLayout.recyclerView.setVisibility(View.VISIBLE);

        //Benefits
        final BenefitsClickAdapter benefitsAdapter = new BenefitsClickAdapter(introduction.getBenefits());
        // Tapping any benefit row opens the same gold benefit dialog, whichever row was tapped.
        benefitsAdapter.setClickListener(this::onBenefitsClicked);
        binding.rvFirst.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvFirst.setAdapter(benefitsAdapter);

        //How it works
        if (introduction.getHowItWorks() != null && introduction.getHowItWorks().size() > 0) {
            binding.divRoot.setVisibility(View.VISIBLE);
            binding.textView.setVisibility(View.VISIBLE);
            binding.rvThird.setVisibility(View.VISIBLE);

            final HowItWorksAdapter howItWorksAdapter = new HowItWorksAdapter(introduction.getHowItWorks());
            binding.rvThird.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvThird.setAdapter(howItWorksAdapter);
        } else {
            binding.divRoot.setVisibility(View.GONE);
            binding.textView.setVisibility(View.GONE);
            binding.rvThird.setVisibility(View.GONE);
        }

        //FAQ
        if (introduction.getFaqs() != null && introduction.getFaqs().size() > 0) {
            FaqAdapter faqAdapter = new FaqAdapter(introduction.getFaqs());
            binding.rvSecond.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvSecond.setAdapter(faqAdapter);

            binding.tvBody.setOnClickListener((view) -> toggleFaq(faqAdapter, view));
        }
    }

    private void onBenefitsClicked(View view) {
       showGoldBenefitDialog();
    }

    /**
     * The label is chosen from the state before it flips. If the list is collapsed, the label
     * becomes view_less_faq and then expanded is set to true.
     */
    private void toggleFaq(FaqAdapter faqAdapter, View view) {
        if (faqAdapter.isExpanded()) {
            binding.tvBody.setText(R.string.view_all_faq);
        } else {
            binding.tvBody.setText(R.string.view_less_faq);
        }

        faqAdapter.setExpanded(!faqAdapter.isExpanded());
    }

    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    public static RewardsIntroductionFragment newInstance(int threshold) {
        Bundle args = new Bundle();

        RewardsIntroductionFragment fragment = new RewardsIntroductionFragment();
        args.putInt("threshold", threshold);
        fragment.setArguments(args);
        return fragment;
    }

    private void showGoldBenefitDialog() {
        // The analytics event is sent before the dialog is shown, with the same fixed message on
        // every tap.
        final BranchEvent event = EventFactory.learnMoreGoldTapped("message");
        getAnalytics().trackEvent(event);

        // Passing the threshold on keeps the dialog's title in line with the introduction that was
        // requested.
        final DialogFragment dialog  = GoldBenefitBottomSheetDialog.newInstance(threshold);
        dialog.setCancelable(true);
        dialog.show(requireActivity().getSupportFragmentManager(), "GoldBenefitBottomSheetDialog");
    }

    /***
     * Observable
     */
    private void observeIntroduction() {
        // The threshold should already be set by onCreate when this runs, because onViewCreated
        // comes after onCreate.
        viewModel.loadIntroduction(threshold);
        viewModel.introduction.observe(this, this::bindIntroduction);
    }

    /***
     * Set Listeners
     */
    private void setupListeners() {
        binding.ivBack.setOnClickListener(this::onBackClicked);
    }

    /***
     * Base Fragment override
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() == null) {
            return;
        }

        // Without arguments, onCreate returns early and threshold keeps its default of 0.
        threshold = getArguments().getInt("threshold");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView != null) return rootView;

        binding = RewardsIntroductionBinding2.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        // The view model is also set as the layout's presenter variable, so the layout can bind to
        // it directly.
        viewModel = ViewModelCompat.getViewModel(this, RewardsIntroductionViewModel.class);
        binding.setPresenter(viewModel);
        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This guard stops observeIntroduction from running again, which would otherwise start a
        // second load and add a second observer when the cached view is reused.
        if(initialized) return;

        observeIntroduction();
        setupListeners();
        initialized = true;
    }
}
