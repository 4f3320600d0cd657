package app.models.config;

import app.core.BaseBusinessModel;

/**
 * A peak window in epoch minutes: start, end and the minute after which slots are free again.
 */
public class PeakHoursMinutesBM extends BaseBusinessModel {

    private int start;
    private int end;
    private int next;

    public PeakHoursMinutesBM(int start, int end, int next) {
        this.start = start;
        this.end = end;
        this.next = next;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getNext() {
        return next;
    }
}
