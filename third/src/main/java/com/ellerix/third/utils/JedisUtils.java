/*
 * Opens a raw Jedis connection, authenticates, selects the database and pings it. On any runtime
 * failure it closes the socket before rethrowing, and on success it hands an open connection to
 * the caller, who must close it.
 */
package com.ellerix.third.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.Jedis;

public class JedisUtils {
    private static final Logger log = LoggerFactory.getLogger(JedisUtils.class);

    public static Jedis getJedisIns(String host, int port, String password, int dbIndex) {
        Jedis jedis = new Jedis(host, port);
        try {
            jedis.auth(password);
            jedis.select(dbIndex);
            log.info("jedis连接成功-{}", jedis.ping());
        } catch (RuntimeException e) {
            // Without this close, a failed AUTH, SELECT or PING would leave the socket open,
            // because the caller never receives the instance.
            jedis.close();
            throw e;
        }
        return jedis;
    }

}
