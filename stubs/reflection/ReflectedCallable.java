// Stand-in for Kotlin's kotlin.reflect.KCallable marker (kotlin-reflect is not used).
package reflection;

public interface ReflectedCallable {
}
