package com.ellerix.third;

import com.ellerix.cloudcenter.api.park.ParkService;
import com.ellerix.cloudcenter.api.third.SendInfoService;
import com.ellerix.cloudcenter.api.third.ThirdAttributeService;
import com.ellerix.cloudcenter.api.third.ThirdParamService;
import com.ellerix.cloudcenter.api.third.ThirdParkRefService;
import com.ellerix.cloudcenter.api.third.ThirdParkService;
import com.ellerix.cloudcenter.api.third.ThirdTeldRecordService;
import com.ellerix.mq.sender.RabbitSender;
import com.ellerix.third.dao.send.PushExtendMapper;
import com.ellerix.third.dao.send.SendinfoDao;
import com.ellerix.third.dao.send.SendinfoRecordDao;
import com.ellerix.third.dao.third.BstAdSpaceMapper;
import com.ellerix.third.dao.third.ParkConfigMapper;
import com.ellerix.third.dao.third.PushMessageDao;
import com.ellerix.third.dao.third.PushRecordDao;
import com.ellerix.third.dao.third.ThirdAttributeMapper;
import com.ellerix.third.dao.third.ThirdBstParkMapper;
import com.ellerix.third.dao.third.ThirdInfoDao;
import com.ellerix.third.dao.third.ThirdParamMapper;
import com.ellerix.third.dao.third.ThirdParkDao;
import com.ellerix.third.dao.third.ThirdParkRefMapper;
import com.ellerix.third.dao.third.ThirdTeldParkDao;
import com.ellerix.third.dao.third.ThirdTeldRecordDao;
import com.ellerix.third.dao.third.ThirdTongchengParkChannelMapper;
import com.ellerix.third.dao.third.ThirdTongchengParkMapper;
import com.ellerix.third.service.ThirdTongchengParkChannelService;
import com.ellerix.third.service.ThirdTongchengParkService;
import com.ellerix.third.service.extend.PushExtendService;
import com.ellerix.third.service.third.BstAdSpaceService;
import com.ellerix.third.service.third.MqPushService;
import com.ellerix.third.service.third.ThirdBstParkService;
import com.ellerix.third.utils.RedisUtils;

import java.util.stream.Stream;

import com.rabbitmq.client.Channel;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class ThirdApplicationTest {

    @Autowired
    private ApplicationContext context;

    @Autowired
    private RedisUtils redisUtils;

    @Test
    void startsWithEveryServiceAndDaoAgainstTheServers() {
        Stream.of(SendInfoService.class, ParkService.class, ThirdParkService.class, ThirdTeldRecordService.class,
                ThirdAttributeService.class, ThirdParamService.class, ThirdParkRefService.class, ThirdBstParkService.class,
                BstAdSpaceService.class, ThirdTongchengParkService.class, ThirdTongchengParkChannelService.class,
                PushExtendService.class, MqPushService.class, RabbitSender.class, RedisUtils.class,
                SendinfoDao.class, SendinfoRecordDao.class, PushExtendMapper.class, ParkConfigMapper.class,
                PushMessageDao.class, PushRecordDao.class, ThirdInfoDao.class, ThirdParkDao.class,
                ThirdTeldParkDao.class, ThirdTeldRecordDao.class, ThirdAttributeMapper.class, ThirdParamMapper.class,
                ThirdParkRefMapper.class, ThirdBstParkMapper.class, BstAdSpaceMapper.class,
                ThirdTongchengParkMapper.class, ThirdTongchengParkChannelMapper.class)
                .forEach(context::getBean);
        assertTrue(context.getBean(ParkConfigMapper.class).selectCount(null) >= 0);
        assertTrue(redisUtils.isValidity());
        assertTrue(context.getBean(RabbitTemplate.class).execute(Channel::isOpen));
    }
}
