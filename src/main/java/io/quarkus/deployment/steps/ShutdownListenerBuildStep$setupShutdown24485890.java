/*
 * Puts the value stored under proxykey92 into a one-element list, then passes that list and the
 * shutdown configuration to a new ShutdownRecorder through setListeners. The task that stores
 * proxykey92 must therefore run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        // The capacity of one matches the single add below.
        locals[1] = new ArrayList(1);
        Object listeners = locals[1];
        Object value = context.getValue("proxykey92");
        ((java.util.Collection) listeners).add(value);
        // locals[2] and listeners point to the same list, so the list given to setListeners holds
        // the one value just added.
        locals[2] = listeners;
        locals[3] = io.quarkus.runtime.generated.Config.ShutdownConfig;
        locals[0] = new io.quarkus.runtime.shutdown.ShutdownRecorder();
        Object shutdownConfig = locals[3];
        ((io.quarkus.runtime.shutdown.ShutdownRecorder) locals[0]).setListeners((List) locals[2], (io.quarkus.runtime.shutdown.ShutdownConfig) shutdownConfig);
    }
}
