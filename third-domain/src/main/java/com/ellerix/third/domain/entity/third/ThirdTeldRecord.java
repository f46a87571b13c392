/*
 * Holds one record stored in the ice_third_teld_record table. It joins parking data (park,
 * discount coupon, plate, leaving time) with charging data (station, connector, charge times,
 * energy and fees) and with the outcomes of plate recognition and fee deduction. MyBatis-Plus
 * reads the annotations to map each field to its column and uses id as the primary key. The class
 * holds no logic: values go in through setters, come out through getters, and toString prints them
 * all.
 */
package com.ellerix.third.domain.entity.third;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

/**
 * The table and column names are wrapped in backticks, MySQL's identifier quoting, so MyBatis-Plus
 * puts them into SQL exactly as written. All fields use wrapper types, so null stands for "not
 * set". Under MyBatis-Plus's default not-null field strategy, null fields are left out of insert
 * and update statements rather than written as NULL, unless configuration changes that strategy.
 * The fields are protected, so subclasses can read and write them directly without going through
 * the accessors.
 */
@TableName(value = "`ice_third_teld_record`")
public class ThirdTeldRecord implements Serializable {
    /**
     * 主键ID
     */
    @TableId(value="`id`")
    protected Long id;

    /**
     * 泊车ID
     */
    @TableField(value="`park_id`")
    protected Long parkId;

    /**
     * 泊车平台车场key
     */
    @TableField(value="`park_code`")
    protected String parkCode;

    /**
     * 电小二订单号
     */
    @TableField(value="`order_num`")
    protected String orderNum;

    /**
     * 泊车优惠券ID
     */
    @TableField(value="`discount_id`")
    protected Long discountId;

    /**
     * 电小二扫码流水号
     */
    @TableField(value="`start_charge_seq`")
    protected String startChargeSeq;

    /**
     * 泊车充电桩编码stationId
     */
    @TableField(value="`station_id`")
    protected String stationId;

    /**
     * 场站名称
     */
    @TableField(value="`station_name`")
    protected String stationName;

    /**
     * 枪口编码
     */
    @TableField(value="`connector_id`")
    protected String connectorId;

    /**
     * 枪口名称
     */
    @TableField(value="`connector_name`")
    protected String connectorName;

    /**
     * 车牌号
     */
    @TableField(value="`plate_num`")
    protected String plateNum;

    /**
     * Maps to park_no, a column separate from park_code and park_id. Like every string here, it is
     * stored as given, with no trimming, length check or format check in this class.
     */
    @TableField(value="`park_no`")
    protected String parkNo;

    /**
     * 开始充电时间
     */
    @TableField(value="`start_time`")
    protected Date startTime;

    /**
     * 结束充电时间
     */
    @TableField(value="`end_time`")
    protected Date endTime;

    /**
     * 充电电量
     */
    @TableField(value="`power`")
    protected Double power;

    /**
     * 电费
     */
    @TableField(value="`elec_money`")
    protected Double elecMoney;

    /**
     * 服务费
     */
    @TableField(value="`sevice_money`")
    protected Double seviceMoney;

    /**
     * 总金额
     */
    @TableField(value="`total_money`")
    protected Double totalMoney;

    /**
     * 0:断电则计费关闭，停车仍然计费，1:断电停车都停止计费
     */
    @TableField(value="`calculation_method`")
    protected Integer calculationMethod;

    /**
     * 免费停车次数
     */
    @TableField(value="`free_parking_times`")
    protected Integer freeParkingTimes;

    /**
     * 免费停车金额(分)
     */
    @TableField(value="`free_parking_cost`")
    protected Double freeParkingCost;

    /**
     * 收到充电订单时间
     */
    @TableField(value="`last_update_time`")
    protected Date lastUpdateTime;

    /**
     * 车牌结果识别状态
     */
    @TableField(value="`plate_aut_result`")
    protected Integer plateAutResult;

    /**
     * 车牌失败原因
     */
    @TableField(value="`plate_aut_fail_reason`")
    protected Integer plateAutFailReason;

    /**
     * 离场时间
     */
    @TableField(value="`leaving_time`")
    protected Date leavingTime;

