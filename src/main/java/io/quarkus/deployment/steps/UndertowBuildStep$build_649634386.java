/*
 * Startup task that builds and boots the servlet deployment for the REST layer. It creates a
 * deployment named "test" from a fixed set of static resource paths and their directories, and
 * stores it under "proxykey80". It then re-reads that key for each configuration call: registering
 * ResteasyFilter under the name "javax.ws.rs.core.Application", mapping it to the "default"
 * servlet, and adding RESTEasy init parameters and the HttpSessionContext listener. Finally it
 * boots the servlet container and publishes the result under "proxykey85", which the Undertow boot
 * task reads as its DeploymentManager. The bean container under "proxykey73" and the shutdown
 * context must already be stored.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.DispatcherType;

public class UndertowBuildStep$build_649634386 implements StartupTask {

    public UndertowBuildStep$build_649634386() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("UndertowBuildStep.build");
        // Index 0 holds the recorder, 1 and 2 the static resource set, 3 and 4 the known
        // directory set.
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        try {
            // A HashSet, so the order of the adds below does not matter and a path added twice
            // would be kept once.
            results[1] = (new HashSet());
            Object staticResources = results[1];
            ((Collection)staticResources).add("openapi-ui/style.css");
            ((Collection)staticResources).add("openapi-ui/favicon.ico");
            ((Collection)staticResources).add("openapi-ui/logo.png");
            ((Collection)staticResources).add("openapi-ui/theme-newspaper.css");
            ((Collection)staticResources).add("openapi-ui/oauth2-redirect.html");
            ((Collection)staticResources).add("openapi-ui/theme-feeling-blue.css");
            ((Collection)staticResources).add("openapi-ui/swagger-ui-standalone-preset.js.map");
            ((Collection)staticResources).add("openapi-ui/theme-monokai.css");
            ((Collection)staticResources).add("openapi-ui/swagger-ui-bundle.js");
            ((Collection)staticResources).add("openapi-ui/theme-material.css");
            ((Collection)staticResources).add("openapi-ui/swagger-ui.css.map");
            ((Collection)staticResources).add("openapi-ui/swagger-ui-bundle.js.map");
            ((Collection)staticResources).add("openapi-ui/swagger-ui.css");
            ((Collection)staticResources).add("openapi-ui/swagger-ui-standalone-preset.js");
            ((Collection)staticResources).add("openapi-ui/index.html");
            ((Collection)staticResources).add("template/index.html");
            ((Collection)staticResources).add("openapi-ui/theme-flattop.css");
            ((Collection)staticResources).add("openapi-ui/theme-muted.css");
            ((Collection)staticResources).add("openapi-ui/theme-outline.css");
            results[2] = staticResources;
            results[3] = (new HashSet());
            // Parent directories of the resource paths above, "template" and "openapi-ui", plus an
            // empty entry.
            Object knownDirectories = results[3];
            ((Collection)knownDirectories).add("");
            ((Collection)knownDirectories).add("template");
            ((Collection)knownDirectories).add("openapi-ui");
            results[4] = knownDirectories;
            // The recorder is created only after both sets are filled; this one instance serves
            // every later call in the method.
            results[0] = (new UndertowDeploymentRecorder());
            Object staticResources2 = results[2];
            Object knownDirectories2 = results[4];
            // The launch mode is fixed to NORMAL here rather than read at run time.
            Object launchMode = LaunchMode.valueOf("NORMAL");
            Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            Object proactiveAuth = Boolean.valueOf(true);
            Object recorder = results[0];
            // Arguments in order: name "test", the two sets, launch mode, shutdown context, two
            // "/" strings, "UTF-8", two nulls, Boolean true and a final null. The deployment is
            // stored under "proxykey80" before any call below reads it back.
            startupContext.putValue("proxykey80", ((UndertowDeploymentRecorder)recorder).createDeployment("test", (Set)staticResources2, (Set)knownDirectories2, (LaunchMode)launchMode, (ShutdownContext)shutdownContext, "/", "/", "UTF-8", null, null, (Boolean)proactiveAuth, null));
            // Every later step re-reads "proxykey80" to get the deployment stored just above,
            // instead of keeping a local variable.
            Object deployment = startupContext.getValue("proxykey80");
            // Loaded and initialized through the thread context class loader. If that loader
            // cannot see the class, Class.forName throws ClassNotFoundException, which reaches the
            // caller unwrapped.
            Class filterClass = Class.forName("io.quarkus.resteasy.runtime.ResteasyFilter", true, Thread.currentThread().getContextClassLoader());
            Object value = Boolean.valueOf(true);
            Object beanContainerSupplier = startupContext.getValue("proxykey73");
            // The filter name "javax.ws.rs.core.Application" is the key the three mapping calls
            // below use, so they must match it exactly. The registration result goes under
            // "proxykey82".
            startupContext.putValue("proxykey82", ((UndertowDeploymentRecorder)recorder).registerFilter((RuntimeValue)deployment, "javax.ws.rs.core.Application", filterClass, (Boolean)value, (BeanContainer)beanContainerSupplier, null));
            Object deploymentForRequest = startupContext.getValue("proxykey80");
            // The filter is mapped to the servlet named "default" once per dispatcher type:
            // REQUEST here, then FORWARD and INCLUDE. ERROR and ASYNC dispatches get no mapping
            // from this code.
            Object dispatcherType = DispatcherType.valueOf("REQUEST");
            ((UndertowDeploymentRecorder)recorder).addFilterServletNameMapping((RuntimeValue)deploymentForRequest, "javax.ws.rs.core.Application", "default", (DispatcherType)dispatcherType);
            Object deploymentForForward = startupContext.getValue("proxykey80");
            Object dispatcherType2 = DispatcherType.valueOf("FORWARD");
            ((UndertowDeploymentRecorder)recorder).addFilterServletNameMapping((RuntimeValue)deploymentForForward, "javax.ws.rs.core.Application", "default", (DispatcherType)dispatcherType2);
            Object deploymentForInclude = startupContext.getValue("proxykey80");
            Object dispatcherType3 = DispatcherType.valueOf("INCLUDE");
            ((UndertowDeploymentRecorder)recorder).addFilterServletNameMapping((RuntimeValue)deploymentForInclude, "javax.ws.rs.core.Application", "default", (DispatcherType)dispatcherType3);
            // Init parameters follow, each pairing a RESTEasy parameter name with a string value
            // on the same deployment.
            Object deployment2 = startupContext.getValue("proxykey80");
            ((UndertowDeploymentRecorder)recorder).addServletInitParameter((RuntimeValue)deployment2, "resteasy.injector.factory", "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
            Object deployment3 = startupContext.getValue("proxykey80");
            // All provider class names go in as one comma-separated string with no spaces, as a
            // single init parameter value.
            Object value2 = "io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,org.jboss.resteasy.plugins.providers.DefaultTextPlain,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,org.jboss.resteasy.plugins.providers.ReactiveStreamProvider,org.jboss.resteasy.plugins.interceptors.CacheControlFeature,org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature,org.jboss.resteasy.plugins.providers.CompletionStageProvider,org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider,org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader,org.jboss.resteasy.plugins.providers.FileProvider,io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter,org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider,org.jboss.resteasy.plugins.providers.ByteArrayProvider,org.jboss.resteasy.plugins.providers.StringTextStar,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,org.jboss.resteasy.plugins.providers.StreamingOutputProvider,org.jboss.resteasy.plugins.providers.ReaderProvider,org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor,org.jboss.resteasy.plugins.providers.DataSourceProvider,org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider,org.jboss.resteasy.plugins.providers.FileRangeWriter,org.jboss.resteasy.plugins.providers.InputStreamProvider";
            ((UndertowDeploymentRecorder)recorder).addServletInitParameter((RuntimeValue)deployment3, "resteasy.providers", (String)value2);
            Object deployment4 = startupContext.getValue("proxykey80");
            // Only one resource class is listed for "resteasy.scanned.resources".
            Object value3 = "org.kie.kogito.CreditDisputeResource";
            ((UndertowDeploymentRecorder)recorder).addServletInitParameter((RuntimeValue)deployment4, "resteasy.scanned.resources", (String)value3);
            Object deployment5 = startupContext.getValue("proxykey80");
            // Passed as the string "false", because init parameter values are strings.
            Object value4 = "false";
            ((UndertowDeploymentRecorder)recorder).addServletInitParameter((RuntimeValue)deployment5, "resteasy.use.builtin.providers", (String)value4);
            Object deployment6 = startupContext.getValue("proxykey80");
            // The prefix "/" is the same as the "/" strings given to createDeployment.
            Object value5 = "/";
            ((UndertowDeploymentRecorder)recorder).addServletInitParameter((RuntimeValue)deployment6, "resteasy.servlet.mapping.prefix", (String)value5);
            Object deployment7 = startupContext.getValue("proxykey80");
            Object value6 = "io.quarkus.arc.ArcUndeclaredThrowableException";
            ((UndertowDeploymentRecorder)recorder).addServletInitParameter((RuntimeValue)deployment7, "resteasy.unwrapped.exceptions", (String)value6);
            Object deployment8 = startupContext.getValue("proxykey80");
            // Loaded the same way as the filter class; the listener is registered with the bean
            // container from "proxykey73".
            Class listenerClass = Class.forName("io.quarkus.undertow.runtime.HttpSessionContext", true, Thread.currentThread().getContextClassLoader());
            Object beanContainer = startupContext.getValue("proxykey73");
            ((UndertowDeploymentRecorder)recorder).registerListener((RuntimeValue)deployment8, listenerClass, (BeanContainer)beanContainer);
            Object deployment9 = startupContext.getValue("proxykey80");
            Object beanContainerSupplier2 = startupContext.getValue("proxykey73");
            // Booting comes last, after every filter, mapping, parameter and listener call on
            // "proxykey80". Its result under "proxykey85" is cast to DeploymentManager by the
            // Undertow boot task.
            Object launchMode2 = LaunchMode.valueOf("NORMAL");
            Object shutdownContext2 = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            startupContext.putValue("proxykey85", ((UndertowDeploymentRecorder)recorder).bootServletContainer((RuntimeValue)deployment9, (BeanContainer)beanContainerSupplier2, (LaunchMode)launchMode2, (ShutdownContext)shutdownContext2));
        } catch (Throwable t){
            // Failures from Class.forName or any recorder call leave deploy unchanged, with no
            // wrapper.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
