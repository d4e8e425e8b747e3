/*
 * Both routers are made by calling initializeRouter twice with the Vert.x supplier from
 * "proxykey48", and stored under "proxykey89" and "proxykey90"; the finalize task later mounts the
 * second on the first. Each route is a fresh BasicRoute with only a path set, added to the router
 * re-read from "proxykey90". The handler from "proxykey30" runs as BLOCKING. The handler from
 * "proxykey36" serves both "/swagger-ui" and "/swagger-ui*" as NORMAL.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Startup task that creates the main and framework routers and adds the OpenAPI and Swagger UI
 * routes to the framework router.
 */
public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {

    public VertxHttpProcessor$initializeRouter_2005395277() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(startupContext, new Object[7]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = (new VertxHttpRecorder());
        Object vertx = startupContext.getValue("proxykey48");
        Object recorder = results[0];
        startupContext.putValue("proxykey89", ((VertxHttpRecorder)recorder).initializeRouter((Supplier)vertx));
        Object vertx2 = startupContext.getValue("proxykey48");
        // The same call as above, so two separate routers exist; only this second one receives the
        // three routes below.
        startupContext.putValue("proxykey90", ((VertxHttpRecorder)recorder).initializeRouter((Supplier)vertx2));
        // A new BasicRoute per route, so setting a path on one leaves the other routes' paths
        // unchanged.
        results[1] = (new BasicRoute());
        Object o = results[1];
        Object path = "/openapi";
        ((BasicRoute)o).setPath((String)path);
        results[2] = o;
        Object frameworkRouter = startupContext.getValue("proxykey90");
        Object route = results[2];
        Object openApiHandler = startupContext.getValue("proxykey30");
        // BLOCKING for this route, unlike the NORMAL type of the two routes below.
        Object type = HandlerType.valueOf("BLOCKING");
        ((VertxHttpRecorder)recorder).addRoute((RuntimeValue)frameworkRouter, (Function)route, (Handler)openApiHandler, (HandlerType)type);
        results[3] = (new BasicRoute());
        o = results[3];
        path = "/swagger-ui";
        ((BasicRoute)o).setPath((String)path);
        results[4] = o;
        Object frameworkRouter2 = startupContext.getValue("proxykey90");
        Object route2 = results[4];
        Object swaggerUiHandler = startupContext.getValue("proxykey36");
        type = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder)recorder).addRoute((RuntimeValue)frameworkRouter2, (Function)route2, (Handler)swaggerUiHandler, (HandlerType)type);
        results[5] = (new BasicRoute());
        o = results[5];
        // The starred path is added beside the exact "/swagger-ui" path, with the same handler, so
        // that paths beginning with "/swagger-ui" also match.
        path = "/swagger-ui*";
        ((BasicRoute)o).setPath((String)path);
        results[6] = o;
        Object frameworkRouter3 = startupContext.getValue("proxykey90");
        Object route3 = results[6];
        Object swaggerUiHandler2 = startupContext.getValue("proxykey36");
        type = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder)recorder).addRoute((RuntimeValue)frameworkRouter3, (Function)route3, (Handler)swaggerUiHandler2, (HandlerType)type);
    }
}
