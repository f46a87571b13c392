/*
 * Implements ThirdBstParkService by forwarding each id-based operation to the base service over
 * ThirdBstParkMapper, with no checks or mapping added.
 */
package com.ellerix.third.service.third;

import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.third.dao.third.ThirdBstParkMapper;
import com.ellerix.third.domain.entity.third.ThirdBstPark;

import org.springframework.stereotype.Service;

@Service
public class ThirdBstParkServiceImpl extends BaseServiceImpl<ThirdBstParkMapper, ThirdBstPark> implements ThirdBstParkService {
    @Override
    public ThirdBstPark getThirdBstParkById(Long id) {
        return super.getById(id);
    }

    @Override
    public Boolean addThirdBstPark(ThirdBstPark entity) {
        return super.save(entity);
    }

    @Override
    public Boolean modifyThirdBstPark(ThirdBstPark entity) {
        return super.updateById(entity);
    }

    @Override
    public Boolean removeThirdBstParkById(Long id) {
        return super.removeById(id);
    }
}
