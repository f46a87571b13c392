/*
 * Maps a row of ice_third_teld_park. Each row links a park, by both id and code, to a configId and
 * to the stationId the park has under that operator, with a creation time. parkId and parkCode are
 * stored independently, and nothing here checks that they name the same park.
 */
package com.ellerix.third.domain.entity.third;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

@TableName("`ice_third_teld_park`")
public class ThirdTeldPark implements Serializable{

    /**
     * id
     */
    @TableId("`id`")
    protected Long id;

    /**
     * 停车场id
     */
    @TableField("`park_id`")
    protected Long parkId;

    /**
     * 停车场code
     */
    @TableField("`park_code`")
    protected String parkCode;

    /**
     * 配置id（引用终点接口表id）
     */
    @TableField("`config_id`")
    protected Long configId;

    /**
     * 停车场在该运营商的id
     */
    @TableField("`station_id`")
    protected String stationId;

    /**
     * 创建时间
     */
    @TableField("`create_time`")
    protected Date createTime;

    /**
     * Leaves every field null until the setters, or the mapper, fill them.
     */
    public ThirdTeldPark(){}

    public Long getId() {
        return this.id;
    }
    public Long getParkId() {
        return this.parkId;
    }
    public String getParkCode() {
        return this.parkCode;
    }
    public Long getConfigId() {
        return this.configId;
    }
    public String getStationId() {
        return this.stationId;
    }
    public Date getCreateTime() {
        return this.createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public void setParkId(Long parkId) {
        this.parkId = parkId;
    }
    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }
    /**
     * Stores only the id number of the config row; nothing here loads the referenced row or checks
     * that it exists.
     */
    public void setConfigId(Long configId) {
        this.configId = configId;
    }
    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Prints every field, stationId included; an unset field appears as null.
        return "ThirdTeldPark(id=" + this.getId() + ", parkId=" + this.getParkId() + ", parkCode=" + this.getParkCode() + ", configId=" + this.getConfigId() + ", stationId=" + this.getStationId() + ", createTime=" + this.getCreateTime() + ")";
    }
}
