/*
 * Defines, as Spring beans, the shared async thread pool and two RabbitMQ topic exchanges.
 */
package com.ellerix.third.config;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.amqp.core.TopicExchange;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ThirdConfig {

    /**
     * 异步任务线程池（回调通知、@AsyncMethod）
     */
    @Bean
    public ThreadPoolExecutor asyncExecutor() {
        // Once the 4 core threads are busy, tasks queue up to 1024. Only then does the pool grow
        // toward 16 threads, and with 16 busy and 1024 queued the default abort policy rejects the
        // next task. Threads above 4 stop after 60 seconds idle.
        return new ThreadPoolExecutor(4, 16, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(1024));
    }

    /**
     * 平台事件推送交换机（MqPushService）；RabbitMQ 无延迟插件时 x-delay 仅随消息传递
     */
    @Bean
    public TopicExchange icecloudEventExchange() {
        // TopicExchange(name) is durable and not auto-deleted by default.
        return new TopicExchange("icecloud.event");
    }

    /**
     * 通知交换机（收费同步推送）
     */
    @Bean
    public TopicExchange notifyExchange() {
        return new TopicExchange("notify.exchange");
    }
}
