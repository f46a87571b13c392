/*
 * Returns one park linked to an external party, with the granted services as the comma-separated
 * string that ThirdPark holds.
 */
package com.ellerix.cloudcenter.domain.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 第三方关联的停车场
 */
@Data
public class ThirdParkInfoResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long parkId;
    private String services;
}
