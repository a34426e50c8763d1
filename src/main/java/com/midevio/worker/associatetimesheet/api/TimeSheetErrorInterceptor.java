package com.midevio.worker.associatetimesheet.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midevio.worker.data.model.AssociateTimeSheetFacadeExceptionType;
import com.midevio.worker.data.provider.network.common.dto.AssociateTimeSheetFacadeException;
import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;

import java.io.IOException;

/**
 * Turns the time-sheet facade's error bodies {"key": ...} into AssociateTimeSheetFacadeException;
 * other bodies go through the common error handling.
 */
public final class TimeSheetErrorInterceptor extends ApiErrorInterceptor {

    @Override
    protected IOException createException(String responseString) {
        try {
            JsonObject body = JsonParser.parseString(responseString).getAsJsonObject();
            if (body.has("key") && body.get("key").isJsonPrimitive()) {
                AssociateTimeSheetFacadeExceptionType type = AssociateTimeSheetFacadeExceptionType.Companion.fromKeyEnum(body.get("key").getAsString());
                return type != null ? new AssociateTimeSheetFacadeException(type) : null;
            }
        } catch (RuntimeException e) {
            // not a JSON object: the common handling applies
        }
        return null;
    }
}
