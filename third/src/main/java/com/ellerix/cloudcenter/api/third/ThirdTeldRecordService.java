/*
 * Declares lookup, insert and update of charging records, keyed by the charge sequence number.
 * Every answer comes wrapped in an ObjectResponse.
 */
package com.ellerix.cloudcenter.api.third;

import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.third.domain.entity.third.ThirdTeldRecord;

public interface ThirdTeldRecordService {

    /**
     * 根据充电流水号查询，不存在时返回404
     */
    ObjectResponse<ThirdTeldRecord> getRecordByChargeSeq(String startChargeSeq);

    /**
     * 新增记录，返回新记录id
     */
    ObjectResponse<Long> addRecord(ThirdTeldRecord data);

    ObjectResponse<Integer> updateRecord(ThirdTeldRecord data);
}
