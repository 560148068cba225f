/*
 * Builds Kotlin reflection objects: wraps Java classes as package or class references and returns
 * property references unchanged as their reflective interfaces.
 */
package kotlin.jvm.internal;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;

public class xyf_2 {
    public KDeclarationContainer cav(Class jClass, String moduleName) {
        return new PackageReference(jClass, moduleName);
    }

    public KClass dpl(Class jClass) {
        return new ClassReference(jClass);
    }

    public String eev(FunctionBase function) {
        // Uses the first generic interface's text and strips the kotlin.jvm.functions. prefix,
        // e.g. kotlin.jvm.functions.Function1<A, B> becomes Function1<A, B>; a class with no
        // generic interfaces throws ArrayIndexOutOfBoundsException.
        String name = function.getClass().getGenericInterfaces()[0].toString();
        String kotlinFunctionPrefix = "kotlin.jvm.functions.";
        return name.startsWith(kotlinFunctionPrefix) ? name.substring(kotlinFunctionPrefix.length()) : name;
    }

    public String guh(Lambda lambda) {
        return eev(lambda);
    }

    public KProperty0 vtn(PropertyReference0 property) {
        return property;
    }

    public KProperty1 znc(von_2 property) {
        return property;
    }
}
