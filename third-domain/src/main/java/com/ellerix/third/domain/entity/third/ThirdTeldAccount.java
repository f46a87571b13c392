/*
 * Maps a row of the ice_third_teld_account table through MyBatis-Plus: an operator id and secret,
 * a sign key, an AES key and an AES spec, plus a creation time. The fields are protected, so
 * subclasses and classes in the same package can read them directly, as well as through the
 * getters and setters.
 */
package com.ellerix.third.domain.entity.third;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

/**
 * 通道终点接口表
 *
 */
@TableName("`ice_third_teld_account`")
public class ThirdTeldAccount implements Serializable{

    /**
     * id
     */
    @TableId("`id`")
    protected Long id;

    /**
     * 终点接口运营商id
     */
    @TableField("`operator_id`")
    protected String operatorId;

    /**
     * 终点接口运营商密钥
     */
    @TableField("`operator_secret`")
    protected String operatorSecret;

    /**
     * 签名密钥
     */
    @TableField("`sign_key`")
    protected String signKey;

    /**
     * AES加密密钥
     */
    @TableField("`aes_key`")
    protected String aesKey;

    /**
     * AES加密spec
     */
    @TableField("`aes_spec`")
    protected String aesSpec;

    /**
     * 创建时间
     */
    @TableField("`create_time`")
    protected Date createTime;

    /**
     * Leaves every field null; no column has a value until its setter runs.
     */
    public ThirdTeldAccount(){}

    public Long getId() {
        return this.id;
    }
    public String getOperatorId() {
        return this.operatorId;
    }
    public String getOperatorSecret() {
        return this.operatorSecret;
    }
    public String getSignKey() {
        return this.signKey;
    }
    public String getAesKey() {
        return this.aesKey;
    }
    public String getAesSpec() {
        return this.aesSpec;
    }
    public Date getCreateTime() {
        return this.createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }
    public void setOperatorSecret(String operatorSecret) {
        this.operatorSecret = operatorSecret;
    }
    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }
    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }
    public void setAesSpec(String aesSpec) {
        this.aesSpec = aesSpec;
    }
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Prints only id, operatorId, aesSpec and createTime; operatorSecret, signKey and aesKey
        // are left out of the string.
        return "ThirdTeldAccount(id=" + this.getId() + ", operatorId=" + this.getOperatorId() + ", aesSpec=" + this.getAesSpec() + ", createTime=" + this.getCreateTime() + ")";
    }

}
