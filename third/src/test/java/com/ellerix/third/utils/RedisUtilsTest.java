/*
 * Exercises RedisUtils against a live Redis server through a Spring Boot test context, covering
 * JSON-encoded plain values, distributed and simple locks, hashes, lists and publish/subscribe.
 * Every test works under one key prefix that is unique per test class instance, and an after-each
 * hook deletes everything under it, so tests never see each other's data. The pub/sub test pairs
 * RedisUtils with a separate Jedis connection that acts as the subscriber.
 */
package com.ellerix.third.utils;

import com.alibaba.fastjson.TypeReference;
import com.ellerix.common.utils.UUIDTools;
import com.ellerix.order.domain.entity.OrderInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.Cursor;
import org.springframework.data.redis.core.ScanOptions;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPubSub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest
class RedisUtilsTest {

    @Autowired
    private RedisUtils redisUtils;
    /**
     * Read from the Spring configuration so the raw Jedis subscriber can authenticate the same way
     * the template does.
     */
    @Value("${spring.redis.password}")
    private String password;

    /**
     * JUnit creates a fresh instance per test method by default, so each test gets its own UUID
     * prefix, and the keys assertion in valuesAsJson can expect exactly the keys that test made.
     */
    private final String key = "third:test:" + UUIDTools.getUuid();

    @AfterEach
    void clean() {
        // The pattern covers the bare key and every suffixed key such as ":list", ":n", ":once"
        // and ":to".
        redisUtils.removePattern(key + "*");
    }

    @Test
    void valuesAsJson() {
        OrderInfo order = new OrderInfo();
        order.setId(1L);
        redisUtils.set(key, order);
        assertEquals(order, redisUtils.get(key, OrderInfo.class));
        // Reading without a type returns the stored text, showing that objects are saved as JSON
        // with only the set id field.
        assertEquals("{\"id\":1}", redisUtils.get(key));
        redisUtils.set(key + ":list", Arrays.asList(1, 2), 60);
        assertTrue(redisUtils.getStringRedisTemplate().getExpire(key + ":list") > 0);
        assertEquals(Arrays.asList(1, 2), redisUtils.get(key + ":list", new TypeReference<List<Integer>>() {}));
        assertEquals(Arrays.asList(1, 2), redisUtils.get(key + ":list", new TypeReference<List<Integer>>() {}.getType()));
        assertEquals(Arrays.asList(1, 2), redisUtils.getListValue(key + ":list", Integer.class));
        // Incrementing a key that does not exist starts from zero, so adding 5 yields 5.
        assertEquals(5L, redisUtils.increment(key + ":n", 5));
        assertTrue(redisUtils.setIfAbsent(key + ":once", "a", 60));
        // The second call finds ":once" already present and fails, leaving "a" stored.
        assertFalse(redisUtils.setIfAbsent(key + ":once", "b", 60));
        assertEquals(new HashSet<>(Arrays.asList(key, key + ":list", key + ":n", key + ":once")), redisUtils.keys(key + "*"));
        // Removes two keys in one call; ":list" and ":once" are left, which the next two checks
        // rely on.
        redisUtils.remove(key, key + ":n");
        assertFalse(redisUtils.exists(key));
        assertTrue(redisUtils.exists(key + ":once"));
        // A missing key decodes to null rather than throwing.
        assertNull(redisUtils.get(key, OrderInfo.class));
        assertTrue(redisUtils.isValidity());
    }

    @Test
    void locks() {
        assertTrue(redisUtils.tryGetDistributedLock(key, "r1"));
        assertTrue(redisUtils.releaseDistributedLock(key, "r1"));
        assertTrue(redisUtils.tryGetDistributedLock(key, "r2"));
        assertTrue(redisUtils.tryGetDistributedLock(key, "r3", 5L, 200L));
        assertFalse(redisUtils.tryGetDistributedLock(key, "r4", 5L, 200L));
        assertTrue(redisUtils.releaseDistributedLock(key, "r2"));
        redisUtils.releaseLock(key);
        assertTrue(redisUtils.tryLock(key, "v1", 60000));
        // While v1 holds the lock, a second tryLock on the same key fails.
        assertFalse(redisUtils.tryLock(key, "v2", 60000));
        // The update only succeeds while the lock exists; after releaseLock below, the same call
        // returns false.
        assertTrue(redisUtils.updateLockValue(key, "v3"));
        assertEquals("v3", redisUtils.getLockValue(key));
        redisUtils.releaseLock(key);
        assertNull(redisUtils.getLockValue(key));
        assertFalse(redisUtils.updateLockValue(key, "v4"));
    }

    @Test
    void aLockHeldByAnotherRequestIsNeitherTakenNorReleased() {
        assertTrue(redisUtils.tryGetDistributedLock(key, "holder", 60L));
        assertFalse(redisUtils.tryGetDistributedLock(key, "other"));
        // Releasing checks the request id, so "other" cannot delete the lock held by "holder".
        assertFalse(redisUtils.releaseDistributedLock(key, "other"));
        assertTrue(redisUtils.releaseDistributedLock(key, "holder"));
        // After a successful release nothing is left to release, so a repeat returns false.
        assertFalse(redisUtils.releaseDistributedLock(key, "holder"));
    }

