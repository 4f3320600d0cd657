/*
 * Reports disabled unless getOilChangeTerms() returns Boolean true; a null or non-Boolean value
 * counts as disabled. toggle() only calls markOilChangeReviewed().
 */
package app.external.analytics.flags;

import app.external.analytics.AnalyticsManager;

public class AdsFlagCheck implements ConditionCheck {

    private final AnalyticsManager settings;

    public AdsFlagCheck(AnalyticsManager settings) {
        this.settings = settings;
    }

    @Override
    public boolean isDisabled() {
        Object consent = settings.getOilChangeTerms();
        return consent instanceof Boolean ? !(Boolean) consent : true;
    }

    public void toggle() {
        settings.markOilChangeReviewed();
    }
}
