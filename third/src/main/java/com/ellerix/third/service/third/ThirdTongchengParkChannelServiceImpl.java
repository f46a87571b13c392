/*
 * Reads and writes the park-channel rows of the third-party Tongcheng integration through the
 * inherited base-service methods. Single-row reads build MyBatis-Plus lambda wrappers that match a
 * park id plus one channel code, while insert, update and delete go straight to the base-class
 * calls by entity or id. The two code lookups differ only in which column is matched: the
 * third-party channel code or the local channel code.
 */
package com.ellerix.third.service.third;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.db.mybatis.base.service.impl.BaseServiceImpl;
import com.ellerix.third.dao.third.ThirdTongchengParkChannelMapper;
import com.ellerix.third.domain.entity.third.ThirdTongchengParkChannel;
import com.ellerix.third.service.ThirdTongchengParkChannelService;

import org.springframework.stereotype.Service;

/**
 * 描述：
 *      第三方同程对接 服务实现层
 */
@Service
public class ThirdTongchengParkChannelServiceImpl extends BaseServiceImpl<ThirdTongchengParkChannelMapper, ThirdTongchengParkChannel> implements ThirdTongchengParkChannelService {


    @Override
    public ThirdTongchengParkChannel getThirdTongchengParkChannelById(Long id) {
        return getById(id);
    }

    @Override
    public ThirdTongchengParkChannel getThirdTongchengParkChannelByChNo(Long thirdTcParkId,String thirdChannelNo) {
        // Both conditions are ANDed, so a channel code only matches within the given park.
        // Appending "limit 1" caps the SQL at one row. Since there is no ORDER BY, duplicate rows
        // yield whichever one the database returns first.
        return getOne(Wrappers.lambdaQuery(ThirdTongchengParkChannel.class)
                .eq(ThirdTongchengParkChannel::getThirdTongchengParkId,thirdTcParkId)
                .eq(ThirdTongchengParkChannel::getThirdChannelCode, thirdChannelNo)
                .last("limit 1"));
    }

    @Override
    public ThirdTongchengParkChannel getThirdTongchengParkChannelByChannelCode(Long thirdTcParkId,String channelCode) {
        // Same query shape as the lookup above, but it matches the local channelCode column
        // instead of the third-party channel code.
        return getOne(Wrappers.lambdaQuery(ThirdTongchengParkChannel.class)
                .eq(ThirdTongchengParkChannel::getThirdTongchengParkId,thirdTcParkId)
                .eq(ThirdTongchengParkChannel::getChannelCode, channelCode)
                .last("limit 1"));
    }

    @Override
    public Boolean addThirdTongchengParkChannel(ThirdTongchengParkChannel record) {
        return save(record);
    }

    @Override
    public Boolean modifyThirdTongchengParkChannel(ThirdTongchengParkChannel record) {
        return updateById(record);
    }

    @Override
    public Boolean removeThirdTongchengParkChannelById(Long id) {
        return removeById(id);
    }

}
