// Stand-in for Kotlin's kotlin.reflect.KProperty1 (kotlin-reflect is not used).
package reflection;

public interface ReceiverProperty extends ReflectedProperty {
    Getter getGetter();

    Object getValue(Object receiver);

    interface Getter {
        Object invoke(Object receiver);
    }
}
