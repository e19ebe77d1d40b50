// Stand-in for Kotlin's kotlin.reflect.KClass marker (kotlin-reflect is not used).
package reflection;

public interface ReflectedClass extends DeclarationContainer {
}
