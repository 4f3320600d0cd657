/*
 * Shows one past or upcoming service order: address, time slot, vehicles, payment method, receipt
 * rows, status, loyalty points and hold-amount notices. newInstance stores the service and order
 * in the arguments, and onCreate reads them back. onViewCreated then runs once: it fetches
 * AppSettings, registers observers on OrderDetailViewModel, binds the order, requests loyalty
 * points and attaches click handlers. Fuel orders use numeric TaskStatus codes, while car wash,
 * oil, battery and tyre orders use CWTaskStatus strings. canCancel is computed while binding and
 * is later handed to the OrderDetailListener when the cancel area is tapped.
 */
package com.dalrevel.feature.tracking.detail;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppSettings;
import app.core.date.DateUtils2;
import app.external.analytics.EventFactory;
import app.models.CWTaskStatus;
import app.models.TaskStatus;
import app.models.loyalty.LoyaltyOrderPointsBM;
import app.models.order.PromotionBenefitType;
import app.models.presentationModel.orderTracking.CalendarRequestParam;
import app.models.presentationModel.orderTracking.OrderDetailPM;
import app.models.service.Service;

import com.dalrevel.adapter.PriceBreakdownAdapter;
import com.dalrevel.adapter.SelectedAddOnsAdapter;
import com.dalrevel.adapter.VehicleOrderDetailAdapter;
import com.dalrevel.adapter.VehicleReceiptAdapter;
import com.dalrevel.databinding.OrderDetailBinding;
import com.dalrevel.dialog.AlertBottomDialogFragment;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.CalendarHelper;
import com.dalrevel.helper.Event;
import com.dalrevel.helper.PermissionManager;
import com.dalrevel.helper.SpanUtils;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

public class OrderDetailFragment extends BaseFragment {


    /**
     * Resolved through Koin in onViewCreated, before anything that reads it runs.
     */
    @NonNull
    private AppSettings appSettings;

    @NonNull
    private OrderDetailBinding binding;

    @NonNull
    private OrderDetailViewModel viewModel;

    /**
     * Created in setupObservers. Its callback adds the calendar event once permission is granted,
     * and onRequestPermissionsResult forwards results to it.
     */
    private PermissionManager calendarHelper;

    /**
     * Holds both calendar read and write permissions; onCalendarConfirmed requests them together
     * under request code 1.
     */
    private ArrayList<String> calendarPermissions;

    @Nullable
    private OrderDetailListener listener;

    private Service service;

    private OrderDetailPM orderDetail;

    /**
     * Guards onViewCreated so the observers and click listeners are set up once, even when the
     * cached rootView is handed back for a new view lifecycle.
     */
    private boolean initialized = false;

    /**
     * Cached view returned by onCreateView on later calls, so the binding is inflated only once
     * per fragment instance.
     */
    private View rootView;

