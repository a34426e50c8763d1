/*
 * A Uri callback that ignores its argument, for callers needing no success notice.
 */
package com.midevio.worker.utils

import android.net.Uri

internal object NoOpUriCallback {
    fun onUri(uri: Uri?) {}
}
