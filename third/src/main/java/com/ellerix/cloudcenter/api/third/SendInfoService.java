/*
 * Declares the operations on send tasks, the SendInfo rows. Callers can mark tasks succeeded or
 * failed by service type and service id, or pass a full NotifyRequest. The interface also covers
 * plain insert, delete, update and load, list queries filtered by a status string and send-count
 * limits, batch writes including history writes, and bulk status updates keyed by service ids or
 * task ids.
 */
package com.ellerix.cloudcenter.api.third;

import com.ellerix.cloudcenter.domain.request.NotifyRequest;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.third.domain.entity.third.SendInfo;

import java.util.List;

/**
 * 下发任务服务
 */
public interface SendInfoService {

    /**
     * This overload takes no targetService, while the three-argument notifySuccess and notifyFail
     * also name the target service.
     */
    ObjectResponse notifySuccess(Integer serviceType, Integer serviceId);

    ObjectResponse notify(NotifyRequest notifyRequest);

    ObjectResponse notifySuccess(Integer serviceType, Integer serviceId, Integer targetService);

    ObjectResponse notifyFail(Integer serviceType, Integer serviceId, Integer targetService, String cause);

    ObjectResponse<String> insert(SendInfo iceSendinfo);

    ObjectResponse<String> delete(Long id);

    ObjectResponse<String> update(SendInfo iceSendinfo);

    SendInfo load(int id);

    List<SendInfo> selectBySendTypeAndNum(int sendType, int maxNum);

    List<SendInfo> selectByStatusAndNum(String statusStr, int maxNum);

    List<SendInfo> selectDownSendList(String statusStr, int minNum, int maxNum);

    List<SendInfo> selectDownSendList(String statusStr, int maxNum);

    List<SendInfo> selectPushList(String statusStr, int maxNum);

    /**
     * batchUpdate and the history and delete batch methods return int, while batchInsert returns
     * Boolean, so callers check their results differently.
     */
    int batchUpdate(List<SendInfo> sendInfos);

    Boolean batchInsert(List<SendInfo> sendInfos);

    int batchInsertHistory(List<SendInfo> iceSendinfos);

    int insertHistory(SendInfo iceSendinfo);

    int batchDelete(List<Long> ids);

    int updateSuccessByServiceIds(List<Long> ids, Integer serviceType);

    int updateSuccessByServiceIds(List<Long> ids, Integer serviceType, String remark);

    int updateFailByServiceIds(List<Long> ids, Integer serviceType, String remark);

    List<Long> selectFailListByIds(List<Long> ids);

    int updateFailByIds(List<Long> ids, Integer status, String remark);
}
