/*
 * Plain serializable holder for a heartbeat-offline entry with only an id and a park id.
 */
package com.ellerix.basics.domain.entity.device;

import java.io.Serializable;

import lombok.Data;

/**
 * 心跳离线
 */
@Data
public class HeartbeatOffline implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parkId;
}
