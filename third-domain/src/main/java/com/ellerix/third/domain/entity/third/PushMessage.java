/*
 * Maps a row of ice_push_message: one message handed to the broker, with the park and data it
 * concerns, a numeric type, the body as text, the publish outcome and a remark.
 */
package com.ellerix.third.domain.entity.third;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * MQ可靠性推送消息
 */
@Data
@TableName("ice_push_message")
public class PushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves id to the database's auto-increment, and MyBatis-Plus writes the
     * generated value back into id after insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * msgId is a separate string identifier, so a message can be named before the database has
     * assigned id.
     */
    private String msgId;
    private Long parkId;
    private Integer msgType;
    private String dataId;
    /**
     * 消息体
     */
    private String content;
    /**
     * 发布结果 1成功 -1失败
     */
    private Integer publishResult;
    private String remark;
    private Date createTime;
}
