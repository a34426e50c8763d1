/*
 * Holds app-wide state in memory as plain fields, each written by a setter and read back either
 * directly or through a reactive getter. Each reactive getter builds an Observable or Single whose
 * subscribe callback reads the field only when subscribed to, not when the getter is called. It
 * emits the value and ends, or signals Resources.NotFoundException when the field is null, so "not
 * loaded yet" reaches callers as an error rather than an empty stream. getFilter lazily builds a
 * default filter. getListAssignments filters and sorts with the two start-date comparators.
 * clearData, clearTimeRecordsData and clearJobSearchData each null a different group of fields,
 * and some fields are reset by none of them.
 */
package com.midevio.worker.memorycache;

import android.content.res.Resources;
import android.util.Pair;

import com.midevio.worker.data.model.Agency;
import com.midevio.worker.data.model.Assignment;
import com.midevio.worker.data.model.AssignmentStatus;
import com.midevio.worker.data.model.FileStatus;
import com.midevio.worker.data.model.Coordinates;
import com.midevio.worker.data.model.Distance;
import com.midevio.worker.data.model.Filter;
import com.midevio.worker.data.model.FilterType;
import com.midevio.worker.data.model.FilterValue;
import com.midevio.worker.data.model.FullOffer;
import com.midevio.worker.data.model.FullTimeRecord;
import com.midevio.worker.data.model.JobLocation;
import com.midevio.worker.data.model.Leave;
import com.midevio.worker.data.model.OAuthToken;
import com.midevio.worker.data.model.PaymentMethod;
import com.midevio.worker.data.model.PerksData;
import com.midevio.worker.data.model.Profession;
import com.midevio.worker.data.model.Profile;
import com.midevio.worker.data.model.SimpleDate;
import com.midevio.worker.data.model.TalentSummarySheet;
import com.midevio.worker.data.model.TimeRecord;
import com.midevio.worker.data.model.VersionsCheck;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * [MemoryCacheProvider] is like a singleton but with no direct static access to the instance, the instance should
 * be injected using Dagger.
 */
@Singleton
public final class MemoryCacheProvider {
    /**
     * Starts as false and is reset by none of the clear methods, so it keeps its value until
     * setWasInMaintenance is called again.
     */
    private boolean wasInMaintenance;
    private List<Profession> professions;
    private Profile profile;
    private PaymentMethod paymentMethod;
    private String requestedLeaveId;
    private TalentSummarySheet talentSummarySheet;
    /**
     * Boxed so that null can mean "not loaded" and make getToSignContractsCount fail. The int
     * setter can never store null, so only the initial state and clearData produce that case.
     */
    private Integer toSignContractsCount;
    private List<TimeRecord> currentValidateTimeRecords;
    private List<TimeRecord> currentToSubmitTimeRecords;
    /**
     * Written only by setCurrentToSubmitTimeRecords, which shifts the old current list into it.
     * clearTimeRecordsData nulls it; clearData leaves it.
     */
    private List<TimeRecord> previousToSubmitTimeRecords;
    private String paidLeaveBranchCode;
    private FileStatus cetStatus;
    private FullTimeRecord currentTimeRecord;
    private List<Leave> leaves;
    private String cancellationRequestLeaveId;
    /**
     * Defaults to 0 when never set and is not touched by clearData.
     */
    private int source;
    private String cancelLeaveId;
    private PerksData perksData;
    /**
     * Keyed by Coordinates and searched in getAgenciesByLatLong by equals on each key, so a lookup
     * matches only coordinates that compare equal to a stored key.
     */
    private Map<Coordinates, ? extends List<Agency>> agencies;
    private List<Assignment> listAssignments;
    private String toDeleteTimeRecordId;
    /**
     * Reset by clearTimeRecordsData; clearData does not touch it.
     */
    private String toBlinkTimeRecordId;
    private SimpleDate startDateOfCurrentLeave;
    private Long sourceExpirationDate;
    private OAuthToken oAuth;
    private VersionsCheck versionsCheck;
    /**
     * Boxed Boolean, so null means unknown, which isCetEligibleAndAvailable reports as an error
     * rather than as false.
     */
    private Boolean cetEligibleAndAvailable;
    private Filter filter;
    private HashMap<FilterType, List<FilterValue>> filterValuesMap;
    private Pair<FullOffer, Coordinates> fullOfferWithCoordinates;
    private List<JobLocation> jobLocations;

