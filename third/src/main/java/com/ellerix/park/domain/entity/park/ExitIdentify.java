/*
 * Plain holder for an exit recognition result that carries only a park id, with no id of its own.
 */
package com.ellerix.park.domain.entity.park;

import java.io.Serializable;

import lombok.Data;

/**
 * 出场识别结果
 */
@Data
public class ExitIdentify implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long parkId;
}
