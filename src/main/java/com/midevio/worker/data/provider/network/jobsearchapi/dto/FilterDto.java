/*
 * Carries a job-search filter that Gson writes as JSON: business-unit names, keyword, employment
 * types, industries, location text and coordinates, radius, departments, display, page number and
 * sort order, each under its own key. Most fields have setters, so one instance can be built with
 * defaults and then filled in step by step. Unlike the other fields, radius defaults to 0 rather
 * than null, in both the no-arg and the masked constructor. equals and hashCode use all twelve
 * fields, so changing any field after the object is placed in a hash-based collection changes its
 * hash.
 */
package com.midevio.worker.data.provider.network.jobsearchapi.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterDto {
    @SerializedName("buName")
    private List<String> buName;

    @SerializedName("keyword")
    private String keyword;

    @SerializedName("employmentType")
    private List<String> employmentType;

    @SerializedName("industry")
    private List<String> industry;

    @SerializedName("location")
    private String location;

    /**
     * Written under the singular key "department" even though the field holds a list.
     */
    @SerializedName("department")
    private List<String> departments;

    /**
     * Longitude and latitude are kept as strings and written under the short keys "long" and
     * "lat".
     */
    @SerializedName("long")
    private String longitude;

    @SerializedName("lat")
    private String latitude;

    /**
     * Declared as Integer, so setRadius can make it null, although both constructors default it to
     * 0.
     */
    @SerializedName("radius")
    private Integer radius;

    @SerializedName("display")
    private String display;

    @SerializedName("pageNum")
    private String pageNum;

    @SerializedName("sortBy")
    private String sortBy;

    public FilterDto(List<String> buName, String keyword, List<String> employmentTypes, List<String> industry, String location, List<String> departments, String longitude, String latitude, Integer radius, String display, String pageNum, String sortBy) {
        this.buName = buName;
        this.keyword = keyword;
        this.employmentType = employmentTypes;
        this.industry = industry;
        this.location = location;
        this.departments = departments;
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        this.display = display;
        this.pageNum = pageNum;
        this.sortBy = sortBy;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FilterDto(List<String> buName, String keyword, List<String> employmentTypes, List<String> industry, String location, List<String> departments, String longitude, String latitude, Integer radius, String display, String pageNum, String sortBy, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x101 sets buName to null and radius to 0 and keeps the rest. Bit
        // 0x100 gives radius the value 0, not null.
        this((mask & 1) != 0 ? null : buName, (mask & 2) != 0 ? null : keyword, (mask & 4) != 0 ? null : employmentTypes,
                (mask & 8) != 0 ? null : industry, (mask & 0x10) != 0 ? null : location, (mask & 0x20) != 0 ? null : departments,
                (mask & 0x40) != 0 ? null : longitude, (mask & 0x80) != 0 ? null : latitude,
                (mask & 0x100) != 0 ? Integer.valueOf(0) : radius, (mask & 0x200) != 0 ? null : display,
                (mask & 0x400) != 0 ? null : pageNum, (mask & 0x800) != 0 ? null : sortBy);
    }

    public FilterDto() {
        // The 0 for radius is boxed to an Integer, so a new filter has radius 0 and every other
        // field null.
        this(null, null, null, null, null, null, null, null, 0, null, null, null);
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Sets the field named employmentType, which is written under the key "employmentType".
     */
    public final void setEmploymentTypes(List<String> employmentTypes) {
        this.employmentType = employmentTypes;
    }

    public final void setIndustry(List<String> industry) {
        this.industry = industry;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public final void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public final void setDepartments(List<String> departments) {
        this.departments = departments;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setRadius(Integer radius) {
        this.radius = radius;
    }

    public String toString() {
        return "FilterDto(buName=" + this.buName + ", keyword=" + this.keyword + ", employmentTypes=" + this.employmentType + ", industry=" + this.industry + ", location=" + this.location + ", departments=" + this.departments + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", radius=" + this.radius + ", display=" + this.display + ", pageNum=" + this.pageNum + ", sortBy=" + this.sortBy + ")";
    }

    public int hashCode() {
        // zero is the int 0 used when sortBy is null.
        byte zero = 0;
        List<String> list = this.buName;
        // Folds the twelve fields in declaration order as 31*h + fieldHash, with null counting as
        // 0. A new FilterDto() hashes to 0, because a radius of 0 also hashes to 0.
        int result = (list != null ? list.hashCode() : 0) * 31;
        String text = this.keyword;
        int hash = (result + (text != null ? text.hashCode() : 0)) * 31;
        list = this.employmentType;
        int next = (hash + (list != null ? list.hashCode() : 0)) * 31;
        list = this.industry;
        hash = (next + (list != null ? list.hashCode() : 0)) * 31;
        text = this.location;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        list = this.departments;
        hash = (hash + (list != null ? list.hashCode() : 0)) * 31;
        text = this.longitude;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.latitude;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        Integer radiusValue = this.radius;
        hash = (hash + (radiusValue != null ? radiusValue.hashCode() : 0)) * 31;
        text = this.display;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.pageNum;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.sortBy;
        return hash + (text != null ? text.hashCode() : zero);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FilterDto) {
                FilterDto filter = (FilterDto) other;

                // Compares every field in declaration order with null-safe equality, so a filter
                // whose radius is null is not equal to one whose radius is 0.
                if (Intrinsics.areEqual(buName, filter.buName) && Intrinsics.areEqual(this.keyword, filter.keyword) && Intrinsics.areEqual(this.employmentType, filter.employmentType) && Intrinsics.areEqual(this.industry, filter.industry) && Intrinsics.areEqual(this.location, filter.location) && Intrinsics.areEqual(this.departments, filter.departments) && Intrinsics.areEqual(this.longitude, filter.longitude) && Intrinsics.areEqual(this.latitude, filter.latitude) && Intrinsics.areEqual(this.radius, filter.radius) && Intrinsics.areEqual(this.display, filter.display) && Intrinsics.areEqual(this.pageNum, filter.pageNum) && Intrinsics.areEqual(this.sortBy, filter.sortBy)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
