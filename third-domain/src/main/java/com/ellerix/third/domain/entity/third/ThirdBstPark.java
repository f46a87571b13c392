/*
 * Maps ice_third_bst_park rows, pairing a platform park id held as a Long with the external park
 * id held as a String.
 */
package com.ellerix.third.domain.entity.third;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * BST停车场
 */
@Data
@TableName("ice_third_bst_park")
public class ThirdBstPark implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long parkId;
    /**
     * The external id is text, so lookups match it as a string, not as a number.
     */
    private String bstParkId;
}
