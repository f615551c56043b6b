/*
 * Starts the example app plus a controller whose class-level PreAuthorize value is blank, then
 * sends requests through MockMvc to see when PreAuthorizeAspect refuses an internal call, one
 * carrying the header from: Y. Calls without that header, calls to a class marked
 * EnableFeignAccess and calls to the blank controller all return their bodies.
 */
package com.github.garneno.teafly.common.security.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.github.garneno.teafly.common.example.ExampleApplication;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.NestedServletException;

/**
 * The aspect as the example app registers it, reached through Spring MVC.
 */
@SpringBootTest(classes = { ExampleApplication.class, PreAuthorizeAspectTest.BlankController.class })
@AutoConfigureMockMvc
class PreAuthorizeAspectTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void internalCallsAreRefusedUnlessTheClassAllowsThem() throws Exception {
        NestedServletException refused = assertThrows(NestedServletException.class,
                () -> mvc.perform(get("/guarded").header("from", "Y")));
        // MockMvc rethrows what the handler chain raised, wrapped in NestedServletException, so
        // the denial and its message text are checked on the cause.
        assertTrue(refused.getCause() instanceof AccessDeniedException);
        assertEquals("Access is denied", refused.getCause().getMessage());
        // No user is authenticated in this test, yet this call without the header still gets its
        // body back.
        mvc.perform(get("/guarded")).andExpect(content().string("guarded: ok"));
        mvc.perform(get("/feign").header("from", "Y")).andExpect(content().string("feign: ok"));
        // A blank value guards nothing.
        mvc.perform(get("/blank").header("from", "Y")).andExpect(content().string("blank: ok"));
    }

    /**
     * A class-level {@code @PreAuthorize} with a blank value.
     */
    @RestController
    @PreAuthorize(" ")
    public static class BlankController {

        @GetMapping("/blank")
        public String blank() {
            return "blank: ok";
        }
    }
}
