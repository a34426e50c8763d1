/*
 * Top-level wrapper for a perks response holding one list of PerkCategory entries under the JSON
 * key categories. The list may be null, and the getter returns the stored reference itself.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class to handle the top level JSON details from the backend for the request to get perks.
 */

public final class PerksResponse
{
	@SerializedName("categories")
	private final List<PerkCategory> categories;

	public PerksResponse(List<PerkCategory> categories)
	{
		this.categories = categories;
	}

	public PerksResponse(List categories, int mask, DefaultConstructorMarker defaultConstructorMarker)
	{
		// Bit 1 of mask replaces the list with null; the no-argument constructor passes 1, so its
		// list is null.
		this((mask & 1) != 0 ? null : categories);
	}

	public PerksResponse()
	{
		this(null, 1, null);
	}

	public final List<PerkCategory> getCategories()
	{
		return this.categories;
	}

	public boolean equals(Object other)
	{
		if(this != other)
		{
			if(other instanceof PerksResponse)
			{
				PerksResponse that = (PerksResponse) other;
				if(Intrinsics.areEqual(this.categories, that.categories))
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
		List list = this.categories;
		// Delegates to List.hashCode, so responses with equal category lists hash alike; a null
		// list hashes to 0.
		return list != null ? list.hashCode() : 0;
	}

	@Override
	public String toString()
	{
		return "EPerksResponse(categories=" + this.categories + ")";
	}
}
