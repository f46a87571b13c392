/*
 * Wraps Redis for the module's Spring beans. Values, hash fields and list elements are written as
 * fastjson JSON text and parsed back into the caller's class, with missing or blank entries read
 * as null or as empty collections. Two lock families coexist: "LOCK_"-prefixed locks pair a
 * retrying acquire with an owner-checked Lua release, while "lock:"-prefixed locks offer a
 * deadline-based acquire, a single-try tryLock, value read and update, and an unconditional
 * release. Most calls use the injected RedisTemplate, the lock helpers use StringRedisTemplate,
 * and hMultiPut opens its own Jedis connection from the configured host, port, password and
 * database.
 */
package com.ellerix.third.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.Cursor;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.ScanOptions;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.core.script.DefaultRedisScript;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;

@Component
public class RedisUtils {
    private static final Logger log = LoggerFactory.getLogger(RedisUtils.class);

    /**
     * The Lua script runs atomically on the server. It deletes KEYS[1] only when its value equals
     * ARGV[1] and returns the DEL count, so 1 means the key was removed and 0 means the key was
     * missing or held a different value.
     */
    private static final DefaultRedisScript<Long> RELEASE_LOCK_SCRIPT = new DefaultRedisScript<>(
            "if redis.call('get', KEYS[1]) == ARGV[1] then return redis.call('del', KEYS[1]) else return 0 end", Long.class);

    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * The four connection settings are read only by hMultiPut, which bypasses the templates and
     * connects through JedisUtils.
     */
    @Value("${spring.redis.host}")
    private String redisHost;
    @Value("${spring.redis.port}")
    private Integer redisPort;
    @Value("${spring.redis.database}")
    private Integer redisDatabase;
    @Value("${spring.redis.password}")
    private String redisPassword;

    public StringRedisTemplate getStringRedisTemplate() {
        return stringRedisTemplate;
    }

    /**
     * Probes the connection by writing the key "test" with a one-second expiry, which overwrites
     * any existing "test" key. Any exception, such as a refused connection or failed
     * authentication, yields false instead of propagating.
     */
    public boolean isValidity() {
        try {
            set("test", "test", 1);
            return true;
        } catch (Exception e) {
            log.error("redis连接错误: {}", e.getMessage(), e);
            return false;
        }
    }

    /**
     * Deletes one key per round trip through the single-key overload, so an empty array sends
     * nothing.
     */
    public void remove(String... keys) {
        for (String key : keys) {
            remove(key);
        }
    }

    public void removePattern(String pattern) {
        // The pattern is resolved with KEYS, which walks the whole keyspace, and the matching
        // names are then passed to a single delete.
        redisTemplate.delete(redisTemplate.keys(pattern));
    }

    public Set<String> keys(String pattern) {
        return redisTemplate.keys(pattern);
    }

    public Boolean remove(String key) {
        return redisTemplate.delete(key);
    }

    public boolean exists(String key) {
        // hasKey can return null, for example inside a pipeline or transaction, and
        // Boolean.TRUE.equals turns that null into false.
        return Boolean.TRUE.equals(redisTemplate.hasKey(key));
    }

    public <T> T get(String key, Class<T> clazz) {
        String cache = redisTemplate.opsForValue().get(key);
        // A missing key and a blank stored string both return null, so callers cannot tell them
        // apart.
        if (StringUtils.isBlank(cache)) {
            return null;
        }
        return JSON.parseObject(cache, clazz);
    }

    /**
     * This overload takes a TypeReference to keep generic arguments, such as a map of lists, that
     * a plain Class would lose.
     */
    public <T> T get(String key, TypeReference<T> type) {
        String cache = redisTemplate.opsForValue().get(key);
        if (StringUtils.isBlank(cache)) {
            return null;
        }
        return JSON.parseObject(cache, type);
    }

    public String get(String key) {
        // Returns the stored text without parsing it. Because set() JSON-encodes its value,
        // set("k", "abc") stores "\"abc\"" and get("k") returns that quoted form.
        return redisTemplate.opsForValue().get(key);
    }

