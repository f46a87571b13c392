/*
 * Lists the push services a park can grant. The Chinese constant names are for reading only.
 */
package com.ellerix.third.domain.enums;

/**
 * 第三方可开通的推送服务，名称存于 ice_third_park.services
 */
public enum PushServiceEnum {
    设备状态变化("device.status.update"),
    开关闸报警("error.open");

    private final String serviceName;

    PushServiceEnum(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Code that builds or checks the services string must use this value, e.g. "error.open", not
     * name().
     */
    public String getServiceName() {
        return serviceName;
    }
}
