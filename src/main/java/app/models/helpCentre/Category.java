package app.models.helpCentre;

import androidx.annotation.StringRes;

import com.mena.customer.R;

/**
 * The enum Category those are categories of the help centre.
 */
public enum Category {
    /**
     * These ids are larger than the int range, so they are stored as Long.
     */
    MY_ORDERS(360002602179L, R.string.my_orders),
    FAQ(360002473200L, R.string.faq);

    private Long id;
    @StringRes
    private int titleResId;

    Category(Long id, @StringRes int titleResId) {
        this.id = id;
        this.titleResId = titleResId;
    }

    /**
     * Gets respective category.
     *
     * @param id the id of category
     * @return the category
     */
    public static Category get(long id) {
        for (Category category : values()) {
            // getId() is unboxed to long and compared with the long id.
            if (category.getId() == id) {
                return category;
            }
        }
        // Returns null when no category has the given id.
        return null;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * Gets title Resource Id of category.
     *
     * @return the title string resource id
     */
    @StringRes
    public int getTitleResId() {
        return titleResId;
    }
}
