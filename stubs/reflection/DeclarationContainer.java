// Stand-in for Kotlin's kotlin.reflect.KDeclarationContainer marker (kotlin-reflect is not used).
package reflection;

public interface DeclarationContainer {
}
