/*
 * Boots Spring with async support and MyBatis mapper scanning, and registers three infrastructure
 * beans: a task executor, an advisor that wraps business implementation classes in transactions,
 * and a fixed pool for CMS column staticisation. The executor and the advisor work together: a
 * task submitted from a business method is held until that method's transaction ends, so it reads
 * only committed data.
 */
package com.zenronix.dncp;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.aop.Advisor;
import org.springframework.aop.support.StaticMethodMatcherPointcutAdvisor;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Role;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.interceptor.MatchAlwaysTransactionAttributeSource;
import org.springframework.transaction.interceptor.RollbackRuleAttribute;
import org.springframework.transaction.interceptor.RuleBasedTransactionAttribute;
import org.springframework.transaction.interceptor.TransactionInterceptor;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * 启动类
 */
@EnableAsync
@SpringBootApplication
@MapperScan("com.zenronix.dncp.dao")
public class DncpApplication {

    public static void main(String[] args) {
        SpringApplication.run(DncpApplication.class, args);
    }

    /**
     * 静态化等异步任务线程池
     */
    @Bean("dncpExecutor")
    public Executor dncpExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        // Up to 4 threads run until the 200-slot queue fills; only then does the pool grow toward
        // 8, and past that a submission is rejected with an exception.
        executor.setCorePoolSize(4);
        executor.setMaxPoolSize(8);
        executor.setQueueCapacity(200);
        executor.setThreadNamePrefix("dncp-");
        // 事务中提交的任务等事务提交后再执行，回滚则不执行，使任务读到已提交的数据
        executor.setTaskDecorator(task -> {
            if (!TransactionSynchronizationManager.isSynchronizationActive()) {
                return task;
            }
            // The decorator runs on the submitting thread, so the synchronization is registered on
            // the caller's transaction, not on the worker's.
            CompletableFuture<Boolean> committed = new CompletableFuture<>();
            TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                @Override
                public void afterCompletion(int status) {
                    // afterCompletion fires on commit and on rollback alike, so the future
                    // completes either way and is true only for STATUS_COMMITTED.
                    committed.complete(status == STATUS_COMMITTED);
                }
            });
            return () -> {
                // join blocks the worker until the transaction ends, holding a pool thread
                // meanwhile; after a rollback the wrapper returns without running the task.
                if (committed.join()) {
                    task.run();
                }
            };
        });
        return executor;
    }

    /**
     * 业务层（com.zenronix.dncp.business.impl）的方法在事务中执行，任何异常都回滚
     */
    @Bean
    @Role(BeanDefinition.ROLE_INFRASTRUCTURE)
    public static Advisor businessTransactionAdvisor(BeanFactory beanFactory) {
        MatchAlwaysTransactionAttributeSource source = new MatchAlwaysTransactionAttributeSource();
        // PROPAGATION_REQUIRED joins a running transaction or starts one; the Throwable rollback
        // rule also rolls back on checked exceptions, which the default rule would commit.
        source.setTransactionAttribute(new RuleBasedTransactionAttribute(TransactionDefinition.PROPAGATION_REQUIRED,
                Collections.singletonList(new RollbackRuleAttribute(Throwable.class))));
        TransactionInterceptor interceptor = new TransactionInterceptor();
        interceptor.setTransactionAttributeSource(source);
        interceptor.setBeanFactory(beanFactory);
        return new StaticMethodMatcherPointcutAdvisor(interceptor) {
            @Override
            public boolean matches(Method method, Class<?> targetClass) {
                // The prefix keeps its trailing dot, so classes in subpackages of business.impl
                // match too; methods a business class inherits are wrapped, and only those
                // declared by Object, such as toString, are left out.
                return targetClass.getName().startsWith("com.zenronix.dncp.business.impl.") && method.getDeclaringClass() != Object.class;
            }
        };
    }

    /**
     * CMS栏目静态化线程池（按分页提交静态化任务）
     */
    @Bean(name = "cmsInitStaticPool", destroyMethod = "shutdown")
    public ExecutorService cmsInitStaticPool() {
        // Four fixed threads with an unbounded queue, so extra page tasks wait instead of being
        // rejected; it has no transaction decorator, so its tasks start at once even inside a
        // transaction.
        return Executors.newFixedThreadPool(4);
    }
}
