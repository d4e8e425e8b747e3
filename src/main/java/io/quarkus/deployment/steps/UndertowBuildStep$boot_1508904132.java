/*
 * Startup task that starts the Undertow HTTP handler. It reads the shutdown context, the executor
 * under "proxykey45" and the deployment manager under "proxykey85" from the startup context. It
 * passes them, with an empty handler-wrapper list and the runtime HTTP and servlet configs, to
 * UndertowDeploymentRecorder.startUndertow. The returned handler is published under "proxykey87".
 * The servlet build task, which stores "proxykey85", has to run first. The router finalization
 * task reads "proxykey87" afterwards.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.undertow.servlet.api.DeploymentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class UndertowBuildStep$boot_1508904132 implements StartupTask {

    public UndertowBuildStep$boot_1508904132() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.boot");
        // The five slots hold the recorder (0), the handler-wrapper list (1 and 2) and the HTTP
        // and servlet configs (3 and 4).
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        try {
            results[1] = (new ArrayList());
            // Index 2 is the same empty list as index 1, not a copy, so the recorder gets no handler
            // wrappers.
            results[2] = results[1];
            results[3] = Config.HttpConfiguration_2;
            results[4] = Config.ServletRuntimeConfig_2;
            results[0] = (new UndertowDeploymentRecorder());
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            Object executor = startupContext.getValue("proxykey45");
            Object deploymentManager = startupContext.getValue("proxykey85");
            Object handlerWrappers = results[2];
            Object httpConfiguration = results[3];
            Object servletRuntimeConfig = results[4];
            // The handler stored here is what the router finalization task wraps in a
            // HandlerConsumer as its default route.
            startupContext.putValue("proxykey87", ((UndertowDeploymentRecorder)results[0]).startUndertow((ShutdownContext)shutdownContext, (ExecutorService)executor, (DeploymentManager)deploymentManager, (List)handlerWrappers, (HttpConfiguration)httpConfiguration, (ServletRuntimeConfig)servletRuntimeConfig));
        } catch (Throwable t) {
            // rethrow lets checked exceptions from startUndertow leave deploy unwrapped, even
            // though deploy declares none.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
