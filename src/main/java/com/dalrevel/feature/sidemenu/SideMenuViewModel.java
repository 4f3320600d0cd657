/*
 * Builds the side menu's item list and exposes user choices and the loyalty profile to
 * SideMenuActivity through three LiveData fields. loadMenu adds rows according to the AppSettings
 * visibility flags and posts the list. With the wallet enabled it posts without a payments row,
 * then inserts a wallet or payment-methods row at index 6 when the wallet account result arrives
 * and posts the same list again. Each click wraps a SideMenuDestination in an Event on
 * actionLiveData; loadProfile fills profileLiveData, where null means no profile to show.
 */
package com.dalrevel.feature.sidemenu;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.result.Resource;
import app.models.loyalty.LoyaltyProfileBM;
import app.models.sidemenu.SideMenuItem;
import app.models.wallet.WalletAccountBM;
import app.repo.LoyaltyRepository;
import app.repo.WalletRepository;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SideMenuViewModel extends BaseViewModel
{
	/**
	 * Wallet repository, used only by loadMenu for the wallet account lookup.
	 */
	@NonNull
	private final WalletRepository loyaltyRepository;
	/**
	 * Loyalty repository, used only by loadProfile.
	 */
	@NonNull private final LoyaltyRepository repository;

	@NonNull private final AppSettings session;

	/**
	 * Values the activity switches on; each click handler below emits exactly one of them.
	 */
	public enum SideMenuDestination
	{
		CLOSE,
		PROFILE, MY_VEHICLES,
		MY_ORDERS, MY_LOCATIONS, PAYMENT_METHODS, WALLET,
		OFFERS, PROMOTIONS, REFERRAL, HELP_CENTRE, FUEL_REMINDER, GIVE_FEEDBACK, TERMS_CONDITIONS, SIGN_OUT, LOYALTY, LOYALTY_WELCOME
	}

	public SideMenuViewModel (@NonNull LoyaltyRepository repository, @NonNull WalletRepository loyaltyRepository, @NonNull AppSettings session)
	{
		super ();
		this.repository = repository;
		this.loyaltyRepository = loyaltyRepository;
		this.session = session;
	}

	/**
	 * Destinations are wrapped in Event so the activity handles each click once, even when
	 * LiveData replays its last value.
	 */
	final MutableLiveData <Event <SideMenuDestination> > actionLiveData    = new MutableLiveData <> ();
	final MutableLiveData <List <SideMenuItem>>          menuItemsLiveData = new MutableLiveData <> ();
	final MutableLiveData <LoyaltyProfileBM>             profileLiveData   = new MutableLiveData <> ();

	public void loadMenu ()
	{
		List <SideMenuItem> menuItems = new ArrayList <> ();
		menuItems.add ( new SideMenuItem (SideMenuItem.ItemType.PROFILE, this::onProfileOrLoyaltyClicked));
		menuItems.add ( new SideMenuItem (SideMenuItem.ItemType.DIVIDER));
		menuItems.add ( new SideMenuItem (R.drawable.ic_side_menu_vehicles, R.string.my_vehicles, true, this::onVehiclesClicked));
		menuItems.add ( new SideMenuItem (R.drawable.ic_side_menu_orders  , R.string.my_orders  , false , this::onOrdersClicked  ));
		menuItems.add ( new SideMenuItem (R.drawable.ic_side_menu_locations , R.string.my_locations , false , this::onLocationsClicked  ));
		// After this divider the list holds six entries, indices 0 to 5 (profile, divider,
		// vehicles, orders, locations, divider), which is why onWalletResult inserts at index 6.
		menuItems.add ( new SideMenuItem (SideMenuItem.ItemType.DIVIDER));

		// When the wallet is enabled, its row is added by the asynchronous callback, so the list
		// posted at the end of this method has no wallet or payments entry yet.
		if (session.isWalletVisibility ())
		{
			// the wallet or payments entry is inserted right after the second divider once loaded
			observe(loyaltyRepository.getWalletAccount(AppRepository.UserSession.getUserId(), AppConfig.getConfig().getCurrencyCode()),
					result -> onWalletResult(menuItems, 6, result));
		}
		else
			menuItems.add (new SideMenuItem(R.drawable.ic_side_menu_payments, R.string.payment_methods, true, this::onPaymentsClicked));

		if (session.isOffersVisibility ()){
			SideMenuItem sideMenuItem = new SideMenuItem (R.drawable.ic_offers, R.string.deals, false, this::onOffersClicked);
			// Offers is the only row explicitly marked as not new.
			sideMenuItem.setNew (false);
			menuItems.add (sideMenuItem);
		}

		if (session.isReferralVisibility ())
		{
			menuItems.add (new SideMenuItem (R.drawable.ic_side_menu_referral, R.string.free_fuel, false, this::onReferralClicked));
		}
		if (session.isPromotionVisibility ())
		{
			menuItems.add (new SideMenuItem (R.drawable.ic_partner_offer, R.string.promotions, false, this::onPromotionsClicked));
		}
		menuItems.add ( new SideMenuItem (SideMenuItem.ItemType.DIVIDER));
		menuItems.add (new SideMenuItem (R.drawable.ic_side_menu_help_centre, R.string.help_centre, true, this::onHelpClicked));

		menuItems.add (new SideMenuItem (R.drawable.ic_notification_colored, R.string.fuelup_reminder, false, this::onFuelReminderClicked));
		menuItems.add (new SideMenuItem (R.drawable.ic_side_menu_feedback , R.string.give_feedback , false, this::onFeedbackClicked));
		menuItems.add (new SideMenuItem (R.drawable.ic_side_menu_terms, R.string.terms_conditions, false, this::onTermsClicked));

		menuItems.add (new SideMenuItem (SideMenuItem.ItemType.DIVIDER));
		menuItems.add (new SideMenuItem (R.drawable.ic_side_menu_signout, R.string.sign_out, true, false,
				this::onSignOutClicked));
		menuItems.add (new SideMenuItem (String.format("FuelApp %s %s", "production", "v4.12.1")));
		// onWalletResult later changes this same list instance and posts it again, so observers
		// receive the same reference twice.
		menuItemsLiveData.setValue(menuItems);
	}

	/**
	 * i is the insertion index passed from loadMenu. ERROR, and a SUCCESS with no account or an
	 * empty id, both fall back to a payment-methods row. A valid account stores its id in the
	 * session and adds a wallet row whose subtitle is the currency code followed by the formatted
	 * available balance. Other statuses leave the list untouched.
	 */
	private void onWalletResult (List <SideMenuItem> menuItems, int i, Resource <WalletAccountBM> result)
	{
		switch (result.getStatus ())
		{
			case ERROR:
				menuItems.add (i, new SideMenuItem (R.drawable.ic_side_menu_payments, R.string.payment_methods, true, this::onPaymentsClicked));
				menuItemsLiveData.setValue (menuItems);
				break;
			case SUCCESS:
				WalletAccountBM walletAccount = result.getData ();
				if (null != walletAccount && !TextUtils.isEmpty ( walletAccount.getId ()))
				{
					session.setWalletId (walletAccount.getId ());
					
					String balance = String.format (Locale.ENGLISH, "%s %s", AppConfig.getConfig ().getCurrencyCode (), AppUtils.formatNumber (walletAccount.getAvailableBalance ()));
					menuItems.add (i, new SideMenuItem (R.drawable.ic_side_menu_wallet, R.string.wallet, balance, true, this::onWalletClicked));
				}
				else
				{
					menuItems.add (i, new SideMenuItem (R.drawable.ic_side_menu_payments, R.string.payment_methods, true, this::onPaymentsClicked));
				}
				menuItemsLiveData.setValue (menuItems);
				break;
			default:
				break;
		}
	}

	private void onFuelReminderClicked (View v)
	{
		actionLiveData.setValue (new Event<> (SideMenuDestination.FUEL_REMINDER));
	}

	private void onFeedbackClicked (View v)
	{
		actionLiveData.setValue (new Event<> (SideMenuDestination.GIVE_FEEDBACK));
	}

	private void onHelpClicked (View v)
	{
		actionLiveData.setValue (new Event<> (SideMenuDestination.HELP_CENTRE));
	}

	private void onLocationsClicked (View v)
	{
		actionLiveData.setValue (new Event<> (SideMenuDestination.MY_LOCATIONS));
	}

	private void onOrdersClicked (View v)
	{
		actionLiveData.setValue (new Event<> (SideMenuDestination.MY_ORDERS));
	}

	private void onVehiclesClicked (View v)
	{
		actionLiveData.setValue (new Event<> (SideMenuDestination.MY_VEHICLES));
	}

	private void onOffersClicked (View v)
	{
		actionLiveData.setValue (new Event<> (SideMenuDestination.OFFERS));
	}

	private void onPaymentsClicked (View v)
	{
		actionLiveData.setValue (new Event<> (SideMenuDestination.PAYMENT_METHODS));
	}

	/**
	 * The profile row shares one handler: a click on the view with id clProfile opens the profile,
	 * and a click on any other view opens loyalty.
	 */
	private void onProfileOrLoyaltyClicked (View v)
	{
		if (v.getId () == R.id.clProfile )
			actionLiveData.setValue (new Event<> (SideMenuDestination.PROFILE));
		else
			actionLiveData.setValue (new Event<> (SideMenuDestination.LOYALTY));

	}

	private void onPromotionsClicked (View v)
	{
		actionLiveData.setValue (new Event<> (SideMenuDestination.PROMOTIONS));
	}

	private void onReferralClicked (View v)
	{
		actionLiveData.setValue (new Event<> (SideMenuDestination.REFERRAL));
	}

	private void onSignOutClicked (View v)
	{
		actionLiveData.setValue (new Event<> (SideMenuDestination.SIGN_OUT));
	}

	private void onTermsClicked (View v) { actionLiveData.setValue (new Event<> (SideMenuDestination.TERMS_CONDITIONS)); }

	private void onWalletClicked (View v) { actionLiveData.setValue (new Event<> (SideMenuDestination.WALLET)); }

	public void onCloseClicked (View v)
	{
		actionLiveData.setValue (new Event<> (SideMenuDestination.CLOSE));
	}

	public void onLoyaltyWelcomeClicked (View v) { actionLiveData.setValue (new Event<> (SideMenuDestination.LOYALTY_WELCOME)); }

	@Override
	public void onStart ()
	{
		super.onStart();
	}

	/**
	 * Posts null without calling the repository when loyalty is unavailable, which the activity
	 * treats as having no profile.
	 */
	void loadProfile ()
	{
		if (!session.isLoyaltyAvailability ())
		{
			profileLiveData.setValue (null);
			return;
		}
		observe(repository.getProfile(), this::onProfileResult);
	}

	/**
	 * Errors also post null, so the activity and adapter get an empty profile; other statuses keep
	 * the previous value.
	 */
	private void onProfileResult (Resource <LoyaltyProfileBM> result)
	{
		switch (result.getStatus ())
		{
			case SUCCESS:
				profileLiveData.setValue(result.getData());
				break;
			case ERROR:
				profileLiveData.setValue(null);
				break;
			default:
				break;
		}
	}

}
