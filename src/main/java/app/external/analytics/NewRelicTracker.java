/*
 * Forwards a BranchEvent's name and parameter map unchanged to New Relic as a custom event.
 */
package app.external.analytics;

import com.newrelic.agent.android.NewRelic;

public class NewRelicTracker {

    void recordEvent(BranchEvent event) {
        NewRelic.recordCustomEvent(event.getName(), event.getParameters());
    }
}
