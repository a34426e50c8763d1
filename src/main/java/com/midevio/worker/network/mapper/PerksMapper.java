package com.midevio.worker.network.mapper;

import com.midevio.worker.data.model.Perk;
import com.midevio.worker.data.model.PerkCategory;
import com.midevio.worker.data.model.PerkCategoryIcon;
import com.midevio.worker.data.model.PerksData;
import com.midevio.worker.data.model.WorkedHour;
import com.midevio.worker.data.provider.network.common.dto.PerkItem;
import com.midevio.worker.misc.exception.NotFoundException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@kotlin.Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/common/mapper/PerksMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class PerksMapper {
    @org.jetbrains.annotations.NotNull()
    public static final com.midevio.worker.network.mapper.PerksMapper.Companion companion = new Companion();
    
    public PerksMapper() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.midevio.worker.data.model.PerksData buildPerks(@org.jetbrains.annotations.Nullable()
        java.util.List<com.midevio.worker.data.model.WorkedHour> results, @org.jetbrains.annotations.NotNull()
        com.midevio.worker.data.provider.network.common.dto.PerksResponse ePerksResponse, boolean isCDI) throws com.midevio.worker.misc.exception.NotFoundException {
            double amount = findPerkAmount(results);
            List<com.midevio.worker.data.provider.network.common.dto.PerkCategory> categories = ePerksResponse.getCategories();
            if (categories == null) {
                throw new NotFoundException();
            }
            ArrayList<PerkCategory> perkCategories = new ArrayList<>();
            for (com.midevio.worker.data.provider.network.common.dto.PerkCategory category : categories) {
                perkCategories.add(PerksMapper.companion.toPerkItem(category));
            }
            return new PerksData(amount, perkCategories, isCDI);
        }
        
        private final com.midevio.worker.data.model.PerkCategory toPerkItem(com.midevio.worker.data.provider.network.common.dto.PerkCategory category) {
            ArrayList<Perk> perks = new ArrayList<>();
            List<PerkItem> items = category.getItems();
            int eligibleCount;
            if (items != null) {
                eligibleCount = 0;
                boolean anyEligible = false;
                for (PerkItem item : items) {
                    Perk perk = PerksMapper.companion.toPerkDetail(item);
                    int eligible = perk.isElligible() ? 1 : 0;
                    anyEligible = anyEligible || eligible != 0;
                    eligibleCount += eligible;
                    perks.add(perk);
                }
            } else {
                eligibleCount = 0;
            }
            PerkCategoryIcon icon = PerkCategoryIcon.Companion.fromKey(category.getIcon());
            int id = category.getId();
            String name = category.getTitle();
            int size = perks.size();
            return new PerkCategory(id, name, eligibleCount, size, icon, perks);
        }
        
        private final com.midevio.worker.data.model.Perk toPerkDetail(com.midevio.worker.data.provider.network.common.dto.PerkItem item) {
            Integer id = item.getId();
            String title = item.getTitle();
            Boolean eligible = item.getIsEligible();
            boolean isEligible = eligible != null ? eligible.booleanValue() : false;
            String description = item.getLink();
            Double amount = item.getRemainingHours();
            double amountValue = amount != null ? amount.doubleValue() : 0.0;
            return new Perk(id, title, isEligible, amountValue, description);
        }
        
        // value of the first entry whose code is 12, or 0 when there is none
        private final double findPerkAmount(java.util.List<com.midevio.worker.data.model.WorkedHour> results) {
            if (results != null) {
                Iterator<WorkedHour> iterator = results.iterator();
                WorkedHour found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (found.getMonthsRange() != 12);
                if (found != null) {
                    return found.getHours();
                }
            }
            return 0.0;
        }
    }
}
