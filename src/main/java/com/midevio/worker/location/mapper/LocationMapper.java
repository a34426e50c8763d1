/*
 * Converts resource-provider location DTOs into JobLocation models through a static Companion
 * singleton: toLocations walks the list, toLocation builds each model and resolves its type key
 * through LocationType, and toCoordinates supplies the position.
 */
package com.midevio.worker.location.mapper;

import com.midevio.worker.data.model.Coordinates;
import com.midevio.worker.data.model.JobLocation;
import com.midevio.worker.data.model.LocationType;
import com.midevio.worker.data.provider.resourceprovider.dto.ELocation;
import com.midevio.worker.misc.exception.NotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationMapper {

    /**
     * Single shared instance; the private Companion constructor makes this the only one.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        private final Coordinates toCoordinates(ELocation locationDto) {
            // Coordinates takes longitude before latitude here, so swapping the two getters would
            // transpose every position.
            return new Coordinates(locationDto.getLongitude(), locationDto.getLatitude());
        }

        // A location without a type cannot be mapped.
        private final JobLocation toLocation(ELocation locationDto) throws NotFoundException {
            String name = locationDto.getName();
            LocationType.Companion companion = LocationType.Companion;
            String type = locationDto.getType();
            if (type != null) {
                return new JobLocation(name, companion.fromKey(type), toCoordinates(locationDto), locationDto.getDepartmentName(), locationDto.getPopulation());
            }
            throw new NotFoundException();
        }

        public final List<JobLocation> toLocations(List<ELocation> list) throws NotFoundException {
            List<JobLocation> arrayList;
            if (list != null) {
                // Presized to the input count because each DTO yields exactly one location, kept
                // in input order.
                arrayList = new ArrayList<>(list.size());
                for (ELocation locationDto : list) {
                    // One untyped DTO throws NotFoundException out of the loop, so the caller gets
                    // no partial list.
                    arrayList.add(LocationMapper.Companion.toLocation(locationDto));
                }
            } else {
                // A null input maps to the shared immutable empty list, so callers must not add to
                // the result in that case.
                arrayList = Collections.emptyList();
            }
            return arrayList;
        }
    }
}
