/*
 * Prepares the namespace while it loads: with Compiler.LOADER bound to this class's loader, it
 * refers clojure.core and requires taoensso.nippy, whose freeze and thaw the storage functions
 * call.
 */
package valvaria;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class universe$loading__6789__auto____171 extends AFunction{
public static final Var referVar = RT.var("clojure.core","refer");
public static final Var requireVar = RT.var("clojure.core","require");
public static final AFn clojureCoreSymbol = Symbol.intern(null,"clojure.core");
public static final AFn nippySymbol = Symbol.intern(null,"taoensso.nippy");

public static Object invokeStatic(){
// Pushed bindings are thread-local and must be popped on the same thread. The finally pops them
// even when require fails, so the loader binding does not leak into later code.
Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER,universe$loading__6789__auto____171.class.getClassLoader()));
try{
((IFn)referVar.getRawRoot()).invoke(clojureCoreSymbol);
return ((IFn)requireVar.getRawRoot()).invoke(nippySymbol);
}finally{Var.popThreadBindings();}
}
public Object invoke(){
return invokeStatic();
}
}
