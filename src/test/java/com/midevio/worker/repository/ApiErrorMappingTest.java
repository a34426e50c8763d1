package com.midevio.worker.repository;

import com.midevio.worker.associatetimesheet.api.TimeSheetErrorInterceptor;
import com.midevio.worker.data.model.ApiException;
import com.midevio.worker.data.model.AssociateTimeSheetFacadeExceptionType;
import com.midevio.worker.data.model.ExceptionType;
import com.midevio.worker.data.provider.network.common.dto.AssociateTimeSheetFacadeException;
import com.midevio.worker.data.provider.network.common.interceptor.ApiErrorInterceptor;
import com.midevio.worker.network.error.ErrorResponseInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Error bodies the backend stand-in never sends, handed to the providers' own error interceptors. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorMappingTest {

    /** The error the interceptor ends the call with, when the server answers the status and body. */
    private static IOException failure(Interceptor interceptor, int status, String body) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(status).message("")
                        .body(ResponseBody.create(MediaType.get("application/json"), body)).build())
                .build();
        try {
            client.newCall(new Request.Builder().url("http://localhost/").build()).execute();
        } catch (IOException e) {
            return e;
        }
        throw new AssertionError("no error for " + body);
    }

    private static void assertApiError(ExceptionType type, String message, IOException error) {
        assertTrue(String.valueOf(error), error instanceof ApiException);
        assertEquals(type, ((ApiException) error).getExceptionType());
        assertEquals(message, ((ApiException) error).getErrorMessage());
    }

    @Test
    public void apiErrorBodiesGiveTheirKeyAndMessage() {
        ApiErrorInterceptor api = new ApiErrorInterceptor();
        // a 2xx body that reads as a known error is still an error
        assertApiError(ExceptionType.BRANCH_NOT_DEPLOYED, "Bientôt",
                failure(api, 200, "{\"key\":\"BranchNotDeployed\",\"message\":\"Bientôt\"}"));
        assertApiError(ExceptionType.MULTI_AGENCIES, "Plusieurs agences",
                failure(api, 400, "{\"key\":\"CountersOnSeveralBranches\",\"message\":\"Plusieurs agences\"}"));
        // an unknown key keeps the server's message; a body that isn't an error object gets the generic one
        assertApiError(ExceptionType.UNKNOWN, "Panne", failure(api, 500, "{\"key\":\"no_such_key\",\"message\":\"Panne\"}"));
        assertApiError(ExceptionType.UNKNOWN, ExceptionType.UNKNOWN.getMessage(), failure(api, 502, "[\"Bad gateway\"]"));
        // a 401 is an invalid token, whatever key it carries
        assertEquals(ExceptionType.INVALID_TOKEN,
                ((ApiException) failure(api, 401, "{\"key\":\"expired_token\",\"message\":\"Expiré\"}")).getExceptionType());
    }

    @Test
    public void timeSheetErrorsGiveTheFacadeType() {
        IOException timeout = failure(new TimeSheetErrorInterceptor(), 500, "{\"key\":\"dependency_call_timeout\"}");
        assertTrue(String.valueOf(timeout), timeout instanceof AssociateTimeSheetFacadeException);
        assertEquals(AssociateTimeSheetFacadeExceptionType.TIME_RECORDS_DEPENDENCY_CALL_TIMEOUT,
                ((AssociateTimeSheetFacadeException) timeout).getType());
        // a key the facade doesn't know goes through the common mapping
        assertApiError(ExceptionType.BRANCH_NOT_DEPLOYED, "Pas encore",
                failure(new TimeSheetErrorInterceptor(), 400, "{\"key\":\"BranchNotDeployed\",\"message\":\"Pas encore\"}"));
    }

    @Test
    public void tokenErrorsAreReadUnderTheirOAuthNames() {
        ErrorResponseInterceptor oauth = new ErrorResponseInterceptor();
        // a refused grant carries the type's own message, not the server's
        assertApiError(ExceptionType.INVALID_GRANT, ExceptionType.INVALID_GRANT.getMessage(),
                failure(oauth, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"Révoqué\"}"));
        assertApiError(ExceptionType.EXPIRED_TOKEN, "Session expirée",
                failure(oauth, 400, "{\"error\":\"expired_token\",\"error_description\":\"Session expirée\"}"));
    }
}
