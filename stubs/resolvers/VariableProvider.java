// Stand-in for the Yandex DivKit SDK's variable lookup (R8 name); plain stand-in.
package resolvers;

/** Looks up a variable's value by name. */
public interface VariableProvider {
    Object get(String name);
}
