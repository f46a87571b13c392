/*
 * Plain holder for a barrier gate exception entry with only an id and a park id.
 */
package com.ellerix.order.domain.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 道闸异常
 */
@Data
public class BarrierGateException implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parkId;
}
