/*
 * Immutable event carrying an int job id, a rating number and whether rating was skipped;
 * SubmitRatingRequest holds the same data with a String job id.
 */
package app.models.order;

public class RateOrderRequestEvent {

    private int jobId;
    private int numRating;
    private boolean isSkip;

    public RateOrderRequestEvent(int jobId, int numRating, boolean isSkip) {
        this.jobId = jobId;
        this.numRating = numRating;
        this.isSkip = isSkip;
    }

    public int getJobId() {
        return jobId;
    }

    public int getNumRating() {
        return numRating;
    }

    public boolean isSkip() {
        return isSkip;
    }
}
