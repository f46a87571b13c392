/*
 * Declares queries and writes over links between parks and external parties. It can find a park's
 * parties, optionally narrowed by pid or service name, and the parks linked to a pid. It also
 * tells whether a park granted a service, and inserts or deletes links.
 */
package com.ellerix.cloudcenter.api.third;

import com.ellerix.third.domain.entity.third.ThirdInfo;
import com.ellerix.third.domain.entity.third.ThirdPark;

import java.util.List;

public interface ThirdParkService {

    ThirdPark selectByParkId(Long parkId);

    List<ThirdInfo> selectThirdByParkId(Long parkId);

    ThirdInfo selectThirdByParkIdPID(Long parkId, String pid);

    List<Long> selectParkByPid(String pid);

    /**
     * 停车场是否向第三方开通了该服务
     */
    boolean checkPermissionService(long parkId, String serviceName);

    Integer insertInfoByThird(ThirdPark thirdPark);

    ThirdInfo selectNoSenConfig(Long parkId);

    Integer deleteByIds(List<Integer> ids);

    List<ThirdPark> findAllByParkId(Long parkId);

    /**
     * serviceName here, and in checkPermissionService, is one of the names kept in
     * ThirdPark.services, such as a PushServiceEnum service name.
     */
    List<ThirdInfo> selectThirdByParkIdAndService(Long parkId, String serviceName);
}
