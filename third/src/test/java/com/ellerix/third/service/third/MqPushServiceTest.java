/*
 * Drives MqPushService against a live RabbitMQ broker and database, and checks what reaches the
 * exchanges. Before each test a throwaway queue is bound to icecloud.event and to the discount key
 * of notify.exchange, and it is deleted afterwards. Each push is read back from that queue. The
 * helpers build on each other: receive checks arrival and routing key, pushed adds the headers and
 * JSON body, and assertPersisted or assertPlain decide whether a push_message row must exist.
 * Access is granted by inserting rule rows into ice_third_park for a random park id.
 */
package com.ellerix.third.service.third;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ellerix.basics.domain.entity.device.HeartbeatOffline;
import com.ellerix.basics.domain.entity.device.ParkDevice;
import com.ellerix.basics.domain.entity.park.Opening;
import com.ellerix.cloudcenter.domain.request.p2c.HintRequest;
import com.ellerix.cloudcenter.domain.request.p2c.LcdHintRequest;
import com.ellerix.cloudcenter.domain.request.pnc.ShowAndSayRequest;
import com.ellerix.common.domain.SendRequest;
import com.ellerix.common.utils.UUIDTools;
import com.ellerix.fee.domain.entity.monthcar.MonthInfo;
import com.ellerix.fee.domain.entity.vip.VipInfo;
import com.ellerix.order.domain.entity.BarrierGateException;
import com.ellerix.order.domain.entity.OrderBack;
import com.ellerix.order.domain.entity.OrderInfo;
import com.ellerix.order.domain.entity.OrderNotpay;
import com.ellerix.order.domain.entity.OrderPay;
import com.ellerix.order.domain.entity.OrderSonInfo;
import com.ellerix.park.domain.entity.ChannelAlarm;
import com.ellerix.park.domain.entity.ShamPlate;
import com.ellerix.park.domain.entity.park.ExitIdentify;
import com.ellerix.third.Poll;
import com.ellerix.third.dao.third.PushMessageDao;
import com.ellerix.third.dao.third.PushRecordDao;
import com.ellerix.third.domain.entity.third.PushMessage;
import com.ellerix.third.domain.entity.third.PushRecord;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessageProperties;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

@SpringBootTest
class MqPushServiceTest {

    /**
     * 测试配置 dtn.push.park-ids 中的停车场
     */
    private static final long DTN_PARK = 9001L;

    @Autowired
    private MqPushService mqPushService;
    @Autowired
    private RabbitTemplate rabbitTemplate;
    @Autowired
    private AmqpAdmin amqpAdmin;
    @Autowired
    private PushMessageDao pushMessageDao;
    @Autowired
    private PushRecordDao pushRecordDao;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private ThreadPoolExecutor asyncExecutor;

    private String queue;
    /**
     * A random id for each test instance, since JUnit creates one per test method, so grants and
     * rows written by one test never match another test's park.
     */
    private final long parkId = ThreadLocalRandom.current().nextLong(1_000_000, 1_000_000_000);

    @BeforeEach
    void bindQueue() {
        // The Queue arguments make it non-durable, non-exclusive and not auto-deleted, under a
        // unique name; the returned name is kept so deleteQueue can remove it.
        queue = amqpAdmin.declareQueue(new Queue("third.test." + UUIDTools.getUuid(), false, false, false));
        // The '#' binding key is meant to catch every push the service sends to icecloud.event,
        // whatever its routing key.
        amqpAdmin.declareBinding(new Binding(queue, Binding.DestinationType.QUEUE, "icecloud.event", "#", null));
        // The order-pay sync push travels on this other exchange and key; without this binding
        // orderPaySyncGoesThroughRabbitSenderAsJson would time out.
        amqpAdmin.declareBinding(new Binding(queue, Binding.DestinationType.QUEUE, "notify.exchange", "notify.discount.routing", null));
    }

    @AfterEach
    void deleteQueue() {
        amqpAdmin.deleteQueue(queue);
    }

