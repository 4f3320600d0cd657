/*
 * Immutable set of parameters for one loyalty transaction query: customer, program, type, page and
 * page size. RewardsUseCase reads each value back and passes it unchanged to the repository.
 */
package com.dalrevel.feature.rewards.transactions;

public class RedeemRequest
{
	private final String customerId;

	private final String programId;
	/**
	 * Page and page size are boxed Integers, so either may be null; nothing here checks a default
	 * or a range.
	 */
	private final Integer page       ;
	private final Integer pageSize   ;

	private final String type;

	public RedeemRequest (String customerId, String programId, String type, Integer page, Integer pageSize)
	{
		this.customerId = customerId;
		this.programId = programId;
		this.page = page;
		this.pageSize = pageSize;
		this.type = type;
	}

	public String getProgramId ()
	{
		return programId;
	}

	public Integer getPage ()
	{
		return page;
	}

	public Integer getPageSize ()
	{
		return pageSize;
	}

	public String getType ()
	{
		return type;
	}

	public String getCustomerId ()
	{
		return customerId;
	}
}
