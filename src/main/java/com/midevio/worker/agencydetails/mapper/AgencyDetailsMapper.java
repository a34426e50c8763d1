/*
 * Converts an agency-details response into the app's agency model by copying the branch name,
 * picking a phone from the phone list and picking an address from the address list. map is the
 * entry point and calls mapPhysicalAddress last. Both scans stop at the first element whose type
 * string equals a fixed code, case-sensitively, and fall back when none matches.
 */
package com.midevio.worker.agencydetails.mapper;

import com.midevio.worker.data.model.Address;
import com.midevio.worker.data.model.AgencyDetails;
import com.midevio.worker.data.model.Country;
import com.midevio.worker.agencydetails.dto.AgencyDetailsAddress;
import com.midevio.worker.agencydetails.dto.AgencyDetailsResponse;
import com.midevio.worker.agencydetails.dto.PhoneNumber;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AgencyDetailsMapper {

    /**
     * Always returns a new Address with a Country attached; when no PHYSICAL entry exists, street,
     * zip code, city and country name are all null, but the Address itself is not. Any later
     * PHYSICAL entries are ignored.
     */
    private final Address mapPhysicalAddress(AgencyDetailsResponse input) {
        // first address of type PHYSICAL, or null if there is none
        Object obj;
        Iterator<AgencyDetailsAddress> it = input.getAddresses().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((AgencyDetailsAddress) obj).getType(), "PHYSICAL")) {
                break;
            }
        }
        // obj is null here when the loop ran past the last element, which is why each copy below
        // checks for null first.
        AgencyDetailsAddress agencyDetailsAddress = (AgencyDetailsAddress) obj;
        Address address = new Address(null, null, null, null, 15, null);
        String str = null;
        address.setStreet(agencyDetailsAddress != null ? agencyDetailsAddress.getLine1() : null);
        address.setZipCode(agencyDetailsAddress != null ? agencyDetailsAddress.getZipCode() : null);
        address.setCity(agencyDetailsAddress != null ? agencyDetailsAddress.getCity() : null);
        Country country = new Country(0, null, 3, null);
        if (agencyDetailsAddress != null) {
            str = agencyDetailsAddress.getCountry();
        }
        country.setName(str);
        address.setCountry(country);
        return address;
    }

    public final AgencyDetails map(AgencyDetailsResponse input) {
        Object obj;
        String value;
        AgencyDetails agencyDetails = new AgencyDetails();
        // The branch name is copied as is and may be null.
        agencyDetails.setName(input.getBranchName());
        // first phone number of type TEL; empty string if missing
        Iterator<PhoneNumber> it = input.getPhoneNumbers().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((PhoneNumber) obj).getType(), "TEL")) {
                break;
            }
        }
        PhoneNumber phoneNumber = (PhoneNumber) obj;
        // A TEL entry whose value is null also falls back to the empty string, so the phone is
        // never null; for example, entries [FAX "1", TEL null] give "".
        if (phoneNumber == null || (value = phoneNumber.getValue()) == null) {
            value = "";
        }
        agencyDetails.setPhone(value);
        agencyDetails.setAddress(mapPhysicalAddress(input));
        return agencyDetails;
    }
}
