/*
 * Sets up context propagation on the executor stored under proxykey45, which the thread pool task
 * in this document puts there. It then asks the same recorder for a managed executor over that
 * executor and stores it under proxykey52, where the runtime synthetic-bean task reads it. This
 * task has to run after the executor task and before that bean task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        Object executor = context.getValue("proxykey45");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object recorder = locals[0];
        ((io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder) recorder).configureRuntime((ExecutorService) executor, (ShutdownContext) shutdownContext);
        // proxykey45 is read again here. No putValue happens for that key in between.
        Object executor1 = context.getValue("proxykey45");
        context.putValue("proxykey52", ((io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder) recorder).initializeManagedExecutor((ExecutorService) executor1));
    }
}
