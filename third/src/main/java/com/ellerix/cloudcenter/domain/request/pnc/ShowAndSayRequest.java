/*
 * Serializable request type that declares no fields beyond serialVersionUID.
 */
package com.ellerix.cloudcenter.domain.request.pnc;

import java.io.Serializable;

import lombok.Data;

/**
 * PNC屏显示与播报
 */
@Data
public class ShowAndSayRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
