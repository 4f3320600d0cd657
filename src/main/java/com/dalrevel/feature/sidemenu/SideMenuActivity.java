/*
 * Side menu screen that shows SideMenuViewModel's item list and turns its one-shot destination
 * events into navigation. initialize registers observers for actions, menu items and the loyalty
 * profile. onResume asks the view model to rebuild the menu and, once the adapter exists, to
 * reload the profile. Each action logs a slide-menu analytics event, then either starts a child
 * activity or hands a result back to the caller and finishes. A loyalty welcome header is shown or
 * hidden from LocationFlagCheck when a profile arrives, and back, its own button or opening
 * loyalty hides it.
 */
package com.dalrevel.feature.sidemenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppSettings;
import app.external.analytics.BranchEvent;
import app.external.analytics.EventFactory;
import app.external.analytics.flags.LocationFlagCheck;
import app.models.loyalty.LoyaltyProfileBM;
import app.models.sidemenu.SideMenuItem;
import app.models.userdata.UserData;
import app.repo.country.AppConfig;

import com.dalrevel.adapter.SideMenuAdapter;
import com.dalrevel.databinding.SideMenuBinding;
import com.dalrevel.dialog.AlertDialogHelper;
import com.dalrevel.feature.help.HelpCentreActivity;
import com.dalrevel.feature.locations.LocationsActivity;
import com.dalrevel.feature.offers.OffersActivity;
import com.dalrevel.feature.orders.OrdersActivity;
import com.dalrevel.feature.payments.PaymentsActivity;
import com.dalrevel.feature.profile.ProfileActivity;
import com.dalrevel.feature.rewards.RewardsAndLoyaltyActivity;
import com.dalrevel.feature.sidemenu.misc.FeedbackActivity;
import com.dalrevel.feature.sidemenu.misc.ReferralActivity;
import com.dalrevel.feature.sidemenu.misc.WebViewActivity;
import com.dalrevel.feature.vehicles.VehiclesActivity;
import com.dalrevel.feature.wallet.WalletActivity;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseActivity2;
import com.mena.customer.R;

import java.util.List;

public class SideMenuActivity extends BaseActivity2 < SideMenuBinding, SideMenuViewModel > {
	/**
	 * Request code used to start the orders screen; onActivityResult reacts only to results
	 * carrying this code.
	 */
	private static final int REQUEST_CODE_ORDER = 0x23F;

	/**
	 * Read for the loyalty availability gate; resolved from Koin in initialize.
	 */
	private AppSettings         session;
	private SideMenuAdapter menuAdapter;
	/**
	 * True while the welcome header is shown, so onBackPressed hides the header instead of leaving
	 * the screen.
	 */
	private boolean welcomeVisible;

	/**
	 * Flag read and then toggled to decide whether the loyalty welcome header appears.
	 */
	private LocationFlagCheck cache;

	/**
	 * Dependencies are resolved before the observers are registered because the profile observer
	 * reaches showLoyaltyWelcomeIfNeeded, which dereferences session and cache.
	 */
	@Override
	protected void initialize ()
	{
		session         = org.koin.java.KoinJavaComponent.get( AppSettings.class );

		cache = org.koin.java.KoinJavaComponent.get ( LocationFlagCheck.class );

		observeActions(); // to respond to userActions
		observeProfile();
	}

	@Override
	protected int getLayoutId ()
	{
		return R.layout.activity_side_menu;
	}

	@NonNull
	@Override
	protected Class <SideMenuViewModel> getViewModelClass ()
	{
		return SideMenuViewModel.class;
	}

	/**
	 * Every exit path, including the menu actions that call finish, uses the stay and
	 * slide-out-down animation pair.
	 */
	@Override
	public void finish ()
	{
		super.finish ();
		overridePendingTransition ( R.anim.stay, R.anim.slide_out_down );
	}

	/**
	 * An OK return from the orders screen closes the menu too. Its data is forwarded to this
	 * screen's caller only when is_place_order is absent or false; with null data the menu still
	 * finishes, with no result set.
	 */
	@Override
	protected void onActivityResult (int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult (requestCode, resultCode, data);
		if (REQUEST_CODE_ORDER == requestCode && RESULT_OK == resultCode)
		{
			if (null != data && !data.getBooleanExtra ("is_place_order", false))
				setResult (RESULT_OK, data);

			finish ();
		}
	}

	@Override
	public void onBackPressed ()
	{
		if (welcomeVisible)
			setLoyaltyWelcomeVisible (false);
		else
			super.onBackPressed ();
	}

