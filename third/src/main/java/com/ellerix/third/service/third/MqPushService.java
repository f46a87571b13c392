/*
 * Publishes parking events to the RabbitMQ exchange icecloud.event, one routing key per event
 * kind. Each public method picks a numeric push type, a data id, a payload and an optional delay
 * in milliseconds, and some first check DtnPushProp.isPush or a third-party permission before
 * passing them to one of two private helpers. pushMessage first stores a PushMessage row holding
 * the serialized body, then publishes it and, when publisher confirms are on, writes the broker's
 * answer back to that row. pushMessageNotPersistent publishes the same kind of envelope but only
 * logs failures. pushOrderPaySync skips both helpers and goes through RabbitSender to another
 * exchange.
 */
package com.ellerix.third.service.third;

import com.alibaba.fastjson.JSONObject;
import com.ellerix.basics.domain.entity.device.HeartbeatOffline;
import com.ellerix.basics.domain.entity.device.ParkDevice;
import com.ellerix.basics.domain.entity.park.Opening;
import com.ellerix.cloudcenter.api.third.ThirdParkService;
import com.ellerix.cloudcenter.domain.request.p2c.HintRequest;
import com.ellerix.cloudcenter.domain.request.p2c.LcdHintRequest;
import com.ellerix.cloudcenter.domain.request.pnc.ShowAndSayRequest;
import com.ellerix.common.domain.SendRequest;
import com.ellerix.common.domain.mq.PushWrapper;
import com.ellerix.common.utils.UUIDTools;
import com.ellerix.fee.domain.entity.monthcar.MonthInfo;
import com.ellerix.fee.domain.entity.vip.VipInfo;
import com.ellerix.mq.sender.RabbitSender;
import com.ellerix.order.domain.entity.BarrierGateException;
import com.ellerix.order.domain.entity.OrderBack;
import com.ellerix.order.domain.entity.OrderInfo;
import com.ellerix.order.domain.entity.OrderNotpay;
import com.ellerix.order.domain.entity.OrderPay;
import com.ellerix.order.domain.entity.OrderSonInfo;
import com.ellerix.park.domain.entity.ChannelAlarm;
import com.ellerix.park.domain.entity.ShamPlate;
import com.ellerix.park.domain.entity.park.ExitIdentify;
import com.ellerix.third.anno.AsyncMethod;
import com.ellerix.third.config.prop.DtnPushProp;
import com.ellerix.third.dao.third.PushMessageDao;
import com.ellerix.third.domain.entity.third.PushMessage;
import com.ellerix.third.domain.enums.PushServiceEnum;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessageBuilder;
import org.springframework.amqp.core.MessageProperties;
import org.springframework.amqp.rabbit.connection.CorrelationData;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.concurrent.ListenableFutureCallback;

@Service
public class MqPushService {

    /**
     * Receives one inserted row per persistent push, later updated by id with the confirm outcome.
     */
    @Resource
    private PushMessageDao pushMessageDao;

    /**
     * Holds the per-park permission check that gates the device status and gate alarm pushes.
     */
    @Resource
    private ThirdParkService thirdParkService;
    @Resource
    private RabbitTemplate rabbitTemplate;
    /**
     * Used only by pushOrderPaySync.
     */
    @Autowired
    private RabbitSender rabbitSender;

    private static final Logger log = LoggerFactory.getLogger(MqPushService.class);

    /**
     * Per-park switch whose isPush gates most non-persistent pushes and, joined by OR, the device
     * status push.
     */
    @Autowired
    private DtnPushProp dtnPushProp;

    //识别结果提交
    public static final String ROUTING_KEY_EXIT_IDENTIFY = "order.exit.identify";

    //识别结果
    @AsyncMethod
    public void pushExitIdentify(ExitIdentify exitIdentify) {
        // A fresh UUID is the data id, so each submission gets its own row with no shared key; the
        // delay is 1500 ms, against 3000 ms for order events.
        pushMessage(exitIdentify.getParkId(), 16, UUIDTools.getUuid(), exitIdentify, ROUTING_KEY_EXIT_IDENTIFY, 1500);
    }

