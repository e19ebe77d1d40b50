// Stand-in for Google Mobile Ads' AdapterCreator (R8 name).
package e8;

public class zv {
}