	/**
	 * Opens no screen itself: it returns OK to the caller with should_open_fuel_reminder set to
	 * true and closes the menu.
	 */
	private void openFuelReminder()
	{
		BranchEvent event = EventFactory.slideMenu ("fuelup_reminder");
		getAnalytics().logBranchEvent (event);
		Intent data = new Intent ();
		data.putExtra ("should_open_fuel_reminder", true);
		setResult (RESULT_OK, data);
		finish ();
	}

	/**
	 * Like most open methods here, it logs a slide-menu event, then passes userData serialized
	 * under the UserData class name to the started activity.
	 */
	private void openFeedback ()
	{
		BranchEvent event = EventFactory.slideMenu ("give_feedback");
		getAnalytics().logBranchEvent (event);
		Bundle bundle = new Bundle ();
		bundle.putSerializable ( UserData.class.getName (), userData );
		Intent intent = new Intent ( this, FeedbackActivity.class );
		intent.putExtras ( bundle );
		startActivity ( intent );
	}

	private void openHelpCentre ()
	{
		BranchEvent event = EventFactory.slideMenu ("help_center");
		getAnalytics().logBranchEvent (event);
		Bundle bundle = new Bundle ();
		bundle.putSerializable ( UserData.class.getName (), userData );
		Intent intent = new Intent ( this, HelpCentreActivity.class );
		intent.putExtras ( bundle );
		startActivity ( intent );
	}

	/**
	 * Hides the welcome header first, then passes the current profile value, which can be null
	 * when loyalty is unavailable or loading failed.
	 */
	private void openLoyalty ()
	{
		BranchEvent event = EventFactory.slideMenu ("loyalty");
		getAnalytics().logBranchEvent (event);

		setLoyaltyWelcomeVisible (false);
		Bundle bundle = new Bundle ();
		bundle.putSerializable ( UserData.class.getName (), userData );
		Intent intent = new Intent ( this, RewardsAndLoyaltyActivity.class );
		intent.putExtra ( LoyaltyProfileBM.class.getName (), getViewModel ().profileLiveData.getValue () );
		intent.putExtras ( bundle );
		startActivity ( intent );
	}

	private void openLocations ()
	{
		BranchEvent event = EventFactory.slideMenu ("locations");
		getAnalytics().logBranchEvent (event);

		Bundle bundle = new Bundle ();
		bundle.putSerializable ( UserData.class.getName (), userData );
		// The source extra marks the side menu as the origin; offers, payments and wallet send the
		// same tag.
		bundle.putSerializable ( "source", "slide_menu" );
		Intent intent = new Intent ( this, LocationsActivity.class );
		intent.putExtras ( bundle );
		startActivity ( intent );
	}

	/**
	 * Started for a result with REQUEST_CODE_ORDER so onActivityResult can close the menu when the
	 * orders flow returns OK.
	 */
	private void openOrders ()
	{
		BranchEvent event = EventFactory.slideMenu ("orders");
		getAnalytics().logBranchEvent (event);

		Bundle bundle = new Bundle ();
		bundle.putSerializable ( UserData.class.getName (), userData );
		Intent intent = new Intent ( this, OrdersActivity.class );
		intent.putExtras ( bundle );
		startActivityForResult ( intent, REQUEST_CODE_ORDER );
	}

	private void openVehicles ()
	{
		BranchEvent event = EventFactory.slideMenu ("vehicles");
		getAnalytics().logBranchEvent (event);
		Bundle bundle = new Bundle ();
		bundle.putSerializable ( UserData.class.getName (), userData );
		Intent intent = new Intent ( this, VehiclesActivity.class );
		intent.putExtras ( bundle );
		startActivity ( intent );
	}

	/**
	 * The only destination here started with a source tag but no user data.
	 */
	private void openOffers ()
	{
		BranchEvent event = EventFactory.slideMenu ("deals");
		getAnalytics().logBranchEvent (event);
		Bundle bundle = new Bundle ();
		bundle.putSerializable ( "source", "slide_menu" );
		Intent intent = new Intent ( this, OffersActivity.class );
		intent.putExtras ( bundle );
		startActivity ( intent );
	}

	private void openPayments ()
	{
		BranchEvent event = EventFactory.slideMenu ("payment");
		getAnalytics().logBranchEvent (event);
		Bundle bundle = new Bundle ();
		bundle.putSerializable ( UserData.class.getName (), userData );
		bundle.putSerializable ( "source", "slide_menu" );
		Intent intent = new Intent ( this, PaymentsActivity.class );
		intent.putExtras ( bundle );
		startActivity ( intent );
	}

