/*
 * Gives callers typed fields for a search screen: the text input and clear icon, content and
 * empty-state layouts, a swipe-to-refresh container, dividers, and the binding of an included
 * toolbar layout. A subclass passes all of them in through the protected constructor, after the
 * superclass has taken the component, root and observed-field count. All fields are final after
 * that.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SearchBinding2 extends ViewDataBinding {
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout emptyLayout;
    /**
     * Holds the included layout's LoadingListBinding rather than a view, so toolbar views are
     * reached through this field.
     */
    @NonNull
    public final LoadingListBinding toolbar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View footerDivider;
    /**
     * The three View divider slots share a type, so argument order is the only thing that ties
     * each divider to its field.
     */
    protected SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View topDivider, AppCompatEditText searchInput, AppCompatImageView clearIcon
        , LinearLayout contentLayout, RelativeLayout emptyLayout, LoadingListBinding toolbar
        , SwipeRefreshLayout refreshLayout, View bottomDivider, View footerDivider) {
        // Runs before any field is set, as Java requires for the superclass constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.bottomDivider = bottomDivider;
        this.footerDivider = footerDivider;
    }
}
