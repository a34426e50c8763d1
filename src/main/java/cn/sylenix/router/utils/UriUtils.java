/*
 * Static helpers that parse a URI string with Android's Uri and return one of its parts.
 */
package cn.sylenix.router.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class UriUtils {
    public static String scheme(String uri) {
        return Uri.parse(uri).getScheme();
    }

    public static String host(String uri) {
        return Uri.parse(uri).getHost();
    }

    public static int port(String uri) {
        // Uri.getPort gives -1 when the string names no port.
        return Uri.parse(uri).getPort();
    }

    public static List<String> pathSegments(String uri) {
        return Uri.parse(uri).getPathSegments();
    }

    /**
     * Repeated names keep only their first value; an opaque URI makes getQueryParameterNames
     * throw, which is logged and leaves the map empty.
     */
    public static HashMap<String, String> queryParameters(String s) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            Uri uri = Uri.parse(s);
            Set<String> names = uri.getQueryParameterNames();
            for (String key : names) {
                map.put(key, uri.getQueryParameter(key));
            }
        } catch (Exception e) {
            Timber.e(e, "");
        }
        return map;
    }
}
