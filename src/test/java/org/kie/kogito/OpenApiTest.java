/*
 * Checks the OpenAPI document and UI routes of the running service: the YAML form at /q/openapi
 * contains the Review task path, the JSON form lists exactly the four CreditDispute paths, Swagger
 * UI at /q/swagger-ui/ points at /q/openapi and serves its bundle script, and
 * /openapi-ui/index.html is served and refers to that bundle.
 */
package org.kie.kogito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class OpenApiTest extends StartedService {

    @Test
    void documentDescribesTheCreditDisputeEndpoints() throws Exception {
        HttpResponse<String> yaml = call("GET", "/q/openapi", null);
        assertEquals(200, yaml.statusCode());
        // The body is passed as the failure message, so a failing check shows the YAML that was
        // served.
        assertTrue(yaml.body().contains("  /CreditDispute/{id}/Review/{taskId}:"), yaml.body());
        Map<?, ?> document = (Map<?, ?>) json(call("GET", "/q/openapi?format=json", null));
        // Comparing the key set as a Set means any extra or missing path fails the test, while
        // path order does not matter.
        assertEquals(Set.of("/CreditDispute", "/CreditDispute/{id}", "/CreditDispute/{id}/tasks",
                "/CreditDispute/{id}/Review/{taskId}"), ((Map<?, ?>) document.get("paths")).keySet());
    }

    @Test
    void swaggerUiLoadsTheDocument() throws Exception {
        HttpResponse<String> page = call("GET", "/q/swagger-ui/", null);
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("url: '/q/openapi'"), page.body());
        assertEquals(200, call("GET", "/q/swagger-ui/swagger-ui-bundle.js", null).statusCode());
    }

    @Test
    void undertowServesTheStaticOpenApiUiFiles() throws Exception {
        HttpResponse<String> page = call("GET", "/openapi-ui/index.html", null);
        assertEquals(200, page.statusCode());
        assertTrue(page.body().contains("swagger-ui-bundle.js"), page.body());
    }
}
