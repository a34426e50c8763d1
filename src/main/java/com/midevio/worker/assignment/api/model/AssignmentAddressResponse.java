/*
 * Gson model of an address, used for both the customer and the branch address. Each string stays
 * null when its key is absent.
 */
package com.midevio.worker.assignment.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Address of a customer or branch in an assignment answer.
 */
public final class AssignmentAddressResponse {

    @SerializedName("street")
    private String street;

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("city")
    private String city;

    public final String getStreet() {
        return street;
    }

    public final String getZipCode() {
        return zipCode;
    }

    public final String getCity() {
        return city;
    }
}
