package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.DocumentField;
import com.midevio.worker.data.model.DocumentFieldDataType;
import com.midevio.worker.data.provider.network.common.dto.UploadedTypeMetadata;

import kotlin.Metadata;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/*
* Le mapper sert à compenser la différence entre l'arborescence d'API reçue et le modèle voulu
* Il permet de transformer un modèle à un autre modèle à partir de la donnée brute reçu
* */
@Metadata(d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/UploadedTypeMetadataMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class UploadedTypeMetadataMapper {
    public static final Companion Companion = new Companion();

	public static final class Companion {
        private Companion() {}

        public final DocumentField mapMetadata(UploadedTypeMetadata eMetadata) {
            DocumentField field = new DocumentField(null, null, null, 0, false, false, false, null, 255, null);
            field.setName(eMetadata.getLabel());
            field.setTechnicalName(eMetadata.getTechnicalName());
            field.setDataType(DocumentFieldDataType.Companion.fromKey(eMetadata.getDataType()));

            // Détection des saisies DDN grâce à l'identifiant technique
            field.setDefaultBirthDate(StringsKt.equals(field.getTechnicalName(), "birth_date", true));
            // Limitation du nombre de caractères saisis
            if (eMetadata.getLimit() != null) {
                // La mise en place de la limite se fait spécifiquement à chaque format de saisie
                if (field.getDataType() == DocumentFieldDataType.INT || field.getDataType() == DocumentFieldDataType.STRING) {
                    Integer limit = Integer.valueOf(eMetadata.getLimit());
                    field.setMaxCharactersCount(limit.intValue());
                } else {
                    // Pour les autres formats, la limite indique si elle vaut « now »
                    field.setDateLimitNow(StringsKt.equals(eMetadata.getLimit(), "now", true));
                }
            }
            // Détection des saisies qui ne peuvent être égales à Zéro grâce à l'identifiant technique
            field.setZeroForbidden(StringsKt.equals(eMetadata.getTechnicalName(), "car_fiscal_power", true));
            return field;
        }

        public final List<DocumentField> mapMetadataList(List<UploadedTypeMetadata> metadatas) {
            ArrayList<DocumentField> fields;
            if (metadatas != null) {
                fields = new ArrayList<>(metadatas.size());
                for (UploadedTypeMetadata metadata : metadatas) {
                    fields.add(UploadedTypeMetadataMapper.Companion.mapMetadata(metadata));
                }
            } else {
                fields = new ArrayList<>();
            }
            return fields;
        }


    }
}
