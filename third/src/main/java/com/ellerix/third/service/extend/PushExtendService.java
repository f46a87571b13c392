/*
 * Declares get, add, modify and remove by id for PushExtend records on top of the generic
 * IBaseService contract, each change returning a Boolean result.
 */
package com.ellerix.third.service.extend;

import com.ellerix.db.mybatis.base.service.IBaseService;
import com.ellerix.third.domain.entity.third.PushExtend;

public interface PushExtendService extends IBaseService<PushExtend> {

    PushExtend getPushExtendById(Long id);

    Boolean addPushExtend(PushExtend record);

    Boolean modifyPushExtend(PushExtend record);

    Boolean removePushExtendById(Long id);

}