    //入场数据可靠性推送
    @AsyncMethod
    public void pushOrderEnter(OrderInfo orderInfo) {
        // The order id is the data id, so a stored row can be matched back to its order.
        pushMessage(orderInfo.getParkId(), 1, String.valueOf(orderInfo.getId()), orderInfo, "order.enter",3 * 1000);
    }

    //子订单入场数据可靠性推送
    @AsyncMethod
    public void pushOrderSonEnter(OrderSonInfo orderSonInfo) {
        pushMessage(orderSonInfo.getParkId(), 7, String.valueOf(orderSonInfo.getId()), orderSonInfo, "order.son.enter",3 * 1000);
    }

    //出场数据可靠性推送
    @AsyncMethod
    public void pushOrderExit(OrderInfo orderInfo) {
        // Uses the default 3000 ms delay; callers needing another delay call the two-argument
        // overload.
        pushOrderExit(orderInfo, 3 * 1000);
    }

    @AsyncMethod
    public void pushOrderExit(OrderInfo orderInfo, Integer delay) {
        // A null delay sends the message without a delay header.
        pushMessage(orderInfo.getParkId(), 2, String.valueOf(orderInfo.getId()), orderInfo, "order.exit", delay);
    }

    //子订单离场数据可靠性推送
    @AsyncMethod
    public void pushOrderSonExit(OrderSonInfo orderSonInfo) {
        pushMessage(orderSonInfo.getParkId(), 8, String.valueOf(orderSonInfo.getId()), orderSonInfo, "order.son.exit",3 * 1000);
    }

    //收费数据推送
    @AsyncMethod
    public void pushOrderPay(OrderPay orderPay) {
        pushMessage(orderPay.getParkId(), 3, String.valueOf(orderPay.getId()), orderPay, "order.pay", 3 * 1000);
    }


    //yzy收费数据推送
    @AsyncMethod
    public void pushYzyPay(OrderPay orderPay) {
        pushMessage(orderPay.getParkId(), 17, String.valueOf(orderPay.getId()), orderPay, "yzy.pay", 3 * 1000);
    }

    @AsyncMethod
    public void pushOrderPaySync(OrderPay orderPay) {
        // Sends the raw OrderPay to notify.exchange rather than icecloud.event, so no PushMessage
        // row or confirm tracking from this class applies.
        rabbitSender.sendMessage("notify.exchange", "notify.discount.routing", orderPay);
    }

    //设备状态变化推送
    @AsyncMethod
    public void pushDeviceStatus(ParkDevice parkDevice) {
        // Runs when either the DtnPushProp switch or the permission for the device status service
        // is on; isPush is evaluated first, so the permission lookup is skipped whenever it
        // returns true.
        if (dtnPushProp.isPush(parkDevice.getParkId()) || thirdParkService.checkPermissionService(parkDevice.getParkId(), PushServiceEnum.设备状态变化.getServiceName())) {
            pushMessage(parkDevice.getParkId(), 4, parkDevice.getId().toString(), parkDevice, "device.status.update", null );
        }
        // Independent of the check above: status 2 raises an offline alert even when the status
        // push was skipped. Calling equals on Integer.valueOf(2) avoids unboxing, so a null status
        // simply fails the test.
        if (Integer.valueOf(2).equals(parkDevice.getStatus())) {
            //设备离线告警
            pushMessageNotPersistent(parkDevice.getParkId(), 11, parkDevice.getId().toString(), parkDevice, "device.offline", null);
        }
    }

    /**
     * 推送月卡即将过期
     * @param monthInfo
     */
    public void pushMonthNearExpired(MonthInfo monthInfo, Integer delayMillis) {
        // The caller supplies the delay in milliseconds; the record's id must be set, since its
        // toString becomes the data id.
        pushMessageNotPersistent(monthInfo.getParkId(), 14, monthInfo.getId().toString(), monthInfo, "month.near.expired", delayMillis);
    }


    /**
     * 推送VIP即将过期
     *
     * @param vipInfo
     */
    public void pushVipNearExpired(VipInfo vipInfo, Integer delayMillis) {
        pushMessageNotPersistent(vipInfo.getParkId(), 15, vipInfo.getId().toString(), vipInfo, "vip.near.expired", delayMillis);
    }



