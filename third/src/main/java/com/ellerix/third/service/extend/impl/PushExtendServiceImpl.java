/*
 * Spring service that fulfils PushExtendService by passing each call straight to the inherited
 * BaseServiceImpl operation bound to PushExtendMapper, with no validation or transformation of its
 * own.
 */
package com.ellerix.third.service.extend.impl;

import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.third.dao.send.PushExtendMapper;
import com.ellerix.third.domain.entity.third.PushExtend;
import com.ellerix.third.service.extend.PushExtendService;

import org.springframework.stereotype.Service;

@Service
public class PushExtendServiceImpl extends BaseServiceImpl<PushExtendMapper, PushExtend>
        implements PushExtendService {

    @Override
    public PushExtend getPushExtendById(Long id) {
        return this.getById(id);
    }

    @Override
    public Boolean addPushExtend(PushExtend record) {
        // The Boolean is the inherited save result, not a check of the record's field values.
        return this.save(record);
    }

    @Override
    public Boolean modifyPushExtend(PushExtend record) {
        return this.updateById(record);
    }

    @Override
    public Boolean removePushExtendById(Long id) {
        return this.removeById(id);
    }

}
