/*
 * Maps channel rows that belong to one external park row through the parent id field. Each row
 * pairs a local channel code with the external channel code.
 */
package com.ellerix.third.domain.entity.third;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 第三方同程停车场通道
 */
@Data
@TableName("ice_third_tongcheng_park_channel")
public class ThirdTongchengParkChannel implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long thirdTongchengParkId;
    private String channelCode;
    private String thirdChannelCode;
}
