/*
 * Gson deserializer for OAuth-style error bodies. It is built like ErrorDeserializer but reads
 * error for the ExceptionType and error_description for the message, and it returns the same
 * AuthenticateErrorResponse.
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
 * Reads an OAuth error body {"error": "invalid_grant", "error_description": ...}; a missing key gives UNKNOWN and its message.
 */
public final class SubscriptionErrorDeserializer implements JsonDeserializer<AuthenticateErrorResponse> {

    @Override
    public AuthenticateErrorResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonObject throws IllegalStateException when the body is not a JSON object.
        JsonObject body = json.getAsJsonObject();
        // When error is missing or not primitive (an object, an array or a JSON null), the empty
        // string is passed instead. For example, {"error": "invalid_grant"} passes "invalid_grant"
        // to fromKeyEnum.
        ExceptionType type = ExceptionType.Companion.fromKeyEnum(body.has("error") && body.get("error").isJsonPrimitive() ? body.get("error").getAsString() : "");
        // Without a primitive error_description, the message comes from the resolved type, so
        // {"error": "invalid_grant"} alone still yields a message.
        String message = body.has("error_description") && body.get("error_description").isJsonPrimitive() ? body.get("error_description").getAsString() : type.getMessage();
        return new AuthenticateErrorResponse(type, message);
    }
}
