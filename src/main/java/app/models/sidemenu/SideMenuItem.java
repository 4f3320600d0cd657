/*
 * Holds the data for one side menu entry: its kind, an icon and title as resource ids or a plain
 * title string, an optional subtitle, a click listener and display flags. Each constructor fixes
 * the kind for the life of the object. The icon and title-resource constructors always make a
 * NAVIGATION_ITEM, and the String constructor always makes a TEXT item. Only the isNew flag can
 * change after construction, through setNew.
 */
package app.models.sidemenu;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class SideMenuItem {

    /**
     * Stays 0 when a constructor without an icon is used, because int fields default to 0; the
     * same holds for titleResource.
     */
    @DrawableRes
    private int iconResource;
    @StringRes
    private int titleResource;
    /**
     * Set only by the String constructor; navigation items leave it null and carry titleResource
     * instead.
     */
    @Nullable
    private String title;
    @Nullable
    private String subtitle;
    @Nullable
    private View.OnClickListener onClickListener;
    @NonNull
    private final ItemType type;
    /**
     * The type-only constructors leave this false, while the navigation constructors that take no
     * showArrow argument force it to true.
     */
    private boolean showArrow = false;
    private boolean isNewSectionTop = false;
    private boolean isNew = false;

    /**
     * Every other field keeps its default: both resources are 0, and title, subtitle and listener
     * are null. This suits kinds such as PROFILE or DIVIDER, which carry no text.
     */
    public SideMenuItem(@NonNull ItemType type) {
        this.type = type;
    }

    public SideMenuItem(@NonNull ItemType type, @Nullable View.OnClickListener onClickListener) {
        this.type = type;
        this.onClickListener = onClickListener;
    }

    public SideMenuItem(@DrawableRes int iconResource, @StringRes int titleResource, boolean isNewSectionTop, @Nullable View.OnClickListener onClickListener) {
        this.type = ItemType.NAVIGATION_ITEM;
        this.iconResource = iconResource;
        this.titleResource = titleResource;
        this.isNewSectionTop = isNewSectionTop;
        this.onClickListener = onClickListener;
        showArrow = true;
    }

    public SideMenuItem(@DrawableRes int iconResource, @StringRes int titleResource, boolean isNewSectionTop, boolean showArrow, @Nullable View.OnClickListener onClickListener) {
        this.type = ItemType.NAVIGATION_ITEM;
        this.iconResource = iconResource;
        this.titleResource = titleResource;
        this.isNewSectionTop = isNewSectionTop;
        this.onClickListener = onClickListener;
        this.showArrow = showArrow;
    }

    public SideMenuItem(@NonNull String title) {
        this.type = ItemType.TEXT;
        this.title = title;
    }

    public SideMenuItem(@DrawableRes int iconResource, @StringRes int titleResource, String subtitle, boolean isNewSectionTop, @Nullable View.OnClickListener onClickListener) {
        this.type = ItemType.NAVIGATION_ITEM;
        this.iconResource = iconResource;
        this.titleResource = titleResource;
        this.subtitle = subtitle;
        this.isNewSectionTop = isNewSectionTop;
        this.onClickListener = onClickListener;
        this.showArrow = true;
    }

    @DrawableRes
    public int getIconResource() {
        return iconResource;
    }


    @Nullable
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @StringRes
    public int getTitleResource() {
        return titleResource;
    }

    @NonNull
    public ItemType getType() {
        return type;
    }

    public boolean isNewSectionTop() {
        return isNewSectionTop;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    /**
     * The only mutator; isNew starts false in every constructor.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public enum ItemType {
        PROFILE,
        NAVIGATION_ITEM,
        DIVIDER,
        TEXT
    }


}
