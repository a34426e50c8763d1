/*
 * Carries one job offer's details, set once through a constructor and read through getters.
 * requestType is the only field with a setter and is not a constructor argument, so it stays null
 * until set. The mask constructor swaps each flagged argument for null, false or 0 and then calls
 * the full constructor. The class defines no equals or hashCode, so two offers compare by
 * identity.
 */
package com.midevio.worker.data.model;

import java.util.Calendar;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A job offer in full, as shown on its detail screen. description is the offer text (HTML);
 * requestType tells which partner platform the offer is applied through.
 */
public final class FullOffer {
    private String id;
    private String title;
    private String agencyCode;
    private boolean isAgencyAvailable;
    private String occupationField;
    private Calendar startDate;
    private Calendar endDate;
    private String salary;
    private Calendar publicationDate;
    /**
     * A primitive int, so it is never null; the mask constructor puts 0 here when bit 512 is set.
     */
    private int quantity;
    private String typedValue;
    private List<String> skills;
    private List<String> tools;
    private List<String> softwares;
    private List<String> languages;
    private String jobReferenceId;
    private ContractTimeType contractTimeType;
    private OfferContractType offerContractType;
    private String address;
    private String shift;
    /**
     * Longitude and latitude are stored as text, in that order, and nothing in this class parses
     * or checks them. Note that the constructor takes longitude before latitude.
     */
    private String longitude;
    private String latitude;
    private String description;
    private String quickmatchPostUrl;
    private OfferRequestType requestType;

    /**
     * The Calendar and List arguments are stored by reference, so a caller that later changes a
     * passed Calendar or list changes this offer too.
     */
    public FullOffer(String id, String title, String agencyCode, boolean isAgencyAvailable, String occupationField, Calendar startDate, Calendar endDate, String salary, Calendar publicationDate, int quantity, String typedValue, List<String> skills, List<String> tools, List<String> softwares, List<String> languages, String jobReferenceId, ContractTimeType contractTimeType, OfferContractType offerContractType, String address, String shift, String longitude, String latitude, String description, String quickmatchPostUrl) {
        this.id = id;
        this.title = title;
        this.agencyCode = agencyCode;
        this.isAgencyAvailable = isAgencyAvailable;
        this.occupationField = occupationField;
        this.startDate = startDate;
        this.endDate = endDate;
        this.salary = salary;
        this.publicationDate = publicationDate;
        this.quantity = quantity;
        this.typedValue = typedValue;
        this.skills = skills;
        this.tools = tools;
        this.softwares = softwares;
        this.languages = languages;
        this.jobReferenceId = jobReferenceId;
        this.contractTimeType = contractTimeType;
        this.offerContractType = offerContractType;
        this.address = address;
        this.shift = shift;
        this.longitude = longitude;
        this.latitude = latitude;
        this.description = description;
        this.quickmatchPostUrl = quickmatchPostUrl;
    }

