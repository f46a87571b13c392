/*
 * Maps ice_third_info: one external party with its pid, display name, pushUrl and a params string.
 */
package com.ellerix.third.domain.entity.third;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 第三方信息
 */
@Data
@TableName("ice_third_info")
public class ThirdInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    /**
     * 第三方标识
     */
    private String pid;
    private String name;
    private String pushUrl;
    /**
     * params is one String column, so any structure inside it is left to the code that reads it.
     */
    private String params;
}
