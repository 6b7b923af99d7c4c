/*
 * Imports Universe into the current namespace so that its short name resolves there.
 */
package valvaria;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import valvaria.universe.Universe;

public final class universe$fn__7568 extends AFunction{
public static Object invokeStatic(){
return ((Namespace)RT.CURRENT_NS.deref()).importClass(Universe.class);
}
public Object invoke(){
return invokeStatic();
}
}
