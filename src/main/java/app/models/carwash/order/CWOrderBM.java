/*
 * Wraps one CWDataBM order so it can be passed around as a single business model.
 */
package app.models.carwash.order;

import app.core.BaseBusinessModel;

public class CWOrderBM extends BaseBusinessModel {

	private CWDataBM data;

	public CWOrderBM(CWDataBM data) {
		this.data = data;
	}

	public CWDataBM getData() {
		return data;
	}
}
