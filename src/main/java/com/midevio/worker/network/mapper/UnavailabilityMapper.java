package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.UnavailabilityActionType;
import com.midevio.worker.data.model.UnavailabilityType;
import com.midevio.worker.data.provider.network.common.dto.ProfileAndRights;
import com.midevio.worker.data.provider.network.common.dto.ProfileAndRightsResponse;
import com.midevio.worker.data.provider.network.common.dto.EUnAvailabilitiesAction;
import com.midevio.worker.data.provider.network.common.dto.EUnavailabilityAction;
import com.midevio.worker.data.provider.network.common.dto.Unavailability;
import com.midevio.worker.misc.exception.NotFoundException;
import com.midevio.worker.misc.calendarview.CalendarUtils;
import com.midevio.worker.misc.calendarview.model.Day;
import com.midevio.worker.util.Utils;

import kotlin.Metadata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/*
* Le mapper sert à compenser la différence entre l'arborescence d'API reçue et le modèle voulu
* Il permet de transformer un modèle à un autre modèle à partir de la donnée brute reçu
* */
@Metadata(d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/UnavailabilityMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class UnavailabilityMapper {
    public static final Companion Companion = new Companion();

	public static final class Companion {
        private Companion() {}

        public final TreeMap<Day, UnavailabilityType> mapToCalendarDays(ProfileAndRightsResponse profileAndRightsResponse)
                throws NotFoundException {
            TreeMap<Day, UnavailabilityType> treeMap = new TreeMap<>();

            Calendar dateStartCalendar = Calendar.getInstance();
            Calendar dateEndCalendar = Calendar.getInstance();

            ProfileAndRights profile = profileAndRightsResponse.getProfile();
            if (profile != null) {
                Iterable<Unavailability> unavailabilities = profile.getUnavailabilities();
                if (unavailabilities != null) {
                    for (Unavailability unavailability : unavailabilities) {
                        Date startDate = Utils.fromServerDate(unavailability.getStartDate(), Utils.FormatDate.DATE_3).getTime();
                        Date endDate = Utils.fromServerDate(unavailability.getEndDate(), Utils.FormatDate.DATE_3).getTime();
                        dateStartCalendar.setTime(startDate);
                        dateEndCalendar.setTime(endDate);

                        while (dateStartCalendar.getTimeInMillis() <= dateEndCalendar.getTimeInMillis()) {
                            Date dateStart = dateStartCalendar.getTime();
                            treeMap.put(CalendarUtils.toCalendarDay(dateStart), UnavailabilityType.Companion.fromDescription(unavailability.getType()));
                            // Increment one day
                            dateStartCalendar.add(Calendar.DAY_OF_YEAR, 1);
                        }
                    }
                }
            }

            // Return desired TreeMap
            return treeMap;
        }

        public final EUnAvailabilitiesAction mapDifferences(TreeMap<Day, UnavailabilityType> originalMap, TreeMap<Day, UnavailabilityType> modifiedMap) {
            try {
                EUnAvailabilitiesAction differenced = new EUnAvailabilitiesAction(null, 1, null);
                ArrayList<EUnavailabilityAction> eUnavailabilityActions = new ArrayList<>();

                List<Unavailability> oldPeriods = toPeriods(originalMap);
                List<Unavailability> currentPeriods = toPeriods(modifiedMap);

                int oldCounter = 0;
                int currentCounter = 0;

                // loop over differences
                while (oldCounter < oldPeriods.size() && currentCounter < currentPeriods.size()) {
                    Unavailability oldPeriod = oldPeriods.get(oldCounter);
                    Unavailability currentPeriod = currentPeriods.get(currentCounter);
                    if (Objects.equals(oldPeriod.getStartDate(), currentPeriod.getStartDate())) {
                        if (!Objects.equals(oldPeriod.getEndDate(), currentPeriod.getEndDate())) {
                            // if same start, but different end, just tag both as deleted and new, which actually covers changes too..
                            eUnavailabilityActions.add(toChangeDto(oldPeriod, UnavailabilityActionType.DELETE.getCode()));
                            eUnavailabilityActions.add(toChangeDto(currentPeriod, UnavailabilityActionType.NEW.getCode()));
                        }
                        // same start: both periods are consumed
                        oldCounter++;
                    } else {
                        String oldStartDate = oldPeriod.getStartDate();
                        if (oldStartDate == null) {
                            throw new NotFoundException();
                        }
                        String currentStartDate = currentPeriod.getStartDate();
                        if (currentStartDate == null) {
                            throw new NotFoundException();
                        }
                        if (oldStartDate.compareTo(currentStartDate) < 0) {
                            // old period is deleted
                            eUnavailabilityActions.add(toChangeDto(oldPeriod, UnavailabilityActionType.DELETE.getCode()));
                            oldCounter++;
                            continue;
                        }
                        // current period is a new addition
                        eUnavailabilityActions.add(toChangeDto(currentPeriod, UnavailabilityActionType.NEW.getCode()));
                    }
                    currentCounter++;
                }
                for (; oldCounter < oldPeriods.size(); oldCounter++) {
                    eUnavailabilityActions.add(toChangeDto(oldPeriods.get(oldCounter), UnavailabilityActionType.DELETE.getCode()));
                }
                for (; currentCounter < currentPeriods.size(); currentCounter++) {
                    eUnavailabilityActions.add(toChangeDto(currentPeriods.get(currentCounter), UnavailabilityActionType.NEW.getCode()));
                }
                differenced.setEUnavailabilitiesActionsRanges(eUnavailabilityActions);
                return differenced;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        private final EUnavailabilityAction toChangeDto(Unavailability unavailability, String actionType) {
            return new EUnavailabilityAction(unavailability.getStartDate(), unavailability.getEndDate(), actionType);
        }

        private final List<Unavailability> toPeriods(TreeMap<Day, UnavailabilityType> map) {
            ArrayList<Unavailability> eUnavailabilities = new ArrayList<>();
            Date previousDate = new Date();
            UnavailabilityType type = UnavailabilityType.UNKNOWN;
            Date startDate = null;
            for (Map.Entry<Day, UnavailabilityType> entry : map.entrySet()) {
                if (startDate == null) {
                    // new entry
                    startDate = CalendarUtils.toDate(entry.getKey());
                    type = entry.getValue();
                    previousDate.setTime(startDate.getTime());
                    continue;
                }
                long delta = CalendarUtils.toDate(entry.getKey()).getTime() - previousDate.getTime();
                if (Math.round(delta / (double) TimeUnit.DAYS.toMillis(1)) > 1L || type != entry.getValue()) {
                    // either not consecutive date or not same type
                    // either new periode
                    Unavailability unavailability1 = new Unavailability(null, null, null, 7, null);
                    unavailability1.setStartDate(Utils.getDateWithFormat(startDate, Utils.FormatDate.DATE_3));
                    unavailability1.setEndDate(Utils.getDateWithFormat(previousDate, Utils.FormatDate.DATE_3));
                    unavailability1.setType(type.getDescription());
                    eUnavailabilities.add(unavailability1);
                    // start a new one
                    startDate = CalendarUtils.toDate(entry.getKey());
                    type = entry.getValue();
                    previousDate.setTime(startDate.getTime());
                }
                previousDate = CalendarUtils.toDate(entry.getKey());
            }
            if (startDate != null) {
                Unavailability unavailability = new Unavailability(null, null, null, 7, null);
                unavailability.setStartDate(Utils.getDateWithFormat(startDate, Utils.FormatDate.DATE_3));
                unavailability.setEndDate(Utils.getDateWithFormat(previousDate, Utils.FormatDate.DATE_3));
                unavailability.setType(type.getDescription());
                eUnavailabilities.add(unavailability);
            }
            return eUnavailabilities;
        }

        // Rethrows any throwable without having to declare it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }
}
