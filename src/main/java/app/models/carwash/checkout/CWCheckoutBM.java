/*
 * Checkout result on the business side: the line items and the price breakdown that
 * CWCheckoutRM.toBusinessModel builds. Both lists are stored exactly as passed, with no copy and
 * no null check.
 */
package app.models.carwash.checkout;

import app.core.BaseBusinessModel;
import app.models.carwash.order.CWPriceBreakdownItemBM;

import java.util.List;

public class CWCheckoutBM extends BaseBusinessModel {

	private List<CWItemBM> items;
	private List<CWPriceBreakdownItemBM> priceBreakdown;

	public CWCheckoutBM(List<CWItemBM> items, List<CWPriceBreakdownItemBM> priceBreakdown) {
		this.items = items;
		this.priceBreakdown = priceBreakdown;
	}

	public List<CWItemBM> getItems() {
		return items;
	}

	public List<CWPriceBreakdownItemBM> getPriceBreakdown() {
		return priceBreakdown;
	}
}
