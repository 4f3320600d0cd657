/*
 * Shows one promotion notification passed in the launching intent: its title, detail, formatted
 * date and an optional image. When a promo code exists, a bottom section shows the code and either
 * an expired label or a copy button. Tapping copy puts the code on the clipboard and reveals a
 * copied label. Back from the toolbar or the system goes through onBackPressed, and the view
 * binding made in onCreate is released in onDestroy.
 */
package com.dalrevel.feature.notifications;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.date.DateUtils2;
import app.external.image.ImageLoader;
import app.models.notification.NotificationListBusinessModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalrevel.structure.BaseActivity;
import com.mena.customer.R;

@SuppressLint("ClickableViewAccessibility")
public class PromotionDetailActivity extends BaseActivity {
    private NotificationListBusinessModel.NotificationBusinessModel notification;

    @BindView(R.id.ivPromotionImage)
    AppCompatImageView ivPromotionImage;
    @BindView(R.id.tvPromotionTitle)
    TextView tvPromotionTitle;
    @BindView(R.id.tvNotificationDate)
    TextView tvNotificationDate;
    @BindView(R.id.tvPromotionDetail)
    TextView tvPromotionDetail;
    @BindView(R.id.rlBottomReferralCode)
    RelativeLayout rlBottomReferralCode;
    @BindView(R.id.tvShareInvite)
    TextView tvShareInvite;
    @BindView(R.id.tvExpirePromoCode)
    TextView tvExpirePromoCode;
    @BindView(R.id.tvCopied)
    TextView tvCopied;
    @BindView(R.id.btnCopyCode)
    Button btnCopyCode;
    private Unbinder unbinder;

    /**
     * Has no id here; the binding class attaches it to the btnCopyCode button.
     */
    @OnClick
    void doCopyPromotionCode(View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied", notification.getPromoCode());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        // The copied label is shown even when no clipboard service was returned.
        tvCopied.setVisibility(View.VISIBLE);
    }


    private void finishActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions_detail);
        activity = this;
        unbinder = ButterKnife.bind(this);
        initToolbar("", false, this::onBackPressed);
        showBackButton(true);
        // Swaps the home-as-up icon for the ic_c_delete_with_rounded_24 drawable after
        // showBackButton has enabled it.
        Drawable upArrow1 = getResources().getDrawable(R.drawable.ic_c_delete_with_rounded_24);
        getSupportActionBar().setHomeAsUpIndicator(upArrow1);

        // The extra is looked up under the model's class name. With no extras at all, getExtras()
        // returns null and this throws. A missing key leaves notification null, and every view
        // then keeps its layout defaults.
        notification = (NotificationListBusinessModel.NotificationBusinessModel) getIntent().getExtras().getSerializable(NotificationListBusinessModel.NotificationBusinessModel.class.getName());
        if (notification != null) {
            // A null or empty image URL hides the image view instead of loading anything.
            if (notification.getImageURL() != null && notification.getImageURL().length() > 0) {
                ImageLoader.loadImage(this, ivPromotionImage, notification.getImageURL(), R.color.light_grey_blue, R.color.light_grey_blue);
            } else {
                ivPromotionImage.setVisibility(View.GONE);
            }


            tvPromotionTitle.setText(notification.getNotificationTitle());
            tvPromotionDetail.setText(notification.getNotificationDetail());
            tvNotificationDate.setText(DateUtils2.getInstance().formatDate(notification.getNotificationDate(), "MMM dd, yyyy hh:mm aa"));

            // Without a code, the bottom section keeps the visibility set by the layout.
            if (notification.getPromoCode() != null && !notification.getPromoCode().equalsIgnoreCase("")) {
                rlBottomReferralCode.setVisibility(View.VISIBLE);
                tvShareInvite.setText(notification.getPromoCode());
                // The null check comes first because comparing a null Integer with 1 would unbox
                // it and throw. Any value other than 1, including null, counts as not expired.
                if (notification.getPromoExpired() != null && notification.getPromoExpired() == 1) {
                    tvExpirePromoCode.setVisibility(View.VISIBLE);
                    btnCopyCode.setVisibility(View.GONE);
                } else {
                    tvExpirePromoCode.setVisibility(View.GONE);
                    btnCopyCode.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