	private void openProfile ()
	{
		BranchEvent event = EventFactory.slideMenu ("profile");
		getAnalytics().logBranchEvent (event);
		
		Bundle bundle = new Bundle ();
		bundle.putSerializable ( UserData.class.getName (), userData );
		Intent intent = new Intent ( this, ProfileActivity.class );
		intent.putExtras ( bundle );
		startActivity ( intent );
	}

	/**
	 * Reuses the shared web view with the configured product URL and the promotions title;
	 * openTerms has the same shape with the terms URL.
	 */
	private void openPromotions ()
	{
		BranchEvent event = EventFactory.slideMenu ("promotions");
		getAnalytics().logBranchEvent (event);
		
		Intent intent = new Intent ( this, WebViewActivity.class );
		intent.putExtra ( "url_webview", AppConfig.getConfig ().getProductUrl () );
		intent.putExtra ( "header_webview", getString ( R.string.promotions ) );
		intent.putExtra ( "isTNC", true );
		startActivity    ( intent );
	}

	private void openReferral ()
	{
		BranchEvent event = EventFactory.slideMenu ("refer");
		getAnalytics().logBranchEvent (event);
		
		Bundle bundle = new Bundle ();
		bundle.putSerializable ( UserData.class.getName (), userData );
		Intent intent = new Intent ( this, ReferralActivity.class );
		intent.putExtras ( bundle );
		startActivity ( intent );
	}

	private void openTerms ()
	{
		BranchEvent event = EventFactory.slideMenu ("terms_and_conditions");
		getAnalytics().logBranchEvent (event);
		
		Intent intent = new Intent ( this, WebViewActivity.class );
		intent.putExtra ( "url_webview", AppConfig.getConfig ().getTermsUrl () );
		intent.putExtra ( "header_webview", getString ( R.string.terms_conditions ) );
		intent.putExtra ( "isTNC", true );
		startActivity    ( intent );
	}

	private void openWallet ()
	{
		BranchEvent event = EventFactory.slideMenu ("wallet");
		getAnalytics().logBranchEvent (event);

		Bundle bundle = new Bundle ();
		bundle.putSerializable ( UserData.class.getName (), userData );
		bundle.putSerializable ( "source", "slide_menu" );
		Intent intent = new Intent ( this, WalletActivity.class );
		intent.putExtras ( bundle );
		startActivity ( intent );
	}

	/**
	 * Shows or hides the five header views together and records the state in welcomeVisible;
	 * showing also scrolls the list back to its first item.
	 */
	private void setLoyaltyWelcomeVisible (boolean visible)
	{
		welcomeVisible = visible;
		if (visible)
			getBinding().itemsList.smoothScrollToPosition (0);
		
		getBinding().bottomDivider.setVisibility ( visible ? View.VISIBLE : View.GONE );
		getBinding().topDivider.setVisibility ( visible ? View.VISIBLE : View.GONE );
		getBinding().headerIcon.setVisibility ( visible ? View.VISIBLE : View.GONE );
		getBinding().welcomeDesc.setVisibility ( visible ? View.VISIBLE : View.GONE );
		getBinding().welcomeTitle.setVisibility ( visible ? View.VISIBLE : View.GONE );
	}

	private void observeProfile ()
	{
		// Both observers are bound to this activity's lifecycle, so they stop when the activity is
		// destroyed.
		getViewModel ().profileLiveData.observe ( this, this::onProfileLoaded );
		getViewModel ().menuItemsLiveData.observe ( this, this::onMenuItemsLoaded );
	}

	/**
	 * A non-null profile triggers the welcome check and a tier analytics event. The adapter, if
	 * already built, receives the profile even when it is null, which loadProfile posts when
	 * loyalty is unavailable or the request fails.
	 */
	private void onProfileLoaded (LoyaltyProfileBM profile)
	{
		if (null != profile)
		{
			showLoyaltyWelcomeIfNeeded ();
			openTierPage(profile);
		}
		if (null != menuAdapter)
			menuAdapter.setLoyaltyProfile (profile);
	}

	/**
	 * Logs the current tier's name in lower case; requires profile.getCurrentTier() and its name
	 * to be non-null.
	 */
	private void openTierPage (@NonNull LoyaltyProfileBM profile) {
		BranchEvent branchEvent = EventFactory.loyaltySlideMenuViewed(profile.getCurrentTier().getName().toLowerCase());
		getAnalytics().logBranchEvent(branchEvent);
	}

