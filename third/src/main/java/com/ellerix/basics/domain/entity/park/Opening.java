/*
 * Plain holder for a gate opening record with only an id and a park id.
 */
package com.ellerix.basics.domain.entity.park;

import java.io.Serializable;

import lombok.Data;

/**
 * 开关闸记录
 */
@Data
public class Opening implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parkId;
}
