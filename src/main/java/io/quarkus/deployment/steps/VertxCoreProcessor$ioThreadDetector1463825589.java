package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Startup task that publishes the IO thread detector under "proxykey40" for the blocking
 * operation control task.
 */
public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = (new VertxCoreRecorder());
        // Needs no config. The blocking operation control task follows directly in ApplicationImpl
        // and reads this key.
        startupContext.putValue("proxykey40", ((VertxCoreRecorder)results[0]).detector());
    }
}
