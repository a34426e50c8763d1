package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.ContractType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/ContractTypeMapper;",
        "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class ContractTypeMapper {
    public static final ContractTypeMapper.Companion companion = new ContractTypeMapper.Companion();
    
    public ContractTypeMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final List<Integer> toIdList(List<? extends ContractType> contractTypes) {
            List<Integer> ids;
            if (contractTypes != null) {
                ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contractTypes, 10));
                for (ContractType contractType : contractTypes) {
                    ids.add(contractType.getValue());
                }
            } else {
                ids = CollectionsKt.emptyList();
            }
            return ids;
        }
        
        // drops the values that do not match a known contract type
        public final List<Integer> normalize(List<Integer> contractTypes) {
            List<Integer> normalized;
            if (contractTypes != null) {
                List<ContractType> types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contractTypes, 10));
                for (Integer value : contractTypes) {
                    types.add(ContractType.Companion.fromValue(value.intValue()));
                }
                List<ContractType> knownTypes = new ArrayList<>();
                for (ContractType type : types) {
                    if (type != ContractType.EMPTY) {
                        knownTypes.add(type);
                    }
                }
                normalized = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(knownTypes, 10));
                for (ContractType type : knownTypes) {
                    normalized.add(type.getValue());
                }
            } else {
                normalized = CollectionsKt.emptyList();
            }
            return normalized;
        }
    }
}