    /**
     * 解决json反序列化中泛型问题
     *
     * @param key
     * @param typeSub
     * @param <T>
     * @return
     */
    public <T> T get(String key, Type typeSub) {
        String cache = redisTemplate.opsForValue().get(key);
        if (StringUtils.isBlank(cache)) {
            return null;
        }
        return JSON.parseObject(cache, typeSub);
    }

    /**
     * A missing or blank value returns null rather than an empty list, so callers must check for
     * null before iterating.
     */
    public <T> List<T> getListValue(String key, Class<T> clazz) {
        String cache = redisTemplate.opsForValue().get(key);
        if (StringUtils.isBlank(cache)) {
            return null;
        }
        return JSON.parseArray(cache, clazz);
    }

    public boolean set(String key, Object value) {
        String cache = JSON.toJSONString(value);
        // A plain SET replaces the value and clears any earlier expiry on the key. The method
        // returns true on every call, so failures surface only as exceptions.
        redisTemplate.opsForValue().set(key, cache);
        return true;
    }

    public Long increment(String key, long value) {
        // INCRBY works on the stored text, so it accepts values written by set() for integers,
        // because JSON.toJSONString(5) is "5". An absent key starts at 0, so increment("k", 3) on
        // a new key returns 3.
        return redisTemplate.opsForValue().increment(key, value);
    }

    public boolean set(String key, Object value, long expireSecond) {
        String cache = JSON.toJSONString(value);
        redisTemplate.opsForValue().set(key, cache, expireSecond, TimeUnit.SECONDS);
        return true;
    }

    public boolean set(String key, Object value, long expireSecond, TimeUnit timeUnit) {
        String cache = JSON.toJSONString(value);
        redisTemplate.opsForValue().set(key, cache, expireSecond, timeUnit);
        return true;
    }

    public boolean setExpireMilliSeconds(String key, Object value, Long milliSeconds) {
        String cache = JSON.toJSONString(value);
        // The TTL is given in milliseconds, for example 1500 keeps the key for 1.5 seconds. The
        // Long parameter is unboxed here, so the caller must pass a non-null value.
        redisTemplate.opsForValue().set(key, cache, milliSeconds, TimeUnit.MILLISECONDS);
        return true;
    }


    /**
     * 尝试获取分布式锁
     *
     * @param key       锁
     * @param requestId 请求标识
     * @return 是否获取成功
     */
    public boolean tryGetDistributedLock(String key, String requestId) {
        // Uses a 3-second lock TTL together with the retry loop of the three-argument overload.
        return tryGetDistributedLock(key, requestId, 3L);
    }

    /**
     * 尝试获取分布式锁，最多尝试30次，每次间隔100毫秒
     *
     * @return 是否获取成功
     */
    public boolean tryGetDistributedLock(String key, String requestId, Long timeout) {
        // The "LOCK_" prefix is separate from the "lock:" keys used by the other lock methods.
        // Only releaseDistributedLock frees this key.
        String lockKey = "LOCK_" + key;
        for (int i = 0; i < 30; i++) {
            // SET NX with a TTL, so a holder that dies without releasing still loses the lock
            // after timeout seconds. Storing requestId lets the release check ownership.
            Boolean locked = redisTemplate.opsForValue().setIfAbsent(lockKey, requestId, timeout, TimeUnit.SECONDS);
            if (locked != null && locked) {
                log.info("第{}次成功获取到了锁{}", i + 1, lockKey);
                return true;
            }
            try {
                // There are up to 30 attempts with a 100 ms sleep after each failure, so a
                // contended caller waits roughly 3 seconds before getting false.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                log.warn("Redis锁获取等待失败", e);
                // Restores the interrupt flag and gives up, returning false without further
                // attempts.
                Thread.currentThread().interrupt();
                break;
            }
        }
        log.info("未成功获取到锁{}", lockKey);
        return false;
    }

