/*
 * Supplies id-based create, read, update and delete for ThirdParkRef entities, forwarding every
 * call to the base service over ThirdParkRefMapper without added validation.
 */
package com.ellerix.third.service.third;

import com.ellerix.cloudcenter.api.third.ThirdParkRefService;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.third.dao.third.ThirdParkRefMapper;
import com.ellerix.third.domain.entity.third.ThirdParkRef;

import org.springframework.stereotype.Service;

@Service
public class ThirdParkRefServiceImpl extends BaseServiceImpl<ThirdParkRefMapper, ThirdParkRef> implements ThirdParkRefService {

	@Override
    public ThirdParkRef getThirdParkRefById(Long id){
        return super.getById(id);
    }

    @Override
    public Boolean addThirdParkRef(ThirdParkRef entity){
        return super.save(entity);
    }

    @Override
    public Boolean modifyThirdParkRef(ThirdParkRef entity){
        return super.updateById(entity);
    }

    @Override
    public Boolean removeThirdParkRefById(Long id){
        return super.removeById(id);
    }

}
