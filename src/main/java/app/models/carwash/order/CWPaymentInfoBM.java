/*
 * Groups an order's payment instruments with the transactions made against them. Both lists are
 * stored and returned as the same references, so changes made through a getter also change this
 * model.
 */
package app.models.carwash.order;

import app.core.BaseBusinessModel;

import java.util.List;

public class CWPaymentInfoBM extends BaseBusinessModel {

    private List<CWPaymentInstrumentBM> instrument;
    private List<CWTransactionsBM> transactions;

    public CWPaymentInfoBM(List<CWPaymentInstrumentBM> instrument, List<CWTransactionsBM> transactions) {
        this.instrument = instrument;
        this.transactions = transactions;
    }

    public List<CWPaymentInstrumentBM> getInstrument() {
        return instrument;
    }

    public List<CWTransactionsBM> getTransactions() {
        return transactions;
    }

}