    static public OrderDetailFragment newInstance(Service service, OrderDetailPM orderDetailPM) {

        Bundle args = new Bundle();
        // Both values are keyed by their class names, which is how onCreate finds them again; both
        // types must be Serializable to go into the Bundle.
        args.putSerializable(Service.class.getName(), service);
        args.putSerializable(OrderDetailPM.class.getName(), orderDetailPM);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set by updateCancelAvailability. It picks the cancel button label and is the value passed to
     * the listener on tap.
     */
    private boolean canCancel = false;

    /**
     * Fills every section from orderDetail and service. Most branches only make views visible or
     * set text, so a later call through setOrderDetail does not hide rows shown by an earlier one.
     * It reads appSettings and binding, so it must run after onCreateView and after appSettings is
     * assigned.
     */
    private void bindOrderDetails() {

        binding.statusText.setText(String.format("%s %s", getString(R.string.id), orderDetail.getJobId()));

        binding.layoutSummary.formLayout.setVisibility(View.VISIBLE);
        binding.layoutSummary.labelText.setText(orderDetail.getAddressPM().getAddress());
        binding.layoutSummary.inputField.setEnabled(false);
        // Empty or null address notes hide the notes field instead of showing a blank disabled
        // input.
        if (orderDetail.getAddressPM().getNotes() != null && orderDetail.getAddressPM().getNotes().length() > 0)
            binding.layoutSummary.inputField.setText(orderDetail.getAddressPM().getNotes());
        else
            binding.layoutSummary.inputField.setVisibility(View.GONE);

        binding.layoutActions.llCheckoutText.setVisibility(View.VISIBLE);
        String dateText = DateUtils2.getInstance().formatDate(orderDetail.getTimeSlotPM().getStartTime(), "EEE, MMM dd");
        binding.layoutActions.tvFirst.setText(dateText);

        // Real-time slots show the on-demand label in place of the start and end times.
        if (orderDetail.isRealTimeSlot()) {
            binding.layoutActions.tvSecond.setText(R.string.on_demand);
        } else {
            String startTime = DateUtils2.getInstance().formatDate(orderDetail.getTimeSlotPM().getStartTime(), "hh:mm aa");
            String endTime = DateUtils2.getInstance().formatDate(orderDetail.getTimeSlotPM().getEndTime(), "hh:mm aa");

            binding.layoutActions.tvSecond.setText(String.format("%s - %s", startTime, endTime));
        }

        binding.layoutActions.tvThird.setOnClickListener(v -> onCalendarClicked(v));

        binding.layoutNotes.rootLayout.setVisibility(View.VISIBLE);
        binding.layoutNotes.emptyText.setText(service.getTitleResId());
        binding.layoutNotes.clearIcon.setImageResource(service.getMiniIconResId());

        VehicleOrderDetailAdapter vehicleOrderDetailAdapter = new VehicleOrderDetailAdapter(
                service,
                orderDetail.getVehicleListPM(),
                orderDetail.getFuelProductPM(),
                orderDetail.getCwProductBM(),
                orderDetail.getCwPriceBreakdownItemPM(),
                service == Service.FUEL);
        binding.layoutNotes.resultsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.layoutNotes.resultsList.setAdapter(vehicleOrderDetailAdapter);

        // The payment method is matched case-insensitively. Any value other than APPLEPAY is
        // treated as a card, which shows the masked number and picks an icon by card type.
        if (orderDetail.getCardPM().getMethod().equalsIgnoreCase("APPLEPAY")) {
            binding.layoutItems.titleText.setText(R.string.apple_pay);
            binding.layoutItems.iconStart.setImageResource(R.drawable.ic_apple_pay);
            binding.layoutItems.iconStart.invalidate();

            // Oil change orders never get the paid-by row, and other services show it only when
            // the receipt reports a card charge.
            if (service != Service.OIL_CHANGE && orderDetail.getReceiptPM().isCardCharged())
                showPaymentRow(R.string.paid_by_apple_pay, orderDetail.getReceiptPM().getAmountPaidByCard());

        } else {
            String bullet = getResources().getString(R.string.bullet);
            // Four copies of the bullet string, a space, then the card's getLast4 value.
            binding.layoutItems.titleText.setText(String.format("%s%s%s%s %s", bullet, bullet, bullet, bullet, orderDetail.getCardPM().getLast4()));

            // Card types other than Visa, MasterCard and Amex / American Express leave the icon as
            // the layout provides it.
            if (orderDetail.getCardPM().getCardType().equalsIgnoreCase("Visa")) {
                binding.layoutItems.iconStart.setImageResource(R.drawable.ic_visa);
                binding.layoutItems.iconStart.invalidate();
            } else if (orderDetail.getCardPM().getCardType().equalsIgnoreCase("MasterCard")) {
                binding.layoutItems.iconStart.setImageResource(R.drawable.ic_mastercard);
                binding.layoutItems.iconStart.invalidate();
            } else if (orderDetail.getCardPM().getCardType().equalsIgnoreCase("Amex") || orderDetail.getCardPM().getCardType().equalsIgnoreCase("AMERICAN EXPRESS")) {
                binding.layoutItems.iconStart.setImageResource(R.drawable.ic_amex);
                binding.layoutItems.iconStart.invalidate();
            }

            if (service != Service.OIL_CHANGE && orderDetail.getReceiptPM().isCardCharged())
                showPaymentRow(R.string.paid_by_credit_card, orderDetail.getReceiptPM().getAmountPaidByCard());
        }

        // The header is shown only when the hold amount's intValue is above zero; a null amount
        // hides it.
        if (orderDetail.getHoldAmount() != null && orderDetail.getHoldAmount().intValue() > 0) {
            binding.layoutHeader.clRoot.setVisibility(View.VISIBLE);
            binding.layoutHeader.tvStatus.setText(AppUtils.fromHtml(getString(R.string.hold_amount_order_detail_description, orderDetail.getHoldAmount())));
        } else {
            binding.layoutHeader.clRoot.setVisibility(View.GONE);
        }

        // The wallet icon and subtitle appear whenever a wallet was applied, but the wallet amount
        // row needs an actual wallet charge, and oil change orders never get it.
        if (orderDetail.getCardPM().walletApplied()) {
            binding.layoutItems.iconEnd.setVisibility(View.VISIBLE);
            binding.layoutItems.subtitleText.setVisibility(View.VISIBLE);
            if (service != Service.OIL_CHANGE && orderDetail.getReceiptPM().isWalletCharged())
                showWalletRow(R.string.paid_by_cafu_credit, orderDetail.getReceiptPM().getAmountPaidByWallet());
        }

        VehicleReceiptAdapter vehicleReceiptAdapter = new VehicleReceiptAdapter(
                service,
                orderDetail.getVehicleListPM(),
                orderDetail.getFuelProductPM(),
                orderDetail.getCwProductBM(),
                orderDetail.getCwPriceBreakdownItemPM(),
                service == Service.FUEL);

        binding.layoutStatus.receiptVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.layoutStatus.receiptVehicleList.setAdapter(vehicleReceiptAdapter);

        if (orderDetail.getAddonsDetailBMS() != null && orderDetail.getAddonsDetailBMS().size() > 0) {
            SelectedAddOnsAdapter selectedAddOnsAdapter = new SelectedAddOnsAdapter(orderDetail.getAddonsDetailBMS());
            binding.layoutStatus.addOnsList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.layoutStatus.addOnsList.setAdapter(selectedAddOnsAdapter);
        }

        // Computes canCancel before the rest of the status handling, so the button label matches
        // the current time and status.
        updateCancelButton();

        if (service == Service.FUEL) {

            // Fuel job status is a numeric string. Integer.parseInt throws here if it is not
            // numeric, because this method has no catch of its own.
            TaskStatus status = TaskStatus.getTaskStatusByValue(Integer.parseInt(orderDetail.getJobStatus()));
            binding.priceText.setText(getResources().getString(status.passiveResourceId));
            binding.priceText.setTextColor(getResources().getColor(status.colorResourceId));

            // The plain delivery charge is set first, so a promotion type matching none of the
            // branches below keeps it.
            binding.layoutStatus.deliveryChargeText.setText(orderDetail.getReceiptPM().getDeliveryCharge());

            if (orderDetail.getReceiptPM().getPromotionBenefitType() != null) {

                // Promotion types are compared by id. Free delivery replaces the charge with the
                // free label. Referral and order promos show the discounted charge next to the
                // original one. A cash promo adds a separate discount row, for example "-5.00"
                // when getDiscountDeliveryCharge returns "5.00".
                if (orderDetail.getReceiptPM().getPromotionBenefitType().getId() == PromotionBenefitType.FREE_DELIVERY_ORDER.getId()) {

                    binding.layoutStatus.deliveryChargeText.setText(getActivity().getResources().getString(R.string.free));
                    binding.layoutStatus.deliveryChargeText.setTextColor(getResources().getColor(R.color.aqua_marine));

                } else if (orderDetail.getReceiptPM().getPromotionBenefitType().getId() == PromotionBenefitType.REFERRAL_PROMO.getId()
                        || orderDetail.getReceiptPM().getPromotionBenefitType().getId() == PromotionBenefitType.ORDER_PROMO.getId()) {

                    binding.layoutStatus.deliveryChargeText.setTextColor(getResources().getColor(R.color.aqua_marine));
                    binding.layoutStatus.deliveryChargeText.setText(orderDetail.getReceiptPM().getDiscountDeliveryCharge());
                    binding.layoutStatus.originalDeliveryChargeText.setVisibility(View.VISIBLE);
                    binding.layoutStatus.originalDeliveryChargeText.setText(orderDetail.getReceiptPM().getDeliveryCharge());

                } else if (orderDetail.getReceiptPM().getPromotionBenefitType().getId() == PromotionBenefitType.CASH_PROMO.getId()) {

                    binding.layoutStatus.discountText.setText(String.format("-%s", orderDetail.getReceiptPM().getDiscountDeliveryCharge()));
                    binding.layoutStatus.discountText.setVisibility(View.VISIBLE);
                    binding.layoutStatus.discountLabel.setVisibility(View.VISIBLE);
                }
            }

            // When this setting is false, all delivery charge rows are hidden, including any set by
            // the promo branch above.
            if (!appSettings.isDeliveryChargeVisibility()) {

                binding.layoutStatus.deliveryChargeLabel.setVisibility(View.GONE);
                binding.layoutStatus.deliveryChargeText.setVisibility(View.GONE);
                binding.layoutStatus.originalDeliveryChargeText.setVisibility(View.GONE);
            }

            // The promo code row and its separator appear only for a non-empty code.
            if (orderDetail.getReceiptPM().getPromoCode() != null && orderDetail.getReceiptPM().getPromoCode().length() > 0) {

                binding.layoutAmount.getRoot().setVisibility(View.VISIBLE);
                binding.separatorView.setVisibility(View.VISIBLE);
                binding.layoutAmount.label.setText(orderDetail.getReceiptPM().getPromoCode());

            }

            if (orderDetail.getReceiptPM().getSubTotal() != null && orderDetail.getReceiptPM().getSubTotal().length() > 0) {
                binding.layoutStatus.subTotalText.setText(orderDetail.getReceiptPM().getSubTotal());
                binding.layoutStatus.subTotalText.setVisibility(View.VISIBLE);
                binding.layoutStatus.subTotalLabel.setVisibility(View.VISIBLE);
            }

            binding.layoutStatus.vatText.setText(orderDetail.getReceiptPM().getVat());

            binding.layoutStatus.totalAmountText.setText(orderDetail.getReceiptPM().getTotal());

            binding.layoutStatus.priceBreakdownList.setVisibility(View.GONE);

            // The calendar action (tvThird) and the cancel container are both hidden once a fuel
            // job is canceled or successful, and visible in every other status.
            binding.layoutActions.tvThird.setVisibility(Integer.parseInt(orderDetail.getJobStatus()) != TaskStatus.CANCELED.value && Integer.parseInt(orderDetail.getJobStatus()) != TaskStatus.SUCCESSFUL.value ? View.VISIBLE : View.GONE);
            binding.container.setVisibility(Integer.parseInt(orderDetail.getJobStatus()) != TaskStatus.CANCELED.value && Integer.parseInt(orderDetail.getJobStatus()) != TaskStatus.SUCCESSFUL.value ? View.VISIBLE : View.GONE);

            // A canceled fuel order shows the cancellation reason in the header. Refund rows are
            // written into the same card and wallet rows used above, so a refund label and amount
            // replace any paid-by text set earlier.
            if (Integer.parseInt(orderDetail.getJobStatus()) == TaskStatus.CANCELED.value) {

                binding.dateText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(orderDetail.getCancellationReason());
                binding.headerDivider.setVisibility(View.VISIBLE);

                if (orderDetail.getReceiptPM().isCardRefunded()) {
                    int strResId = !orderDetail.getCardPM().getMethod().equalsIgnoreCase("APPLEPAY") ? R.string.refund_by_credit_card : R.string.refund_by_apple_pay;
                    showPaymentRow(strResId, orderDetail.getReceiptPM().getAmountRefundToCard());
                }

                if (orderDetail.getReceiptPM().isWalletRefunded()) {
                    showWalletRow(R.string.refund_by_cafu_credit, orderDetail.getReceiptPM().getAmountRefundToWallet());
                }
            }

            binding.layoutStatus.totalInfoButton.setVisibility(orderDetail.getReceiptPM().isInfoTotalVisible() ? View.VISIBLE : View.GONE);

        } else if (service == Service.CAR_WASH || service == Service.OIL_CHANGE || service == Service.BATTERY_CHANGE || service == Service.TYRE_CHANGE) {

            // Non-fuel services look up CWTaskStatus by the raw status string and take the label
            // and colour from it.
            CWTaskStatus status = CWTaskStatus.getTaskStatusByValue(orderDetail.getJobStatus());
            binding.priceText.setText(getResources().getString(status.getDescriptionResourceId()));
            binding.priceText.setTextColor(getResources().getColor(CWTaskStatus.getColorRes(orderDetail.getJobStatus())));

            // Car-side notes are shown read-only, except for tyre change orders.
            if (orderDetail.getCwNotes() != null && orderDetail.getCwNotes().length() > 0 && service != Service.TYRE_CHANGE) {
                binding.layoutNotes.searchInput.setVisibility(View.VISIBLE);
                binding.layoutNotes.searchInput.setEnabled(false);
                binding.layoutNotes.searchInput.setText(orderDetail.getCwNotes());
            }

            // These services hide the fixed delivery, VAT and total rows and show the receipt as
            // an expanded price breakdown list instead.
            binding.layoutStatus.deliveryChargeLabel.setVisibility(View.GONE);
            binding.layoutStatus.deliveryChargeText.setVisibility(View.GONE);
            binding.layoutStatus.vatLabel.setVisibility(View.GONE);
            binding.layoutStatus.vatText.setVisibility(View.GONE);
            binding.layoutStatus.totalAmountLabel.setVisibility(View.GONE);
            binding.layoutStatus.totalAmountText.setVisibility(View.GONE);

            PriceBreakdownAdapter priceBreakdownAdapter = new PriceBreakdownAdapter(orderDetail.getReceipt());
            priceBreakdownAdapter.setExpanded(true);

            binding.layoutStatus.priceBreakdownList.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.layoutStatus.priceBreakdownList.setAdapter(priceBreakdownAdapter);

            binding.layoutActions.tvThird.setVisibility(!orderDetail.getJobStatus().equals(CWTaskStatus.CANCELLED.getStatus()) && !orderDetail.getJobStatus().equals(CWTaskStatus.SUCCESSFUL.getStatus()) ? View.VISIBLE : View.GONE);

            status = CWTaskStatus.getTaskStatusByValue(orderDetail.getJobStatus());

            // Unlike fuel orders, here the cancel container's visibility follows the status's own
            // isCancellable flag, not a fixed canceled/successful check.
            binding.container.setVisibility(status.isCancellable() ? View.VISIBLE : View.GONE);

            if (status == CWTaskStatus.CANCELLED) {
                binding.dateText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(orderDetail.getCancellationReason());
                binding.headerDivider.setVisibility(View.VISIBLE);

                if (orderDetail.getReceiptPM().isCardRefunded()) {
                    int strResId = orderDetail.getCardPM().getMethod().equalsIgnoreCase("APPLEPAY") ? R.string.refund_by_apple_pay : R.string.refund_by_credit_card;
                    showPaymentRow(strResId, orderDetail.getReceiptPM().getAmountRefundToCard());
                }

                if (orderDetail.getReceiptPM().isWalletRefunded()) {
                    showWalletRow(R.string.refund_by_cafu_credit, orderDetail.getReceiptPM().getAmountRefundToWallet());
                }

            }

        }

    }

    /**
     * Driven by the view model's isLoading. While loading, the footer icon and title are hidden
     * behind the shimmer. Stopping only hides the shimmer; showLoyaltyPoints is what shows the
     * icon and title again.
     */
    private void setLoading(boolean isLoading) {

        if (isLoading) {
            binding.layoutFooter.shimmerLayout.setVisibility(View.VISIBLE);
            binding.layoutFooter.shimmerLayout.startShimmer();
            binding.layoutFooter.icon.setVisibility(View.GONE);
            binding.layoutFooter.titleText.setVisibility(View.GONE);
        } else {
            binding.layoutFooter.shimmerLayout.stopShimmer();
            binding.layoutFooter.shimmerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the cancel container and the total-info button. Runs once, after the first bind.
     */
    private void bindClickListeners() {
        binding.container.setOnClickListener(this::onCancelClicked);
        binding.layoutStatus.totalInfoButton.setOnClickListener(this::onTotalInfoClicked);
    }

    private void updateCancelButton() {
        updateCancelAvailability();
        binding.totalText.setText(canCancel ? R.string.reschedule_cancel_order : R.string.cancel_order);
    }

    /**
     * Only fuel and car wash can get canCancel true; other services keep their previous value,
     * which starts as false. Minutes until the slot ends are truncated toward zero. With 60
     * allowed minutes, an end 90 minutes away gives true, and an end 60 minutes 59 seconds away
     * gives 60, which is not above 60, so false. A slot that has already ended gives a negative
     * value and false.
     */
    private void updateCancelAvailability() {

        boolean isFuel = service == Service.FUEL;
        boolean isCarWash = service == Service.CAR_WASH;

        try {
            Date currentTime = new Date();
            long diff = orderDetail.getTimeSlotPM().getEndTime().getTime() - currentTime.getTime();
            long minute = TimeUnit.MILLISECONDS.toMinutes(diff);

            if (isFuel) {

                // Fuel counts both accepted and unassigned jobs as still reschedulable.
                boolean isStatusAccepted = Integer.parseInt(orderDetail.getJobStatus()) == TaskStatus.ACCEPTED.value || Integer.parseInt(orderDetail.getJobStatus()) == TaskStatus.UNASSIGNED.value;

                // True only when the reschedule setting is on, the status matches and more than
                // the allowed minutes remain.
                canCancel = !appSettings.isRescheduleVisibility() || !isStatusAccepted || minute <= appSettings.getRescheduleAllowedMinutes() ? false : true;
            } else if (isCarWash) {
                boolean status = orderDetail.getJobStatus().equalsIgnoreCase(CWTaskStatus.ACCEPTED.getStatus());
                canCancel = !appSettings.isRescheduleNewVerticalVisibility() || !status || minute <= appSettings.getRescheduleAllowedMinutes() ? false : true;
            }
        } catch (Exception ex) {
            canCancel = false;
        }
    }

    /**
     * Binds the order, then starts the loyalty points request; used once from onViewCreated.
     */
    private void refreshOrder() {
        bindOrderDetails();
        requestLoyaltyPoints();
    }

    private void showAddToCalendarDialog() {
        String message = String.format(getString(R.string.add_to_calendar_desciption), getResources().getString(service.getTitleResId()));
        // Tapping OK goes through onCalendarConfirmed, which asks for permissions before any event
        // is written.
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.BlueTextAlertDialogTheme)
                .setMessage(message)
                .setPositiveButton(R.string.ok_text, this::onCalendarConfirmed)
                .setNegativeButton(R.string.cancel, (d, w) -> d.dismiss())
                .create();
        dialog.show();
    }

    private void showHoldAmountInfo() {

        // Uses the same positive-amount rule as the header in bindOrderDetails, so the info sheet
        // opens only when the header is shown.
        if (orderDetail == null || orderDetail.getHoldAmount() == null || orderDetail.getHoldAmount().intValue() <= 0) {
            return;
        }

        AlertBottomDialogFragment dialog = AlertBottomDialogFragment.newInstance();
        dialog.setIconResId(R.drawable.ic_safety_48);
        String title = getString(R.string.safety_hold_popup_title, orderDetail.getHoldAmount());
        dialog.setTitle(title);
        String description = getString(R.string.safety_hold_popup_description);
        dialog.setDescription(description);
        dialog.setPrimaryText(getString(R.string.got_it));
        dialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                dialog.dismiss();
            }

            @Override
            public void onSecondaryClicked() {

            }
        });

