package com.midevio.worker.associatetimesheet.api;

import com.midevio.worker.network.ApiServices;

public abstract class BaseNetworkProvider {

    /** Built once, so each provider instance owns its own Retrofit and HTTP client. */
    private final TimeRecordApiService apiService = ApiServices.create(
            TimeRecordApiService.class,
            "https://timesheet-api.example/associate/timesheetsFacade/v1.0/",
            new TimeSheetErrorInterceptor());

    public final TimeRecordApiService getApiService() {
        return apiService;
    }
}
