/*
 * Gson deserializer that turns an API error body into an AuthenticateErrorResponse. It maps the
 * key value to an ExceptionType through ExceptionType.fromKeyEnum and takes the message from the
 * body, or from that type when the body has none.
 */
package com.midevio.worker.data.provider.network.common.interceptor;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.midevio.worker.data.model.ExceptionType;
import com.midevio.worker.data.provider.network.common.dto.AuthenticateErrorResponse;

import java.lang.reflect.Type;

/**
 * Reads an API error body {"key": ..., "message": ...}; a missing key gives UNKNOWN and its message.
 */
public final class ErrorDeserializer implements JsonDeserializer<AuthenticateErrorResponse> {

    @Override
    public AuthenticateErrorResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonObject throws IllegalStateException when the body is not a JSON object, for
        // example an array.
        JsonObject body = json.getAsJsonObject();
        // The key is read only when it is present and primitive. For an object, an array or a JSON
        // null the empty string goes to fromKeyEnum instead. A number such as 5 is passed as "5".
        ExceptionType type = ExceptionType.Companion.fromKeyEnum(body.has("key") && body.get("key").isJsonPrimitive() ? body.get("key").getAsString() : "");
        // Falls back to the resolved type's own message, so a body like {"key": "X"} still yields
        // a message.
        String message = body.has("message") && body.get("message").isJsonPrimitive() ? body.get("message").getAsString() : type.getMessage();
        return new AuthenticateErrorResponse(type, message);
    }
}
