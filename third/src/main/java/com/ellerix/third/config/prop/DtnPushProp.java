/*
 * Binds a list of park ids from the dtn.push properties, and isPush tells whether a park is in
 * that list.
 */
package com.ellerix.third.config.prop;

import java.util.List;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * DTN 推送配置
 */
@Data
@Component
@ConfigurationProperties("dtn.push")
public class DtnPushProp {

    /**
     * 开通推送的停车场
     */
    private List<Long> parkIds;

    public boolean isPush(Long parkId) {
        // contains uses Long.equals, so ids match by value, e.g. 42L is found when 42 is
        // configured.
        return parkIds.contains(parkId);
    }
}
