// Stand-in for Google Mobile Ads' InitializationStatus (R8 name).
package b7;

public interface b_2 {
}
