/*
 * Composed annotation carrying the dynamic-datasource @DS("slave") meta-annotation, so lookups
 * that resolve @DS through meta-annotations send the annotated class or method to the datasource
 * keyed slave.
 */
package com.ellerix.third.anno;

import com.baomidou.dynamic.datasource.annotation.DS;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
@DS(value = "slave")
public @interface DS_SLAVE {

}
