/*
 * Holds one reward entry for the loyalty introduction: an image, a title, a description and a
 * points value, all final.
 */
package app.models.loyalty;

public class RewardsIntroduction {
    private final int image;
    private final String title;
    private final String description;
    /**
     * Boxed, so it may be null, whereas image is a plain int that always has a value.
     */
    private final Integer points;

    public RewardsIntroduction(int image, String title, String description, Integer points) {
        this.image = image;
        this.title = title;
        this.description = description;
        this.points = points;
    }

    public String getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }

    public Integer getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }
}
