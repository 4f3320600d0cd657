/*
 * Question and answer pair for a FAQ list. The title and description are fixed at construction,
 * and only the selected flag changes afterwards.
 */
package app.models.introduction;

/**
 * A question and its answer; selected while its answer is expanded.
 */
public class FaqIntroduction {

    private String title;
    private String description;
    /**
     * Starts false, so every question begins collapsed until setSelected(true) is called.
     */
    private boolean selected;

    public FaqIntroduction(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
