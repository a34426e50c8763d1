package com.midevio.worker.deeplink

/**
 * The kinds of link the app handles, by URI scheme: the app's own scheme for in-app redirects and
 * https for web links. Any other scheme is UNKNOWN.
 */
enum class TypeOfTarget(val typeName: String) {
    MOBILE("mobile"),
    WEB("https"),
    UNKNOWN("");

    val prefix: String
        get() = "$typeName://"

    companion object {
        fun getByTypeName(typeName: String): TypeOfTarget =
            values().firstOrNull { it.typeName == typeName } ?: UNKNOWN

        fun buildUrl(type: TypeOfTarget, route: Route): String = type.prefix + route.path
    }
}
