/*
 * Records the valvaria.universe namespace as loaded by adding its symbol to the ref held in
 * clojure.core's *loaded-libs*, which is what makes (loaded-libs) report it.
 */
package valvaria;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class universe$fn__7477 extends AFunction{
public static final Var commuteVar = RT.var("clojure.core","commute");
public static final Var loadedLibsVar = RT.var("clojure.core","*loaded-libs*");
public static final Var conjVar = RT.var("clojure.core","conj");
public static final AFn universeNsSymbol = Symbol.intern(null,"valvaria.universe");

public static Object invokeStatic(){
// commute on a ref needs a running ref transaction. conj adds the symbol, and because the ref
// holds a set, a repeated call leaves it unchanged.
return ((IFn)commuteVar.getRawRoot()).invoke(loadedLibsVar.get(),conjVar.getRawRoot(),universeNsSymbol);
}
public Object invoke(){
return invokeStatic();
}
}
