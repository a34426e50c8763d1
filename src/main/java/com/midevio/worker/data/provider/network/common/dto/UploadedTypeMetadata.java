/*
 * Describes one metadata entry of an uploaded type with four strings (label, technical name, data
 * type and limit), each read from the JSON key of the same name. The limit is held as text, so a
 * caller that needs a number has to parse it. Fields are final and set only by the constructors;
 * each has a getter, and all four take part in equals, hashCode and toString.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadedTypeMetadata
{
	@SerializedName("label")
	private final String label;

	@SerializedName("technicalName")
	private final String technicalName;

	@SerializedName("dataType")
	private final String dataType;

	@SerializedName("limit")
	private final String limit;

	public UploadedTypeMetadata(String label, String technicalName, String dataType, String limit)
	{
		this.label = label;
		this.technicalName = technicalName;
		this.dataType = dataType;
		this.limit = limit;
	}

	public UploadedTypeMetadata(String label, String technicalName, String dataType, String limit, int mask, DefaultConstructorMarker defaultConstructorMarker)
	{
		// Bits 1, 2, 4 and 8 of mask null out label, technicalName, dataType and limit in that
		// order; 15 nulls all four.
		this((mask & 1) != 0 ? null : label, (mask & 2) != 0 ? null : technicalName, (mask & 4) != 0 ? null : dataType, (mask & 8) != 0 ? null : limit);
	}

	public UploadedTypeMetadata()
	{
		this(null, null, null, null, 15, null);
	}

	public final String getDataType()
	{
		return this.dataType;
	}

	public final String getLabel()
	{
		return this.label;
	}

	public final String getLimit()
	{
		return this.limit;
	}

	public final String getTechnicalName()
	{
		return this.technicalName;
	}

	public boolean equals(Object other)
	{
		if(this != other)
		{
			if(other instanceof UploadedTypeMetadata)
			{
				UploadedTypeMetadata that = (UploadedTypeMetadata) other;
				// All four strings must match by areEqual, so a null limit differs from an empty
				// one.
				if(Intrinsics.areEqual(this.label, that.label) && Intrinsics.areEqual(this.technicalName, that.technicalName) && Intrinsics.areEqual(this.dataType, that.dataType) && Intrinsics.areEqual(this.limit, that.limit))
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
		// Folds the four strings with 31 in declaration order. For example, label "a" with the
		// rest null gives ((97 * 31) * 31) * 31 = 2889727.
		int result = (text != null ? text.hashCode() : 0) * 31;
		text = this.technicalName;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.dataType;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.limit;
		return result + (text != null ? text.hashCode() : 0);
	}

	@Override
	public String toString()
	{
		return "EUploadedTypeMetadata(label=" + this.label + ", technicalName=" + this.technicalName + ", dataType=" + this.dataType + ", limit=" + this.limit + ")";
	}
}
