/*
 * Plain holder for a park device's id, park id and a boxed status, which is null until set.
 */
package com.ellerix.basics.domain.entity.device;

import java.io.Serializable;

import lombok.Data;

/**
 * 停车场设备
 */
@Data
public class ParkDevice implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parkId;
    /**
     * 状态，2离线
     */
    private Integer status;
}
