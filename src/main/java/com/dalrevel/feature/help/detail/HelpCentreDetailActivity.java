/*
 * Screen for one help centre article, built on BaseActivity2, which takes the layout id and view
 * model class from the overrides here. readIntentExtras copies the article from the intent into
 * HelpCentreDetailViewModel, and initialize reads it back to fill the title and a WebView, wires
 * the yes and no buttons and the not-helpful reasons list to the view model, and starts live chat
 * after logging an analytics event.
 */
package com.dalrevel.feature.help.detail;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.external.analytics.EventFactory;
import app.models.helpCentre.HCArticles;
import app.models.helpCentre.NotHelpfulReasonPM;

import com.dalrevel.adapter.NotHelpfulReasonAdapter;
import com.dalrevel.databinding.HelpDetailBinding;
import com.dalrevel.helper.ChatLauncher;
import com.dalrevel.structure.BaseActivity2;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A help centre article (the HCArticles extra under its class name): its body, the helpful review
 * and the chat with support.
 */
public class HelpCentreDetailActivity extends BaseActivity2<HelpDetailBinding, HelpCentreDetailViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.help_centre_detail_activity;
    }

    @Override
    protected Class<HelpCentreDetailViewModel> getViewModelClass() {
        return HelpCentreDetailViewModel.class;
    }

    @Override
    protected void readIntentExtras(@Nullable Bundle savedInstanceState) {
        // The launching intent must carry the article under HCArticles' class name, as
        // HelpCentreListFragment puts it; initialize uses the article without a null check.
        getViewModel().setArticle((HCArticles) getIntent().getSerializableExtra(HCArticles.class.getName()));
    }

    @Override
    protected void initialize() {
        HCArticles article = getViewModel().getArticle();
        initToolbar(getString(R.string.help_centre), false, this::onBackPressed);
        showBackButton(true);
        getBinding().tvHelpTitle.setText(article.getTitle());
        // With null base and history URLs the HTML body is loaded as standalone data, decoded as
        // UTF-8.
        getBinding().wvHelpDetail.loadDataWithBaseURL(null, article.getBody(), "text/html", "utf-8", null);

        getBinding().btnYes.setOnClickListener(v -> getViewModel().onHelpfulAnswered(true));
        getBinding().btnNo.setOnClickListener(v -> getViewModel().onHelpfulAnswered(false));

        // Each string of the resource array becomes one reason row, and the adapter passes a
        // chosen reason straight to the view model.
        List<NotHelpfulReasonPM> reasons = new ArrayList<>();
        for (String reason : getResources().getStringArray(R.array.help_not_helpful_reasons)) {
            reasons.add(new NotHelpfulReasonPM(reason));
        }
        NotHelpfulReasonAdapter adapter = new NotHelpfulReasonAdapter(reasons);
        adapter.setListener(getViewModel()::onReasonSelected);
        getBinding().rvHelpOptions.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvHelpOptions.setAdapter(adapter);

        getBinding().btnChatWithUs.setOnClickListener(v -> {
            getAnalytics().logBranchEvent(EventFactory.chatInitiatedFromHelpCentre(article.getId()));
            new ChatLauncher(this).startLiveChat();
        });
    }
}
