/*
 * Mutable Gson-mapped record of a start date, an end date and a type, all kept as plain strings
 * with no parsing or checks. Any field may be null, and equals, hashCode and toString all accept
 * that. The mask constructor lets a caller pass only some values and have the rest become null.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Unavailability {

	@SerializedName("startDate")
	private String startDate;

	@SerializedName("endDate")
	private String endDate;

	@SerializedName("type")
	private String type;

	public Unavailability(String startDate, String endDate, String type) {
		this.startDate = startDate;
		this.endDate = endDate;
		this.type = type;
	}

	public Unavailability() {
		this(null, null, null);
	}

	// Each set bit of mask replaces the matching parameter with null.
	public Unavailability(String startDate, String endDate, String type, int mask, DefaultConstructorMarker marker) {
		// Example: mask 5 (bits 1 and 4) nulls startDate and type and keeps endDate, while mask 0
		// keeps all three.
		this((mask & 1) != 0 ? null : startDate, (mask & 2) != 0 ? null : endDate, (mask & 4) != 0 ? null : type);
	}

	public final String getEndDate() {
		return endDate;
	}

	public final String getStartDate() {
		return startDate;
	}

	public final String getType() {
		return type;
	}

	/**
	 * Setters change fields that equals and hashCode read, so an instance changed while stored as
	 * a hash key can no longer be found under it.
	 */
	public final void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public final void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public final void setType(String type) {
		this.type = type;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Unavailability)) {
			return false;
		}
		Unavailability other = (Unavailability) o;
		return Objects.equals(startDate, other.startDate)
				&& Objects.equals(endDate, other.endDate)
				&& Objects.equals(type, other.type);
	}

	@Override
	public int hashCode() {
		// Null fields count as 0, so a default-constructed instance hashes to 0.
		int result = startDate != null ? startDate.hashCode() : 0;
		result = (result * 31) + (endDate != null ? endDate.hashCode() : 0);
		return (result * 31) + (type != null ? type.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "EUnavailabilityType(startDate=" + startDate + ", endDate=" + endDate + ", type=" + type + ")";
	}
}
