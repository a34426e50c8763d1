/*
 * Gson model of the practical information block. It holds the collective entries as strings, the
 * security equipment text, and the branch's code, name, email, phone and nested address. Gson
 * alone fills the fields, and each stays null when its key is absent.
 */
package com.midevio.worker.assignment.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Practical information block of an assignment answer.
 */
public final class PracticalInformationResponse {

    /**
     * getCollective returns this same list object, so a caller's changes to it show here.
     */
    @SerializedName("collective")
    private List<String> collective;

    @SerializedName("securityEquipment")
    private String securityEquipment;

    @SerializedName("branchCode")
    private String branchCode;

    @SerializedName("branchEmail")
    private String branchEmail;

    @SerializedName("branchName")
    private String branchName;

    @SerializedName("branchPhone")
    private String branchPhone;

    @SerializedName("branchAddress")
    private AssignmentAddressResponse branchAddress;

    public final List<String> getCollective() {
        return collective;
    }

    public final String getSecurityEquipment() {
        return securityEquipment;
    }

    public final String getBranchCode() {
        return branchCode;
    }

    public final String getBranchEmail() {
        return branchEmail;
    }

    public final String getBranchName() {
        return branchName;
    }

    public final String getBranchPhone() {
        return branchPhone;
    }

    public final AssignmentAddressResponse getBranchAddress() {
        return branchAddress;
    }
}
