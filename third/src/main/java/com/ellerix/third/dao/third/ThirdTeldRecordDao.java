/*
 * Finds the ThirdTeldRecord for a charge sequence with an equality query on startChargeSeq. The
 * query goes to selectLimitOne without setting any order, so duplicate sequence values have no
 * defined winner.
 */
package com.ellerix.third.dao.third;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.third.domain.entity.third.ThirdTeldRecord;

import org.springframework.stereotype.Repository;

@Repository
public interface ThirdTeldRecordDao extends SuperMapper<ThirdTeldRecord> {
    default ThirdTeldRecord getRecordByChargeSeq(String startChargeSeq) {
        return selectLimitOne(Wrappers.lambdaQuery(ThirdTeldRecord.class)
                .eq(ThirdTeldRecord::getStartChargeSeq, startChargeSeq));
    }
}
