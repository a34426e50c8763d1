/*
 * Twenty-four-field value object that Gson fills from JSON; callers only read it through getters,
 * since every field is final and set once in the main constructor. Nested objects and lists
 * (EAddress, ERights, DrivingLicence, Unavailability and WorkedHour items, plus integer and string
 * lists) are held by reference and returned as they are. The masked constructor and the
 * no-argument constructor supply null or false for omitted values. equals, hashCode and toString
 * walk all fields in constructor parameter order rather than declaration order.
 */
package com.midevio.worker.data.provider.network.common.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileAndRights {

    /**
     * Held and returned by reference, so equality of the whole profile depends on EAddress's own
     * equals.
     */
    @com.google.gson.annotations.SerializedName("address")
    private final EAddress address;

    /**
     * Like cvDate, a plain string with no parsing or format check in this class.
     */
    @com.google.gson.annotations.SerializedName("birthDate")
    private final String birthDate;

    @com.google.gson.annotations.SerializedName("civility")
    private final String civility;

    /**
     * Stored as given and null when the key is absent; equals compares it element by element, in
     * order, through List.equals.
     */
    @com.google.gson.annotations.SerializedName("contractType")
    private final java.util.List<Integer> contractType;

    /**
     * Kept as the raw JSON string, with no date parsing in this class.
     */
    @com.google.gson.annotations.SerializedName("cvDate")
    private final String cvDate;

    @com.google.gson.annotations.SerializedName("cvTitle")
    private final java.lang.String cvTitle;

    /**
     * This a nested ProfileAndRights data transfer object
     *
     * @see EAddress
     */
    public final EAddress getAddress() {
        return address;
    }

    public final java.lang.String getBirthDate() {
        return birthDate;
    }

    public final String getCivility() {
        return civility;
    }

    /**
     * Returns the stored list without copying, as every list getter in this class does.
     */
    public final java.util.List<Integer> getContractType() {
        return contractType;
    }

    public final String getCvDate() {
        return cvDate;
    }

    public final java.lang.String getCvTitle() {
        return cvTitle;
    }

    /**
     * This a nested ProfileAndRights data transfer object
     *
     * @see DrivingLicence
     */
    @com.google.gson.annotations.SerializedName("drivingLicences")
    private final java.util.List<DrivingLicence> drivingLicences;

    /**
     * Returns the stored list, so modifying it changes this profile's equality, as with
     * getJobTitles.
     */
    public final java.util.List<DrivingLicence> getDrivingLicences() {
        return drivingLicences;
    }

    /**
     * This a nested ProfileAndRights data transfer object
     *
     * @see ERights
     */

    @com.google.gson.annotations.SerializedName("rights")
    private final ERights rights;

    /**
     * Null when the key is absent, since the no-argument constructor leaves it so.
     */
    public final ERights getRights() {
        return rights;
    }

    /**
     * This a nested ProfileAndRights data transfer object
     *
     * @see Unavailability
     */
    @com.google.gson.annotations.SerializedName("unavailabilities")
    private final java.util.List<Unavailability> unavailabilities;

    /**
     * Returns the stored list, which is null when the key is absent, so callers iterating it must
     * check first.
     */
    public final java.util.List<Unavailability> getUnavailabilities() {
        return unavailabilities;
    }

    @com.google.gson.annotations.SerializedName("email")
    private final java.lang.String email;

    public final java.lang.String getEmail() {
        return email;
    }

    /**
     * The JSON key is "firstname" in lower case, while toString labels it firstName.
     */
    @com.google.gson.annotations.SerializedName("firstname")
    private final java.lang.String firstname;

    public final java.lang.String getFirstname() {
        return firstname;
    }

    @com.google.gson.annotations.SerializedName("gender")
    private final java.lang.String gender;

    public final java.lang.String getGender() {
        return gender;
    }

    /**
     * Primitive boolean, so a missing key leaves the false set by the no-argument constructor.
     */
    @com.google.gson.annotations.SerializedName("handicap")
    private final boolean handicap;

    public final boolean getHandicap() {
        return handicap;
    }

    @com.google.gson.annotations.SerializedName("hasMeanTransportation")
    private final boolean hasMeanTransportation;

    public final boolean getHasMeanTransportation() {
        return hasMeanTransportation;
    }

    @com.google.gson.annotations.SerializedName("internationalMobility")
    private final java.util.List<String> internationalMobility;

    public final java.util.List<String> getInternationalMobility() {
        return internationalMobility;
    }

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList here and callers of the
     * constructor must pass that concrete type.
     */
    @com.google.gson.annotations.SerializedName("jobTitles")
    private final ArrayList<String> jobTitles;

    /**
     * Returns the stored list itself. Adding to it alters this profile's equals and hashCode
     * results, which matters if the profile sits in a HashSet or serves as a HashMap key.
     */
    public final ArrayList<String> getJobTitles() {
        return jobTitles;
    }

    @com.google.gson.annotations.SerializedName("lastname")
    private final String lastname;

    public final String getLastname() {
        return lastname;
    }

    /**
     * The JSON key here is "leaId", while BodyRequestPlanbitionEligibility uses "leaID".
     */
    @com.google.gson.annotations.SerializedName("leaId")
    private final String leaId;

    public final String getLeaId() {
        return leaId;
    }

    @com.google.gson.annotations.SerializedName("mobile")
    private final String mobile;

    public final String getMobile() {
        return mobile;
    }

    /**
     * Separate from internationalMobility; each list has its own JSON key and its own place in
     * equals and hashCode.
     */
    @com.google.gson.annotations.SerializedName("mobility")
    private final List<String> mobility;

    public final List<String> getMobility() {
        return mobility;
    }

    @com.google.gson.annotations.SerializedName("nationality")
    private final String nationality;

    public final String getNationality() {
        return nationality;
    }

    /**
     * phone1 and phone2 are separate nullable strings with distinct JSON keys and distinct
     * positions in equals.
     */
    @com.google.gson.annotations.SerializedName("phone1")
    private final String phone1;

    public final String getPhone1() {
        return phone1;
    }

    @com.google.gson.annotations.SerializedName("phone2")
    private final String phone2;

    public final String getPhone2() {
        return phone2;
    }

    /**
     * Declared as ArrayList like jobTitles. Each WorkedHour compares by its monthsRange and hours,
     * which is what this profile's equals relies on for the list.
     */
    @com.google.gson.annotations.SerializedName("workedHours")
    private final ArrayList<WorkedHour> workedHours;

    /**
     * This a nested ProfileAndRights data transfer object
     *
     * @see WorkedHour
     */
    public final ArrayList<WorkedHour> getWorkedHours() {
        return workedHours;
    }

    /**
     * Parameters run in near-alphabetical order with rights, unavailabilities and workedHours
     * last, unlike the field declarations. Positional callers must follow this list, and adjacent
     * String parameters can be swapped without a compile error.
     */
    public ProfileAndRights(
            EAddress address,
            String birthDate,
            String civility,
            java.util.List<Integer> contractType,
            String cvDate,
            java.lang.String cvTitle,
            java.util.List<DrivingLicence> drivingLicences,
            java.lang.String email,
            java.lang.String firstname,
            java.lang.String gender,
            boolean handicap,
            boolean hasMeanTransportation,
            java.util.List<String> internationalMobility,
            ArrayList<String> jobTitles,
            String lastname,
            String leaId,
            String mobile,
            List<String> mobility,
            String nationality,
            String phone1,
            String phone2,
            ERights rights,
            java.util.List<Unavailability> unavailabilities,
            ArrayList<WorkedHour> workedHours) {
        // Assigns each argument by reference with no null check or copy, so later changes to a
        // passed list show through the getters.
        this.address = address;
        this.birthDate = birthDate;
        this.civility = civility;
        this.contractType = contractType;
        this.cvDate = cvDate;
        this.cvTitle = cvTitle;
        this.drivingLicences = drivingLicences;
        this.email = email;
        this.firstname = firstname;
        this.gender = gender;
        this.handicap = handicap;
        this.hasMeanTransportation = hasMeanTransportation;
        this.internationalMobility = internationalMobility;
        this.jobTitles = jobTitles;
        this.lastname = lastname;
        this.leaId = leaId;
        this.mobile = mobile;
        this.mobility = mobility;
        this.nationality = nationality;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.rights = rights;
        this.unavailabilities = unavailabilities;
        this.workedHours = workedHours;
    }

    /**
     * Bit 2^k of i replaces the k-th parameter, counting from 0, with null, or with false for
     * handicap (1024) and hasMeanTransportation (2048). For example, i = 129 resets address and
     * email and keeps the rest.
     */
    public ProfileAndRights(
            EAddress address,
            String birthDate,
            String civility,
            java.util.List<Integer> contractType,
            String cvDate,
            java.lang.String cvTitle,
            java.util.List<DrivingLicence> drivingLicences,
            java.lang.String email,
            java.lang.String firstname,
            java.lang.String gender,
            boolean handicap,
            boolean hasMeanTransportation,
            java.util.List<String> internationalMobility,
            ArrayList<String> jobTitles,
            String lastname,
            String leaId,
            String mobile,
            List<String> mobility,
            String nationality,
            String phone1,
            String phone2,
            ERights rights,
            java.util.List<Unavailability> unavailabilities,
            ArrayList<WorkedHour> workedHours,
            int i,
            DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : address,
                (i & 2) != 0 ? null : birthDate,
                (i & 4) != 0 ? null : civility,
                (i & 8) != 0 ? null : contractType,
                (i & 16) != 0 ? null : cvDate,
                (i & 32) != 0 ? null : cvTitle,
                (i & 64) != 0 ? null : drivingLicences,
                (i & 128) != 0 ? null : email,
                (i & 256) != 0 ? null : firstname,
                (i & 512) != 0 ? null : gender,
                (i & 1024) != 0 ? false : handicap,
                (i & 2048) != 0 ? false : hasMeanTransportation,
                (i & 4096) != 0 ? null : internationalMobility,
                (i & 8192) != 0 ? null : jobTitles,
                (i & 16384) != 0 ? null : lastname,
                (i & 32768) != 0 ? null : leaId,
                (i & 65536) != 0 ? null : mobile,
                (i & 131072) != 0 ? null : mobility,
                (i & 262144) != 0 ? null : nationality,
                (i & 524288) != 0 ? null : phone1,
                (i & 1048576) != 0 ? null : phone2,
                (i & 2097152) != 0 ? null : rights,
                (i & 4194304) != 0 ? null : unavailabilities,
                (i & 8388608) != 0 ? null : workedHours);
    }

    public ProfileAndRights() {
        // 16777215 is 2^24 - 1, setting all 24 bits, so every argument is replaced and the profile
        // starts with only nulls and false for Gson to overwrite.
        this(null, null, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, null, null, null, null, 16777215, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ProfileAndRights) {
            ProfileAndRights newOther = (ProfileAndRights) other;
            // Stops at the first differing field in parameter order. Lists match only with equal
            // elements in the same order, and nested objects use their own equals.
            if (Intrinsics.areEqual(this.address, newOther.address)
                    && Intrinsics.areEqual(this.birthDate, newOther.birthDate)
                    && Intrinsics.areEqual(this.civility, newOther.civility)
                    && Intrinsics.areEqual(this.contractType, newOther.contractType)
                    && Intrinsics.areEqual(this.cvDate, newOther.cvDate)
                    && Intrinsics.areEqual(this.cvTitle, newOther.cvTitle)
                    && Intrinsics.areEqual(this.drivingLicences, newOther.drivingLicences)
                    && Intrinsics.areEqual(this.email, newOther.email)
                    && Intrinsics.areEqual(this.firstname, newOther.firstname)
                    && Intrinsics.areEqual(this.gender, newOther.gender)
                    && this.handicap == newOther.handicap
                    && this.hasMeanTransportation == newOther.hasMeanTransportation
                    && Intrinsics.areEqual(this.internationalMobility, newOther.internationalMobility)
                    && Intrinsics.areEqual(this.jobTitles, newOther.jobTitles)
                    && Intrinsics.areEqual(this.lastname, newOther.lastname)
                    && Intrinsics.areEqual(this.leaId, newOther.leaId)
                    && Intrinsics.areEqual(this.mobile, newOther.mobile)
                    && Intrinsics.areEqual(this.mobility, newOther.mobility)
                    && Intrinsics.areEqual(this.nationality, newOther.nationality)
                    && Intrinsics.areEqual(this.phone1, newOther.phone1)
                    && Intrinsics.areEqual(this.phone2, newOther.phone2)
                    && Intrinsics.areEqual(this.rights, newOther.rights)
                    && Intrinsics.areEqual(this.unavailabilities, newOther.unavailabilities)
                    && Intrinsics.areEqual(this.workedHours, newOther.workedHours)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, folded with factor 31, with null as 0 and booleans
        // as 1 or 0; int overflow wraps silently. An all-default profile hashes to 0, while one
        // with only handicap true gives 31^13 reduced to an int, because thirteen fields follow
        // handicap.
        return ((((((((((((((((((((((Objects.hashCode(address) * 31
                + Objects.hashCode(birthDate)) * 31
                + Objects.hashCode(civility)) * 31
                + Objects.hashCode(contractType)) * 31
                + Objects.hashCode(cvDate)) * 31
                + Objects.hashCode(cvTitle)) * 31
                + Objects.hashCode(drivingLicences)) * 31
                + Objects.hashCode(email)) * 31
                + Objects.hashCode(firstname)) * 31
                + Objects.hashCode(gender)) * 31
                + (handicap ? 1 : 0)) * 31
                + (hasMeanTransportation ? 1 : 0)) * 31
                + Objects.hashCode(internationalMobility)) * 31
                + Objects.hashCode(jobTitles)) * 31
                + Objects.hashCode(lastname)) * 31
                + Objects.hashCode(leaId)) * 31
                + Objects.hashCode(mobile)) * 31
                + Objects.hashCode(mobility)) * 31
                + Objects.hashCode(nationality)) * 31
                + Objects.hashCode(phone1)) * 31
                + Objects.hashCode(phone2)) * 31
                + Objects.hashCode(rights)) * 31
                + Objects.hashCode(unavailabilities)) * 31
                + Objects.hashCode(workedHours);
    }


    @Override
    public String toString() {
        // Labels differ from the JSON keys for several fields, such as eAddress for address,
        // firstName for firstname and eUnavailabilityType for unavailabilities, so log searches
        // need these labels.
        return "EProfileAndRights(eAddress=" + address + ", birthDate=" + birthDate + ", civility=" + civility + ", contractType=" + contractType + ", cvDate=" + cvDate + ", cvTitle=" + cvTitle + ", eDrivingLicences=" + drivingLicences + ", email=" + email + ", firstName=" + firstname + ", gender=" + gender + ", handicap=" + handicap + ", hasMeanTransportation=" + hasMeanTransportation + ", internationalMobility=" + internationalMobility + ", jobTitles=" + jobTitles + ", lastName=" + lastname + ", leaId=" + leaId + ", mobile=" + mobile + ", mobility=" + mobility + ", nationality=" + nationality + ", phone1=" + phone1 + ", phone2=" + phone2 + ", eRights=" + rights + ", eUnavailabilityType=" + unavailabilities + ", workedHours=" + workedHours + ")";
    }


}
