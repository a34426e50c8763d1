package com.midevio.worker.network.paidleave;

import android.util.Pair;

import com.midevio.worker.data.model.Leave;
import com.midevio.worker.data.model.PaidLeaveBoundaries;
import com.midevio.worker.data.model.PaidLeaveCounters;
import com.midevio.worker.data.model.PaidLeaveDayCount;
import com.midevio.worker.data.model.UserStatus;
import com.midevio.worker.misc.exception.NotFoundException;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.ECalendarResponse;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.ECheckRequestResponse;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.EPaidLeaveCountersResponse;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.EPaidLeaveParametersResponse;
import com.midevio.worker.data.provider.network.associatepaidleavefacadeapi.dto.EPaidLeaveResponse;
import com.midevio.worker.paidleave.mapper.PaidLeaveCounterMapper;
import com.midevio.worker.paidleave.mapper.PaidLeaveDayCountMapper;
import com.midevio.worker.paidleave.mapper.PaidLeaveMapper;
import com.midevio.worker.paidleave.mapper.PaidLeaveParametersMapper;
import com.midevio.worker.paidleave.mapper.RequestPaidLeaveMapper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   mv = {1, 1, 16},
   d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0007\b\u0007\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006J<\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\n\u001a\u00020\u00062\u0006\u0010\u000b\u001a\u00020\u00062\u0006\u0010\f\u001a\u00020\u00062\u0006\u0010\r\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u00062\u0006\u0010\u000f\u001a\u00020\u0006J*\u0010\u0010\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00120\u00110\b2\u0006\u0010\u000b\u001a\u00020\u00062\u0006\u0010\r\u001a\u00020\u00062\u0006\u0010\u000f\u001a\u00020\u0006J\u001c\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00120\b2\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u000f\u001a\u00020\u0006J\u0014\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00150\b2\u0006\u0010\u000f\u001a\u00020\u0006J \u0010\u0016\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0018\u0012\u0004\u0012\u00020\u00060\u00170\b2\u0006\u0010\u000f\u001a\u00020\u0006J>\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u00060\b2\u0006\u0010\u001a\u001a\u00020\u00062\u0006\u0010\u000b\u001a\u00020\u00062\u0006\u0010\f\u001a\u00020\u00062\u0006\u0010\r\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u00062\b\u0010\u001b\u001a\u0004\u0018\u00010\u001c\u00a8\u0006\u001d",
   d2 = {"Lcom/midevio/worker/data/provider/network/associatepaidleavefacadeapi/AssociatePaidLeaveFacadeApiProvider;", "Lcom/midevio/worker/data/provider/network/associatepaidleavefacadeapi/BaseNetworkProvider;", "()V", "cancelPaidLeave", "Lio/reactivex/rxjava3/core/Completable;", "leaveId", "", "checkRequest", "Lio/reactivex/rxjava3/core/Observable;", "Lcom/midevio/worker/data/model/PaidLeaveDayCount;", "branchCode", "startDate", "startDateType", "endDate", "endDateType", "associateType", "getCalendar", "", "Lcom/midevio/worker/data/model/Leave;", "getLeaveDetail", "getPaidLeaveBoundaries", "Lcom/midevio/worker/data/model/PaidLeaveBoundaries;", "getPaidLeaveCounters", "Landroid/util/Pair;", "Lcom/midevio/worker/data/model/PaidLeaveCounters;", "requestPaidLeave", "agencyCode", "userStatus", "Lcom/midevio/worker/data/model/UserStatus;", "app_prodRelease"}
)
public final class AssociatePaidLeaveFacadeApiProvider extends BaseNetworkProvider {
   @Inject
   public AssociatePaidLeaveFacadeApiProvider() {
   }

