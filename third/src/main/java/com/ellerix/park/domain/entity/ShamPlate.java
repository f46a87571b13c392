/*
 * Plain holder for a cloned-plate record with only an id and a park id.
 */
package com.ellerix.park.domain.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 套牌车
 */
@Data
public class ShamPlate implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parkId;
}
