/*
 * Startup task that asks a new UndertowDeploymentRecorder for its servlet-context supplier and
 * publishes it under "proxykey63". It reads nothing from the startup context, so it does not
 * depend on values from other tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$servletContextBean_1962634234 implements StartupTask {

    public UndertowBuildStep$servletContextBean_1962634234() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        deploy_0(startupContext, new Object[1]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = (new UndertowDeploymentRecorder());
        startupContext.putValue("proxykey63", ((UndertowDeploymentRecorder)results[0]).servletContextSupplier());
    }
}