    @Test
    void hashes() {
        redisUtils.hPut(key, "a", 1);
        redisUtils.hPut(key, "b", 2, 60);
        assertTrue(redisUtils.getStringRedisTemplate().getExpire(key) > 0);
        Map<String, Object> more = new HashMap<>();
        more.put("c", 3);
        redisUtils.hMultiPut(key, more);
        // The map now holds c and d; hPutAll rewrites c with the same 3 and adds d.
        more.put("d", 4);
        redisUtils.hPutAll(key, more);
        assertFalse(redisUtils.hPutIfAbsent(key, "a", 9));
        assertEquals(1, redisUtils.hGet(key, "a", Integer.class));
        // Values come back in the order the fields are asked for, not the order they were stored.
        assertEquals(Arrays.asList(3, 1), redisUtils.hMultiGet(key, Integer.class, "c", "a"));
        // A missing field gives a null in its slot, so the list keeps one entry per requested
        // field.
        assertEquals(Arrays.asList(3, null), redisUtils.hMultiGet(key, Integer.class, "c", "none"));
        assertEquals(4, redisUtils.hGetAll(key, Integer.class).size());
        // d was 4, so adding 3 gives 7; b was 2, so adding 0.5 gives 2.5.
        assertEquals(7L, redisUtils.hIncrBy(key, "d", 3));
        assertEquals(2.5, redisUtils.hIncrByFloat(key, "b", 0.5));
        assertEquals(1L, redisUtils.hDelete(key, "c"));
        assertFalse(redisUtils.hExists(key, "c"));
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "d")), redisUtils.hKeys(key));
        assertEquals(3L, redisUtils.hSize(key));
        assertEquals(3, redisUtils.hValues(key, Double.class).size());
        // The cursor is closed by try-with-resources; the match on "a" yields one entry whose raw
        // value is the string "1".
        try (Cursor<Map.Entry<Object, Object>> cursor = redisUtils.hScan(key, ScanOptions.scanOptions().match("a").build())) {
            assertEquals("1", cursor.next().getValue());
            assertFalse(cursor.hasNext());
        }
    }

    @Test
    void lists() {
        redisUtils.lRightPush(key, 2);
        redisUtils.lLeftPush(key, 1);
        redisUtils.lRightPushAll(key, Arrays.asList(3, 4));
        redisUtils.lLeftPushAll(key, 0);
        redisUtils.lLeftPushAll(key, Collections.singletonList(-1));
        // The IfPresent pushes only act on an existing list, which the earlier pushes created.
        redisUtils.lLeftPushIfPresent(key, -2);
        redisUtils.lRightPushIfPresent(key, 5);
        // Inserts 30 before the first "3" and the next line inserts 31 after it, giving -2 -1 0 1
        // 2 30 3 31 4 5.
        redisUtils.lLeftPush(key, "3", 30);
        redisUtils.lRightPush(key, "3", 31);
        assertEquals(Arrays.asList(-2, -1, 0, 1, 2, 30, 3, 31, 4, 5), redisUtils.lRange(key, 0, -1, Integer.class));
        redisUtils.lSet(key, 0, 9);
        assertEquals(9, redisUtils.lIndex(key, 0, Integer.class));
        // Count 0 removes every 30; the steps that follow pop 9, 5, -1 and 4, move 3 and then 2
        // onto ":to", and leave 0 1.
        assertEquals(1L, redisUtils.lRemove(key, 0, 30));
        assertEquals(1L, redisUtils.lRemoveOriginVal(key, 0, 31));
        assertEquals(9, redisUtils.lLeftPop(key, Integer.class));
        assertEquals(5, redisUtils.lRightPop(key, Integer.class));
        assertEquals(-1, redisUtils.lBLeftPop(key, 1, TimeUnit.SECONDS, Integer.class));
        assertEquals(4, redisUtils.lBRightPop(key, 1, TimeUnit.SECONDS, Integer.class));
        assertEquals(3, redisUtils.lRightPopAndLeftPush(key, key + ":to", Integer.class));
        assertEquals(2, redisUtils.lBRightPopAndLeftPush(key, key + ":to", 1, TimeUnit.SECONDS, Integer.class));
        // Keeping only index 0 leaves the single element 0.
        redisUtils.lTrim(key, 0, 0);
        assertEquals(1L, redisUtils.lLen(key));
        assertEquals(Arrays.asList(2, 3), redisUtils.lRange(key + ":to", 0, -1, Integer.class));
        // On an empty key the blocking pop waits the one-second timeout and then returns null.
        assertNull(redisUtils.lBLeftPop(key + ":none", 1, TimeUnit.SECONDS, Integer.class));
        redisUtils.expire(key, 60);
        assertTrue(redisUtils.getStringRedisTemplate().getExpire(key) > 0);
    }

    @Test
    void convertAndSendPublishesToSubscribers() throws Exception {
        CompletableFuture<String> received = new CompletableFuture<>();
        JedisPubSub subscriber = new JedisPubSub() {
            @Override
            public void onSubscribe(String channel, int count) {
                // Publishing only after the subscription is confirmed avoids sending the message
                // before anyone is listening.
                redisUtils.convertAndSend(key, "hello");
            }

            @Override
            public void onMessage(String channel, String message) {
                received.complete(message);
                // Unsubscribing ends the blocking subscribe call, so the async task finishes.
                unsubscribe();
            }
        };
        try (Jedis jedis = JedisUtils.getJedisIns("localhost", 6379, password, 0)) {
            // subscribe blocks its thread until unsubscribed, so it runs asynchronously while the
            // test waits on the future.
            CompletableFuture.runAsync(() -> jedis.subscribe(subscriber, key));
            // The five-second timeout makes the test fail instead of hanging if no message
            // arrives.
            assertEquals("hello", received.get(5, TimeUnit.SECONDS));
        }
    }
}
