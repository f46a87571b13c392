/*
 * Plain holder for a sub-order with only an id and a park id.
 */
package com.ellerix.order.domain.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 子订单
 */
@Data
public class OrderSonInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parkId;
}
