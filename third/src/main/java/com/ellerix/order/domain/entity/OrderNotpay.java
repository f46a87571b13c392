/*
 * Plain holder for an unpaid record with only an id and a park id.
 */
package com.ellerix.order.domain.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 未支付记录
 */
@Data
public class OrderNotpay implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parkId;
}
