/*
 * Immutable business model of one peak-hours slot with start, end and next values. Each getter
 * turns a null field into -1, so callers see -1 wherever a value was not set.
 */
package app.models.config;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

public class PeakHoursBM extends BaseBusinessModel {
    private final Integer end;
    private final Integer start;
    private final Integer next;

    /**
     * The parameter order is start, end, next, which does not match the order in which the fields
     * are declared.
     */
    public PeakHoursBM(Integer start, Integer end, Integer next) {
        this.start = start;
        this.end = end;
        this.next = next;
    }

    @NonNull
    public Integer getEnd() {
        return end == null ? -1 : end;
    }

    @NonNull
    public Integer getNext() {
        return next == null ? -1 : next;
    }

    @NonNull
    public Integer getStart() {
        return start == null ? -1 : start;
    }
}
