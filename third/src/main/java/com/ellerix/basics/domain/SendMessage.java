/*
 * Holds a send task's callback result: the collection type and a list of failure descriptions.
 * Each description groups failed serial numbers under one failure type, with a fixed message to
 * show.
 */
package com.ellerix.basics.domain;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 下发任务的回调结果（存于 ice_sendinfo.remark）
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SendMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 车厂的数据采集方式
     */
    private String type;
    private List<Describe> describes;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Describe implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * 失败类型
         */
        private String failType;
        /**
         * 失败的流水号
         */
        private List<String> serialNumbers;
        /**
         * 固定展示的失败原因
         */
        private String fixedDisplay;
    }
}