    // Each set bit in the mask replaces the matching argument with its default (null, false or 0).
    public FullOffer(String id, String title, String agencyCode, boolean isAgencyAvailable, String occupationField, Calendar startDate, Calendar endDate, String salary, Calendar publicationDate, int quantity, String typedValue, List<String> skills, List<String> tools, List<String> softwares, List<String> languages, String jobReferenceId, ContractTimeType contractTimeType, OfferContractType offerContractType, String address, String shift, String longitude, String latitude, String description, String quickmatchPostUrl, int mask, DefaultConstructorMarker marker) {
        // Bit k stands for the argument at position k, counting from 0. For example, 8 (1 << 3)
        // sets isAgencyAvailable to false and 512 (1 << 9) sets quantity to 0. A mask of 16777215,
        // with all 24 bits set, replaces every argument. requestType has no bit because it is not
        // an argument.
        this((mask & 1) != 0 ? null : id,
                (mask & 2) != 0 ? null : title,
                (mask & 4) != 0 ? null : agencyCode,
                (mask & 8) != 0 ? false : isAgencyAvailable,
                (mask & 16) != 0 ? null : occupationField,
                (mask & 32) != 0 ? null : startDate,
                (mask & 64) != 0 ? null : endDate,
                (mask & 128) != 0 ? null : salary,
                (mask & 256) != 0 ? null : publicationDate,
                (mask & 512) != 0 ? 0 : quantity,
                (mask & 1024) != 0 ? null : typedValue,
                (mask & 2048) != 0 ? null : skills,
                (mask & 4096) != 0 ? null : tools,
                (mask & 8192) != 0 ? null : softwares,
                (mask & 16384) != 0 ? null : languages,
                (mask & 32768) != 0 ? null : jobReferenceId,
                (mask & 65536) != 0 ? null : contractTimeType,
                (mask & 131072) != 0 ? null : offerContractType,
                (mask & 262144) != 0 ? null : address,
                (mask & 524288) != 0 ? null : shift,
                (mask & 1048576) != 0 ? null : longitude,
                (mask & 2097152) != 0 ? null : latitude,
                (mask & 4194304) != 0 ? null : description,
                (mask & 8388608) != 0 ? null : quickmatchPostUrl);
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getAgencyCode() {
        return this.agencyCode;
    }

    public final boolean isAgencyAvailable() {
        return this.isAgencyAvailable;
    }

    public final String getOccupationField() {
        return this.occupationField;
    }

    /**
     * Returns the stored Calendar itself, so changing the result changes this offer's start date.
     */
    public final Calendar getStartDate() {
        return this.startDate;
    }

    public final Calendar getEndDate() {
        return this.endDate;
    }

    public final String getSalary() {
        return this.salary;
    }

    public final Calendar getPublicationDate() {
        return this.publicationDate;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getTypedValue() {
        return this.typedValue;
    }

    /**
     * Returns the stored list itself, or null when none was given. Null is never replaced by an
     * empty list.
     */
    public final List<String> getSkills() {
        return this.skills;
    }

    public final List<String> getTools() {
        return this.tools;
    }

    public final List<String> getSoftwares() {
        return this.softwares;
    }

    public final List<String> getLanguages() {
        return this.languages;
    }

    public final String getJobReferenceId() {
        return this.jobReferenceId;
    }

    public final ContractTimeType getContractTimeType() {
        return this.contractTimeType;
    }

    public final OfferContractType getOfferContractType() {
        return this.offerContractType;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getShift() {
        return this.shift;
    }

    /**
     * May be null, either because none was given or because mask bit 1048576 was set.
     */
    public final String getLongitude() {
        return this.longitude;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getQuickmatchPostUrl() {
        return this.quickmatchPostUrl;
    }

    /**
     * Stays null until setRequestType is called, so any code that branches on the partner platform
     * has to handle null.
     */
    public final OfferRequestType getRequestType() {
        return this.requestType;
    }

    /**
     * This is the one field that can change after construction. Because there is no equals or
     * hashCode, changing it does not affect how offers are compared in collections.
     */
    public final void setRequestType(OfferRequestType requestType) {
        this.requestType = requestType;
    }

    @Override
    public String toString() {
        // Prints the whole description text, so log lines can be long. The Calendar fields print
        // through Calendar.toString rather than as formatted dates.
        return "FullOffer(id=" + id + ", title=" + title + ", agencyCode=" + agencyCode + ", isAgencyAvailable=" + isAgencyAvailable + ", occupationField=" + occupationField + ", startDate=" + startDate + ", endDate=" + endDate + ", salary=" + salary + ", publicationDate=" + publicationDate + ", quantity=" + quantity + ", typedValue=" + typedValue + ", skills=" + skills + ", tools=" + tools + ", softwares=" + softwares + ", languages=" + languages + ", jobReferenceId=" + jobReferenceId + ", contractTimeType=" + contractTimeType + ", offerContractType=" + offerContractType + ", address=" + address + ", shift=" + shift + ", longitude=" + longitude + ", latitude=" + latitude + ", description=" + description + ", quickmatchPostUrl=" + quickmatchPostUrl + ", requestType=" + requestType + ")";
    }
}
