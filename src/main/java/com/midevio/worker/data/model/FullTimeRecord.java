/*
 * Holds one time record by value: its id, client and job, start and end dates, a processing status
 * with two labels, two nullable hours totals, an action, an earning code, the per-day entries, and
 * contract and agency details. Ten fields can be reassigned through setters after construction,
 * while the rest, including id, have no setter. equals, hashCode and toString all walk the same
 * eighteen fields in constructor order, so two records are equal only when every field matches.
 * Because setter-changed fields feed hashCode, a record's hash changes when it is updated in
 * place, which matters while it sits in a hash-based set or is used as a map key.
 */
package com.midevio.worker.data.model;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FullTimeRecord {
    /**
     * The final fields (accountManagerEmail, action, agencyCode, agencyName, contractNumber,
     * earningCode and isFixedPriceContract) are set once by the constructor.
     */
    private final String accountManagerEmail;
    private Double midevioHoursTotal;
    private String midevioStatusLabel;
    private final TimeRecordAction action;
    private final String agencyCode;
    private final String agencyName;
    private String clientName;
    private final String contractNumber;
    /**
     * The list reference is stored as passed, so changes the caller makes to that list show
     * through this record. Equality and hashing defer to the list's own equals and hashCode, which
     * compare entries in order.
     */
    private List<TimeRecordDay> days;
    private final String earningCode;
    private SimpleDate endDate;
    /**
     * Although not final, id has no setter; only the constructor assigns it.
     */
    private String id;
    private final boolean isFixedPriceContract;
    private String jobName;
    private SimpleDate startDate;
    private ProcessingStatus status;
    private Double userHoursTotal;
    private String workerStatusLabel;

    /**
     * Stores every argument as given with no validation. Every reference argument may be null, and
     * only isFixedPriceContract is primitive.
     */
    public FullTimeRecord(String id, String clientName, String jobName, SimpleDate startDate, SimpleDate endDate, ProcessingStatus status, String workerStatusLabel, String midevioStatusLabel, TimeRecordAction action, Double midevioHoursTotal, Double userHoursTotal, String earningCode, List<TimeRecordDay> days, boolean isFixedPriceContract, String accountManagerEmail, String agencyCode, String agencyName, String contractNumber) {
        this.id = id;
        this.clientName = clientName;
        this.jobName = jobName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        this.workerStatusLabel = workerStatusLabel;
        this.midevioStatusLabel = midevioStatusLabel;
        this.action = action;
        this.midevioHoursTotal = midevioHoursTotal;
        this.userHoursTotal = userHoursTotal;
        this.earningCode = earningCode;
        this.days = days;
        this.isFixedPriceContract = isFixedPriceContract;
        this.accountManagerEmail = accountManagerEmail;
        this.agencyCode = agencyCode;
        this.agencyName = agencyName;
        this.contractNumber = contractNumber;
    }

    // Each bit set in mask replaces the matching argument (all but id) with null or false.
    public FullTimeRecord(String id, String clientName, String jobName, SimpleDate startDate, SimpleDate endDate, ProcessingStatus status, String workerStatusLabel, String midevioStatusLabel, TimeRecordAction action, Double midevioHoursTotal, Double userHoursTotal, String earningCode, List<TimeRecordDay> days, boolean isFixedPriceContract, String accountManagerEmail, String agencyCode, String agencyName, String contractNumber, int mask, DefaultConstructorMarker marker) {
        // Bit values run from 2 for clientName to 0x20000 for contractNumber in parameter order.
        // Bit 1 is unused, so id always passes through. For example, mask 0x1002 clears clientName
        // and days and keeps every other argument.
        this(id, (mask & 2) != 0 ? null : clientName, (mask & 4) != 0 ? null : jobName, (mask & 8) != 0 ? null : startDate,
                (mask & 0x10) != 0 ? null : endDate, (mask & 0x20) != 0 ? null : status, (mask & 0x40) != 0 ? null : workerStatusLabel,
                (mask & 0x80) != 0 ? null : midevioStatusLabel, (mask & 0x100) != 0 ? null : action, (mask & 0x200) != 0 ? null : midevioHoursTotal,
                (mask & 0x400) != 0 ? null : userHoursTotal, (mask & 0x800) != 0 ? null : earningCode, (mask & 0x1000) != 0 ? null : days,
                (mask & 0x2000) != 0 ? false : isFixedPriceContract, (mask & 0x4000) != 0 ? null : accountManagerEmail, (mask & 0x8000) != 0 ? null : agencyCode,
                (mask & 0x10000) != 0 ? null : agencyName, (mask & 0x20000) != 0 ? null : contractNumber);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true. Otherwise the object must be a FullTimeRecord, and
        // fields are compared in order, stopping at the first mismatch, with Intrinsics.areEqual
        // treating two nulls as equal.
        if (this != obj) {
            if (obj instanceof FullTimeRecord) {
                FullTimeRecord fullTimeRecord = (FullTimeRecord) obj;
                // The casts to Object select the object overload of Intrinsics.areEqual, so the
                // hours totals compare with Double.equals. Two NaN totals are equal and 0.0
                // differs from -0.0, matching the Double.hashCode values used in hashCode.
                if (Intrinsics.areEqual(this.id, fullTimeRecord.id) && Intrinsics.areEqual(this.clientName, fullTimeRecord.clientName) && Intrinsics.areEqual(this.jobName, fullTimeRecord.jobName) && Intrinsics.areEqual(this.startDate, fullTimeRecord.startDate) && Intrinsics.areEqual(this.endDate, fullTimeRecord.endDate) && Intrinsics.areEqual(this.status, fullTimeRecord.status) && Intrinsics.areEqual(this.workerStatusLabel, fullTimeRecord.workerStatusLabel) && Intrinsics.areEqual(this.midevioStatusLabel, fullTimeRecord.midevioStatusLabel) && Intrinsics.areEqual(this.action, fullTimeRecord.action) && Intrinsics.areEqual((Object) this.midevioHoursTotal, (Object) fullTimeRecord.midevioHoursTotal) && Intrinsics.areEqual((Object) this.userHoursTotal, (Object) fullTimeRecord.userHoursTotal) && Intrinsics.areEqual(this.earningCode, fullTimeRecord.earningCode) && Intrinsics.areEqual(this.days, fullTimeRecord.days)) {
                    boolean fixedPriceContract = this.isFixedPriceContract;
                    // The primitive flag is compared directly before the four remaining strings;
                    // any difference falls through to return false.
                    if ((fixedPriceContract == fullTimeRecord.isFixedPriceContract) && Intrinsics.areEqual(this.accountManagerEmail, fullTimeRecord.accountManagerEmail) && Intrinsics.areEqual(this.agencyCode, fullTimeRecord.agencyCode) && Intrinsics.areEqual(this.agencyName, fullTimeRecord.agencyName) && Intrinsics.areEqual(this.contractNumber, fullTimeRecord.contractNumber)) {
                        return true;
                    }
                }
            }
            return false;
        }
        // Reached only when obj is this same instance.
        return true;
    }

    public final String getAccountManagerEmail() {
        return this.accountManagerEmail;
    }

    public final Double getMidevioHoursTotal() {
        return this.midevioHoursTotal;
    }

    public final String getMidevioStatusLabel() {
        return this.midevioStatusLabel;
    }

    public final TimeRecordAction getAction() {
        return this.action;
    }

    public final String getAgencyCode() {
        return this.agencyCode;
    }

    public final String getAgencyName() {
        return this.agencyName;
    }

    public final String getClientName() {
        return this.clientName;
    }

    public final String getContractNumber() {
        return this.contractNumber;
    }

    /**
     * Returns the stored reference rather than a copy, so callers that modify it also change what
     * equals and hashCode see.
     */
    public final List<TimeRecordDay> getDays() {
        return this.days;
    }

    public final String getEarningCode() {
        return this.earningCode;
    }

    public final SimpleDate getEndDate() {
        return this.endDate;
    }

    public final String getId() {
        return this.id;
    }

    public final String getJobName() {
        return this.jobName;
    }

    public final SimpleDate getStartDate() {
        return this.startDate;
    }

    public final ProcessingStatus getStatus() {
        return this.status;
    }

    public final Double getUserHoursTotal() {
        return this.userHoursTotal;
    }

    public final String getWorkerStatusLabel() {
        return this.workerStatusLabel;
    }

    @Override
    public int hashCode() {
        // Builds the usual 31-multiplier polynomial over the fields in constructor order. Each
        // step adds a field's hash, or 0 for null, to the running total and multiplies by 31, and
        // int overflow simply wraps.
        String id = this.id;
        int contractNumberHash = 0;
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String clientName = this.clientName;
        int clientNameHash = (idHash + (clientName != null ? clientName.hashCode() : 0)) * 31;
        String jobName = this.jobName;
        int jobNameHash = (clientNameHash + (jobName != null ? jobName.hashCode() : 0)) * 31;
        SimpleDate startDate = this.startDate;
        int startDateHash = (jobNameHash + (startDate != null ? startDate.hashCode() : 0)) * 31;
        SimpleDate endDate = this.endDate;
        int endDateHash = (startDateHash + (endDate != null ? endDate.hashCode() : 0)) * 31;
        ProcessingStatus status = this.status;
        int statusHash = (endDateHash + (status != null ? status.hashCode() : 0)) * 31;
        String workerStatusLabel = this.workerStatusLabel;
        int workerStatusLabelHash = (statusHash + (workerStatusLabel != null ? workerStatusLabel.hashCode() : 0)) * 31;
        String midevioStatusLabel = this.midevioStatusLabel;
        int midevioStatusLabelHash = (workerStatusLabelHash + (midevioStatusLabel != null ? midevioStatusLabel.hashCode() : 0)) * 31;
        TimeRecordAction action = this.action;
        int actionHash = (midevioStatusLabelHash + (action != null ? action.hashCode() : 0)) * 31;
        Double midevioHoursTotal = this.midevioHoursTotal;
        int midevioHoursTotalHash = (actionHash + (midevioHoursTotal != null ? midevioHoursTotal.hashCode() : 0)) * 31;
        Double userHoursTotal = this.userHoursTotal;
        int userHoursTotalHash = (midevioHoursTotalHash + (userHoursTotal != null ? userHoursTotal.hashCode() : 0)) * 31;
        String earningCode = this.earningCode;
        int earningCodeHash = (userHoursTotalHash + (earningCode != null ? earningCode.hashCode() : 0)) * 31;
        List<TimeRecordDay> days = this.days;
        int daysHash = (earningCodeHash + (days != null ? days.hashCode() : 0)) * 31;
        boolean isFixedPriceContract = this.isFixedPriceContract;
        String accountManagerEmail = this.accountManagerEmail;
        // The flag adds 1 when true and 0 when false, folded into the email step. With every other
        // field null and the flag true, the result is 1 multiplied by 31 four times, which is
        // 923521.
        int accountManagerEmailHash = (((daysHash + (isFixedPriceContract ? 1 : 0)) * 31) + (accountManagerEmail != null ? accountManagerEmail.hashCode() : 0)) * 31;
        String agencyCode = this.agencyCode;
        int agencyCodeHash = (accountManagerEmailHash + (agencyCode != null ? agencyCode.hashCode() : 0)) * 31;
        String agencyName = this.agencyName;
        int agencyNameHash = (agencyCodeHash + (agencyName != null ? agencyName.hashCode() : 0)) * 31;
        String contractNumber = this.contractNumber;
        // contractNumber is the last field, so its hash is added without the trailing multiply; it
        // stays 0 when null.
        if (contractNumber != null) {
            contractNumberHash = contractNumber.hashCode();
        }
        return agencyNameHash + contractNumberHash;
    }

    public final boolean isFixedPriceContract() {
        return this.isFixedPriceContract;
    }

    /**
     * A null total is stored as is; equals then matches it only against another null total.
     */
    public final void setMidevioHoursTotal(Double midevioHoursTotal) {
        this.midevioHoursTotal = midevioHoursTotal;
    }

    public final void setMidevioStatusLabel(String midevioStatusLabel) {
        this.midevioStatusLabel = midevioStatusLabel;
    }

    public final void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public final void setDays(List<TimeRecordDay> days) {
        this.days = days;
    }

    public final void setEndDate(SimpleDate endDate) {
        this.endDate = endDate;
    }

    public final void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public final void setStartDate(SimpleDate startDate) {
        this.startDate = startDate;
    }

    public final void setStatus(ProcessingStatus status) {
        this.status = status;
    }

    public final void setUserHoursTotal(Double userHoursTotal) {
        this.userHoursTotal = userHoursTotal;
    }

    public final void setWorkerStatusLabel(String workerStatusLabel) {
        this.workerStatusLabel = workerStatusLabel;
    }

    @Override
    public String toString() {
        // Lists all eighteen fields in constructor order. Nulls print as null, and days prints
        // through the list's own toString.
        return "FullTimeRecord(id=" + this.id + ", clientName=" + this.clientName + ", jobName=" + this.jobName + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", status=" + this.status + ", workerStatusLabel=" + this.workerStatusLabel + ", midevioStatusLabel=" + this.midevioStatusLabel + ", action=" + this.action + ", midevioHoursTotal=" + this.midevioHoursTotal + ", userHoursTotal=" + this.userHoursTotal + ", earningCode=" + this.earningCode + ", days=" + this.days + ", isFixedPriceContract=" + this.isFixedPriceContract + ", accountManagerEmail=" + this.accountManagerEmail + ", agencyCode=" + this.agencyCode + ", agencyName=" + this.agencyName + ", contractNumber=" + this.contractNumber + ")";
    }
}
