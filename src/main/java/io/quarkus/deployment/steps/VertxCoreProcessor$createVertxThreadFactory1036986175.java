/*
 * Startup task that publishes, under "proxykey34", the thread factory that VertxCoreRecorder
 * creates for NORMAL launch mode. The mode is fixed rather than read from configuration, and
 * nothing is read from the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    public VertxCoreProcessor$createVertxThreadFactory1036986175() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = (new VertxCoreRecorder());
        Object launchMode = LaunchMode.valueOf("NORMAL");
        startupContext.putValue("proxykey34", ((VertxCoreRecorder)results[0]).createThreadFactory((LaunchMode)launchMode));
    }
}
