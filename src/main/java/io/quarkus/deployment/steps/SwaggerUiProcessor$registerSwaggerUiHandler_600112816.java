/*
 * Creates a SwaggerUiRecorder and asks it for a handler built from the resource location
 * META-INF/swagger-ui-files, the path /q/swagger-ui and the Swagger UI runtime configuration. The
 * handler is stored under proxykey36 so that other startup tasks can fetch it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SwaggerUiProcessor$registerSwaggerUiHandler_600112816 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = io.quarkus.runtime.generated.Config.SwaggerUiRuntimeConfig_2;
        locals[0] = new io.quarkus.swaggerui.runtime.SwaggerUiRecorder();
        Object runtimeConfig = locals[1];
        context.putValue("proxykey36", ((io.quarkus.swaggerui.runtime.SwaggerUiRecorder) locals[0]).handler("META-INF/swagger-ui-files", "/q/swagger-ui", (io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig) runtimeConfig));
    }
}
