package com.midevio.worker.data.provider.network.jobsearchapi.mapper;

import com.midevio.worker.data.model.ContractTimeType;
import com.midevio.worker.data.model.FullOffer;
import com.midevio.worker.data.model.OfferContractType;
import com.midevio.worker.data.model.OfferRequestType;
import com.midevio.worker.data.provider.network.jobsearchapi.dto.FullOfferDto;
import com.midevio.worker.misc.exception.NotFoundException;
import com.midevio.worker.util.Utils;

import java.util.Calendar;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/jobsearchapi/mapper/FullOfferMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class FullOfferMapper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final FullOffer map(FullOfferDto fullOfferDto) throws NotFoundException {
            Calendar calendar;
            String str;
            Intrinsics.checkParameterIsNotNull(fullOfferDto, "fullOfferDto");
            validateFields(fullOfferDto);
            FullOfferDto.Reference reference = fullOfferDto.getReference();
            if (reference != null) {
                String id = reference.getId();
                if (id != null) {
                    String title = fullOfferDto.getTitle();
                    String occupationField = fullOfferDto.getOccupationField();
                    Calendar fromServerDate = Utils.fromServerDate(fullOfferDto.getStartDate(), Utils.FormatDate.DATE_4);
                    String endDate = fullOfferDto.getEndDate();
                    if (endDate != null) {
                        calendar = Utils.fromServerDate(endDate, Utils.FormatDate.DATE_4);
                    } else {
                        calendar = null;
                    }
                    String salary = fullOfferDto.getSalary();
                    String shift = fullOfferDto.getShift();
                    Calendar publicationDate = Utils.fromServerDate(fullOfferDto.getPublicationDate(), Utils.FormatDate.DATE_4);
                    int quantity = fullOfferDto.getQuantity();
                    FullOfferDto.TypedValue typedValue = fullOfferDto.getTypedValue();
                    if (typedValue == null || (str = typedValue.getValue()) == null) {
                        str = new String();
                    }
                    String jobReferenceId = fullOfferDto.getReference().getJobReferenceId();
                    String offerContractType = fullOfferDto.getOfferContractType();
                    OfferContractType fromKey = OfferContractType.Companion.fromKey(offerContractType);
                    ContractTimeType fromTitle = ContractTimeType.Companion.fromTitle(fullOfferDto.getContractTimeType());
                    String address = fullOfferDto.getAddress();
                    String longitude = fullOfferDto.getLongitude();
                    String latitude = fullOfferDto.getLatitude();
                    List<String> languages = fullOfferDto.getLanguages();
                    List<String> skills = fullOfferDto.getSkills();
                    List<String> tools = fullOfferDto.getTools();
                    List<String> softwares = fullOfferDto.getSoftwares();
                    FullOfferDto.Agency agency = fullOfferDto.getAgency();
                    String code = agency != null ? agency.getCode() : null;
                    // Set only for offers outside the quick-match business unit that carry an agency code.
                    boolean hasAgencyCode = true;
                    if (!Intrinsics.areEqual(fullOfferDto.getBuName(), "ADECCOQUICKMATCH")) {
                        FullOfferDto.Agency agency2 = fullOfferDto.getAgency();
                        String code2 = agency2 != null ? agency2.getCode() : null;
                        if (code2 == null || code2.length() == 0) {
                            hasAgencyCode = false;
                        }
                    } else {
                        hasAgencyCode = false;
                    }
                    String buName = fullOfferDto.getBuName();
                    String hiringUrl = Intrinsics.areEqual(buName, "ADECCOQUICKMATCH")
                            ? "https://go.onelink.me/YOUR_TEMPLATE_ID/YOUR_LINK_ID" : null;
                    FullOffer fullOffer = new FullOffer(id, title, code, hasAgencyCode, occupationField, fromServerDate, calendar, salary, publicationDate, quantity, str, skills, tools, softwares, languages, jobReferenceId, fromTitle, fromKey, address, shift, longitude, latitude, null, hiringUrl, 4194304, null);
                    FullOfferDto.TypedValue typedValue2 = fullOfferDto.getTypedValue();
                    if (typedValue2 != null) {
                        String value = typedValue2.getValue();
                        if (value != null) {
                            fullOffer.setRequestType(OfferRequestType.Companion.fromDescription(value));
                        }
                    }
                    return fullOffer;
                }
            }
            throw new NotFoundException();
        }

        private final String requireNonNull(String str) {
            if (str != null) {
                return str;
            }
            throw new IllegalArgumentException();
        }

        private final void validateFields(FullOfferDto fullOfferDto) {
            FullOfferDto.Reference reference = fullOfferDto.getReference();
            requireNonNull(reference != null ? reference.getId() : null);
            FullOfferDto.Reference reference2 = fullOfferDto.getReference();
            requireNonNull(reference2 != null ? reference2.getJobReferenceId() : null);
            FullOfferDto.TypedValue typedValue = fullOfferDto.getTypedValue();
            requireNonNull(typedValue != null ? typedValue.getValue() : null);
            requireNonNull(fullOfferDto.getTitle());
            requireNonNull(fullOfferDto.getOccupationField());
            requireNonNull(fullOfferDto.getStartDate());
            requireNonNull(fullOfferDto.getPublicationDate());
            requireNonNull(fullOfferDto.getOfferContractType());
            requireNonNull(fullOfferDto.getAddress());
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
