/*
 * Plain holder for month card data with only an id and a park id.
 */
package com.ellerix.fee.domain.entity.monthcar;

import java.io.Serializable;

import lombok.Data;

/**
 * 月卡信息
 */
@Data
public class MonthInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * parkId is an Integer here, unlike the Long used in the other entities, so Integer.equals
     * against a Long value is false.
     */
    private Integer parkId;
}
