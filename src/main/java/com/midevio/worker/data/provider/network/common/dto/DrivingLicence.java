/*
 * Immutable Gson-mapped pair of a numeric licence code and its name, compared and hashed on both
 * fields together.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 Data class representing E Driving licence information

 code, code id of driving licence
 name, name of driving licence
 */
public final class DrivingLicence {

	@SerializedName("code")
	private final int code;

	@SerializedName("name")
	private final String name;

	public DrivingLicence(int code, String name) {
		this.code = code;
		this.name = name;
	}

	/**
	 * The no-argument form gives code 0 and a null name, which equals and hashCode handle like any
	 * other value.
	 */
	public DrivingLicence() {
		this(0, null);
	}

	public final String getName() {
		return name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof DrivingLicence)) {
			return false;
		}
		DrivingLicence other = (DrivingLicence) o;
		return code == other.code && Objects.equals(name, other.name);
	}

	@Override
	public int hashCode() {
		// Example: code 2 with a null name gives 2 * 31 + 0 = 62.
		return code * 31 + (name != null ? name.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "EDrivingLicences(code=" + code + ", name=" + name + ")";
	}
}