    //pnc中心离线告警
    public void pushPncCenterOffline(HeartbeatOffline offline) {
        // Offline alerts are sent with no stored row and no delay.
        pushMessageNotPersistent(offline.getParkId(), 12, offline.getId().toString(), offline, "pnc.center.offline", null);
    }

    //pnc充电桩离线告警
    public void pushPncChargeOffline(HeartbeatOffline offline) {
        pushMessageNotPersistent(offline.getParkId(), 13, offline.getId().toString(), offline, "pnc.charge.offline", null);
    }

    //忙时引导推送
    public void pushZsBusyHint(Long parkId, String sn, String messageId, int delay) {
        // A plain map is the payload because there is no entity; the device sn also serves as the
        // data id.
        Map<String, Object> param = new HashMap<>();
        param.put("parkId", parkId);
        param.put("sn", sn);
        param.put("messageId", messageId);
        // The int delay is always boxed, so even 0 is written as a delay header.
        pushMessageNotPersistent(parkId, 16, sn, param, "zs.busy.hint.routing", delay);
    }

    /**
     * 开关闸错误
     * @param opening
     */
    @AsyncMethod
    public void pushErrorOpen(Opening opening) {
        // Only the permission check gates this push; DtnPushProp is not consulted.
        if (thirdParkService.checkPermissionService(opening.getParkId(), PushServiceEnum.开关闸报警.getServiceName())) {
            pushMessage(opening.getParkId(), 5, String.valueOf(opening.getId()), opening, "error.open", null);
        }
    }

    //分批投放车位推送
    @AsyncMethod
    public void pushBatchDownSend(Long parkId, List<SendRequest> sendRequestList) {
        // The whole list goes out as one message, and since a batch has no single id, a random
        // UUID is its data id.
        pushMessage(parkId, 6, UUIDTools.getUuid(), sendRequestList, "batch.down.send.routing", 3 * 1000);
    }

    //剩余车位推送
    @AsyncMethod
    public void pushParkFreeSpace(Long parkId) {
        // Content is null, so the envelope carries only park id, data id and routing key; the park
        // id doubles as the data id.
        pushMessageNotPersistent(parkId, 9, String.valueOf(parkId), null, "park.free.space", 3 * 1000);
    }

    //区域剩余车位推送
    @AsyncMethod
    public void pushRegionFreeSpace(Long parkId, Long regionId) {
        // The region id is the data id, while the envelope parkId still names the park.
        pushMessageNotPersistent(parkId, 10, String.valueOf(regionId), null, "region.free.space", 3 * 1000);
    }

    //未支付通知
    public void pushOrderNotPay(OrderNotpay notpay) {
        // Without braces only the next statement is conditional; when isPush is false the event is
        // dropped with no log.
        if(dtnPushProp.isPush(notpay.getParkId()))
            pushMessageNotPersistent(notpay.getParkId(), 20, String.valueOf(notpay.getId()), notpay, "order.not_pay", 3 * 1000);
    }

    public void pushShamPlate(ShamPlate shamPlate) {
        if(dtnPushProp.isPush(shamPlate.getParkId()))
            pushMessageNotPersistent(shamPlate.getParkId(), 21, String.valueOf(shamPlate.getId()), shamPlate, "order.sham_plate", 3 * 1000);
    }

    public void pushOrderBack(OrderBack orderBack) {
        if (dtnPushProp.isPush(orderBack.getParkId()))
            pushMessageNotPersistent(orderBack.getParkId(), 22, String.valueOf(orderBack.getId()), orderBack, "order.order_back", 3 * 1000);
    }

    public void pushBarrierGateException(BarrierGateException exception) {
        if (dtnPushProp.isPush(exception.getParkId()))
            pushMessageNotPersistent(exception.getParkId(), 23, String.valueOf(exception.getId()), exception, "gate.exception", 3 * 1000);
    }

    public void pushChannelAlarm(ChannelAlarm channelAlarm) {
        if (dtnPushProp.isPush(channelAlarm.getParkId()))
            pushMessageNotPersistent(channelAlarm.getParkId(), 24, String.valueOf(channelAlarm.getId()), channelAlarm, "channel.alarm", 3 * 1000);
    }

