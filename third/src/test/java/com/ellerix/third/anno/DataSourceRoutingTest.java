/*
 * Checks that methods carrying @DS_MASTER or @DS_SLAVE run against the matching entry of the
 * dynamic routing data source. A nested bean is imported into the test context so that its
 * annotated methods are proxied. Each method reports the data source chosen while it runs, and the
 * test compares that by identity with the pool's "slave" and "master" entries.
 */
package com.ellerix.third.anno;

import com.baomidou.dynamic.datasource.DynamicRoutingDataSource;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;

import static org.junit.jupiter.api.Assertions.assertSame;

@SpringBootTest
@Import(DataSourceRoutingTest.RoutedMethods.class)
class DataSourceRoutingTest {

    /**
     * 标注 @DS_MASTER / @DS_SLAVE 的方法，返回其执行时路由到的数据源
     */
    static class RoutedMethods {

        @Autowired
        private DynamicRoutingDataSource routingDataSource;

        @DS_MASTER
        public DataSource onMaster() {
            // determineDataSource reads the key bound for the current call, so it has to be called
            // inside the annotated method and not after it returns.
            return routingDataSource.determineDataSource();
        }

        @DS_SLAVE
        public DataSource onSlave() {
            return routingDataSource.determineDataSource();
        }
    }

    @Autowired
    private RoutedMethods routedMethods;
    @Autowired
    private DynamicRoutingDataSource routingDataSource;

    @Test
    void annotatedMethodsRunOnTheirDataSource() {
        assertSame(routingDataSource.getDataSource("slave"), routedMethods.onSlave());
        assertSame(routingDataSource.getDataSource("master"), routedMethods.onMaster());
    }
}
