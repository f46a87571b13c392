/*
 * Starts the full Spring context and checks that it holds every listed service, mapper, DAO and
 * helper bean. It then touches the database, the Redis helper and the RabbitMQ broker, so those
 * servers must be reachable. A missing bean or a failed connection fails the test.
 */
package com.ellerix.third;

import com.ellerix.third.dao.third.ParkConfigMapper;
import com.ellerix.third.utils.RedisUtils;
import com.rabbitmq.client.Channel;

import java.util.stream.Stream;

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

    @Test
    void startsWithEveryServiceAndDaoAgainstTheServers() {
        // getBean by name throws NoSuchBeanDefinitionException for any name not in the context.
        // Renaming a bean class changes its default bean name, for example parkServiceImpl, and
        // breaks this list.
        Stream.of("sendInfoService", "parkServiceImpl", "thirdParkServiceImpl", "thirdTeldRecordServiceImpl",
                "thirdAttributeServiceImpl", "thirdParamServiceImpl", "thirdParkRefServiceImpl", "thirdBstParkServiceImpl",
                "bstAdSpaceServiceImpl", "thirdTongchengParkServiceImpl", "thirdTongchengParkChannelServiceImpl",
                "pushExtendServiceImpl", "mqPushService", "rabbitSender", "redisUtils", "asyncMethodAspect",
                "sendinfoDao", "sendinfoRecordDao", "pushExtendMapper", "parkConfigMapper", "pushMessageDao",
                "pushRecordDao", "thirdInfoDao", "thirdParkDao", "thirdTeldParkDao", "thirdTeldRecordDao",
                "thirdAttributeMapper", "thirdParamMapper", "thirdParkRefMapper", "thirdBstParkMapper",
                "bstAdSpaceMapper", "thirdTongchengParkMapper", "thirdTongchengParkChannelMapper")
                .forEach(context::getBean);
        // selectCount(null) counts all rows of the config table, so the >= 0 check passes whenever
        // the query itself runs.
        assertTrue(context.getBean(ParkConfigMapper.class).selectCount(null) >= 0);
        // Passes only if RedisUtils.isValidity() returns true.
        assertTrue(context.getBean(RedisUtils.class).isValidity());
        // execute opens a channel on the broker and returns that channel's isOpen().
        assertTrue(context.getBean(RabbitTemplate.class).execute(Channel::isOpen));
    }
}
