/*
 * Serializable request type that declares no fields beyond serialVersionUID.
 */
package com.ellerix.cloudcenter.domain.request.p2c;

import java.io.Serializable;

import lombok.Data;

/**
 * P2C LCD屏提示
 */
@Data
public class LcdHintRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
