/*
 * Zips a Profile with its list of attachment-and-string pairs into one android.util.Pair, so both
 * results travel downstream together in that order.
 */
package com.midevio.worker.repository

import android.util.Pair
import com.midevio.worker.data.model.Attachment
import com.midevio.worker.data.model.Profile
import io.reactivex.rxjava3.functions.BiFunction

internal object ProfileAttachmentsCombiner :
    BiFunction<Profile, List<Pair<Attachment, String>>, Pair<Profile, List<Pair<Attachment, String>>>> {
    
    override fun apply(
        profile: Profile,
        attachments: List<Pair<Attachment, String>>
    ): Pair<Profile, List<Pair<Attachment, String>>> = Pair(profile, attachments)
}
