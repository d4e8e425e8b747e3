/*
 * Startup task that completes HTTP routing. It creates a graceful-shutdown handler under
 * "proxykey92" and mounts the framework router ("proxykey90") on the main router ("proxykey89") at
 * "/q/". It wraps the Undertow handler from "proxykey87" in a HandlerConsumer that serves as the
 * default route, and builds a one-entry filter list from the handler under "proxykey23". It then
 * passes these, the Vert.x supplier, bean container, executor and configs to finalizeRouter. Every
 * key read here must be published by earlier tasks, or the casts get whatever getValue returns.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {

    public VertxHttpProcessor$finalizeRouter_617594651() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(startupContext, new Object[11]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = (new VertxHttpRecorder());
        Object recorder = results[0];
        // Stored first so that finalizeRouter can read it back from "proxykey92" as its
        // GracefulShutdownFilter.
        startupContext.putValue("proxykey92", ((VertxHttpRecorder)recorder).createGracefulShutdownHandler());
        Object mainRouter = startupContext.getValue("proxykey89");
        Object frameworkRouter = startupContext.getValue("proxykey90");
        ((VertxHttpRecorder)recorder).mountFrameworkRouter((RuntimeValue)mainRouter, (RuntimeValue)frameworkRouter, "/q/");
        results[1] = (new HandlerConsumer());
        Object handlerConsumer = results[1];
        Object servletHandler = startupContext.getValue("proxykey87");
        ((HandlerConsumer)handlerConsumer).setHandler((Handler)servletHandler);
        results[2] = handlerConsumer;
        // Capacity 1 matches the single filter added below.
        results[5] = (new ArrayList(1));
        results[3] = (new Filters.SimpleFilter());
        Object o = results[3];
        Object corsHandler = startupContext.getValue("proxykey23");
        ((Filters.SimpleFilter)o).setHandler((Handler)corsHandler);
        // The filter's priority is fixed at 300; it is the only filter in the list.
        Object priority = Integer.valueOf(300);
        ((Filters.SimpleFilter)o).setPriority((Integer)priority);
        results[4] = o;
        // The variable o is reused: it now holds the list from slot 5, not the filter.
        o = results[5];
        Object filter = results[4];
        ((Collection)o).add(filter);
        results[6] = o;
        results[7] = Config.LiveReloadConfig_2;
        // An empty Optional is passed for the main router runtime value, while the HTTP router
        // comes from "proxykey89".
        results[8] = Optional.empty();
        results[9] = Config.HttpConfiguration_2;
        results[10] = Config.ShutdownConfig;
        Object beanContainer = startupContext.getValue("proxykey73");
        Object defaultRouteHandler = results[2];
        Object filters = results[6];
        Object vertx = startupContext.getValue("proxykey48");
        Object liveReloadConfig = results[7];
        Object mainRouterRuntimeValue = results[8];
        Object httpRouterRuntimeValue = startupContext.getValue("proxykey89");
        Object launchMode = LaunchMode.valueOf("NORMAL");
        // The body-handler flag is false, and the argument passed after the "/" string is null.
        Object requireBodyHandler = Boolean.valueOf(false);
        Object httpConfiguration = results[9];
        Object gracefulShutdownFilter = startupContext.getValue("proxykey92");
        Object shutdownConfig = results[10];
        Object executor = startupContext.getValue("proxykey45");
        ((VertxHttpRecorder)recorder).finalizeRouter((BeanContainer)beanContainer, (Consumer)defaultRouteHandler, (List)filters, (Supplier)vertx, (LiveReloadConfig)liveReloadConfig, (Optional)mainRouterRuntimeValue, (RuntimeValue)httpRouterRuntimeValue, "/", (LaunchMode)launchMode, (Boolean)requireBodyHandler, null, (HttpConfiguration)httpConfiguration, (GracefulShutdownFilter)gracefulShutdownFilter, (ShutdownConfig)shutdownConfig, (Executor)executor);
    }
}
