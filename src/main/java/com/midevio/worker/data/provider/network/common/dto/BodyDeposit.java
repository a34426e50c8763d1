/*
 * Deposit request body that adds candidate id, branch code, request date string and five integers
 * (amount, status, pay year, pay month and payment type) to BuIdDto, each sent under its
 * SerializedName key. The main constructor builds the parent part from fixed arguments and then
 * stores its own eight values. The no-argument path gives 0 for every int and null for both
 * strings.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deposit request body. equals and hashCode use only the eight fields declared here, never
 * anything held by BuIdDto.
 */
public final class BodyDeposit extends BuIdDto
{
	@SerializedName("candidateId")
	private String candidateId;

	@SerializedName("branchCode")
	private int branchCode;

	@SerializedName("requestDate")
	private String requestDate;

	@SerializedName("amountRequested")
	private int amountRequested;

	@SerializedName("requestStatus")
	private int requestStatus;

	@SerializedName("payYear")
	private int payYear;

	@SerializedName("payMonth")
	private int payMonth;

	@SerializedName("paymentType")
	private int paymentType;

	public BodyDeposit(String candidateId, int branchCode, String requestDate, int amountRequested, int requestStatus, int payYear, int payMonth, int paymentType)
	{
		// The parent part always gets the constant arguments null, 1 and null, so nothing passed
		// to this constructor reaches BuIdDto.
		super(null, 1, null);
		this.candidateId = candidateId;
		this.branchCode = branchCode;
		this.requestDate = requestDate;
		this.amountRequested = amountRequested;
		this.requestStatus = requestStatus;
		this.payYear = payYear;
		this.payMonth = payMonth;
		this.paymentType = paymentType;
	}

	public BodyDeposit(String candidateId, int branchCode, String requestDate, int amountRequested, int requestStatus, int payYear, int payMonth, int paymentType, int mask, DefaultConstructorMarker defaultConstructorMarker)
	{
		// Mask bits 1 to 128 follow the eight parameters in order. A set bit gives null for the
		// two strings and 0 for the ints, and 255 sets all eight.
		this((mask & 1) != 0 ? null : candidateId, (mask & 2) != 0 ? 0 : branchCode, (mask & 4) != 0 ? null : requestDate, (mask & 8) != 0 ? 0 : amountRequested, (mask & 16) != 0 ? 0 : requestStatus, (mask & 32) != 0 ? 0 : payYear, (mask & 64) != 0 ? 0 : payMonth, (mask & 128) != 0 ? 0 : paymentType);
	}

	public BodyDeposit()
	{
		this(null, 0, null, 0, 0, 0, 0, 0, 255, null);
	}

	public boolean equals(Object other)
	{
		if(this != other)
		{
			if(other instanceof BodyDeposit)
			{
				BodyDeposit that = (BodyDeposit) other;
				// instanceof would also admit subclasses, but the class is final, so only
				// BodyDeposit instances reach the field comparison. Ints use == and the two
				// strings use areEqual.
				if(Intrinsics.areEqual(this.candidateId, that.candidateId) && this.branchCode == that.branchCode && Intrinsics.areEqual(this.requestDate, that.requestDate) && this.amountRequested == that.amountRequested && this.requestStatus == that.requestStatus && this.payYear == that.payYear && this.payMonth == that.payMonth && this.paymentType == that.paymentType)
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
		String text = this.candidateId;
		// Ints enter the hash directly. For example, a null candidateId with branchCode 3 gives (0
		// * 31 + 3) * 31 = 93 before requestDate is added.
		int result = ((text != null ? text.hashCode() : 0) * 31 + this.branchCode) * 31;
		text = this.requestDate;
		// Continues the same multiply-by-31 fold through amount, status, year, month and payment
		// type, with paymentType added last and not multiplied.
		return (((((result + (text != null ? text.hashCode() : 0)) * 31 + this.amountRequested) * 31 + this.requestStatus) * 31 + this.payYear) * 31 + this.payMonth) * 31 + this.paymentType;
	}

	@Override
	public String toString()
	{
		return "EBodyDeposit(candidateId=" + this.candidateId + ", branchCode=" + this.branchCode + ", requestDate=" + this.requestDate + ", amountRequested=" + this.amountRequested + ", requestStatus=" + this.requestStatus + ", payYear=" + this.payYear + ", payMonth=" + this.payMonth + ", paymentType=" + this.paymentType + ")";
	}
}
