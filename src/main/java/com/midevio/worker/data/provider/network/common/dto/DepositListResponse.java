/*
 * Field holders for the list of advance payments returned by the payroll API, filled by Gson. Each
 * DepositDto keeps dates as raw strings and amounts, status, month and year as primitive ints.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Advance payments (deposits) already requested.
 */
public final class DepositListResponse {

    /**
     * Null when the deposits key is absent. The getter returns this same list.
     */
    @SerializedName("deposits")
    private ArrayList<DepositDto> deposits;

    public final ArrayList<DepositDto> getDeposits() {
        return deposits;
    }

    /**
     * One advance payment.
     */
    public static final class DepositDto {

        @SerializedName("creationDate")
        private String creationDate;

        @SerializedName("id")
        private int id;

        /**
         * An int code with no mapping here. The readable text, if sent, comes separately in label.
         */
        @SerializedName("status")
        private int status;

        @SerializedName("label")
        private String label;

        /**
         * amount and requestedAmount are separate ints and both stay 0 when missing, so a 0 cannot
         * be told apart from an absent value.
         */
        @SerializedName("amount")
        private int amount;

        @SerializedName("requestedAmount")
        private int requestedAmount;

        /**
         * month and year arrive as separate ints and are never combined or checked here.
         */
        @SerializedName("month")
        private int month;

        @SerializedName("agencyId")
        private int agencyId;

        @SerializedName("year")
        private int year;

        @SerializedName("paymentDate")
        private String paymentDate;

        public final String getCreationDate() {
            return creationDate;
        }

        public final int getId() {
            return id;
        }

        public final int getStatus() {
            return status;
        }

        public final String getLabel() {
            return label;
        }

        public final int getAmount() {
            return amount;
        }

        public final int getRequestedAmount() {
            return requestedAmount;
        }

        public final int getMonth() {
            return month;
        }

        public final int getAgencyId() {
            return agencyId;
        }

        public final int getYear() {
            return year;
        }

        public final String getPaymentDate() {
            return paymentDate;
        }
    }
}
