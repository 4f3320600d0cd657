package app.models.offers;

/**
 * One "how it works" step of a deal: icon drawable id, title and description.
 */
public class HowItWorksOffer {

    private int image;
    private String title;
    private String description;

    public HowItWorksOffer(int image, String title, String description) {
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
