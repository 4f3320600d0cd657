/*
 * A bottom sheet alert configured through setters before it is shown. onCreateView inflates the
 * layout, binds the views with ButterKnife and applies the stored texts, icon and close
 * visibility. Setters called after the view exists do not change the sheet on screen. The close
 * icon only dismisses the sheet. The primary and secondary controls go to the AlertListener and
 * never dismiss it themselves.
 */
package com.dalrevel.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrevel.helper.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mena.customer.R;

public class AlertBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * The text fields start as empty strings so the length and isEmpty checks in onCreateView work
     * when a setter is never called. message and secondaryText must not be set to null, because
     * those checks call methods on them directly.
     */
    private String title = "";
    private String description = "";
    private String message = "";
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivHeaderIcon)
    ImageView ivHeaderIcon;
    @BindView(R.id.tvAlertTitle)
    TextView tvAlertTitle;
    @BindView(R.id.tvAlertDescription)
    TextView tvAlertDescription;
    @BindView(R.id.tvAlertMessage)
    TextView tvAlertMessage;
    @BindView(R.id.btnPrimary)
    Button btnPrimary;
    @BindView(R.id.tvSecondary)
    TextView tvSecondary;
    private int iconResId;
    private String primaryText = "";
    private String secondaryText = "";
    private AlertListener listener;
    /**
     * The close icon is hidden unless setCloseVisible(true) is called before the view is created.
     */
    private boolean closeVisible = false;

    public static AlertBottomDialogFragment newInstance() {
        return new AlertBottomDialogFragment();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setListener(AlertListener listener) {
        this.listener = listener;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    @OnClick(R.id.ivClose)
    void onCloseClick() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.alert_bottom_sheet, container, false);
        ButterKnife.bind(this, rootView);

        ivHeaderIcon.setImageResource(iconResId);
        // A message overrides everything else. For example, with message "Card declined" and a
        // title also set, only the message is shown, and the title and description are hidden.
        if (message.length() > 0) {
            tvAlertTitle.setVisibility(View.GONE);
            tvAlertDescription.setVisibility(View.GONE);
            tvAlertMessage.setVisibility(View.VISIBLE);
            tvAlertMessage.setText(AppUtils.fromHtml(message));
        } else {
            tvAlertTitle.setText(AppUtils.fromHtml(title));
            //if description is provided
            if (description != null && description.length() > 0) {
                tvAlertDescription.setText(AppUtils.fromHtml(description));
            } else
                tvAlertDescription.setVisibility(View.GONE);
        }
        // The primary button is always shown, even when primaryText is left empty.
        btnPrimary.setText(primaryText);

        // An empty secondaryText hides the secondary link entirely.
        if (secondaryText.isEmpty()) {
            tvSecondary.setVisibility(View.GONE);
        } else {
            tvSecondary.setText(secondaryText);
        }
        ivClose.setVisibility(closeVisible ? View.VISIBLE : View.GONE);


        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach means clicks arriving afterwards do nothing. A
        // reattached fragment delivers no clicks until setListener is called again.
        listener = null;
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    public interface AlertListener {
        void onPrimaryClicked();

        void onSecondaryClicked();
    }

    @OnClick(R.id.btnPrimary)
    void onPrimaryClick(View view) {
        // Without a listener the click is ignored. With one, the sheet still stays open unless the
        // listener dismisses it.
        if (listener == null)
            return;
        listener.onPrimaryClicked();
    }

    @OnClick(R.id.tvSecondary)
    void onSecondaryClick() {
        if (listener == null)
            return;
        listener.onSecondaryClicked();
    }
}
