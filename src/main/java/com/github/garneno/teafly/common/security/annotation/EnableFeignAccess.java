package com.github.garneno.teafly.common.security.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注在类上,放行内部 Feign 调用(请求头 from: Y)访问该类的 @PreAuthorize 接口
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EnableFeignAccess {

}
