/*
 * Maps a send task row: the park, the business record (serviceType plus serviceId), the target
 * service, a status code and how often the task has been pushed. The nested StatusEnum supplies
 * the status codes: 0 waiting, 1 succeeded, 2 failed.
 */
package com.ellerix.third.domain.entity.third;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 下发任务（表 ice_sendinfo，历史表 ice_sendinfo_history 同结构）
 */
@Data
@TableName("ice_sendinfo")
public class SendInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long parkId;
    /**
     * 业务类型
     */
    private Integer serviceType;
    /**
     * 业务数据id
     */
    private Long serviceId;
    /**
     * 目标服务
     */
    private Integer targetService;
    private Integer sendType;
    /**
     * 状态，见 StatusEnum
     */
    private Integer status;
    /**
     * 已推送次数
     */
    private Integer sendNum;
    private String remark;
    /**
     * 回调时间
     */
    private Date retTime;
    private Date createTime;

    /**
     * status holds the int from getCode(), not the enum itself, so checks compare numbers, e.g. a
     * failed task has status equal to StatusEnum._FAIL.getCode(), which is 2.
     */
    public enum StatusEnum {
        _WAIT(0), _SUCCESS(1), _FAIL(2);

        private final int code;

        StatusEnum(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
