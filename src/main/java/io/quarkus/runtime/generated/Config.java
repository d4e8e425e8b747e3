/*
 * Holds one static field per config root that the startup tasks read. ApplicationImpl calls
 * readConfig once, after installing the configuration and before the tasks, and each task then
 * reads its field directly.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigInstantiator;

import java.time.ZoneId;
import java.util.Optional;

/**
 * The config roots that the startup tasks read, filled by readConfig from the installed config.
 */
public final class Config {

    /**
     * Every field is null until readConfig runs; volatile, so the values readConfig writes are
     * seen by any thread that reads them afterwards.
     */
    public static volatile io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;
    public static volatile io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig_2;
    public static volatile io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static volatile io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2;
    public static volatile io.quarkus.undertow.runtime.ServletRuntimeConfig ServletRuntimeConfig_2;
    public static volatile io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
    public static volatile io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
    public static volatile io.quarkus.runtime.LiveReloadConfig LiveReloadConfig_2;
    public static volatile io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig OpenApiRuntimeConfig_2;
    public static volatile io.quarkus.jackson.runtime.JacksonBuildTimeConfig JacksonBuildTimeConfig;

    /**
     * A static holder only; it is never instantiated.
     */
    private Config() {
    }

    /**
     * Each call replaces every field with a newly built object, so a reader holding an older
     * object keeps seeing the old values.
     */
    public static void readConfig() {
        ShutdownConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.shutdown.ShutdownConfig::new);
        SwaggerUiRuntimeConfig_2 = ConfigInstantiator.handleObject(io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig::new);
        ThreadPoolConfig = ConfigInstantiator.handleObject(io.quarkus.runtime.ThreadPoolConfig::new);
        HttpConfiguration_2 = ConfigInstantiator.handleObject(io.quarkus.vertx.http.runtime.HttpConfiguration::new);
        ServletRuntimeConfig_2 = ConfigInstantiator.handleObject(io.quarkus.undertow.runtime.ServletRuntimeConfig::new);
        VertxConfiguration = ConfigInstantiator.handleObject(io.quarkus.vertx.core.runtime.config.VertxConfiguration::new);
        HttpBuildTimeConfig = ConfigInstantiator.handleObject(io.quarkus.vertx.http.runtime.HttpBuildTimeConfig::new);
        LiveReloadConfig_2 = ConfigInstantiator.handleObject(io.quarkus.runtime.LiveReloadConfig::new);
        OpenApiRuntimeConfig_2 = ConfigInstantiator.handleObject(io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig::new);
        // ConfigInstantiator has no converter for Optional<ZoneId>, so the build time defaults are set here.
        JacksonBuildTimeConfig = new io.quarkus.jackson.runtime.JacksonBuildTimeConfig();
        // These three values are fixed here, so Jackson settings in application.properties do not
        // reach this object: it fails on empty beans, uses UTC as the time zone and has no
        // serialization inclusion rule.
        JacksonBuildTimeConfig.failOnEmptyBeans = true;
        JacksonBuildTimeConfig.timezone = Optional.of(ZoneId.of("UTC"));
        JacksonBuildTimeConfig.serializationInclusion = Optional.empty();
    }
}
