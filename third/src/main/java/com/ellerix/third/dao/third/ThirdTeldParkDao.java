/*
 * Looks up ThirdTeldPark rows by park id or by park code through MyBatis-Plus lambda equality
 * queries. Both pass the query to selectLimitOne without setting any order, so when several rows
 * share a key nothing here decides which one is returned.
 */
package com.ellerix.third.dao.third;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.third.domain.entity.third.ThirdTeldPark;

import org.springframework.stereotype.Repository;

@Repository
public interface ThirdTeldParkDao extends SuperMapper<ThirdTeldPark> {
    default ThirdTeldPark getByParkId(long parkId) {
        return selectLimitOne(Wrappers.lambdaQuery(ThirdTeldPark.class)
                .eq(ThirdTeldPark::getParkId, parkId));
    }

    default ThirdTeldPark getByParkCode(String parkCode) {
        return selectLimitOne(Wrappers.lambdaQuery(ThirdTeldPark.class)
                .eq(ThirdTeldPark::getParkCode, parkCode));
    }
}