    /**
     * The payload is an anonymous JSONObject filled in an initializer block; it can read the four
     * arguments because they are effectively final. channelCode doubles as the data id.
     */
    public void pushOrderEnexShow(Long parkId, String channelCode, String deviceSn, String show) {
        if (dtnPushProp.isPush(parkId))
            pushMessageNotPersistent(parkId, 30, channelCode, new JSONObject(){{
                put("parkId", parkId);
                put("channelCode", channelCode);
                put("deviceSn", deviceSn);
                put("show", show);
            }}, "order.enex.show", 3 * 1000);
    }

    /**
     * deviceSn becomes the data id, and the request is sent unchanged as content.
     */
    public void pushP2cLedScreen(Long parkId, String deviceSn, HintRequest request){
        if (dtnPushProp.isPush(parkId))
            pushMessageNotPersistent(parkId, 31, deviceSn, request, "p2c.led_screen", 3 * 1000);
    }

    public void pushP2cLcdScreen(Long parkId, String deviceSn, LcdHintRequest request) {
        if (dtnPushProp.isPush(parkId))
            pushMessageNotPersistent(parkId, 32, deviceSn, request, "p2c.lcd_screen", 3 * 1000);
    }

    /**
     * channelCode becomes the data id, and the request is sent unchanged as content.
     */
    public void pushPncScreen(Long parkId, String channelCode, ShowAndSayRequest request) {
        if (dtnPushProp.isPush(parkId))
            pushMessageNotPersistent(parkId, 33, channelCode, request, "pnc.screen", 3 * 1000);
    }

    /**
     * Persistent variant. The row is inserted before publishing so the confirm callback can update
     * it by id. The numeric pushType is stored only in msgType and the log, while routingKey is
     * both the envelope's pushType and the AMQP routing key.
     */
    private void pushMessage(long parkId, int pushType, String dataId, Object content, String routingKey, Integer delay) {
        PushWrapper wrapper = new PushWrapper();
        wrapper.setPushType(routingKey);
        wrapper.setParkId(parkId);
        wrapper.setDataId(dataId);
        wrapper.setContent(content);

        // One serialized string serves as both the stored content and the message body, so the row
        // holds exactly the bytes that were sent, in UTF-8.
        String body = JSONObject.toJSONString(wrapper);

        // The same UUID becomes the row's msgId and the AMQP message id, which lets a logged
        // message be found in the table.
        String msgId = UUIDTools.getUuid();
        PushMessage record = new PushMessage();
        record.setMsgId(msgId);
        record.setParkId(parkId);
        record.setMsgType(pushType);
        record.setDataId(dataId);
        record.setContent(body);
        record.setCreateTime(new Date());
        // The insert comes before send, so if it throws, nothing is published; recordId is read
        // afterwards and relies on the insert filling in the generated id.
        pushMessageDao.insert(record);
        final long recordId = record.getId();

        // The tag header repeats the routing key, so consumers can read the event kind without the
        // routing information.
        final Message message = MessageBuilder
                .withBody(body.getBytes(StandardCharsets.UTF_8))
                .setMessageIdIfAbsent(msgId)
                .setContentType(MessageProperties.CONTENT_TYPE_JSON)
                .setHeader("count", 1)
                .setHeader("tag", routingKey)
                .build();
        // setDelay writes the x-delay header, which only a delayed-message exchange acts on.
        if(delay != null){
            message.getMessageProperties().setDelay(delay);
        }

        CorrelationData correlationData = null;
        // Confirms are looked up on the publisher connection factory when the template publishes
        // over a separate connection and that factory exists, otherwise on the main factory.
        // Without confirms, correlationData stays null and the row's publishResult is never set.
        boolean confirmCallback = rabbitTemplate.isUsePublisherConnection() && rabbitTemplate.getConnectionFactory().getPublisherConnectionFactory() != null ?
                rabbitTemplate.getConnectionFactory().getPublisherConnectionFactory().isPublisherConfirms() :
                rabbitTemplate.getConnectionFactory().isPublisherConfirms();

        if(confirmCallback){
            correlationData = new CorrelationData();
            // The callback runs when the broker confirm arrives, after this method has returned.
            correlationData.getFuture().addCallback(new ListenableFutureCallback<CorrelationData.Confirm>() {
                @Override
                public void onFailure(Throwable ex) {
                    // A new entity carries just the id and the outcome, rather than reusing the
                    // captured insert record.
                    PushMessage record = new PushMessage();
                    record.setId(recordId);
                    record.setPublishResult(-1);
                    String error = ex.getMessage();
                    // The remark is capped at 255 characters: a 300-character message keeps
                    // characters 0 to 254, and a null message is replaced by a fixed fallback
                    // text.
                    record.setRemark(error == null ? "发送程序出错" : (error.length() > 255 ? error.substring(0, 255) : error));
                    pushMessageDao.updateById(record);
                }

                @Override
                public void onSuccess(CorrelationData.Confirm result) {
                    PushMessage record = new PushMessage();
                    record.setId(recordId);
                    // An ack stores 1 and a nack stores -1, the same as a send failure, so -1
                    // alone does not tell the two apart; the broker's reason goes into the remark.
                    record.setPublishResult((result.isAck() ? 1 : -1));
                    record.setRemark(result.getReason());
                    pushMessageDao.updateById(record);
                }
            });
        }

        // Every push from this class uses the same exchange; only the routing key differs.
        rabbitTemplate.send("icecloud.event", routingKey, message, correlationData);
        // Logged once the send call returns, before any confirm, so "completed" here does not mean
        // the broker has acknowledged the message.
        log.info("MQ推送完成[{}], parkId:{}, tag:{}, pushType:{}, dataId:{}", message.getMessageProperties().getMessageId(), parkId, routingKey, pushType, dataId);
    }

