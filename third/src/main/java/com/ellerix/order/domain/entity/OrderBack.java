/*
 * Plain holder for an order rollback entry with only an id and a park id.
 */
package com.ellerix.order.domain.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 订单回退
 */
@Data
public class OrderBack implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parkId;
}
