/*
 * Data access for SendInfoRecord rows on top of BaseDao, adding one lookup by message id and
 * operation type. Its single-object result expects that pair to match at most one row.
 */
package com.ellerix.third.dao.send;

import com.ellerix.db.dao.BaseDao;
import com.ellerix.third.domain.entity.third.SendInfoRecord;

import org.apache.ibatis.annotations.Param;

public interface SendinfoRecordDao extends BaseDao<SendInfoRecord> {
    /**
     * 根据推送信息的messageId,查询推送记录
     *
     * @param messageId
     * @param operType
     * @return
     */
    public SendInfoRecord selectOneByMsgId(@Param("messageId") String messageId, @Param("operType") int operType);
}
