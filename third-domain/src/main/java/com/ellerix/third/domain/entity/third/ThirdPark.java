/*
 * Maps ice_third_park: links a park to an external party through thirdId and records which push
 * services the park grants it, e.g. "device.status.update,error.open".
 */
package com.ellerix.third.domain.entity.third;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 停车场与第三方的关联
 */
@Data
@TableName("ice_third_park")
public class ThirdPark implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    private Long parkId;
    /**
     * thirdId is an Integer, the same type as the id of ThirdInfo.
     */
    private Integer thirdId;
    /**
     * 停车场授权给第三方的服务名称，逗号分隔
     */
    private String services;
}
