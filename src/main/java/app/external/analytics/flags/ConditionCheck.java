/*
 * Single-method contract for a condition that reports whether it is disabled.
 */
package app.external.analytics.flags;

public interface ConditionCheck {

    boolean isDisabled();
}