	/**
	 * Does nothing when loyalty is unavailable; otherwise the header's visibility follows
	 * cache.isDisabled(), and the flag is toggled right after it is read.
	 */
	private void showLoyaltyWelcomeIfNeeded ()
	{
		if (!session.isLoyaltyAvailability ())
			return;
		setLoyaltyWelcomeVisible (cache.isDisabled());
		cache.toggle ();
	}

	/**
	 * Null lists are ignored. The first list builds the adapter with whatever profile is current
	 * and sets the layout manager once; later lists only replace the adapter's items.
	 */
	private void onMenuItemsLoaded (List <SideMenuItem> menuItems)
	{
		if (null == menuItems)
			return;
		
		if (null == menuAdapter)
		{
			LoyaltyProfileBM profile = getViewModel ().profileLiveData.getValue ();
			menuAdapter = new SideMenuAdapter (menuItems, profile);
			getBinding().itemsList.setLayoutManager (new LinearLayoutManager (this));
			getBinding().itemsList.setAdapter (menuAdapter);
		}
		else
			menuAdapter.setMenuItems (menuItems);
	}

	private void observeActions ()
	{
		getViewModel ().actionLiveData.observe ( this, this::onMenuActionClicked );
	}

	/**
	 * Skipping handled events keeps an action from running twice when LiveData redelivers its last
	 * value to an observer.
	 */
	private void onMenuActionClicked (Event <SideMenuViewModel.SideMenuDestination> actionEvent)
	{
		if (null == actionEvent || actionEvent.isHandled ())
			return;
		switch (actionEvent.getContentIfNotHandled ())
		{
			case CLOSE:
				finish ();
				break;
			case LOYALTY_WELCOME:
				setLoyaltyWelcomeVisible (false);
				break;
			case LOYALTY:
				openLoyalty ();
				break;
			case PROFILE:
				openProfile ();
				break;
			case MY_VEHICLES:
				openVehicles ();
				break;
			case MY_ORDERS:
				openOrders ();
				break;
			case MY_LOCATIONS:
				openLocations ();
				break;
			case PAYMENT_METHODS:
				openPayments ();
				break;
			case OFFERS:
				openOffers ();
				break;
			case WALLET:
				openWallet ();
				break;
			case PROMOTIONS:
				openPromotions ();
				break;
			case REFERRAL:
				openReferral ();
				break;
			case HELP_CENTRE:
				openHelpCentre ();
				break;

			case GIVE_FEEDBACK:
				openFeedback ();
				break;

			case FUEL_REMINDER:
				openFuelReminder();
				break;

			case TERMS_CONDITIONS:
				openTerms ();
				break;
			case SIGN_OUT:
				signOut ();
				break;
			default:
				break;
		}
	}

	/**
	 * Logs the sign-out event, then leaves showing the confirmation to postAction instead of
	 * building the dialog in the observer callback.
	 */
	private void signOut ()
	{
		BranchEvent event = EventFactory.slideMenu("sign_out");
		getAnalytics().logBranchEvent (event);
		postAction ( this::showLogoutConfirm );
	}

	/**
	 * Only the positive button acts, by calling logout(false); the negative callback does nothing.
	 */
	private void showLogoutConfirm ()
	{
		AlertDialogHelper.AlertHelperBuilder builder = new AlertDialogHelper.AlertHelperBuilder ( this );
		builder.setMessageRes (R.string.sure_to_logout);
		builder.setPositiveButtonRes (R.string.ok_text);
		builder.setNegativeButtonRes (R.string.cancel);
		builder.setCallback (new AlertDialogHelper.Callback2 ()
		{
			@Override
			public void onPositive (int id, Bundle extras)
			{
				logout ( false );
			}

			@Override
			public void onNegative (int id, Bundle extras)
			{
			}
		});
		builder.create ().show ();
	}

	/**
	 * The menu is rebuilt on every resume, so visibility flags and the wallet balance are read
	 * again. Row 0, the profile item that loadMenu adds first, is refreshed and the profile
	 * reloaded only when the adapter already exists.
	 */
	@Override
	protected void onResume ()
	{
		super.onResume ();
		getViewModel ().loadMenu ();
		if (null != menuAdapter)
		{
			menuAdapter.notifyItemChanged (0);
			getViewModel ().loadProfile ();
		}
	}
}
