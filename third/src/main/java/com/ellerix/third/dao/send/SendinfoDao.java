/*
 * Data access for SendInfo send records, combining SuperMapper's inherited CRUD with
 * named-parameter queries and one default method built on a MyBatis-Plus lambda wrapper. Each
 * @Param name is the placeholder its bound SQL statement reads, so renaming one breaks that
 * statement. The list-based updates take a list of ids plus a service type or status and return
 * the affected row count.
 */
package com.ellerix.third.dao.send;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.third.domain.entity.third.SendInfo;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SendinfoDao extends SuperMapper<SendInfo> {

    /**
     * 乐观锁更新待推送数据
     *
     * @param sendInfo
     */
    int updateWaitData(@Param("iceSendinfo") SendInfo sendInfo);

    /**
     * 查询待推送数据
     *
     * @param sendType 推送类型
     * @param maxNum   最多处理的数量
     * @return
     */
    List<SendInfo> selectBySendTypeAndNum(@Param("sendType") int sendType, @Param("maxNum") int maxNum);

    /**
     * 查询对应状态的数据
     *
     * @param statusStr
     * @param maxNum
     * @return
     */
    List<SendInfo> selectByStatusAndNum(@Param("statusStr") String statusStr, @Param("maxNum") int maxNum);

    /**
     * 查询对应状态的数据
     *
     * @param statusStr
     * @param minNum
     * @param maxNum
     * @return
     */
    List<SendInfo> selectByStatusAndNum2(@Param("statusStr") String statusStr, @Param("minNum") int minNum, @Param("maxNum") int maxNum);

    /**
     * 查找需要推送的数据
     *
     * @param statusStr
     * @param maxNum
     * @return
     */
    List<SendInfo> selectPushList(@Param("statusStr") String statusStr, @Param("maxNum") int maxNum);

    /**
     * Returns a single object, so MyBatis fails with too many results if service type, service id
     * and target service together match more than one row.
     */
    SendInfo selectByServiceId(@Param("serviceType") Integer serviceType, @Param("serviceId") Integer serviceId, @Param("targetService") Integer targetService);

    /**
     * Finds the newest record for a park and service type. Rows are filtered on both columns and
     * ordered by id descending before selectLimitOne runs. For example, with matching ids 7, 12
     * and 9, the order is 12, 9, 7, and the record with id 12 comes first.
     */
    default SendInfo selectLastSend(long parkId, int serviceType) {
        return selectLimitOne(Wrappers.lambdaQuery(SendInfo.class)
                .eq(SendInfo::getParkId, parkId)
                .eq(SendInfo::getServiceType, serviceType)
                .orderByDesc(SendInfo::getId)
        );
    }

    /**
     * 查找要发送的消息的下游的数据(下游需要推送信息)
     *
     * @param statusStr
     * @param maxNum    最多处理的数量
     * @return
     */
    List<SendInfo> selectDownSendList(@Param("statusStr") String statusStr, @Param("maxNum") int maxNum);

    /**
     * 根据时间删除推送记录
     *
     * @param dateTime 历史时间
     * @return
     */
    int deleteSendHistory(@Param("dateTime") Date dateTime);

    /**
     * 根据时间删除iot网关推送记录
     *
     * @param dateTime 历史时间
     * @return
     */
    int deleteIotSendHistory(@Param("dateTime") Date dateTime);

    int batchInsertHistory(@Param("list") List<SendInfo> list);

    int insertHistory(SendInfo sendInfo);

    /**
     * The ids list is bound as ids and is narrowed by serviceType. The remark is passed alongside
     * for the statement to write.
     */
    int updateSuccessByServiceIds(@Param("ids") List<Long> ids, @Param("serviceType") Integer serviceType, @Param("remark") String remark);

    int finishByServiceIds(@Param("ids") List<Long> ids, @Param("serviceType") Integer serviceType);

    int updateFailByServiceIds(@Param("ids") List<Long> ids, @Param("serviceType") Integer serviceType, @Param("remark") String remark);

    /**
     * Unlike the service-id variants, this takes the status to set as an explicit argument rather
     * than implying it from the method.
     */
    int updateFailByIds(@Param("ids") List<Long> ids, @Param("status") Integer status, @Param("remark") String remark);

    List<Long> selectFailListByIds(@Param("ids") List<Long> ids);
}
