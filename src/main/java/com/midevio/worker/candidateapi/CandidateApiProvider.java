package com.midevio.worker.candidateapi;

import com.midevio.worker.data.model.CreateAccountRequest;
import com.midevio.worker.network.mapper.ECandidateUserProfileMapper;
import com.midevio.worker.network.mapper.UploadCVMapper;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * Provider of the candidate API.
 */
public final class CandidateApiProvider extends BaseNetworkProvider {

    @Inject
    public CandidateApiProvider() {
    }

    /**
     * Creates the account; the CV (file name and base64 content) is optional. Emits the success flag.
     */
    public final Observable<Boolean> createAccount(CreateAccountRequest request, String cvFileName, String cvContent) {
        return getApiService()
                .createAccount(ECandidateUserProfileMapper.companion.toCreateAccountDto(request,
                        cvContent != null ? UploadCVMapper.Companion.createUploadCV(cvFileName, cvContent) : null))
                .map(response -> Boolean.TRUE.equals(response.getSuccess()));
    }
}
