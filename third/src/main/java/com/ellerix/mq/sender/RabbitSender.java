/*
 * Publishes any object to a RabbitMQ exchange as a JSON body, serialized with fastjson and encoded
 * as UTF-8.
 */
package com.ellerix.mq.sender;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;

import javax.annotation.Resource;

import org.springframework.amqp.core.MessageBuilder;
import org.springframework.amqp.core.MessageProperties;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.stereotype.Component;

@Component
public class RabbitSender {

    @Resource
    private RabbitTemplate rabbitTemplate;

    /**
     * 以JSON发送消息
     */
    public void sendMessage(String exchange, String routingKey, Object message) {
        // send() passes the built Message as it is and skips the template's message converter. A
        // String argument is JSON-encoded too, so "ok" goes out as four bytes, the two letters
        // inside quotes.
        rabbitTemplate.send(exchange, routingKey, MessageBuilder
                .withBody(JSON.toJSONString(message).getBytes(StandardCharsets.UTF_8))
                .setContentType(MessageProperties.CONTENT_TYPE_JSON)
                .build());
    }
}
