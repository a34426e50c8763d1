/*
 * Top-level holder for the family key: a list of UploadedTypeFamily entries. getFamily returns
 * that same list, which may be null, and changing it changes this wrapper's equality and hash.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadedTypeFamilyWrapper
{
	@SerializedName("family")
	private final ArrayList<UploadedTypeFamily> family;

	public UploadedTypeFamilyWrapper(ArrayList<UploadedTypeFamily> family)
	{
		this.family = family;
	}

	public UploadedTypeFamilyWrapper(ArrayList family, int mask, DefaultConstructorMarker defaultConstructorMarker)
	{
		// Bit 1 of mask replaces the list with null, which the no-argument constructor uses via
		// mask 1.
		this((mask & 1) != 0 ? null : family);
	}

	public UploadedTypeFamilyWrapper()
	{
		this(null, 1, null);
	}

	public final ArrayList<UploadedTypeFamily> getFamily()
	{
		return this.family;
	}

	public boolean equals(Object other)
	{
		if(this != other)
		{
			if(other instanceof UploadedTypeFamilyWrapper)
			{
				UploadedTypeFamilyWrapper that = (UploadedTypeFamilyWrapper) other;
				// Equal when both lists are null, or when they hold equal families in the same
				// order.
				if(Intrinsics.areEqual(this.family, that.family))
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
		ArrayList list = this.family;
		// A null list gives 0; otherwise the result is ArrayList.hashCode over the families.
		return list != null ? list.hashCode() : 0;
	}

	@Override
	public String toString()
	{
		return "EUploadedTypeFamilyWrapper(family=" + this.family + ")";
	}
}
