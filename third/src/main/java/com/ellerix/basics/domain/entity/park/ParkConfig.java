/*
 * Maps ice_park_config, one park's configuration, of which only the data collection mode is held
 * here. ParkServiceImpl looks it up by parkId.
 */
package com.ellerix.basics.domain.entity.park;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 停车场配置
 */
@Data
@TableName("ice_park_config")
public class ParkConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long parkId;
    /**
     * 数据采集方式
     */
    private Integer dataCollection;
}
