/*
 * Casts an object to a raw List as a Kotlin MutableList. It rejects any object that carries
 * KMappedMarker, and on failure it trims the stack trace with Checks.sanitizeStackTrace before
 * rethrowing.
 */
package app.reflect;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

import runtime.Checks;

public class Casts {


    public static List asMutableList(Object obj) {
        // KMappedMarker objects implement List but are rejected here, even though a plain Java
        // cast would succeed.
        if (obj instanceof KMappedMarker) {
            ClassCastException e = new ClassCastException(obj.getClass().getName() + " cannot be cast to " + "kotlin.collections.MutableList");
            Checks.sanitizeStackTrace(e, Casts.class.getName());
            throw e;
        }


        try {
            return (List) obj;
        } catch (ClassCastException e) {
            Checks.sanitizeStackTrace(e, Casts.class.getName());
            throw e;
        }
    }

}
