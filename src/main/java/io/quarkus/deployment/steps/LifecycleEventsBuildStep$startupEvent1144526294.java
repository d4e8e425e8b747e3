package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that fires the StartupEvent to the beans, and the ShutdownEvent when the context
 * closes; it runs last.
 */
public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        // This is the last task in ApplicationImpl, so beans get StartupEvent only after the
        // socket task has run.
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = (new ArcRecorder());
        // The ShutdownContext is stored under its class name. ApplicationImpl.doStop closes the
        // context, which fires ShutdownEvent.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        ((ArcRecorder)results[0]).handleLifecycleEvents((ShutdownContext)shutdownContext, LaunchMode.valueOf("NORMAL"), false);
    }
}
