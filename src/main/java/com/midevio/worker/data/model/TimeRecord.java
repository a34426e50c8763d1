/*
 * Holds eight values: a required id, client and job names, start and end SimpleDates, a
 * ProcessingStatus and two status labels. They are fixed at construction because the class exposes
 * only getters. Equality covers all eight fields, including the id, so two records with the same
 * id that differ in any other field are not equal. There is no default or mask constructor, so
 * every value must be passed explicitly, with null allowed for all but the id.
 */
package com.midevio.worker.data.model;

public final class TimeRecord {
    @org.jetbrains.annotations.NotNull()
    private java.lang.String id;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String clientName;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String jobName;
    @org.jetbrains.annotations.Nullable()
    private com.midevio.worker.data.model.SimpleDate startDate;
    @org.jetbrains.annotations.Nullable()
    private com.midevio.worker.data.model.SimpleDate endDate;
    @org.jetbrains.annotations.Nullable()
    private com.midevio.worker.data.model.ProcessingStatus status;
    /**
     * The worker and agency labels are stored as separate strings next to status, and nothing here
     * derives one from another.
     */
    @org.jetbrains.annotations.Nullable()
    private java.lang.String workerStatusLabel;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String agencyStatusLabel;
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getAgencyStatusLabel() {
        return agencyStatusLabel;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getClientName() {
        return clientName;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.midevio.worker.data.model.SimpleDate getEndDate() {
        return endDate;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getId() {
        return id;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getJobName() {
        return jobName;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.midevio.worker.data.model.SimpleDate getStartDate() {
        return startDate;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.midevio.worker.data.model.ProcessingStatus getStatus() {
        return status;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getWorkerStatusLabel() {
        return workerStatusLabel;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // agencyStatusLabel is printed under a key that differs from its field name, so searches
        // of this output must use the printed key.
        return "TimeRecord(id=" + id + ", clientName=" + clientName + ", jobName=" + jobName + ", startDate="
                + startDate + ", endDate=" + endDate + ", status=" + status + ", workerStatusLabel="
                + workerStatusLabel + ", contosoStatusLabel=" + agencyStatusLabel + ")";
    }
    
    @java.lang.Override()
    public int hashCode() {
        // With every nullable field null, the result is id.hashCode() * 31^7 with int wraparound.
        // For example, id "a" (hash 97) gives 97 * 1742810335, which wraps to 1548877951.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (clientName != null ? clientName.hashCode() : 0)) * 31;
        result = (result + (jobName != null ? jobName.hashCode() : 0)) * 31;
        result = (result + (startDate != null ? startDate.hashCode() : 0)) * 31;
        result = (result + (endDate != null ? endDate.hashCode() : 0)) * 31;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        result = (result + (workerStatusLabel != null ? workerStatusLabel.hashCode() : 0)) * 31;
        return result + (agencyStatusLabel != null ? agencyStatusLabel.hashCode() : 0);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeRecord)) {
            return false;
        }
        TimeRecord record = (TimeRecord) other;
        // Each field is compared with null-safe equals. SimpleDate and ProcessingStatus values
        // match through their own equals, and the id counts like any other field rather than
        // acting as an identity key.
        return kotlin.jvm.internal.Intrinsics.areEqual(id, record.id)
                && kotlin.jvm.internal.Intrinsics.areEqual(clientName, record.clientName)
                && kotlin.jvm.internal.Intrinsics.areEqual(jobName, record.jobName)
                && kotlin.jvm.internal.Intrinsics.areEqual(startDate, record.startDate)
                && kotlin.jvm.internal.Intrinsics.areEqual(endDate, record.endDate)
                && kotlin.jvm.internal.Intrinsics.areEqual(status, record.status)
                && kotlin.jvm.internal.Intrinsics.areEqual(workerStatusLabel, record.workerStatusLabel)
                && kotlin.jvm.internal.Intrinsics.areEqual(agencyStatusLabel, record.agencyStatusLabel);
    }
    
    public TimeRecord(@org.jetbrains.annotations.NotNull()
    java.lang.String id, @org.jetbrains.annotations.Nullable()
    java.lang.String clientName, @org.jetbrains.annotations.Nullable()
    java.lang.String jobName, @org.jetbrains.annotations.Nullable()
    com.midevio.worker.data.model.SimpleDate startDate, @org.jetbrains.annotations.Nullable()
    com.midevio.worker.data.model.SimpleDate endDate, @org.jetbrains.annotations.Nullable()
    com.midevio.worker.data.model.ProcessingStatus status, @org.jetbrains.annotations.Nullable()
    java.lang.String workerStatusLabel, @org.jetbrains.annotations.Nullable()
    java.lang.String agencyStatusLabel) {
        super();
        // Stores all eight arguments as given, with no validation or copying, so the SimpleDate
        // and status objects are shared with the caller.
        this.id = id;
        this.clientName = clientName;
        this.jobName = jobName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        this.workerStatusLabel = workerStatusLabel;
        this.agencyStatusLabel = agencyStatusLabel;
    }
}
