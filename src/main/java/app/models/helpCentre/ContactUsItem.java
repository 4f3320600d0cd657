/*
 * Row model for one contact option: a drawable icon, a string title and an optional click
 * listener, all fixed at construction.
 */
package app.models.helpCentre;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class ContactUsItem {
    @DrawableRes
    private int iconResource;
    @StringRes
    private int titleResource;
    /**
     * May be null, so callers must check it before attaching it to a view; none of the three
     * values can be changed after construction.
     */
    @Nullable
    private View.OnClickListener onClickListener;

    public ContactUsItem(@DrawableRes int iconResource,
                         @StringRes int titleResource,
                         @Nullable View.OnClickListener onClickListener) {
        this.iconResource = iconResource;
        this.titleResource = titleResource;
        this.onClickListener = onClickListener;
    }

    @DrawableRes
    public int getIconResource() {
        return iconResource;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @StringRes
    public int getTitleResource() {
        return titleResource;
    }
}
