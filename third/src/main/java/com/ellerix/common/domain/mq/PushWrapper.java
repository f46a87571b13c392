/*
 * Wraps one MQ push: the routing type, the park id, the data id and the content.
 */
package com.ellerix.common.domain.mq;

import java.io.Serializable;

import lombok.Data;

/**
 * MQ推送消息体
 */
@Data
public class PushWrapper implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 推送类型（路由键）
     */
    private String pushType;
    private Long parkId;
    private String dataId;
    /**
     * content is declared as Object, so its serialized form depends on the runtime type placed in
     * it.
     */
    private Object content;
}
