/*
 * Pairs an ExceptionType key with an error message string, and either part may be null. The class
 * has value semantics: two instances are equal when both parts are equal, and null matches only
 * null. The main constructor stores the two values. The mask constructor and the no-argument
 * constructor both reach it with nulls, so a default instance has neither key nor message. Unlike
 * the other bodies here, the fields are not final and carry no SerializedName keys.
 */
package com.midevio.worker.data.provider.network.common.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class will represent the authent error reponse from server.
 * Source: API server
 */
public final class AuthenticateErrorResponse
{
	/* ********************************************************************************************
	 *                                   INSTANCE FIELDS                                          *
	 ******************************************************************************************** */
	/**
	 * Represent the key of the error.
	 * */
	private com.midevio.worker.data.model.ExceptionType keyEnum;

	/**
	 * Represent the message of the error.
	 */
	private String errorMessage;

	/* ********************************************************************************************
	 *                                   INSTANCE METHODS                                         *
	 ******************************************************************************************** */
	//region Instance methods
	public final com.midevio.worker.data.model.ExceptionType getKeyEnum()
	{
		return keyEnum;
	}

	/**
	 * Returns the errorMessage field; the getter name differs from the field name, so callers look
	 * for getMessage rather than getErrorMessage.
	 */
	public final String getMessage()
	{
		return errorMessage;
	}
	//endregion

	public AuthenticateErrorResponse(com.midevio.worker.data.model.ExceptionType keyEnum, String errorMessage)
	{
		this.keyEnum = keyEnum;
		this.errorMessage = errorMessage;
	}

	/**
	 * Each set bit in mask swaps one argument for null before delegating: bit 1 replaces keyEnum
	 * and bit 2 replaces errorMessage, so mask 3 nulls both; the marker argument is never read.
	 */
	public AuthenticateErrorResponse(com.midevio.worker.data.model.ExceptionType keyEnum, String errorMessage, int mask, DefaultConstructorMarker defaultConstructorMarker)
	{
		this((mask & 1) != 0 ? null : keyEnum, (mask & 2) != 0 ? null : errorMessage);
	}

	public AuthenticateErrorResponse()
	{
		// Mask 3 sets both bits, so whatever is passed is replaced by null and the instance ends
		// up with a null key and a null message.
		this(null, null, 3, null);
	}

	@Override
	public boolean equals(Object other)
	{
		if(this == other)
		{
			return true;
		}
		if(other instanceof AuthenticateErrorResponse)
		{
			AuthenticateErrorResponse that = (AuthenticateErrorResponse) other;
			// Intrinsics.areEqual returns true for two nulls, false for null against non-null, and
			// otherwise defers to the first value's equals.
			return Intrinsics.areEqual(this.keyEnum, that.keyEnum)
					&& Intrinsics.areEqual(this.errorMessage, that.errorMessage);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// A null part contributes 0. For example, a null key with message "a" gives 0 * 31 + 97 =
		// 97. This agrees with equals because both use the same two fields.
		int result = (this.keyEnum != null ? this.keyEnum.hashCode() : 0);
		result = 31 * result + (this.errorMessage != null ? this.errorMessage.hashCode() : 0);
		return result;
	}

	@Override
	public String toString()
	{
		return "EAuthenticateErrorResponse(key=" + this.keyEnum + ", errorMessage=" + this.errorMessage + ")";
	}
}
