// Stand-in for Kotlin's kotlin.reflect.KProperty marker (kotlin-reflect is not used).
package reflection;

public interface ReflectedProperty extends ReflectedCallable {
}
