/*
 * Holds a feedback rating; CWDataBM treats any non-null instance as feedback already given.
 */
package app.models.carwash.order;

import app.core.BaseBusinessModel;

public class CWFeedbackBM extends BaseBusinessModel {

	private Integer rating;

	public CWFeedbackBM(Integer rating) {
		this.rating = rating;
	}
}
