/*
 * Four named time states, declared with no string codes or extra fields.
 */
package app.models.help;

public enum HelpTimeState {
    BEFORE_PREVIOUS_DAY,
    BEFORE_SAME_DAY,
    AFTER_START_TIME,
    AFTER_END_TIME
}
