/*
 * Starts the full application context and checks that the executor named dncpExecutor is
 * registered and injectable by that qualifier.
 */
package com.zenronix.dncp;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.concurrent.Executor;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class DncpApplicationTest {

    /**
     * If the bean name changes, this qualified injection fails the context before the assertion
     * runs.
     */
    @Autowired
    @Qualifier("dncpExecutor")
    private Executor dncpExecutor;

    @Test
    void contextStartsWithTheNamedExecutor() {
        assertThat(dncpExecutor).isNotNull();
    }
}
