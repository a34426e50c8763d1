package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.Branch;
import com.midevio.worker.data.provider.network.common.dto.BranchesDto;
import com.midevio.worker.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/BranchesMapper;",
        "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class BranchesMapper {
    public static final BranchesMapper.Companion companion = new BranchesMapper.Companion();
    
    public BranchesMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        private final Branch fromDto(BranchesDto.BranchDto dto) {
            String name = dto.getName();
            String code = dto.getCode();
            int id = dto.getId();
            int activityId = dto.getActivityId();
            int unitId = dto.getUnitId();
            int regionId = dto.getRegionId();
            int operationalUnitId = dto.getOperationalUnitId();
            int agencyId = dto.getAgencyId();
            int areaId = dto.getAreaId();
            String label = dto.getLabel();
            int type = dto.getType();
            Calendar startDate = Utils.fromServerDate(dto.getStartDate(), Utils.FormatDate.DATE_6);
            Calendar endDate = Utils.fromServerDate(dto.getEndDate(), Utils.FormatDate.DATE_6);
            return new Branch(name, code, id, activityId, unitId, regionId, operationalUnitId, agencyId, areaId, type,
                    label, startDate, endDate);
        }
        
        public final List<Branch> fromDtoList(BranchesDto eBranches) {
            ArrayList<Branch> branches = new ArrayList<>();
            ArrayList<BranchesDto.BranchDto> dtos = eBranches.getBranches();
            if (dtos != null) {
                for (BranchesDto.BranchDto dto : CollectionsKt.filterNotNull(dtos)) {
                    if (BranchesMapper.companion.isValid(dto)) {
                        branches.add(BranchesMapper.companion.fromDto(dto));
                    }
                }
            }
            return branches;
        }
        
        // type 1 is always kept; type 2 only without unit and with an activity id of at least 21
        private final boolean isValid(BranchesDto.BranchDto dto) {
            int type = dto.getType();
            if (type == 1) {
                return true;
            }
            return type == 2 && dto.getUnitId() == 0 && dto.getActivityId() >= 21;
        }
    }
}
