// Stands in for Kotlin's DefaultConstructorMarker (R8 name d1.a_2): only passed as null.
package d1;

public final class a_2 {
}