    /**
     * Builds the same envelope, headers, delay and confirm detection as pushMessage, but writes no
     * PushMessage row, so the outcome shows only in the logs.
     */
    private void pushMessageNotPersistent(long parkId, int pushType, String dataId, Object content, String routingKey, Integer delay) {
        PushWrapper wrapper = new PushWrapper();
        wrapper.setPushType(routingKey);
        wrapper.setParkId(parkId);
        wrapper.setDataId(dataId);
        wrapper.setContent(content);

        String body = JSONObject.toJSONString(wrapper);

        String msgId = UUIDTools.getUuid();

        final Message message = MessageBuilder
                .withBody(body.getBytes(StandardCharsets.UTF_8))
                .setMessageIdIfAbsent(msgId)
                .setContentType(MessageProperties.CONTENT_TYPE_JSON)
                .setHeader("count", 1)
                .setHeader("tag", routingKey)
                .build();
        if(delay != null){
            message.getMessageProperties().setDelay(delay);
        }

        CorrelationData correlationData = null;
        boolean confirmCallback = rabbitTemplate.isUsePublisherConnection() && rabbitTemplate.getConnectionFactory().getPublisherConnectionFactory() != null ?
                rabbitTemplate.getConnectionFactory().getPublisherConnectionFactory().isPublisherConfirms() :
                rabbitTemplate.getConnectionFactory().isPublisherConfirms();

        if(confirmCallback){
            correlationData = new CorrelationData();
            correlationData.getFuture().addCallback(new ListenableFutureCallback<CorrelationData.Confirm>() {
                @Override
                public void onFailure(Throwable ex) {
                    // A failed confirm is only logged, with the message id and the captured
                    // arguments; nothing is retried.
                    log.warn("MQ推送失败[{}], parkId:{}, tag:{}, pushType:{}, dataId:{}", message.getMessageProperties().getMessageId(), parkId, routingKey, pushType, dataId);
                }

                @Override
                public void onSuccess(CorrelationData.Confirm result) {
                    // Acks are silent; only a nack logs a warning, including the broker's reason.
                    if (!result.isAck())
                        log.warn("MQ推送失败[{}], parkId:{}, tag:{}, pushType:{}, dataId:{}, reason:{}", message.getMessageProperties().getMessageId(), parkId, routingKey, pushType, dataId, result.getReason());
                }
            });
        }

        rabbitTemplate.send("icecloud.event", routingKey, message, correlationData);
        log.info("MQ推送完成[{}], parkId:{}, tag:{}, pushType:{}, dataId:{}", message.getMessageProperties().getMessageId(), parkId, routingKey, pushType, dataId);
    }

}
