/*
 * Keeps the visibility of the help-detail feedback views in step with three LiveData<Boolean>
 * flags on HelpCentreDetailViewModel. Setting the view model, invalidating, or a change on an
 * observed flag sets a bit in pendingFlags and requests a rebind. executeBindings then snapshots
 * and clears the bits, and re-reads and re-observes only the flags those bits cover. It gives each
 * group of views either the view model's shown or its hidden visibility.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrevel.feature.help.detail.HelpCentreDetailViewModel;
import com.mena.customer.R;

public class HelpDetailBindingImpl extends HelpDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps ids to slots 9 to 16 of the 17-slot view array; slots 0 to 8 hold the root and the
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.tvHelpCentreTitle, 9);
        viewIds.put(R.id.wvHelpCentreDetail, 10);
        viewIds.put(R.id.tvYesHelpful, 11);
        viewIds.put(R.id.tvThankForFeedback, 12);
        viewIds.put(R.id.dividerChatWithUS, 13);
        viewIds.put(R.id.appCompatImageView, 14);
        viewIds.put(R.id.tvChatWithUS, 15);
        viewIds.put(R.id.ivArrow, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Local field 1 (showFeedbackThanks): fieldId 0 sets bit 0x2 and returns true so a rebind is
     * requested; any other fieldId returns false and changes nothing.
     */
    private boolean onSecondFlagChanged(MutableLiveData<Boolean> secondFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        pendingFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 0 (showNotHelpfulReasons), bit 0x1.
     */
    private boolean onFirstFlagChanged(MutableLiveData<Boolean> firstFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        pendingFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 2 (showHelpfulPrompt), bit 0x4.
     */
    private boolean onThirdFlagChanged(MutableLiveData<Boolean> thirdFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        pendingFlags |= 0x4L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mark the three flags, 0x8 a new view model and 0x10 a full
     * invalidation; executeBindings adds bits 0x20 to 0x400 only in its local copy, to record
     * which branch each flag took.
     */
    private long pendingFlags = -1L;

    public HelpDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIds));
    }

    private HelpDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 3
          ,(androidx.appcompat.widget.AppCompatImageView) bindings[14]
          ,(android.widget.Button) bindings[4]
          ,(android.widget.Button) bindings[7]
          ,(android.widget.Button) bindings[3]
          ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
          ,(android.view.View) bindings[13]
          ,(androidx.appcompat.widget.AppCompatImageView) bindings[16]
          ,(android.widget.RelativeLayout) bindings[1]
          ,(androidx.recyclerview.widget.RecyclerView) bindings[6]
          ,(android.widget.TextView) bindings[15]
          ,(android.widget.TextView) bindings[9]
          ,(android.widget.TextView) bindings[5]
          ,(android.widget.TextView) bindings[12]
          ,(android.widget.TextView) bindings[2]
          ,(android.widget.TextView) bindings[11]
          ,(android.webkit.WebView) bindings[10]
          );
        this.btnYes.setTag(null);
        this.btnNo.setTag(null);
        this.btnChatWithUs.setTag(null);
        this.layoutChat.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutFeedback.setTag(null);
        this.rvHelpOptions.setTag(null);
        this.tvYesHelpful.setTag(null);
        this.tvChatHeading.setTag(null);
        setRootTag(root);
        // Guarantees that the first pass reads all three flags even if no view model is ever set.
        invalidateAll();
    }

    /**
     * 0x8 is in all three section masks (0x19, 0x1a, 0x1c), so a new view model makes the next
     * pass re-read and re-observe every flag.
     */
    public void setHelpDetailViewModel(@Nullable HelpCentreDetailViewModel helpDetailViewModel) {
        this.helpDetailViewModel = helpDetailViewModel;
        synchronized(this) {
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Assigns 0x10 rather than ORing it in; 0x10 is in every section mask, so any bits dropped
     * here are covered by the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 6 is accepted and routed to the setter; any other id returns false, and an object of
     * another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setHelpDetailViewModel((com.dalrevel.feature.help.detail.HelpCentreDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onSecondFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onThirdFlagChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Worked case: a view model is set whose showHelpfulPrompt is true and whose other two flags
     * are false. dirtyFlags is 0x8, so all three sections run and add 0x200, 0x80 and 0x40. Both
     * 0x2a0 and 0x540 then match, so the hidden and shown visibility are both read. btnYes,
     * btnChatWithUs and tvChatHeading get the shown value, and the other four views get the hidden
     * one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so that a flag change arriving during this pass sets
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        HelpCentreDetailViewModel helpDetailViewModel = this.helpDetailViewModel;
        boolean notHelpfulReasonsShown;
        boolean feedbackThanksShown;
        boolean helpfulPromptShown;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1: showNotHelpfulReasons is re-read on invalidation, on a new
            // view model or on its own change. A change to another flag alone skips this section
            // and leaves its views untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> showNotHelpfulReasons = null;
                if (helpDetailViewModel != null) {
                    showNotHelpfulReasons = helpDetailViewModel.showNotHelpfulReasons;
                }
                // Re-registering slot 0 drops the listener on any previous LiveData and observes
                // the current one, or none when the view model is null.
                updateLiveDataRegistration(0, showNotHelpfulReasons);
                // safeUnbox turns a null Boolean, whether from a null view model, LiveData or
                // value, into false.
                notHelpfulReasonsShown = safeUnbox(showNotHelpfulReasons != null ? showNotHelpfulReasons.getValue() : null);
                // remember which branch was taken so only the needed visibility value is read
                dirtyFlags |= notHelpfulReasonsShown ? 0x400L : 0x200L;
            } else {
                notHelpfulReasonsShown = false;
            }
            // 0x1a = 0x10 | 0x8 | 0x2 for showFeedbackThanks; 0x100 records true and 0x80 records
            // false.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> showFeedbackThanks = null;
                if (helpDetailViewModel != null) {
                    showFeedbackThanks = helpDetailViewModel.showFeedbackThanks;
                }
                updateLiveDataRegistration(1, showFeedbackThanks);
                feedbackThanksShown = safeUnbox(showFeedbackThanks != null ? showFeedbackThanks.getValue() : null);
                dirtyFlags |= feedbackThanksShown ? 0x100L : 0x80L;
            } else {
                feedbackThanksShown = false;
            }
            // 0x1c = 0x10 | 0x8 | 0x4 for showHelpfulPrompt; 0x40 records true and 0x20 records
            // false.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Boolean> showHelpfulPrompt = null;
                if (helpDetailViewModel != null) {
                    showHelpfulPrompt = helpDetailViewModel.showHelpfulPrompt;
                }
                updateLiveDataRegistration(2, showHelpfulPrompt);
                helpfulPromptShown = safeUnbox(showHelpfulPrompt != null ? showHelpfulPrompt.getValue() : null);
                dirtyFlags |= helpfulPromptShown ? 0x40L : 0x20L;
            } else {
                helpfulPromptShown = false;
            }
        } else {
            notHelpfulReasonsShown = false;
            helpfulPromptShown = false;
            feedbackThanksShown = false;
        }

        // 0x2a0 = 0x200 | 0x80 | 0x20, the three false branches, so the hidden visibility is
        // fetched only when some flag read false. With a null view model it stays 0, which is
        // View.VISIBLE, so every view updated in that pass ends up visible.
        int hiddenVisibility = 0;
        if ((dirtyFlags & 0x2a0L) != 0 && helpDetailViewModel != null) {
            hiddenVisibility = helpDetailViewModel.getHiddenVisibility();
        }
        // 0x540 = 0x400 | 0x100 | 0x40, the three true branches, so the shown visibility is
        // fetched only when some flag read true.
        int shownVisibility = 0;
        if ((dirtyFlags & 0x540L) != 0 && helpDetailViewModel != null) {
            shownVisibility = helpDetailViewModel.getShownVisibility();
        }

        // Each value is computed only when its section ran; otherwise it stays 0 and is not
        // applied below.
        int helpfulPromptVisibility = 0;
        if ((dirtyFlags & 0x1cL) != 0) {
            helpfulPromptVisibility = helpfulPromptShown ? shownVisibility : hiddenVisibility;
        }
        int feedbackThanksVisibility = 0;
        if ((dirtyFlags & 0x1aL) != 0) {
            feedbackThanksVisibility = feedbackThanksShown ? shownVisibility : hiddenVisibility;
        }
        int notHelpfulReasonsVisibility = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            notHelpfulReasonsVisibility = notHelpfulReasonsShown ? shownVisibility : hiddenVisibility;
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            this.btnYes.setVisibility(helpfulPromptVisibility);
            this.btnChatWithUs.setVisibility(helpfulPromptVisibility);
            this.tvChatHeading.setVisibility(helpfulPromptVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.btnNo.setVisibility(notHelpfulReasonsVisibility);
            this.rvHelpOptions.setVisibility(notHelpfulReasonsVisibility);
            this.tvYesHelpful.setVisibility(notHelpfulReasonsVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.layoutChat.setVisibility(feedbackThanksVisibility);
        }
    }
}
