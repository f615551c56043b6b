package com.github.garneno.teafly.common.example;

import com.github.garneno.teafly.common.security.annotation.EnableFeignAccess;
import com.github.garneno.teafly.common.security.component.PreAuthorizeAspect;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Example web app: registers {@link PreAuthorizeAspect} as a bean and serves one endpoint that
 * refuses internal calls and one whose controller lets them through.
 */
@SpringBootApplication
@Import(PreAuthorizeAspect.class)
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * A method-level {@code @PreAuthorize}: a call with the header {@code from: Y} is refused.
     */
    @RestController
    public static class GuardedController {

        @PreAuthorize("hasAuthority('user')")
        @GetMapping("/guarded")
        public String guarded() {
            return "guarded: ok";
        }
    }

    /**
     * A class-level {@code @PreAuthorize} with {@link EnableFeignAccess}: internal calls go on.
     */
    @RestController
    @EnableFeignAccess
    @PreAuthorize("hasAuthority('user')")
    public static class FeignController {

        @GetMapping("/feign")
        public String feign() {
            return "feign: ok";
        }
    }
}
