/*
 * Boots the service in one pass. doStart installs the configuration, fills the Config holder, then
 * runs every StartupTask in a fixed list against one shared StartupContext, so values that one
 * task stores are there for the tasks after it. doStop closes that context. The order of the list
 * is the call order the tasks depend on.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

/**
 * The application that Quarkus.run loads: reads application.properties, sets up console logging
 * and runs the startup tasks in order on one StartupContext, which it closes on stop.
 */
public class ApplicationImpl extends Application {

    static {
        // Set in the static initializer so it is in place before the JDK LogManager is first
        // loaded, because LogManager reads this property only once.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
    }

    /**
     * Created by doStart and closed by doStop; calling doStop before doStart would throw a
     * NullPointerException.
     */
    private StartupContext context;

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.staticInitStarted(false);
        // The configuration must be installed before Config.readConfig, which builds the config
        // roots from it.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build());
        // Installs the console handler from the quarkus.log settings; until then the log is only buffered.
        LoggingSetupRecorder.handleFailedStart();
        Config.readConfig();
        context = new StartupContext();
        context.setCommandLineArguments(args);
        // Order matters: a task that reads a key must come after the task that stores it. For
        // example, the Jackson task runs before SyntheticBeansProcessor$initStatic, and the
        // security task runs before SyntheticBeansProcessor$initRuntime; the lifecycle task is
        // last.
        StartupTask[] tasks = {
            // static init
            new ResteasyCommonProcessor$setupResteasyInjection131820800(),
            new SmallRyeReactiveMessagingProcessor$build_1403496486(),
            new UndertowBuildStep$servletContextBean_1962634234(),
            new JacksonProcessor$jacksonSupport1075566130(),
            new SyntheticBeansProcessor$initStatic1190120725(),
            new ArcProcessor$generateResources_1025303321(),
            new UndertowBuildStep$build_649634386(),
            new VertxCoreProcessor$createVertxThreadFactory1036986175(),
            new VertxCoreProcessor$createVertxContextHandlers_784870001(),
            new VertxCoreProcessor$ioThreadDetector1463825589(),
            new BlockingOperationControlBuildStep$blockingOP558072755(),
            new SmallRyeContextPropagationProcessor$buildStatic1029223513(),
            // runtime
            new ThreadPoolSetup$createExecutor_1937095500(),
            new ArcProcessor$setupExecutor_1831044820(),
            new SmallRyeContextPropagationProcessor$build1300494616(),
            new VertxCoreProcessor$build_1776260624(),
            new VertxHttpProcessor$cors1702470164(),
            new VertxCoreProcessor$eventLoopCount_1384453264(),
            new HttpSecurityProcessor$setupAuthenticationMechanisms1616213592(),
            new SmallRyeOpenApiProcessor$handler_1346016917(),
            new SyntheticBeansProcessor$initRuntime_975230615(),
            new SwaggerUiProcessor$registerSwaggerUiHandler_600112816(),
            new VertxHttpProcessor$initializeRouter_2005395277(),
            new UndertowBuildStep$boot_1508904132(),
            new VertxHttpProcessor$finalizeRouter_617594651(),
            new ShutdownListenerBuildStep$setupShutdown24485890(),
            new VertxHttpProcessor$openSocket_2064782366(),
            new LifecycleEventsBuildStep$startupEvent1144526294(),
        };
        // Tasks run on the calling thread in array order; an exception from one task ends doStart,
        // and the tasks after it never run.
        for (StartupTask task : tasks) {
            task.deploy(context);
        }
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.2.3.Final",
                "cdi, resteasy, resteasy-jackson, servlet, smallrye-context-propagation, smallrye-openapi, "
                        + "smallrye-reactive-messaging, swagger-ui, vertx",
                "prod", false, false);
    }

    @Override
    protected void doStop() {
        // Per the lifecycle task, closing the context is when the ShutdownEvent is fired.
        context.close();
    }

    @Override
    public String getName() {
        return "credit-dispute";
    }
}
