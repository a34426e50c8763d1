package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.ActionType;
import com.midevio.worker.data.model.Address;
import com.midevio.worker.data.model.CreateAccountRequest;
import com.midevio.worker.data.model.Profile;
import com.midevio.worker.data.provider.network.common.dto.EAddress;
import com.midevio.worker.data.provider.network.common.dto.BodyCreateNewAccount;
import com.midevio.worker.data.provider.network.common.dto.BodyRequestObjectWrapper;
import com.midevio.worker.data.provider.network.common.dto.BodyCandidate;
import com.midevio.worker.data.provider.network.common.dto.BodyCandidateUserProfile;
import com.midevio.worker.data.provider.network.common.dto.CandidateDto;
import com.midevio.worker.data.provider.network.common.dto.CandidateUpdateWrapperDto;
import com.midevio.worker.data.provider.network.common.dto.EUnAvailabilitiesAction;
import com.midevio.worker.data.provider.network.common.dto.UploadCv;
import com.midevio.worker.data.provider.network.common.dto.UserBodyDto;

import java.util.List;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/ECandidateUserProfileMapper;",
        "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class ECandidateUserProfileMapper {
    public static final ECandidateUserProfileMapper.Companion companion = new ECandidateUserProfileMapper.Companion();
    
    public ECandidateUserProfileMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final BodyCandidateUserProfile toCreateAccountDto(CreateAccountRequest createNewAccount, UploadCv uploadCv) {
            return new BodyCandidateUserProfile(toUserBodyDto(createNewAccount), toRequestWrapper(createNewAccount),
                    uploadCv, new String());
        }
        
        public final BodyCandidate toUpdateAvailabilityDto(Profile profile, Integer priorNotice,
                Integer workingWeek, Boolean hasAcceptedByPhone, Boolean hasAcceptedByEMail) {
            // mask 12: the third and fourth arguments keep their default values
            return new BodyCandidate(toContactDto(profile),
                    toAvailabilityCandidateDto(priorNotice, workingWeek, hasAcceptedByPhone, hasAcceptedByEMail),
                    null, null, 12, null);
        }
        
        private final UserBodyDto toContactDto(Profile profile) {
            return new UserBodyDto(profile.getFirstName(), profile.getLastName(), profile.getPhone1(),
                    profile.getEmail());
        }
        
        public final BodyCandidate toUpdateUnavailabilityDto(Profile profile,
                EUnAvailabilitiesAction eUnAvailabilitiesAction) {
            // mask 12: the third and fourth arguments keep their default values
            return new BodyCandidate(toContactDto(profile), toCandidateContractDto(eUnAvailabilitiesAction),
                    null, null, 12, null);
        }
        
        public final CandidateUpdateWrapperDto toCandidateContractDto(EUnAvailabilitiesAction eUnAvailabilitiesAction) {
            // mask 15: the first four arguments keep their default values
            return new CandidateUpdateWrapperDto(new CandidateDto(null, null, null, null, ActionType.UPDATE.getValue(), 15, null),
                    eUnAvailabilitiesAction.getEUnavailabilitiesActionsRanges());
        }
        
        private final BodyRequestObjectWrapper toRequestWrapper(CreateAccountRequest request) {
            return new BodyRequestObjectWrapper(toCreateAccountBody(request));
        }
        
        private final UserBodyDto toUserBodyDto(CreateAccountRequest request) {
            return new UserBodyDto(request.getFirstName(), request.getLastName(), request.getPhone(),
                    request.getEmail());
        }
        
        private final CandidateUpdateWrapperDto toAvailabilityCandidateDto(Integer priorNotice, Integer workingWeek,
                Boolean hasAcceptedByPhone, Boolean hasAcceptedByEMail) {
            // mask 2: the second argument keeps its default value
            return new CandidateUpdateWrapperDto(toProfileUpdateDto(priorNotice, workingWeek, hasAcceptedByPhone, hasAcceptedByEMail),
                    null, 2, null);
        }
        
        private final BodyCreateNewAccount toCreateAccountBody(CreateAccountRequest request) {
            int civility = request.getCivility();
            String lastName = request.getLastName();
            String firstName = request.getFirstName();
            Address address = request.getAddress();
            EAddress addressDto = address != null ? AddressMapper.companion.toDto(address) : null;
            String email = request.getEmail();
            String phone = request.getPhone();
            List<Integer> professionIds = java.util.Collections.singletonList(request.getQualification());
            List<Integer> contractTypeIds = ContractTypeMapper.companion.toIdList(request.getContractType());
            boolean hasHandicap = request.isHasHandicap();
            boolean contactByEmail = request.isJobOffers();
            boolean contactByPhone = request.isMarketingCommunications();
            String source = request.getSourceInfo();
            return new BodyCreateNewAccount(civility, lastName, firstName, addressDto, phone, email, professionIds,
                    contractTypeIds, hasHandicap, contactByEmail, contactByPhone, source);
        }
        
        private final CandidateDto toProfileUpdateDto(Integer priorNotice, Integer workingWeek,
                Boolean hasAcceptedByPhone, Boolean hasAcceptedByEMail) {
            return new CandidateDto(priorNotice, workingWeek, hasAcceptedByPhone, hasAcceptedByEMail,
                    ActionType.UPDATE.getValue());
        }
    }
}