        dialog.show(getActivity().getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
    }

    private void showTotalInfoDialog() {

        if(getActivity() ==  null){
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.BlueTextAlertDialogTheme)
                .setMessage(R.string.total_info_view_text)
                .setPositiveButton(R.string.ok_text, (d, w) -> d.dismiss())
                .create();
        dialog.show();
    }

    /**
     * The card row and the wallet row share one divider. Each call overwrites the label and amount
     * of its row, so the last call wins.
     */
    private void showPaymentRow(int textResId, String price) {
        binding.layoutStatus.paymentDivider.setVisibility(View.VISIBLE);
        binding.layoutStatus.cardPaymentLabel.setText(getString(textResId));
        binding.layoutStatus.cardPaymentLabel.setVisibility(View.VISIBLE);
        binding.layoutStatus.cardPaymentText.setVisibility(View.VISIBLE);
        binding.layoutStatus.cardPaymentText.setText(price);
    }

    private void showWalletRow(int textResId, String walletAmount) {

        binding.layoutStatus.paymentDivider.setVisibility(View.VISIBLE);
        binding.layoutStatus.walletPaymentLabel.setVisibility(View.VISIBLE);
        binding.layoutStatus.walletPaymentLabel.setText(getString(textResId));
        binding.layoutStatus.walletPaymentText.setVisibility(View.VISIBLE);
        binding.layoutStatus.walletPaymentText.setText(walletAmount);

    }

