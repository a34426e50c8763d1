/*
 * Describes one family in an uploaded-type list: a label, a technical name and an ArrayList of
 * SubType entries, read from the keys label, technicalName and subTypes. The fields are final and
 * set only through the constructors. Getters return the stored references, so a caller that
 * changes the list from getSubTypes also changes this object's equality and hashCode.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadedTypeFamily
{
	@SerializedName("label")
	private final String label;

	@SerializedName("technicalName")
	private final String technicalName;

	@SerializedName("subTypes")
	private final ArrayList<SubType> subTypes;

	public UploadedTypeFamily(String label, String technicalName, ArrayList<SubType> subTypes)
	{
		this.label = label;
		this.technicalName = technicalName;
		this.subTypes = subTypes;
	}

	public UploadedTypeFamily(String label, String technicalName, ArrayList subTypes, int mask, DefaultConstructorMarker defaultConstructorMarker)
	{
		// Bits 1, 2 and 4 of mask null out label, technicalName and subTypes; 7 sets all three.
		this((mask & 1) != 0 ? null : label, (mask & 2) != 0 ? null : technicalName, (mask & 4) != 0 ? null : subTypes);
	}

	public UploadedTypeFamily()
	{
		this(null, null, null, 7, null);
	}

	public final String getLabel()
	{
		return this.label;
	}

	public final ArrayList<SubType> getSubTypes()
	{
		return this.subTypes;
	}

	public final String getTechnicalName()
	{
		return this.technicalName;
	}

	public boolean equals(Object other)
	{
		if(this != other)
		{
			if(other instanceof UploadedTypeFamily)
			{
				UploadedTypeFamily that = (UploadedTypeFamily) other;
				// ArrayList equality compares elements in order, so the same subtypes in a
				// different order make two families unequal.
				if(Intrinsics.areEqual(this.label, that.label) && Intrinsics.areEqual(this.technicalName, that.technicalName) && Intrinsics.areEqual(this.subTypes, that.subTypes))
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
		String text = this.label;
		// Label first, then technical name, then the list, folded with 31; for example, label "a"
		// alone gives 97 * 31 * 31 = 93217.
		int result = (text != null ? text.hashCode() : 0) * 31;
		text = this.technicalName;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		ArrayList list = this.subTypes;
		return result + (list != null ? list.hashCode() : 0);
	}

	@Override
	public String toString()
	{
		return "EUploadedTypeFamily(label=" + this.label + ", technicalName=" + this.technicalName + ", subTypes=" + this.subTypes + ")";
	}
}
