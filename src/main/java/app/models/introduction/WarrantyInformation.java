/*
 * Immutable title and description pair, fixed at construction and only read afterwards.
 */
package app.models.introduction;

/**
 * Warranty text shown for a service.
 */
public class WarrantyInformation {

    private String title;
    private String description;

    public WarrantyInformation(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
