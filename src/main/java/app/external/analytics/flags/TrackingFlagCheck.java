/*
 * Reports disabled unless getCarwashTerms() returns Boolean true; a null or non-Boolean value
 * counts as disabled. toggle() only calls markCarwashReviewed().
 */
package app.external.analytics.flags;

import app.external.analytics.AnalyticsManager;

public class TrackingFlagCheck implements ConditionCheck {

    private final AnalyticsManager settings;

    public TrackingFlagCheck(AnalyticsManager settings) {
        this.settings = settings;
    }

    @Override
    public boolean isDisabled() {
        Object consent = settings.getCarwashTerms();
        return consent instanceof Boolean ? !(Boolean) consent : true;
    }

    public void toggle() {
        settings.markCarwashReviewed();
    }
}
