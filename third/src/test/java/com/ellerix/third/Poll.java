package com.ellerix.third;

import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * 等待异步结果：重复读取，直到满足条件或10秒超时，返回最后读到的值
 */
public final class Poll {

    public static <T> T until(Supplier<T> read, Predicate<T> done) throws InterruptedException {
        T value = read.get();
        // This makes at most 100 sleeps of 100 ms, so at most 101 reads. A value that is already
        // done on the first read returns with no sleep.
        for (int i = 0; i < 100 && !done.test(value); i++) {
            Thread.sleep(100);
            value = read.get();
        }
        // After a timeout the value comes back unmet, so the caller must still test it.
        return value;
    }
}
