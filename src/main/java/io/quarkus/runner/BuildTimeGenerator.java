/*
 * Runs once at build time over the compiled classes. It indexes the classes under the output
 * folder's org tree together with a fixed list of runtime classes, runs the Arc bean processor on
 * that single index, and writes the generated classes and service files into the output folder.
 * The same index then feeds the OpenAPI scan, and the Swagger UI files are copied last. The
 * synthetic beans only hand out what the startup tasks left in ArcRecorder.supplierMap.
 */
package io.quarkus.runner;

import io.quarkus.arc.processor.BeanArchives;
import io.quarkus.arc.processor.BeanConfigurator;
import io.quarkus.arc.processor.BeanProcessor;
import io.quarkus.arc.processor.BeanRegistrar;
import io.quarkus.arc.processor.ResourceOutput;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.gizmo.FieldDescriptor;
import io.quarkus.gizmo.MethodDescriptor;
import io.quarkus.gizmo.ResultHandle;
import io.quarkus.smallrye.openapi.runtime.OpenApiConstants;
import io.smallrye.openapi.api.OpenApiConfig;
import io.smallrye.openapi.api.OpenApiConfigImpl;
import io.smallrye.openapi.api.OpenApiDocument;
import io.smallrye.openapi.runtime.io.Format;
import io.smallrye.openapi.runtime.io.OpenApiSerializer;
import io.smallrye.openapi.runtime.scanner.OpenApiAnnotationScanner;
import io.smallrye.openapi.ui.IndexHtmlCreator;
import io.smallrye.openapi.ui.Option;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.jandex.DotName;
import org.jboss.jandex.Index;
import org.jboss.jandex.Indexer;
import org.jboss.jandex.Type;

/**
 * Build time step, run by the build after compile with the output folder as argument: generates the
 * Arc beans of the application classes and of the runtime classes that the startup tasks use, the
 * OpenAPI document of the JAX-RS resources and the Swagger UI files.
 */
public class BuildTimeGenerator {

    /** Runtime classes whose beans the extensions need. */
    private static final String[] RUNTIME_BEANS = {
        "io.smallrye.config.inject.ConfigProducer",
        // without it in the index, @ConfigProperty is no qualifier and ConfigProducer gets no property name
        "org.eclipse.microprofile.config.inject.ConfigProperty",
        "io.quarkus.arc.runtime.LaunchModeProducer",
        "io.quarkus.vertx.http.runtime.RouterProducer",
        "io.quarkus.vertx.http.runtime.CurrentVertxRequest",
        "io.quarkus.vertx.http.runtime.CurrentRequestProducer",
        "io.quarkus.undertow.runtime.ServletProducer",
        "io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver",
        "io.quarkus.jackson.runtime.ObjectMapperProducer",
        "io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService",
        "io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider",
        "io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle",
        "io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry",
        "io.smallrye.reactive.messaging.MediatorFactory",
        "io.smallrye.reactive.messaging.wiring.Wiring",
        "io.smallrye.reactive.messaging.impl.ConfiguredChannelFactory",
        "io.smallrye.reactive.messaging.impl.LegacyConfiguredChannelFactory",
        "io.smallrye.reactive.messaging.impl.InternalChannelRegistry",
        "io.smallrye.reactive.messaging.extension.MediatorManager",
        "io.smallrye.reactive.messaging.extension.ChannelProducer",
        "io.smallrye.reactive.messaging.extension.HealthCenter",
        "io.smallrye.reactive.messaging.connectors.ExecutionHolder",
        "io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry",
        "org.eclipse.microprofile.reactive.messaging.Channel",
        "io.smallrye.reactive.messaging.annotations.Channel",
        "org.eclipse.microprofile.reactive.messaging.spi.Connector",
    };

