/*
 * Marks a class or method with an async flag that is true unless set otherwise; RUNTIME retention
 * lets reflection or proxies read it.
 */
package com.ellerix.third.anno;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface AsyncMethod {
    /**
     * 是否异步执行接口
     */
    boolean async() default true;
}
