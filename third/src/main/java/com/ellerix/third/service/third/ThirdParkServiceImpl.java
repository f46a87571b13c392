/*
 * Answers park-to-third-party lookups by forwarding each call to ThirdParkDao. The one method with
 * logic of its own is checkPermissionService, which decides whether a park may use a named
 * service. It does this from permission strings stored per park.
 */
package com.ellerix.third.service.third;

import com.ellerix.cloudcenter.api.third.ThirdParkService;
import com.ellerix.third.dao.third.ThirdParkDao;
import com.ellerix.third.domain.entity.third.ThirdInfo;
import com.ellerix.third.domain.entity.third.ThirdPark;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class ThirdParkServiceImpl implements ThirdParkService {

    @Autowired
    private ThirdParkDao thirdParkDao;

    @Override
    public ThirdPark selectByParkId(Long parkId) {
        return thirdParkDao.selectByParkId(parkId);
    }
    @Override
    public List<ThirdInfo> selectThirdByParkId(Long parkId){
       return thirdParkDao.selectThirdByParkId(parkId);
    }
    @Override
    public ThirdInfo selectThirdByParkIdPID(Long parkId, String pid){
       return thirdParkDao.selectThirdByParkIdPID(parkId,pid);
    }
    @Override
    public List<Long> selectParkByPid(String pid) {
        return thirdParkDao.selectParkByPid(pid);
    }

    @Override
    public boolean checkPermissionService(long parkId, String serviceName) {
        List<String> services = thirdParkDao.selectPermissionServicesByParkId(parkId);
        // Each entry may hold a comma-separated list, and all entries are split and merged into
        // one set, so rows "a,b" and "c" grant a, b and c. Nothing is trimmed, so " b" does not
        // match b.
        Set<String> serviceNames = services.stream().flatMap(service -> Stream.of(service.split(","))).collect(Collectors.toSet());
        return serviceNames.contains(serviceName);
    }

    @Override
    public Integer insertInfoByThird(ThirdPark thirdPark) {
        return thirdParkDao.insertInfoByThird(thirdPark);
    }

    @Override
    public ThirdInfo selectNoSenConfig(Long parkId) {
        return thirdParkDao.selectNoSenConfig(parkId);
    }

    @Override
    public Integer deleteByIds(List<Integer>ids) {
        return thirdParkDao.deleteByIds(ids);
    }

    @Override
    public List<ThirdPark> findAllByParkId(Long parkId) {
        return thirdParkDao.findAllByParkId(parkId);
    }

    @Override
    public List<ThirdInfo> selectThirdByParkIdAndService(Long parkId, String serviceName) {
        return thirdParkDao.selectThirdByParkIdAndService(parkId, serviceName);
    }

}