    /**
     * Beans whose instances the SyntheticBeansProcessor tasks supply through ArcRecorder.supplierMap:
     * supplier key, bean type, qualifier or null.
     */
    private static final String[][] SUPPLIED_BEANS = {
        {"io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c",
            "io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext", null},
        {"javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", "javax.servlet.ServletContext", null},
        {"io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
            "io.quarkus.jackson.runtime.JacksonConfigSupport", null},
        {"io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", "io.netty.channel.EventLoopGroup",
            "io.quarkus.netty.BossEventLoopGroup"},
        {"io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", "io.netty.channel.EventLoopGroup",
            "io.quarkus.netty.MainEventLoopGroup"},
        {"io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", "io.vertx.core.Vertx", null},
        {"io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
            "io.smallrye.context.SmallRyeManagedExecutor", null},
        {"io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
            "io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism", null},
        {"java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", "java.lang.String[]",
            "io.quarkus.runtime.annotations.CommandLineArguments"},
    };

    public static void main(String[] args) throws Exception {
        File output = new File(args[0]);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Indexer indexer = new Indexer();
        // Only classes below args[0]/org are indexed, so application classes in another top
        // package get no beans, and the walk fails if that folder is missing. The try closes the
        // stream to release the directory handles.
        try (Stream<Path> files = Files.walk(Paths.get(args[0], "org"))) {
            // The paths are collected to a list first because indexer.index throws IOException,
            // which a stream lambda could not pass on.
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                try (InputStream in = Files.newInputStream(file)) {
                    indexer.index(in);
                }
            }
        }
        // List.of gives an unmodifiable list, so it is copied before the qualifiers are added.
        List<String> names = new ArrayList<>(List.of(RUNTIME_BEANS));
        for (String[] bean : SUPPLIED_BEANS) {
            // Only the qualifier annotations are added, not the bean types; in the current table
            // three of the nine entries have one, so names grows from 26 to 29 classes.
            if (bean[2] != null) {
                names.add(bean[2]);
            }
        }
        for (String name : names) {
            // A class name becomes its resource path, for example
            // io.quarkus.netty.BossEventLoopGroup becomes
            // io/quarkus/netty/BossEventLoopGroup.class.
            try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
                indexer.index(in);
            }
        }
        // Application and runtime classes end up in one index, which serves as the application
        // index and as the base of the bean archive index.
        Index index = indexer.complete();
        // Unused beans are kept. Service provider files go to META-INF/services, and every other
        // generated resource goes straight under the output folder.
        BeanProcessor.builder()
                .setName("Default")
                .setApplicationIndex(index)
                .setBeanArchiveIndex(BeanArchives.buildBeanArchiveIndex(loader, new ConcurrentHashMap<>(), index))
                .setRemoveUnusedBeans(false)
                .addBeanRegistrar(BuildTimeGenerator::registerSyntheticBeans)
                .setOutput(resource -> resource.writeTo(
                        resource.getType() == ResourceOutput.Resource.Type.SERVICE_PROVIDER
                                ? new File(output, "META-INF/services")
                                : output))
                .build()
                .process();
        // Runs after bean processing and reuses its index, so the OpenAPI scan sees the same
        // classes.
        generateOpenApiDocument(output.toPath(), index);
        copySwaggerUi(output.toPath(), loader);
    }

    /** Writes the OpenAPI document of the JAX-RS resources, in each format, where OpenApiDocumentService loads it. */
    private static void generateOpenApiDocument(Path output, Index index) throws IOException {
        OpenApiConfig config = new OpenApiConfigImpl(ConfigProvider.getConfig());
        OpenApiDocument document = OpenApiDocument.INSTANCE;
        // OpenApiDocument.INSTANCE is shared, so it is reset before use and again at the end so
        // that no model is left behind.
        document.reset();
        document.config(config);
        document.modelFromAnnotations(new OpenApiAnnotationScanner(config, index).scan("JAX-RS"));
        document.archiveName("credit-dispute");
        document.version("1.0.0-SNAPSHOT");
        // initialize comes after the config, model, archive name and version are set, so it sees
        // all of them.
        document.initialize();
        for (Format format : Format.values()) {
            // Writes one file per Format value, named BASE_NAME followed by the format's string
            // form. createDirectories covers a folder part in BASE_NAME, and writeString writes
            // UTF-8 and replaces an older file.
            Path file = output.resolve(OpenApiConstants.BASE_NAME + format);
            Files.createDirectories(file.getParent());
            Files.writeString(file, OpenApiSerializer.serialize(document.get(), format));
        }
        document.reset();
    }

    /** Copies the Swagger UI files to the folder that the Swagger UI handler serves, with an index.html for /q/openapi. */
    private static void copySwaggerUi(Path output, ClassLoader loader) throws Exception {
        Path target = output.resolve("META-INF/swagger-ui-files");
        Files.createDirectories(target);
        // getResource yields null if the folder is not on the class path, and toURI then fails.
        // The URI is opened as a zip file system, so the folder is expected inside a jar.
        URI source = loader.getResource("META-INF/resources/openapi-ui/").toURI();
        try (FileSystem jar = FileSystems.newFileSystem(source, Map.of());
                Stream<Path> files = Files.list(jar.provider().getPath(source))) {
            // Files.list is not recursive: only the top entries are copied, and a subfolder
            // arrives as an empty folder.
            for (Path file : files.collect(Collectors.toList())) {
                // The name is resolved as a String because the source path belongs to the jar's
                // file system and cannot be resolved against a default file system path.
                Files.copy(file, target.resolve(file.getFileName().toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Map<Option, String> options = new EnumMap<>(Option.class);
        options.put(Option.url, "/q/openapi");
        options.put(Option.selfHref, "/q/swagger-ui");
        options.put(Option.oauth2RedirectUrl, "/q/swagger-ui/oauth2-redirect.html");
        // Written after the copy, so this index.html replaces one taken from the jar; the three
        // options point the page at the /q paths.
        Files.write(target.resolve("index.html"), IndexHtmlCreator.createIndexHtml(options));
    }

    /**
     * Declares one singleton bean per SUPPLIED_BEANS entry. Its instance is fetched at creation
     * time from ArcRecorder.supplierMap under the entry's key, so the task that fills that key
     * must run before the bean is first used.
     */
    private static void registerSyntheticBeans(BeanRegistrar.RegistrationContext context) {
        for (String[] bean : SUPPLIED_BEANS) {
            // A trailing [] is stripped to get the element class and then restored as a
            // one-dimension array type, so java.lang.String[] becomes a String array type.
            Type type = Type.create(DotName.createSimple(bean[1].replace("[]", "")), Type.Kind.CLASS);
            if (bean[1].endsWith("[]")) {
                type = org.jboss.jandex.ArrayType.create(type, 1);
            }
            // the provider type decides; an array type has no class of its own
            BeanConfigurator<Object> configurator = context.configure(DotName.createSimple(Object.class.getName()));
            // The bean is exposed only under this type, and unremovable keeps it even when nothing
            // injects it.
            configurator.types(type).providerType(type).scope(Singleton.class).unremovable();
            // The qualifier tells apart beans of one type, such as the two EventLoopGroup entries.
            if (bean[2] != null) {
                configurator.addQualifier(DotName.createSimple(bean[2]));
            }
            // The lambda emits the bytecode of the bean's create method. The map read and both get
            // calls happen in the running application, with bean[0] loaded as a string constant.
            configurator.creator(method -> {
                ResultHandle map = method.readStaticField(
                        FieldDescriptor.of(ArcRecorder.class, "supplierMap", Map.class));
                ResultHandle supplier = method.invokeInterfaceMethod(
                        MethodDescriptor.ofMethod(Map.class, "get", Object.class, Object.class),
                        map, method.load(bean[0]));
                method.returnValue(method.invokeInterfaceMethod(
                        MethodDescriptor.ofMethod(Supplier.class, "get", Object.class), supplier));
            }).done();
        }
    }
}
