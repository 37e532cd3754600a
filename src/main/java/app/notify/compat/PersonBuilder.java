/*
 * Holds the name and important flag that the Person constructor reads.
 */
package app.notify.compat;

/** androidx.core.app.Person.Builder as plain fields. */
public final class PersonBuilder {
    public CharSequence name;
    public boolean important;
}
