/*
 * Carries an asynchronous callback about a send task. It names the task either by id or by service
 * type, service id and target service, and says whether it succeeded, why not, and which push
 * record it concerns.
 */
package com.ellerix.cloudcenter.domain.request;

import java.io.Serializable;

import lombok.Data;

/**
 * 回调异步通知请求
 */
@Data
public class NotifyRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 任务id，优先
     */
    private Long taskId;
    private Integer serviceType;
    private Long serviceId;
    private Integer targetService;
    /**
     * 车厂异步通知中台的流水
     */
    private String one;
    /**
     * success is a primitive boolean, so a request that leaves it out reads as false.
     */
    private boolean success;
    /**
     * 失败原因
     */
    private String cause;
    /**
     * 推送记录id
     */
    private Long recordId;
}
