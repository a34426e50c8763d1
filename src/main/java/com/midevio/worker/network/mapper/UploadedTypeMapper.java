package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.UploadedTypeWrapper;
import com.midevio.worker.data.provider.network.common.dto.UploadedType;
import com.midevio.worker.data.provider.network.common.dto.UploadedTypeFamilyWrapper;

import kotlin.Metadata;

/*
* Le mapper sert à compenser la différence entre l'arborescence d'API reçue et le modèle voulu
* Il permet de transformer un modèle à un autre modèle à partir de la donnée brute reçu
* */
@Metadata(d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/UploadedTypeMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class UploadedTypeMapper {
    public static final Companion Companion = new Companion();

	public static final class Companion {
        private Companion() {}

        public final UploadedTypeWrapper mapUploadedType(UploadedType eUploadedType) {
            UploadedTypeFamilyWrapper info = eUploadedType.getUploadedTypeFamilyWrapper();
            return new UploadedTypeWrapper(UploadedTypeFamilyMapper.Companion.mapFamilies(info != null ? info.getFamily() : null),
                    UploadedTypeTranscoMapper.companion.toModelList(eUploadedType.getTransco()));
        }

    }
}
