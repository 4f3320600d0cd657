/*
 * Typed holder for a web page screen: a WebView, a container layout, and a safety icon with
 * loading title and description text. A subclass supplies the views through the protected
 * constructor after the superclass records the component, root and observed-field count.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebsiteBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSafety;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView loadingTitle;
    @NonNull
    public final TextView loadingDescription;
    @NonNull
    public final WebView webSite;
    protected WebsiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivSafety, RelativeLayout container, TextView loadingTitle
        , TextView loadingDescription, WebView webSite) {
        // Must come first, since Java runs the superclass constructor before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSafety = ivSafety;
        this.container = container;
        this.loadingTitle = loadingTitle;
        this.loadingDescription = loadingDescription;
        this.webSite = webSite;
    }
}