    /**
     * 停车免费额度(分)
     */
    @TableField(value="`park_free_amount`")
    protected Double parkFreeAmount;

    /**
     * 停车免费额度(分钟)
     */
    @TableField(value="`park_free_time`")
    protected Integer parkFreeTime;

    /**
     * 0-失败，1-成功
     */
    @TableField(value="`consume_succ_stat`")
    protected Integer consumeSuccStat;

    /**
     * 扣费失败原因
     */
    @TableField(value="`consume_fail_reason`")
    protected Integer consumeFailReason;

    /**
     * 创建时间
     */
    @TableField(value="`create_time`")
    protected Date createTime;

    /**
     * 更新时间
     */
    @TableField(value="`update_time`", updateStrategy = FieldStrategy.NEVER)
    protected Date updateTime;

    /**
     * Each getter returns its field directly. Date fields hand back the same mutable instance the
     * record holds, so a caller that changes a returned Date also changes this record.
     */
    public Long getId() {
        return id;
    }
    public Long getParkId() {
        return parkId;
    }
    public String getParkCode() {
        return parkCode;
    }
    public String getOrderNum() {
        return orderNum;
    }
    public Long getDiscountId() {
        return discountId;
    }
    public String getStartChargeSeq() {
        return startChargeSeq;
    }
    public String getStationId() {
        return stationId;
    }
    public String getStationName() {
        return stationName;
    }
    public String getConnectorId() {
        return connectorId;
    }
    public String getConnectorName() {
        return connectorName;
    }
    public String getPlateNum() {
        return plateNum;
    }
    public String getParkNo() {
        return parkNo;
    }
    public Date getStartTime() {
        return startTime;
    }
    public Date getEndTime() {
        return endTime;
    }
    public Double getPower() {
        return power;
    }
    public Double getElecMoney() {
        return elecMoney;
    }
    public Double getSeviceMoney() {
        return seviceMoney;
    }
    public Double getTotalMoney() {
        return totalMoney;
    }
    public Integer getCalculationMethod() {
        return calculationMethod;
    }
    public Integer getFreeParkingTimes() {
        return freeParkingTimes;
    }
    public Double getFreeParkingCost() {
        return freeParkingCost;
    }
    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }
    public Integer getPlateAutResult() {
        return plateAutResult;
    }
    public Integer getPlateAutFailReason() {
        return plateAutFailReason;
    }
    public Date getLeavingTime() {
        return leavingTime;
    }
    public Double getParkFreeAmount() {
        return parkFreeAmount;
    }
    public Integer getParkFreeTime() {
        return parkFreeTime;
    }
    public Integer getConsumeSuccStat() {
        return consumeSuccStat;
    }
    public Integer getConsumeFailReason() {
        return consumeFailReason;
    }
    public Date getCreateTime() {
        return createTime;
    }
    /**
     * Holds whatever was set or loaded from the update_time column. Because the field uses
     * updateStrategy NEVER, changing this value and then calling a MyBatis-Plus update does not
     * write it back to the database.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * id is the value MyBatis-Plus uses for its by-id select, update and delete calls. A record
     * with a null id cannot be matched by those calls.
     */
    public void setId(Long id) {
        this.id = id;
    }
    public void setParkId(Long parkId) {
        this.parkId = parkId;
    }
    /**
     * parkCode is only stored here and does not depend on parkId or parkNo. Nothing keeps the
     * three park fields consistent with each other.
     */
    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
    public void setDiscountId(Long discountId) {
        this.discountId = discountId;
    }
    public void setStartChargeSeq(String startChargeSeq) {
        this.startChargeSeq = startChargeSeq;
    }
    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }
    public void setConnectorName(String connectorName) {
        this.connectorName = connectorName;
    }
    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }
    public void setParkNo(String parkNo) {
        this.parkNo = parkNo;
    }
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
    public void setPower(Double power) {
        this.power = power;
    }
    public void setElecMoney(Double elecMoney) {
        this.elecMoney = elecMoney;
    }
    /**
     * The setter keeps the column's own spelling, sevice_money, so code that looks up the service
     * fee by property name must use seviceMoney.
     */
    public void setSeviceMoney(Double seviceMoney) {
        this.seviceMoney = seviceMoney;
    }
    /**
     * totalMoney is set on its own and is not computed from elecMoney and seviceMoney here. If a
     * caller changes one fee, it must also set the total itself, or the three values will
     * disagree.
     */
    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }
    /**
     * Any Integer is accepted, including null and values other than the two documented codes.
     * Callers that branch on this field should handle unexpected values.
     */
    public void setCalculationMethod(Integer calculationMethod) {
        this.calculationMethod = calculationMethod;
    }
    public void setFreeParkingTimes(Integer freeParkingTimes) {
        this.freeParkingTimes = freeParkingTimes;
    }
    /**
     * No unit conversion happens here. Per the field's comment the value is in cents, so a caller
     * holding a yuan amount must multiply it first; for example, 3.5 yuan is stored as 350.0.
     */
    public void setFreeParkingCost(Double freeParkingCost) {
        this.freeParkingCost = freeParkingCost;
    }
    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
    public void setPlateAutResult(Integer plateAutResult) {
        this.plateAutResult = plateAutResult;
    }
    public void setPlateAutFailReason(Integer plateAutFailReason) {
        this.plateAutFailReason = plateAutFailReason;
    }
    public void setLeavingTime(Date leavingTime) {
        this.leavingTime = leavingTime;
    }
    public void setParkFreeAmount(Double parkFreeAmount) {
        this.parkFreeAmount = parkFreeAmount;
    }
    /**
     * parkFreeTime is a number of minutes, while parkFreeAmount is a money value in cents. The two
     * are independent fields, and setting one does not derive or clear the other.
     */
    public void setParkFreeTime(Integer parkFreeTime) {
        this.parkFreeTime = parkFreeTime;
    }
    /**
     * Accepts any Integer without checking it against the documented 0 and 1. consumeFailReason is
     * not cleared when this is set to success, so a caller moving a record from failure to success
     * must reset the reason itself.
     */
    public void setConsumeSuccStat(Integer consumeSuccStat) {
        this.consumeSuccStat = consumeSuccStat;
    }
    public void setConsumeFailReason(Integer consumeFailReason) {
        this.consumeFailReason = consumeFailReason;
    }
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
    /**
     * The value takes effect on insert, where update_time is written like any other non-null
     * field. On updates the column is skipped, as set by the field's update strategy.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Prints every mapped field in declaration order, reading each one through its getter, so
        // a subclass that overrides a getter changes this output too. Null fields print as "null",
        // and Date fields use Date.toString. The text includes the plate number and order numbers,
        // so it shows in full wherever the record is logged.
        return "ThirdTeldRecord(id=" + this.getId() + ", parkId=" + this.getParkId() + ", parkCode=" + this.getParkCode() + ", orderNum=" + this.getOrderNum() + ", discountId=" + this.getDiscountId() + ", startChargeSeq=" + this.getStartChargeSeq() + ", stationId=" + this.getStationId() + ", stationName=" + this.getStationName() + ", connectorId=" + this.getConnectorId() + ", connectorName=" + this.getConnectorName() + ", plateNum=" + this.getPlateNum() + ", parkNo=" + this.getParkNo() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", power=" + this.getPower() + ", elecMoney=" + this.getElecMoney() + ", seviceMoney=" + this.getSeviceMoney() + ", totalMoney=" + this.getTotalMoney() + ", calculationMethod=" + this.getCalculationMethod() + ", freeParkingTimes=" + this.getFreeParkingTimes() + ", freeParkingCost=" + this.getFreeParkingCost() + ", lastUpdateTime=" + this.getLastUpdateTime() + ", plateAutResult=" + this.getPlateAutResult() + ", plateAutFailReason=" + this.getPlateAutFailReason() + ", leavingTime=" + this.getLeavingTime() + ", parkFreeAmount=" + this.getParkFreeAmount() + ", parkFreeTime=" + this.getParkFreeTime() + ", consumeSuccStat=" + this.getConsumeSuccStat() + ", consumeFailReason=" + this.getConsumeFailReason() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ")";
    }
}
