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

        @SerializedName("name")
        private String name;

        @SerializedName("code")
        private String code;

        @SerializedName("id")
        private int id;

        @SerializedName("activityId")
        private int activityId;

        @SerializedName("unitId")
        private int unitId;

        @SerializedName("regionId")
        private int regionId;

        @SerializedName("operationalUnitId")
        private int operationalUnitId;

        @SerializedName("agencyId")
        private int agencyId;

        @SerializedName("areaId")
        private int areaId;

        @SerializedName("label")
        private String label;

        @SerializedName("type")
        private int type;

        @SerializedName("startDate")
        private String startDate;

        @SerializedName("endDate")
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