    /**
     * Observers use the fragment itself as lifecycle owner and are registered once because of the
     * initialized flag. The permission callback logs the confirmation event and inserts the
     * calendar entry built by buildCalendarRequest; rationale and permanent denial do nothing.
     */
    private void setupObservers() {

        viewModel.isLoading.observe(this, this::setLoading);
        viewModel.loyaltyPoints.observe(this, this::showLoyaltyPoints);
        viewModel.actions.observe(this, this::handleHoldAmountAction);
        calendarHelper = new PermissionManager(getContext(), new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {

                getAnalytics().logBranchEvent(EventFactory.addCalendarConfirmed(service.getName()));

                CalendarHelper.addEventToCalendar(getContext(), buildCalendarRequest());
            }

            @Override
            public void onShowRationale(int requestCode) {

            }

            @Override
            public void onPermanentlyDenied(int requestCode) {

            }
        });

        calendarPermissions = new ArrayList<>();
        calendarPermissions.add(Manifest.permission.WRITE_CALENDAR);
        calendarPermissions.add(Manifest.permission.READ_CALENDAR);
    }

    /**
     * When loyalty is disabled in settings, the footer stays as the layout defines it and no
     * request is made. Otherwise the footer is shown before loading so the shimmer has room.
     */
    private void requestLoyaltyPoints() {

        if (!appSettings.isLoyaltyAvailability())
            return;

        binding.footerDivider.setVisibility(View.VISIBLE);
        binding.layoutFooter.rootLayout.setVisibility(View.VISIBLE);
        viewModel.loadLoyaltyPoints(orderDetail.getOrderId());
    }

    private void showLoyaltyPoints(LoyaltyOrderPointsBM points) {

        // Null data, which the view model posts on error, or zero points hides the whole footer
        // and its divider.
        if (points == null || points.getPoints() == null || points.getPoints().intValue() == 0) {
            binding.layoutFooter.rootLayout.setVisibility(View.GONE);
            binding.footerDivider.setVisibility(View.GONE);
            return;
        }

        String txtEarnedPoints = getString(R.string.earned_points, points.getPoints());
        String txtAvailablePoint = getString(R.string.loyalty_side_menu_available_points, points.getPoints());

        SpanUtils spanUtils = new SpanUtils();
        // The earned-points text carries a clickable part. LinkMovementMethod is needed for the
        // span to receive taps, and the transparent highlight keeps the tap from tinting the text.
        SpannableString ss = spanUtils.createClickableText(txtEarnedPoints, txtAvailablePoint, v -> { });

        binding.layoutFooter.titleText.setText(ss);
        binding.layoutFooter.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.layoutFooter.titleText.setHighlightColor(Color.TRANSPARENT);
        binding.layoutFooter.titleText.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.gold_text_color));

        binding.layoutFooter.icon.setVisibility(View.VISIBLE);
        binding.layoutFooter.titleText.setVisibility(View.VISIBLE);
        binding.footerDivider.setVisibility(View.VISIBLE);
        binding.layoutFooter.rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The Event wrapper makes each action one-shot, so a value the LiveData re-delivers is skipped
     * once it has been consumed. Only the hold-amount action opens anything here; POINTS falls
     * through the switch.
     */
    private void handleHoldAmountAction(Event holdAmountAction) {

        if (holdAmountAction == null || holdAmountAction.isHandled()) {
            return;
        }

        switch ((OrderDetailViewModel.Action) holdAmountAction.getContentIfNotHandled()) {

            case HOLD_AMOUNT_LEARN_MORE:
                showHoldAmountInfo();
                break;
        }
    }

    private void onCalendarClicked(View view) {
        showAddToCalendarDialog();
    }

    /**
     * Reports the current canCancel to the host; with no listener set, the tap does nothing.
     */
    private void onCancelClicked(View view) {

        if (listener == null) {
            return;
        }

        listener.onCancelEnabledChanged(canCancel);
    }


    private void onTotalInfoClicked(View view) {
        showTotalInfoDialog();
    }

    private void onCalendarConfirmed(DialogInterface dialog, int which) {
        // Request code 1 is the code the PermissionManager callback receives in onGranted.
        calendarHelper.checkPermissions(calendarPermissions, 1);
        dialog.dismiss();
    }

    public void setListener(@Nullable OrderDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the order and rebinds it immediately. The view must already exist, and loyalty
     * points are not reloaded.
     */
    public void setOrderDetail(OrderDetailPM orderDetailPM) {
        this.orderDetail = orderDetailPM;
        bindOrderDetails();
    }

    public CalendarRequestParam buildCalendarRequest() {
        // Title is the app-name string followed by the service title. The address is the location,
        // and the slot start and end are passed as epoch milliseconds.
        String title = String.format("%s %s", getResources().getString(R.string.cafu), getResources().getString(service.getTitleResId()));

        return new CalendarRequestParam(title,
                "",
                orderDetail.getAddressPM().getAddress(),
                orderDetail.getTimeSlotPM().getStartTime().getTime(),
                orderDetail.getTimeSlotPM().getEndTime().getTime(),
                true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arg = getArguments();
        // Without arguments, service and orderDetail stay null, and binding them later would fail.
        if (arg != null) {
            service = (Service) getArguments().getSerializable(Service.class.getName());
            orderDetail = (OrderDetailPM) arg.getSerializable(OrderDetailPM.class.getName());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView != null) return rootView;

        binding = OrderDetailBinding.inflate(inflater, container, false);
        // Setting the lifecycle owner lets layout expressions observe LiveData, and setViewModel
        // exposes the view model to those expressions.
        binding.setLifecycleOwner(this);
        viewModel = ViewModelCompat.getViewModel(this, OrderDetailViewModel.class);
        binding.setViewModel(viewModel);

        return rootView = binding.getRoot();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        calendarHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        if (initialized) return;

        // Must come before refreshOrder, since binding and the cancel check read delivery,
        // reschedule and loyalty settings from it.
        appSettings = KoinJavaComponent.get(AppSettings.class);

        setupObservers();
        refreshOrder();
        bindClickListeners();

        initialized = true;
    }

}
