package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.UploadedTypeFamily;

import kotlin.Metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
* Le mapper sert à compenser la différence entre l'arborescence d'API reçue et le modèle voulu
* Il permet de transformer un modèle à un autre modèle à partir de la donnée brute reçu
* */
@Metadata(d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/UploadedTypeFamilyMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class UploadedTypeFamilyMapper {
    public static final Companion Companion = new Companion();

	public static final class Companion {
        private Companion() {}

        public final UploadedTypeFamily mapFamily(com.midevio.worker.data.provider.network.common.dto.UploadedTypeFamily eFamily) {
            return new UploadedTypeFamily(eFamily.getLabel(), eFamily.getTechnicalName(),
                    UploadedTypeDocumentMapper.Companion.mapDocuments(eFamily.getSubTypes()));
        }

        public final List<UploadedTypeFamily> mapFamilies(ArrayList<com.midevio.worker.data.provider.network.common.dto.UploadedTypeFamily> families) {
            List<UploadedTypeFamily> mappedFamilies;
            if (families != null) {
                mappedFamilies = new ArrayList<>(families.size());
                for (com.midevio.worker.data.provider.network.common.dto.UploadedTypeFamily family : families) {
                    mappedFamilies.add(UploadedTypeFamilyMapper.Companion.mapFamily(family));
                }
            } else {
                mappedFamilies = Collections.emptyList();
            }
            return mappedFamilies;
        }

    }
}
