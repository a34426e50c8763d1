/*
 * Carries the fields of a new-account request: a civility code, names, address, phone, email,
 * lists of qualification and contract type integers, three boolean flags and a source string. Each
 * is sent under its SerializedName key. Nothing reads the fields back except equals, hashCode and
 * toString, and all three cover the twelve fields. The no-argument constructor yields 0 for
 * civility, false for the flags and null for everything else.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BodyCreateNewAccount
{

	@SerializedName("civility")
	private int civility;

	@SerializedName("lastname")
	private String lastName;

	@SerializedName("firstname")
	private String firstName;

	@SerializedName("address")
	private EAddress address;

	@SerializedName("phone")
	private String phone;

	@SerializedName("email")
	private String email;

	/**
	 * Null is distinct from an empty list here: areEqual matches null only with null, so a null
	 * list and an empty list make two bodies unequal.
	 */
	@SerializedName("qualification")
	private List<Integer> qualification;

	@SerializedName("contractType")
	private List<Integer> contractType;

	@SerializedName("hasHandicap")
	private boolean hasHandicap;

	@SerializedName("hasAcceptedByEmail")
	private boolean hasAcceptedByEmail;

	@SerializedName("hasAcceptedByPhone")
	private boolean hasAcceptedByPhone;

	@SerializedName("source")
	private String source;

	public BodyCreateNewAccount(int civility, String lastName, String firstName, EAddress address, String phone, String email, List<Integer> qualification, List<Integer> contractType, boolean hasHandicap, boolean hasAcceptedByEmail, boolean hasAcceptedByPhone, String source)
	{
		this.civility = civility;
		this.lastName = lastName;
		this.firstName = firstName;
		this.address = address;
		this.phone = phone;
		this.email = email;
		this.qualification = qualification;
		this.contractType = contractType;
		this.hasHandicap = hasHandicap;
		this.hasAcceptedByEmail = hasAcceptedByEmail;
		this.hasAcceptedByPhone = hasAcceptedByPhone;
		this.source = source;
	}

	/**
	 * The raw List parameters are passed straight on to the typed constructor. Bit 2^i of mask (1
	 * through 2048) resets the i-th parameter, in declaration order, to its default; for example,
	 * mask 5 resets civility to 0 and firstName to null.
	 */
	public BodyCreateNewAccount(int civility, String lastName, String firstName, EAddress address, String phone, String email, List qualification, List contractType, boolean hasHandicap, boolean hasAcceptedByEmail, boolean hasAcceptedByPhone, String source, int mask, DefaultConstructorMarker defaultConstructorMarker)
	{
		this((mask & 1) != 0 ? 0 : civility, (mask & 2) != 0 ? null : lastName, (mask & 4) != 0 ? null : firstName, (mask & 8) != 0 ? null : address, (mask & 16) != 0 ? null : phone, (mask & 32) != 0 ? null : email, (mask & 64) != 0 ? null : qualification, (mask & 128) != 0 ? null : contractType, (mask & 256) != 0 ? false : hasHandicap, (mask & 512) != 0 ? false : hasAcceptedByEmail, (mask & 1024) != 0 ? false : hasAcceptedByPhone, (mask & 2048) != 0 ? null : source);
	}

	public BodyCreateNewAccount()
	{
		// 4095 is 2^12 - 1, which sets all twelve bits, so every field takes its default whatever
		// values are passed alongside.
		this(0, null, null, null, null, null, null, null, false, false, false, null, 4095, null);
	}

	public boolean equals(Object other)
	{
		if(this != other)
		{
			if(other instanceof BodyCreateNewAccount)
			{
				BodyCreateNewAccount that = (BodyCreateNewAccount) other;
				// Primitive fields compare with == and reference fields with areEqual; && stops at
				// the first field that differs.
				if(this.civility == that.civility && Intrinsics.areEqual(this.lastName, that.lastName) && Intrinsics.areEqual(this.firstName, that.firstName) && Intrinsics.areEqual(this.address, that.address) && Intrinsics.areEqual(this.phone, that.phone) && Intrinsics.areEqual(this.email, that.email) && Intrinsics.areEqual(this.qualification, that.qualification) && Intrinsics.areEqual(this.contractType, that.contractType) && this.hasHandicap == that.hasHandicap && this.hasAcceptedByEmail == that.hasAcceptedByEmail && this.hasAcceptedByPhone == that.hasAcceptedByPhone && Intrinsics.areEqual(this.source, that.source))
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
		// Starts from civility, then for each later field adds its hash and multiplies by 31. The
		// last field, source, is added without a final multiply, so an all-default body hashes to
		// 0.
		int result = this.civility * 31;
		String text = this.lastName;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.firstName;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		EAddress addressValue = this.address;
		result = (result + (addressValue != null ? addressValue.hashCode() : 0)) * 31;
		text = this.phone;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.email;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		List list = this.qualification;
		result = (result + (list != null ? list.hashCode() : 0)) * 31;
		list = this.contractType;
		result = (result + (list != null ? list.hashCode() : 0)) * 31;
		// A true flag contributes 1 and a false flag 0; the inner if only rewrites 1 as 1, so it
		// never changes the value.
		int flag = this.hasHandicap ? 1 : 0;
		if(flag != 0)
		{
			flag = 1;
		}

		result = (result + flag) * 31;
		flag = this.hasAcceptedByEmail ? 1 : 0;
		if(flag != 0)
		{
			flag = 1;
		}

		result = (result + flag) * 31;
		flag = this.hasAcceptedByPhone ? 1 : 0;
		if(flag != 0)
		{
			flag = 1;
		}

		result = (result + flag) * 31;
		text = this.source;
		return result + (text != null ? text.hashCode() : 0);
	}

	@Override
	public String toString()
	{
		// The string lists every field by name, including phone and email, so anything that prints
		// this object prints those values too.
		return "EBodyCreateNewAccount(civility=" + this.civility + ", lastName=" + this.lastName + ", firstName=" + this.firstName + ", address=" + this.address + ", phone=" + this.phone + ", email=" + this.email + ", qualification=" + this.qualification + ", contractType=" + this.contractType + ", hasHandicap=" + this.hasHandicap + ", hasAcceptedByEmail=" + this.hasAcceptedByEmail + ", hasAcceptedByPhone=" + this.hasAcceptedByPhone + ", source=" + this.source + ")";
	}
}
