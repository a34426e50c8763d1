/*
 * Wraps the single boolean of an eligibility response, read from the JSON key IsValidUser and
 * exposed through getIsEligible. Being a primitive, the flag is never null, and the default
 * instance holds false.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This class will represent the dto of planbitionEligibility API response
 */
public final class PlanbitionEligibilityResponse
{
	@SerializedName("IsValidUser")
	private final boolean isEligible;

	public final boolean getIsEligible()
	{
		return this.isEligible;
	}

	/**
	 * True if the user is eligible for planbition program
	 * */

	public PlanbitionEligibilityResponse(boolean isEligible)
	{
		this.isEligible = isEligible;
	}

	public PlanbitionEligibilityResponse(boolean isEligible, int mask, DefaultConstructorMarker defaultConstructorMarker)
	{
		// Bit 1 of mask forces false, so the no-argument path always yields an ineligible
		// instance.
		this((mask & 1) != 0 ? false : isEligible);
	}

	public PlanbitionEligibilityResponse()
	{
		this(false, 1, null);
	}

	public boolean equals(Object other)
	{
		if(this != other)
		{
			if(other instanceof PlanbitionEligibilityResponse)
			{
				PlanbitionEligibilityResponse that = (PlanbitionEligibilityResponse) other;
				// Only the one flag is compared, so any two instances with the same flag are
				// equal.
				if(this.isEligible == that.isEligible)
				{
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public int hashCode()
	{
		int flag = isEligible ? 1 : 0;
		// Yields 1 for true and 0 for false; the conditional maps 1 to 1 and leaves 0 as 0.
		return (flag != 0 ? 1 : flag);
	}

	@Override
	public String toString()
	{
		return "EPlanbitionEligibilityResponse(isEligible=" + this.isEligible + ")";
	}
}
