/*
 * Merges a profile, a payment method and a talent summary sheet into one ProfileData, in the shape
 * that RxJava Function3 combiners expect.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.Profile
import com.midevio.worker.data.model.ProfileData
import com.midevio.worker.data.model.PaymentMethod
import com.midevio.worker.data.model.TalentSummarySheet
import io.reactivex.rxjava3.functions.Function3

/** Combines three profile-related streams into a single [ProfileData]. */
internal object ThreeWayCombiner :
    Function3<Profile, PaymentMethod, TalentSummarySheet, ProfileData> {
    /**
     * ProfileData takes its arguments in a different order than apply: the talent sheet goes
     * second and the payment method third.
     */
    override fun apply(
        profile: Profile,
        payment: PaymentMethod,
        talent: TalentSummarySheet,
    ): ProfileData = ProfileData(profile, talent, payment)
}