    /**
     * 尝试获取分布式锁
     *
     * @param key       锁
     * @param requestId 请求标识
     * @return 是否获取成功
     */
    public boolean tryGetDistributedLock(String key, String requestId, Long timeout,Long waitTime) {
        // Uses the "lock:" prefix shared with tryLock, getLockValue, updateLockValue and
        // releaseLock. timeout is the TTL in seconds, while waitTime is in milliseconds.
        String lockKey = "lock:" + key;
        long now = System.currentTimeMillis();
        long deadline = now + waitTime;
        // An attempt is made before each sleep, and the clock is re-read after it. With waitTime
        // 250, attempts run at about 0, 100 and 200 ms, and the loop ends near 300 ms. A waitTime
        // of 0 gives exactly one attempt, and a negative waitTime returns false without trying.
        while (now <= deadline){
            Boolean locked = redisTemplate.opsForValue().setIfAbsent(lockKey, requestId, timeout, TimeUnit.SECONDS);
            if (locked != null && locked) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                log.warn("Redis锁获取等待失败", e);
                Thread.currentThread().interrupt();
                break;
            }
            now = System.currentTimeMillis();
        }
        log.info("未成功获取到锁{}", lockKey);
        return false;
    }


    /**
     * Redis set 获取锁
     *
     * @param key   防止重复操作的 key
     * @param value 随机数
     * @param timeout 锁的时间间隔 毫秒
     */
    public boolean tryLock(String key, String value, long timeout) {
        String lockKey = "lock:" + key;
        try {
            // A single SET NX attempt with no retry, and the TTL here is in milliseconds, not
            // seconds. A null reply or any exception, such as a lost connection, counts as not
            // acquired.
            Boolean result = stringRedisTemplate.opsForValue().setIfAbsent(
                    lockKey, value, timeout, TimeUnit.MILLISECONDS);
            log.info("[Redis锁]获取锁[{}]结果: {}", lockKey, result);
            return result != null && result;
        } catch (Exception e) {
            log.info("[Redis锁获取失败]获取锁[{}]结果:", lockKey, e);
            return false;
        }
    }

    /**
     * 获取Redis锁存储的锁value
     *
     * @param key 防止重复操作的 key
     * @return 锁value
     */
    public String getLockValue(String key) {
        String lockKey = "lock:" + key;
        // Returns null once the lock has been released or its TTL has expired.
        return stringRedisTemplate.opsForValue().get(lockKey);
    }

    /**
     * 更新锁存储的锁value（必须是已存在key的value，这样就不会有并发问题了，否则需要通过lua脚本）
     *
     * @param key 防止重复操作的 key
     * @param value 锁value
     * @return 是否更新成功
     */
    public boolean updateLockValue(String key, String value) {
        String lockKey = "lock:" + key;
        // SET XX writes only when the lock key already exists, returning false otherwise. As a
        // plain SET, it also drops the TTL that tryLock set, so afterwards the key persists until
        // releaseLock deletes it.
        Boolean result = stringRedisTemplate.opsForValue().setIfPresent(lockKey, value);
        log.info("[Redis锁]更新锁[{}]存储值为[{}]: {}", lockKey, value, result);
        return result != null && result;
    }

    /**
     * Redis 释放锁
     *
     * @param key   防止重复操作的 key
     */
    public void releaseLock(String key) {
        String lockKey = "lock:" + key;
        // Deletes the key whatever value it holds, so it frees a lock even when another caller
        // holds it, unlike releaseDistributedLock.
        stringRedisTemplate.delete(lockKey);
    }


    /**
     * 释放分布式锁
     *
     * @param key       锁
     * @param requestId 请求标识
     * @return 是否释放成功
     */
    public boolean releaseDistributedLock(String key, String requestId) {
        String lockKey = "LOCK_" + key;
        //只释放自己持有的锁（比较与删除在同一脚本中原子执行）
        Long released = stringRedisTemplate.execute(RELEASE_LOCK_SCRIPT, Collections.singletonList(lockKey), requestId);
        if (released != null && released == 1L) {
            log.info("成功释放了锁 {}，requestId：{}", lockKey, requestId);
            return true;
        } else {
            //锁已不存在或被他人持有，不释放
            log.error("重要提示：未成功释放锁 {}，requestId：{}", lockKey, requestId);
            return false;
        }

    }

    /**
     * 散列
     */

    public <T> T hGet(String key, String field, Class<T> clazz) {
        // Field values are JSON written by hPut, and a missing key or field returns null.
        Object cacheObj = redisTemplate.opsForHash().get(key, field);
        if (cacheObj == null) {
            return null;
        }
        return JSON.parseObject(cacheObj.toString(), clazz);
    }

    public <T> Map<String, T> hGetAll(String key, Class<T> clazz) {
        Map<Object, Object> cacheMap = redisTemplate.opsForHash().entries(key);
        if (MapUtils.isEmpty(cacheMap)) {
            return Collections.emptyMap();
        }
        try {
            // The LinkedHashMap keeps the entry order Redis returned. The merge function, which
            // keeps the later value, only satisfies toMap's duplicate-key rule, because hash field
            // names are unique.
            return cacheMap.entrySet().stream().collect(
                    Collectors.toMap(
                            x -> x.getKey().toString(),
                            x -> x.getValue() == null ? null : JSON.parseObject(x.getValue().toString(), clazz),
                            (existingValue, newValue) -> newValue, LinkedHashMap::new));
        } catch (Exception e) {
            // 反序列化失败时仅记录日志，返回空Map
            log.warn("Redis Map反序列化失败|{}|{}", key, clazz.getName(), e);
            return Collections.emptyMap();
        }
    }

    public <T> List<T> hMultiGet(String key, Class<T> clazz, String... fields) {
        // The result lines up with fields by position, and absent fields appear as null. For
        // fields ("a", "b") where only b exists, the result is [null, B].
        List<Object> cacheList = redisTemplate.opsForHash().multiGet(key, Arrays.asList(fields));
        if (CollectionUtils.isEmpty(cacheList)) {
            return Collections.emptyList();
        }
        return cacheList.stream().map(v -> v == null ? null : JSON.parseObject(v.toString(), clazz)).collect(Collectors.toList());
    }

    public void hPut(String key, String hashKey, Object value) {
        redisTemplate.opsForHash().put(key, hashKey, JSON.toJSONString(value));
    }

    /**
     * 设置hash并同时设置有效时间
     *
     * @param key
     * @param hashKey
     * @param value
     * @param timeout
     */
    public void hPut(String key, String hashKey, Object value, long timeout) {
        // HSET and EXPIRE are two separate commands, not one atomic step. The expiry in seconds
        // applies to the whole hash, so each call resets the TTL of every field in it.
        redisTemplate.opsForHash().put(key, hashKey, JSON.toJSONString(value));
        redisTemplate.expire(key, timeout, TimeUnit.SECONDS);
    }

    public void hMultiPut(String key, Map<String, Object> fieldValueMap) {
        // Each call opens and authenticates a new connection with the configured settings and
        // sends every field in one HMSET. Try-with-resources closes the connection even if
        // encoding or the write fails.
        try (Jedis jedisIns = JedisUtils.getJedisIns(redisHost, redisPort, redisPassword, redisDatabase)) {
            Map<String, String> cacheMap = fieldValueMap.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, x -> JSON.toJSONString(x.getValue())));
            jedisIns.hmset(key, cacheMap);
        }
    }

    /**
     * 添加
     *
     * @param key
     * @param maps
     */
    public void hPutAll(String key, Map<String, Object> maps) {
        Map<String, String> cacheMap = maps.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, x -> JSON.toJSONString(x.getValue())));
        // Writes the same JSON-encoded fields as hMultiPut but through the shared template, with
        // no extra connection.
        redisTemplate.opsForHash().putAll(key, cacheMap);
    }

    public Boolean hPutIfAbsent(String key, String hashKey, Object value) {
        // HSETNX returns true only when the field did not exist before, and it never overwrites an
        // existing field.
        return redisTemplate.opsForHash().putIfAbsent(key, hashKey, JSON.toJSONString(value));
    }

    public Long hDelete(String key, String... fields) {
        // The cast passes each field name as its own vararg, so the call does not wrap the whole
        // String array as one hash key. The return value counts the fields actually removed.
        return redisTemplate.opsForHash().delete(key, (Object[]) fields);
    }

    public boolean hExists(String key, String field) {
        return redisTemplate.opsForHash().hasKey(key, field);
    }

    public Long hIncrBy(String key, String field, long increment) {
        // HINCRBY needs the stored text to be an integer. A number written by hPut is stored as
        // "5" and works, but a string "5" written by hPut is stored as "\"5\"" and Redis rejects
        // it.
        return redisTemplate.opsForHash().increment(key, field, increment);
    }

    public Double hIncrByFloat(String key, String field, double delta) {
        return redisTemplate.opsForHash().increment(key, field, delta);
    }

    public Set<String> hKeys(String key) {
        Set<Object> cacheKeys = redisTemplate.opsForHash().keys(key);
        if (CollectionUtils.isEmpty(cacheKeys)) {
            return Collections.emptySet();
        }
        // The field names are copied into a Set that keeps no order.
        return cacheKeys.stream().map(Object::toString).collect(Collectors.toSet());
    }

    public Long hSize(String key) {
        return redisTemplate.opsForHash().size(key);
    }

    public <T> List<T> hValues(String key, Class<T> clazz) {
        List<Object> cacheValues = redisTemplate.opsForHash().values(key);
        if (CollectionUtils.isEmpty(cacheValues)) {
            return Collections.emptyList();
        }
        // Every value is parsed with no null check, because HVALS returns only existing values.
        return cacheValues.stream().map(v -> JSON.parseObject(v.toString(), clazz)).collect(Collectors.toList());
    }

    public Cursor<Map.Entry<Object, Object>> hScan(String key, ScanOptions options) {
        // The returned Cursor holds server-side iteration state, and the caller must close it.
        return redisTemplate.opsForHash().scan(key, options);
    }

    /**
     * 列表
     */

    public <T> T lIndex(String key, long index, Class<T> clazz) {
        // A negative index counts from the tail, so -1 is the last element. An out-of-range index
        // returns null.
        String cacheObj = redisTemplate.opsForList().index(key, index);
        if (StringUtils.isBlank(cacheObj)) {
            return null;
        }
        return JSON.parseObject(cacheObj, clazz);
    }

    public <T> List<T> lRange(String key, long start, long end, Class<T> clazz) {
        // Both bounds are inclusive, so (0, -1) reads the whole list.
        List<String> cacheList = redisTemplate.opsForList().range(key, start, end);
        if (CollectionUtils.isEmpty(cacheList)) {
            return Collections.emptyList();
        }
        return cacheList.stream().map(v -> JSON.parseObject(v, clazz)).collect(Collectors.toList());
    }

    public Long lLeftPush(String key, Object value) {
        return redisTemplate.opsForList().leftPush(key, JSON.toJSONString(value));
    }

    /**
     * 从左至右把value压入key
     */
    public Long lLeftPushAll(String key, Object... value) {
        // LPUSH inserts each value at the head in turn, so pushing a, b and c leaves the list as
        // c, b, a.
        List<String> values = Stream.of(value).map(JSON::toJSONString).collect(Collectors.toList());
        return redisTemplate.opsForList().leftPushAll(key, values);
    }

    public Long lLeftPushAll(String key, Collection<Object> value) {
        List<String> values = value.stream().map(JSON::toJSONString).collect(Collectors.toList());
        return redisTemplate.opsForList().leftPushAll(key, values);
    }

    public Long lLeftPushIfPresent(String key, Object value) {
        // LPUSHX adds nothing and returns 0 when the list does not exist yet.
        return redisTemplate.opsForList().leftPushIfPresent(key, JSON.toJSONString(value));
    }

    public Long lLeftPush(String key, String pivot, Object value) {
        // LINSERT BEFORE compares pivot with the stored text as given, while value is
        // JSON-encoded. To insert before the string a, the caller must pass the pivot "\"a\"". The
        // call returns -1 when the pivot is not found.
        return redisTemplate.opsForList().leftPush(key, pivot, JSON.toJSONString(value));
    }

    public Long lRightPush(String key, Object value) {
        return redisTemplate.opsForList().rightPush(key, JSON.toJSONString(value));
    }

    /**
     * RPUSH appends in the iteration order, so the list ends with the same sequence as the input.
     */
    public <T> Long lRightPushAll(String key, List<T> value) {
        List<String> values = value.stream().map(JSON::toJSONString).collect(Collectors.toList());
        return redisTemplate.opsForList().rightPushAll(key, values);
    }

    public Long lRightPushIfPresent(String key, Object value) {
        return redisTemplate.opsForList().rightPushIfPresent(key, JSON.toJSONString(value));
    }

    public Long lRightPush(String key, String pivot, Object value) {
        // This is LINSERT AFTER, with the same pivot-format rule as the left-side variant.
        return redisTemplate.opsForList().rightPush(key, pivot, JSON.toJSONString(value));
    }

    public void lSet(String key, long index, Object value) {
        // LSET needs an existing index, and Redis returns an error for an absent key or an
        // out-of-range position.
        redisTemplate.opsForList().set(key, index, JSON.toJSONString(value));
    }

    public <T> T lLeftPop(String key, Class<T> clazz) {
        String cache = redisTemplate.opsForList().leftPop(key);
        if (cache == null) {
            return null;
        }
        return JSON.parseObject(cache, clazz);
    }

    public <T> T lBLeftPop(String key, long timeout, TimeUnit unit, Class<T> clazz) {
        // Blocks for up to timeout and returns null if nothing arrives in time.
        String cache = redisTemplate.opsForList().leftPop(key, timeout, unit);
        if (cache == null) {
            return null;
        }
        return JSON.parseObject(cache, clazz);
    }

    public <T> T lRightPop(String key, Class<T> clazz) {
        String cache = redisTemplate.opsForList().rightPop(key);
        if (cache == null) {
            return null;
        }
        return JSON.parseObject(cache, clazz);
    }

    public <T> T lBRightPop(String key, long timeout, TimeUnit unit, Class<T> clazz) {
        String cache = redisTemplate.opsForList().rightPop(key, timeout, unit);
        if (cache == null) {
            return null;
        }
        return JSON.parseObject(cache, clazz);
    }

    public <T> T lRightPopAndLeftPush(String sourceKey, String destinationKey, Class<T> clazz) {
        // RPOPLPUSH moves the element atomically. With the same key as source and destination, it
        // rotates the list by one.
        String cache = redisTemplate.opsForList().rightPopAndLeftPush(sourceKey, destinationKey);
        if (cache == null) {
            return null;
        }
        return JSON.parseObject(cache, clazz);
    }

    public <T> T lBRightPopAndLeftPush(String sourceKey, String destinationKey, long timeout, TimeUnit unit,
                                       Class<T> clazz) {
        String cache = redisTemplate.opsForList().rightPopAndLeftPush(sourceKey, destinationKey, timeout, unit);
        if (cache == null) {
            return null;
        }
        return JSON.parseObject(cache, clazz);
    }

    public Long lRemove(String key, long index, Object value) {
        // A positive count removes matches from the head, a negative count from the tail, and 0
        // removes all matches. Here value is JSON-encoded so it matches what the push methods
        // stored.
        return redisTemplate.opsForList().remove(key, index, JSON.toJSONString(value));
    }

    public Long lRemoveOriginVal(String key, long index, Object value) {
        // Matches on value.toString() instead of JSON. The number 5 matches either way, but a
        // string a pushed through lRightPush is stored as "\"a\"" and will not match here.
        return redisTemplate.opsForList().remove(key, index, value.toString());
    }

    public void lTrim(String key, long start, long end) {
        // Keeps only the inclusive range from start to end and drops everything else in the list.
        redisTemplate.opsForList().trim(key, start, end);
    }

    public Long lLen(String key) {
        return redisTemplate.opsForList().size(key);
    }

    public void expire(String key, long expireTime) {
        redisTemplate.expire(key, expireTime, TimeUnit.SECONDS);
    }

    public void convertAndSend(String channel, String content) {
        // Publishes content on the channel as-is, without the JSON encoding that set applies.
        redisTemplate.convertAndSend(channel, content);
    }

    public boolean setIfAbsent(String key, Object value, long timeout) {
        String cache = JSON.toJSONString(value);
        // SET NX with a TTL in seconds on the key exactly as given, with no lock prefix. It
        // returns true only when this call wrote the value.
        Boolean result = redisTemplate.opsForValue().setIfAbsent(key, cache, timeout, TimeUnit.SECONDS);
        return result != null && result;
    }

    public boolean setNoProfile(String key, Object value, long expireSecond) {
        String cache = JSON.toJSONString(value);
        // Performs the same write as set(key, value, expireSecond).
        redisTemplate.opsForValue().set(key, cache, expireSecond, TimeUnit.SECONDS);
        return true;
    }

}