   public final Observable<List<Leave>> getCalendar(String startDate, String endDate, String associateType) {
      Intrinsics.checkParameterIsNotNull(startDate, "startDate");
      Intrinsics.checkParameterIsNotNull(endDate, "endDate");
      Intrinsics.checkParameterIsNotNull(associateType, "associateType");
      // the endpoint path is sent as the isCustomStatusCode header value
      Observable observable = this.getApiService().getCalendar("/associate/paidLeavesFacade/v2.0/01/calendar", startDate, endDate, associateType).map(AssociatePaidLeaveFacadeApiProvider.CalendarMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getCalendar(I…eMapper.mapCalendar(it) }");
      return observable;
   }

   public final Observable<Leave> getLeaveDetail(String leaveId, String associateType) {
      Intrinsics.checkParameterIsNotNull(leaveId, "leaveId");
      Intrinsics.checkParameterIsNotNull(associateType, "associateType");
      Observable observable = this.getApiService().getLeaveDetail(leaveId, associateType).map(AssociatePaidLeaveFacadeApiProvider.LeaveDetailMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getLeaveDetai…eaveMapper.mapLeave(it) }");
      return observable;
   }

   public final Completable cancelPaidLeave(String leaveId) {
      Intrinsics.checkParameterIsNotNull(leaveId, "leaveId");
      return this.getApiService().cancelPaidLeave(leaveId);
   }

   public final Observable<PaidLeaveBoundaries> getPaidLeaveBoundaries(String associateType) {
      Intrinsics.checkParameterIsNotNull(associateType, "associateType");
      Observable observable = this.getApiService().getPaidLeaveParameters(associateType).map(AssociatePaidLeaveFacadeApiProvider.PaidLeaveBoundariesMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getPaidLeaveP…arametersMapper.map(it) }");
      return observable;
   }

   public final Observable<Pair<PaidLeaveCounters, String>> getPaidLeaveCounters(String associateType) {
      Intrinsics.checkParameterIsNotNull(associateType, "associateType");
      // the endpoint path is sent as the isCustomStatusCode header value
      Observable observable = this.getApiService().getPaidLeaveCounters("/associate/paidLeavesFacade/v2.0/01/paidLeaveCounters", associateType).map(AssociatePaidLeaveFacadeApiProvider.PaidLeaveCountersMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getPaidLeaveC…veCounterMapper.map(it) }");
      return observable;
   }

   public final Observable<PaidLeaveDayCount> checkRequest(String branchCode, String startDate, String startDateType, String endDate, String endDateType, String associateType) {
      Intrinsics.checkParameterIsNotNull(branchCode, "branchCode");
      Intrinsics.checkParameterIsNotNull(startDate, "startDate");
      Intrinsics.checkParameterIsNotNull(startDateType, "startDateType");
      Intrinsics.checkParameterIsNotNull(endDate, "endDate");
      Intrinsics.checkParameterIsNotNull(endDateType, "endDateType");
      Intrinsics.checkParameterIsNotNull(associateType, "associateType");
      Observable observable = this.getApiService().checkRequest(branchCode, startDate, startDateType, endDate, endDateType, associateType).map(AssociatePaidLeaveFacadeApiProvider.CheckRequestMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.checkRequest(…apPaidLeaveDayCount(it) }");
      return observable;
   }

   public final Observable<String> requestPaidLeave(String agencyCode, String startDate, String startDateType, String endDate, String endDateType, UserStatus userStatus) {
      Intrinsics.checkParameterIsNotNull(agencyCode, "agencyCode");
      Intrinsics.checkParameterIsNotNull(startDate, "startDate");
      Intrinsics.checkParameterIsNotNull(startDateType, "startDateType");
      Intrinsics.checkParameterIsNotNull(endDate, "endDate");
      Intrinsics.checkParameterIsNotNull(endDateType, "endDateType");
      Observable observable = this.getApiService().requestPaidLeave(RequestPaidLeaveMapper.Companion.buildRequest(agencyCode, startDate, startDateType, endDate, endDateType, userStatus)).map(AssociatePaidLeaveFacadeApiProvider.RequestIdMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.requestPaidLe…))\n        .map { it.id }");
      return observable;
   }

   static final class RequestIdMapper implements Function {
      public static final AssociatePaidLeaveFacadeApiProvider.RequestIdMapper INSTANCE = new AssociatePaidLeaveFacadeApiProvider.RequestIdMapper();

      public final String apply(EPaidLeaveResponse it) {
         return it.getId();
      }

      @Override
      public Object apply(Object o) {
         return apply((EPaidLeaveResponse) o);
      }
   }

   static final class PaidLeaveCountersMapper implements Function {
      public static final AssociatePaidLeaveFacadeApiProvider.PaidLeaveCountersMapper INSTANCE = new AssociatePaidLeaveFacadeApiProvider.PaidLeaveCountersMapper();

      public final Pair<PaidLeaveCounters, String> apply(ArrayList<EPaidLeaveCountersResponse> it) throws NotFoundException {
         return PaidLeaveCounterMapper.Companion.mapCounters(it);
      }

      @Override
      public Object apply(Object o) throws NotFoundException {
         return apply((ArrayList) o);
      }
   }

   static final class PaidLeaveBoundariesMapper implements Function {
      public static final AssociatePaidLeaveFacadeApiProvider.PaidLeaveBoundariesMapper INSTANCE = new AssociatePaidLeaveFacadeApiProvider.PaidLeaveBoundariesMapper();

      public final PaidLeaveBoundaries apply(EPaidLeaveParametersResponse it) {
         return PaidLeaveParametersMapper.Companion.mapParameters(it);
      }

      @Override
      public Object apply(Object o) {
         return apply((EPaidLeaveParametersResponse) o);
      }
   }

   static final class LeaveDetailMapper implements Function {
      public static final AssociatePaidLeaveFacadeApiProvider.LeaveDetailMapper INSTANCE = new AssociatePaidLeaveFacadeApiProvider.LeaveDetailMapper();

      public final Leave apply(EPaidLeaveResponse it) {
         return PaidLeaveMapper.Companion.mapLeave(it);
      }

      @Override
      public Object apply(Object o) {
         return apply((EPaidLeaveResponse) o);
      }
   }

   static final class CalendarMapper implements Function {
      public static final AssociatePaidLeaveFacadeApiProvider.CalendarMapper INSTANCE = new AssociatePaidLeaveFacadeApiProvider.CalendarMapper();

      public final List<Leave> apply(ArrayList<ECalendarResponse> it) {
         return PaidLeaveMapper.Companion.mapCalendar(it);
      }

      @Override
      public Object apply(Object o) {
         return apply((ArrayList) o);
      }
   }

   static final class CheckRequestMapper implements Function {
      public static final AssociatePaidLeaveFacadeApiProvider.CheckRequestMapper INSTANCE = new AssociatePaidLeaveFacadeApiProvider.CheckRequestMapper();

      public final PaidLeaveDayCount apply(ECheckRequestResponse it) {
         return PaidLeaveDayCountMapper.Companion.mapDayCount(it);
      }

      @Override
      public Object apply(Object o) {
         return apply((ECheckRequestResponse) o);
      }
   }
}
