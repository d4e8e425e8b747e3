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

/**
 * Startup task that finalizes the HTTP router: mounts the framework router, sets the servlet
 * handler as the main handler, adds one filter and applies config.
 */
public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {

    public VertxHttpProcessor$finalizeRouter_617594651() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Eleven slots for the recorder, the handler consumer, the filter, its list and the four
        // config values.
        deploy_0(startupContext, new Object[11]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        results[0] = (new VertxHttpRecorder());
        Object recorder = results[0];
        // The graceful shutdown handler must be published before it is read back under
        // "proxykey92" further down.
        startupContext.putValue("proxykey92", ((VertxHttpRecorder)recorder).createGracefulShutdownHandler());
        Object httpRouterSupplier = startupContext.getValue("proxykey89");
        Object httpsRouterSupplier = startupContext.getValue("proxykey90");
        ((VertxHttpRecorder)recorder).mountFrameworkRouter((RuntimeValue)httpRouterSupplier, (RuntimeValue)httpsRouterSupplier, "/q/");
        results[1] = (new HandlerConsumer());
        Object handlerConsumer = results[1];
        // "proxykey87" is set by the Undertow boot task, which therefore has to run first.
        Object servletHandler = startupContext.getValue("proxykey87");
        ((HandlerConsumer)handlerConsumer).setHandler((Handler)servletHandler);
        results[2] = handlerConsumer;
        // Capacity 1 fits the single filter added below.
        results[5] = (new ArrayList(1));
        results[3] = (new Filters.SimpleFilter());
        Object o = results[3];
        Object filterSource = startupContext.getValue("proxykey23");
        ((Filters.SimpleFilter)o).setHandler((Handler)filterSource);
        // The priority orders this filter among any others on the router.
        Object priority = Integer.valueOf(300);
        ((Filters.SimpleFilter)o).setPriority((Integer)priority);
        results[4] = o;
        o = results[5];
        Object filter = results[4];
        ((Collection)o).add(filter);
        results[6] = o;
        results[7] = Config.LiveReloadConfig_2;
        // An empty Optional is passed for this parameter.
        results[8] = Optional.empty();
        results[9] = Config.HttpConfiguration_2;
        results[10] = Config.ShutdownConfig;
        Object _quarkus_beanCont = startupContext.getValue("proxykey73");
        Object _quarkus_mainConsumer = results[2];
        Object _quarkus_filtersupplier = results[6];
        Object _quarkus_setCapMountSupplier = startupContext.getValue("proxykey48");
        Object _quarkus_setCapLRC = results[7];
        Object _quarkus_setCapPar = results[8];
        Object _quarkus_buildCapSupplier = startupContext.getValue("proxykey89");
        Object _quarkus_buildCapLaunchMode = LaunchMode.valueOf("NORMAL");
         Object _quarkus_buildCapIsTest = Boolean.valueOf(false);
        Object _quarkus_buildCapHttpConf = results[9];
        Object _quarkus_buildCapGracefulShutdownHandler = startupContext.getValue("proxykey92");
        Object _quarkus_buildCapShutdownConf = results[10];
        Object _quarkus_executorSupplier = startupContext.getValue("proxykey45");
        ((VertxHttpRecorder)recorder).finalizeRouter((BeanContainer)_quarkus_beanCont, (Consumer)_quarkus_mainConsumer, (List)_quarkus_filtersupplier, (Supplier)_quarkus_setCapMountSupplier, (LiveReloadConfig)_quarkus_setCapLRC, (Optional)_quarkus_setCapPar, (RuntimeValue)_quarkus_buildCapSupplier, "/", (LaunchMode)_quarkus_buildCapLaunchMode, (Boolean)_quarkus_buildCapIsTest, null, (HttpConfiguration)_quarkus_buildCapHttpConf, (GracefulShutdownFilter)_quarkus_buildCapGracefulShutdownHandler, (ShutdownConfig)_quarkus_buildCapShutdownConf, (Executor)_quarkus_executorSupplier);
    }
}
