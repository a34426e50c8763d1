package com.midevio.worker.data.mapper;

import com.midevio.worker.data.model.Profession;
import com.midevio.worker.network.api.model.ProfessionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the professions of the Services API to Profession models, and professions back to the
 * numeric ids the candidate API expects.
 */
public final class ProfessionMapper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** One Profession per item, with the item's id and normalized name; null gives an empty list. */
        public final List<Profession> map(ArrayList<ProfessionItem> items) {
            List<Profession> professions = new ArrayList<>();
            if (items != null) {
                for (ProfessionItem item : items) {
                    professions.add(new Profession(item.getId(), item.getNormalizedName()));
                }
            }
            return professions;
        }

        /** The ids of the professions as numbers; null gives an empty list. */
        public final List<Integer> toIdList(List<Profession> professions) {
            List<Integer> ids = new ArrayList<>();
            if (professions != null) {
                for (Profession profession : professions) {
                    ids.add(Integer.valueOf(profession.getId()));
                }
            }
            return ids;
        }
    }
}
