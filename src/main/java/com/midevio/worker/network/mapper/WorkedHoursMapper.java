package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.WorkedHour;
import com.midevio.worker.data.provider.network.common.dto.WorkedHoursDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/WorkedHoursMapper;",
        "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class WorkedHoursMapper {
    public static final WorkedHoursMapper.Companion companion = new WorkedHoursMapper.Companion();
    
    public WorkedHoursMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final List<WorkedHour> fromDtoList(List<com.midevio.worker.data.provider.network.common.dto.WorkedHour> dtoList) {
            List<WorkedHour> workedHours;
            if (dtoList != null) {
                workedHours = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dtoList, 10));
                for (com.midevio.worker.data.provider.network.common.dto.WorkedHour item : dtoList) {
                    workedHours.add(WorkedHoursMapper.companion.fromDtoItem(item));
                }
            } else {
                workedHours = CollectionsKt.emptyList();
            }
            return workedHours;
        }
        
        public final WorkedHoursDto toDto(List<WorkedHour> dto) {
            List<com.midevio.worker.data.provider.network.common.dto.WorkedHour> items;
            if (dto != null) {
                items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dto, 10));
                for (WorkedHour workedHour : dto) {
                    items.add(WorkedHoursMapper.companion.toDtoItem(workedHour));
                }
            } else {
                items = CollectionsKt.emptyList();
            }
            return new WorkedHoursDto(items);
        }
        
        private final WorkedHour fromDtoItem(com.midevio.worker.data.provider.network.common.dto.WorkedHour dto) {
            Double hours = dto.getHours();
            double hoursValue = hours != null ? hours.doubleValue() : 0.0;
            Integer day = dto.getMonthsRange();
            int dayValue = day != null ? day.intValue() : 0;
            return new WorkedHour(dayValue, hoursValue);
        }
        
        private final com.midevio.worker.data.provider.network.common.dto.WorkedHour toDtoItem(WorkedHour dto) {
            Double hours = dto.getHours();
            Integer day = dto.getMonthsRange();
            return new com.midevio.worker.data.provider.network.common.dto.WorkedHour(day, hours);
        }
    }
}
