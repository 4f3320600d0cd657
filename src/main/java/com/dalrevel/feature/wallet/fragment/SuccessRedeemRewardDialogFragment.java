/*
 * Bottom sheet that confirms a redeemed reward, showing a time and an amount string set by the
 * caller, with done and close actions. Butter Knife binds the views and the two click methods when
 * the view is inflated. The texts are copied into the views in onViewCreated, so setTime and
 * setAmount must be called before the sheet is shown. Done forwards to an OnPrimaryClickListener,
 * which is dropped on detach, while the close icon only dismisses the sheet.
 */
package com.dalrevel.feature.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mena.customer.R;

public class SuccessRedeemRewardDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.tvDateTime)
    TextView tvTime;
    @BindView(R.id.tvRedeemAmount)
    TextView tvAmount;
    @BindView(R.id.btnDone)
    Button btnDone;
    private String time;
    private String amount;
    private OnPrimaryClickListener listener;

    public static SuccessRedeemRewardDialogFragment newInstance() {
        final SuccessRedeemRewardDialogFragment fragment = new SuccessRedeemRewardDialogFragment();
        return fragment;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setListener(OnPrimaryClickListener listener) {
        this.listener = listener;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @OnClick(R.id.ivClose)
    void onCloseClick() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View committedContainerView = LayoutInflater.from(getContext()).inflate(R.layout.success_redeem_reward_bottom_sheet, container, false);
        // Binding here fills tvTime, tvAmount and btnDone before onViewCreated reads them.
        ButterKnife.bind(this,committedContainerView);
        return committedContainerView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach means a later done tap does nothing instead of reaching
        // the old host.
        listener = null;
    }

    @OnClick(R.id.btnDone)
    void onPrimaryClick(View view) {
        // Copied to a local so the null check and the call use the same reference.
        final OnPrimaryClickListener listener = this.listener;
        if (listener == null) {
            return;
        }
        listener.onConfirm();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTime.setText(time);
        tvAmount.setText(amount);
    }

    public interface OnPrimaryClickListener {
        void onConfirm();
    }
}
