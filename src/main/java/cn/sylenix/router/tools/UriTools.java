/*
 * Abstract base whose constructor only builds a Uri.Builder and drops it.
 */
package cn.sylenix.router.tools;

import android.net.Uri;

public abstract class UriTools {
    public UriTools() {
        new Uri.Builder();
    }
}
