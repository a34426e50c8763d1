package com.midevio.worker.data.mapper.talent;

import com.midevio.worker.data.model.BusinessExpertise;
import com.midevio.worker.data.model.Opinion;
import com.midevio.worker.data.model.TalentSummarySheet;
import com.midevio.worker.evaluation.model.OverallOpinion;
import com.midevio.worker.evaluation.model.ProfessionalBehavior;
import com.midevio.worker.evaluation.model.SummarySheet;
import com.midevio.worker.util.Utils;
import com.midevio.worker.misc.exception.NotFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/midevio/worker/data/provider/network/talentapi/mapper/TalentMapper;", "", "()V", "Companion", "app_prodRelease"}, mv = {1, 1, 16})
public final class TalentMapper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TalentSummarySheet mapSummarySheet(SummarySheet item) throws NotFoundException {
            Intrinsics.checkParameterIsNotNull(item, "item");
            TalentSummarySheet sheet = new TalentSummarySheet(false, null, null, null, null, null, null, null, 255, null);
            sheet.setLabeledTalent(item.isTalent());
            String labeledDate = item.getLabeledDate();
            Opinion customerOpinion = null;
            sheet.setLabeledDate(labeledDate != null ? Utils.getDateWithFormat(Utils.fromServerDate(labeledDate, Utils.FormatDate.DATE_4), Utils.FormatDate.DATE_5) : null);
            ProfessionalBehavior behavior = item.getProfessionalBehavior();
            sheet.setProfessionalBehaviorAgencyScore(behavior != null ? behavior.getBranchScore() : null);
            ProfessionalBehavior behavior2 = item.getProfessionalBehavior();
            sheet.setProfessionalBehaviorClientScore(behavior2 != null ? behavior2.getCustomerScore() : null);
            sheet.setGrowthPotentialScore(item.getDevelopmentCapacityScore());
            sheet.setBusinessExpertise(mapExpertises(item.getBusinessExpertise()));
            OverallOpinion overallOpinion = item.getOverallOpinion();
            com.midevio.worker.evaluation.model.Opinion branch;
            Opinion branchOpinion;
            if (overallOpinion != null && (branch = overallOpinion.getBranch()) != null) {
                branchOpinion = TalentMapper.Companion.mapOpinion(branch);
            } else {
                branchOpinion = null;
            }
            sheet.setBranchOpinion(branchOpinion);
            OverallOpinion overallOpinion2 = item.getOverallOpinion();
            if (overallOpinion2 != null) {
                com.midevio.worker.evaluation.model.Opinion customer = overallOpinion2.getCustomer();
                if (customer != null) {
                    customerOpinion = TalentMapper.Companion.mapOpinion(customer);
                }
            }
            sheet.setClientOpinion(customerOpinion);
            return sheet;
        }

        // Returns null unless score, recommendation count and answer count are all present.
        private final Opinion mapOpinion(com.midevio.worker.evaluation.model.Opinion opinion) {
            Integer score = opinion.getScore();
            if (score != null) {
                int scoreValue = score;
                Integer recommendationNumber = opinion.getRecommendationNumber();
                if (recommendationNumber != null) {
                    int recommendationValue = recommendationNumber;
                    Integer totalAnswerNumber = opinion.getTotalAnswerNumber();
                    if (totalAnswerNumber != null) {
                        int totalAnswerValue = totalAnswerNumber;
                        return new Opinion(scoreValue, recommendationValue, totalAnswerValue);
                    }
                }
            }
            return null;
        }

        // Keeps only entries with job title, order number and score, then maps them.
        private final List<BusinessExpertise> mapExpertises(List<com.midevio.worker.evaluation.model.BusinessExpertise> list) throws NotFoundException {
            if (list == null) {
                return CollectionsKt.emptyList();
            }
            Collection arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object it2 = it.next();
                com.midevio.worker.evaluation.model.BusinessExpertise businessExpertise = (com.midevio.worker.evaluation.model.BusinessExpertise) it2;
                if (businessExpertise.getJobTitle() != null && businessExpertise.getOrderNum() != null && businessExpertise.getScore() != null) {
                    arrayList.add(it2);
                }
            }
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it3 = ((List) arrayList).iterator();
            while (it3.hasNext()) {
                arrayList2.add(mapExpertise((com.midevio.worker.evaluation.model.BusinessExpertise) it3.next()));
            }
            return (List) arrayList2;
        }

        private final BusinessExpertise mapExpertise(com.midevio.worker.evaluation.model.BusinessExpertise businessExpertise) throws NotFoundException {
            String jobTitle = businessExpertise.getJobTitle();
            Integer score = businessExpertise.getScore();
            if (score == null) {
                throw new NotFoundException();
            }
            int scoreValue = score;
            return new BusinessExpertise(jobTitle, scoreValue);
        }
    }
}
