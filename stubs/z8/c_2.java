// Stand-in for the unknown ads-side base class of app.compat.LegacyAdHost (R8 name).
package z8;

public class c_2 {
}
