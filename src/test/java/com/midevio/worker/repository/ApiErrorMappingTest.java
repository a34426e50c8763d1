package com.midevio.worker.repository;

import com.midevio.worker.data.model.ApiException;
import com.midevio.worker.data.model.AssociateTimeSheetFacadeExceptionType;
import com.midevio.worker.data.model.ExceptionType;
import com.midevio.worker.data.provider.network.common.dto.AssociateTimeSheetFacadeException;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.Browser;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.core.Observable;

import static com.midevio.worker.repository.WorkerRepositoryTest.await;
import static com.midevio.worker.repository.WorkerRepositoryTest.repository;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The error bodies of the APIs turned into the exceptions the screens read, through the calls the jobs make. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorMappingTest {
    @ClassRule
    public static final Backend backend = new Backend();

    private static final String COUNTERS = ".*/paidLeaveCounters";

    @After
    public void routesAnswerForThemselves() {
        backend.server().clearAnswers();
    }

    /** The error the call ends with, once the route answers the status and body. */
    private static ApiException failure(String route, int status, String body, Observable<?> call) {
        backend.server().clearAnswers();
        backend.server().answer("GET", route, status, body);
        Object result = await(call);
        assertTrue(String.valueOf(result), result instanceof ApiException);
        return (ApiException) result;
    }

    private static void assertApiError(ExceptionType type, String message, ApiException error) {
        assertEquals(type, error.getExceptionType());
        assertEquals(message, error.getErrorMessage());
    }

    @Test
    public void apiErrorBodiesGiveTheirKeyAndMessage() {
        Browser.signInFromStart();
        // a 2xx body that reads as a known error is still an error
        assertApiError(ExceptionType.BRANCH_NOT_DEPLOYED, "Bientôt",
                failure(COUNTERS, 200, "{\"key\":\"BranchNotDeployed\",\"message\":\"Bientôt\"}", repository().getPaidLeaveCounters()));
        assertApiError(ExceptionType.MULTI_AGENCIES, "Plusieurs agences",
                failure(COUNTERS, 400, "{\"key\":\"CountersOnSeveralBranches\",\"message\":\"Plusieurs agences\"}", repository().getPaidLeaveCounters()));
        // an unknown key keeps the server's message; a body that isn't an error object gets the generic one
        assertApiError(ExceptionType.UNKNOWN, "Panne",
                failure(COUNTERS, 500, "{\"key\":\"no_such_key\",\"message\":\"Panne\"}", repository().getPaidLeaveCounters()));
        assertApiError(ExceptionType.UNKNOWN, ExceptionType.UNKNOWN.getMessage(),
                failure(COUNTERS, 502, "[\"Bad gateway\"]", repository().getPaidLeaveCounters()));
        // a 401 that outlasts the token's renewal is an invalid token, whatever key it carries
        assertEquals(ExceptionType.INVALID_TOKEN,
                failure(COUNTERS, 401, "{\"key\":\"expired_token\",\"message\":\"Expiré\"}", repository().getPaidLeaveCounters()).getExceptionType());
    }

    @Test
    public void timeSheetErrorsGiveTheFacadeType() {
        Browser.signInFromStart();
        backend.server().answer("GET", ".*/timesheets/TR-X", 500, "{\"key\":\"dependency_call_timeout\"}");
        Object result = await(repository().getFullTimeRecordWithProfile("TR-X"));
        assertTrue(String.valueOf(result), result instanceof AssociateTimeSheetFacadeException);
        assertEquals(AssociateTimeSheetFacadeExceptionType.TIME_RECORDS_DEPENDENCY_CALL_TIMEOUT,
                ((AssociateTimeSheetFacadeException) result).getType());
        // a key the facade doesn't know goes through the common mapping
        assertApiError(ExceptionType.BRANCH_NOT_DEPLOYED, "Pas encore",
                failure(".*/timesheets/TR-X", 400, "{\"key\":\"BranchNotDeployed\",\"message\":\"Pas encore\"}",
                        repository().getFullTimeRecordWithProfile("TR-X")));
    }

    @Test
    public void tokenErrorsAreReadUnderTheirOAuthNames() {
        Browser.signInFromStart();
        backend.server().expireTokens();
        backend.server().answer("POST", ".*/oauth2/token", 400, "{\"error\":\"invalid_grant\",\"error_description\":\"Révoqué\"}");
        Object refused = await(repository().getPaidLeaveCounters());
        assertTrue(String.valueOf(refused), refused instanceof ApiException);
        // a refused grant carries the type's own message, not the server's
        assertApiError(ExceptionType.INVALID_GRANT, ExceptionType.INVALID_GRANT.getMessage(), (ApiException) refused);
        backend.server().clearAnswers();
        backend.server().answer("POST", ".*/oauth2/token", 400, "{\"error\":\"expired_token\",\"error_description\":\"Session expirée\"}");
        Object expired = await(repository().getPaidLeaveCounters());
        assertTrue(String.valueOf(expired), expired instanceof ApiException);
        assertApiError(ExceptionType.EXPIRED_TOKEN, "Session expirée", (ApiException) expired);
    }
}
