/*
 * Loads one page of loyalty transactions for a RedeemRequest and copies the repository's outcome
 * into the caller's LiveData. BaseRequestHandler invokes fetchData, which passes the request
 * fields to LoyaltyRepository.getTransactions. Through observe, a SUCCESS becomes a success
 * resource holding the list and an ERROR becomes an error resource.
 */
package com.dalrevel.feature.rewards.transactions;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.BaseRequestHandler;
import app.core.result.Resource;
import app.models.loyalty.LoyaltyTransactionBM;
import app.repo.LoyaltyRepository;

import java.util.ArrayList;
import java.util.List;

public class RewardsUseCase extends BaseRequestHandler<RedeemRequest, List<LoyaltyTransactionBM>>
{
	@NonNull private final LoyaltyRepository loyaltyRepository;

	public RewardsUseCase (@NonNull LoyaltyRepository loyaltyRepository)
	{
		this.loyaltyRepository = loyaltyRepository;
	}

	@Override
	protected void fetchData (RedeemRequest request, MutableLiveData <Resource <List <LoyaltyTransactionBM>>> data)
	{
		// A null request returns an empty successful list straight away and never reaches the
		// repository.
		if (null == request)
		{
			data.setValue (Resource.success (new ArrayList <> ()));
			return;
		}
		
		observe (loyaltyRepository.getTransactions (request.getCustomerId (), request.getProgramId(), request.getType (), request.getPage (), request.getPageSize ()), result ->
		{
			switch (result.getStatus ())
			{
				case SUCCESS:
					data.setValue (Resource.success (result.getData ()));
					break;
				case ERROR:
					data.setValue (Resource.error (result.getError ()));
					break;
				// Statuses other than SUCCESS and ERROR leave data at its previous value.
				default:
					break;
			}
		});
	}
}
