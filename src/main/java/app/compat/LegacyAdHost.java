/*
 * Empty deprecated subclass; it inherits everything and declares no members.
 */
package app.compat;

@Deprecated
public class LegacyAdHost extends z8.c_2 {
}
