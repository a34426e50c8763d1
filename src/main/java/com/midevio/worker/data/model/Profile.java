/*
 * Holds a flat record of twenty-seven values: identity and contact strings, two booleans, several
 * lists, a Calendar, two Address objects, worked hours, a Profession, a Rights and integer
 * contract type codes. Objects are built through the full constructor, either directly or through
 * the mask constructor, which puts defaults in place of the arguments whose bits are set; the
 * no-arg constructor sets every bit. equals, hashCode and toString cover all twenty-seven fields
 * in constructor order, so two profiles are equal only when every field matches. driverLicence is
 * the only field with a setter.
 */
package com.midevio.worker.data.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Profile {
    private Address address;
    private String agencyCode;
    private Calendar birthDate;
    private String civility;
    /**
     * Never null after construction, because the constructor checks it and the mask constructor
     * defaults it to an empty list.
     */
    private List<Integer> contractTypes;
    private String cvDate;
    private String cvTitle;
    /**
     * Declared as ArrayList rather than List, so the constructor, getter and setter all require
     * that concrete type; it may be null.
     */
    private ArrayList<String> driverLicence;
    private String email;
    private String firstName;
    private String gender;
    /**
     * Becomes false when bit 128 of the mask is set; feeds the hash as 1 or 0.
     */
    private boolean handicap;
    private boolean hasMeanTransportation;
    private List<String> internationalMobility;
    private List<String> jobs;
    private String lastName;
    private String leaId;
    private List<String> mobility;
    private String mobile;
    private String name;
    private String nationality;
    private String phone1;
    private String phone2;
    private Profession profession;
    /**
     * Checked non-null in the constructor, and replaced by a freshly constructed Rights when bit 1
     * of the mask is set.
     */
    private Rights rights;
    private Address secondaryAddress;
    private List<WorkedHour> workedHours;

    /**
     * Only rights, lastName, firstName, email and contractTypes are checked, and a null in any of
     * them throws before a field is set. Every other reference argument, lists included, may be
     * null and is stored by reference as given, so later changes to a passed-in list show through
     * this Profile and its hash.
     */
    public Profile(Rights rights, String gender, String civility, String name, String lastName, String firstName, String nationality, boolean handicap, boolean hasMeanTransportation, ArrayList<String> driverLicence, String phone1, String phone2, String mobile, String email, List<String> jobs, Calendar birthDate, Address address, Address secondaryAddress, List<WorkedHour> workedHours, Profession profession, String agencyCode, String leaId, List<String> mobility, List<String> internationalMobility, String cvDate, String cvTitle, List<Integer> contractTypes) {
        Intrinsics.checkParameterIsNotNull(rights, "rights");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(contractTypes, "contractTypes");
        this.rights = rights;
        this.gender = gender;
        this.civility = civility;
        this.name = name;
        this.lastName = lastName;
        this.firstName = firstName;
        this.nationality = nationality;
        this.handicap = handicap;
        this.hasMeanTransportation = hasMeanTransportation;
        this.driverLicence = driverLicence;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.mobile = mobile;
        this.email = email;
        this.jobs = jobs;
        this.birthDate = birthDate;
        this.address = address;
        this.secondaryAddress = secondaryAddress;
        this.workedHours = workedHours;
        this.profession = profession;
        this.agencyCode = agencyCode;
        this.leaId = leaId;
        this.mobility = mobility;
        this.internationalMobility = internationalMobility;
        this.cvDate = cvDate;
        this.cvTitle = cvTitle;
        this.contractTypes = contractTypes;
    }

    public final Rights getRights() {
        return this.rights;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getPhone1() {
        return this.phone1;
    }

    public final String getEmail() {
        return this.email;
    }

    public final List<String> getJobs() {
        return this.jobs;
    }

    /**
     * Returns the stored Calendar itself, so a caller that changes it also changes this profile's
     * birth date, equality and hash.
     */
    public final Calendar getBirthDate() {
        return this.birthDate;
    }

    public final List<WorkedHour> getWorkedHours() {
        return this.workedHours;
    }

    public final ArrayList<String> getDriverLicence() {
        return this.driverLicence;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final String getAgencyCode() {
        return this.agencyCode;
    }

    public final List<String> getMobility() {
        return this.mobility;
    }

    public final List<String> getInternationalMobility() {
        return this.internationalMobility;
    }

    public final String getCvDate() {
        return this.cvDate;
    }

    public final String getCvTitle() {
        return this.cvTitle;
    }

    public final boolean getHandicap() {
        return this.handicap;
    }

    public final boolean getHasMeanTransportation() {
        return this.hasMeanTransportation;
    }

    /**
     * Because driverLicence takes part in equals and hashCode, changing it while the profile is a
     * key in a hash-based map or set leaves the entry under its old hash.
     */
    public final void setDriverLicence(ArrayList<String> driverLicence) {
        this.driverLicence = driverLicence;
    }

    public final String getLeaId() {
        return this.leaId;
    }

    /**
     * Never null for instances built through any constructor here, but may be empty.
     */
    public final List<Integer> getContractTypes() {
        return this.contractTypes;
    }

    /**
     * Each mask bit follows the parameter order, from 1 for rights up to 67108864 for
     * contractTypes, and replaces that argument with its default; unset bits keep the argument.
     * The five checked parameters get non-null defaults (a new Rights, new empty Strings for
     * lastName, firstName and email, and an empty list for contractTypes), so setting their bits
     * always passes the null checks; the rest default to null or false. For example mask 48 = 16 |
     * 32 replaces only lastName and firstName.
     */
    public Profile(Rights rights, String gender, String civility, String name, String lastName, String firstName, String nationality, boolean handicap, boolean hasMeanTransportation, ArrayList driverLicence, String phone1, String phone2, String mobile, String email, List jobs, Calendar birthDate, Address address, Address secondaryAddress, List workedHours, Profession profession, String agencyCode, String leaId, List mobility, List internationalMobility, String cvDate, String cvTitle, List contractTypes, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new Rights(null, false, 0, false, 0, false, false, false, false, 511, null) : rights, (mask & 2) != 0 ? null : gender, (mask & 4) != 0 ? null : civility, (mask & 8) != 0 ? null : name, (mask & 16) != 0 ? new String() : lastName, (mask & 32) != 0 ? new String() : firstName, (mask & 64) != 0 ? null : nationality, (mask & 128) != 0 ? false : handicap, (mask & 256) != 0 ? false : hasMeanTransportation, (mask & 512) != 0 ? null : driverLicence, (mask & 1024) != 0 ? null : phone1, (mask & 2048) != 0 ? null : phone2, (mask & 4096) != 0 ? null : mobile, (mask & 8192) != 0 ? new String() : email, (mask & 16384) != 0 ? null : jobs, (mask & 32768) != 0 ? null : birthDate, (mask & 65536) != 0 ? null : address, (mask & 131072) != 0 ? null : secondaryAddress, (mask & 262144) != 0 ? null : workedHours, (mask & 524288) != 0 ? null : profession, (mask & 1048576) != 0 ? null : agencyCode, (mask & 2097152) != 0 ? null : leaId, (mask & 4194304) != 0 ? null : mobility, (mask & 8388608) != 0 ? null : internationalMobility, (mask & 16777216) != 0 ? null : cvDate, (mask & 33554432) != 0 ? null : cvTitle, (mask & 67108864) != 0 ? CollectionsKt.emptyList() : contractTypes);
    }

    /**
     * 134217727 equals 2^27 - 1, with all twenty-seven mask bits set, so every argument passed
     * here is discarded and replaced by its default.
     */
    public Profile() {
        this((Rights) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, false, false, (ArrayList) null, (String) null, (String) null, (String) null, (String) null, (List) null, (Calendar) null, (Address) null, (Address) null, (List) null, (Profession) null, (String) null, (String) null, (List) null, (List) null, (String) null, (String) null, (List) null, 134217727, (DefaultConstructorMarker) null);
    }

    /**
     * First positional component, the same value getRights() returns.
     */
    public final Rights component1() {
        return this.rights;
    }

    /**
     * After the same-instance and type checks, compares all twenty-seven fields in constructor
     * order and stops at the first mismatch; booleans compare with != and everything else through
     * the null-safe Intrinsics.areEqual, which uses each field's own equals, so list equality is
     * element by element and depends on order.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Profile) {
                Profile profile = (Profile) obj;
                if (!Intrinsics.areEqual(this.rights, profile.rights) || !Intrinsics.areEqual(this.gender, profile.gender) || !Intrinsics.areEqual(this.civility, profile.civility) || !Intrinsics.areEqual(this.name, profile.name) || !Intrinsics.areEqual(this.lastName, profile.lastName) || !Intrinsics.areEqual(this.firstName, profile.firstName) || !Intrinsics.areEqual(this.nationality, profile.nationality) || this.handicap != profile.handicap || this.hasMeanTransportation != profile.hasMeanTransportation || !Intrinsics.areEqual(this.driverLicence, profile.driverLicence) || !Intrinsics.areEqual(this.phone1, profile.phone1) || !Intrinsics.areEqual(this.phone2, profile.phone2) || !Intrinsics.areEqual(this.mobile, profile.mobile) || !Intrinsics.areEqual(this.email, profile.email) || !Intrinsics.areEqual(this.jobs, profile.jobs) || !Intrinsics.areEqual(this.birthDate, profile.birthDate) || !Intrinsics.areEqual(this.address, profile.address) || !Intrinsics.areEqual(this.secondaryAddress, profile.secondaryAddress) || !Intrinsics.areEqual(this.workedHours, profile.workedHours) || !Intrinsics.areEqual(this.profession, profile.profession) || !Intrinsics.areEqual(this.agencyCode, profile.agencyCode) || !Intrinsics.areEqual(this.leaId, profile.leaId) || !Intrinsics.areEqual(this.mobility, profile.mobility) || !Intrinsics.areEqual(this.internationalMobility, profile.internationalMobility) || !Intrinsics.areEqual(this.cvDate, profile.cvDate) || !Intrinsics.areEqual(this.cvTitle, profile.cvTitle) || !Intrinsics.areEqual(this.contractTypes, profile.contractTypes)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Chains the fields in the same order as equals, each step computing (previous + fieldHash) *
     * 31 with null as 0, and adds contractTypes last without multiplying; since the same fields
     * drive equals, equal profiles always hash alike, and int overflow simply wraps around.
     */
    public int hashCode() {
        Rights rights = this.rights;
        int contractTypesHash = 0;
        int rightsHash = (rights != null ? rights.hashCode() : 0) * 31;
        String gender = this.gender;
        int genderHash = (rightsHash + (gender != null ? gender.hashCode() : 0)) * 31;
        String civility = this.civility;
        int civilityHash = (genderHash + (civility != null ? civility.hashCode() : 0)) * 31;
        String name = this.name;
        int nameHash = (civilityHash + (name != null ? name.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        int lastNameHash = (nameHash + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String firstName = this.firstName;
        int firstNameHash = (lastNameHash + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String nationality = this.nationality;
        int nationalityHash = (firstNameHash + (nationality != null ? nationality.hashCode() : 0)) * 31;
        // Booleans count 1 for true and 0 for false; with only handicap true and every earlier
        // hash 0, handicapHash is (0 + 1) * 31 = 31 and the next step gives (31 + 0) * 31 = 961.
        boolean handicap = this.handicap;
        int handicapValue = 0;
        if (handicap) {
            handicapValue = 1;
        }
        int handicapHash = (nationalityHash + handicapValue) * 31;
        boolean hasMeanTransportation = this.hasMeanTransportation;
        int transportationValue = 0;
        if (hasMeanTransportation) {
            transportationValue = 1;
        }
        int transportationHash = (handicapHash + transportationValue) * 31;
        ArrayList<String> driverLicence = this.driverLicence;
        int driverLicenceHash = (transportationHash + (driverLicence != null ? driverLicence.hashCode() : 0)) * 31;
        String phone1 = this.phone1;
        int phone1Hash = (driverLicenceHash + (phone1 != null ? phone1.hashCode() : 0)) * 31;
        String phone2 = this.phone2;
        int phone2Hash = (phone1Hash + (phone2 != null ? phone2.hashCode() : 0)) * 31;
        String mobile = this.mobile;
        int mobileHash = (phone2Hash + (mobile != null ? mobile.hashCode() : 0)) * 31;
        String email = this.email;
        int emailHash = (mobileHash + (email != null ? email.hashCode() : 0)) * 31;
        List<String> jobs = this.jobs;
        int jobsHash = (emailHash + (jobs != null ? jobs.hashCode() : 0)) * 31;
        Calendar birthDate = this.birthDate;
        int birthDateHash = (jobsHash + (birthDate != null ? birthDate.hashCode() : 0)) * 31;
        Address address = this.address;
        int addressHash = (birthDateHash + (address != null ? address.hashCode() : 0)) * 31;
        Address secondaryAddress = this.secondaryAddress;
        int secondaryAddressHash = (addressHash + (secondaryAddress != null ? secondaryAddress.hashCode() : 0)) * 31;
        List<WorkedHour> workedHours = this.workedHours;
        int workedHoursHash = (secondaryAddressHash + (workedHours != null ? workedHours.hashCode() : 0)) * 31;
        Profession profession = this.profession;
        int professionHash = (workedHoursHash + (profession != null ? profession.hashCode() : 0)) * 31;
        String agencyCode = this.agencyCode;
        int agencyCodeHash = (professionHash + (agencyCode != null ? agencyCode.hashCode() : 0)) * 31;
        String leaId = this.leaId;
        int leaIdHash = (agencyCodeHash + (leaId != null ? leaId.hashCode() : 0)) * 31;
        List<String> mobility = this.mobility;
        int mobilityHash = (leaIdHash + (mobility != null ? mobility.hashCode() : 0)) * 31;
        List<String> internationalMobility = this.internationalMobility;
        int internationalMobilityHash = (mobilityHash + (internationalMobility != null ? internationalMobility.hashCode() : 0)) * 31;
        String cvDate = this.cvDate;
        int cvDateHash = (internationalMobilityHash + (cvDate != null ? cvDate.hashCode() : 0)) * 31;
        String cvTitle = this.cvTitle;
        int cvTitleHash = (cvDateHash + (cvTitle != null ? cvTitle.hashCode() : 0)) * 31;
        // contractTypesHash starts at 0, so a null list adds nothing; a non-null list adds its
        // element-based hash.
        List<Integer> contractTypes = this.contractTypes;
        if (contractTypes != null) {
            contractTypesHash = contractTypes.hashCode();
        }
        return cvTitleHash + contractTypesHash;
    }

    /**
     * Prints every field by name in constructor order, nested objects through their own toString,
     * so contact values such as email and phone numbers appear verbatim in the output.
     */
    public String toString() {
        return "Profile(rights=" + this.rights + ", gender=" + this.gender + ", civility=" + this.civility + ", name=" + this.name + ", lastName=" + this.lastName + ", firstName=" + this.firstName + ", nationality=" + this.nationality + ", handicap=" + this.handicap + ", hasMeanTransportation=" + this.hasMeanTransportation + ", driverLicence=" + this.driverLicence + ", phone1=" + this.phone1 + ", phone2=" + this.phone2 + ", mobile=" + this.mobile + ", email=" + this.email + ", jobs=" + this.jobs + ", birthDate=" + this.birthDate + ", address=" + this.address + ", secondaryAddress=" + this.secondaryAddress + ", workedHours=" + this.workedHours + ", profession=" + this.profession + ", agencyCode=" + this.agencyCode + ", leaId=" + this.leaId + ", mobility=" + this.mobility + ", internationalMobility=" + this.internationalMobility + ", cvDate=" + this.cvDate + ", cvTitle=" + this.cvTitle + ", contractTypes=" + this.contractTypes + ")";
    }
}