    @Inject
    public MemoryCacheProvider() {
    }

    /** Returns the current filter, creating a default one (25 km) when none is cached. */
    public final Filter getFilter() {
        // The default is built only while the field is null. After setFilter(null) or
        // clearJobSearchData, the next call builds and stores a fresh default.
        if (filter == null) {
            // The arguments are passed exactly as given; only distance and the applied flag are
            // changed afterwards.
            Filter created = new Filter(null ,null ,null,null,null,
                    null,null,null,
                    null,false,1023,null);
            filter = created;
            if (created != null) {
                created.setDistance(Distance.TWENTY_FIVE_KM);
            }

            // Re-reads the field just assigned, so this acts on the same new object and leaves it
            // marked as not applied.
            Filter current = filter;
            if (current != null) {
                current.setApplied(false);
            }
        }
        return filter;
    }

    /**
     * Passing null makes the next getFilter call replace it with the default.
     */
    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    /**
     * Clears only the sector, sub-sector, department and employment type choices of the cached filter; its
     * distance and applied flag are kept. With no filter cached, this returns the fresh default
     * built by getFilter.
     */
    public Filter resetFilterChoices() {
        // Each choice is cleared on the same cached object, so any caller already holding this
        // Filter sees the cleared choices too.
        Filter current = filter;
        if (current != null) {
            if (current != null) {
                current.setSectors(null);
            }

            Filter second = filter;
            if (second != null) {
                second.setSubSectors(null);
            }

            Filter third = filter;
            if (third != null) {
                third.setDepartments(null);
            }

            Filter fourth = filter;
            if (fourth != null) {
                fourth.setEmploymentTypes(null);
            }
        } else {
            // getFilter itself stores the default it builds, so this assignment writes the same
            // object back.
            filter = this.getFilter();
        }

        return filter;
    }

    public HashMap<FilterType, List<FilterValue>> getFilterValuesMap() {
        // Returned directly with no Observable wrapper; it is null until set and again after
        // clearJobSearchData, so callers must check for null.
        return filterValuesMap;
    }

    public void setFilterValuesMap(HashMap<FilterType, List<FilterValue>> map) {
        filterValuesMap = map;
    }

    public Pair<FullOffer, Coordinates> getFullOfferWithCoordinates() {
        return fullOfferWithCoordinates;
    }

    public void setFullOfferWithCoordinates(Pair<FullOffer, Coordinates> fullOfferWithCoordinates) {
        this.fullOfferWithCoordinates = fullOfferWithCoordinates;
    }

    /**
     * Plain getter that may return null; no clear method resets this list.
     */
    public List<JobLocation> getJobLocations() {
        return jobLocations;
    }

    public void setJobLocations(List<JobLocation> jobLocations) {
        this.jobLocations = jobLocations;
    }

