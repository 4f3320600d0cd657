/*
 * Abstract data binding base for a checkout summary layout, exposing three image views, a Lottie
 * animation view, a circular progress bar and three text views as final fields, plus a bindable
 * checkout view model. A subclass resolves the views and passes them to the protected constructor,
 * which forwards the binding component, root view and local field count to ViewDataBinding before
 * storing each view in its field.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrevel.feature.checkout.CheckoutViewModel2;
import com.dalrevel.utility.plugin.CircleProgressBar;

public abstract class CheckoutSummaryBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageFirst;
    @NonNull
    public final AppCompatImageView imageSecond;
    @NonNull
    public final AppCompatImageView imageThird;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final com.dalrevel.utility.plugin.CircleProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @Bindable
    protected CheckoutViewModel2 mCheckout;

    protected CheckoutSummaryBinding2(Object _bindingComponent, View _root,
                                      int _localFieldCount, AppCompatImageView imageFirst, AppCompatImageView imageSecond,
                                      AppCompatImageView imageThird, LottieAnimationView animationView, CircleProgressBar progressBar,
                                      TextView footer, AppCompatTextView titleText, AppCompatTextView subtitleText,
                                      AppCompatTextView priceText, AppCompatTextView skipBtn, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
