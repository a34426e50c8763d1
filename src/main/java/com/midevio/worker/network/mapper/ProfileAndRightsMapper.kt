/*
 * Maps the profile part of a profile-and-rights response onto the app's Profile model, handing
 * rights, address, worked hours and contract types to their own mappers. A missing profile still
 * yields a Profile, with default Rights, empty names and email, false flags and empty job-title,
 * contract-type and licence lists.
 */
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
         * Positional arguments must follow Profile's constructor order. The display name joins the
         * first name with the upper-cased last name, and entries exactly equal to "FRANCE" are
         * dropped from international mobility.
         */
        fun toUserProfile(eProfileAndRightsResponse: ProfileAndRightsResponse): Profile = eProfileAndRightsResponse.profile.let { profileAndRights ->
            Profile(profileAndRights?.rights?.let(RightsMapper.companion::toRights) ?: Rights(),
                profileAndRights?.gender,
                profileAndRights?.civility,
                "${profileAndRights?.firstname} ${profileAndRights?.lastname?.uppercase()}",
                profileAndRights?.lastname ?: "",
                profileAndRights?.firstname ?: "",
                profileAndRights?.nationality,
                profileAndRights?.handicap?: false,
                profileAndRights?.hasMeanTransportation ?: false,
                null,
                profileAndRights?.phone1,
                profileAndRights?.phone2,
                profileAndRights?.mobile,
                profileAndRights?.email?: "",
                profileAndRights?.jobTitles?: listOf(),
                Utils.fromServerDate(profileAndRights?.birthDate ?: "", FormatDate.DATE_3),
                profileAndRights?.address?.let(AddressMapper.companion::toModel),
                null,
                WorkedHoursMapper.companion.fromDtoList(profileAndRights?.workedHours),
                null,
                profileAndRights?.rights?.agencyCode,
                profileAndRights?.leaId,
                profileAndRights?.mobility,
                profileAndRights?.internationalMobility?.filter { countryName -> countryName != "FRANCE" }?.toList(),
                profileAndRights?.cvDate.let { Utils.getDateWithFormat(Utils.fromServerDate(it,FormatDate.DATE_6), FormatDate.DATE_5) },
                when {
                    // An empty or missing CV title, or the text "chemin invalide", maps to null,
                    // so only other titles are kept.
                    TextUtils.isEmpty(profileAndRights?.cvTitle) -> null
                    profileAndRights?.cvTitle == "chemin invalide" -> null
                    else -> profileAndRights?.cvTitle
                },
                profileAndRights?.contractType?.let (ContractTypeMapper.companion::normalize) ?: listOf()
            ).apply {
                // Set after construction. Licences whose name is null are skipped, and a missing
                // list gives an empty one.
                driverLicence = ArrayList(profileAndRights?.drivingLicences?.mapNotNull{ it.name } ?: listOf())
            }
        }
    }
}
