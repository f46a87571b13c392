/*
 * Reads and writes the park records of the third-party Tongcheng integration through the inherited
 * base-service methods. The two lookup methods match a single column, either the third-party park
 * number or the local park code, together with state = 1, and append "limit 1". Insert, update and
 * delete by id delegate directly to the base class.
 */
package com.ellerix.third.service.third;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.third.dao.third.ThirdTongchengParkMapper;
import com.ellerix.third.domain.entity.third.ThirdTongchengPark;
import com.ellerix.third.service.ThirdTongchengParkService;

import org.springframework.stereotype.Service;

/**
 * 描述：
 *      第三方同程停车场 服务实现层
 */
@Service
public class ThirdTongchengParkServiceImpl extends BaseServiceImpl<ThirdTongchengParkMapper, ThirdTongchengPark> implements ThirdTongchengParkService {

    @Override
    public ThirdTongchengPark getThirdTongchengParkById(Long id) {
        return getById(id);
    }

    @Override
    public ThirdTongchengPark getThirdTongchengParkByThirdIdAndParkNo(String thirdParkNo) {
        // Only rows whose state equals 1 can match. A park number whose only rows are in another
        // state finds nothing, and "limit 1" keeps duplicates down to one unordered row.
        return getOne(Wrappers.lambdaQuery(ThirdTongchengPark.class)
                .eq(ThirdTongchengPark::getThirdParkNo,thirdParkNo)
                .eq(ThirdTongchengPark::getState,1)
                .last("limit 1"));
    }

    @Override
    public ThirdTongchengPark getThirdTongchengParkByThirdIdAndParkCode(String parkCode) {
        // Same filter as the park-number lookup, keyed on parkCode instead.
        return getOne(Wrappers.lambdaQuery(ThirdTongchengPark.class)
                .eq(ThirdTongchengPark::getParkCode,parkCode)
                .eq(ThirdTongchengPark::getState,1)
                .last("limit 1"));
    }

    @Override
    public Boolean addThirdTongchengPark(ThirdTongchengPark record) {
        return save(record);
    }

    @Override
    public Boolean modifyThirdTongchengPark(ThirdTongchengPark record) {
        return updateById(record);
    }

    @Override
    public Boolean removeThirdTongchengParkById(Long id) {
        return removeById(id);
    }

}
