package app.models.introduction;

/**
 * One "how it works" step of a service or of rewards: icon drawable id, title and description.
 */
public class HowItWorksIntroduction {

    private int image;
    private String title;
    private String description;

    public HowItWorksIntroduction(int image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
