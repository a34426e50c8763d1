/*
 * Holds the criteria of one job search as mutable fields behind getters and setters. The
 * no-argument constructor calls the mask constructor with every bit set, so a new search starts
 * with no criteria, RELEVANT order and isAroundMe false. equals, hashCode and toString cover every
 * criterion except applied, so two searches with the same criteria compare equal whether or not
 * either has been run.
 */
package com.midevio.worker.data.model;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A job search: the chosen sectors, sub-sectors, departments and employment types, the sort
 * order, the keyword, the place (a job location, or the device coordinates when around me) and
 * the distance. applied tells whether the search has been run with these criteria.
 */
public final class Filter {
    private List<String> sectors;
    private List<String> subSectors;
    private List<String> departments;
    private List<String> employmentTypes;
    private OrderType orderType;
    private String keyword;
    private JobLocation jobLocation;
    private Coordinates coordinates;
    private Distance distance;
    private boolean isAroundMe;
    /**
     * No constructor sets this, so it starts false. It is left out of equals, hashCode and
     * toString, so changing it never changes how a Filter compares or hashes.
     */
    private boolean applied;

    /**
     * RELEVANT is the order the mask constructor uses when bit 0x10 is set, which includes the
     * no-argument constructor.
     */
    public enum OrderType {
        RELEVANT,
        PUBLICATION_DATE
    }

    /**
     * The lists are stored by reference, so later changes to a caller's list show up in this
     * Filter and in its equals and hashCode results.
     */
    public Filter(List<String> sectors, List<String> subSectors, List<String> departments, List<String> employmentTypes, OrderType orderType,
                  String keyword, JobLocation jobLocation, Coordinates coordinates, Distance distance, boolean isAroundMe) {
        this.sectors = sectors;
        this.subSectors = subSectors;
        this.departments = departments;
        this.employmentTypes = employmentTypes;
        this.orderType = orderType;
        this.keyword = keyword;
        this.jobLocation = jobLocation;
        this.coordinates = coordinates;
        this.distance = distance;
        this.isAroundMe = isAroundMe;
    }

    // Each set bit in the mask replaces the matching argument with its default: null, RELEVANT
    // for the order, false for isAroundMe.
    public Filter(List<String> sectors, List<String> subSectors, List<String> departments, List<String> employmentTypes, OrderType orderType,
                  String keyword, JobLocation jobLocation, Coordinates coordinates, Distance distance, boolean isAroundMe, int mask,
                  DefaultConstructorMarker marker) {
        // Bit values run 1, 2, 4 up to 0x200 in argument order. For example, mask 0x210 keeps
        // every argument except orderType, which becomes RELEVANT, and isAroundMe, which becomes
        // false.
        this((mask & 1) != 0 ? null : sectors, (mask & 2) != 0 ? null : subSectors, (mask & 4) != 0 ? null : departments,
                (mask & 8) != 0 ? null : employmentTypes, (mask & 0x10) != 0 ? OrderType.RELEVANT : orderType,
                (mask & 0x20) != 0 ? null : keyword, (mask & 0x40) != 0 ? null : jobLocation, (mask & 0x80) != 0 ? null : coordinates,
                (mask & 0x100) != 0 ? null : distance, (mask & 0x200) != 0 ? false : isAroundMe);
    }

    public Filter() {
        // 1023 is 0x3FF, so all ten low bits are set and every argument is replaced by its
        // default. That is why orderType ends as RELEVANT even though null is passed.
        this(null, null, null, null, null, null, null, null, null, false, 1023, null);
    }

    public final List<String> getSectors() {
        return this.sectors;
    }

    public final void setSectors(List<String> sectors) {
        this.sectors = sectors;
    }

    public final List<String> getSubSectors() {
        return this.subSectors;
    }

    public final void setSubSectors(List<String> subSectors) {
        this.subSectors = subSectors;
    }

    public final List<String> getDepartments() {
        return this.departments;
    }

    public final void setDepartments(List<String> departments) {
        this.departments = departments;
    }

    public final List<String> getEmploymentTypes() {
        return this.employmentTypes;
    }

    public final void setEmploymentTypes(List<String> employmentTypes) {
        this.employmentTypes = employmentTypes;
    }

    public final OrderType getOrderType() {
        return this.orderType;
    }

    public final void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final JobLocation getJobLocation() {
        return this.jobLocation;
    }

    public final void setJobLocation(JobLocation jobLocation) {
        this.jobLocation = jobLocation;
    }

    public final Coordinates getCoordinates() {
        return this.coordinates;
    }

    public final void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public final Distance getDistance() {
        return this.distance;
    }

    public final void setDistance(Distance distance) {
        this.distance = distance;
    }

    public final boolean isAroundMe() {
        return this.isAroundMe;
    }

    public final void setAroundMe(boolean isAroundMe) {
        this.isAroundMe = isAroundMe;
    }

    public final boolean isApplied() {
        return this.applied;
    }

    /**
     * applied is outside equals and hashCode, so setting it does not move a Filter held in a hash
     * set or map. Every other setter does change both.
     */
    public final void setApplied(boolean applied) {
        this.applied = applied;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Filter)) {
            return false;
        }
        Filter that = (Filter) other;
        // Lists, keyword, jobLocation and coordinates use Intrinsics.areEqual, which treats two
        // nulls as equal. orderType and distance use ==, so they match only when both hold the
        // same reference.
        return Intrinsics.areEqual(this.sectors, that.sectors) && Intrinsics.areEqual(this.subSectors, that.subSectors)
                && Intrinsics.areEqual(this.departments, that.departments) && Intrinsics.areEqual(this.employmentTypes, that.employmentTypes)
                && this.orderType == that.orderType && Intrinsics.areEqual(this.keyword, that.keyword)
                && Intrinsics.areEqual(this.jobLocation, that.jobLocation) && Intrinsics.areEqual(this.coordinates, that.coordinates)
                && this.distance == that.distance && this.isAroundMe == that.isAroundMe;
    }

    @Override
    public int hashCode() {
        // The order of this array fixes the hash: each value is folded in as result * 31 + hash,
        // with null counting 0. Moving a criterion to another position changes every hash.
        Object[] values = {sectors, subSectors, departments, employmentTypes, orderType, keyword, jobLocation, coordinates, distance};
        int result = 0;
        for (Object value : values) {
            result = result * 31 + (value != null ? value.hashCode() : 0);
        }
        // isAroundMe is added last as 1 or 0. For a new Filter only orderType is non-null, so the
        // result is RELEVANT's hash times 31 to the fifth power, and int overflow just wraps.
        return result * 31 + (isAroundMe ? 1 : 0);
    }

    @Override
    public String toString() {
        // applied is not printed, so a search that has been run and one that has not produce the
        // same text.
        return "Filter(sectors=" + sectors + ", subSectors=" + subSectors + ", departments=" + departments + ", employmentTypes=" + employmentTypes
                + ", orderType=" + orderType + ", keyword=" + keyword + ", jobLocation=" + jobLocation + ", coordinates=" + coordinates
                + ", distance=" + distance + ", isAroundMe=" + isAroundMe + ")";
    }
}
