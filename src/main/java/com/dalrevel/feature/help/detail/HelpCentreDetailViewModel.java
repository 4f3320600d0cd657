package com.dalrevel.feature.help.detail;

import androidx.lifecycle.MutableLiveData;

import app.external.analytics.EventFactory;
import app.models.helpCentre.HCArticles;

import com.dalrevel.structure.BaseViewModel;

/**
 * One help centre article and its "was this helpful?" review: first the yes/no prompt, then on no
 * the reasons to choose from, and finally the thanks with the chat option.
 */
public class HelpCentreDetailViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> showHelpfulPrompt = new MutableLiveData<>(true);

    public final MutableLiveData<Boolean> showNotHelpfulReasons = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> showFeedbackThanks = new MutableLiveData<>(false);

    private HCArticles article;

    public HCArticles getArticle() {
        return article;
    }

    public void setArticle(HCArticles article) {
        this.article = article;
    }

    public void onHelpfulAnswered(boolean helpful) {
        getAnalytics().logBranchEvent(EventFactory.helpFaqReview(article.getId(), helpful));
        showHelpfulPrompt.setValue(false);
        showNotHelpfulReasons.setValue(!helpful);
        showFeedbackThanks.setValue(helpful);
    }

    public void onReasonSelected(String reason) {
        getAnalytics().logBranchEvent(EventFactory.helpFaqReviewReason(reason));
        showNotHelpfulReasons.setValue(false);
        showFeedbackThanks.setValue(true);
    }
}
