/*
 * Maps a Profile to the string that UserStatus.fromAlias returns for its rights.userStatusAlias.
 */
package com.midevio.worker.repository

import com.midevio.worker.data.model.Profile
import com.midevio.worker.data.model.UserStatus
import io.reactivex.rxjava3.functions.Function

private object ProfileStatusMapper : Function<Profile, String> {
    
    override fun apply(t: Profile): String = UserStatus.fromAlias(t.rights.userStatusAlias)
}
