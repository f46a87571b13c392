/*
 * Carries the SLF4J MDC logging context from the thread that wraps a task onto the thread that
 * later runs it.
 */
package com.ellerix.common.thread;

import java.util.Map;

import org.slf4j.MDC;

public class ThreadUtils {

    /**
     * 包装任务，使其在执行线程中带上调用方的 MDC 上下文（链路追踪）
     */
    public static Runnable wrapTrace(Runnable runnable) {
        // The copy is taken now, on the submitting thread, not when the task runs.
        Map<String, String> context = MDC.getCopyOfContextMap();
        return () -> {
            if (context != null) {
                MDC.setContextMap(context);
            }
            try {
                runnable.run();
            } finally {
                // Clearing in finally keeps one task's context from leaking into the next task on
                // a pooled thread, even when run() throws.
                MDC.clear();
            }
        };
    }
}
