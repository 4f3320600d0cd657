/*
 * A bottom sheet that asks a yes-or-no question and passes the answer to a listener the host sets;
 * the close control only dismisses the sheet. ButterKnife.bind in onCreateView attaches the
 * generated binding over the inflated layout, and that binding routes the three clicks to the
 * handlers here. The listener is dropped on detach, so any answer that arrives after that is
 * ignored.
 */
package com.dalrevel.feature.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mena.customer.R;

public class AddReferralDialogFragment extends BottomSheetDialogFragment {

    /**
     * Held only in memory, not in the arguments bundle, so the host must set it again on a new
     * instance. Both answer handlers return without doing anything while it is null.
     */
    private ReferralListener listener;

    public interface ReferralListener {
        void onYes();
        void onNo();
    }

    public static AddReferralDialogFragment newInstance() {
        AddReferralDialogFragment fragment = new AddReferralDialogFragment();

        return fragment;
    }

    public void setListener(ReferralListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.add_referral_bottom_sheet, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick
    void onYesClick() {
        if (listener == null) {
            return;
        }

        listener.onYes();
    }

    @OnClick
    void onNoClick() {
        if (listener == null) {
            return;
        }

        listener.onNo();
    }

    @OnClick
    void onCloseClick() {
        dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
