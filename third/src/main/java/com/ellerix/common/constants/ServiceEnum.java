/*
 * Gives target service numbers, Data as 1 and Iot as 2. getType() returns them boxed.
 */
package com.ellerix.common.constants;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 下发任务的目标服务
 */
@Getter
@AllArgsConstructor
public enum ServiceEnum {
    Data(1),
    Iot(2);

    private final Integer type;
}
