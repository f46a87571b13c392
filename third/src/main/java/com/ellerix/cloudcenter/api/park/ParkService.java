/*
 * Declares lookup of a park's configuration by park id. The answer is an ObjectResponse, so
 * absence comes back as a code, not as a null entity.
 */
package com.ellerix.cloudcenter.api.park;

import com.ellerix.basics.domain.entity.park.ParkConfig;
import com.ellerix.common.domain.response.ObjectResponse;

public interface ParkService {

    /**
     * 查询停车场配置
     *
     * @param parkId 停车场id
     * @return 无配置时返回404
     */
    ObjectResponse<ParkConfig> getParkConfig(Long parkId);
}
