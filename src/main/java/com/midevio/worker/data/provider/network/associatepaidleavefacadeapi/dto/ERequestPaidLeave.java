/*
 * Holds the body of a paid leave request as seven nullable fields. Gson reads and writes them
 * under the names given in each SerializedName annotation. Instances compare by value: equals,
 * hashCode and toString all cover the same seven fields in the same order. Two requests built from
 * equal strings and equal comment lists are therefore equal and hash alike.
 */
package com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ERequestPaidLeave {
	@SerializedName("branchCode")
	private String branchCode;

	@SerializedName("startDate")
	private String startDate;

	@SerializedName("startDateType")
	private String startDateType;

	@SerializedName("endDate")
	private String endDate;

	@SerializedName("endDateType")
	private String endDateType;

	@SerializedName("associateType")
	private String associateType;

	/**
	 * Comment entries sent with the request. They are compared and hashed as a list, so both their
	 * order and each element's own equals count.
	 */
	@SerializedName("commentDetails")
	private ArrayList<ECommentDetailsResponse> commentDetails;

	public ERequestPaidLeave(String branchCode, String startDate, String startDateType, String endDate, String endDateType, String associateType, ArrayList<ECommentDetailsResponse> commentDetails) {
		this.branchCode = branchCode;
		this.startDate = startDate;
		this.startDateType = startDateType;
		this.endDate = endDate;
		this.endDateType = endDateType;
		this.associateType = associateType;
		this.commentDetails = commentDetails;
	}

	/**
	 * Passes mask 127, which has all seven low bits set, so every field starts as null. Gson can
	 * also use this no-argument constructor when it builds an instance from JSON.
	 */
	public ERequestPaidLeave() {
		this(null, null, null, null, null, null, null, 127, null);
	}

	// Each set bit of mask replaces the matching parameter with null.
	public ERequestPaidLeave(String branchCode, String startDate, String startDateType, String endDate, String endDateType, String associateType, ArrayList commentDetails, int mask, DefaultConstructorMarker marker) {
		// For example, mask 6 sets bits 2 and 4, so startDate and startDateType become null and
		// the other five arguments are kept.
		this((mask & 1) != 0 ? null : branchCode, (mask & 2) != 0 ? null : startDate, (mask & 4) != 0 ? null : startDateType, (mask & 8) != 0 ? null : endDate, (mask & 16) != 0 ? null : endDateType, (mask & 32) != 0 ? null : associateType, (mask & 64) != 0 ? null : commentDetails);
	}

	@Override
	public boolean equals(Object obj) {
		// A reference to itself is equal at once. Otherwise only another ERequestPaidLeave whose
		// seven fields all match is equal, with null matching only null.
		if (this != obj) {
			if (obj instanceof ERequestPaidLeave) {
				ERequestPaidLeave eRequestPaidLeave = (ERequestPaidLeave) obj;
				return Intrinsics.areEqual(branchCode, eRequestPaidLeave.branchCode) && Intrinsics.areEqual(startDate, eRequestPaidLeave.startDate) && Intrinsics.areEqual(startDateType, eRequestPaidLeave.startDateType) && Intrinsics.areEqual(endDate, eRequestPaidLeave.endDate) && Intrinsics.areEqual(endDateType, eRequestPaidLeave.endDateType) && Intrinsics.areEqual(associateType, eRequestPaidLeave.associateType) && Intrinsics.areEqual(commentDetails, eRequestPaidLeave.commentDetails);
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String str = branchCode;
		// A null field adds 0 to the hash, which agrees with equals, where two nulls count as
		// equal.
		int hashCode = str != null ? str.hashCode() : 0;
		String str2 = startDate;
		int hashCode2 = str2 != null ? str2.hashCode() : 0;
		String str3 = startDateType;
		int hashCode3 = str3 != null ? str3.hashCode() : 0;
		String str4 = endDate;
		int hashCode4 = str4 != null ? str4.hashCode() : 0;
		String str5 = endDateType;
		int hashCode5 = str5 != null ? str5.hashCode() : 0;
		String str6 = associateType;
		int hashCode6 = str6 != null ? str6.hashCode() : 0;
		ArrayList<ECommentDetailsResponse> arrayList = commentDetails;
		// Each step multiplies by 31 and adds the next field's hash, so swapping two field values
		// changes the result. Int overflow simply wraps around.
		return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + (arrayList != null ? arrayList.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "ERequestPaidLeave(branchCode=" + branchCode + ", startDate=" + startDate + ", startDateType=" + startDateType + ", endDate=" + endDate + ", endDateType=" + endDateType + ", associateType=" + associateType + ", commentDetails=" + commentDetails + ")";
	}
}
