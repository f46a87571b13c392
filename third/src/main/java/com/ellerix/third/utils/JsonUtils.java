/*
 * Converts between objects and JSON through one shared Jackson ObjectMapper that leaves null
 * fields out when writing.
 */
package com.ellerix.third.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtils {

    /**
     * Example: an object whose only property is null serializes as {}.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

    public static String toJson(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            // Wrapping the error in an IllegalArgumentException keeps toJson free of checked
            // exceptions. fromJson still throws JsonProcessingException to its caller.
            throw new IllegalArgumentException(e);
        }
    }

    public static <T> T fromJson(String json, TypeReference<T> type) throws JsonProcessingException {
        return MAPPER.readValue(json, type);
    }
}
