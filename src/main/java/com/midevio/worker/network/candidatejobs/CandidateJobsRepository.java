package com.midevio.worker.network.candidatejobs;

import com.midevio.worker.data.model.CreateAccountRequest;
import com.midevio.worker.misc.exception.EmptyContentException;
import com.midevio.worker.network.mapper.ECandidateUserProfileMapper;
import com.midevio.worker.network.mapper.UploadCVMapper;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;

/**
 * Provider of job applications. An application taken is answered with no content (204), which
 * StatusCodeInterceptor reports as EmptyContentException: here that is the application sent.
 */
public final class CandidateJobsRepository extends BaseNetworkProvider {

    @Inject
    public CandidateJobsRepository() {
    }

    public final Completable apply(String offerId) {
        return getApiService().apply(offerId).onErrorComplete(e -> e instanceof EmptyContentException);
    }

    /**
     * Applies while creating the account; the CV (file name and base64 content) is optional.
     */
    public final Completable applyWithAccount(String offerId, CreateAccountRequest request, String cvFileName, String cvContent) {
        return getApiService().applyWithAccount(offerId, ECandidateUserProfileMapper.companion.toCreateAccountDto(request,
                cvContent != null ? UploadCVMapper.Companion.createUploadCV(cvFileName, cvContent) : null))
                .onErrorComplete(e -> e instanceof EmptyContentException);
    }
}
