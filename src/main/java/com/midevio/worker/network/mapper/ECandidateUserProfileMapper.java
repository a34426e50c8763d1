package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.ActionType;
import com.midevio.worker.data.model.Address3;
import com.midevio.worker.data.model.CreateAccountRequest;
import com.midevio.worker.data.model.Profile;
import com.midevio.worker.data.provider.network.common.dto.Address2;
import com.midevio.worker.data.provider.network.common.dto.BodyCreateNewAccount;
import com.midevio.worker.data.provider.network.common.dto.BodyRequestObjectWrapper;
import com.midevio.worker.data.provider.network.common.dto.CandidateDto;
import com.midevio.worker.data.provider.network.common.dto.CandidateUpdateWrapperDto;
import com.midevio.worker.data.provider.network.common.dto.CreateAccountDto;
import com.midevio.worker.data.provider.network.common.dto.EUnAvailabilitiesAction;
import com.midevio.worker.data.provider.network.common.dto.ProfileUpdateDto;
import com.midevio.worker.data.provider.network.common.dto.UploadCv;
import com.midevio.worker.data.provider.network.common.dto.UserBodyDto;
import com.midevio.worker.data.mapper.ProfessionMapper;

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
        
        public final CreateAccountDto toCreateAccountDto(CreateAccountRequest createNewAccount, UploadCv uploadCv) {
            return new CreateAccountDto(toUserBodyDto(createNewAccount), toRequestWrapper(createNewAccount),
                    uploadCv, new String());
        }
        
        public final CandidateUpdateWrapperDto toUpdateAvailabilityDto(Profile profile, Integer priorNotice,
                Integer workingWeek, Boolean hasAcceptedByPhone, Boolean hasAcceptedByEMail) {
            // mask 12: the third and fourth arguments keep their default values
            return new CandidateUpdateWrapperDto(toContactDto(profile),
                    toAvailabilityCandidateDto(priorNotice, workingWeek, hasAcceptedByPhone, hasAcceptedByEMail),
                    null, null, 12, null);
        }
        
        private final UserBodyDto toContactDto(Profile profile) {
            return new UserBodyDto(profile.getFirstName(), profile.getLastName(), profile.getEmail(),
                    profile.getPhone());
        }
        
        public final CandidateUpdateWrapperDto toUpdateUnavailabilityDto(Profile profile,
                EUnAvailabilitiesAction eUnAvailabilitiesAction) {
            // mask 12: the third and fourth arguments keep their default values
            return new CandidateUpdateWrapperDto(toContactDto(profile), toCandidateContractDto(eUnAvailabilitiesAction),
                    null, null, 12, null);
        }
        
        public final CandidateDto toCandidateContractDto(EUnAvailabilitiesAction eUnAvailabilitiesAction) {
            // mask 15: the first four arguments keep their default values
            return new CandidateDto(new ProfileUpdateDto(null, null, null, null, ActionType.UPDATE.getValue(), 15, null),
                    eUnAvailabilitiesAction.getUnavailabilities());
        }
        
        private final BodyRequestObjectWrapper toRequestWrapper(CreateAccountRequest request) {
            return new BodyRequestObjectWrapper(toCreateAccountBody(request));
        }
        
        private final UserBodyDto toUserBodyDto(CreateAccountRequest request) {
            return new UserBodyDto(request.getFirstName(), request.getLastName(), request.getEmail(),
                    request.getPhone());
        }
        
        private final CandidateDto toAvailabilityCandidateDto(Integer priorNotice, Integer workingWeek,
                Boolean hasAcceptedByPhone, Boolean hasAcceptedByEMail) {
            // mask 2: the second argument keeps its default value
            return new CandidateDto(toProfileUpdateDto(priorNotice, workingWeek, hasAcceptedByPhone, hasAcceptedByEMail),
                    null, 2, null);
        }
        
        private final BodyCreateNewAccount toCreateAccountBody(CreateAccountRequest request) {
            int civility = request.getCivility();
            String lastName = request.getLastName();
            String firstName = request.getFirstName();
            Address3 address = request.getAddress();
            Address2 addressDto = address != null ? AddressMapper.companion.toDto(address) : null;
            String email = request.getEmail();
            String phone = request.getPhone();
            List<Integer> professionIds = ProfessionMapper.companion.toIdList(request.getProfessions());
            List<Integer> contractTypeIds = ContractTypeMapper.companion.toIdList(request.getContractTypes());
            boolean contactByPhone = request.isContactByPhone();
            boolean contactByEmail = request.isContactByEmail();
            boolean termsAccepted = request.isTermsAccepted();
            String password = request.getPassword();
            return new BodyCreateNewAccount(civility, lastName, firstName, addressDto, email, phone, professionIds,
                    contractTypeIds, contactByPhone, contactByEmail, termsAccepted, password);
        }
        
        private final ProfileUpdateDto toProfileUpdateDto(Integer priorNotice, Integer workingWeek,
                Boolean hasAcceptedByPhone, Boolean hasAcceptedByEMail) {
            return new ProfileUpdateDto(priorNotice, workingWeek, hasAcceptedByPhone, hasAcceptedByEMail,
                    ActionType.UPDATE.getValue());
        }
    }
}
