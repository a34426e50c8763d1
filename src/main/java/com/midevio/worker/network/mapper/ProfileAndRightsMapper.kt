package com.midevio.worker.network.mapper

import android.text.TextUtils
import com.midevio.worker.data.model.Profile
import com.midevio.worker.data.model.Rights
import com.midevio.worker.data.provider.network.common.dto.ProfileAndRightsResponse
import com.midevio.worker.util.Utils
import com.midevio.worker.util.Utils.FormatDate

class ProfileAndRightsMapper {

    companion object {
        /**
         * A null profile still maps, with each field falling back to its default. The display name
         * is first name plus upper-cased last name, as in "Jane DOE", and the template prints
         * missing parts as "null". "FRANCE" is removed from international mobility.
         */
        fun toUserProfile(eProfileAndRightsResponse: ProfileAndRightsResponse): Profile = eProfileAndRightsResponse.profile.let { profileAndRights ->
            Profile(profileAndRights?.rights?.let(RightsMapper::toModel) ?: Rights(),
                profileAndRights?.gender,
                profileAndRights?.civility,
                "${profileAndRights?.firstname} ${profileAndRights?.lastname?.toUpperCase()}",
                profileAndRights?.lastname ?: "",
                profileAndRights?.firstname ?: "",
                profileAndRights?.nationality,
                profileAndRights?.handicap?: false,
                profileAndRights?.hasMeanTransportation ?: false,
                phone1 =  profileAndRights?.phone1,
                phone2 = profileAndRights?.phone2,
                mobile = profileAndRights?.mobile,
                email = profileAndRights?.email?: "",
                jobs = profileAndRights?.jobTitles?: listOf(),
                dateOfBirthday = Utils.fromServerDate(profileAndRights?.birthDate ?: "", FormatDate.DATE_3),
                address = profileAndRights?.address?.let(AddressMapper::toModel),
                worked_hours = WorkedHoursMapper.toModelList(profileAndRights?.workedHours),
                agencyCode = profileAndRights?.rights?.agencyCode,
                leaId = profileAndRights?.leaId,
                mobility = profileAndRights?.mobility,
                internationalMobility = profileAndRights?.internationalMobility?.filter { countryName -> countryName != "FRANCE" }?.toList(),
                cvDate = profileAndRights?.cvDate.let { Utils.convertCalendarToStringWithFormat(Utils.fromServerDate(it,FormatDate.DATE_6), FormatDate.DATE_5) },
                cvTitle = when {
                    // A null or empty title is stored as null.
                    TextUtils.isEmpty(profileAndRights?.cvTitle) -> null
                    // The server value "chemin invalide" is also treated as no title.
                    profileAndRights?.cvTitle == "chemin invalide" -> null
                    else -> profileAndRights?.cvTitle
                },
                contract_type = profileAndRights?.contractType?.let (ContractTypeMapper::toModelList) ?: listOf()
            ).apply {
                // Licences with a null name are dropped, and a missing list gives an empty mutable
                // list.
                driverLicence = profileAndRights?.drivingLicences?.mapNotNull{ it.name }?.toMutableList() ?: mutableListOf()
            }
        }
    }
}
