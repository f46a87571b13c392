/*
 * Plain holder for a channel alarm with only an id and a park id.
 */
package com.ellerix.park.domain.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 通道告警
 */
@Data
public class ChannelAlarm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parkId;
}
