/*
 * Declares an empty final class with no members or behavior.
 */
package android.arch.lifecycle.a;

public final class b_2 {
}
