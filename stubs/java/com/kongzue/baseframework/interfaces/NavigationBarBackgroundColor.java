// Stand-in for kongzue BaseFramework (not served by any registry): the navigation bar colour of a screen, as ARGB parts.
package com.kongzue.baseframework.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NavigationBarBackgroundColor {
    int a() default 255;

    int r() default 0;

    int g() default 0;

    int b() default 0;
}
