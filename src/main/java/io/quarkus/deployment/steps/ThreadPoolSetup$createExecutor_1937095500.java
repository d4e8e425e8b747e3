/*
 * Builds the main executor. ExecutorRecorder.setupRunTime receives the shutdown context, the
 * thread pool configuration, the launch mode NORMAL, and the thread factory and context handler
 * stored under proxykey34 and proxykey39. The result is stored under proxykey45, which the context
 * propagation task reads, so this task runs ahead of it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        locals[0] = new io.quarkus.runtime.ExecutorRecorder();
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object threadPoolConfig = locals[1];
        // valueOf resolves the mode by its name and throws IllegalArgumentException if the name is
        // not a LaunchMode constant.
        io.quarkus.runtime.LaunchMode mode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object threadFactory = context.getValue("proxykey34");
        Object contextHandler = context.getValue("proxykey39");
        context.putValue("proxykey45", ((io.quarkus.runtime.ExecutorRecorder) locals[0]).setupRunTime((io.quarkus.runtime.ShutdownContext) shutdownContext, (io.quarkus.runtime.ThreadPoolConfig) threadPoolConfig, mode, (java.util.concurrent.ThreadFactory) threadFactory, (org.jboss.threads.ContextHandler) contextHandler));
    }
}
