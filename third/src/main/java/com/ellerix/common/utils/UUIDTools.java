/*
 * Makes random UUID text without hyphens: 36 characters become 32 hex digits.
 */
package com.ellerix.common.utils;

import java.util.UUID;

public class UUIDTools {

    /**
     * 不带横线的UUID
     */
    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
