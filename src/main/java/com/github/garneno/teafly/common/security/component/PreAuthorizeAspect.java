/*
 * Around advice on methods or classes annotated with PreAuthorize that blocks calls marked as
 * Feign requests unless the target class carries EnableFeignAccess; all other calls proceed
 * untouched.
 */
package com.github.garneno.teafly.common.security.component;

import cn.hutool.core.util.StrUtil;

import com.github.garneno.teafly.common.core.constants.Constants;
import com.github.garneno.teafly.common.security.annotation.EnableFeignAccess;
import com.github.garneno.teafly.common.security.util.SecurityMessageUtil;

import javax.servlet.http.HttpServletRequest;

import lombok.AllArgsConstructor;
import lombok.SneakyThrows;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.access.prepost.PreAuthorize;

/**
 *  鉴权切面,注意排除所有内部请求
 */
@Aspect
@AllArgsConstructor
public class PreAuthorizeAspect {

    private final HttpServletRequest request;

    /**
     * SneakyThrows lets any Throwable from proceed propagate without declaring it.
     */
    @SneakyThrows
    @Around("@within(preAuthorize) || @annotation(preAuthorize)")
    public Object around(ProceedingJoinPoint point, PreAuthorize preAuthorize) {
        Class<?> targetClass = point.getTarget().getClass();
        // When the bound annotation is null, it is looked up on the target class instead.
        if (null == preAuthorize) {
            preAuthorize = AnnotationUtils.findAnnotation(targetClass, PreAuthorize.class);
        }

        String fromHeader = request.getHeader(Constants.FROM);
        // A blank expression, or a FROM header that is missing or anything other than exactly "Y",
        // skips the check.
        if (StrUtil.isNotBlank(preAuthorize.value()) && StrUtil.equals("Y", fromHeader)) {
            /* 放行 FeignAccess */
            EnableFeignAccess feignAccess = AnnotationUtils.findAnnotation(targetClass, EnableFeignAccess.class);
            if (null != feignAccess) {
                return point.proceed();
            }
            // The message key is resolved with the expression as its argument, falling back to
            // "access denied".
            throw new AccessDeniedException(SecurityMessageUtil.getAccessor().getMessage(
                "AbstractAccessDecisionManager.accessDenied", new Object[] { preAuthorize.value() },
                "access denied"));
        }
        return point.proceed();
    }

}
