package com.ellerix.third.service.third;

/**
 * <p>
 * 服务类
 * </p>
 *
 *
 */
public interface SendInfoBaseService  {

}
