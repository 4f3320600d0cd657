/*
 * Fragment listing the help sections of one category, whose id arrives in the arguments bundle
 * built by newInstance. onViewCreated attaches an adapter that starts empty and is filled when
 * HelpCentreListViewModel publishes the sections it loads from the app's assets. As the adapter's
 * listener it logs an analytics event when a section is selected and, when an article is tapped,
 * logs another and opens HelpCentreDetailActivity with the article as an extra.
 */
package com.dalrevel.feature.help.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.external.analytics.EventFactory;
import app.models.helpCentre.HCArticles;
import app.models.helpCentre.HCSections;

import com.dalrevel.adapter.HelpSectionsAdapter;
import com.dalrevel.databinding.HelpSectionBinding;
import com.dalrevel.feature.help.HelpViewModel;
import com.dalrevel.feature.help.detail.HelpCentreDetailActivity;
import com.dalrevel.structure.BaseFragment;

import java.util.ArrayList;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

/**
 * The sections of one help centre category. A tapped section opens in place to list its articles;
 * a tapped article opens the article screen. Load errors go to the activity's HelpViewModel.
 */
public class HelpCentreListFragment extends BaseFragment implements HelpSectionsAdapter.SectionListener {

    private static final String ARG_CATEGORY_ID = "category_id";

    private HelpSectionBinding binding;

    private HelpCentreListViewModel viewModel;

    private Long categoryId;

    public static HelpCentreListFragment newInstance(Long categoryId) {
        Bundle args = new Bundle();
        // Stored as Serializable, which also allows a null id; onCreate reads it back under the
        // same key.
        args.putSerializable(ARG_CATEGORY_ID, categoryId);
        HelpCentreListFragment fragment = new HelpCentreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // categoryId stays null when the fragment has no arguments, and that null is what
            // loadSections receives.
            categoryId = (Long) getArguments().getSerializable(ARG_CATEGORY_ID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HelpSectionBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = ViewModelCompat.getViewModel(this, HelpCentreListViewModel.class);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HelpSectionsAdapter adapter = new HelpSectionsAdapter(new ArrayList<>());
        adapter.setListener(this);
        binding.sectionList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.sectionList.setAdapter(adapter);

        // Scoped to the host activity, so errors reach the same HelpViewModel instance the
        // activity and its other fragments use.
        HelpViewModel helpViewModel = SharedViewModelCompat.getSharedViewModel(this, HelpViewModel.class);
        viewModel.sections.observe(getViewLifecycleOwner(), adapter::setSections);
        viewModel.error.observe(getViewLifecycleOwner(), helpViewModel.errorLiveData::setValue);
        // Loading starts only after both observers are attached, and runs again each time the view
        // is created.
        viewModel.loadSections(requireContext().getAssets(), categoryId);
    }

    @Override
    public void onSectionToggled(int position, HCSections section) {
        // Returns without logging when the section is not selected, so only a selected section
        // produces a view event.
        if (!section.isSelected()) {
            return;
        }
        // isMyOrders picks between the my-orders and FAQ forms of the event for the same section
        // id.
        getAnalytics().logBranchEvent(viewModel.isMyOrders()
                ? EventFactory.helpMyOrdersViewedSection(section.getId())
                : EventFactory.helpFaqViewedSection(section.getId()));
    }

    @Override
    public void onArticleClicked(int position, HCArticles article) {
        getAnalytics().logBranchEvent(viewModel.isMyOrders()
                ? EventFactory.helpMyOrdersViewedQuestions(article.getId())
                : EventFactory.helpFaqViewedQuestions(article.getId()));
        Intent intent = new Intent(requireContext(), HelpCentreDetailActivity.class);
        // The article goes under HCArticles' class name, the key HelpCentreDetailActivity reads in
        // readIntentExtras.
        intent.putExtra(HCArticles.class.getName(), article);
        startActivity(intent);
    }
}
