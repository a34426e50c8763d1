/*
 * Field holders for the branches answer of the payroll API, filled by Gson. The outer class holds
 * the list of BranchDto, and each BranchDto carries one entry's values under field names that
 * differ from their JSON keys.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Branches of the associate in the payroll API, for the advance-payment request.
 */
public final class BranchesDto {

    @SerializedName("branches")
    private ArrayList<BranchDto> branches;

    public final ArrayList<BranchDto> getBranches() {
        return branches;
    }

    /**
     * One branch of the associate.
     */
    public static final class BranchDto {

        /**
         * Gson matches on the SerializedName key, not the field name. This field receives
         * candidateID, code receives branchLabel and id receives branchCode, so getName(),
         * getCode() and getId() return those JSON values. Changing an annotation changes what a
         * getter returns.
         */
        @SerializedName("candidateID")
        private String name;

        @SerializedName("branchLabel")
        private String code;

        @SerializedName("branchCode")
        private int id;

        /**
         * This and the other int fields stay 0 when their key is missing. For example, activityId
         * holds maxAmount and unitId holds saisieArret.
         */
        @SerializedName("maxAmount")
        private int activityId;

        @SerializedName("saisieArret")
        private int unitId;

        @SerializedName("paymentType")
        private int regionId;

        @SerializedName("payYear")
        private int operationalUnitId;

        @SerializedName("payMonth")
        private int agencyId;

        @SerializedName("bankDelay")
        private int areaId;

        /**
         * label receives the bankPayRollCloseDate string unparsed.
         */
        @SerializedName("bankPayRollCloseDate")
        private String label;

        @SerializedName("requestStatus")
        private int type;

        /**
         * startDate and endDate receive paymentDate1 and paymentDate2 as raw strings.
         */
        @SerializedName("paymentDate1")
        private String startDate;

        @SerializedName("paymentDate2")
        private String endDate;

        public final String getName() {
            return name;
        }

        public final String getCode() {
            return code;
        }

        public final int getId() {
            return id;
        }

        public final int getActivityId() {
            return activityId;
        }

        public final int getUnitId() {
            return unitId;
        }

        public final int getRegionId() {
            return regionId;
        }

        public final int getOperationalUnitId() {
            return operationalUnitId;
        }

        public final int getAgencyId() {
            return agencyId;
        }

        public final int getAreaId() {
            return areaId;
        }

        public final String getLabel() {
            return label;
        }

        public final int getType() {
            return type;
        }

        public final String getStartDate() {
            return startDate;
        }

        public final String getEndDate() {
            return endDate;
        }
    }
}
