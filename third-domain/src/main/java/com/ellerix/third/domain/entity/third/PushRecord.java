/*
 * Maps a row of ice_push_record, holding the outcome of a push, how many times it was pushed, a
 * remark and when the row was created.
 */
package com.ellerix.third.domain.entity.third;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 推送记录
 */
@Data
@TableName("ice_push_record")
public class PushRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 推送结果 1成功 -1失败
     */
    private Integer pushResult;
    /**
     * pushCount is a boxed Integer, so a null column reads back as null rather than 0.
     */
    private Integer pushCount;
    private String remark;
    private Date createTime;
}
