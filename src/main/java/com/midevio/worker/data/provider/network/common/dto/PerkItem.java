/*
 * Holds one perk from a backend response: id, title, subtitle, link, eligibility flag and
 * remaining hours. All of these are reference types and any of them may be null. The fields are
 * final and set only by the constructors. Getters expose every field except subTitle, which still
 * takes part in equals, hashCode and toString.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class to handle the JSON details for the perk item from the backend.
 */
public final class PerkItem
{
	@SerializedName("id")
	private final Integer id;

	@SerializedName("title")
	private final String title;

	@SerializedName("subTitle")
	private final String subTitle;

	@SerializedName("link")
	private final String link;

	@SerializedName("isEligible")
	private final Boolean isEligible;

	@SerializedName("remainingHours")
	private final Double remainingHours;

	public PerkItem(Integer id, String title, String subTitle, String link, Boolean isEligible, Double remainingHours)
	{
		this.id = id;
		this.title = title;
		this.subTitle = subTitle;
		this.link = link;
		this.isEligible = isEligible;
		this.remainingHours = remainingHours;
	}

	public PerkItem(Integer id, String title, String subTitle, String link, Boolean isEligible, Double remainingHours, int mask, DefaultConstructorMarker defaultConstructorMarker)
	{
		// Mask bits 1, 2, 4, 8, 16 and 32 null out id, title, subTitle, link, isEligible and
		// remainingHours in that order; 63 covers all six.
		this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : subTitle, (mask & 8) != 0 ? null : link, (mask & 16) != 0 ? null : isEligible, (mask & 32) != 0 ? null : remainingHours);
	}

	public PerkItem()
	{
		this(null, null, null, null, null, null, 63, null);
	}

	public final Integer getId()
	{
		return this.id;
	}

	public final String getLink()
	{
		return this.link;
	}

	public final Double getRemainingHours()
	{
		return this.remainingHours;
	}

	public final String getTitle()
	{
		return this.title;
	}

	/**
	 * The result is a boxed Boolean that can be null, so unboxing it straight into a boolean
	 * throws a NullPointerException when the flag is absent.
	 */
	public final Boolean getIsEligible()
	{
		return this.isEligible;
	}

	public boolean equals(Object other)
	{
		if(this != other)
		{
			if(other instanceof PerkItem)
			{
				PerkItem that = (PerkItem) other;
				// The Object casts select the general areEqual overload, which ends in
				// Double.equals. Under that rule two NaN values count as equal, while 0.0 and -0.0
				// do not.
				if(Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.subTitle, that.subTitle) && Intrinsics.areEqual(this.link, that.link) && Intrinsics.areEqual(this.isEligible, that.isEligible) && Intrinsics.areEqual((Object) this.remainingHours, (Object) that.remainingHours))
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
		// Each field in order adds its hash, or 0 for null, and the running total is multiplied by
		// 31 between fields. An all-null perk hashes to 0.
		Integer idValue = this.id;
		int result = (idValue != null ? idValue.hashCode() : 0) * 31;
		String text = this.title;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.subTitle;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.link;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		Boolean eligible = this.isEligible;
		result = (result + (eligible != null ? eligible.hashCode() : 0)) * 31;
		Double hours = this.remainingHours;
		return result + (hours != null ? hours.hashCode() : 0);
	}

	@Override
	public String toString()
	{
		// Both subTitle and link are printed, even though only link has a getter.
		return "EPerkItem(id=" + this.id + ", title=" + this.title + ", subTitle=" + this.subTitle + ", link=" + this.link + ", isEligible=" + this.isEligible + ", remainingHours=" + this.remainingHours + ")";
	}
}
