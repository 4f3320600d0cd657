/*
 * One benefit entry. Its drawable image and title are final and set at construction, while an
 * optional clickable string and its colour are added later through setters.
 */
package app.models.introduction;

import androidx.annotation.DrawableRes;

public class BenefitsIntroduction {
    @DrawableRes
    private final int image;
    private final String title;
    private String clickableString;
    /**
     * Defaults to 0 when never set, and clickableString defaults to null, so readers should check
     * both before styling text.
     */
    private int clickableStringColor;


    public BenefitsIntroduction(@DrawableRes int image, String title) {
        this.image = image;
        this.title = title;
    }

    public String getClickableString() {
        return clickableString;
    }

    public int getClickableStringColor() {
        return clickableStringColor;
    }

    @DrawableRes
    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setClickableString(String clickableString) {
        this.clickableString = clickableString;
    }

    public void setClickableStringColor(int clickableStringColor) {
        this.clickableStringColor = clickableStringColor;
    }
}
