package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.EspacePersoType;
import com.midevio.worker.data.model.UploadedTypeTransco;
import com.midevio.worker.data.provider.network.common.dto.EUploadedTypeTransco;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/UploadedTypeTranscoMapper;",
        "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class UploadedTypeTranscoMapper {
    public static final UploadedTypeTranscoMapper.Companion companion = new UploadedTypeTranscoMapper.Companion();
    
    public UploadedTypeTranscoMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final UploadedTypeTransco toModel(EUploadedTypeTransco eTransco) {
            String id = eTransco.getTitle();
            EspacePersoType espacePersoType = EspacePersoType.Companion.findByKey(eTransco.getEspacePersoType());
            String code = eTransco.getEDocType();
            String label = eTransco.getSubtype();
            String labelOrEmpty = label == null ? new String() : label;
            String description = eTransco.getSubtypeTechnicalName();
            String group = eTransco.getExplanationText();
            boolean mandatory = eTransco.getForceTextDisplay();
            Boolean enabled = eTransco.getVisible();
            boolean enabledValue = enabled != null ? enabled.booleanValue() : true;
            Integer maxCount = eTransco.getSortingOrder();
            int maxCountValue = maxCount != null ? maxCount.intValue() : Integer.MAX_VALUE;
            Integer pageCount = eTransco.getMaxPages();
            int pageCountValue = pageCount != null ? pageCount.intValue() : 2;
            return new UploadedTypeTransco(id, espacePersoType, code, labelOrEmpty, description, enabledValue,
                    maxCountValue, mandatory, pageCountValue, group);
        }
        
        public final List<UploadedTypeTransco> toModelList(List<EUploadedTypeTransco> eTranscoList) {
            List<UploadedTypeTransco> transcos;
            if (eTranscoList != null) {
                transcos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eTranscoList, 10));
                for (EUploadedTypeTransco eTransco : eTranscoList) {
                    transcos.add(UploadedTypeTranscoMapper.companion.toModel(eTransco));
                }
            } else {
                transcos = CollectionsKt.emptyList();
            }
            return transcos;
        }
    }
}
