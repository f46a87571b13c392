/*
 * Intercepts methods that carry @AsyncMethod. When the annotation's async() is false the call runs
 * as usual and returns its result. Otherwise the body is handed to the asyncExecutor pool, with
 * the caller's MDC attached, and the caller returns at once.
 */
package com.ellerix.third.config;

import com.ellerix.common.thread.ThreadUtils;
import com.ellerix.third.anno.AsyncMethod;

import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

/**
 * 标注 @AsyncMethod 的方法在 asyncExecutor 上异步执行
 */
@Slf4j
@Aspect
@Component
public class AsyncMethodAspect {

    @Resource
    private ThreadPoolExecutor asyncExecutor;

    @Around("@annotation(asyncMethod)")
    public Object around(ProceedingJoinPoint joinPoint, AsyncMethod asyncMethod) throws Throwable {
        if (!asyncMethod.async()) {
            return joinPoint.proceed();
        }
        // Errors inside the task are logged and never reach the caller. A full pool instead throws
        // from execute() on the calling thread.
        asyncExecutor.execute(ThreadUtils.wrapTrace(() -> {
            try {
                joinPoint.proceed();
            } catch (Throwable e) {
                log.error("异步执行失败: {}", joinPoint.getSignature(), e);
            }
        }));
        // On the async path the caller always gets null, not the method's result.
        return null;
    }
}
