/*
 * Turns a fuel order's details from the order repository into an OrderDetailPM, plus a VehicleBM
 * for single-vehicle orders, for the tracking screen. fetchData stores the response LiveData and
 * observes the repository. onResult forwards loading and error states; on success it calls
 * buildOrderDetail, which assembles vehicles, fuel products, address, time slot, card and a
 * receipt chosen by job status. The receipt builders leave subTotal, vat, total and fullReceipt in
 * instance fields, which buildOrderDetail and onResult read afterwards. Single-vehicle orders then
 * hand the same response to OrderAddonsLoader.
 */
package com.dalrevel.feature.tracking.detail2;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.common.resources.StringResourceProvider;
import app.core.BaseRequestHandler;
import app.core.date.DateUtils2;
import app.core.result.Resource;
import app.models.TaskStatus;
import app.models.card.PaymentMethod;
import app.models.order.OrderDetailsBusinessModel;
import app.models.order.PaymentMethodsBM;
import app.models.order.PromotionBenefitType;
import app.models.presentationModel.AddressPM;
import app.models.presentationModel.CardPM;
import app.models.presentationModel.FuelProductPM;
import app.models.presentationModel.ReceiptPM;
import app.models.presentationModel.TimeSlotPM;
import app.models.presentationModel.VehiclePM;
import app.models.presentationModel.orderTracking.OrderDetailPM;
import app.models.vehicle.VehicleBM;
import app.repo.OrderRepository;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import com.dalrevel.helper.AppUtils;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class OrderDetailUseCase extends BaseRequestHandler<TrackingRequest, Pair<OrderDetailPM, VehicleBM>> {

    @NonNull
    private final OrderRepository repository;
    @NonNull
    private final OrderAddonsLoader addonsLoader;
    @NonNull
    private final AppSettings session;
    @NonNull
    private StringResourceProvider resources;

    /**
     * subTotal, vat and total are written by createReceipt or createInitialReceipt only on the
     * branches that show an exact breakdown. onResult later reads them to build the
     * OrderAddonsRequest. On other branches they keep whatever an earlier build left, starting at
     * 0.0.
     */
    double subTotal;
    double vat;
    double total;
    /**
     * Records whether the last receipt build showed itemised totals. The receipt builders set it,
     * and buildOrderDetail copies it into the OrderDetailPM after the receipt is built.
     */
    boolean fullReceipt = false;
    /**
     * fetchData sets this to the caller's response, and onResult posts loading, error and success
     * states through it. It holds the same object as onResult's response parameter.
     */
    private MutableLiveData<Resource<Pair<OrderDetailPM, VehicleBM>>> liveData;

    public OrderDetailUseCase(@NonNull OrderRepository repository,
                              @NonNull OrderAddonsLoader addonsLoader,
                              @NonNull AppSettings session,
                              @NonNull StringResourceProvider resources) {
        this.repository = repository;
        this.addonsLoader = addonsLoader;
        this.session = session;
        this.resources = resources;
    }

    /**
     * Builds one FuelProductPM per vehicle detail, in list order, each starting with the fuel
     * name. The price text depends on the job status and, for successful jobs, on fuelTypeId.
     */
    private List<FuelProductPM> createFuelProducts(List<OrderDetailsBusinessModel.VehicleDetailsBusinessModel> vehicle,
                                                   int jobStatus,
                                                   Integer fuelTypeId) {
        List<FuelProductPM> products = new ArrayList<>();
        for (OrderDetailsBusinessModel.VehicleDetailsBusinessModel fuelDetail : vehicle) {
            FuelProductPM product = new FuelProductPM();
            product.setFuelName(fuelDetail.getFuelName());
            // Statuses before completion, and cancellation, show the amount first charged. A
            // detail whose full-tank flag equals 1 gets only the full-tank flag and no price text.
            if (jobStatus == TaskStatus.UNASSIGNED.value ||
                    jobStatus == TaskStatus.ACCEPTED.value ||
                    jobStatus == TaskStatus.STARTED.value ||
                    jobStatus == TaskStatus.ARRIVED.value ||
                    jobStatus == TaskStatus.CANCELED.value) {
                if (fuelDetail.getIsFullTank() == 1) {
                    product.setFullTank(true);
                } else {
                    // For a tank not flagged full, the initial charged amount is shown after the
                    // configured currency code, and the unit-price text is emptied.
                    product.setFuelTotalTankPrice(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(),
                            AppUtils.formatPrice(fuelDetail.getInitialAmountCharged())));
                    product.setFuelTotalUnitPrice("");
                }
            } else if (jobStatus == TaskStatus.SUCCESSFUL.value) {
                // For a successful job, fuelTypeId is what buildOrderDetail passes from
                // getIsPaidBy. The default id shows the initial amount, the super id shows the Tcs
                // final amount and litres, and the special id shows the final amount and litres.
                // Any other id, like any other job status, leaves the product with only its name.
                if (fuelTypeId == AppRepository.getDefaultFuelTypeId()) {
                    product.setFuelTotalTankPrice(
                            String.format("%s %s",
                                    AppConfig.getConfig().getCurrencyCode(),
                                    AppUtils.formatPrice(fuelDetail.getInitialAmountCharged())
                            )
                    );
                    product.setFuelTotalUnitPrice("");
                } else if (fuelTypeId == AppRepository.getSuperFuelTypeId()) {
                    product.setFullTank(false);
                    product.setFuelTotalTankPrice(
                            String.format(
                                    "%s %s",
                                    AppConfig.getConfig().getCurrencyCode(),
                                    AppUtils.formatPrice(fuelDetail.getTcsFinalAmountCharged())
                            )
                    );
                    // Litres are shown in brackets after the price, as the formatted quantity
                    // followed by " lt".
                    product.setFuelTotalUnitPrice(
                            String.format(
                                    "(%s lt)",
                                    AppUtils.formatPrice(fuelDetail.getTcsFinalOrderQuantity())
                            )
                    );
                } else if (fuelTypeId == AppRepository.getSpecialFuelTypeId()) {
                    product.setFullTank(false);
                    product.setFuelTotalTankPrice(
                            String.format("%s %s",
                                    AppConfig.getConfig().getCurrencyCode(),
                                    AppUtils.formatPrice(fuelDetail.getFinalAmountCharged())
                            )
                    );
                    product.setFuelTotalUnitPrice(
                            String.format("(%s lt)",
                                    AppUtils.formatPrice(fuelDetail.getFinalOrderQuantity())
                            )
                    );
                }
            }
            products.add(product);
        }
        return products;
    }

    /**
     * Builds the receipt for a successful job by comparing getIsPaidBy with the default, super and
     * special ids. The super and special branches share one shape and differ only in the getters
     * they read: the Tcs-prefixed figures or the plain final ones. Each sets delivery charge,
     * subtotal, VAT and total as currency-prefixed strings, then fills the wallet and card
     * amounts.
     */
    private ReceiptPM createReceipt(OrderDetailsBusinessModel order, boolean isDiesel) {
        ReceiptPM product = new ReceiptPM();
        // The default id reuses the pre-completion receipt but replaces its total with fixed text
        // and hides the total info. fullReceipt is forced to false after createInitialReceipt may
        // have set it true.
        if (order.getIsPaidBy() == AppRepository.getDefaultFuelTypeId()) {
            product = createInitialReceipt(order, isDiesel);
            product.setTotal("Generating bill...");
            product.setInfoTotalVisible(false);
            this.fullReceipt = false;
        } else {
            if (order.getIsPaidBy() == AppRepository.getSuperFuelTypeId()) {
                this.fullReceipt = true;
                product.setDeliveryCharge(
                        String.format(
                                "%s %s",
                                AppConfig.getConfig().getCurrencyCode(),
                                AppUtils.formatPrice(order.getTcsFinalDeliveryChargeWithoutVat())
                        )
                );
                // A non-empty promo code switches to the with-discount figures. Unless the
                // discount type is free delivery, the discounted delivery charge is the charge
                // minus the promo discount: 10 minus 4 shows 6 after formatting. A free-delivery
                // discount shows the localized free-delivery label instead of the code.
                if (order.getPromoCode() != null && order.getPromoCode().length() > 0) {
                    subTotal = order.getTcsFinalSubtotalWithoutVatWithDiscount();
                    vat = order.getTcsVatOnFinalSubtotalWithDiscount();
                    total = order.getTcsFinalTotalWithDiscount();
                    if (order.getOverallDiscountType() != AppRepository.getFreeDeliveryOrderId()) {
                        product.setDiscountDeliveryCharge(
                                String.format(
                                        "%s %s",
                                        AppConfig.getConfig().getCurrencyCode(),
                                        AppUtils.formatPrice(
                                                order.getTcsFinalDeliveryChargeWithoutVat() - order.getTcsFinalPromoDiscount()
                                        )
                                )
                        );
                        // For diesel products the code text is blank unless the session's diesel
                        // promo visibility setting is on. Non-diesel products always show the
                        // code.
                        product.setPromoCode(
                                (!isDiesel || session.isDieselPromoCodeVisibility()) ? order.getPromoCode() : ""
                        );
                    } else {
                        product.setPromoCode(resources.getString(R.string.free_delivery));
                    }

                } else {
                    // Without a promo code the plain Tcs final figures are used. A free-delivery
                    // discount type still sets the free-delivery label.
                    subTotal = order.getTcsFinalSubtotalWithoutVat();
                    vat = order.getTcsVatOnFinalSubtotal();
                    total = order.getTcsFinalTotal();
                    if (order.getOverallDiscountType() == AppRepository.getFreeDeliveryOrderId()) {
                        product.setPromoCode(resources.getString(R.string.free_delivery));
                    }
                }
                product.setSubTotal(
                        String.format(
                                "%s %s",
                                AppConfig.getConfig().getCurrencyCode(),
                                AppUtils.formatPrice(subTotal)
                        )
                );
                product.setVat(
                        String.format(
                                "%s %s",
                                AppConfig.getConfig().getCurrencyCode(),
                                AppUtils.formatPrice(vat)
                        )
                );
                product.setTotal(
                        String.format(
                                "%s %s",
                                AppConfig.getConfig().getCurrencyCode(),
                                AppUtils.formatPrice(total)
                        )
                );
                fillPaymentMethods(order.getPaymentMethods(), product);
            } else if (order.getIsPaidBy() == AppRepository.getSpecialFuelTypeId()) {
                // Follows the same steps as the super branch but reads the non-Tcs final totals,
                // delivery charge and promo discount.
                this.fullReceipt = true;
                product.setDeliveryCharge(
                        String.format(
                                "%s %s",
                                AppConfig.getConfig().getCurrencyCode(),
                                AppUtils.formatPrice(order.getFinalDeliveryChargeWithoutVat())
                        )
                );
                if (order.getPromoCode() != null && order.getPromoCode().length() > 0) {
                    subTotal = order.getFinalSubtotalWithoutVatWithDiscount();
                    vat = order.getVatOnFinalSubtotalWithDiscount();
                    total = order.getFinalTotalWithDiscount();
                    if (order.getOverallDiscountType() != AppRepository.getFreeDeliveryOrderId()) {
                        product.setDiscountDeliveryCharge(
                                String.format(
                                        "%s %s",
                                        AppConfig.getConfig().getCurrencyCode(),
                                        AppUtils.formatPrice(
                                                order.getFinalDeliveryChargeWithoutVat() - order.getFinalPromoDiscount()
                                        )
                                )
                        );
                        product.setPromoCode(
                                (!isDiesel || session.isDieselPromoCodeVisibility()) ? order.getPromoCode() : ""
                        );
                    } else {
                        product.setPromoCode(resources.getString(R.string.free_delivery));
                    }

                } else {
                    subTotal = order.getFinalSubtotalWithoutVat();
                    vat = order.getVatOnFinalSubtotal();
                    total = order.getFinalTotal();
                    if (order.getOverallDiscountType() == AppRepository.getFreeDeliveryOrderId()) {
                        product.setPromoCode(resources.getString(R.string.free_delivery));
                    }
                }
                product.setSubTotal(
                        String.format(
                                "%s %s",
                                AppConfig.getConfig().getCurrencyCode(),
                                AppUtils.formatPrice(subTotal)
                        )
                );
                product.setVat(
                        String.format(
                                "%s %s",
                                AppConfig.getConfig().getCurrencyCode(),
                                AppUtils.formatPrice(vat)
                        )
                );
                product.setTotal(
                        String.format(
                                "%s %s",
                                AppConfig.getConfig().getCurrencyCode(),
                                AppUtils.formatPrice(total)
                        )
                );
                fillPaymentMethods(order.getPaymentMethods(), product);
            }
        }
        // When getIsPaidBy matches none of the three ids, the ReceiptPM comes back with no fields
        // set, and fullReceipt and the totals keep their earlier values.
        return product;

    }

    /**
     * Builds the receipt shown before a job is completed, and for canceled jobs. Exact figures are
     * shown only when the order has exactly one vehicle that is not a full-tank fill. Otherwise
     * the total is unknown, so text labels stand in for it and any discount is estimated from the
     * promo value and the delivery charge.
     */
    @NonNull
    private ReceiptPM createInitialReceipt(OrderDetailsBusinessModel order, boolean isDiesel) {
        ReceiptPM product = new ReceiptPM();
        product.setDeliveryCharge(
                String.format(
                        "%s %s",
                        AppConfig.getConfig().getCurrencyCode(),
                        AppUtils.formatPrice(order.getInitialDeliveryChargeWithoutVat())
                )
        );
        // In the single-vehicle, fixed-amount case, fullReceipt becomes true. The initial
        // subtotal, VAT and total, with or without discount, are stored in the fields and shown.
        if (order.getVehicleDetailsList().size() == 1 && order.getVehicleDetailsList().get(0).getIsFullTank() != 1) {
            fullReceipt = true;
            if (order.getPromoCode() != null && order.getPromoCode().length() > 0) {
                subTotal = order.getInitialSubtotalWithoutVatWithDiscount();
                vat = order.getVatOnInitialSubtotalWithDiscount();
                total = order.getInitialTotalWithDiscount();
                if (order.getOverallDiscountType() != AppRepository.getFreeDeliveryOrderId()) {
                    // The delivery charge less the initial promo discount.
                    product.setDiscountDeliveryCharge(
                            String.format(
                                    "%s %s",
                                    AppConfig.getConfig().getCurrencyCode(),
                                    AppUtils.formatPrice(order.getInitialDeliveryChargeWithoutVat() - order.getInitialPromoDiscount())
                            )
                    );
                    product.setPromoCode((!isDiesel || session.isDieselPromoCodeVisibility()) ? order.getPromoCode() : "");

                } else {
                    product.setPromoCode(resources.getString(R.string.free_delivery));
                }
            } else {
                subTotal = order.getInitialSubtotalWithoutVat();
                vat = order.getVatOnInitialSubtotal();
                total = order.getInitialTotal();
                if (order.getOverallDiscountType() == AppRepository.getFreeDeliveryOrderId()) {
                    product.setPromoCode(resources.getString(R.string.free_delivery));
                }
            }
            product.setSubTotal(
                    String.format(
                            "%s %s",
                            AppConfig.getConfig().getCurrencyCode(),
                            AppUtils.formatPrice(subTotal)
                    )
            );
            product.setVat(
                    String.format(
                            "%s %s",
                            AppConfig.getConfig().getCurrencyCode(),
                            AppUtils.formatPrice(vat)
                    )
            );
            product.setTotal(
                    String.format(
                            "%s %s",
                            AppConfig.getConfig().getCurrencyCode(),
                            AppUtils.formatPrice(total)
                    )
            );

        } else {
            // For several vehicles or a full-tank fill, VAT reads as applying to the total bill.
            // The total reads as canceled or to be determined, and its info is hidden for canceled
            // jobs. subTotal, vat and total are not touched here.
            product.setVat(resources.getString(R.string.on_total_bill));
            product.setTotal(
                    order.getJobStatus() == TaskStatus.CANCELED.value ?
                            resources.getString(R.string.canceled)
                            :
                            resources.getString(R.string.to_be_determined)
            );
            product.setInfoTotalVisible(order.getJobStatus() != TaskStatus.CANCELED.value);
            if (order.getPromoCode() != null && order.getPromoCode().length() > 0) {

                // A missing delivery charge counts as 0.
                double deliveryCharge = (order.getInitialDeliveryChargeWithoutVat() != null) ?
                        order.getInitialDeliveryChargeWithoutVat()
                        :
                        0;
                // The promo value is a string parsed as a double, so a non-numeric value throws
                // NumberFormatException. A null value counts as 0.
                double promoInfo = order.getPromoValue() != null ? Double.parseDouble(order.getPromoValue()) : 0;
                double discount = 0;
                // Benefit type 1 takes the promo value as the discount, and type 3 takes it as a
                // percentage of the delivery charge. Any other type leaves the discount at 0. With
                // value "20" and charge 15, type 1 gives 20 and type 3 gives 20 * 15 / 100 = 3.
                if (order.getBenefitType() == 1) {
                    discount = promoInfo;
                } else if (order.getBenefitType() == 3) {
                    discount = (promoInfo * deliveryCharge) / 100;
                }

                if (order.getOverallDiscountType() != AppRepository.getFreeDeliveryOrderId()) {
                    // For the cash promo id the discount itself is displayed. For other types the
                    // charge minus the discount is shown, such as 15 - 3 = 12.
                    if (order.getOverallDiscountType() == AppRepository.getCashPromoId()) {
                        product.setDiscountDeliveryCharge(
                                String.format(
                                        "%s %s",
                                        AppConfig.getConfig().getCurrencyCode(),
                                        AppUtils.formatPrice(discount)
                                )
                        );
                    } else {
                        product.setDiscountDeliveryCharge(
                                String.format(
                                        "%s %s",
                                        AppConfig.getConfig().getCurrencyCode(),
                                        AppUtils.formatPrice(deliveryCharge - discount)
                                )
                        );
                    }

                    product.setPromoCode(
                            (!isDiesel || session.isDieselPromoCodeVisibility()) ? order.getPromoCode() : ""
                    );
                } else {
                    product.setPromoCode(resources.getString(R.string.free_delivery));
                }
            }
            // Runs after the promo block, so the free-delivery label is set even when there is no
            // promo code.
            if (order.getOverallDiscountType() == AppRepository.getFreeDeliveryOrderId()) {
                product.setPromoCode(resources.getString(R.string.free_delivery));
            }
        }
        return product;
    }

    /**
     * Maps each vehicle detail to a VehiclePM in list order. When a plate code is present, the
     * plate text joins code and number with a space: code "A" and number "12345" give "A 12345". A
     * null or empty code gives just "12345".
     */
    private List<VehiclePM> createVehiclePMs(List<OrderDetailsBusinessModel.VehicleDetailsBusinessModel> vehicles) {
        List<VehiclePM> products = new ArrayList<>();
        for (OrderDetailsBusinessModel.VehicleDetailsBusinessModel vehicle : vehicles) {
            VehiclePM product = new VehiclePM();
            product.setId(vehicle.getVehicleId().toString());
            product.setTitle(vehicle.getTitle());
            if (vehicle.getVehiclePlateCode() != null && vehicle.getVehiclePlateCode().length() > 0) {
                product.setPlateDetail(
                        String.format(
                                "%s %s",
                                vehicle.getVehiclePlateCode(),
                                vehicle.getVehiclePlateNo()
                        )
                );
            } else {
                product.setPlateDetail(
                        String.format(
                                "%s",
                                vehicle.getVehiclePlateNo()
                        )
                );
            }
            // The vehicle counts as subscribed only when the flag equals 1.
            product.setSubscribed(vehicle.getIsSubscribed() == 1);
            products.add(product);
        }
        return products;
    }

    /**
     * Parses the delivery time with the same pattern used for the time slot. It reports delayed
     * once the device clock reaches or passes that time. The result reflects the moment
     * buildOrderDetail ran and is not updated later.
     */
    private boolean isDelayed(String data) {
        Date delivery = DateUtils2.getInstance().parseWithPattern(data, "MM/dd/yyyy hh:mm aa");
        Date currentTime = new Date();
        return DateUtils2.getInstance().isOnOrAfter(currentTime, delivery);
    }

    /**
     * Handles each Resource the repository emits. Loading and error are forwarded through
     * liveData; success builds the order detail and posts it.
     */
    private void onResult(TrackingRequest request,
                          MutableLiveData<Resource<Pair<OrderDetailPM, VehicleBM>>> response,
                          Resource result) {
        switch (result.getStatus()) {
            case LOADING: {
                liveData.setValue(Resource.loading());
                break;
            }
            case ERROR: {
                liveData.setValue(Resource.error(result.getError()));
                break;
            }
            case SUCCESS: {

                // requireNonNull throws NullPointerException when a success Resource carries no
                // data. The payload is cast to OrderDetailsBusinessModel.
                Pair<OrderDetailPM, VehicleBM> data = buildOrderDetail((OrderDetailsBusinessModel) Objects.requireNonNull(result.getData()));
                liveData.setValue(Resource.success(data));
                // Only single-vehicle orders load add-ons. The request carries subTotal, vat and
                // total as the receipt builders left them, and the loader is given the same
                // response LiveData.
                if (data.first.getVehicleListPM().size() == 1)
                    addonsLoader.fetchData(new OrderAddonsRequest(request.getJobId(), subTotal, vat, total), response);
                break;
            }
        }
    }

    /**
     * Assembles the presentation model for one order. The job status picks the receipt:
     * pre-completion and canceled statuses use createInitialReceipt, a successful job uses
     * createReceipt, and any other status leaves the receipt null. The fuel products are built
     * before the receipt because the receipt needs the first product's diesel flag.
     */
    private Pair<OrderDetailPM, VehicleBM> buildOrderDetail(OrderDetailsBusinessModel order) {

        int jobStatus = order.getJobStatus();
        OrderDetailPM orderDetail = new OrderDetailPM();
        orderDetail.setJobStatus(String.valueOf(jobStatus));
        orderDetail.setJobId(String.valueOf(order.getJobId()));
        // Job id and order id are given the same value.
        orderDetail.setOrderId(String.valueOf(order.getJobId()));
        orderDetail.setVehicleInfo(order.getVehicleInfo());

        ReceiptPM receipt = null;

        VehicleBM vehicle = null;
        // A VehicleBM is made only when there is exactly one vehicle; otherwise the Pair's second
        // element is null. Fields the detail lacks are passed as null, 0 or false.
        if (order.getVehicleDetailsList().size() == 1) {
            OrderDetailsBusinessModel.VehicleDetailsBusinessModel detail = order.getVehicleDetailsList().get(0);
            vehicle = new VehicleBM(
                    detail.getVehicleId(),
                    detail.getVehicleName(),
                    detail.getFuelId(),
                    detail.getVehicleType(),
                    detail.getVehicleColor(),
                    null,
                    detail.getVehiclePlateNo(),
                    detail.getVehiclePlateCode(),
                    detail.getVehicleEmirates(),
                    null,
                    detail.getVehicleBrand(),
                    null,
                    detail.getVehicleModel(),
                    detail.getBrandLogo(),
                    detail.getFuelName(),
                    0,
                    false,
                    0.0,
                    false
            );
        }
        List<VehiclePM> vehicleList = createVehiclePMs(order.getVehicleDetailsList());
        List<FuelProductPM> fuelProduct = createFuelProducts(order.getVehicleDetailsList(), jobStatus, order.getIsPaidBy());

        if (order.getDriverEta() != null) {
            orderDetail.setDriverEta(order.getDriverEta());
        }

        if (jobStatus == TaskStatus.UNASSIGNED.value ||
                jobStatus == TaskStatus.ACCEPTED.value ||
                jobStatus == TaskStatus.STARTED.value ||
                jobStatus == TaskStatus.ARRIVED.value ||
                jobStatus == TaskStatus.CANCELED.value) {

            // fuelProduct.get(0) needs at least one vehicle detail; an empty list throws
            // IndexOutOfBoundsException here.
            receipt = createInitialReceipt(order, fuelProduct.get(0).isDiesel());

            if (jobStatus == (TaskStatus.CANCELED.value)) {
                orderDetail.setCancellationReason(order.getCancellationReason());
            }

        } else if (jobStatus == TaskStatus.SUCCESSFUL.value) {

            receipt = createReceipt(order, fuelProduct.get(0).isDiesel());
        }

        // The benefit type is set only when the order has a discount type and a receipt was built.
        if (order.getOverallDiscountType() != null && receipt != null) {
            receipt.setPromotionBenefitType(PromotionBenefitType.get(order.getOverallDiscountType()));
        }

        AddressPM address = new AddressPM();
        address.setAddress(order.getJobAddress());
        address.setNotes(order.getJobDescription());

        // Coordinates are set only when both are present. They arrive as strings and are parsed,
        // so a non-numeric value throws NumberFormatException.
        if (order.getJobLatitude() != null && order.getJobLongitude() != null) {
            address.setLat(Double.parseDouble(order.getJobLatitude()));
            address.setLng(Double.parseDouble(order.getJobLongitude()));
        }

        TimeSlotPM timeSlot = new TimeSlotPM();
        timeSlot.setStartTime(DateUtils2.getInstance().parseWithPattern(order.getJobPickupDatetime(), "MM/dd/yyyy hh:mm aa"));
        timeSlot.setEndTime(DateUtils2.getInstance().parseWithPattern(order.getJobDeliveryDatetime(), "MM/dd/yyyy hh:mm aa"));

        CardPM card = new CardPM();
        card.setCardType(order.getCheckoutBrand());
        card.setLast4(order.getCheckoutLast4Digits());
        card.setMethod(order.getPaymentType());
        card.setWalletId(order.getWalletId());

        orderDetail.setVehicleListPM(vehicleList);
        orderDetail.setFuelProductPM(fuelProduct);
        orderDetail.setAddressPM(address);
        orderDetail.setTimeSlotPM(timeSlot);
        orderDetail.setDelayed(isDelayed(order.getJobDeliveryDatetime()));
        orderDetail.setCardPM(card);
        orderDetail.setReceiptPM(receipt);
        orderDetail.setHoldAmount(order.getHoldAmount());
        // Reads the flag the receipt builder just set, so this has to come after the receipt is
        // created.
        orderDetail.setFullReceipt(this.fullReceipt);
        // The slot counts as real-time when isScheduled is 0.
        orderDetail.setRealTimeSlot(order.isScheduled() == 0);

        return new Pair<>(orderDetail, vehicle);
    }

    /**
     * Copies the wallet and card amounts onto the receipt; a null list leaves the receipt as it
     * is. A method whose name matches the wallet, ignoring case, sets the wallet amount. Every
     * other method sets the card amount, so with two non-wallet entries the later one wins. The
     * same receipt is returned, and the callers here do not use the return value.
     */
    private ReceiptPM fillPaymentMethods(List<PaymentMethodsBM> paymentMethods, ReceiptPM product) {

        if (paymentMethods == null) {
            return product;
        }

        for (PaymentMethodsBM method : paymentMethods) {
            if (method.getPaymentMethod().equalsIgnoreCase(PaymentMethod.WALLET.getName())) {
                product.setAmountPaidByWallet(
                        String.format(
                                "%s %s",
                                AppConfig.getConfig().getCurrencyCode(),
                                AppUtils.formatPrice(method.getTotal())
                        )
                );
            } else {
                product.setAmountPaidByCard(
                        String.format(
                                "%s %s",
                                AppConfig.getConfig().getCurrencyCode(),
                                AppUtils.formatPrice(method.getTotal())
                        )
                );
            }
        }
        return product;
    }

    @Override
    protected void fetchData(TrackingRequest request, MutableLiveData<Resource<Pair<OrderDetailPM, VehicleBM>>> response) {
        // The response is stored before observing because onResult posts through liveData. The job
        // id is parsed as an int, so a non-numeric id throws NumberFormatException.
        this.liveData = response;
        observe(repository.getOrderDetails(Integer.parseInt(request.getJobId())), result -> onResult(request, response, result));
    }
}
