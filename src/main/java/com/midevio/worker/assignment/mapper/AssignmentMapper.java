package com.midevio.worker.assignment.mapper;

import com.midevio.worker.assignment.api.model.AssignmentAddressResponse;
import com.midevio.worker.assignment.api.model.AssignmentResponse;
import com.midevio.worker.assignment.api.model.HoursResponse;
import com.midevio.worker.assignment.api.model.PracticalInformationResponse;
import com.midevio.worker.assignment.api.model.SummaryResponse;
import com.midevio.worker.data.model.Address;
import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.data.model.AssignmentStatus;
import com.midevio.worker.util.Utils;
import com.midevio.worker.util.Utils.FormatDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 16},
   d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004",
   d2 = {"Lcom/midevio/worker/data/provider/network/assignmentsapi/mapper/AssignmentMapper;", "", "()V", "Companion", "app_prodRelease"}
)
public final class AssignmentMapper {
   public static final AssignmentMapper.Companion INSTANCE = new AssignmentMapper.Companion(null);

   public static final class Companion {
      private final Address mapLocation(AssignmentAddressResponse response) {
         return new Address(response != null?response.getStreet():null, response != null?response.getZipCode():null, response != null?response.getCity():null, null, 8, null);
      }

      public final List<Assignment> toAssignments(List<AssignmentResponse> eAssignmentResponses) {
         Intrinsics.checkParameterIsNotNull(eAssignmentResponses, "eAssignmentResponses");
         Iterable responses = (Iterable)eAssignmentResponses;
         Collection assignments = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(responses, 10)));
         Iterator iterator = responses.iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            Assignment assignment = INSTANCE.toAssignment((AssignmentResponse)item);
            assignments.add(assignment);
         }

         return (List)assignments;
      }

      public final Assignment toAssignment(AssignmentResponse eAssignmentResponse) {
         Intrinsics.checkParameterIsNotNull(eAssignmentResponse, "eAssignmentResponse");
         String statusKey = eAssignmentResponse.getStatus();
         AssignmentStatus status = AssignmentStatus.Companion.fromKey(statusKey);
         SummaryResponse summary = eAssignmentResponse.getSummary();
         String qualification = summary != null?summary.getQualification():null;
         summary = eAssignmentResponse.getSummary();
         String assignmentId = summary != null?summary.getAssignmentId():null;
         summary = eAssignmentResponse.getSummary();
         String customerName = summary != null?summary.getCustomerName():null;
         summary = eAssignmentResponse.getSummary();
         String date = summary != null?summary.getEndDate():null;
         Calendar endDate = Utils.fromServerDate(date, FormatDate.DATE_4);
         summary = eAssignmentResponse.getSummary();
         date = summary != null?summary.getStartDate():null;
         Calendar startDate = Utils.fromServerDate(date, FormatDate.DATE_4);
         summary = eAssignmentResponse.getSummary();
         Integer contractNumber = summary != null?summary.getContractNumber():null;
         summary = eAssignmentResponse.getSummary();
         Integer amendmentNumber = summary != null?summary.getAmendmentNumber():null;
         summary = eAssignmentResponse.getSummary();
         AssignmentAddressResponse addressResponse = summary != null?summary.getCustomerAddress():null;
         Address customerAddress = this.mapLocation(addressResponse);
         summary = eAssignmentResponse.getSummary();
         String customerPhone = summary != null?summary.getCustomerPhone():null;
         summary = eAssignmentResponse.getSummary();
         String personToAsk = summary != null?summary.getPersonToAsk():null;
         summary = eAssignmentResponse.getSummary();
         List tasksRisks = summary != null?summary.getTasksRisks():null;
         PracticalInformationResponse practicalInformation = eAssignmentResponse.getPracticalInformation();
         List collective = practicalInformation != null?practicalInformation.getCollective():null;
         practicalInformation = eAssignmentResponse.getPracticalInformation();
         String securityEquipment = practicalInformation != null?practicalInformation.getSecurityEquipment():null;
         practicalInformation = eAssignmentResponse.getPracticalInformation();
         String branchCode = practicalInformation != null?practicalInformation.getBranchCode():null;
         practicalInformation = eAssignmentResponse.getPracticalInformation();
         String branchEmail = practicalInformation != null?practicalInformation.getBranchEmail():null;
         practicalInformation = eAssignmentResponse.getPracticalInformation();
         String branchName = practicalInformation != null?practicalInformation.getBranchName():null;
         practicalInformation = eAssignmentResponse.getPracticalInformation();
         String branchPhone = practicalInformation != null?practicalInformation.getBranchPhone():null;
         practicalInformation = eAssignmentResponse.getPracticalInformation();
         addressResponse = practicalInformation != null?practicalInformation.getBranchAddress():null;
         Address branchAddress = this.mapLocation(addressResponse);
         HoursResponse hours = eAssignmentResponse.getHours();
         String scheduleDescription = hours != null?hours.getScheduleDescription():null;
         return new Assignment(status, customerName, assignmentId, endDate, startDate, qualification, contractNumber, amendmentNumber, customerAddress, personToAsk, customerPhone, tasksRisks, collective, securityEquipment, branchCode, branchEmail, branchName, branchPhone, branchAddress, scheduleDescription);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
         this();
      }
   }
}
