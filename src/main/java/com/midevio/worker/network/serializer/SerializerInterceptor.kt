/*
 * Rewrites the JSON body of OkHttp requests carrying the header isCustomBodyOrder: YES so that
 * their fields go out in a fixed key order. intercept reads the body as text through bodyToString,
 * parses it, and picks one of five known body shapes by which keys are present. Each branch copies
 * the fields it wants into a HashMap and passes that map to toJsonObject along with an explicit
 * key list, and toJsonObject writes the keys in that list's order. Lists are serialized one
 * element at a time and joined by toJsonArray. A request without the header, with an unparseable
 * body, or with no matching shape is forwarded as received.
 */
package com.midevio.worker.network.serializer

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

/**
 * Rebuilds the JSON body of requests flagged with the "isCustomBodyOrder" header
 * so that the keys are sent in a fixed order.
 */
class SerializerInterceptor : Interceptor {
    companion object {

        /**
         * Content type given to every rebuilt body.
         */
        private val JSON = MediaType.parse("application/json; charset=utf-8")

        /**
         * Returns the request body as UTF-8 text, or the literal "did not work" when there is no
         * body or writing it fails; that text then fails JSON parsing in intercept, so the request
         * is forwarded as received.
         */
        private fun bodyToString(request: Request): String = try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            // A null body is turned into an IOException so that it takes the same fallback path as
            // a write failure.
            copy.body()?.writeTo(buffer)
                    ?: throw IOException()
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }

    }

    /**
     * Joins items that are already serialized JSON into an array without quoting them, e.g.
     * {"a":"1"} and {"a":"2"} give [{"a":"1"},{"a":"2"}]; a null array gives an empty string, not
     * [].
     */
    private fun toJsonArray(array: Array<String>?): String = StringBuilder().apply {
        if (array != null) {
            append("[")
            for ((index, item) in array.withIndex()) {
                append(item)
                if (array.size != index + 1)
                    append(",")
            }
            append("]")
        }
    }.toString()

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Only the exact value "YES" opts in; any other value or a missing header skips all
        // rewriting.
        if ("YES" != request.header("isCustomBodyOrder")) {
            return chain.proceed(request)
        }

        val requestBuilder = request.newBuilder()
        // The marker header is dropped only on the builder, so only rebuilt requests go out
        // without it.
        requestBuilder.removeHeader("isCustomBodyOrder")

        try {
            val bodyString = bodyToString(request)
            val jsonBody = JSONObject(bodyString)
            // Branches are tried in order, so a body that also has candidateId but contains buId,
            // type and period is handled here.
            if (jsonBody.has("buId") && jsonBody.has("type") && jsonBody.has("period")) {

                val jsonMap = HashMap<String, Any>()
                // buId is always sent as the string "01", whatever value came in.
                jsonMap["buId"] = "01"
                jsonMap["type"] = jsonBody.getString("type")
                jsonMap["period"] = jsonBody.getString("period")

                val requestBody = toJsonObject(jsonMap, "buId", "type", "period")

                // post() makes the rebuilt request a POST whatever its original method.
                requestBuilder.post(RequestBody.create(JSON, requestBody))
                request = requestBuilder.build()
                return chain.proceed(request)
            } else if (jsonBody.has("requestSearchDocumentMetadata")) {
                val body = jsonBody.getJSONObject("requestSearchDocumentMetadata").getJSONObject("criteria")

                val jsonMap = HashMap<String, Any>()

                jsonMap["appId"] = body.getString("appId")
                jsonMap["issueDateStart"] = body.getString("issueDateStart")
                jsonMap["issueDateEnd"] = body.getString("issueDateEnd")
                jsonMap["buId"] = body.getString("buId")
                jsonMap["type"] = body.getString("type")

                // Only the inner criteria object is reordered; the two wrapper keys are written as
                // literal text around it.
                val requestBody = "{\"requestSearchDocumentMetadata\":{\"criteria\":" + toJsonObject(jsonMap, "appId", "issueDateStart", "issueDateEnd","buId","type") + "}}"

                requestBuilder.post(RequestBody.create(JSON, requestBody))
                request = requestBuilder.build()
                return chain.proceed(request)
            } else if (jsonBody.has("requestgetDocumentByTempGuid")) {
                val body = jsonBody.getJSONObject("requestgetDocumentByTempGuid")

                val jsonDocumentList = body.getJSONArray("document")
                val jsonMap = HashMap<String, Any>()

                val keys = ArrayList<String>()

                // The routing fields are added as a pair only when both exist, and they come
                // before document in the key order.
                if (body.has("routingType") && body.has("routingValue")) {
                    jsonMap["routingType"] = body.get("routingType")
                    jsonMap["routingValue"] = body.get("routingValue")
                    keys.add("routingType")
                    keys.add("routingValue")
                }

                val documents = arrayOfNulls<String>(jsonDocumentList.length())

                var i = 0;
                while (i < jsonDocumentList.length()) {
                    val jsonDocument = jsonDocumentList.getJSONObject(i)
                    val jsonObjectMap = HashMap<String, Any>()
                    jsonObjectMap["tempGuid"] = jsonDocument.getString("tempGuid")
                    jsonObjectMap["name"] = jsonDocument.getString("name")

                    // Each document is reduced to tempGuid then name and stored as finished JSON
                    // text, which toJsonArray later embeds unquoted.
                    documents[i] = toJsonObject(jsonObjectMap, "tempGuid", "name")
                    i++
                }
                keys.add("document")
                jsonMap["document"] = documents

                // The key list is built at run time, so it holds either document alone or
                // routingType, routingValue, document.
                val requestBody = "{\"requestgetDocumentByTempGuid\":" + toJsonObject(jsonMap, *keys.toTypedArray()) + "}"

                requestBuilder.post(RequestBody.create(JSON, requestBody))
                request = requestBuilder.build()
                return chain.proceed(request)

            } else if (jsonBody.has("candidateId") && jsonBody.has("buId") && jsonBody.has("branchCode")) {
                val jsonMap = HashMap<String, Any>()

                jsonMap["candidateId"] = jsonBody.get("candidateId")
                jsonMap["buId"] = jsonBody.get("buId")
                jsonMap["branchCode"] = jsonBody.get("branchCode")
                // get() throws JSONException if any of these six keys is missing; that is caught
                // below and the request is forwarded as received.
                jsonMap["requestDate"] = jsonBody.get("requestDate")
                jsonMap["amountRequested"] = jsonBody.get("amountRequested")
                jsonMap["requestStatus"] = jsonBody.get("requestStatus")
                jsonMap["payYear"] = jsonBody.get("payYear")
                jsonMap["payMonth"] = jsonBody.get("payMonth")
                jsonMap["paymentType"] = jsonBody.get("paymentType")

                val requestBody = toJsonObject(jsonMap, "candidateId", "buId", "branchCode", "requestDate", "amountRequested", "requestStatus", "payYear", "payMonth", "paymentType")

                requestBuilder.post(RequestBody.create(JSON, requestBody))
                request = requestBuilder.build()
                return chain.proceed(request)
            } else if (jsonBody.has("buId") &&
                    jsonBody.has("firstName") &&
                    jsonBody.has("lastName") &&
                    jsonBody.has("files") &&
                    jsonBody.has("metas")) {
                val metasJsonObj = jsonBody.getJSONObject("metas")
                val jsonDocuments = jsonBody.getJSONArray("files")

                val jsonMap = HashMap<String, Any>()
                jsonMap["buId"] = jsonBody.get("buId")
                jsonMap["firstName"] = jsonBody.get("firstName")
                jsonMap["lastName"] = jsonBody.get("lastName")

                val documents = arrayOfNulls<String>(jsonDocuments.length())
                for (i in 0 until jsonDocuments.length()) {
                    val jsonDocument = jsonDocuments.getJSONObject(i)
                    val jsonDocumentMap = HashMap<String, Any>()
                    jsonDocumentMap["fileName"] = jsonDocument.getString("fileName")
                    jsonDocumentMap["content"] = jsonDocument.getString("content")
                    documents[i] = toJsonObject(jsonDocumentMap, "fileName", "content")
                }
                jsonMap["files"] = documents

                // metas is rebuilt only when both type keys exist; otherwise the map has no metas
                // entry and toJsonObject writes "metas":null.
                if (metasJsonObj.has("edocType") && metasJsonObj.has("edocSubType")) {
                    val metasJsonMap = HashMap<String, Any>()
                    val metaKeys = ArrayList<String>()

                    metasJsonMap["edocType"] = metasJsonObj.get("edocType")
                    metasJsonMap["edocSubType"] = metasJsonObj.get("edocSubType")

                    metaKeys.add("edocType")
                    metaKeys.add("edocSubType")

                    // Optional meta fields are appended when present, always in the order
                    // issueDate, endDate, birthDate, nic, carFiscalPower.
                    if (metasJsonObj.has("issueDate")) {
                        metasJsonMap["issueDate"] = metasJsonObj.get("issueDate")
                        metaKeys.add("issueDate")
                    }

                    if (metasJsonObj.has("endDate")) {
                        metasJsonMap["endDate"] = metasJsonObj.get("endDate")
                        metaKeys.add("endDate")
                    }

                    if (metasJsonObj.has("birthDate")) {
                        metasJsonMap["birthDate"] = metasJsonObj.get("birthDate")
                        metaKeys.add("birthDate")
                    }

                    if (metasJsonObj.has("nic")) {
                        metasJsonMap["nic"] = metasJsonObj.get("nic")
                        metaKeys.add("nic")
                    }

                    if (metasJsonObj.has("carFiscalPower")) {
                        metasJsonMap["carFiscalPower"] = metasJsonObj.get("carFiscalPower")
                        metaKeys.add("carFiscalPower")
                    }

                    jsonMap["metas"] = toJsonObject(metasJsonMap, *metaKeys.toTypedArray())
                }

                // files holds an Array, so it becomes a raw JSON array; metas is inserted as
                // already serialized text.
                val requestBody = toJsonObject(jsonMap, "buId", "firstName", "lastName", "files", "metas")

                requestBuilder.post(RequestBody.create(JSON, requestBody))
                request = requestBuilder.build()
                return chain.proceed(request)
            }

        } catch (e: JSONException) {
            // A parse failure, or a missing key in one of the branches, is only logged, and
            // control falls through to forward the request.
            Timber.e(e)
        }

        // Reached on a JSON error or when no shape matched, with the original request, still
        // carrying the marker header.
        return chain.proceed(request)
    }

    /**
     * Writes one JSON object with exactly the keys in orderedKeys, in that order; each value is
     * taken from jsonMap.
     */
    private fun toJsonObject(jsonMap: Map<String, Any>, vararg orderedKeys: String): String {
        val sj = StringBuilder()
        val limit = orderedKeys.size
        sj.append("{")
        for ((index, key) in orderedKeys.withIndex()) {
            sj.append("\"")
                    .append(key)
                    .append("\":")

            // Arrays are treated as lists of serialized JSON and joined by toJsonArray rather than
            // quoted.
            if (jsonMap[key] is Array<*>) {
                sj.append(toJsonArray(jsonMap[key] as Array<String>))
            } else if (key == "metas") {
                // "metas" already holds a serialized JSON object
                sj.append(jsonMap[key])
            } else {
                // Every other value becomes a quoted JSON string, so the number 5 is written as
                // "5", and a key missing from the map is written as "null" in quotes.
                sj.append(JSONObject.quote(jsonMap[key].toString()))
            }

            // A comma is written after every key but the last, so an empty key list gives {}.
            if (limit != index + 1)
                sj.append(",")
        }
        sj.append("}")
        return sj.toString()
    }
}
