// Stand-in for the Yandex DivKit SDK (R8 names); plain stand-in.
package parsing;

public interface ParsingEnvironment {
}
