/*
 * Lets an implementing type hand out its u_2 store of r objects.
 */
package android.arch.lifecycle;

public interface v {

    u_2 a();
}
