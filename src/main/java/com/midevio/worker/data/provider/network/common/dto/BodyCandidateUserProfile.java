/*
 * Request body with the same four JSON keys as the candidate body (User, RequestObject, uploadedCV
 * and CreationFlowStatus), except that RequestObject here holds a BodyRequestObjectWrapper. Fields
 * are set only through the constructors. equals, hashCode and toString cover all four, and a null
 * field is a legitimate value.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BodyCandidateUserProfile
{
	@SerializedName("User")
	private UserBodyDto user;

	@SerializedName("RequestObject")
	private BodyRequestObjectWrapper requestObject;

	@SerializedName("uploadedCV")
	private UploadCv uploadedCv;

	@SerializedName("CreationFlowStatus")
	private String creationFlowStatus;

	public BodyCandidateUserProfile(UserBodyDto user, BodyRequestObjectWrapper requestObject, UploadCv uploadedCv, String creationFlowStatus)
	{
		this.user = user;
		this.requestObject = requestObject;
		this.uploadedCv = uploadedCv;
		this.creationFlowStatus = creationFlowStatus;
	}

	public BodyCandidateUserProfile(UserBodyDto user, BodyRequestObjectWrapper requestObject, UploadCv uploadedCv, String creationFlowStatus,	int mask, DefaultConstructorMarker defaultConstructorMarker)
	{
		// Bits 1, 2, 4 and 8 of mask null out user, requestObject, uploadedCv and
		// creationFlowStatus respectively before the values reach the main constructor.
		this((mask & 1) != 0 ? null : user, (mask & 2) != 0 ? null : requestObject, (mask & 4) != 0 ? null : uploadedCv, (mask & 8) != 0 ? null : creationFlowStatus);
	}

	public BodyCandidateUserProfile()
	{
		// Mask 15 covers every bit, so this yields a profile with all four fields null.
		this(null, null, null, null, 15, null);
	}

	public boolean equals(Object other)
	{
		// The identity check short-circuits. Otherwise the type must match and every field must be
		// equal by areEqual, where null equals only null. A profile is never equal to a
		// BodyCandidate, even with identical contents.
		if(this != other)
		{
			if(other instanceof BodyCandidateUserProfile)
			{
				BodyCandidateUserProfile that = (BodyCandidateUserProfile) other;
				if(Intrinsics.areEqual(this.user, that.user) && Intrinsics.areEqual(this.requestObject, that.requestObject) && Intrinsics.areEqual(this.uploadedCv, that.uploadedCv) && Intrinsics.areEqual(this.creationFlowStatus, that.creationFlowStatus))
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
		UserBodyDto userValue = this.user;
		// Same 31-based fold as the field order. For example, a user hash of 2 with everything
		// else null gives ((2 * 31) * 31) * 31 = 59582.
		int result = (userValue != null ? userValue.hashCode() : 0) * 31;
		BodyRequestObjectWrapper requestValue = this.requestObject;
		result = (result + (requestValue != null ? requestValue.hashCode() : 0)) * 31;
		UploadCv cvValue = this.uploadedCv;
		result = (result + (cvValue != null ? cvValue.hashCode() : 0)) * 31;
		String statusValue = this.creationFlowStatus;
		return result + (statusValue != null ? statusValue.hashCode() : 0);
	}

	@Override
	public String toString()
	{
		return "EBodyCandidateUserProfile(eBodyUser=" + this.user + ", eBodyRequestObject=" + this.requestObject + ", eUploadCV=" + this.uploadedCv + ", eCreationFlowStatus=" + this.creationFlowStatus + ")";
	}
}
