// Stand-in for the Yandex DivKit SDK's VariableController; plain stand-in.
package controllers;

import java.util.HashMap;
import java.util.Map;

import variables.Variable;

public class VariableController {
    public final Store store = new Store();

    /** The declared variables, by name. */
    public static class Store {
        public final Map<String, Variable> variables = new HashMap<>();

        public Variable find(String name) {
            return variables.get(name);
        }
    }
}
