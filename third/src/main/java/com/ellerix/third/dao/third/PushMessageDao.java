/*
 * Data access for PushMessage rows, adding a bulk purge. It deletes every row whose createTime is
 * at or before the cutoff, since le is inclusive, and returns the deleted count.
 */
package com.ellerix.third.dao.third;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.db.mybatis.base.mapper.SuperMapper;
import com.ellerix.third.domain.entity.third.PushMessage;

import java.util.Date;

import org.springframework.stereotype.Repository;

@Repository
public interface PushMessageDao extends SuperMapper<PushMessage> {

    default int deleteBeforeCreateTime(Date createTime) {
        return delete(Wrappers.lambdaQuery(PushMessage.class)
                .le(PushMessage::getCreateTime, createTime));
    }
}
