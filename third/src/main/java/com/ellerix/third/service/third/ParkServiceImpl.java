/*
 * Looks up a park's configuration row by parkId and wraps it in an ObjectResponse, with code 404
 * when no row exists.
 */
package com.ellerix.third.service.third;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.basics.domain.entity.park.ParkConfig;
import com.ellerix.cloudcenter.api.park.ParkService;
import com.ellerix.common.domain.response.ObjectResponse;
import com.ellerix.third.dao.third.ParkConfigMapper;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ParkServiceImpl implements ParkService {

    @Resource
    private ParkConfigMapper parkConfigMapper;

    @Override
    public ObjectResponse<ParkConfig> getParkConfig(Long parkId) {
        // With limit 1, a park that has several config rows does not fail the query. The first row
        // the database returns is used, and no ordering is given.
        return ObjectResponse.returnNotFoundIfNull(parkConfigMapper.selectLimitOne(Wrappers.lambdaQuery(ParkConfig.class)
                .eq(ParkConfig::getParkId, parkId)));
    }
}