    /**
     * Pushes are checked one at a time, so the next message on the queue must belong to this push;
     * the routing key doubles as the failure text, so a five-second timeout names the push that
     * was missed.
     */
    private Message receive(Runnable push, String routingKey) {
        push.run();
        Message message = rabbitTemplate.receive(queue, 5000);
        assertNotNull(message, routingKey);
        assertEquals(routingKey, message.getMessageProperties().getReceivedRoutingKey());
        return message;
    }

    /**
     * 收到推送，校验 PushWrapper 消息体与消息头，返回消息id
     */
    private String pushed(Runnable push, String routingKey, long park, String dataId, Integer delay) {
        Message message = receive(push, routingKey);
        MessageProperties properties = message.getMessageProperties();
        // The service repeats the routing key in a "tag" header and in the body's pushType, and
        // each push here carries a count header of 1.
        assertEquals(routingKey, properties.getHeader("tag"));
        assertEquals(1, (Integer) properties.getHeader("count"));
        // The expected delay is compared with the received x-delay value; null means no delay was
        // set, e.g. device status pushes, while order pushes default to 3000.
        assertEquals(delay, properties.getReceivedDelay());
        JSONObject body = JSON.parseObject(new String(message.getBody()));
        assertEquals(routingKey, body.getString("pushType"));
        assertEquals(park, body.getLongValue("parkId"));
        // Pushes with no natural data id pass null to skip this check.
        if (dataId != null) {
            assertEquals(dataId, body.getString("dataId"));
        }
        // The message id is what links the broker message to its push_message row.
        return properties.getMessageId();
    }

    private void assertPersisted(Runnable push, String routingKey, long park, int msgType, String dataId, Integer delay)
            throws InterruptedException {
        String msgId = pushed(push, routingKey, park, dataId, delay);
        // Poll repeats the query until the row exists and publishResult is filled, because the
        // message can arrive on the queue before the row records the publish result.
        PushMessage row = Poll.until(() -> pushMessageDao.selectOne(Wrappers.lambdaQuery(PushMessage.class)
                .eq(PushMessage::getMsgId, msgId)), r -> r != null && r.getPublishResult() != null);
        assertEquals(msgType, row.getMsgType());
        assertEquals(1, row.getPublishResult());
    }

    private void assertPlain(Runnable push, String routingKey, long park, String dataId, Integer delay) {
        String msgId = pushed(push, routingKey, park, dataId, delay);
        // A plain push must leave no push_message row under its message id.
        assertNull(pushMessageDao.selectOne(Wrappers.lambdaQuery(PushMessage.class).eq(PushMessage::getMsgId, msgId)));
    }

    private void assertNothingArrives(Runnable push) {
        push.run();
        // Silence for 1.5 seconds is taken to mean the push was suppressed.
        assertNull(rabbitTemplate.receive(queue, 1500));
    }

    /**
     * Builds a new object of the passed instance's class with only id and parkId set, by
     * round-tripping JSON through fastjson, so one helper serves every entity class; e.g.
     * entity(new OrderInfo(), 11, parkId) yields the order whose id reappears as dataId "11".
     */
    private <T> T entity(T entity, long id, long park) {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("parkId", park);
        return JSON.parseObject(json.toJSONString(), (Class<T>) entity.getClass());
    }

    /**
     * Inserts a rule row with third_id 0 and a comma-separated services list, which the service
     * consults before sending gated pushes for that park.
     */
    private void grant(long park, String services) {
        jdbcTemplate.update("insert into ice_third_park (park_id, third_id, services) values (?, 0, ?)", park, services);
    }

