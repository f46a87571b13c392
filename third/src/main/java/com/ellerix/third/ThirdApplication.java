/*
 * Boots the Spring application, picking up components anywhere under com.ellerix. It registers as
 * MyBatis mappers the interfaces found under com.ellerix.third.dao, such as ParkConfigMapper.
 */
package com.ellerix.third;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.ellerix")
@MapperScan("com.ellerix.third.dao")
public class ThirdApplication {

    public static void main(String[] args) {
        SpringApplication.run(ThirdApplication.class, args);
    }
}
