/*
 * Concrete binding for the phone login layout. Construction maps sixteen view slots, including the
 * included full-screen layout at slot 4, into the base fields; setViewModel then stores the view
 * model, raises flag 0x2 and requests a rebind. executeBindings reads and clears the flags under
 * the lock, and when the view model or a full invalidate is pending it wires the sign-in button
 * and touch area to two cached click listeners that call the view model. Every pass also runs the
 * included layout's bindings, and invalidateAll, hasPendingBindings and setLifecycleOwner all
 * reach into that included binding too.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mena.customer.R;

public class PhoneLoginBindingImpl extends PhoneLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots; setIncludes says the view at slot 0 contains layout_full_screen, whose
        // binding is placed at slot 4 rather than its root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_full_screen"},
            new int[] {4},
            new int[] {R.layout.layout_full_screen});
        // Slots 1 and 2 are missing from this map: they are the sign-in button and touch area,
        // found by their binding tags because they carry click expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iOnboardingContent, 3);
        sViewsWithIds.put(R.id.tvInternetError, 5);
        sViewsWithIds.put(R.id.tvEnterPhoneNumber, 6);
        sViewsWithIds.put(R.id.ivLogo, 7);
        sViewsWithIds.put(R.id.llBottomLoginView, 8);
        sViewsWithIds.put(R.id.ccpLoadCountryCode, 9);
        sViewsWithIds.put(R.id.mobileNumber, 10);
        sViewsWithIds.put(R.id.mobileNumberEditText, 11);
        sViewsWithIds.put(R.id.ccpUnderline, 12);
        sViewsWithIds.put(R.id.mobileNumberUnderline, 13);
        sViewsWithIds.put(R.id.rlSignInViewWithLoading, 14);
        sViewsWithIds.put(R.id.lottieLoading, 15);
    }
    /**
     * Both listeners are created lazily on first bind and reused afterwards, with setValue
     * swapping in the current view model.
     */
    private PhoneLoginViewModelSignUpClickListenerAndroidViewViewOnClickListener mloginViewModelSignUpOnClickAndroidViewViewOnClickListener;
    private PhoneLoginViewModelLoginOnClickAndroidViewViewOnClickListener mloginViewModelLoginOnClickAndroidViewViewOnClickListener;

    public PhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-entry array that the private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 observes layoutFullScreen, handled in onFieldChange; index 0 is
        // the root, passed as the ConstraintLayout argument.
        super(bindingComponent, root, 1
            , (com.hbb20.CountryCodePicker) bindings[9]
            , (android.view.View) bindings[12]
            , (com.dalrevel.databinding.RelativeLayoutBinding) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Makes this the containing binding of layoutFullScreen, so the included layout's rebind
        // requests are handled through this binding.
        setContainedBinding(this.layoutFullScreen);
        // Clears the binding tags on the root and on the two expression views now that mapping is
        // done.
        this.rlSignInViewWithLoading.setTag(null);
        this.btnSignIn.setTag(null);
        this.viewTouchArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag; it is inside the 0x6 mask in executeBindings, so
                // both click listeners are rebound.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated as well, since its bindings run only through
        // executeBindingsOn at the end of this binding's pass.
        layoutFullScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, because it is executed
        // from this binding.
        if (layoutFullScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the same variable id setViewModel announces; any other id is reported as not set by
        // returning false.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.auth.PhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalrevel.feature.auth.PhoneLoginViewModel ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized, matching
        // the read-and-clear in executeBindings so a set racing a rebind isn't lost.
        this.mLoginViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's id 6 property before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData bindings inside the included layout follow the same
        // lifecycle.
        layoutFullScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is layoutFullScreen; any other id yields false and no rebind.
            case 0 :
                return onChangeViewModelLayoutFullScreen((com.dalrevel.databinding.RelativeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutFullScreen(com.dalrevel.databinding.RelativeLayoutBinding ViewModelLayoutFullScreen, int fieldId) {
        // Only field id 0 (the whole included binding) sets flag 0x1; other property ids of it are
        // ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so changes arriving during
            // this pass set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.auth.PhoneLoginViewModel viewModel = mLoginViewModel;
        PhoneLoginViewModelSignUpClickListenerAndroidViewViewOnClickListener androidViewViewOnClickListenerViewModelLoginOnClick = null;
        PhoneLoginViewModelLoginOnClickAndroidViewViewOnClickListener viewModelLoginViewModelLoginOnClickAndroidViewViewOnClickListener = null;

        // 0x6 covers the view model flag and the full-rebind flag: after setViewModel the flags
        // are 0x2, and 0x2 & 0x6 is nonzero, while a change to only layoutFullScreen (0x1) skips
        // listener work.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model both locals stay null, so the setOnClickListener calls
                // below clear the click handlers.
                if (viewModel != null) {
                    // read viewModel::onGetStartedClick
                    androidViewViewOnClickListenerViewModelLoginOnClick = (((mloginViewModelSignUpOnClickAndroidViewViewOnClickListener == null) ? (mloginViewModelSignUpOnClickAndroidViewViewOnClickListener = new PhoneLoginViewModelSignUpClickListenerAndroidViewViewOnClickListener()) : mloginViewModelSignUpOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onCountryCodeClick
                    viewModelLoginViewModelLoginOnClickAndroidViewViewOnClickListener = (((mloginViewModelLoginOnClickAndroidViewViewOnClickListener == null) ? (mloginViewModelLoginOnClickAndroidViewViewOnClickListener = new PhoneLoginViewModelLoginOnClickAndroidViewViewOnClickListener()) : mloginViewModelLoginOnClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // Same mask as above, so the views are touched only when the listeners may have changed.
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener built from the field named for sign-up calls onGetStartedClick, and it
            // goes to btnSignIn; the other one calls onCountryCodeClick and goes to viewTouchArea.
            this.btnSignIn.setOnClickListener(androidViewViewOnClickListenerViewModelLoginOnClick);
            this.viewTouchArea.setOnClickListener(viewModelLoginViewModelLoginOnClickAndroidViewViewOnClickListener);
        }
        // Runs on every pass, whatever the flags, so the included layout's own pending bindings
        // are applied after this binding's.
        executeBindingsOn(layoutFullScreen);
    }
    // Listener Stub Implementations
    public static class PhoneLoginViewModelLoginOnClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.auth.PhoneLoginViewModel value;
        /**
         * Returns null for a null view model so the caller can hand the result straight to
         * setOnClickListener and clear the handler.
         */
        public PhoneLoginViewModelLoginOnClickAndroidViewViewOnClickListener setValue(com.dalrevel.feature.auth.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onCountryCodeClick; value is set by
            // setValue before this listener is attached.
            this.value.onCountryCodeClick(arg0); 
        }
    }
    /**
     * Same caching pattern as the class above, but forwards clicks to onGetStartedClick.
     */
    public static class PhoneLoginViewModelSignUpClickListenerAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.auth.PhoneLoginViewModel value;
        public PhoneLoginViewModelSignUpClickListenerAndroidViewViewOnClickListener setValue(com.dalrevel.feature.auth.PhoneLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGetStartedClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFullScreen
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
