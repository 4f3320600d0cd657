/*
 * Immutable request holding a String job id, a rating number and a skip flag; its final fields are
 * set once in the constructor.
 */
package app.models.order;

public class SubmitRatingRequest {
    private final String jobId;
    private final int  numRating;
    private final boolean isSkip;

    public SubmitRatingRequest(String jobId, int numRating, boolean isSkip) {
        this.jobId = jobId;
        this.numRating = numRating;
        this.isSkip = isSkip;
    }

    public String getJobId() {
        return jobId;
    }

    public int getNumRating() {
        return numRating;
    }

    public boolean isSkip() {
        return isSkip;
    }
}
