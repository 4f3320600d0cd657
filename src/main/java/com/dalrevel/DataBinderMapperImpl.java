/*
 * Maps Android layout resource ids to the binding classes that wrap inflated views, for the
 * androidx data binding framework that calls the DataBinderMapper overrides. getDataBinder turns
 * an R.layout id into a dense internal number from 1 to 111 and requires the root view to carry a
 * tag. It then routes to one of three builder methods by number range, and each builder compares
 * the tag with one exact string before constructing the binding. getLayoutId turns a tag string
 * back into an R.layout id, and convertBrIdToString turns a small binding-variable id into its
 * name. All lookup tables are static and filled once in static initializers, so instances hold no
 * state of their own.
 */
package com.dalrevel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.databinding.ActiveOrderBottomSheetBinding;
import com.dalrevel.databinding.AddOnItemBinding;
import com.dalrevel.databinding.AddonsLoadingBinding;
import com.dalrevel.databinding.AppBarBinding;
import com.dalrevel.databinding.BottomSheetTyresSortBindingImpl;
import com.dalrevel.databinding.CancellationBinding;
import com.dalrevel.databinding.ChargedAmountBindingImpl;
import com.dalrevel.databinding.ChatWithUsBinding;
import com.dalrevel.databinding.CheckoutBindingImpl;
import com.dalrevel.databinding.CheckoutCardFormBindingImpl;
import com.dalrevel.databinding.CallLateSettingsBinding;
import com.dalrevel.databinding.CheckoutNoteBinding;
import com.dalrevel.databinding.CheckoutSuccessBinding;
import com.dalrevel.databinding.CheckoutTimerBinding;
import com.dalrevel.databinding.ColorSelectionBindingImpl;
import com.dalrevel.databinding.EditProfileBindingImpl;
import com.dalrevel.databinding.EmptyContentBinding;
import com.dalrevel.databinding.EmptyOfferBinding;
import com.dalrevel.databinding.EngineSizeFragmentBinding2;
import com.dalrevel.databinding.FragmentCheckoutBinding;
import com.dalrevel.databinding.FuelReminderBindingImpl;
import com.dalrevel.databinding.FuelTypePickerBinding;
import com.dalrevel.databinding.FuelTypesBinding;
import com.dalrevel.databinding.GoldBenefitSectionBindingImpl;
import com.dalrevel.databinding.GoldMembershipBinding;
import com.dalrevel.databinding.HelpBinding;
import com.dalrevel.databinding.HelpCentreBindingImpl;
import com.dalrevel.databinding.HelpDetailBindingImpl;
import com.dalrevel.databinding.HelpListBinding;
import com.dalrevel.databinding.HelpSectionBindingImpl;
import com.dalrevel.databinding.HistoryBinding;
import com.dalrevel.databinding.HoldAmountButtonBinding;
import com.dalrevel.databinding.HoldAmountInfoBinding;
import com.dalrevel.databinding.HomeMapBindingImpl;
import com.dalrevel.databinding.HomeProductsBinding;
import com.dalrevel.databinding.HomeTimeSlotBinding;
import com.dalrevel.databinding.HomeVehicleTabsBinding;
import com.dalrevel.databinding.LayoutCheckoutBannersBinding;
import com.dalrevel.databinding.LayoutHeaderCommonHomeNewBinding;
import com.dalrevel.databinding.LayoutSelectedServiceVehiclesOrderDetailBinding;
import com.dalrevel.databinding.LinearContainerBinding;
import com.dalrevel.databinding.LocationAddressBinding;
import com.dalrevel.databinding.LocationDetailBinding;
import com.dalrevel.databinding.LocationResultBinding;
import com.dalrevel.databinding.LocationsItemBinding;
import com.dalrevel.databinding.LoyaltyTransactionsBinding;
import com.dalrevel.databinding.MakeModelBindingImpl;
import com.dalrevel.databinding.MyOffersBinding;
import com.dalrevel.databinding.NvProductDetailsFragmentBinding;
import com.dalrevel.databinding.OfferDetailBinding;
import com.dalrevel.databinding.OfferDetailBinding2;
import com.dalrevel.databinding.OfferSuccessBinding;
import com.dalrevel.databinding.OffersBinding;
import com.dalrevel.databinding.OffersFragmentBinding;
import com.dalrevel.databinding.OrderBenefitsBinding;
import com.dalrevel.databinding.OrderCancelledBinding;
import com.dalrevel.databinding.OrderCompletedBinding;
import com.dalrevel.databinding.OrderDetailBinding2;
import com.dalrevel.databinding.OrderDetailBinding3;
import com.dalrevel.databinding.OrderTotalBindingImpl;
import com.dalrevel.databinding.OrderTrackingBinding;
import com.dalrevel.databinding.OrdersBinding;
import com.dalrevel.databinding.ParkedLocationBindingImpl;
import com.dalrevel.databinding.ParkingAddressBinding;
import com.dalrevel.databinding.PaymentMethodsBinding;
import com.dalrevel.databinding.PaymentMethodsBinding2;
import com.dalrevel.databinding.PaymentMethodsBinding3;
import com.dalrevel.databinding.PhoneLoginBindingImpl;
import com.dalrevel.databinding.PlaceOrderBinding;
import com.dalrevel.databinding.PlateDetailsBinding;
import com.dalrevel.databinding.PointsBinding;
import com.dalrevel.databinding.PointsLoadingBinding;
import com.dalrevel.databinding.ProductListBinding;
import com.dalrevel.databinding.PromoCodeBindingImpl;
import com.dalrevel.databinding.PromoOffersBinding;
import com.dalrevel.databinding.RateCommentBindingImpl;
import com.dalrevel.databinding.ReceiptBinding;
import com.dalrevel.databinding.RescheduleCardBindingImpl;
import com.dalrevel.databinding.RewardsBinding;
import com.dalrevel.databinding.RewardsIntroductionCheckoutFragmentBinding;
import com.dalrevel.databinding.RewardsLoyaltyBinding;
import com.dalrevel.databinding.SavedAddressesBindingImpl;
import com.dalrevel.databinding.SavedLocationBindingImpl;
import com.dalrevel.databinding.SearchLocationBinding;
import com.dalrevel.databinding.ServiceOverviewBinding;
import com.dalrevel.databinding.ServiceOverviewBinding2;
import com.dalrevel.databinding.ServicesBinding;
import com.dalrevel.databinding.ServicesSectionBinding;
import com.dalrevel.databinding.ShimmerBinding2;
import com.dalrevel.databinding.ShimmerContainerBinding;
import com.dalrevel.databinding.ShimmerLoadingBindingImpl;
import com.dalrevel.databinding.ShimmerLoadingBinding3;
import com.dalrevel.databinding.SideMenuBindingImpl;
import com.dalrevel.databinding.StatusProgressBinding2;
import com.dalrevel.databinding.SummaryBinding2;
import com.dalrevel.databinding.TimeSlotBinding;
import com.dalrevel.databinding.TimeSlotBindingImpl;
import com.dalrevel.databinding.TimeSlotFragmentBindingImpl;
import com.dalrevel.databinding.TrackingBindingImpl;
import com.dalrevel.databinding.TyreDetailBinding;
import com.dalrevel.databinding.TyreSizeBinding2;
import com.dalrevel.databinding.TyreSizeBindingImpl;
import com.dalrevel.databinding.UpSellingCarWashBindingImpl;
import com.dalrevel.databinding.VehicleDetailsBinding;
import com.dalrevel.databinding.VehicleListBinding;
import com.dalrevel.databinding.VehicleMakeBinding;
import com.dalrevel.databinding.VehicleNameBinding;
import com.dalrevel.databinding.VehicleSelectionBindingImpl;
import com.dalrevel.databinding.WalletAmountBinding;
import com.dalrevel.databinding.WalletBindingImpl;
import com.dalrevel.databinding.WebsiteBindingImpl;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override is an independent entry point, and the overrides share only the static tables
 * below. One instance can therefore answer any number of lookups, and no call order between the
 * methods is required.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1 and run without gaps to 111. Zero is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any result not above
   * 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPAYMENT = 1;

  private static final int LAYOUT_ACTIVITYCHECKOUT = 2;

  private static final int LAYOUT_ACTIVITYCONFIRMLOCATION = 3;

  private static final int LAYOUT_ACTIVITYLOCATIONS = 4;

  private static final int LAYOUT_ACTIVITYLOYALTYHISTORY = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMYOFFERS = 7;

  private static final int LAYOUT_ACTIVITYOFFERS = 8;

  private static final int LAYOUT_ACTIVITYORDERS = 9;

  private static final int LAYOUT_ACTIVITYPLACING = 10;

  private static final int LAYOUT_ACTIVITYPROFILE = 11;

  private static final int LAYOUT_ACTIVITYRATECOMMENT = 12;

  private static final int LAYOUT_ACTIVITYRESELECTTIMESLOT = 13;

  private static final int LAYOUT_ACTIVITYSIDEMENU = 14;

  private static final int LAYOUT_ACTIVITYSIGNINNEW = 15;

  private static final int LAYOUT_ACTIVITYVEHICLEDETAILS = 16;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 17;

  private static final int LAYOUT_ADDAMOUNTINWALLETFRAGMENT = 18;

  private static final int LAYOUT_ADDONSDETAILFRAGMENT = 19;

  private static final int LAYOUT_ADDPAYMENTACTIVITY = 20;

  private static final int LAYOUT_BOTTOMSHEETCWPRODUCT = 21;

  private static final int LAYOUT_BOTTOMSHEETPAYMENTINFO = 22;

  private static final int LAYOUT_BOTTOMSHEETSERVICEFILTER = 23;

  private static final int LAYOUT_BOTTOMSHEETTYRESSORT = 24;

  private static final int LAYOUT_CONFIRMLOCATIONFRAGMENT = 25;

  private static final int LAYOUT_CONTACTUSFRAGMENT = 26;

  private static final int LAYOUT_ENGINESIZEFRAGMENT = 27;

  private static final int LAYOUT_FRAGMENTFUELREMINDER = 28;

  private static final int LAYOUT_FRAGMENTVEHICLEORDERINFO = 29;

  private static final int LAYOUT_FUELTYPEFRAGMENT = 30;

  private static final int LAYOUT_GOLDBENEFITBOTTOMSHEET = 31;

  private static final int LAYOUT_HCSECTIONFRAGMENT = 32;

  private static final int LAYOUT_HELPCENTREACTIVITY = 33;

  private static final int LAYOUT_HELPCENTREDETAILACTIVITY = 34;

  private static final int LAYOUT_HELPFRAGMENT = 35;

  private static final int LAYOUT_HELPVIEWDETAILFRAGMENT = 36;

  private static final int LAYOUT_HOMEFRAGMENT = 37;

  private static final int LAYOUT_LAYOUTACTIVEORDER = 38;

  private static final int LAYOUT_LAYOUTCHECKOUTADDONS = 39;

  private static final int LAYOUT_LAYOUTCHECKOUTBANNERS = 40;

  private static final int LAYOUT_LAYOUTCHECKOUTHOLDAMOUNT = 41;

  private static final int LAYOUT_LAYOUTCHECKOUTLATECALL = 42;

  private static final int LAYOUT_LAYOUTCHECKOUTPAYMENT = 43;

  private static final int LAYOUT_LAYOUTCHECKOUTPOINTS = 44;

  private static final int LAYOUT_LAYOUTCHECKOUTSERVICENOTE = 45;

  private static final int LAYOUT_LAYOUTCHECKOUTTIMESLOT = 46;

  private static final int LAYOUT_LAYOUTCHECKOUTTOTALAMOUNT = 47;

  private static final int LAYOUT_LAYOUTEMPTYOFFER = 48;

  private static final int LAYOUT_LAYOUTEMPTYORDERS = 49;

  /**
   * Number 50 is the last one built by internalGetViewDataBinding0. Moving a layout across this
   * boundary means editing both that method's switch and the label groups in getDataBinder.
   */
  private static final int LAYOUT_LAYOUTEMPTYWALLETTRANSACTION = 50;

  /**
   * Numbers 51 to 100 form the second range, built by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTFULLSCREEN = 51;

  private static final int LAYOUT_LAYOUTHEADERCOMMONBURGERMENUNEW = 52;

  private static final int LAYOUT_LAYOUTHEADERCOMMONHOMENEW = 53;

  private static final int LAYOUT_LAYOUTHOLDAMOUNT = 54;

  private static final int LAYOUT_LAYOUTLOCATIONDETAILS = 55;

  private static final int LAYOUT_LAYOUTORDERDETAILSPOINTS = 56;

  private static final int LAYOUT_LAYOUTPARKINGADDRESSINFO = 57;

  private static final int LAYOUT_LAYOUTPRODUCTS = 58;

  private static final int LAYOUT_LAYOUTPROMOCODE = 59;

  private static final int LAYOUT_LAYOUTRATINGHOLDAMOUNT = 60;

  private static final int LAYOUT_LAYOUTSAVEDADDRESSESNEW = 61;

  private static final int LAYOUT_LAYOUTSELECTEDLOCATION = 62;

  private static final int LAYOUT_LAYOUTSELECTEDPAYMENT = 63;

  private static final int LAYOUT_LAYOUTSELECTEDRECEIPT = 64;

  private static final int LAYOUT_LAYOUTSELECTEDSERVICEVEHICLES = 65;

  private static final int LAYOUT_LAYOUTSELECTEDSERVICEVEHICLESORDERDETAIL = 66;

  private static final int LAYOUT_LAYOUTSELECTEDTIMESLOT = 67;

  private static final int LAYOUT_LAYOUTSERVICESBOTTOMSHEET = 68;

  private static final int LAYOUT_LAYOUTTIMESLOT = 69;

  private static final int LAYOUT_LAYOUTTRACKINGCANCELLEDORDER = 70;

  private static final int LAYOUT_LAYOUTTRACKINGRATEORDER = 71;

  private static final int LAYOUT_LAYOUTTRACKINGVIEW = 72;

  private static final int LAYOUT_LAYOUTVEHICLES = 73;

  private static final int LAYOUT_LOADINGLAYOUTFAVOURITELOCATIONNEW = 74;

  private static final int LAYOUT_LOADINGLAYOUTLOYALTYTRANSACTION = 75;

  private static final int LAYOUT_LOADINGLAYOUTOFFERS = 76;

  private static final int LAYOUT_LOADINGLAYOUTORDERS = 77;

  private static final int LAYOUT_MYOFFERDETAILACTIVITY = 78;

  private static final int LAYOUT_NVPRODUCTDETAILSFRAGMENT = 79;

  private static final int LAYOUT_OFFERCHECKOUTACTIVITY = 80;

  private static final int LAYOUT_OFFERLISTFRAGMENT = 81;

  private static final int LAYOUT_OFFERPURCHASECOMPLETEFRAGMENT = 82;

  private static final int LAYOUT_OILCHANGEOVERVIEWFRAGMENT = 83;

  private static final int LAYOUT_ORDERCANCELLATIONREASONFRAGMENT = 84;

  private static final int LAYOUT_ORDERDETAILFRAGMENT = 85;

  private static final int LAYOUT_ORDERRESCHEDULEFRAGMENT = 86;

  private static final int LAYOUT_ORDERTRACKINGACTIVITY = 87;

  private static final int LAYOUT_ORDERSLISTFRAGMENT = 88;

  private static final int LAYOUT_PLATEDETAILSFRAGMENT = 89;

  private static final int LAYOUT_PROMOANDOFFERSFRAGMENT = 90;

  private static final int LAYOUT_REWARDSANDLOYALTYACTIVITY = 91;

  private static final int LAYOUT_REWARDSINTRODUCTIONCHECKOUTFRAGMENT = 92;

  private static final int LAYOUT_REWARDSINTRODUCTIONFRAGMENT = 93;

  private static final int LAYOUT_REWARDSLISTFRAGMENT = 94;

  private static final int LAYOUT_REWARDSPOINTLAYOUT = 95;

  private static final int LAYOUT_SEARCHLOCATIONFRAGMENT = 96;

  private static final int LAYOUT_SELECTCOLORFRAGMENT = 97;

  private static final int LAYOUT_SELECTMAKEFRAGMENT = 98;

  private static final int LAYOUT_SELECTMODELFRAGMENT = 99;

  private static final int LAYOUT_SERVICEINTRODUCTIONFRAGMENT = 100;

  /**
   * Numbers 101 to 111 form the third and last range, built by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_STATUSPROGRESSFRAGMENT = 101;

  private static final int LAYOUT_TIMESLOTFRAGMENT = 102;

  private static final int LAYOUT_TYREINFOFRAGMENT = 103;

  private static final int LAYOUT_TYRESELECTFRAGMENT = 104;

  private static final int LAYOUT_TYRESIZEFRAGMENT = 105;

  private static final int LAYOUT_UPSELLINGCARWASHORDERFRAGMENT = 106;

  private static final int LAYOUT_UPSELLINGCARWASHPRODUCTFRAGMENT = 107;

  private static final int LAYOUT_UPDATELOCATIONFRAGMENT = 108;

  private static final int LAYOUT_VEHICLENAMEFRAGMENT = 109;

  private static final int LAYOUT_WALLETACTIVITY = 110;

  /**
   * 111 is the highest number and equals both the entry count and the initial capacity of each
   * layout table. A new layout would take 112 and need all of these: a put in the static block
   * below, a case in a builder method, a label in the getDataBinder dispatch switch, and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_WALLETPURCHASECOMPLETEFRAGMENT = 111;

  /**
   * Keyed by R.layout resource id and valued by the internal number above. SparseIntArray stores
   * both as plain ints with no boxing, and its capacity of 111 fits the 111 puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(111);

  static {
    // Runs once when the class is initialized, before any override can read the table. A layout
    // that has no put here is reported as 0, so getDataBinder returns null for it instead of
    // throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_payment, LAYOUT_ACTIVITYCHANGEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_location, LAYOUT_ACTIVITYCONFIRMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_locations, LAYOUT_ACTIVITYLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loyalty_history, LAYOUT_ACTIVITYLOYALTYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_offers, LAYOUT_ACTIVITYMYOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offers, LAYOUT_ACTIVITYOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_placing, LAYOUT_ACTIVITYPLACING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_comment, LAYOUT_ACTIVITYRATECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reselect_time_slot, LAYOUT_ACTIVITYRESELECTTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_side_menu, LAYOUT_ACTIVITYSIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in_new, LAYOUT_ACTIVITYSIGNINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_details, LAYOUT_ACTIVITYVEHICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_amount_in_wallet_fragment, LAYOUT_ADDAMOUNTINWALLETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_ons_detail_fragment, LAYOUT_ADDONSDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_payment_activity, LAYOUT_ADDPAYMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_cw_product, LAYOUT_BOTTOMSHEETCWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_payment_info, LAYOUT_BOTTOMSHEETPAYMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_service_filter, LAYOUT_BOTTOMSHEETSERVICEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_tyres_sort, LAYOUT_BOTTOMSHEETTYRESSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_location_fragment, LAYOUT_CONFIRMLOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_us_fragment, LAYOUT_CONTACTUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.engine_size_fragment, LAYOUT_ENGINESIZEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel_reminder, LAYOUT_FRAGMENTFUELREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_order_info, LAYOUT_FRAGMENTVEHICLEORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_type_fragment, LAYOUT_FUELTYPEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gold_benefit_bottom_sheet, LAYOUT_GOLDBENEFITBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hc_section_fragment, LAYOUT_HCSECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_centre_activity, LAYOUT_HELPCENTREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_centre_detail_activity, LAYOUT_HELPCENTREDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_fragment, LAYOUT_HELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_view_detail_fragment, LAYOUT_HELPVIEWDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_active_order, LAYOUT_LAYOUTACTIVEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_addons, LAYOUT_LAYOUTCHECKOUTADDONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_banners, LAYOUT_LAYOUTCHECKOUTBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_hold_amount, LAYOUT_LAYOUTCHECKOUTHOLDAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_late_call, LAYOUT_LAYOUTCHECKOUTLATECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_payment, LAYOUT_LAYOUTCHECKOUTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_points, LAYOUT_LAYOUTCHECKOUTPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_service_note, LAYOUT_LAYOUTCHECKOUTSERVICENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_time_slot, LAYOUT_LAYOUTCHECKOUTTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_total_amount, LAYOUT_LAYOUTCHECKOUTTOTALAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_offer, LAYOUT_LAYOUTEMPTYOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_orders, LAYOUT_LAYOUTEMPTYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_wallet_transaction, LAYOUT_LAYOUTEMPTYWALLETTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_full_screen, LAYOUT_LAYOUTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_common_burger_menu_new, LAYOUT_LAYOUTHEADERCOMMONBURGERMENUNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_common_home_new, LAYOUT_LAYOUTHEADERCOMMONHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hold_amount, LAYOUT_LAYOUTHOLDAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_details, LAYOUT_LAYOUTLOCATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_details_points, LAYOUT_LAYOUTORDERDETAILSPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_parking_address_info, LAYOUT_LAYOUTPARKINGADDRESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_products, LAYOUT_LAYOUTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_promo_code, LAYOUT_LAYOUTPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rating_hold_amount, LAYOUT_LAYOUTRATINGHOLDAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_saved_addresses_new, LAYOUT_LAYOUTSAVEDADDRESSESNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selected_location, LAYOUT_LAYOUTSELECTEDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selected_payment, LAYOUT_LAYOUTSELECTEDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selected_receipt, LAYOUT_LAYOUTSELECTEDRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selected_service_vehicles, LAYOUT_LAYOUTSELECTEDSERVICEVEHICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selected_service_vehicles_order_detail, LAYOUT_LAYOUTSELECTEDSERVICEVEHICLESORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selected_time_slot, LAYOUT_LAYOUTSELECTEDTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_services_bottom_sheet, LAYOUT_LAYOUTSERVICESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_time_slot, LAYOUT_LAYOUTTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tracking_cancelled_order, LAYOUT_LAYOUTTRACKINGCANCELLEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tracking_rate_order, LAYOUT_LAYOUTTRACKINGRATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tracking_view, LAYOUT_LAYOUTTRACKINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicles, LAYOUT_LAYOUTVEHICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout_favourite_location_new, LAYOUT_LOADINGLAYOUTFAVOURITELOCATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout_loyalty_transaction, LAYOUT_LOADINGLAYOUTLOYALTYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout_offers, LAYOUT_LOADINGLAYOUTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout_orders, LAYOUT_LOADINGLAYOUTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_offer_detail_activity, LAYOUT_MYOFFERDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nv_product_details_fragment, LAYOUT_NVPRODUCTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_checkout_activity, LAYOUT_OFFERCHECKOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_list_fragment, LAYOUT_OFFERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_purchase_complete_fragment, LAYOUT_OFFERPURCHASECOMPLETEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oil_change_overview_fragment, LAYOUT_OILCHANGEOVERVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_cancellation_reason_fragment, LAYOUT_ORDERCANCELLATIONREASONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_fragment, LAYOUT_ORDERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_reschedule_fragment, LAYOUT_ORDERRESCHEDULEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_tracking_activity, LAYOUT_ORDERTRACKINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_list_fragment, LAYOUT_ORDERSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plate_details_fragment, LAYOUT_PLATEDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_and_offers_fragment, LAYOUT_PROMOANDOFFERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewards_and_loyalty_activity, LAYOUT_REWARDSANDLOYALTYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewards_introduction_checkout_fragment, LAYOUT_REWARDSINTRODUCTIONCHECKOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewards_introduction_fragment, LAYOUT_REWARDSINTRODUCTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewards_list_fragment, LAYOUT_REWARDSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewards_point_layout, LAYOUT_REWARDSPOINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_location_fragment, LAYOUT_SEARCHLOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_color_fragment, LAYOUT_SELECTCOLORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_make_fragment, LAYOUT_SELECTMAKEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_model_fragment, LAYOUT_SELECTMODELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_introduction_fragment, LAYOUT_SERVICEINTRODUCTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_progress_fragment, LAYOUT_STATUSPROGRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_slot_fragment, LAYOUT_TIMESLOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tyre_info_fragment, LAYOUT_TYREINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tyre_select_fragment, LAYOUT_TYRESELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tyre_size_fragment, LAYOUT_TYRESIZEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.up_selling_car_wash_order_fragment, LAYOUT_UPSELLINGCARWASHORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.up_selling_car_wash_product_fragment, LAYOUT_UPSELLINGCARWASHPRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_location_fragment, LAYOUT_UPDATELOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_name_fragment, LAYOUT_VEHICLENAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_activity, LAYOUT_WALLETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_purchase_complete_fragment, LAYOUT_WALLETPURCHASECOMPLETEFRAGMENT);
  }

  /**
   * Builds bindings for internal numbers 1 to 50. For each case the view's tag must equal
   * "layout/" plus the layout name plus "_0". equals is called on the literal, so a non-String tag
   * just fails the test and reaches the IllegalArgumentException. Example: number 2 with tag
   * "layout/activity_checkout_0" returns a FragmentCheckoutBinding, but number 2 with tag
   * "layout/activity_main_0" throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // No case falls through: each one either returns a new binding or throws. A matching number
    // therefore never reaches the trailing return.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCHANGEPAYMENT: {
        // Binding classes are not named after their layouts: activity_change_payment yields
        // CheckoutBindingImpl. Find pairs in these switches rather than inferring them from names.
        if ("layout/activity_change_payment_0".equals(tag)) {
          return new CheckoutBindingImpl(component, view);
        }
        // Reached when the view passed with this layout's id carries any other non-null tag, such
        // as a tag from a different layout. The message embeds the received tag so the layout that
        // was actually inflated shows in the exception.
        throw new IllegalArgumentException("The tag for activity_change_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUT: {
        if ("layout/activity_checkout_0".equals(tag)) {
          return new FragmentCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMLOCATION: {
        if ("layout/activity_confirm_location_0".equals(tag)) {
          return new ParkedLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_location is invalid. Received: " + tag);
      }
      // activity_locations yields SavedAddressesBindingImpl, while layout_saved_addresses_new
      // (number 61) yields LocationResultBinding. Similar names here do not mean the same layout.
      case  LAYOUT_ACTIVITYLOCATIONS: {
        if ("layout/activity_locations_0".equals(tag)) {
          return new SavedAddressesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_locations is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOYALTYHISTORY: {
        if ("layout/activity_loyalty_history_0".equals(tag)) {
          return new HistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new HomeMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYOFFERS: {
        if ("layout/activity_my_offers_0".equals(tag)) {
          return new MyOffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFERS: {
        if ("layout/activity_offers_0".equals(tag)) {
          return new OffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERS: {
        if ("layout/activity_orders_0".equals(tag)) {
          // OrderDetailBinding3 belongs to activity_orders, while OrderDetailBinding2 is built for
          // order_detail_fragment (number 85). The numbered suffixes separate classes for
          // different layouts, and the classes are not interchangeable.
          return new OrderDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLACING: {
        if ("layout/activity_placing_0".equals(tag)) {
          return new CheckoutTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_placing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new EditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRATECOMMENT: {
        if ("layout/activity_rate_comment_0".equals(tag)) {
          return new RateCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rate_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESELECTTIMESLOT: {
        if ("layout/activity_reselect_time_slot_0".equals(tag)) {
          return new SummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reselect_time_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIDEMENU: {
        if ("layout/activity_side_menu_0".equals(tag)) {
          return new SideMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_side_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNINNEW: {
        if ("layout/activity_sign_in_new_0".equals(tag)) {
          return new PhoneLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVEHICLEDETAILS: {
        if ("layout/activity_vehicle_details_0".equals(tag)) {
          return new VehicleDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebsiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDAMOUNTINWALLETFRAGMENT: {
        if ("layout/add_amount_in_wallet_fragment_0".equals(tag)) {
          return new WalletAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_amount_in_wallet_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDONSDETAILFRAGMENT: {
        if ("layout/add_ons_detail_fragment_0".equals(tag)) {
          return new AddOnItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for add_ons_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDPAYMENTACTIVITY: {
        if ("layout/add_payment_activity_0".equals(tag)) {
          return new CheckoutCardFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_payment_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCWPRODUCT: {
        if ("layout/bottom_sheet_cw_product_0".equals(tag)) {
          return new ProductListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_cw_product is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPAYMENTINFO: {
        if ("layout/bottom_sheet_payment_info_0".equals(tag)) {
          // The three payment classes each bind a different layout. PaymentMethodsBinding2 is
          // built here for bottom_sheet_payment_info, PaymentMethodsBinding for
          // layout_checkout_payment (43), and PaymentMethodsBinding3 for layout_selected_payment
          // (63).
          return new PaymentMethodsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_payment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSERVICEFILTER: {
        if ("layout/bottom_sheet_service_filter_0".equals(tag)) {
          return new ServicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_service_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETTYRESSORT: {
        if ("layout/bottom_sheet_tyres_sort_0".equals(tag)) {
          return new BottomSheetTyresSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_tyres_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMLOCATIONFRAGMENT: {
        if ("layout/confirm_location_fragment_0".equals(tag)) {
          // confirm_location_fragment yields LocationDetailBinding, but activity_confirm_location
          // (number 3) yields ParkedLocationBindingImpl. The two confirm-location layouts use
          // unrelated classes.
          return new LocationDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_location_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTUSFRAGMENT: {
        if ("layout/contact_us_fragment_0".equals(tag)) {
          return new HelpListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_us_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ENGINESIZEFRAGMENT: {
        if ("layout/engine_size_fragment_0".equals(tag)) {
          return new EngineSizeFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for engine_size_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUELREMINDER: {
        if ("layout/fragment_fuel_reminder_0".equals(tag)) {
          return new FuelReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fuel_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVEHICLEORDERINFO: {
        if ("layout/fragment_vehicle_order_info_0".equals(tag)) {
          // fragment_vehicle_order_info yields FuelTypePickerBinding, while the next case,
          // fuel_type_fragment, yields FuelTypesBinding.
          return new FuelTypePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FUELTYPEFRAGMENT: {
        if ("layout/fuel_type_fragment_0".equals(tag)) {
          return new FuelTypesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fuel_type_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GOLDBENEFITBOTTOMSHEET: {
        if ("layout/gold_benefit_bottom_sheet_0".equals(tag)) {
          // gold_benefit_bottom_sheet yields GoldMembershipBinding. GoldBenefitSectionBindingImpl
          // goes instead to rewards_point_layout (number 95).
          return new GoldMembershipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gold_benefit_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_HCSECTIONFRAGMENT: {
        if ("layout/hc_section_fragment_0".equals(tag)) {
          return new HelpSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hc_section_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPCENTREACTIVITY: {
        if ("layout/help_centre_activity_0".equals(tag)) {
          return new HelpCentreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_centre_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPCENTREDETAILACTIVITY: {
        if ("layout/help_centre_detail_activity_0".equals(tag)) {
          return new HelpDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_centre_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPFRAGMENT: {
        if ("layout/help_fragment_0".equals(tag)) {
          return new HelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPVIEWDETAILFRAGMENT: {
        if ("layout/help_view_detail_fragment_0".equals(tag)) {
          return new ChatWithUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_view_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          // home_fragment yields ActiveOrderBottomSheetBinding, and the next case,
          // layout_active_order, yields HomeVehicleTabsBinding. Here too, class names do not
          // follow the layout names.
          return new ActiveOrderBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACTIVEORDER: {
        if ("layout/layout_active_order_0".equals(tag)) {
          return new HomeVehicleTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_active_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKOUTADDONS: {
        if ("layout/layout_checkout_addons_0".equals(tag)) {
          return new AddonsLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_addons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKOUTBANNERS: {
        if ("layout/layout_checkout_banners_0".equals(tag)) {
          return new LayoutCheckoutBannersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_banners is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKOUTHOLDAMOUNT: {
        if ("layout/layout_checkout_hold_amount_0".equals(tag)) {
          return new HoldAmountInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_hold_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKOUTLATECALL: {
        if ("layout/layout_checkout_late_call_0".equals(tag)) {
          return new CallLateSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_late_call is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKOUTPAYMENT: {
        if ("layout/layout_checkout_payment_0".equals(tag)) {
          return new PaymentMethodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKOUTPOINTS: {
        if ("layout/layout_checkout_points_0".equals(tag)) {
          return new PointsLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_points is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKOUTSERVICENOTE: {
        if ("layout/layout_checkout_service_note_0".equals(tag)) {
          return new CheckoutNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_service_note is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKOUTTIMESLOT: {
        if ("layout/layout_checkout_time_slot_0".equals(tag)) {
          // Four time-slot classes are spread across the builders. TimeSlotBindingImpl is built
          // here for layout_checkout_time_slot, TimeSlotBinding for layout_selected_time_slot
          // (67), HomeTimeSlotBinding for layout_time_slot (69), and TimeSlotFragmentBindingImpl
          // for time_slot_fragment (102).
          return new TimeSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_time_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKOUTTOTALAMOUNT: {
        if ("layout/layout_checkout_total_amount_0".equals(tag)) {
          return new OrderTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkout_total_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYOFFER: {
        if ("layout/layout_empty_offer_0".equals(tag)) {
          return new EmptyOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYORDERS: {
        if ("layout/layout_empty_orders_0".equals(tag)) {
          return new PlaceOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_orders is invalid. Received: " + tag);
      }
      // Number 50 is the last case in this switch and matches the last label in the first dispatch
      // group of getDataBinder.
      case  LAYOUT_LAYOUTEMPTYWALLETTRANSACTION: {
        if ("layout/layout_empty_wallet_transaction_0".equals(tag)) {
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_wallet_transaction is invalid. Received: " + tag);
      }
    }
    // Returned only for a number this switch has no case for. getDataBinder sends only 1 to 50
    // here, so this line stays unreached while the label groups and cases match; if it is reached,
    // the caller gets null rather than an exception.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 100 under the same rule as
   * internalGetViewDataBinding0: an exact tag match, or an IllegalArgumentException. Example:
   * number 51 with tag "layout/layout_full_screen_0" returns an EmptyContentBinding.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LAYOUTFULLSCREEN: {
        if ("layout/layout_full_screen_0".equals(tag)) {
          return new EmptyContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERCOMMONBURGERMENUNEW: {
        if ("layout/layout_header_common_burger_menu_new_0".equals(tag)) {
          return new AppBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_common_burger_menu_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERCOMMONHOMENEW: {
        if ("layout/layout_header_common_home_new_0".equals(tag)) {
          return new LayoutHeaderCommonHomeNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_common_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOLDAMOUNT: {
        if ("layout/layout_hold_amount_0".equals(tag)) {
          return new HoldAmountButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hold_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATIONDETAILS: {
        if ("layout/layout_location_details_0".equals(tag)) {
          return new LocationsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORDERDETAILSPOINTS: {
        if ("layout/layout_order_details_points_0".equals(tag)) {
          return new PointsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_details_points is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPARKINGADDRESSINFO: {
        if ("layout/layout_parking_address_info_0".equals(tag)) {
          return new ParkingAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_parking_address_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRODUCTS: {
        if ("layout/layout_products_0".equals(tag)) {
          return new HomeProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_products is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROMOCODE: {
        if ("layout/layout_promo_code_0".equals(tag)) {
          return new PromoCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_promo_code is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRATINGHOLDAMOUNT: {
        if ("layout/layout_rating_hold_amount_0".equals(tag)) {
          return new ChargedAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rating_hold_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSAVEDADDRESSESNEW: {
        if ("layout/layout_saved_addresses_new_0".equals(tag)) {
          return new LocationResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_saved_addresses_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTEDLOCATION: {
        if ("layout/layout_selected_location_0".equals(tag)) {
          return new LocationAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_selected_location is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTEDPAYMENT: {
        if ("layout/layout_selected_payment_0".equals(tag)) {
          // PaymentMethodsBinding3 is the third of the payment classes and binds only
          // layout_selected_payment.
          return new PaymentMethodsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_selected_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTEDRECEIPT: {
        if ("layout/layout_selected_receipt_0".equals(tag)) {
          return new ReceiptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_selected_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTEDSERVICEVEHICLES: {
        if ("layout/layout_selected_service_vehicles_0".equals(tag)) {
          return new VehicleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_selected_service_vehicles is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTEDSERVICEVEHICLESORDERDETAIL: {
        if ("layout/layout_selected_service_vehicles_order_detail_0".equals(tag)) {
          return new LayoutSelectedServiceVehiclesOrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_selected_service_vehicles_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTEDTIMESLOT: {
        if ("layout/layout_selected_time_slot_0".equals(tag)) {
          // layout_selected_time_slot yields TimeSlotBinding, which is distinct from
          // TimeSlotBindingImpl used for layout_checkout_time_slot.
          return new TimeSlotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_selected_time_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERVICESBOTTOMSHEET: {
        if ("layout/layout_services_bottom_sheet_0".equals(tag)) {
          return new ServicesSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_services_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMESLOT: {
        if ("layout/layout_time_slot_0".equals(tag)) {
          return new HomeTimeSlotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRACKINGCANCELLEDORDER: {
        if ("layout/layout_tracking_cancelled_order_0".equals(tag)) {
          return new OrderCancelledBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tracking_cancelled_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRACKINGRATEORDER: {
        if ("layout/layout_tracking_rate_order_0".equals(tag)) {
          return new OrderCompletedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tracking_rate_order is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRACKINGVIEW: {
        if ("layout/layout_tracking_view_0".equals(tag)) {
          return new TrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tracking_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVEHICLES: {
        if ("layout/layout_vehicles_0".equals(tag)) {
          return new VehicleSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicles is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGLAYOUTFAVOURITELOCATIONNEW: {
        if ("layout/loading_layout_favourite_location_new_0".equals(tag)) {
          // The four loading layouts at 74 to 77 each get their own class:
          // ShimmerLoadingBindingImpl, ShimmerBinding2, ShimmerLoadingBinding3 and
          // ShimmerContainerBinding. They share a naming theme but bind different view trees.
          return new ShimmerLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_layout_favourite_location_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGLAYOUTLOYALTYTRANSACTION: {
        if ("layout/loading_layout_loyalty_transaction_0".equals(tag)) {
          return new ShimmerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_layout_loyalty_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGLAYOUTOFFERS: {
        if ("layout/loading_layout_offers_0".equals(tag)) {
          return new ShimmerLoadingBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_layout_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGLAYOUTORDERS: {
        if ("layout/loading_layout_orders_0".equals(tag)) {
          return new ShimmerContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_layout_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_MYOFFERDETAILACTIVITY: {
        if ("layout/my_offer_detail_activity_0".equals(tag)) {
          // my_offer_detail_activity yields OfferDetailBinding2, while offer_checkout_activity,
          // two cases below, yields OfferDetailBinding.
          return new OfferDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for my_offer_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NVPRODUCTDETAILSFRAGMENT: {
        if ("layout/nv_product_details_fragment_0".equals(tag)) {
          return new NvProductDetailsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nv_product_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERCHECKOUTACTIVITY: {
        if ("layout/offer_checkout_activity_0".equals(tag)) {
          return new OfferDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_checkout_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERLISTFRAGMENT: {
        if ("layout/offer_list_fragment_0".equals(tag)) {
          return new OffersFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERPURCHASECOMPLETEFRAGMENT: {
        if ("layout/offer_purchase_complete_fragment_0".equals(tag)) {
          return new CheckoutSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_purchase_complete_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OILCHANGEOVERVIEWFRAGMENT: {
        if ("layout/oil_change_overview_fragment_0".equals(tag)) {
          // oil_change_overview_fragment yields ServiceOverviewBinding, and
          // service_introduction_fragment (number 100) yields ServiceOverviewBinding2.
          return new ServiceOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for oil_change_overview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERCANCELLATIONREASONFRAGMENT: {
        if ("layout/order_cancellation_reason_fragment_0".equals(tag)) {
          return new CancellationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_cancellation_reason_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILFRAGMENT: {
        if ("layout/order_detail_fragment_0".equals(tag)) {
          // order_detail_fragment yields OrderDetailBinding2, and OrderDetailBinding3 is built for
          // activity_orders in the first range.
          return new OrderDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERRESCHEDULEFRAGMENT: {
        if ("layout/order_reschedule_fragment_0".equals(tag)) {
          return new RescheduleCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_reschedule_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERTRACKINGACTIVITY: {
        if ("layout/order_tracking_activity_0".equals(tag)) {
          return new OrderTrackingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_tracking_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERSLISTFRAGMENT: {
        if ("layout/orders_list_fragment_0".equals(tag)) {
          return new OrdersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for orders_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLATEDETAILSFRAGMENT: {
        if ("layout/plate_details_fragment_0".equals(tag)) {
          return new PlateDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plate_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOANDOFFERSFRAGMENT: {
        if ("layout/promo_and_offers_fragment_0".equals(tag)) {
          return new PromoOffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_and_offers_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDSANDLOYALTYACTIVITY: {
        if ("layout/rewards_and_loyalty_activity_0".equals(tag)) {
          return new RewardsLoyaltyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_and_loyalty_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDSINTRODUCTIONCHECKOUTFRAGMENT: {
        if ("layout/rewards_introduction_checkout_fragment_0".equals(tag)) {
          return new RewardsIntroductionCheckoutFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_introduction_checkout_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDSINTRODUCTIONFRAGMENT: {
        if ("layout/rewards_introduction_fragment_0".equals(tag)) {
          return new RewardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_introduction_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDSLISTFRAGMENT: {
        if ("layout/rewards_list_fragment_0".equals(tag)) {
          return new LoyaltyTransactionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDSPOINTLAYOUT: {
        if ("layout/rewards_point_layout_0".equals(tag)) {
          // rewards_point_layout yields GoldBenefitSectionBindingImpl, not a rewards-named class.
          return new GoldBenefitSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rewards_point_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHLOCATIONFRAGMENT: {
        if ("layout/search_location_fragment_0".equals(tag)) {
          return new SearchLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_location_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTCOLORFRAGMENT: {
        if ("layout/select_color_fragment_0".equals(tag)) {
          return new ColorSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_color_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTMAKEFRAGMENT: {
        if ("layout/select_make_fragment_0".equals(tag)) {
          return new VehicleMakeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_make_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTMODELFRAGMENT: {
        if ("layout/select_model_fragment_0".equals(tag)) {
          return new MakeModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_model_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEINTRODUCTIONFRAGMENT: {
        if ("layout/service_introduction_fragment_0".equals(tag)) {
          return new ServiceOverviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for service_introduction_fragment is invalid. Received: " + tag);
      }
    }
    // Same as the first builder: reached only for a number outside 51 to 100, and the result is
    // null rather than an exception.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 to 111, with the same exact-tag rule as the other
   * builders. Example: number 110 with tag "layout/wallet_activity_0" returns a WalletBindingImpl.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_STATUSPROGRESSFRAGMENT: {
        if ("layout/status_progress_fragment_0".equals(tag)) {
          return new StatusProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for status_progress_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TIMESLOTFRAGMENT: {
        if ("layout/time_slot_fragment_0".equals(tag)) {
          return new TimeSlotFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for time_slot_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TYREINFOFRAGMENT: {
        if ("layout/tyre_info_fragment_0".equals(tag)) {
          return new TyreDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tyre_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TYRESELECTFRAGMENT: {
        if ("layout/tyre_select_fragment_0".equals(tag)) {
          // tyre_select_fragment yields TyreSizeBinding2, while the next case, tyre_size_fragment,
          // yields TyreSizeBindingImpl.
          return new TyreSizeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tyre_select_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TYRESIZEFRAGMENT: {
        if ("layout/tyre_size_fragment_0".equals(tag)) {
          return new TyreSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tyre_size_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_UPSELLINGCARWASHORDERFRAGMENT: {
        if ("layout/up_selling_car_wash_order_fragment_0".equals(tag)) {
          return new OrderBenefitsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for up_selling_car_wash_order_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_UPSELLINGCARWASHPRODUCTFRAGMENT: {
        if ("layout/up_selling_car_wash_product_fragment_0".equals(tag)) {
          return new UpSellingCarWashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for up_selling_car_wash_product_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATELOCATIONFRAGMENT: {
        if ("layout/update_location_fragment_0".equals(tag)) {
          // update_location_fragment yields SavedLocationBindingImpl, which differs from the
          // SavedAddressesBindingImpl built for activity_locations.
          return new SavedLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_location_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VEHICLENAMEFRAGMENT: {
        if ("layout/vehicle_name_fragment_0".equals(tag)) {
          return new VehicleNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_name_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETACTIVITY: {
        if ("layout/wallet_activity_0".equals(tag)) {
          return new WalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETPURCHASECOMPLETEFRAGMENT: {
        if ("layout/wallet_purchase_complete_fragment_0".equals(tag)) {
          // wallet_purchase_complete_fragment yields OfferSuccessBinding, while
          // offer_purchase_complete_fragment (number 82) yields CheckoutSuccessBinding.
          return new OfferSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_purchase_complete_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 101 to 111, and returns null.
    return null;
  }

  /**
   * Returns the single dependency mapper, from androidx.databinding.library.baseAdapters, so the
   * framework can consult its tables as well as this one. A new list and a new mapper instance are
   * created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates the R.layout id, checks the tag, then routes by number range. Trace:
   * R.layout.home_fragment maps to 37, and the view's tag must be non-null. 37 falls in the first
   * label group, so internalGetViewDataBinding0 checks for "layout/home_fragment_0" and returns an
   * ActiveOrderBottomSheetBinding. An id absent from the table maps to 0, skips the tag read and
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for ids never put in the static block, which
    // is why the internal numbers start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a known layout, so an unknown id never touches the view. For a
      // known id the view must be non-null, because getTag is called on it directly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected here with a plain RuntimeException before any per-layout check.
        // The per-layout IllegalArgumentException messages therefore only ever report a non-null
        // tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50, each handled by its own method
      switch(localizedLayoutId) {
        // These label groups must list exactly the numbers each builder's switch handles. A number
        // listed here but absent from its builder returns null, and a number missing from every
        // group falls out of this switch and also returns null.
        case LAYOUT_ACTIVITYCHANGEPAYMENT:
        case  LAYOUT_ACTIVITYCHECKOUT:
        case  LAYOUT_ACTIVITYCONFIRMLOCATION:
        case  LAYOUT_ACTIVITYLOCATIONS:
        case  LAYOUT_ACTIVITYLOYALTYHISTORY:
        case  LAYOUT_ACTIVITYMAIN:
        case  LAYOUT_ACTIVITYMYOFFERS:
        case  LAYOUT_ACTIVITYOFFERS:
        case  LAYOUT_ACTIVITYORDERS:
        case  LAYOUT_ACTIVITYPLACING:
        case  LAYOUT_ACTIVITYPROFILE:
        case  LAYOUT_ACTIVITYRATECOMMENT:
        case  LAYOUT_ACTIVITYRESELECTTIMESLOT:
        case  LAYOUT_ACTIVITYSIDEMENU:
        case  LAYOUT_ACTIVITYSIGNINNEW:
        case  LAYOUT_ACTIVITYVEHICLEDETAILS:
        case  LAYOUT_ACTIVITYWEBVIEW:
        case  LAYOUT_ADDAMOUNTINWALLETFRAGMENT:
        case  LAYOUT_ADDONSDETAILFRAGMENT:
        case  LAYOUT_ADDPAYMENTACTIVITY:
        case  LAYOUT_BOTTOMSHEETCWPRODUCT:
        case  LAYOUT_BOTTOMSHEETPAYMENTINFO:
        case  LAYOUT_BOTTOMSHEETSERVICEFILTER:
        case  LAYOUT_BOTTOMSHEETTYRESSORT:
        case  LAYOUT_CONFIRMLOCATIONFRAGMENT:
        case  LAYOUT_CONTACTUSFRAGMENT:
        case  LAYOUT_ENGINESIZEFRAGMENT:
        case  LAYOUT_FRAGMENTFUELREMINDER:
        case  LAYOUT_FRAGMENTVEHICLEORDERINFO:
        case  LAYOUT_FUELTYPEFRAGMENT:
        case  LAYOUT_GOLDBENEFITBOTTOMSHEET:
        case  LAYOUT_HCSECTIONFRAGMENT:
        case  LAYOUT_HELPCENTREACTIVITY:
        case  LAYOUT_HELPCENTREDETAILACTIVITY:
        case  LAYOUT_HELPFRAGMENT:
        case  LAYOUT_HELPVIEWDETAILFRAGMENT:
        case  LAYOUT_HOMEFRAGMENT:
        case  LAYOUT_LAYOUTACTIVEORDER:
        case  LAYOUT_LAYOUTCHECKOUTADDONS:
        case  LAYOUT_LAYOUTCHECKOUTBANNERS:
        case  LAYOUT_LAYOUTCHECKOUTHOLDAMOUNT:
        case  LAYOUT_LAYOUTCHECKOUTLATECALL:
        case  LAYOUT_LAYOUTCHECKOUTPAYMENT:
        case  LAYOUT_LAYOUTCHECKOUTPOINTS:
        case  LAYOUT_LAYOUTCHECKOUTSERVICENOTE:
        case  LAYOUT_LAYOUTCHECKOUTTIMESLOT:
        case  LAYOUT_LAYOUTCHECKOUTTOTALAMOUNT:
        case  LAYOUT_LAYOUTEMPTYOFFER:
        case  LAYOUT_LAYOUTEMPTYORDERS:
        case  LAYOUT_LAYOUTEMPTYWALLETTRANSACTION: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Labels 51 to 100. Each constant may appear in only one group, since Java rejects
        // duplicate switch labels at compile time.
        case LAYOUT_LAYOUTFULLSCREEN:
        case  LAYOUT_LAYOUTHEADERCOMMONBURGERMENUNEW:
        case  LAYOUT_LAYOUTHEADERCOMMONHOMENEW:
        case  LAYOUT_LAYOUTHOLDAMOUNT:
        case  LAYOUT_LAYOUTLOCATIONDETAILS:
        case  LAYOUT_LAYOUTORDERDETAILSPOINTS:
        case  LAYOUT_LAYOUTPARKINGADDRESSINFO:
        case  LAYOUT_LAYOUTPRODUCTS:
        case  LAYOUT_LAYOUTPROMOCODE:
        case  LAYOUT_LAYOUTRATINGHOLDAMOUNT:
        case  LAYOUT_LAYOUTSAVEDADDRESSESNEW:
        case  LAYOUT_LAYOUTSELECTEDLOCATION:
        case  LAYOUT_LAYOUTSELECTEDPAYMENT:
        case  LAYOUT_LAYOUTSELECTEDRECEIPT:
        case  LAYOUT_LAYOUTSELECTEDSERVICEVEHICLES:
        case  LAYOUT_LAYOUTSELECTEDSERVICEVEHICLESORDERDETAIL:
        case  LAYOUT_LAYOUTSELECTEDTIMESLOT:
        case  LAYOUT_LAYOUTSERVICESBOTTOMSHEET:
        case  LAYOUT_LAYOUTTIMESLOT:
        case  LAYOUT_LAYOUTTRACKINGCANCELLEDORDER:
        case  LAYOUT_LAYOUTTRACKINGRATEORDER:
        case  LAYOUT_LAYOUTTRACKINGVIEW:
        case  LAYOUT_LAYOUTVEHICLES:
        case  LAYOUT_LOADINGLAYOUTFAVOURITELOCATIONNEW:
        case  LAYOUT_LOADINGLAYOUTLOYALTYTRANSACTION:
        case  LAYOUT_LOADINGLAYOUTOFFERS:
        case  LAYOUT_LOADINGLAYOUTORDERS:
        case  LAYOUT_MYOFFERDETAILACTIVITY:
        case  LAYOUT_NVPRODUCTDETAILSFRAGMENT:
        case  LAYOUT_OFFERCHECKOUTACTIVITY:
        case  LAYOUT_OFFERLISTFRAGMENT:
        case  LAYOUT_OFFERPURCHASECOMPLETEFRAGMENT:
        case  LAYOUT_OILCHANGEOVERVIEWFRAGMENT:
        case  LAYOUT_ORDERCANCELLATIONREASONFRAGMENT:
        case  LAYOUT_ORDERDETAILFRAGMENT:
        case  LAYOUT_ORDERRESCHEDULEFRAGMENT:
        case  LAYOUT_ORDERTRACKINGACTIVITY:
        case  LAYOUT_ORDERSLISTFRAGMENT:
        case  LAYOUT_PLATEDETAILSFRAGMENT:
        case  LAYOUT_PROMOANDOFFERSFRAGMENT:
        case  LAYOUT_REWARDSANDLOYALTYACTIVITY:
        case  LAYOUT_REWARDSINTRODUCTIONCHECKOUTFRAGMENT:
        case  LAYOUT_REWARDSINTRODUCTIONFRAGMENT:
        case  LAYOUT_REWARDSLISTFRAGMENT:
        case  LAYOUT_REWARDSPOINTLAYOUT:
        case  LAYOUT_SEARCHLOCATIONFRAGMENT:
        case  LAYOUT_SELECTCOLORFRAGMENT:
        case  LAYOUT_SELECTMAKEFRAGMENT:
        case  LAYOUT_SELECTMODELFRAGMENT:
        case  LAYOUT_SERVICEINTRODUCTIONFRAGMENT: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Labels 101 to 111, the last group, which holds 11 layouts.
        case LAYOUT_STATUSPROGRESSFRAGMENT:
        case  LAYOUT_TIMESLOTFRAGMENT:
        case  LAYOUT_TYREINFOFRAGMENT:
        case  LAYOUT_TYRESELECTFRAGMENT:
        case  LAYOUT_TYRESIZEFRAGMENT:
        case  LAYOUT_UPSELLINGCARWASHORDERFRAGMENT:
        case  LAYOUT_UPSELLINGCARWASHPRODUCTFRAGMENT:
        case  LAYOUT_UPDATELOCATIONFRAGMENT:
        case  LAYOUT_VEHICLENAMEFRAGMENT:
        case  LAYOUT_WALLETACTIVITY:
        case  LAYOUT_WALLETPURCHASECOMPLETEFRAGMENT: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any id not in INTERNAL_LAYOUT_ID_LOOKUP, and for any known number missing from
    // the label groups. No exception is thrown, so callers must handle null.
    return null;
  }

  /**
   * Multi-root overload. A null or empty array returns null at once. For a known layout it still
   * requires the first view to carry a tag and throws RuntimeException if it does not; otherwise
   * the result is null for every input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view overload: 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the remaining entries are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here is bound from multiple root views
    return null;
  }

  /**
   * Reverses the tag check, mapping a string such as "layout/wallet_activity_0" back to
   * R.layout.wallet_activity. Null and unknown tags both give 0, matching the rule that 0 means
   * absent in the forward table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Short-circuits null. HashMap.get(null) would also return null here because no null key is
    // put, so the result is 0 either way.
    if (tag == null) {
      return 0;
    }
    // The value is held as Integer so a miss can be told apart from a hit. It is unboxed only
    // after the null test, which avoids a NullPointerException on unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding-variable id from the eight-entry table. For example, 1 gives
   * "locationViewModel" and 6 gives "viewModel". Any id outside 0 to 7 returns null, because
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Static nested holder class. The JVM initializes it on first access to sKeys, so this table is
   * built when convertBrIdToString is first called, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 8 matches the eight puts, for ids 0 through 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 maps to "_all". The remaining names follow in ascending id order, which is also
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "locationViewModel");
      sKeys.put(2, "productsViewModel");
      sKeys.put(3, "servicesViewModel");
      sKeys.put(4, "timeSlotComponentViewModel");
      sKeys.put(5, "vehiclesViewModel");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "viewModelOrderRating");
    }
  }

  /**
   * Uses the same lazy-holder pattern as InnerBrLookup and is built on the first getLayoutId call.
   * Its keys are the exact tag strings the builder methods compare against, so a tag accepted
   * there resolves here to the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that layout's
   * internal number.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry for each of the 111 layouts in the forward table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(111);

    static {
      // Each key repeats a literal from a builder method. Changing a tag string in one place but
      // not the other leaves that layout resolvable one way only.
      sKeys.put("layout/activity_change_payment_0", R.layout.activity_change_payment);
      sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
      sKeys.put("layout/activity_confirm_location_0", R.layout.activity_confirm_location);
      sKeys.put("layout/activity_locations_0", R.layout.activity_locations);
      sKeys.put("layout/activity_loyalty_history_0", R.layout.activity_loyalty_history);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_offers_0", R.layout.activity_my_offers);
      sKeys.put("layout/activity_offers_0", R.layout.activity_offers);
      sKeys.put("layout/activity_orders_0", R.layout.activity_orders);
      sKeys.put("layout/activity_placing_0", R.layout.activity_placing);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_rate_comment_0", R.layout.activity_rate_comment);
      sKeys.put("layout/activity_reselect_time_slot_0", R.layout.activity_reselect_time_slot);
      sKeys.put("layout/activity_side_menu_0", R.layout.activity_side_menu);
      sKeys.put("layout/activity_sign_in_new_0", R.layout.activity_sign_in_new);
      sKeys.put("layout/activity_vehicle_details_0", R.layout.activity_vehicle_details);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/add_amount_in_wallet_fragment_0", R.layout.add_amount_in_wallet_fragment);
      sKeys.put("layout/add_ons_detail_fragment_0", R.layout.add_ons_detail_fragment);
      sKeys.put("layout/add_payment_activity_0", R.layout.add_payment_activity);
      sKeys.put("layout/bottom_sheet_cw_product_0", R.layout.bottom_sheet_cw_product);
      sKeys.put("layout/bottom_sheet_payment_info_0", R.layout.bottom_sheet_payment_info);
      sKeys.put("layout/bottom_sheet_service_filter_0", R.layout.bottom_sheet_service_filter);
      sKeys.put("layout/bottom_sheet_tyres_sort_0", R.layout.bottom_sheet_tyres_sort);
      sKeys.put("layout/confirm_location_fragment_0", R.layout.confirm_location_fragment);
      sKeys.put("layout/contact_us_fragment_0", R.layout.contact_us_fragment);
      sKeys.put("layout/engine_size_fragment_0", R.layout.engine_size_fragment);
      sKeys.put("layout/fragment_fuel_reminder_0", R.layout.fragment_fuel_reminder);
      sKeys.put("layout/fragment_vehicle_order_info_0", R.layout.fragment_vehicle_order_info);
      sKeys.put("layout/fuel_type_fragment_0", R.layout.fuel_type_fragment);
      sKeys.put("layout/gold_benefit_bottom_sheet_0", R.layout.gold_benefit_bottom_sheet);
      sKeys.put("layout/hc_section_fragment_0", R.layout.hc_section_fragment);
      sKeys.put("layout/help_centre_activity_0", R.layout.help_centre_activity);
      sKeys.put("layout/help_centre_detail_activity_0", R.layout.help_centre_detail_activity);
      sKeys.put("layout/help_fragment_0", R.layout.help_fragment);
      sKeys.put("layout/help_view_detail_fragment_0", R.layout.help_view_detail_fragment);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/layout_active_order_0", R.layout.layout_active_order);
      sKeys.put("layout/layout_checkout_addons_0", R.layout.layout_checkout_addons);
      sKeys.put("layout/layout_checkout_banners_0", R.layout.layout_checkout_banners);
      sKeys.put("layout/layout_checkout_hold_amount_0", R.layout.layout_checkout_hold_amount);
      sKeys.put("layout/layout_checkout_late_call_0", R.layout.layout_checkout_late_call);
      sKeys.put("layout/layout_checkout_payment_0", R.layout.layout_checkout_payment);
      sKeys.put("layout/layout_checkout_points_0", R.layout.layout_checkout_points);
      sKeys.put("layout/layout_checkout_service_note_0", R.layout.layout_checkout_service_note);
      sKeys.put("layout/layout_checkout_time_slot_0", R.layout.layout_checkout_time_slot);
      sKeys.put("layout/layout_checkout_total_amount_0", R.layout.layout_checkout_total_amount);
      sKeys.put("layout/layout_empty_offer_0", R.layout.layout_empty_offer);
      sKeys.put("layout/layout_empty_orders_0", R.layout.layout_empty_orders);
      sKeys.put("layout/layout_empty_wallet_transaction_0", R.layout.layout_empty_wallet_transaction);
      // Entries follow internal-number order, so layout_full_screen here is number 51, the first
      // of the second builder range.
      sKeys.put("layout/layout_full_screen_0", R.layout.layout_full_screen);
      sKeys.put("layout/layout_header_common_burger_menu_new_0", R.layout.layout_header_common_burger_menu_new);
      sKeys.put("layout/layout_header_common_home_new_0", R.layout.layout_header_common_home_new);
      sKeys.put("layout/layout_hold_amount_0", R.layout.layout_hold_amount);
      sKeys.put("layout/layout_location_details_0", R.layout.layout_location_details);
      sKeys.put("layout/layout_order_details_points_0", R.layout.layout_order_details_points);
      sKeys.put("layout/layout_parking_address_info_0", R.layout.layout_parking_address_info);
      sKeys.put("layout/layout_products_0", R.layout.layout_products);
      sKeys.put("layout/layout_promo_code_0", R.layout.layout_promo_code);
      sKeys.put("layout/layout_rating_hold_amount_0", R.layout.layout_rating_hold_amount);
      sKeys.put("layout/layout_saved_addresses_new_0", R.layout.layout_saved_addresses_new);
      sKeys.put("layout/layout_selected_location_0", R.layout.layout_selected_location);
      sKeys.put("layout/layout_selected_payment_0", R.layout.layout_selected_payment);
      sKeys.put("layout/layout_selected_receipt_0", R.layout.layout_selected_receipt);
      sKeys.put("layout/layout_selected_service_vehicles_0", R.layout.layout_selected_service_vehicles);
      sKeys.put("layout/layout_selected_service_vehicles_order_detail_0", R.layout.layout_selected_service_vehicles_order_detail);
      sKeys.put("layout/layout_selected_time_slot_0", R.layout.layout_selected_time_slot);
      sKeys.put("layout/layout_services_bottom_sheet_0", R.layout.layout_services_bottom_sheet);
      sKeys.put("layout/layout_time_slot_0", R.layout.layout_time_slot);
      sKeys.put("layout/layout_tracking_cancelled_order_0", R.layout.layout_tracking_cancelled_order);
      sKeys.put("layout/layout_tracking_rate_order_0", R.layout.layout_tracking_rate_order);
      sKeys.put("layout/layout_tracking_view_0", R.layout.layout_tracking_view);
      sKeys.put("layout/layout_vehicles_0", R.layout.layout_vehicles);
      sKeys.put("layout/loading_layout_favourite_location_new_0", R.layout.loading_layout_favourite_location_new);
      sKeys.put("layout/loading_layout_loyalty_transaction_0", R.layout.loading_layout_loyalty_transaction);
      sKeys.put("layout/loading_layout_offers_0", R.layout.loading_layout_offers);
      sKeys.put("layout/loading_layout_orders_0", R.layout.loading_layout_orders);
      sKeys.put("layout/my_offer_detail_activity_0", R.layout.my_offer_detail_activity);
      sKeys.put("layout/nv_product_details_fragment_0", R.layout.nv_product_details_fragment);
      sKeys.put("layout/offer_checkout_activity_0", R.layout.offer_checkout_activity);
      sKeys.put("layout/offer_list_fragment_0", R.layout.offer_list_fragment);
      sKeys.put("layout/offer_purchase_complete_fragment_0", R.layout.offer_purchase_complete_fragment);
      sKeys.put("layout/oil_change_overview_fragment_0", R.layout.oil_change_overview_fragment);
      sKeys.put("layout/order_cancellation_reason_fragment_0", R.layout.order_cancellation_reason_fragment);
      sKeys.put("layout/order_detail_fragment_0", R.layout.order_detail_fragment);
      sKeys.put("layout/order_reschedule_fragment_0", R.layout.order_reschedule_fragment);
      sKeys.put("layout/order_tracking_activity_0", R.layout.order_tracking_activity);
      sKeys.put("layout/orders_list_fragment_0", R.layout.orders_list_fragment);
      sKeys.put("layout/plate_details_fragment_0", R.layout.plate_details_fragment);
      sKeys.put("layout/promo_and_offers_fragment_0", R.layout.promo_and_offers_fragment);
      sKeys.put("layout/rewards_and_loyalty_activity_0", R.layout.rewards_and_loyalty_activity);
      sKeys.put("layout/rewards_introduction_checkout_fragment_0", R.layout.rewards_introduction_checkout_fragment);
      sKeys.put("layout/rewards_introduction_fragment_0", R.layout.rewards_introduction_fragment);
      sKeys.put("layout/rewards_list_fragment_0", R.layout.rewards_list_fragment);
      sKeys.put("layout/rewards_point_layout_0", R.layout.rewards_point_layout);
      sKeys.put("layout/search_location_fragment_0", R.layout.search_location_fragment);
      sKeys.put("layout/select_color_fragment_0", R.layout.select_color_fragment);
      sKeys.put("layout/select_make_fragment_0", R.layout.select_make_fragment);
      sKeys.put("layout/select_model_fragment_0", R.layout.select_model_fragment);
      sKeys.put("layout/service_introduction_fragment_0", R.layout.service_introduction_fragment);
      // status_progress_fragment is number 101, the first of the third range.
      sKeys.put("layout/status_progress_fragment_0", R.layout.status_progress_fragment);
      sKeys.put("layout/time_slot_fragment_0", R.layout.time_slot_fragment);
      sKeys.put("layout/tyre_info_fragment_0", R.layout.tyre_info_fragment);
      sKeys.put("layout/tyre_select_fragment_0", R.layout.tyre_select_fragment);
      sKeys.put("layout/tyre_size_fragment_0", R.layout.tyre_size_fragment);
      sKeys.put("layout/up_selling_car_wash_order_fragment_0", R.layout.up_selling_car_wash_order_fragment);
      sKeys.put("layout/up_selling_car_wash_product_fragment_0", R.layout.up_selling_car_wash_product_fragment);
      sKeys.put("layout/update_location_fragment_0", R.layout.update_location_fragment);
      sKeys.put("layout/vehicle_name_fragment_0", R.layout.vehicle_name_fragment);
      sKeys.put("layout/wallet_activity_0", R.layout.wallet_activity);
      // The last entry, number 111. The count of puts here, 111, must stay equal to the forward
      // table's count so that every layout resolves in both directions.
      sKeys.put("layout/wallet_purchase_complete_fragment_0", R.layout.wallet_purchase_complete_fragment);
    }
  }
}
