/*
 * Gson model of one job offer as the job-search service decodes it. Each field is bound to a JSON
 * key by @SerializedName and exposed through a getter, with no setters, so the fields are filled
 * reflectively during decoding and only read afterwards. The offer's ids, description text and
 * agency come as nested objects, each with its own static class. JobSearchApiProvider.getOffer
 * hands the decoded object to FullOfferMapper.
 */
package com.midevio.worker.data.provider.network.jobsearchapi.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One job offer in full, as the job-search API returns it by id.
 */
public final class FullOfferDto {

    /**
     * A nested JSON object; both this and its ids are null when the key is absent, so readers
     * check each level.
     */
    @SerializedName("reference")
    private Reference reference;

    @SerializedName("title")
    private String title;

    @SerializedName("occupationField")
    private String occupationField;

    /**
     * Dates, salary and shift are kept as the raw strings from the JSON; nothing here parses or
     * validates them.
     */
    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("salary")
    private String salary;

    @SerializedName("shift")
    private String shift;

    @SerializedName("publicationDate")
    private String publicationDate;

    /**
     * Primitive int: when the key is missing Gson leaves it at 0, so an absent quantity cannot be
     * told apart from a quantity of 0.
     */
    @SerializedName("quantity")
    private int quantity;

    /**
     * The description text is one level down, in typedValue.value, so reading it takes two null
     * checks.
     */
    @SerializedName("typedValue")
    private TypedValue typedValue;

    @SerializedName("offerContractType")
    private String offerContractType;

    @SerializedName("contractTimeType")
    private String contractTimeType;

    @SerializedName("address")
    private String address;

    /**
     * Coordinates arrive as strings, not numbers, and stay that way here.
     */
    @SerializedName("longitude")
    private String longitude;

    @SerializedName("latitude")
    private String latitude;

    /**
     * These lists are null, not empty, when their key is missing from the JSON.
     */
    @SerializedName("languages")
    private List<String> languages;

    @SerializedName("skills")
    private List<String> skills;

    @SerializedName("tools")
    private List<String> tools;

    @SerializedName("softwares")
    private List<String> softwares;

    @SerializedName("agency")
    private Agency agency;

    @SerializedName("buName")
    private String buName;

    public final Reference getReference() {
        return reference;
    }

    public final String getTitle() {
        return title;
    }

    public final String getOccupationField() {
        return occupationField;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getSalary() {
        return salary;
    }

    public final String getShift() {
        return shift;
    }

    public final String getPublicationDate() {
        return publicationDate;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final TypedValue getTypedValue() {
        return typedValue;
    }

    public final String getOfferContractType() {
        return offerContractType;
    }

    public final String getContractTimeType() {
        return contractTimeType;
    }

    public final String getAddress() {
        return address;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final List<String> getLanguages() {
        return languages;
    }

    public final List<String> getSkills() {
        return skills;
    }

    public final List<String> getTools() {
        return tools;
    }

    public final List<String> getSoftwares() {
        return softwares;
    }

    public final Agency getAgency() {
        return agency;
    }

    public final String getBuName() {
        return buName;
    }

    /**
     * Ids of the offer.
     */
    public static final class Reference {

        @SerializedName("id")
        private String id;

        @SerializedName("jobReferenceId")
        private String jobReferenceId;

        public final String getId() {
            return id;
        }

        public final String getJobReferenceId() {
            return jobReferenceId;
        }
    }

    /**
     * Description text of the offer.
     */
    public static final class TypedValue {

        @SerializedName("value")
        private String value;

        public final String getValue() {
            return value;
        }
    }

    /**
     * Agency that publishes the offer.
     */
    public static final class Agency {

        /**
         * Only the agency code is read from the agency object; Gson ignores any other keys in it.
         */
        @SerializedName("code")
        private String code;

        public final String getCode() {
            return code;
        }
    }
}
