/*
 * Immutable price of a single item: an estimate flag, the original and discounted amounts, and a
 * min/max range. CWItemPriceRM puts null into any of the four amounts that the response lacks, so
 * callers must null-check each getter.
 */
package app.models.carwash.checkout;

import app.core.BaseBusinessModel;
import app.models.carwash.order.CWPriceBreakdownItemBM;

public class CWItemPriceBM extends BaseBusinessModel {

	/**
	 * Boxed, so it is null when the JSON has no "isEstimated"; unboxing getEstimated() without a
	 * check would throw.
	 */
	private final Boolean isEstimated;
	private final CWPriceBreakdownItemBM original;
	private final CWPriceBreakdownItemBM discounted;
	private final CWPriceBreakdownItemBM min;
	private final CWPriceBreakdownItemBM max;

	public CWItemPriceBM(Boolean isEstimated, CWPriceBreakdownItemBM original, CWPriceBreakdownItemBM discounted,
						 CWPriceBreakdownItemBM min, CWPriceBreakdownItemBM max) {
		this.isEstimated = isEstimated;
		this.original = original;
		this.discounted = discounted;
		this.min = min;
		this.max = max;
	}

	public CWPriceBreakdownItemBM getDiscounted() {
		return discounted;
	}

	public Boolean getEstimated() {
		return isEstimated;
	}

	public CWPriceBreakdownItemBM getMax() {
		return max;
	}

	public CWPriceBreakdownItemBM getMin() {
		return min;
	}

	public CWPriceBreakdownItemBM getOriginal() {
		return original;
	}
}