    @Test
    void persistedPushesReachTheExchangeAndRecordTheConfirm() throws InterruptedException {
        ExitIdentify exitIdentify = new ExitIdentify();
        exitIdentify.setParkId(parkId);
        // ExitIdentify has no id set here, so dataId is skipped; it is expected with a delay of
        // 1500 instead of the order default 3000.
        assertPersisted(() -> mqPushService.pushExitIdentify(exitIdentify), "order.exit.identify", parkId, 16, null, 1500);
        OrderInfo order = entity(new OrderInfo(), 11, parkId);
        assertPersisted(() -> mqPushService.pushOrderEnter(order), "order.enter", parkId, 1, "11", 3000);
        assertPersisted(() -> mqPushService.pushOrderExit(order), "order.exit", parkId, 2, "11", 3000);
        // The overload with an explicit delay sends 500 in place of 3000 but keeps the same
        // routing key and msgType 2.
        assertPersisted(() -> mqPushService.pushOrderExit(order, 500), "order.exit", parkId, 2, "11", 500);
        OrderSonInfo son = entity(new OrderSonInfo(), 12, parkId);
        assertPersisted(() -> mqPushService.pushOrderSonEnter(son), "order.son.enter", parkId, 7, "12", 3000);
        assertPersisted(() -> mqPushService.pushOrderSonExit(son), "order.son.exit", parkId, 8, "12", 3000);
        OrderPay pay = entity(new OrderPay(), 13, parkId);
        assertPersisted(() -> mqPushService.pushOrderPay(pay), "order.pay", parkId, 3, "13", 3000);
        assertPersisted(() -> mqPushService.pushYzyPay(pay), "yzy.pay", parkId, 17, "13", 3000);
        assertPersisted(() -> mqPushService.pushBatchDownSend(parkId, Collections.singletonList(new SendRequest())),
                "batch.down.send.routing", parkId, 6, null, 3000);
        // For DTN_PARK device status is persisted with no grant row and no delay, unlike the
        // random park in pushGatesOpenAndShut.
        ParkDevice device = entity(new ParkDevice(), 14, DTN_PARK);
        assertPersisted(() -> mqPushService.pushDeviceStatus(device), "device.status.update", DTN_PARK, 4, "14", null);
        // error.open is only sent once the park has a grant listing it.
        grant(parkId, "error.open");
        Opening opening = entity(new Opening(), 15, parkId);
        assertPersisted(() -> mqPushService.pushErrorOpen(opening), "error.open", parkId, 5, "15", null);
    }

    @Test
    void plainPushesReachTheExchangeWithoutARow() {
        ParkDevice offline = entity(new ParkDevice(), 21, parkId);
        // Status 2 switches the device push to device.offline, which arrives without a grant and
        // without a stored row.
        offline.setStatus(2);
        assertPlain(() -> mqPushService.pushDeviceStatus(offline), "device.offline", parkId, "21", null);
        MonthInfo month = new MonthInfo();
        month.setId(22L);
        // This entity is built with setters, and the body's parkId must echo 77, not the random
        // park.
        month.setParkId(77);
        assertPlain(() -> mqPushService.pushMonthNearExpired(month, 100), "month.near.expired", 77, "22", 100);
        assertPlain(() -> mqPushService.pushVipNearExpired(entity(new VipInfo(), 23, parkId), 200), "vip.near.expired", parkId, "23", 200);
        HeartbeatOffline heartbeat = entity(new HeartbeatOffline(), 24, parkId);
        assertPlain(() -> mqPushService.pushPncCenterOffline(heartbeat), "pnc.center.offline", parkId, "24", null);
        assertPlain(() -> mqPushService.pushPncChargeOffline(heartbeat), "pnc.charge.offline", parkId, "24", null);
        assertPlain(() -> mqPushService.pushZsBusyHint(parkId, "sn1", "m1", 300), "zs.busy.hint.routing", parkId, "sn1", 300);
        // The park free-space push uses the park id itself as dataId.
        assertPlain(() -> mqPushService.pushParkFreeSpace(parkId), "park.free.space", parkId, String.valueOf(parkId), 3000);
        assertPlain(() -> mqPushService.pushRegionFreeSpace(parkId, 25L), "region.free.space", parkId, "25", 3000);

        // The order-side pushes below are sent for DTN_PARK; pushGatesOpenAndShut shows
        // order.not_pay is dropped for an ungranted random park.
        long p = DTN_PARK;
        assertPlain(() -> mqPushService.pushOrderNotPay(entity(new OrderNotpay(), 26, p)), "order.not_pay", p, "26", 3000);
        assertPlain(() -> mqPushService.pushShamPlate(entity(new ShamPlate(), 27, p)), "order.sham_plate", p, "27", 3000);
        assertPlain(() -> mqPushService.pushOrderBack(entity(new OrderBack(), 28, p)), "order.order_back", p, "28", 3000);
        assertPlain(() -> mqPushService.pushBarrierGateException(entity(new BarrierGateException(), 29, p)), "gate.exception", p, "29", 3000);
        assertPlain(() -> mqPushService.pushChannelAlarm(entity(new ChannelAlarm(), 30, p)), "channel.alarm", p, "30", 3000);
        assertPlain(() -> mqPushService.pushOrderEnexShow(p, "ch1", "dev1", "hello"), "order.enex.show", p, "ch1", 3000);
        assertPlain(() -> mqPushService.pushP2cLedScreen(p, "dev2", new HintRequest()), "p2c.led_screen", p, "dev2", 3000);
        assertPlain(() -> mqPushService.pushP2cLcdScreen(p, "dev3", new LcdHintRequest()), "p2c.lcd_screen", p, "dev3", 3000);
        assertPlain(() -> mqPushService.pushPncScreen(p, "ch2", new ShowAndSayRequest()), "pnc.screen", p, "ch2", 3000);
    }

