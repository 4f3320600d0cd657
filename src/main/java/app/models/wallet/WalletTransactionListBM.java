/*
 * Pairs a list of wallet transactions with a separate total count. The total is stored as given,
 * not derived from the list size.
 */
package app.models.wallet;

import app.core.BaseBusinessModel;

import java.util.List;

public class WalletTransactionListBM extends BaseBusinessModel
{
    private Integer total;
    private List<WalletTransactionBM> items;

    public WalletTransactionListBM(Integer total, List<WalletTransactionBM> items)
    {
        this.total = total;
        this.items = items;
    }

    public List<WalletTransactionBM> getItems() {
        // Returned as given, so this is null when the list was constructed as null.
        return items;
    }

    public Integer getTotal() {
        return total;
    }
}