    public Observable<Boolean> isCetEligibleAndAvailable() {
        // The field is read inside subscribe, so a value set after this method returns but before
        // subscription is still seen. Each new subscription reads the field again.
        Observable observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(ObservableEmitter<Boolean> emitter) {
                Boolean it = MemoryCacheProvider.this.cetEligibleAndAvailable;
                // A null field becomes onError(Resources.NotFoundException), so subscribers need
                // an error handler to treat "not loaded" as a normal case.
                if (it != null) {
                    emitter.onNext(it.booleanValue());
                    // Completes right after the single item, so subscribers get exactly one value
                    // or one error.
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public void setCetEligibleAndAvailable(Boolean cetEligibleAndAvailable) {
        this.cetEligibleAndAvailable = cetEligibleAndAvailable;
    }

    public Observable<VersionsCheck> getVersionsCheck() {
        Observable observable = Observable.create(new ObservableOnSubscribe<VersionsCheck>() {
            @Override
            public final void subscribe(ObservableEmitter<VersionsCheck> emitter) {
                VersionsCheck it = MemoryCacheProvider.this.versionsCheck;
                if (it != null) {
                    emitter.onNext(it);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public void setVersionsCheck(VersionsCheck versionsCheck) {
        this.versionsCheck = versionsCheck;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getCancelLeaveId() {
        return cancelLeaveId;
    }

    public void setCancelLeaveId(String cancelLeaveId) {
        this.cancelLeaveId = cancelLeaveId;
    }

    /**
     * Returns the boxed value as stored, null when never set; clearData does not reset it.
     */
    public Long getSourceExpirationDate() {
        return sourceExpirationDate;
    }

    public void setSourceExpirationDate(Long sourceExpirationDate) {
        this.sourceExpirationDate = sourceExpirationDate;
    }

    public Observable<OAuthToken> getOAuth() {
        Observable observable = Observable.create(new ObservableOnSubscribe<OAuthToken>() {
            @Override
            public final void subscribe(ObservableEmitter<OAuthToken> emitter) {
                // After clearData nulls the token, later subscriptions get the error instead of a
                // token.
                OAuthToken it = MemoryCacheProvider.this.oAuth;
                if (it != null) {
                    emitter.onNext(it);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public void setOAuth(OAuthToken value) {
        oAuth = value;
    }

    public void setRequestedLeaveId(String requestedLeaveId) {
        this.requestedLeaveId = requestedLeaveId;
    }

    public String getRequestedLeaveId() {
        return this.requestedLeaveId;
    }

    /**
     * The int argument is boxed on assignment, so this can never store null.
     */
    public void setToSignContractsCount(int toSignContractsCount) {
        this.toSignContractsCount = toSignContractsCount;
    }

    public Observable<Integer> getToSignContractsCount() {
        Observable observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public final void subscribe(ObservableEmitter<Integer> emitter) {
                // Read through Number and converted with intValue before emitting; a null count
                // yields the error path.
                Number it = MemoryCacheProvider.this.toSignContractsCount;
                if (it != null) {
                    emitter.onNext(it.intValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public void setPaidLeaveBranchCode(String paidLeaveBranchCode) {
        this.paidLeaveBranchCode = paidLeaveBranchCode;
    }

    public Observable<String> getPaidLeaveBranchCode() {
        Observable observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public final void subscribe(ObservableEmitter<String> emitter) {
                String it = MemoryCacheProvider.this.paidLeaveBranchCode;
                if (it != null) {
                    emitter.onNext(it);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Unlike most cached values, paymentMethod is not nulled by clearData, so this keeps emitting
     * the last value set.
     */
    public Observable<PaymentMethod> getPaymentMethod() {
        Observable observable = Observable.create(new ObservableOnSubscribe<PaymentMethod>() {
            @Override
            public final void subscribe(ObservableEmitter<PaymentMethod> emitter) {
                PaymentMethod it = MemoryCacheProvider.this.paymentMethod;
                if (it != null) {
                    emitter.onNext(it);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public void setCetStatus(FileStatus cetStatus) {
        this.cetStatus = cetStatus;
    }

    public Observable<FileStatus> getCetStatus() {
        Observable observable = Observable.create(new ObservableOnSubscribe<FileStatus>() {
            @Override
            public final void subscribe(ObservableEmitter<FileStatus> emitter) {
                FileStatus it = MemoryCacheProvider.this.cetStatus;
                if (it != null) {
                    emitter.onNext(it);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public void setWasInMaintenance(boolean value) {
        this.wasInMaintenance = value;
    }

    public boolean wasInMaintenance() {
        // Plain read with no reactive wrapping; false until set.
        return this.wasInMaintenance;
    }

    public void setCurrentFullTimeRecord(FullTimeRecord currentTimeRecord) {
        this.currentTimeRecord = currentTimeRecord;
    }

    public Single<FullTimeRecord> getCurrentFullTimeRecord() {
        // A Single needs no onComplete: onSuccess both delivers the value and ends the stream.
        Single single = Single.create(new SingleOnSubscribe<FullTimeRecord>() {
            @Override
            public final void subscribe(SingleEmitter<FullTimeRecord> emitter) {
                FullTimeRecord it = MemoryCacheProvider.this.currentTimeRecord;
                if (it != null) {
                    emitter.onSuccess(it);
                } else {
                    // Null after clearTimeRecordsData or clearData, so subscribing then fails with
                    // the error.
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return single;
    }

    /** Stores the new records to submit and keeps the former ones as the previous records. */
    public void setCurrentToSubmitTimeRecords(List<TimeRecord> toSubmitTimeRecords) {
        // The old list must be copied into previous before the field is overwritten, or it would
        // be lost. Example: set(A) gives current A and previous null; set(B) gives current B and
        // previous A; set(B) again gives previous B.
        previousToSubmitTimeRecords = currentToSubmitTimeRecords;
        currentToSubmitTimeRecords = toSubmitTimeRecords;
    }

    public Observable<List<TimeRecord>> getCurrentToSubmitTimeRecords() {
        Observable observable = Observable.create(new ObservableOnSubscribe<List<TimeRecord>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<TimeRecord>> emitter) {
                List<TimeRecord> it = MemoryCacheProvider.this.currentToSubmitTimeRecords;
                if (it != null) {
                    emitter.onNext(it);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public void setCurrentValidateTimeRecords(List<TimeRecord> validateTimeRecords) {
        currentValidateTimeRecords = validateTimeRecords;
    }

    public Observable<List<TimeRecord>> getCurrentValidateTimeRecords() {
        Observable observable = Observable.create(new ObservableOnSubscribe<List<TimeRecord>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<TimeRecord>> emitter) {
                List<TimeRecord> it = MemoryCacheProvider.this.currentValidateTimeRecords;
                if (it != null) {
                    emitter.onNext(it);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    /**
     * Nulls all six time-record fields, including previousToSubmitTimeRecords and the delete and
     * blink ids that clearData leaves in place.
     */
    public void clearTimeRecordsData() {
        currentValidateTimeRecords = null;
        currentToSubmitTimeRecords = null;
        previousToSubmitTimeRecords = null;
        currentTimeRecord = null;
        toDeleteTimeRecordId = null;
        toBlinkTimeRecordId = null;
    }

    public int getSource() {
        // Returns 0 when setSource was never called.
        return this.source;
    }

    public void setLeaves(List<Leave> leaves) {
        this.leaves = leaves;
    }

    public Single<List<Leave>> getLeaves() {
        // Emits the list as stored, so callers share the same List object held in this cache.
        Single single = Single.create(new SingleOnSubscribe<List<Leave>>() {
            @Override
            public final void subscribe(SingleEmitter<List<Leave>> emitter) {
                List<Leave> it = MemoryCacheProvider.this.leaves;
                if (it != null) {
                    emitter.onSuccess(it);
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return single;
    }

    public void setCancellationRequestLeaveId(String requestId) {
        this.cancellationRequestLeaveId = requestId;
    }

    public String getCancellationRequestLeaveId() {
        return this.cancellationRequestLeaveId;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Observable<Profile> getProfile() {
        Observable observable = Observable.create(new ObservableOnSubscribe<Profile>() {
            @Override
            public final void subscribe(ObservableEmitter<Profile> emitter) {
                Profile it = MemoryCacheProvider.this.profile;
                if (it != null) {
                    emitter.onNext(it);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public void setProfessions(List<Profession> professionsList) {
        this.professions = professionsList;
    }

    /**
     * Errors until setProfessions is called with a non-null list, and again after clearData.
     */
    public Observable<List<Profession>> getProfessions() {
        Observable observable = Observable.create(new ObservableOnSubscribe<List<Profession>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<Profession>> emitter) {
                List<Profession> it = MemoryCacheProvider.this.professions;
                if (it != null) {
                    emitter.onNext(it);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public Observable<List<TimeRecord>> getPreviousToSubmitTimeRecords() {
        Observable observable = Observable.create(new ObservableOnSubscribe<List<TimeRecord>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<TimeRecord>> emitter) {
                // Fails until setCurrentToSubmitTimeRecords has been called at least twice,
                // because the first call shifts in the initial null.
                List<TimeRecord> it = MemoryCacheProvider.this.previousToSubmitTimeRecords;
                if (it != null) {
                    emitter.onNext(it);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public void setToDeleteTimeRecordId(String toDeleteTimeRecordId) {
        this.toDeleteTimeRecordId = toDeleteTimeRecordId;
    }

    /**
     * Reset by clearTimeRecordsData but not by clearData, so an id set before clearData can still
     * be emitted afterwards.
     */
    public Observable<String> getToDeleteTimeRecordId() {
        Observable observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public final void subscribe(ObservableEmitter<String> emitter) {
                String it = MemoryCacheProvider.this.toDeleteTimeRecordId;
                if (it != null) {
                    emitter.onNext(it);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public void setToBlinkTimeRecordId(String toBlinkTimeRecordId) {
        this.toBlinkTimeRecordId = toBlinkTimeRecordId;
    }

    /**
     * Plain getter that returns null when no id is set; callers must check for it.
     */
    public String getToBlinkTimeRecordId() {
        return this.toBlinkTimeRecordId;
    }

    public void setListAssignments(List<Assignment> assignments) {
        this.listAssignments = assignments;
    }

    /**
     * Emits the assignments matching the given status: past and ongoing ones sorted by descending start date,
     * future and upcoming ones by ascending start date, or all of them unfiltered.
     */
    public Observable<List<Assignment>> getListAssignments(final AssignmentStatus status) {
        Observable observable = Observable.create(new ObservableOnSubscribe<List<Assignment>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<Assignment>> emitter) {
                // Read at subscription time. A null list gives the error, while an empty list
                // emits an empty result for any status.
                List<Assignment> assignments = MemoryCacheProvider.this.listAssignments;
                if (assignments != null) {
                    // Switching on a null status throws NullPointerException, so callers must pass
                    // a value.
                    switch (status) {
                        case PASSED:
                        case ONGOING: {
                            Collection<Assignment> matching = new ArrayList<>();
                            Iterator<Assignment> iterator = assignments.iterator();

                            while (iterator.hasNext()) {
                                Assignment assignment = iterator.next();
                                AssignmentStatus assignmentStatus = assignment.getStatus();
                                // Matches by comparing status keys with a null-safe equals. An
                                // assignment whose status is null is compared as a null key, so it
                                // matches only if the requested status's key is also null.
                                if (Intrinsics.areEqual(assignmentStatus != null ? assignmentStatus.getKey() : null, status.getKey())) {
                                    matching.add(assignment);
                                }
                            }

                            // sortedWith returns a new sorted list and leaves the cached list
                            // unchanged. Example: ONGOING assignments starting on days 3 and 7 are
                            // emitted as [7, 3], with null start dates last.
                            emitter.onNext(CollectionsKt.sortedWith(matching, new AssignmentDateDescendingComparator<Assignment>()));
                            break;
                        }
                        case FUTURE:
                        case UPCOMING: {
                            Collection<Assignment> matching = new ArrayList<>();
                            Iterator<Assignment> iterator = assignments.iterator();

                            while (iterator.hasNext()) {
                                Assignment assignment = iterator.next();
                                AssignmentStatus assignmentStatus = assignment.getStatus();
                                if (Intrinsics.areEqual(assignmentStatus != null ? assignmentStatus.getKey() : null, status.getKey())) {
                                    matching.add(assignment);
                                }
                            }

                            // Earliest start first, with null start dates first. Example: FUTURE
                            // assignments starting on days 9 and 4 are emitted as [4, 9].
                            emitter.onNext(CollectionsKt.sortedWith(matching, new AssignmentDateAscendingComparator<Assignment>()));
                            break;
                        }
                        case ALL:
                            // Emits the cached list itself: not filtered, sorted or copied.
                            emitter.onNext(assignments);
                            break;
                        // A status not listed above emits no item, but the onComplete below still
                        // runs, so subscribers see an empty completed stream.
                        default:
                            break;
                    }

                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public void setStartDateOfCurrentLeave(SimpleDate startDateOfCurrentLeave) {
        this.startDateOfCurrentLeave = startDateOfCurrentLeave;
    }

    /**
     * Plain getter; null until set and again after clearData.
     */
    public SimpleDate getStartDateOfCurrentLeave() {
        return this.startDateOfCurrentLeave;
    }

    public Observable<TalentSummarySheet> getTalentSummarySheet() {
        Observable observable = Observable.create(new ObservableOnSubscribe<TalentSummarySheet>() {
            @Override
            public final void subscribe(ObservableEmitter<TalentSummarySheet> emitter) {
                TalentSummarySheet it = MemoryCacheProvider.this.talentSummarySheet;
                if (it != null) {
                    emitter.onNext(it);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Resources.NotFoundException());
                }

            }
        });
        return observable;
    }

    public void setTalentSummarySheet(TalentSummarySheet talentSummarySheet) {
        this.talentSummarySheet = talentSummarySheet;
    }

    /**
     * Returned directly and possibly null; clearData resets it.
     */
    public PerksData getPerksData() {
        return this.perksData;
    }

    public void setPerksData(PerksData perksData) {
        this.perksData = perksData;
    }

    public void setAgencies(Map<Coordinates, ? extends List<Agency>> agencies) {
        this.agencies = agencies;
    }

    /** Emits the agencies cached for the given coordinates, or fails when none are cached. */
    public Observable<List<Agency>> getAgenciesByLatLong(final Coordinates coordinates) {
        Observable observable = Observable.create(new ObservableOnSubscribe<List<Agency>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<Agency>> emitter) {
                Map<Coordinates, ? extends List<Agency>> agencyMap = MemoryCacheProvider.this.agencies;
                if (agencyMap != null) {
                    // Walks the entries in the map's iteration order and stops at the first key
                    // equal to the requested coordinates.
                    Iterable<? extends Map.Entry<Coordinates, ? extends List<Agency>>> entries = agencyMap.entrySet();
                    if (entries != null) {
                        Iterator<? extends Map.Entry<Coordinates, ? extends List<Agency>>> iterator = entries.iterator();
                        Map.Entry<Coordinates, ? extends List<Agency>> found = null;

                        while (iterator.hasNext()) {
                            Map.Entry<Coordinates, ? extends List<Agency>> entry = iterator.next();
                            if (Intrinsics.areEqual(entry.getKey(), coordinates)) {
                                found = entry;
                                break;
                            }
                        }

                        // A missing key and a key mapped to a null list both fall through to the
                        // error below.
                        if (found != null) {
                            List<Agency> it = found.getValue();
                            if (it != null) {
                                emitter.onNext(it);
                                emitter.onComplete();
                                // The return keeps the NotFoundException below from firing after
                                // onComplete.
                                return;
                            }
                        }
                    }
                }

                // Reached when the map is null, no key matches, or the matched list is null.
                emitter.onError(new Resources.NotFoundException());
            }
        });
        return observable;
    }

    public void clearJobSearchData() {
        // Resetting filter to null means the next getFilter call rebuilds the 25 km default.
        filter = null;
        filterValuesMap = null;
        fullOfferWithCoordinates = null;
    }

    /**
     * Left untouched: wasInMaintenance, source, sourceExpirationDate, paymentMethod,
     * previousToSubmitTimeRecords, the delete and blink ids, jobLocations and the job-search
     * fields. Call clearTimeRecordsData and clearJobSearchData to reset some of these.
     */
    public void clearData() {
        oAuth = null;
        profile = null;
        talentSummarySheet = null;
        cetEligibleAndAvailable = null;
        cetStatus = null;
        listAssignments = null;
        perksData = null;
        agencies = null;
        versionsCheck = null;
        professions = null;
        currentValidateTimeRecords = null;
        currentToSubmitTimeRecords = null;
        currentTimeRecord = null;
        startDateOfCurrentLeave = null;
        leaves = null;
        cancellationRequestLeaveId = null;
        requestedLeaveId = null;
        cancelLeaveId = null;
        paidLeaveBranchCode = null;
        // Back to null, so getToSignContractsCount fails until setToSignContractsCount is called
        // again.
        toSignContractsCount = null;
    }
}
