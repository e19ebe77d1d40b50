// Stand-in for Kotlin's kotlin.jvm.internal.ReflectionFactory (kotlin-reflect is absent).
package app.reflect;

public class ReflectionFactory {
}