    @Test
    void pushGatesOpenAndShut() throws InterruptedException {
        ParkDevice device = entity(new ParkDevice(), 31, parkId);
        Opening opening = entity(new Opening(), 32, parkId);
        // With no grant row the random park gets neither a device status nor an order.not_pay
        // push.
        assertNothingArrives(() -> mqPushService.pushDeviceStatus(device));
        assertNothingArrives(() -> mqPushService.pushOrderNotPay(entity(new OrderNotpay(), 33, parkId)));
        // The grant lists nosen and device.status.update but not error.open, so error.open stays
        // blocked while device status now goes through and is persisted.
        grant(parkId, "nosen,device.status.update");
        assertNothingArrives(() -> mqPushService.pushErrorOpen(opening));
        assertPersisted(() -> mqPushService.pushDeviceStatus(device), "device.status.update", parkId, 4, "31", null);
    }

    @Test
    void orderPaySyncGoesThroughRabbitSenderAsJson() {
        // This push goes to notify.exchange as the OrderPay itself in JSON, not wrapped, so only
        // the content type and id are checked.
        Message message = receive(() -> mqPushService.pushOrderPaySync(entity(new OrderPay(), 41, parkId)),
                "notify.discount.routing");
        assertEquals(MessageProperties.CONTENT_TYPE_JSON, message.getMessageProperties().getContentType());
        assertEquals(41, JSON.parseObject(new String(message.getBody())).getLongValue("id"));
    }

    @Test
    void asyncMethodReturnsAtOnceAndRunsOnTheAsyncExecutor() {
        // The async method returns after handing the work to asyncExecutor, so the task count
        // rises by one even though the blank order is never checked here.
        long tasks = asyncExecutor.getTaskCount();
        mqPushService.pushOrderEnter(new OrderInfo());
        assertEquals(tasks + 1, asyncExecutor.getTaskCount());
        // pushPncCenterOffline runs on the caller's thread: the blank heartbeat makes it throw
        // NullPointerException straight to the test instead of inside the executor.
        assertThrows(NullPointerException.class, () -> mqPushService.pushPncCenterOffline(new HeartbeatOffline()));
    }

    @Test
    void deleteBeforeCreateTimeRemovesOnlyOlderRows() {
        // A fixed cutoff; one row a second before it and one stamped now show that deletion goes
        // strictly by create time.
        Date cutoff = new Date(946684800000L);
        PushMessage oldMessage = new PushMessage();
        oldMessage.setCreateTime(new Date(cutoff.getTime() - 1000));
        pushMessageDao.insert(oldMessage);
        PushMessage newMessage = new PushMessage();
        newMessage.setCreateTime(new Date());
        pushMessageDao.insert(newMessage);
        PushRecord oldRecord = new PushRecord();
        // The record reuses the old timestamp, so a single cutoff checks both DAOs' deletes.
        oldRecord.setCreateTime(oldMessage.getCreateTime());
        pushRecordDao.insert(oldRecord);
        pushMessageDao.deleteBeforeCreateTime(cutoff);
        pushRecordDao.deleteBeforeCreateTime(cutoff);
        assertNull(pushMessageDao.selectById(oldMessage.getId()));
        assertNotNull(pushMessageDao.selectById(newMessage.getId()));
        assertNull(pushRecordDao.selectById(oldRecord.getId()));
    }
}
