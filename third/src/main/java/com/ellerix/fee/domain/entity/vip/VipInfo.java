/*
 * Plain holder for VIP data with only an id and a park id.
 */
package com.ellerix.fee.domain.entity.vip;

import java.io.Serializable;

import lombok.Data;

/**
 * VIP信息
 */
@Data
public class VipInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parkId;
}
