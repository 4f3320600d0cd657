/*
 * Drives the time-slot section of the home booking screen from a HomeViewModel. setViewModel and
 * ten LiveData observers each set one bit in mDirtyFlags and request a rebind: bits 0 to 9 follow
 * the onFieldChange cases, bit 10 is the view model and bit 11 is invalidateAll. executeBindings
 * snapshots and clears those bits and reads only the LiveData whose bit group is dirty,
 * re-registering observers as it goes. It then sets higher bits recording which branch each
 * boolean took, fetches shown or hidden visibility values from the view model only where a branch
 * needs them, and applies visibility, rotation, text and click listeners. The two nested listeners
 * forward clicks to the view model.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.home.booking.HomeViewModel;
import com.mena.customer.R;

public class HomeTimeSlotBinding extends HomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Created once on the first rebind that has a view model, then reused; each such rebind points
     * it at the current view model through withViewModel.
     */
    private HomeTimeSlotBinding.SecondClickListener mSecondClickListener;

    private HomeTimeSlotBinding.FirstClickListener mFirstClickListener;

    public HomeTimeSlotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 sizes the bindings array; indices 14 to 18 are filled through the id table in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private HomeTimeSlotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields. It matches the ten onFieldChange cases
        // and the registration ids 0 to 9 used in executeBindings.
        super(bindingComponent, root, 10, (ConstraintLayout)bindings[0], (AppCompatImageView)bindings[12], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[17], (View)bindings[16], (View)bindings[14], (View)bindings[15], (LinearLayout)bindings[6], (LinearLayout)bindings[1], (RecyclerView)bindings[7], (RecyclerView)bindings[13], (RecyclerView)bindings[9], (TextView)bindings[10], (TextView)bindings[5], (TextView)bindings[18], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[8]);
        this.rootLayout.setTag((Object)null);
        this.imageOne.setTag((Object)null);
        this.imageTwo.setTag((Object)null);
        this.sectionOne.setTag((Object)null);
        this.sectionTwo.setTag((Object)null);
        // mRootView is bindings[11], not the root argument; executeBindings switches its
        // visibility with the flexible-loading state.
        this.mRootView = (ConstraintLayout)bindings[11];
        this.mRootView.setTag((Object)null);
        this.listOne.setTag((Object)null);
        this.listTwo.setTag((Object)null);
        this.listThree.setTag((Object)null);
        this.titleOne.setTag((Object)null);
        this.titleTwo.setTag((Object)null);
        this.titleFour.setTag((Object)null);
        this.titleFive.setTag((Object)null);
        this.titleSix.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 2048 is bit 11, and every group mask in executeBindings contains it (for example
            // 3073 = 2048 + 1024 + 1). The first pass therefore reads every LiveData and runs
            // every view setter.
            this.mDirtyFlags = 2048L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is routed to setViewModel; a value that is not a HomeViewModel makes the cast
        // throw.
        if (6 == variableId) {
            this.setViewModel((HomeViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 10 (1024) is also in every group mask. Swapping the view model makes the next
            // pass re-read all ten LiveData fields and move the observers to the new instances.
            this.mDirtyFlags |= 1024L;
        }

        // Notifies listeners of this binding that variable 6 changed before the rebind is
        // scheduled.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings. Each
        // case marks bit 1 << id, so id 0 sets 1, id 6 sets 64 and id 9 sets 512.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelIsSlotVisible((MutableLiveData)object, fieldId);
            case 1:
                return this.onChangeViewModelIsDateLoading((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeViewModelDisplayText((MutableLiveData)object, fieldId);
            case 3:
                return this.onChangeViewModelHasSelection((MutableLiveData)object, fieldId);
            case 4:
                return this.onChangeViewModelIsFlexibleSelected((MutableLiveData)object, fieldId);
            case 5:
                return this.onChangeViewModelIsTimeSelected((MutableLiveData)object, fieldId);
            case 6:
                return this.onChangeViewModelIsExpanded((MutableLiveData)object, fieldId);
            case 7:
                return this.onChangeViewModelIsFlexibleTimeLoading((MutableLiveData)object, fieldId);
            case 8:
                return this.onChangeViewModelIsTimeLoading((MutableLiveData)object, fieldId);
            case 9:
                return this.onChangeViewModelIsTitleVisible((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsSlotVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true lets the base class
        // schedule a rebind, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsDateLoading(MutableLiveData<Boolean> liveData, int fieldId) {
        // Same pattern as the hasTimeSlots handler, here marking bit 1 so that the group masks
        // containing 2 (such as 3074) re-read isDaysLoading.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelDisplayText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelHasSelection(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsFlexibleSelected(MutableLiveData<Boolean> liveData, int fieldId) {
        // Bit 4 (16) is in masks 3192, 3184 and 3376, so a showFlexibleSlots change also re-reads
        // isExpanded and isLoading, whose derived bits decide whether showFlexibleSlots is read at
        // all.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsTimeSelected(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsExpanded(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsFlexibleTimeLoading(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsTimeLoading(MutableLiveData<Boolean> liveData, int fieldId) {
        // Bit 8 (256) is in masks 3376, 3344 and 3328, covering titleOne, titleSix, listThree and
        // dividerThree.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsTitleVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a LiveData change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeViewModel viewModel = this.viewModel;
        LiveData liveData;
        boolean slotVisible;
        HomeTimeSlotBinding.SecondClickListener viewModelSecondClickListener;
        HomeTimeSlotBinding.FirstClickListener viewModelFirstClickListener;
        boolean dateLoading;
        boolean expanded;
        int iconRotation;
        boolean notExpanded;
        boolean flexibleLoading;
        boolean timeLoading;
        boolean titleVisible;
        String viewModelS;
        // 4095 covers bits 0 to 11. If none is set, every input falls back to false, 0 or null and
        // no LiveData is read.
        if ((dirtyFlags & 4095L) != 0L) {
            // 3073 = 2048 + 1024 + 1: slot visibility is recomputed on invalidate, on a new view
            // model, or on a hasTimeSlots change.
            if ((dirtyFlags & 3073L) != 0L) {
                liveData = viewModel != null ? viewModel.hasTimeSlots : null;
                this.updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData takes the false branch instead of throwing.
                slotVisible = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if ((dirtyFlags & 3073L) != 0L) {
                    if (slotVisible) {
                        // Bit 33 (true) or bit 32 (false) records the branch. Phase two fetches
                        // getShownVisibility only when a bit such as 33 is set, and
                        // getHiddenVisibility only for a bit such as 32.
                        dirtyFlags |= 8589934592L;
                    } else {
                        dirtyFlags |= 4294967296L;
                    }
                }
            } else {
                slotVisible = false;
            }

            // 3072 is bits 10 and 11, so listeners are rebuilt only on invalidate or a new view
            // model; with no view model both stay null and the views get no listener.
            if ((dirtyFlags & 3072L) != 0L && viewModel != null) {
                if (this.mSecondClickListener == null) {
                    viewModelSecondClickListener = new HomeTimeSlotBinding.SecondClickListener();
                    this.mSecondClickListener = viewModelSecondClickListener;
                } else {
                    viewModelSecondClickListener = this.mSecondClickListener;
                }

                viewModelSecondClickListener = viewModelSecondClickListener.withViewModel(viewModel);
                if (this.mFirstClickListener == null) {
                    viewModelFirstClickListener = new HomeTimeSlotBinding.FirstClickListener();
                    this.mFirstClickListener = viewModelFirstClickListener;
                } else {
                    viewModelFirstClickListener = this.mFirstClickListener;
                }

                viewModelFirstClickListener = viewModelFirstClickListener.withViewModel(viewModel);
            } else {
                viewModelSecondClickListener = null;
                viewModelFirstClickListener = null;
            }

            if ((dirtyFlags & 3074L) != 0L) {
                liveData = viewModel != null ? viewModel.isDaysLoading : null;
                this.updateLiveDataRegistration(1, liveData);
                dateLoading = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if ((dirtyFlags & 3074L) != 0L) {
                    if (dateLoading) {
                        // When days load, dividerTwo needs the shown value (bit 21) and listOne
                        // the hidden one (bit 49); when they don't, bits 20 and 48 request the
                        // opposite pair.
                        dirtyFlags |= 562949953421312L;
                        dirtyFlags |= 2097152L;
                    } else {
                        dirtyFlags |= 281474976710656L;
                        dirtyFlags |= 1048576L;
                    }
                }
            } else {
                dateLoading = false;
            }

            if ((dirtyFlags & 3076L) != 0L) {
                liveData = viewModel != null ? viewModel.headerText : null;
                this.updateLiveDataRegistration(2, liveData);
                // headerText is not unboxed; a null value is passed as-is to setText on titleFive.
                if (liveData != null) {
                    viewModelS = (String)liveData.getValue();
                } else {
                    viewModelS = null;
                }
            } else {
                viewModelS = null;
            }

            // 3192 adds bits 3, 4, 5 and 6 to 3072. isExpanded is re-read when hasSelection,
            // showFlexibleSlots or showStandardSlots change, because titleFive and titleFour
            // combine it with them.
            if ((dirtyFlags & 3192L) != 0L) {
                liveData = viewModel != null ? viewModel.isExpanded : null;
                this.updateLiveDataRegistration(6, liveData);
                expanded = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if ((dirtyFlags & 3136L) != 0L) {
                    if (expanded) {
                        dirtyFlags |= 2251799813685248L;
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 1125899906842624L;
                        dirtyFlags |= 4096L;
                    }
                }

                if ((dirtyFlags & 3144L) != 0L) {
                    if (expanded) {
                        // Bit 47 or bit 46 records expanded. Only bit 46 (collapsed) makes phase
                        // two read hasSelection, because titleFive is visible whenever the section
                        // is expanded.
                        dirtyFlags |= 140737488355328L;
                    } else {
                        dirtyFlags |= 70368744177664L;
                    }
                }

                // Rotation is 180 only when the group 3136 (bits 6, 10 and 11) is dirty and the
                // section is expanded; otherwise 0.
                iconRotation = (dirtyFlags & 3136L) != 0L && expanded ? 180 : 0;
                if ((dirtyFlags & 3184L) != 0L) {
                    notExpanded = !expanded;
                    if (notExpanded) {
                        // Bit 39 (collapsed) is in the showFlexibleSlots read mask, so that
                        // LiveData is read for collapsedFlexibleSelected only when the first
                        // operand of that AND is true.
                        dirtyFlags |= 549755813888L;
                    } else {
                        dirtyFlags |= 274877906944L;
                    }
                } else {
                    notExpanded = false;
                }
            } else {
                expanded = false;
                iconRotation = 0;
                notExpanded = false;
            }

            // 3232 = 3072 + 128 + 32: flexible loading is re-read when showStandardSlots changes,
            // because mRootView and listTwo fall back to timeSelectedVisibility.
            if ((dirtyFlags & 3232L) != 0L) {
                liveData = viewModel != null ? viewModel.isFlexibleLoading : null;
                this.updateLiveDataRegistration(7, liveData);
                flexibleLoading = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if ((dirtyFlags & 3232L) != 0L) {
                    if (flexibleLoading) {
                        // While loading, listTwo needs the hidden value (bit 55) and mRootView the
                        // shown one (bit 15). Otherwise bits 54 and 14 make phase two read
                        // showStandardSlots instead.
                        dirtyFlags |= 36028797018963968L;
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 18014398509481984L;
                        dirtyFlags |= 16384L;
                    }
                }

                if ((dirtyFlags & 3200L) != 0L) {
                    if (flexibleLoading) {
                        // Bit 35 or bit 34 chooses the shown or hidden value for dividerOne.
                        dirtyFlags |= 34359738368L;
                    } else {
                        dirtyFlags |= 17179869184L;
                    }
                }
            } else {
                flexibleLoading = false;
            }

            if ((dirtyFlags & 3376L) != 0L) {
                liveData = viewModel != null ? viewModel.isLoading : null;
                this.updateLiveDataRegistration(8, liveData);
                timeLoading = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if ((dirtyFlags & 3344L) != 0L) {
                    if (timeLoading) {
                        // Bits 25 and 19 (loading) request hidden for listThree and shown for
                        // titleSix. Bits 24 and 18 (not loading) make phase two read
                        // showFlexibleSlots to decide listThree.
                        dirtyFlags |= 33554432L;
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 16777216L;
                        dirtyFlags |= 262144L;
                    }
                }

                if ((dirtyFlags & 3328L) != 0L) {
                    if (timeLoading) {
                        dirtyFlags |= 134217728L;
                    } else {
                        dirtyFlags |= 67108864L;
                    }
                }

                if ((dirtyFlags & 3376L) != 0L) {
                    if (timeLoading) {
                        // Bit 31 (loading) hides titleOne outright. Bit 30 (not loading) makes
                        // phase two read showFlexibleSlots and then showStandardSlots for
                        // flexibleAndTimeSelected.
                        dirtyFlags |= 2147483648L;
                    } else {
                        dirtyFlags |= 1073741824L;
                    }
                }
            } else {
                timeLoading = false;
            }

            if ((dirtyFlags & 3584L) != 0L) {
                liveData = viewModel != null ? viewModel.isSlotRequestFailed : null;
                this.updateLiveDataRegistration(9, liveData);
                titleVisible = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if ((dirtyFlags & 3584L) != 0L) {
                    // Bit 41 or bit 40 picks the shown or hidden value for titleTwo.
                    if (titleVisible) {
                        dirtyFlags |= 2199023255552L;
                    } else {
                        dirtyFlags |= 1099511627776L;
                    }
                }
            } else {
                titleVisible = false;
            }
        } else {
            titleVisible = false;
            slotVisible = false;
            viewModelSecondClickListener = null;
            viewModelS = null;
            viewModelFirstClickListener = null;
            expanded = false;
            iconRotation = 0;
            flexibleLoading = false;
            timeLoading = false;
            dateLoading = false;
            notExpanded = false;
        }

        // Visibility values and the flags that only become known after the first pass
        int goneValue;
        boolean hasSelection;
        boolean flexibleSelected;
        Boolean timeSelectedValue;
        LiveData timeSelectedData;
        boolean timeSelected;
        int visibleValue;
        if ((dirtyFlags & 0xcf438fcf3cc000L) != 0L) {
            // Any hidden-value bit from phase one (20, 25, 26, 31, 32, 34, 40, 49, 50 or 55)
            // triggers the first fetch of getHiddenVisibility; without a view model the value
            // stays 0.
            if ((dirtyFlags & 0x86010586100000L) != 0L && viewModel != null) {
                goneValue = viewModel.getHiddenVisibility();
            } else {
                goneValue = 0;
            }

            // 0x400000000000 is bit 46, so hasSelection is read only when the section is
            // collapsed.
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                liveData = viewModel != null ? viewModel.hasSelection : null;
                this.updateLiveDataRegistration(3, liveData);
                hasSelection = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
            } else {
                hasSelection = false;
            }

            if ((dirtyFlags & 0x8041040000L) != 0L) {
                liveData = viewModel != null ? viewModel.showFlexibleSlots : null;
                this.updateLiveDataRegistration(4, liveData);
                flexibleSelected = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if ((dirtyFlags & 1073741824L) != 0L) {
                    // Bit 37 (flexible true under bit 30) later triggers a read of
                    // showStandardSlots for the AND; bit 36 needs no second operand.
                    if (flexibleSelected) {
                        dirtyFlags |= 137438953472L;
                    } else {
                        dirtyFlags |= 68719476736L;
                    }
                }

                if ((dirtyFlags & 0x1040000L) != 0L) {
                    if (flexibleSelected) {
                        // Bit 53 (flexible) asks for the hidden value for listThree, and bit 52
                        // asks for the shown value.
                        dirtyFlags |= 9007199254740992L;
                    } else {
                        dirtyFlags |= 4503599627370496L;
                    }
                }
            } else {
                flexibleSelected = false;
            }

            // Bits 54 and 14 come from the not-flexible-loading branch, where mRootView and
            // listTwo depend on standard slots.
            if ((dirtyFlags & 0x40000000004000L) != 0L) {
                timeSelectedData = viewModel != null ? viewModel.showStandardSlots : null;
                this.updateLiveDataRegistration(5, timeSelectedData);
                timeSelectedValue = timeSelectedData != null ? (Boolean)timeSelectedData.getValue() : null;
                timeSelected = safeUnbox(timeSelectedValue);
                if ((dirtyFlags & 0x40000000004000L) != 0L) {
                    if (timeSelected) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }
            } else {
                timeSelectedData = null;
                timeSelected = false;
                timeSelectedValue = null;
            }

            // Same gating as the hidden value, for the shown bits 15, 19, 21, 27, 33, 35, 41, 48
            // and 51.
            if ((dirtyFlags & 0x9020a08288000L) != 0L && viewModel != null) {
                visibleValue = viewModel.getShownVisibility();
            } else {
                visibleValue = 0;
            }
        } else {
            flexibleSelected = false;
            timeSelected = false;
            timeSelectedValue = null;
            timeSelectedData = null;
            goneValue = 0;
            hasSelection = false;
            visibleValue = 0;
        }

        int dateLoadingVisibility;
        int listOneVisibility;
        if ((dirtyFlags & 3074L) != 0L) {
            // Example: while days load, dividerTwo gets the shown value and listOne the hidden
            // one, and the reverse once loading ends.
            dateLoadingVisibility = dateLoading ? visibleValue : goneValue;
            listOneVisibility = dateLoading ? goneValue : visibleValue;
        } else {
            dateLoadingVisibility = 0;
            listOneVisibility = 0;
        }

        int timeLoadingVisibility = (dirtyFlags & 3328L) != 0L ? (timeLoading ? visibleValue : goneValue) : 0;
        int rootLayoutVisibility = (dirtyFlags & 3073L) != 0L ? (slotVisible ? visibleValue : goneValue) : 0;
        int flexibleLoadingVisibility = (dirtyFlags & 3200L) != 0L ? (flexibleLoading ? visibleValue : goneValue) : 0;

        boolean collapsedFlexibleSelected;
        if ((dirtyFlags & 3184L) != 0L) {
            // Bit 43 (collapsed and flexible) later forces a read of showStandardSlots; bit 42
            // means titleFour is hidden without it.
            collapsedFlexibleSelected = notExpanded && flexibleSelected;
            if (collapsedFlexibleSelected) {
                dirtyFlags |= 8796093022208L;
            } else {
                dirtyFlags |= 4398046511104L;
            }
        } else {
            collapsedFlexibleSelected = false;
        }

        int titleTwoVisibility = (dirtyFlags & 3584L) != 0L ? (titleVisible ? visibleValue : goneValue) : 0;

        // Expanded forces hasSelection true so titleFive is shown; when the section is collapsed,
        // the value read under bit 46 decides.
        if ((dirtyFlags & 3144L) != 0L) {
            if (expanded) {
                hasSelection = true;
            }

            if (hasSelection) {
                dirtyFlags |= 35184372088832L;
            } else {
                dirtyFlags |= 17592186044416L;
            }
        } else {
            hasSelection = false;
        }

        int sectionOneVisibility = (dirtyFlags & 3136L) != 0L ? (expanded ? visibleValue : goneValue) : 0;
        // Second fetch round: bit 53 (listThree hidden) or bit 44 (titleFive hidden) appeared only
        // after the phase-two reads, so the hidden value may still be missing.
        if ((dirtyFlags & 0x20100000000000L) != 0L && viewModel != null) {
            goneValue = viewModel.getHiddenVisibility();
        }

        // 0x82000000000 is bits 43 and 37: showStandardSlots is read here only when a preceding
        // AND operand was true. With no view model, the value from the first read is kept.
        if ((dirtyFlags & 0x82000000000L) != 0L) {
            if (viewModel != null) {
                timeSelectedData = viewModel.showStandardSlots;
            }

            this.updateLiveDataRegistration(5, timeSelectedData);
            timeSelected = safeUnbox(timeSelectedData != null ? (Boolean)timeSelectedData.getValue() : timeSelectedValue);
            if ((dirtyFlags & 0x40000000004000L) != 0L) {
                if (timeSelected) {
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 4194304L;
                }
            }
        }

        // Matching second fetch for the shown bits 52 (listThree) and 45 (titleFive).
        if ((dirtyFlags & 0x10200000000000L) != 0L && viewModel != null) {
            visibleValue = viewModel.getShownVisibility();
        }

        boolean flexibleAndTimeSelected;
        if ((dirtyFlags & 1073741824L) != 0L) {
            // Bit 29 or bit 28 picks shown or hidden for titleOne when time is not loading.
            flexibleAndTimeSelected = flexibleSelected && timeSelected;
            if (flexibleAndTimeSelected) {
                dirtyFlags |= 536870912L;
            } else {
                dirtyFlags |= 268435456L;
            }
        } else {
            flexibleAndTimeSelected = false;
        }

        boolean collapsedFlexibleTimeSelected;
        if ((dirtyFlags & 3184L) != 0L) {
            // Bit 17 or bit 16 picks shown or hidden for titleFour.
            collapsedFlexibleTimeSelected = collapsedFlexibleSelected && timeSelected;
            if (collapsedFlexibleTimeSelected) {
                dirtyFlags |= 131072L;
            } else {
                dirtyFlags |= 65536L;
            }
        } else {
            collapsedFlexibleTimeSelected = false;
        }

        boolean titleFiveVisibilityChanged = (dirtyFlags & 3144L) != 0L;
        // titleFive is shown when the section is expanded or has a selection, and hidden
        // otherwise.
        int titleFiveVisibility = titleFiveVisibilityChanged ? (hasSelection ? visibleValue : goneValue) : 0;

        int listThreeVisibility;
        if ((dirtyFlags & 0x1040000L) != 0L) {
            listThreeVisibility = flexibleSelected ? goneValue : visibleValue;
        } else {
            listThreeVisibility = 0;
        }

        boolean timeLoadingChanged = (dirtyFlags & 3344L) != 0L;
        int titleSixVisibility;
        if (timeLoadingChanged) {
            // While time loads, titleSix is shown and listThree hidden. Otherwise titleSix takes
            // listThree's value: hidden when flexible slots are shown, shown when they are not.
            titleSixVisibility = timeLoading ? visibleValue : listThreeVisibility;
            if (timeLoading) {
                listThreeVisibility = goneValue;
            }
        } else {
            listThreeVisibility = 0;
            titleSixVisibility = 0;
        }

        // Third round for bits set in the last step: 28, 23 and 16 need the hidden value, and 29,
        // 22 and 17 the shown value.
        if ((dirtyFlags & 0x10810000L) != 0L && viewModel != null) {
            goneValue = viewModel.getHiddenVisibility();
        }

        if ((dirtyFlags & 0x20420000L) != 0L && viewModel != null) {
            visibleValue = viewModel.getShownVisibility();
        }

        boolean titleFourVisibilityChanged = (dirtyFlags & 3184L) != 0L;
        int titleFourVisibility = titleFourVisibilityChanged ? (collapsedFlexibleTimeSelected ? visibleValue : goneValue) : 0;

        int timeSelectedVisibility;
        if ((dirtyFlags & 0x40000000004000L) != 0L) {
            // Standard slots being shown yields the hidden value here; mRootView and listTwo use
            // it when flexible loading is off.
            timeSelectedVisibility = timeSelected ? goneValue : visibleValue;
        } else {
            timeSelectedVisibility = 0;
        }

        int flexibleTimeSelectedVisibility = (dirtyFlags & 1073741824L) != 0L ? (flexibleAndTimeSelected ? visibleValue : goneValue) : 0;

        boolean flexibleLoadingChanged = (dirtyFlags & 3232L) != 0L;
        int rootViewVisibility;
        int listTwoVisibility;
        if (flexibleLoadingChanged) {
            // During flexible loading, mRootView is shown and listTwo hidden; otherwise both
            // follow timeSelectedVisibility.
            rootViewVisibility = flexibleLoading ? visibleValue : timeSelectedVisibility;
            listTwoVisibility = flexibleLoading ? goneValue : timeSelectedVisibility;
        } else {
            rootViewVisibility = 0;
            listTwoVisibility = 0;
        }

        boolean titleOneVisibilityChanged = (dirtyFlags & 3376L) != 0L;
        // titleOne is shown only when time is not loading and both flexible and standard slots are
        // shown.
        int titleOneVisibility = titleOneVisibilityChanged ? (!timeLoading ? flexibleTimeSelectedVisibility : goneValue) : 0;

        if ((dirtyFlags & 3073L) != 0L) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }

        // Listeners are reassigned only with a new view model or on invalidate, the same condition
        // under which they were computed.
        if ((dirtyFlags & 3072L) != 0L) {
            this.imageOne.setOnClickListener(viewModelFirstClickListener);
            this.sectionTwo.setOnClickListener(viewModelSecondClickListener);
        }

        if ((dirtyFlags & 3136L) != 0L) {
            // setRotation needs API 11, so on older builds the icon keeps its rotation.
            if (getBuildSdkInt() >= 11) {
                this.imageTwo.setRotation(iconRotation);
            }

            this.sectionOne.setVisibility(sectionOneVisibility);
        }

        if ((dirtyFlags & 3200L) != 0L) {
            this.dividerOne.setVisibility(flexibleLoadingVisibility);
        }

        if ((dirtyFlags & 3074L) != 0L) {
            this.dividerTwo.setVisibility(dateLoadingVisibility);
            this.listOne.setVisibility(listOneVisibility);
        }

        if ((dirtyFlags & 3328L) != 0L) {
            this.dividerThree.setVisibility(timeLoadingVisibility);
        }

        if (flexibleLoadingChanged) {
            this.mRootView.setVisibility(rootViewVisibility);
            this.listTwo.setVisibility(listTwoVisibility);
        }

        if (timeLoadingChanged) {
            this.listThree.setVisibility(listThreeVisibility);
            this.titleSix.setVisibility(titleSixVisibility);
        }

        if (titleOneVisibilityChanged) {
            this.titleOne.setVisibility(titleOneVisibility);
        }

        if ((dirtyFlags & 3584L) != 0L) {
            this.titleTwo.setVisibility(titleTwoVisibility);
        }

        if (titleFourVisibilityChanged) {
            this.titleFour.setVisibility(titleFourVisibility);
        }

        if ((dirtyFlags & 3076L) != 0L) {
            // The header text is written on the same mask under which it was read, so a stale null
            // is never written.
            TextViewBindingAdapter.setText(this.titleFive, viewModelS);
        }

        if (titleFiveVisibilityChanged) {
            this.titleFive.setVisibility(titleFiveVisibility);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lLoadingViewDate, 14);
        sViewsWithIds.put(R.id.lLoadingViewTime, 15);
        sViewsWithIds.put(R.id.lLoadingFlexibleViewTime, 16);
        sViewsWithIds.put(R.id.ivTimeSlotIcon, 17);
        sViewsWithIds.put(R.id.tvFlexible, 18);
    }

    /**
     * Forwards clicks on sectionTwo to the view model's onExpandToggle. withViewModel returns null
     * for a null view model, so no listener is installed in that case.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private HomeViewModel mViewModel;

        public HomeTimeSlotBinding.SecondClickListener withViewModel(HomeViewModel value) {
            this.mViewModel = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Calls onExpandToggle with the clicked view.
            this.mViewModel.onExpandToggle(arg0);
        }
    }

    /**
     * Forwards clicks on imageOne to the view model's onTimeSlotSheetClicked. It is bound and nulled the same
     * way as SecondClickListener.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private HomeViewModel mViewModel;

        public HomeTimeSlotBinding.FirstClickListener withViewModel(HomeViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Calls onTimeSlotSheetClicked with the clicked view.
            this.mViewModel.onTimeSlotSheetClicked(arg0);
        }
    }
}
