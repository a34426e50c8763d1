/*
 * Gson model of an assignment's summary block. It carries the assignment id, contract and
 * amendment numbers, the qualification, and the start and end dates. It also holds the customer's
 * name, phone, address and person to ask, and the tasks and risks list. Gson alone fills the
 * fields, and each stays null when missing.
 */
package com.midevio.worker.assignment.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Summary block of an assignment answer.
 */
public final class SummaryResponse {

    @SerializedName("qualification")
    private String qualification;

    @SerializedName("assignmentId")
    private String assignmentId;

    @SerializedName("customerName")
    private String customerName;

    /**
     * Both dates are kept as the strings the API sent; nothing here parses them.
     */
    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    /**
     * Integer rather than int, so a missing or null number stays null instead of reading as 0.
     */
    @SerializedName("contractNumber")
    private Integer contractNumber;

    @SerializedName("amendmentNumber")
    private Integer amendmentNumber;

    /**
     * Same address model as the branch address in the practical information block.
     */
    @SerializedName("customerAddress")
    private AssignmentAddressResponse customerAddress;

    @SerializedName("customerPhone")
    private String customerPhone;

    @SerializedName("personToAsk")
    private String personToAsk;

    @SerializedName("tasksRisks")
    private List<String> tasksRisks;

    public final String getQualification() {
        return qualification;
    }

    public final String getAssignmentId() {
        return assignmentId;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final Integer getContractNumber() {
        return contractNumber;
    }

    public final Integer getAmendmentNumber() {
        return amendmentNumber;
    }

    public final AssignmentAddressResponse getCustomerAddress() {
        return customerAddress;
    }

    public final String getCustomerPhone() {
        return customerPhone;
    }

    public final String getPersonToAsk() {
        return personToAsk;
    }

    public final List<String> getTasksRisks() {
        return tasksRisks;
    }
}
