/*
 * Request body that bundles a user, a candidate update wrapper, an uploaded CV and a creation flow
 * status string, each sent under the JSON key in its SerializedName annotation. Values enter only
 * through the constructors and there are no getters, so an instance is built once and then handed
 * on whole. equals, hashCode and toString cover all four fields, with null treated as a value of
 * its own.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BodyCandidate
{
	@SerializedName("User")
	private UserBodyDto user;

	@SerializedName("RequestObject")
	private CandidateUpdateWrapperDto requestObject;

	@SerializedName("uploadedCV")
	private UploadCv uploadedCv;

	@SerializedName("CreationFlowStatus")
	private String creationFlowStatus;

	public BodyCandidate(UserBodyDto user, CandidateUpdateWrapperDto requestObject, UploadCv uploadedCv, String creationFlowStatus)
	{
		this.user = user;
		this.requestObject = requestObject;
		this.uploadedCv = uploadedCv;
		this.creationFlowStatus = creationFlowStatus;
	}

	public BodyCandidate(UserBodyDto user, CandidateUpdateWrapperDto requestObject, UploadCv uploadedCv, String creationFlowStatus, int mask, DefaultConstructorMarker defaultConstructorMarker)
	{
		// Mask bits 1, 2, 4 and 8 map in order to user, requestObject, uploadedCv and
		// creationFlowStatus; a set bit turns that argument into null, and the marker is ignored.
		this((mask & 1) != 0 ? null : user, (mask & 2) != 0 ? null : requestObject, (mask & 4) != 0 ? null : uploadedCv, (mask & 8) != 0 ? null : creationFlowStatus);
	}

	public BodyCandidate()
	{
		// 15 sets all four bits, so the default body has every field null.
		this(null, null, null, null, 15, null);
	}

	public boolean equals(Object other)
	{
		// The same reference returns true at once; otherwise the other object must be a
		// BodyCandidate and all four fields must match pairwise, checked in declaration order and
		// stopping at the first mismatch.
		if(this != other)
		{
			if(other instanceof BodyCandidate)
			{
				BodyCandidate that = (BodyCandidate) other;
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
		// Folds the fields in declaration order as ((h(user) * 31 + h(request)) * 31 + h(cv)) * 31
		// + h(status), with null counting as 0, so an all-null body hashes to 0.
		int result = (userValue != null ? userValue.hashCode() : 0) * 31;
		CandidateUpdateWrapperDto requestValue = this.requestObject;
		result = (result + (requestValue != null ? requestValue.hashCode() : 0)) * 31;
		UploadCv cvValue = this.uploadedCv;
		result = (result + (cvValue != null ? cvValue.hashCode() : 0)) * 31;
		String statusValue = this.creationFlowStatus;
		return result + (statusValue != null ? statusValue.hashCode() : 0);
	}

	@Override
	public String toString()
	{
		return "EBodyCandidate(eBodyUser=" + this.user + ", eBodyRequestObject=" + this.requestObject + ", eUploadCV=" + this.uploadedCv + ", eCreationFlowStatus=" + this.creationFlowStatus + ")";
	}
}
